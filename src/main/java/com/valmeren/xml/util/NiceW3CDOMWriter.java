package com.valmeren.xml.util;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.io.IOException;

/*
 * NiceW3CDOMWriter writes an org.w3c.dom tree indented, in the same form as NiceDOMWriter: every
 * element on a new line, indented by level times indent spaces, whitespace-only text left out.
 */
public class NiceW3CDOMWriter extends W3CDOMWriter {

  /**
   * This is the platform line separator, or "\n" if the property is unset, so the output can
   * differ between machines.
   */
  private static final String NEWLINE = System.getProperty("line.separator", "\n");

  // False until the first character is written, so the output does not start with a newline.
  private boolean started = false;

  // True when the next closing tag should start on a new line.
  private boolean needsNewLine = true;

  // CONSTRUCTORS
  public NiceW3CDOMWriter(Node rootNode) {
    // The only way to read the output is toString(). This writer never writes to a caller's
    // stream.
    super(rootNode);
  }

  public NiceW3CDOMWriter(Node root, int level, int indent) {
    super(root, level, indent);
  }

  protected void write(Node node, int level, int indent) throws IOException {

    if (node == null) {
      return;
    }

    switch (node.getNodeType()) {
    case Node.DOCUMENT_NODE:
      writer.write(HEADER);
      // Setting started here means the root element begins on the line after the header instead of
      // directly after it.
      started = true;
      writeChildren(node, level, indent);
      break;

    case Node.ELEMENT_NODE:
      startLine(level, indent);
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
      if (node.getFirstChild() != null) {
        writer.write(END_TAG);
        // A text child clears this, so an element holding only text closes on the same line. Any
        // later element or comment child sets it again.
        needsNewLine = true;
        writeChildren(node, level + 1, indent);
        if (needsNewLine)
          startLine(level, indent);
        writer.write(START_TAG);
        writer.write(SLASH);
        writer.write(name);
        writer.write(END_TAG);
      } else { // It's an empty tag
        writer.write(SLASH);
        writer.write(END_TAG);
      }
      // After any element, the parent's closing tag starts on a new line.
      needsNewLine = true;
      break;

    case Node.TEXT_NODE:
      String value = node.getNodeValue();
      // Whitespace-only text is skipped without touching needsNewLine. Indentation from a parsed
      // file is therefore not doubled.
      if (value == null || value.trim().length() == 0) {
        // Whitespace-only text is not written
        break;
      }
      needsNewLine = false;
      writeText(value);
      break;

    case Node.COMMENT_NODE:
      startLine(level, indent);
      super.write(node, level, indent);
      needsNewLine = true;
      break;

    default:
      // Attributes, CDATA, processing instructions, entity references and fragments are written by
      // W3CDOMWriter. A fragment's children come back through this method.
      super.write(node, level, indent);
    }
  }

  /**
   * A new line (unless nothing is written yet) and the indentation of level.
   */
  private void startLine(int level, int indent) throws IOException {
    // For example, level 3 with indent 2 writes 6 spaces.
    if (started)
      writer.write(NEWLINE);
    started = true;
    for (int i = 0; i < level; i++) {
      for (int j = 0; j < indent; j++) {
        writer.write(' ');
      }
    }
  }

}
