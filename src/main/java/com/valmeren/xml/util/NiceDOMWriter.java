package com.valmeren.xml.util;

import com.garrarix.b3.dom.NamedNodeMap;
import com.garrarix.b3.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/*
 * NiceDOMWriter writes a DOM tree in a form meant for people (log files, screens):
 *
 * <?xml version="1.0"?>
 * <tag attr="value">
 *     <child>text</child>
 *     <empty/>
 * </tag>
 *
 * Every element starts on a new line, indented by level times indent spaces; whitespace-only
 * text is left out, and an element holding only text keeps it on its own line. Escaping is the
 * same as in DOMWriter. Not for bus messages: use DOMWriter for those.
 */
public class NiceDOMWriter extends DOMWriter {

  /**
   * This is the platform line separator, or "\n" if the property is unset. The output can
   * therefore differ between machines, which is another reason it is not for bus messages.
   */
  private static final String NEWLINE = System.getProperty("line.separator", "\n");

  // False until the first character is written, so the output does not start with a newline.
  private boolean started = false;

  // True when the next closing tag should start on a new line.
  private boolean needsNewLine = true;

  // CONSTRUCTORS
  public NiceDOMWriter(Node rootNode) {
    super(rootNode);
  }

  public NiceDOMWriter(Node root, int level, int indent) {
    super(root, level, indent);
  }

  public NiceDOMWriter(Node root, OutputStream output, int level, int indent) {
    super(root, output, level, indent);
  }

  /**
   * Writes to a character stream (for example a log's PrintWriter) when flush() is called; the
   * stream is flushed, not closed.
   */
  public NiceDOMWriter(Node root, Writer out) {
    // Level 0 with 4 spaces. output is null here, so only flush() writes. toString() and
    // getBytes() do not.
    super(root, out, 0, 4);
  }

  protected void write(Node node, int level, int indent) throws IOException {

    if (node == null) {
      return;
    }

    switch (node.getNodeType()) {
    case Node.DOCUMENT_NODE:
      writer.write(HEADER);
      // Setting started after the header makes the root element begin on a new line.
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
        // A text child clears this, so <child>text</child> stays on one line. Any element or
        // comment child after the text sets it again, and the closing tag then moves to its own
        // line.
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
      // After any element, the parent's closing tag goes to a new line.
      needsNewLine = true;
      break;

    case Node.TEXT_NODE:
      String value = node.getNodeValue();
      // Skipped text leaves needsNewLine untouched, so layout whitespace from a parse does not
      // pull closing tags onto the text line.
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
      // DOMWriter. A fragment's children come back through this method.
      super.write(node, level, indent);
    }
  }

  /**
   * A new line (unless nothing is written yet) and the indentation of level.
   */
  private void startLine(int level, int indent) throws IOException {
    // For example, level 2 with indent 4 writes 8 spaces.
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
