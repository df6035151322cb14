package com.valmeren.xml.util;

import com.garrarix.b3.dom.NamedNodeMap;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.ProcessingInstruction;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/*
 * DOMWriter gives the byte form of a DOM tree, the form in which every bus message travels:
 *
 * <?xml version="1.0"?><tag attr="value">text<child/></tag>
 *
 * - The header is written only for a Document node, and it is exactly those 21 bytes, followed
 *   directly by the root element (BusDocDigest looks for the MD attribute of the root element at
 *   a fixed place near the start of the bytes).
 * - No newlines or indentation are added; text, whitespace-only text too, is written as it is,
 *   with <, & and > escaped. Attribute values are written in double quotes with ", ', <, & and
 *   tab/newline/carriage return escaped, so a parser reads back the same value.
 * - An element without children is written as <tag/>.
 *
 * Output is written in UTF-8 encoding. NiceDOMWriter extends this class with an indented form.
 */
public class DOMWriter {

  /**
   * This is the Java charset name for UTF-8; it is used both for writing and for decoding in
   * toString().
   */
  private static final String s_encoding = "UTF8";

  // The character writer everything is written through.

  protected Writer writer;

  /**
   * The byte stream the writer encodes into. It is null when built from a Writer; then toString()
   * and getBytes() do not write, and give the Object string and an empty array.
   */
  OutputStream output;

  /**
   * Set only after a complete write and flush. flush(), toString() and getBytes() therefore
   * serialise the tree once and then reuse the result. It stays false if writing throws.
   */
  private boolean initialized = false;

  // The DOM node to be serialised.

  private Node root;

  // The level that the root node should be indented at and the number of spaces per level.
  // This writer adds no indentation; NiceDOMWriter uses them.

  private int initialLevel = 0;
  /**
   * Four spaces per level unless a constructor gives another value.
   */
  private int initialIndent = 4;

  /************************** Statics *******************************/

  protected static final String COMMENT_START = "<!--";
  protected static final String COMMENT_END = "-->";
  protected static final String CDATA_START = "<![CDATA[";
  protected static final String CDATA_END = "]]>";
  protected static final String PI_START = "<?";
  protected static final String PI_END = "?>";
  protected static final String HEADER = "<?xml version=\"1.0\"?>";
  protected static final char START_TAG = '<';
  protected static final char END_TAG = '>';
  protected static final char SLASH = '/'; // for "/>" -- empty tag end.

  /**
   * These are written with Writer.write(char[]), so no String is built per escaped character.
   */
  protected static final char[] AMP = { '&', 'a', 'm', 'p', ';' };
  protected static final char[] LT = { '&', 'l', 't', ';' };
  protected static final char[] GT = { '&', 'g', 't', ';' };
  protected static final char[] QUOTE_ENTITY = { '&', 'q', 'u', 'o', 't', ';' };
  protected static final char[] APOS_ENTITY = { '&', 'a', 'p', 'o', 's', ';' };
  protected static final char[] TAB_ENTITY = { '&', '#', '9', ';' };
  protected static final char[] LF_ENTITY = { '&', '#', '1', '0', ';' };
  protected static final char[] CR_ENTITY = { '&', '#', '1', '3', ';' };

  // CONSTRUCTORS
  public DOMWriter(Node rootNode) {
    // Writes into an in-memory buffer at level 0 with 4 spaces per level. Read the result through
    // toString() or getBytes().
    this(rootNode, new ByteArrayOutputStream(), 0, 4);
  }

  public DOMWriter(Node root, int level, int indent) {
    this(root, new ByteArrayOutputStream(), level, indent);
  }

  /**
   * output is written only on the first flush(), toString() or getBytes(). It is flushed but never
   * closed, so the caller keeps ownership of it.
   */
  public DOMWriter(Node root, OutputStream output, int level, int indent) {
    this.root = root;
    this.output = output;
    this.initialLevel = level;
    this.initialIndent = indent;
  }

  /**
   * Writes to a character stream; flush() writes the node and flushes the stream, which stays
   * open.
   */
  protected DOMWriter(Node root, Writer out, int level, int indent) {
    this.root = root;
    this.writer = out;
    this.initialLevel = level;
    this.initialIndent = indent;
  }

  /**
   * A Writer given to the constructor is used as is. Otherwise a buffered UTF-8 writer over output
   * is created here. The whole tree is written in one pass.
   */
  protected void initialize() throws IOException {
    // The writer is buffered, so nothing reaches output until the flush below.
    if (writer == null)
      writer = new BufferedWriter(new OutputStreamWriter(output, s_encoding));
    write(root, initialLevel, initialIndent);
    // Both the buffer and the encoder hold characters back. Without this flush the
    // ByteArrayOutputStream would be short or empty when toString() or getBytes() read it.
    writer.flush();
    initialized = true;
  }

  /**
   * Writes the node to the output (once) and flushes it.
   */
  public void flush() {
    try {
      // A second flush() after a successful write does nothing, not even flush the stream again.
      if (!initialized)
        initialize(); // if initialize() was never called
    } catch (IOException ioerr) {
      // the node could not be written; report it to the caller
      throw new RuntimeException(ioerr);
    }
  }

  /**
   * return the document as a String
   */
  public String toString() {
    try {
      // Other outputs are written through flush(); for them the Object form of the string is
      // returned.
      if (output instanceof ByteArrayOutputStream) {
        if (!initialized)
          initialize(); // if initialize() was never called
        // Decodes with the charset it was encoded in, so the text round-trips.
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
      // Calling this after toString() returns the bytes of the same single write.
      if (output instanceof ByteArrayOutputStream) {
        if (!initialized)
          initialize(); // if initialize() was never called

        return ((ByteArrayOutputStream)output).toByteArray();
      }
    } catch (IOException ioerr) {}
    // Also returned when the write failed with an IOException.
    return new byte[0];
  }

  /**
   * Write node to output stream with serialisation
   */
  protected void write(Node node, int level, int indent) throws IOException {

    if (node == null) {
      return;
    }

    switch (node.getNodeType()) {
    case Node.DOCUMENT_NODE:
      writer.write(HEADER);
      writeChildren(node, level, indent);
      break;

    case Node.DOCUMENT_FRAGMENT_NODE:
      writeChildren(node, level, indent);
      break;

    case Node.ELEMENT_NODE:
      String name = node.getNodeName();
      writer.write(START_TAG);
      writer.write(name);
      NamedNodeMap attrs = node.getAttributes();
      if (attrs != null) {
        int len = attrs.getLength();
        for (int i = 0; i < len; i++) {
          // Attribute nodes go through write(), so a subclass override also sees them. The level
          // passed only matters to NiceDOMWriter.
          write(attrs.item(i), level + 1, indent);
        }
      }
      // Only the presence of a child is checked. An element whose only child is an empty text node
      // is written as <a></a>, not <a/>.
      if (node.getFirstChild() != null) {
        writer.write(END_TAG);
        writeChildren(node, level + 1, indent);
        writer.write(START_TAG);
        writer.write(SLASH);
        writer.write(name);
        writer.write(END_TAG);
      } else { // It's an empty tag
        writer.write(SLASH);
        writer.write(END_TAG);
      }
      break;

    case Node.ATTRIBUTE_NODE:
      // This space separates each attribute from the tag name or the attribute before it.
      writer.write(' ');
      writer.write(node.getNodeName());
      writer.write("=\"");
      // A null value gives attr="".
      writeAttributeValue(node.getNodeValue());
      writer.write('"');
      break;

    case Node.TEXT_NODE:
      writeText(node.getNodeValue());
      break;

    case Node.CDATA_SECTION_NODE:
      writer.write(CDATA_START);
      // Splits the section at every "]]>" so the terminator never appears inside it. For example,
      // a]]>b becomes <![CDATA[a]]]]><![CDATA[>b]]>, which a parser reads back as a]]>b.
      writer.write(valueOf(node).replace(CDATA_END, "]]" + CDATA_END + CDATA_START + ">"));
      writer.write(CDATA_END);
      break;

    case Node.ENTITY_REFERENCE_NODE:
      // Only the reference is written. The entity's expansion children are left for the parser to
      // rebuild.
      writer.write('&');
      writer.write(node.getNodeName());
      writer.write(';');
      break;

    case Node.PROCESSING_INSTRUCTION_NODE:
      writer.write(PI_START);
      writer.write(((ProcessingInstruction)node).getTarget());
      String data = ((ProcessingInstruction)node).getData();
      // With null or empty data this gives <?target?> with no trailing space.
      if (data != null && data.length() > 0) {
        writer.write(' ');
        writer.write(data);
      }
      writer.write(PI_END);
      break;

    case Node.COMMENT_NODE:
      writer.write(COMMENT_START);
      // A null comment gives <!---->.
      writer.write(valueOf(node));
      writer.write(COMMENT_END);
      break;

    default:
      // Document types, entities and notations have no place in a bus message.
      break;
    }
  }

  /**
   * Writes the children of node in order, at the given level.
   */
  protected void writeChildren(Node node, int level, int indent) throws IOException {
    // Walks the sibling chain, so children come out in document order. Each child is passed to
    // write(), where a subclass can override it.
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
      write(child, level, indent);
    }
  }

  /**
   * Text content with <, & and > escaped; a carriage return is written as a character reference
   * because a parser would turn a plain one into a newline.
   */
  protected void writeText(String value) throws IOException {
    writeEscapedText(writer, value);
  }

  /**
   * Attribute value for inside double quotes. Tabs and line ends are written as character
   * references, because a parser turns plain ones into spaces.
   */
  protected void writeAttributeValue(String value) throws IOException {
    writeEscapedAttributeValue(writer, value);
  }

  /**
   * The escaped form of text content, written to out; W3CDOMWriter writes text the same way.
   */
  static void writeEscapedText(Writer out, String value) throws IOException {
    // A null value writes nothing, the same as an empty one.
    if (value == null)
      return;
    for (int i = 0, length = value.length(); i < length; i++) {
      char ch = value.charAt(i);
      // > is escaped too, so "]]>" can never appear in text content.
      if (ch == '<')
        out.write(LT);
      else if (ch == '&')
        out.write(AMP);
      else if (ch == '>')
        out.write(GT);
      else if (ch == '\r')
        out.write(CR_ENTITY);
      else
        out.write(ch);
    }
  }

  /**
   * The escaped form of an attribute value, written to out; W3CDOMWriter writes attribute values
   * the same way.
   */
  static void writeEscapedAttributeValue(Writer out, String value) throws IOException {
    // A null value writes nothing, which leaves attr="".
    if (value == null)
      return;
    for (int i = 0, length = value.length(); i < length; i++) {
      char c = value.charAt(i);
      if (c == '"')
        out.write(QUOTE_ENTITY);
      else if (c == '\'')
        out.write(APOS_ENTITY);
      else if (c == '<')
        out.write(LT);
      else if (c == '&')
        out.write(AMP);
      else if (c == '\t')
        out.write(TAB_ENTITY);
      else if (c == '\n')
        out.write(LF_ENTITY);
      else if (c == '\r')
        out.write(CR_ENTITY);
      else
        out.write(c);
    }
  }

  /**
   * Turns a null value into "" so the CDATA and comment cases never write null.
   */
  private static String valueOf(Node node) {
    String value = node.getNodeValue();
    return (value == null) ? "" : value;
  }

}
