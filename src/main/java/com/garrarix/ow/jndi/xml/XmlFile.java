package com.garrarix.ow.jndi.xml;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.sun.jndi.misc.BASE64Decoder;
import com.sun.jndi.misc.BASE64Encoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownServiceException;
import java.util.Vector;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <code>XmlFile</code> implements a memory view on a xml-file
 */
public class XmlFile {

    private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.ow.jndi.xml", "XmlFile");

    private static DocumentBuilderFactory s_documentBuilderFactory = DocumentBuilderFactory.newInstance();

    static {
        // keep external entities and DTDs out of the parsed configuration
        try {
            // If one of these calls throws, the later ones are not made, and parsing goes on with
            // the parser's defaults for those features.
            s_documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            s_documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            s_documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException e) {
            // parser does not support these features
        }
    }

    private static TransformerFactory s_transformerFactory = TransformerFactory.newInstance();
    private static BASE64Decoder s_decoder = new BASE64Decoder();
    private static BASE64Encoder s_encoder = new BASE64Encoder();

    /**
     * Must match the root element name in the file. XmlCtx builds its root path from the same
     * literal.
     */
    public static final String ROOTNAME = "root";
    public static final String CONTEXTNAME = "context";

    // attributes of a context-node
    public static final String ATTR_ID = "Id";
    /**
     * Set to "true" only on nodes whose text is a serialized object. Nodes without it are
     * subcontexts.
     */
    public static final String ATTR_DATA = "Data";
    public static final String ATTR_CLASS = "Class";



    private String m_url;
    private Document m_document = null;
    /**
     * The URL's last-modified time when the document was last parsed or saved, or 0 when unknown.
     */
    private long m_lastTime = 0;



    /**
     * Creates a new File
     *
     * @param url URL pointing to the XML file
     * @throws NamingException Failed to load/parse XML file
     */
    public XmlFile(String url) throws NamingException {
        m_url = url;
        loadFile();
    }


    /**
     * Returns all children of the node
     *
     * @param path Context at which the node has to be listed
     * @return List of names of all objects under the given node.
     * @throws NamingException
     */
    public synchronized Vector list(XmlCtx path) throws NamingException {
        s_logger.flowMessage("list");
        // Reparses the file first if it changed.
        Node fromNode = getElementFromPath(path);
        Vector result = new Vector();

        Node node = fromNode.getFirstChild();
        while (node != null) {
            if (node.getNodeType() == Node.ELEMENT_NODE) { // exclude textnodes and other non-elements
                // These literals match ATTR_ID and ATTR_CLASS. Subcontexts report XmlCtx's class
                // name.
                String name = ((Element)node).getAttribute("Id");
                String clas = ((Element)node).getAttribute("Class");
                result.addElement(new NameClassPair(name, clas));
            }
            node = node.getNextSibling();
        }

        return result;
    }


    /**
     * Lookup an object in the XML tree
     *
     * @param context Context that represents the XML-file
     * @param target  Name of the object that you want to lookup
     * @return The stored object, or null if the node holds no data
     * @throws NamingException
     */
    public synchronized Object lookup(XmlCtx context, String target)
            throws NamingException {
        s_logger.flowMessage("lookup " + target);
        Element parent = getElementFromPath(context);
        Element self = findChild(parent, target);
        if (self == null) {
            throw new NameNotFoundException(target + " not found");
        }

        // If Data is true then read the data too
        String isdata = self.getAttribute(ATTR_DATA);
        // Only nodes marked with Data carry an object. A null return tells XmlCtx the node is a
        // subcontext.
        if (isdata.equals("true")) {
            return decodeObject(getTextFromElement(self));
        } else {
            return null;
        }
    }


    /**
     * Append a child to a directory in the XML tree
     *
     * @param context    Parent directory
     * @param target     Name that has to be appended as a node
     * @param toBeAppend Object that has to be appended
     * @param clas       The class recorded for the new node
     * @throws NamingException
     */
    public synchronized void appendChild(XmlCtx context, String target, Object toBeAppend, Class clas) throws NamingException {
        try {
            s_logger.flowMessage("appendChild " + target);
            Element parent = getElementFromPath(context);
            // Names compare ignoring case, so "Db" is refused when "db" exists.
            if (findChild(parent, target) != null) {
                throw new NameAlreadyBoundException(target + " already exists");
            }

            Element childNode = m_document.createElement(CONTEXTNAME);

            childNode.setAttribute(ATTR_ID, target);
            childNode.setAttribute(ATTR_CLASS, clas.getName());
            // A null object leaves out both the text and the Data mark, which makes the node a
            // subcontext.
            if (toBeAppend != null) {
                String data = encodeObject(toBeAppend);
                childNode.appendChild(m_document.createTextNode(data));
                childNode.setAttribute(ATTR_DATA, "true");
            }
            parent.appendChild(childNode);

            // Every change is written back at once, keeping the in-memory document and the file in
            // step.
            saveFile();

        } catch (NamingException ne) {
            // NameAlreadyBoundException and other NamingExceptions pass through unchanged. Only
            // other failures are wrapped.
            throw ne;
        } catch (Exception e) {
            NamingException ne = new NamingException("AppendChild failed " + target);
            ne.setRootCause(e);
            throw ne;
        }
    }


    /**
     * Remove a child from the XML file
     *
     * @param context Parent that holds the child-node
     * @param target  Name of the child that has to be removed
     * @throws NamingException
     */
    public synchronized void removeChild(XmlCtx context, String target)
            throws NamingException {
        try {
            s_logger.flowMessage("removeChild");
            Element parent = getElementFromPath(context);
            Element oldNode = findChild(parent, target);
            if (oldNode == null) {
                // Thrown only to reach the catch below, so a missing name ends up as a plain
                // NamingException with this IOException as root cause.
                throw new IOException(target + " not found");
            }
            // Removes the node together with its whole subtree.
            parent.removeChild(oldNode);

            saveFile();

        } catch (Exception e) {
            NamingException ne = new NamingException("RemoveChild failed "
                    + target);
            ne.setRootCause(e);
            throw ne;
        }
    }


    /**
     * Returns the element found at the context's path in the XML file
     *
     * @param context Context to be searched
     * @return The element at that location
     * @throws NamingException
     */
    private Element getElementFromPath(XmlCtx context) throws NamingException {
        String path = context.getPath();
        try {
            s_logger.flowMessage("  Find element " + path);

            // Reparses first when the URL reports a newer or unknown timestamp, so changes written
            // to the URL by others are seen.
            loadFile();

            // Returns null when no element matches the path.
            return (Element) XPathAPI.selectSingleNode(m_document, path);

        } catch (TransformerException e) {
            NamingException ne = new NameNotFoundException("Cannot find element " + path);
            ne.setRootCause(e);
            throw ne;
        }
    }


    /**
     * Only direct element children are searched. The first one whose Id matches, ignoring case,
     * wins.
     */
    private static Element findChild(Element parent, String target) {
        if (parent != null) {
            for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node instanceof Element) {
                    Element element = (Element)node;
                    String attId = element.getAttribute(ATTR_ID);
                    if (attId.equalsIgnoreCase(target)) {
                        return (Element) node;
                    }
                }
            }
        }
        return null; // not found
    }


    private static String getTextFromElement(Node self) {
        StringBuffer data = new StringBuffer();
        for (Node node = self.getFirstChild(); node != null; node = node.getNextSibling()) {
            int type = node.getNodeType();
            if (type == Node.TEXT_NODE) {
                data.append(node.getNodeValue());
            }
        }
        // Joins all text children and trims, which drops whitespace around the Base64 text.
        return data.toString().trim();
    }


    /**
     * Returns the URL timestamp by opening a connection to the URL.
     *
     * @return The timestamp of the URL. When nothing is found then 0.
     */
    private long getLastModified() {
        try {
            URL url = new URL(m_url);
            URLConnection uc = url.openConnection();
            // URLConnection reports 0 when the time is not known.
            long lastMod = uc.getLastModified();
            try {
                // Releases the connection's stream. If that fails, the timestamp is still
                // returned.
                uc.getInputStream().close();
            } catch (IOException ioe) {
                // nothing was opened
            }
            return lastMod;
        } catch (Exception e) { // signal file does not exist
            return 0;
        }
    }


    /**
     * Loads the xml file from a URL, unless the loaded document is still
     * up to date.
     *
     * @throws NamingException
     */
    private void loadFile() throws NamingException {
        try {
            long lastMod = getLastModified();   // check what's on the url
            // Reuses the document only if it exists, the timestamp is known, and it is not newer
            // than the recorded one. With 1000 recorded, a reported 1000 reuses the document,
            // while 1500 or 0 reparses.
            if ((m_document != null) && (lastMod > 0) && (lastMod <= m_lastTime)) {
                return;
            }
            // else document was never loaded
            // OR exists no longer
            // OR was modified

            m_lastTime = lastMod; // sign timestamp

            s_logger.flowMessage("  Parsing " + m_url);

            DocumentBuilder builder = s_documentBuilderFactory.newDocumentBuilder();
            // The parser resolves this string as a URI.
            m_document = builder.parse(m_url);
        } catch (Exception e) {
            NamingException ne = new NamingException("Cannot parse file " + m_url);
            ne.setRootCause(e);
            throw ne;
        }
    }


    private void saveFile() throws NamingException {
        try {
            // Writes the whole document back and then records the new timestamp, so the next
            // loadFile does not reparse what was just written. Any failure is reported as
            // NoPermissionException.
            s_logger.message("  Saving configuration to " + m_url);

            Transformer transformer = s_transformerFactory.newTransformer();
            OutputStream os = getOutputStreamFromUrl(m_url);
            DOMSource source = new DOMSource(m_document);
            transformer.transform(source, new StreamResult(os));
            os.flush();
            os.close();

            // get the new timestamp (of when saved)
            m_lastTime = getLastModified();

        } catch (Exception e) {
            NamingException ne = new NoPermissionException("Cannot save file " + m_url);
            ne.setRootCause(e);
            throw ne;
        }
    }


    private static OutputStream getOutputStreamFromUrl(String name) throws IOException {
        URL url = new URL(name);
        URLConnection uc;

        try {
            uc = url.openConnection(); // try trough URLConnection
            // Output on file: URLs raises UnknownServiceException, which leads to the fallback
            // below.
            return uc.getOutputStream();
        } catch (UnknownServiceException e) {
            // maybe it is a file
            try {
                // toURI decodes escapes such as %20 in the path. When the URL is not a usable file
                // URI, the raw path from getFile is used instead.
                return new FileOutputStream(new File(url.toURI()));
            } catch (URISyntaxException | IllegalArgumentException use) {
                return new FileOutputStream(url.getFile());
            }
        }
    }


    private static InputStream getInputStreamFromUrl(String name) throws IOException {
        URL url = new URL(name);
        URLConnection uc;

        try {
            uc = url.openConnection(); // try trough URLConnection
            return uc.getInputStream();
        } catch (UnknownServiceException e) {
            // maybe it is a file
            return new FileInputStream(url.getFile());
        }
    }


    /**
     * Encode an Object
     *
     * @param obj Object that has to be encoded
     * @return Base64 text of the serialized object
     * @throws NamingException if it is not serializible
     */
    private static String encodeObject(Object obj) throws NamingException {
        try {
            ByteArrayOutputStream outstr = new ByteArrayOutputStream();
            ObjectOutputStream objout = new ObjectOutputStream(outstr);
            // obj and everything it references must be Serializable, or the failure is rethrown as
            // a NamingException.
            objout.writeObject(obj);
            // Closed before toByteArray so buffered serialization data reaches the array.
            objout.close();

            byte[] rawdata = outstr.toByteArray();
            return s_encoder.encodeBuffer(rawdata);
        } catch (Exception e) {
            NamingException ne = new NamingException(
                    "Object cannot be encoded");
            ne.setRootCause(e);
            throw ne;
        }
    }


    /**
     * Convert the string into an object
     *
     * @param data Base64 text of a serialized object
     * @return The converted object
     * @throws NamingException
     */
    private static Object decodeObject(String data) throws NamingException {
        try {
            // Takes the trimmed text of the node. The classes of the stored object must be
            // loadable here.
            byte[] rawdata = s_decoder.decodeBuffer(data);
            ByteArrayInputStream instr = new ByteArrayInputStream(rawdata);
            ObjectInputStream objin = new ObjectInputStream(instr);
            Object result = objin.readObject();
            objin.close();
            return result;
        } catch (Exception e) {
            NamingException ne = new NamingException(
                    "Object cannot be decoded");
            ne.setRootCause(e);
            throw ne;
        }
    }

}
