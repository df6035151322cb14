package com.valmeren.xml.util;

import com.garrarix.b3.dom.NamedNodeMap;
import com.garrarix.b3.dom.Node;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/*
 * DebugDOMWriter is used for debugging purposes only, it provides a 
 * simple output string for DOM document fragments. It has the following format:
 * 
 * <tag Class="classname">...</tag> 
 * 
 * Output is written in UTF8 encoding.
 */
public class DebugDOMWriter {

  /**
   * This is the Java charset name for UTF-8; it is used both for writing and for decoding in
   * toString().
   */
  private static final String s_encoding = "UTF8";

  // The default character writer.

  protected BufferedWriter writer;

  OutputStream output;

  private boolean initialized = false;

  // The DOM node to be serialised.

  private Node root;

  // The level that the root node should be indented at. This
  //is useful when serialising sub trees.

  private int initialLevel = 0;
  /**
   * Indentation is level times indent spaces; level 2 with indent 4 gives 8 spaces.
   */
  private int initialIndent = 4;

  // True when the next closing tag should start on a new line.

  boolean needsNewLine = true;

  /************************** Statics *******************************/

  protected static final String COMMENT_START = "<!--";
  protected static final String COMMENT_END = "-->";
  protected static final String HEADER = "<?xml version=\"1.0\"?>";
  protected static final char WHITESPACE = ' ';
  protected static final char EQUALS = '=';
  protected static final char QUOTE = '"';
  protected static final char START_TAG = '<';
  protected static final char END_TAG = '>';
  protected static final char SLASH = '/'; // for "/>" -- empty tag end.

  protected static final char[] AMP = { '&', 'a', 'm', 'p', ';' };
  protected static final char[] LT = { '&', 'l', 't', ';' };
  protected static final char[] GT = { '&', 'g', 't', ';' };
  protected static final char[] QUOTE_ENTITY = { '&', 'q', 'u', 'o', 't', ';' };
  protected static final char[] APOS_ENTITY = { '&', 'a', 'p', 'o', 's', ';' };

  // CONSTRUCTOR
  public DebugDOMWriter() { // built for use in writeNode
  }

  /**
   * This reuses the fields of this writer; once initialized is true, later toString() calls do not
   * write again.
   */
  public String writeNode(Node rootNode) {
    String str;

    try {
      root = rootNode;
      output = new ByteArrayOutputStream();
      initialize();
      str = this.toString();
      return str;
    } catch (IOException ioerr) {
      return "Could not serialize node";
    }
  }

  // CONSTRUCTOR
  public DebugDOMWriter(Node rootNode) {
    this(rootNode, new ByteArrayOutputStream(), 0, 4);
  }

  public DebugDOMWriter(Node root, int level, int indent) {
    this(root, new ByteArrayOutputStream(), level, indent);
  }

  public DebugDOMWriter(Node root, OutputStream output, int level, int indent) {
    this.root = root;
    this.output = output;
    this.initialLevel = level;
    this.initialIndent = indent;
  }

  protected void initialize() throws IOException {
    // The writer is buffered, so nothing reaches output until the flush below.
    writer = new BufferedWriter(new OutputStreamWriter(output, s_encoding));
    write(root, initialLevel, initialIndent);
    writer.flush();
    initialized = true;
  }

  public void flush() {
    try {
      if (!initialized)
        initialize(); // if initialize() was never called
    } catch (IOException ioerr) {
      // an error in root? Nothing else to do but ignore..
    }
  }

  /**
   * return the document as a String
   */
  public String toString() {
    try {
      // Other stream types are written through flush(); for them the Object form of the string is
      // returned.
      if (output instanceof ByteArrayOutputStream) {
        if (!initialized)
          initialize(); // if initialize() was never called
        return ((ByteArrayOutputStream)output).toString(s_encoding);
      }
    } catch (IOException ioerr) {}
    return super.toString();
  }

  /**
   * Returns the document as an array of UTF8 bytes
   * Only if the underlying output stream is a ByteArrayOutputStream.
   */
  public byte[] getBytes() {
    try {
      if (output instanceof ByteArrayOutputStream) {
        if (!initialized)
          initialize(); // if initialize() was never called

        return ((ByteArrayOutputStream)output).toByteArray();
      }
    } catch (IOException ioerr) {}
    // This fallback uses the platform default charset, not UTF-8.
    return super.toString().getBytes();
  }

  /**
   * Write node to output stream with serialisation
   */
  protected void write(Node node, int level, int indent) throws IOException {

    if (node == null) {
      return;
    }

    short type = node.getNodeType();
    switch (type) {
    case 9: // document
      writer.write(HEADER);
      Node child = node.getFirstChild();
      while (child != null) {
        write(child, level, indent);
        child = child.getNextSibling();
      }
      if (needsNewLine) {
        newLine();
        indent(level, indent);
      }
      break;

    case 1: // element
      newLine();
      indent(level, indent);
      String name;

      writer.write(START_TAG);
      name = node.getNodeName();
      if (name != null) {
        writer.write(name);
      }
      // Each element shows the Java class that implements it; the result is for debugging and is
      // not meant to be parsed back.
      writer.write(" Class=\"" + node.getClass().getName() + "\"");
      //write attributes
      NamedNodeMap attrs = node.getAttributes();
      // Attributes are written through the type-2 case with a leading space, before the start tag
      // is closed.
      if (attrs != null) {
        int len = attrs.getLength();
        for (int i = 0; i < len; i++) {
          Node attr = attrs.item(i);
          write(attr, level + 1, indent);
        }
      }

      child = node.getFirstChild();
      if (child != null) // process children
      {
        writer.write(END_TAG);
        while (child != null) {
          write(child, level + 1, indent);
          child = child.getNextSibling();
        }
        if (needsNewLine) {
          newLine();
          indent(level, indent);
        }
        writer.write(START_TAG);
        writer.write(SLASH);
        writer.write(name);
        writer.write(END_TAG);
        needsNewLine = true;
      } else { // It's an empty tag
        // An element with no children is closed as "<name Class=... />" with nothing written in
        // between.
        writer.write(SLASH);
        writer.write(END_TAG);
      }
      break;

    case 5: // entity reference
      writeEntityReference(node);
      break;
    case 4: // CDATA section
      writeCDATA(node);
      break;
    case 3: // text

      String value = node.getNodeValue();
      if (isSpace(value)) {
        // Whitespace-only text is not written
        needsNewLine = true;
        break;
      }

      needsNewLine = false;
      char ch;
      // Only <, & and > are escaped in text; quotes are left as they are.
      for (int i = 0, length = value.length(); i < length; i++) {
        ch = value.charAt(i);

        if (ch == '<') {
          writer.write(LT);
        } else if (ch == '&') {
          writer.write(AMP);
        } else if (ch == '>') {
          writer.write(GT);
        } else {
          writer.write(ch);
        }
      }
      break;
    case 7: // processing instruction
      writePI(node);
      break;

    case 8: // comment

      newLine();
      indent(level, indent);

      writer.write(COMMENT_START);
      // The comment text is written unescaped, so a value that holds "--" gives invalid XML.
      writer.write(node.getNodeValue());
      writer.write(COMMENT_END);
      break;

    case 2: // attribute
      writer.write(' ');
      writer.write(node.getNodeName());
      writer.write('=');
      writer.write('"');
      String attrValue = node.getNodeValue();
      if (attrValue != null) {
        for (int i = 0; i < attrValue.length(); i++) {
          char c = attrValue.charAt(i);

          // Both quote kinds are escaped, even though the value is always wrapped in double
          // quotes.
          if (c == '"')
            writer.write(QUOTE_ENTITY);
          else if (c == '\'')
            writer.write(APOS_ENTITY);
          else if (c == '<')
            writer.write(LT);
          else if (c == '&')
            writer.write(AMP);
          else
            writer.write(c);
        }
      }
      writer.write('"');
      break;

    case 6: // entity
      writeEntity(node);
      break;

    case 10: // document type
      writeDTD(node);
      break;

    case 12: // notation
      writeNotation(node);
      break;

    case 11: // document fragment
      writeDocumentFragment(node);

    }
  }

  protected void newLine() throws IOException {
    writer.newLine();
  }

  void indent(int newLevel, int indent) throws IOException {
    // A zero or negative level or indent writes no spaces.
    for (int i = 0; i < newLevel; i++) {
      for (int j = 0; j < indent; j++) {
        writer.write(' ');
      }
    }
  }

  /**
   * Processing instruction (PI), not written.
   * 
   * @throws IOException
   */
  protected void writePI(Node node) throws IOException {
  }

  /**
   * CDATA section, not written.
   * 
   * @throws IOException
   */
  protected void writeCDATA(Node node) throws IOException {
  }

  protected void writeNotation(Node node) throws IOException {
  }

  protected void writeEntityReference(Node node) throws IOException {
  }

  protected void writeEntity(Node node) throws IOException {
  }

  protected void writeDocumentFragment(Node node) throws IOException {
  }

  protected void writeDTD(Node node) throws IOException {
  }

  /**
   * An empty string counts as whitespace and is skipped.
   */
  boolean isSpace(String value) {
    boolean space = true;

    int length = value.length();
    for (int i = 0; i < length; i++) {
      char c = value.charAt(i);
      if (!Character.isWhitespace(c)) {
        space = false;
        break;
      }
    }
    return space;
  }

}
