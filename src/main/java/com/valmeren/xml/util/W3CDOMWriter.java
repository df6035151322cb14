package com.valmeren.xml.util;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/*
 * W3CDOMWriter writes an org.w3c.dom tree in the same byte form as DOMWriter writes the bus's
 * own DOM: the 21-byte header <?xml version="1.0"?> only for a Document node, no added newlines,
 * whitespace kept, text and attribute values escaped, UTF-8. NiceW3CDOMWriter extends it with an
 * indented form.
 */
public class W3CDOMWriter {

  /**
   * Same charset as DOMWriter, used both for encoding and for decoding in toString().
   */
  private static final String s_encoding = "UTF8";

  // The character writer everything is written through.

  protected Writer writer;

  /**
   * Each instance has its own buffer, so toString() always reads the bytes of this tree only.
   */
  private ByteArrayOutputStream output = new ByteArrayOutputStream();

  /**
   * Set after the first complete write, so repeated toString() calls serialise once. It stays
   * false if writing throws.
   */
  private boolean initialized = false;

  // The DOM node to be serialised.

  private Node root;

  // The level that the root node should be indented at and the number of spaces per level.
  // This writer adds no indentation; NiceW3CDOMWriter uses them.

  private int initialLevel = 0;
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

  // CONSTRUCTORS
  public W3CDOMWriter(Node rootNode) {
    // Level 0 with 4 spaces, used only by NiceW3CDOMWriter.
    this(rootNode, 0, 4);
  }

  public W3CDOMWriter(Node root, int level, int indent) {
    this.root = root;
    this.initialLevel = level;
    this.initialIndent = indent;
  }

  protected void initialize() throws IOException {
    // This writer is not buffered, but the encoder may still hold bytes. That is why the flush
    // below must come before the buffer is read.
    writer = new OutputStreamWriter(output, s_encoding);
    write(root, initialLevel, initialIndent);
    writer.flush();
    initialized = true;
  }

  /**
   * return the document as a String
   */
  public String toString() {
    try {
      if (!initialized)
        initialize(); // if initialize() was never called
      // Decodes with the charset it was encoded in.
      return output.toString(s_encoding);
    } catch (IOException ioerr) {}
    return super.toString();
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
          write(attrs.item(i), level + 1, indent);
        }
      }
      // Only the presence of a child is checked. A single empty text child gives <a></a> rather
      // than <a/>.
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
      writeAttributeValue(node.getNodeValue());
      writer.write('"');
      break;

    case Node.TEXT_NODE:
      writeText(node.getNodeValue());
      break;

    case Node.CDATA_SECTION_NODE:
      writer.write(CDATA_START);
      // Splits the section at every "]]>". For example, a]]>b becomes
      // <![CDATA[a]]]]><![CDATA[>b]]>, which reads back as a]]>b.
      writer.write(valueOf(node).replace(CDATA_END, "]]" + CDATA_END + CDATA_START + ">"));
      writer.write(CDATA_END);
      break;

    case Node.ENTITY_REFERENCE_NODE:
      // Only the reference is written, not the entity's expansion children.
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
      writer.write(valueOf(node));
      writer.write(COMMENT_END);
      break;

    default:
      // Document types, entities and notations are not written.
      break;
    }
  }

  /**
   * Writes the children of node in order, at the given level.
   */
  protected void writeChildren(Node node, int level, int indent) throws IOException {
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
      write(child, level, indent);
    }
  }

  /**
   * Text content with <, & and > escaped, carriage returns as character references (as
   * DOMWriter writes it).
   */
  protected void writeText(String value) throws IOException {
    // Shares the escaping with DOMWriter, so both writers produce the same bytes for the same
    // content.
    DOMWriter.writeEscapedText(writer, value);
  }

  /**
   * Attribute value for inside double quotes; tabs and line ends as character references (as
   * DOMWriter writes it).
   */
  protected void writeAttributeValue(String value) throws IOException {
    DOMWriter.writeEscapedAttributeValue(writer, value);
  }

  /**
   * Turns a null value into "" so CDATA and comment output never contains null.
   */
  private static String valueOf(Node node) {
    String value = node.getNodeValue();
    return (value == null) ? "" : value;
  }

}
