package com.garrarix.ow.test;

import com.garrarix.b3.dom.NamedNodeMap;
import com.garrarix.b3.dom.Node;
import com.valmeren.xml.util.DebugDOMWriter;

import java.io.IOException;

/**
 * Writes the request and response documents of the test tool as indented XML text. It is the
 * DebugDOMWriter without the Class attribute on each element, so the text it gives can be read
 * back as a request document (TestBoi exec).
 */
public class TestToolDOMWriter extends DebugDOMWriter {

  // True when the next closing tag should start on a new line.
  private boolean m_needsNewLine = true;

  public TestToolDOMWriter(Node rootNode) {
    super(rootNode);
  }

  /**
   * Returns the document as a String.
   */
  public String convertToString() {
    return toString();
  }

  protected void write(Node node, int level, int indent) throws IOException {

    if (node == null) {
      return;
    }

    switch (node.getNodeType()) {
    case Node.DOCUMENT_NODE:
      writer.write(HEADER);
      for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
        write(child, level, indent);
      }
      newLine();
      break;

    case Node.ELEMENT_NODE:
      newLine();
      writeIndent(level, indent);
      String name = node.getNodeName();
      writer.write(START_TAG);
      writer.write(name);
      NamedNodeMap attrs = node.getAttributes();
      if (attrs != null) {
        int len = attrs.getLength();
        for (int i = 0; i < len; i++) {
          write(attrs.item(i), level + 1, indent);
        }
      }
      Node child = node.getFirstChild();
      if (child != null) {
        writer.write(END_TAG);
        // This is reset before the children, so a closing tag whose children are all
        // whitespace-only text still starts on its own line.
        m_needsNewLine = true;
        while (child != null) {
          write(child, level + 1, indent);
          child = child.getNextSibling();
        }
        // This is false only when the last child written was non-blank text, so "<a>text</a>"
        // stays on one line.
        if (m_needsNewLine) {
          newLine();
          writeIndent(level, indent);
        }
        writer.write(START_TAG);
        writer.write(SLASH);
        writer.write(name);
        writer.write(END_TAG);
      } else { // It's an empty tag
        // An element without children is written as "<name/>".
        writer.write(SLASH);
        writer.write(END_TAG);
      }
      // After a closing or empty tag, the parent's closing tag goes on a new line.
      m_needsNewLine = true;
      break;

    case Node.TEXT_NODE:
      String value = node.getNodeValue();
      // Skipping blank text also leaves m_needsNewLine unchanged, so indentation whitespace from
      // the source is not copied.
      if (value == null || value.trim().length() == 0) {
        // Whitespace-only text is not written
        break;
      }
      m_needsNewLine = false;
      super.write(node, level, indent);
      break;

    case Node.COMMENT_NODE:
      super.write(node, level, indent);
      m_needsNewLine = true;
      break;

    default:
      super.write(node, level, indent);
    }
  }

  private void writeIndent(int level, int indent) throws IOException {
    // Writes level times indent spaces, for example 3 at level 3 with indent 1.
    for (int i = 0; i < level * indent; i++) {
      writer.write(' ');
    }
  }
}
