package com.garrarix.ow.jndi.xml;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;

/**
 * <code>XmlCtx</code> is the context which hierarchically contains naming
 * and directory objects. The implementation of this context uses a file
 * that contains nodes representing the hierarchy in the context.
 */
public class XmlCtx implements Context {

    private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.ow.jndi.xml", "XmlCtx");


    /**
     * One lock for every context of every file. It also guards s_fileCache, so the cache check and
     * insert in the public constructor cannot race.
     */
    private static Object s_lock = new Object();
    private static final String ERROR_READ_ONLY = "The URL is read-only";
    private static final String ERROR_NAME_EMPTY = "Name may not be empty";
    private static final String ERROR_RENAME = "rename not supported";
    private static final String ERROR_LISTBINDINGS = "listBindings not supported";

    private static NameParser s_nameParser = new XmlNameParser();


    /**
     * Maps a provider URL to its XmlFile, so all contexts opened on the same URL share one parsed
     * document and see each other's changes.
     */
    private static Hashtable s_fileCache = new Hashtable();

    private String m_url = null;
    private XmlFile m_file = null;
    private XmlCtx m_parent = null;
    private String m_path = null;
    private Hashtable m_envProps = null;
    private boolean m_readOnly = false;
    private String m_name = null;


    /**
     * Creates a new object
     *
     * @param environment Environment that may contain JNDI information
     */
    public XmlCtx(Hashtable environment) throws NamingException {
        synchronized (s_lock) {
            // A copy, so later puts or removes on the caller's table do not reach this context.
            m_envProps = (Hashtable) environment.clone();
            // Context.PROVIDER_URL must be present, because the next line dereferences it without
            // a check.
            m_url = (String) environment.get(Context.PROVIDER_URL);
            // Every write operation checks this flag first and throws
            // OperationNotSupportedException for http: URLs.
            m_readOnly = m_url.startsWith("http:");
            m_name = "root";
            // XPath of the document element, which must be named root to match XmlFile.ROOTNAME.
            // All child paths are built on it.
            m_path = "/" + m_name;

            // Checked and filled under s_lock, so a URL is parsed here only when it has no cache
            // entry yet.
            m_file = (XmlFile) s_fileCache.get(m_url); // lookup existing file-info
            if (m_file == null) {
                s_logger.message("Reading configuration from " + m_url);

                m_file = new XmlFile(m_url);
                s_fileCache.put(m_url, m_file); // cache it
            }
        }
    }


    /**
     * Constructs a new context
     *
     * @param parent Parent context
     * @param name   Name of the context ...to be stored as attribute
     */
    private XmlCtx(XmlCtx parent, String name) throws NamingException {
        synchronized (s_lock) {
            m_parent = parent;
            m_url = parent.m_url;
            m_file = parent.m_file; // share same file-info
            // The environment table is shared, not copied, so addToEnvironment on a child also
            // changes its parent and the root.
            m_envProps = parent.m_envProps;
            m_readOnly = parent.m_readOnly;
            m_name = name;
            // For parent path "/root" and name "db" this gives "/root/context[@Id='db']". XmlFile
            // resolves the path against its document with XPath.
            m_path = parent.m_path + "/"
                    + XmlFile.CONTEXTNAME
                    + "[@" + XmlFile.ATTR_ID
                    + "='" + m_name
                    + "']";
        }
    }


    /**
     * XmlFile uses this path to find the element for this context. See the constructors for its
     * format.
     */
    public String getPath() {
        return m_path;
    }


    /**
     * Returns the name of this context
     *
     * @return the name of this context
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Only the last component. getNameInNamespace builds the full name from the chain of
        // these.
        return m_name;
    }


    /**
     * Only logs the close; nothing is released
     *
     * @see javax.naming.Context#close()
     */
    public void close() throws NamingException {
        s_logger.flowMessage("Close " + this);
    }


    /**
     * Creates a subcontext under the current context with the given name.
     *
     * @param name Name of the context
     * @return The child Object
     * @throws OperationNotSupportedException file is open read-only
     * @throws InvalidNameException           Name is empty
     * @throws NamingException                Failed to create subcontext
     */
    public Context createSubcontext(String name) throws NamingException {
        return createSubcontext(new CompositeName(name));
    }


    /**
     * Creates a subcontext under the current context with the given name.
     *
     * @param name Name of the context
     * @return The child Object
     * @throws OperationNotSupportedException file is open read-only
     * @throws InvalidNameException           Name is empty
     * @throws NamingException                Failed to create subcontext
     */
    public Context createSubcontext(Name name) throws NamingException {
        synchronized (s_lock) {
            if (m_readOnly) {
                s_logger.message(ERROR_READ_ONLY);
                throw new OperationNotSupportedException(ERROR_READ_ONLY);
            }
            if (name.isEmpty()) {
                s_logger.errorMessage(ERROR_NAME_EMPTY);
                throw new InvalidNameException(ERROR_NAME_EMPTY);
            }

            // A name with several components is walked one level at a time. The head becomes a
            // transient child context and the rest is passed down to it. The intermediate context
            // is neither checked nor written; it only carries the path.
            Name components = getMyComponents(name);
            String head = components.get(0); // extract head
            if (components.size() > 1) { // subcontext
                XmlCtx next = new XmlCtx(this, head);
                return next.createSubcontext(components.getSuffix(1)); // tail
            } else {
                // Add the subcontext as FileNode
                s_logger.message("Create new subcontext, name: " + head);
                // A subcontext is a node with XmlCtx's class name and no data, which is how lookup
                // tells it apart from a bound object.
                m_file.appendChild(this, head, null, getClass());
                return new XmlCtx(this, head);
            }
        }
    }


    /**
     * Destroys the named context using the current context
     *
     * @param name Name of the context
     * @throws OperationNotSupportedException File is open read-only
     * @throws NamingException                Failed to destroy subcontext
     */
    public void destroySubcontext(String name) throws NamingException {
        destroySubcontext(new CompositeName(name));
    }


    /**
     * Destroys the named context using the current context
     *
     * @param name Name of the context
     * @throws OperationNotSupportedException File is open read-only
     * @throws NamingException                Failed to destroy subcontext
     */
    public void destroySubcontext(Name name) throws NamingException {
        // No lock is taken here because unbind takes it. Removing the node also removes everything
        // bound below it.
        if (m_readOnly) {
            throw new OperationNotSupportedException(ERROR_READ_ONLY);
        }
        if (name.isEmpty()) {
            throw new InvalidNameException(ERROR_NAME_EMPTY);
        }

        unbind(name);
    }


    /**
     * Lists the names bound in the named context
     *
     * @param context Name of the context
     * @return An enumeration of name-class pairs as stored in the
     *         <code>XmlFile</code>
     * @throws NamingException     Failed to list the context
     * @throws NotContextException Named object is not a context
     */
    public NamingEnumeration list(String context) throws NamingException {
        return list(new CompositeName(context));
    }


    /**
     * Lists the names bound in the named context
     *
     * @param context Name of the context
     * @return An enumeration of name-class pairs as stored in the
     *         <code>XmlFile</code>
     * @throws NamingException     Failed to list the context
     * @throws NotContextException Named object is not a context
     */
    public NamingEnumeration list(Name context) throws NamingException {
        synchronized (s_lock) {
            // An empty name lists this context's own element children.
            if (context.isEmpty()) {
                Vector v = m_file.list(this);
                return new XmlNameEnumerator(v);
            } else {
                Object target = lookup(context);
                if (target instanceof Context) {
                    // The empty name makes the target list its own children.
                    return ((Context) target).list("");
                } else {
                    throw new NotContextException(context + " cannot be listed");
                }
            }
        }
    }


    /**
     * This method is not supported
     */
    public NamingEnumeration listBindings(String context) throws NamingException {
        return listBindings(new CompositeName(context));
    }


    /**
     * This method is not supported
     */
    public NamingEnumeration listBindings(Name context) throws NamingException {
        s_logger.errorMessage(ERROR_LISTBINDINGS);
        throw new OperationNotSupportedException(ERROR_LISTBINDINGS);
    }


    /**
     * Retrieves the named object under the current context
     *
     * @param name Name of the object relative to the current context
     * @return The requested object.
     * @throws NameNotFoundException If specified name is not found
     * @throws NamingException       Failed to lookup object
     */
    public Object lookup(String name) throws NamingException {
        return lookup(new CompositeName(name));
    }


    /**
     * Retrieves the named object under the current context
     *
     * @param name Name of the object
     * @return The requested object.
     * @throws NameNotFoundException If specified name is not found
     * @throws NamingException       Failed to lookup object
     */
    public Object lookup(Name name) throws NamingException {
        synchronized (s_lock) {
            // An empty name returns this same instance, not a new context.
            if (name.isEmpty()) {
                return this;
            }

            Name components = getMyComponents(name);
            String head = components.get(0);
            if (components.size() > 1) { // subcontext
                XmlCtx next = new XmlCtx(this, head);
                return next.lookup(components.getSuffix(1));
            } else {
                // Lookup at the fileNode node
                Object node = m_file.lookup(this, head);
                if (node != null) {
                    return node;
                } else {
                    // Builds a fresh context object for the subcontext, so repeated lookups never
                    // return the same instance.
                    return new XmlCtx(this, head);
                }
            }
        }
    }


    /**
     * Same as lookup; links are not handled separately.
     */
    public Object lookupLink(String name) throws NamingException {
        return lookupLink(new CompositeName(name));
    }


    /**
     * Same as lookup; links are not handled separately.
     */
    public Object lookupLink(Name name) throws NamingException {
        return lookup(name);
    }


    /**
     * Binds a node in the config-file with the given object under the current
     * context
     *
     * @param name     Name of the node
     * @param toBeBind Object to be bound
     * @throws OperationNotSupportedException
     * @throws NamingException
     */
    public void bind(String name, Object toBeBind) throws NamingException {
        bind(new CompositeName(name), toBeBind);
    }


    /**
     * Binds a node in the config-file with the given object under the current
     * context
     *
     * @param name     Name of the node
     * @param toBeBind Object to be bound
     * @throws OperationNotSupportedException
     * @throws NamingException
     */
    public void bind(Name name, Object toBeBind) throws NamingException {
        synchronized (s_lock) {
            if (m_readOnly) { // in case the file has been opened readonly
                s_logger.message(ERROR_READ_ONLY);
                throw new OperationNotSupportedException(ERROR_READ_ONLY);
            }
            if (name.isEmpty()) {
                s_logger.errorMessage(ERROR_NAME_EMPTY);
                throw new InvalidNameException(ERROR_NAME_EMPTY);
            }

            Name components = getMyComponents(name);
            String head = components.get(0);
            if (components.size() > 1) { // subcontext
                XmlCtx next = new XmlCtx(this, head);
                next.bind(components.getSuffix(1), toBeBind);
            } else {
                s_logger.message("Bind object, name: " + head);

                // toBeBind must not be null. Its runtime class name is stored beside the
                // serialized data, and a name already present raises NameAlreadyBoundException.
                m_file.appendChild(this, head, toBeBind, toBeBind.getClass());
            }
        }
    }


    /**
     * Binds a node to the current context: If the context already contains
     * the named object, then it is replaced (unbound, then bound again).
     *
     * @param name     Name of the node to be rebind
     * @param toBeBind Object to be bound
     * @throws OperationNotSupportedException File is open read-only
     * @throws NamingException                Failed to rebind the node
     */
    public void rebind(String name, Object toBeBind) throws NamingException {
        rebind(new CompositeName(name), toBeBind);
    }


    /**
     * Binds a node to the current context: If the context already contains
     * the named object, then it is replaced (unbound, then bound again).
     *
     * @param name     Name of the node to be rebind
     * @param toBeBind Object to be bound
     * @throws OperationNotSupportedException File is open read-only
     * @throws NamingException                Failed to rebind the node
     */
    public void rebind(Name name, Object toBeBind) throws NamingException {
        synchronized (s_lock) {
            // s_lock is a reentrant Java monitor, so the nested synchronized blocks in unbind and
            // bind do not deadlock. No other thread sees the name missing between the two steps.
            unbind(name);   // ...here same locking
            bind(name, toBeBind);
        }
    }


    /**
     * Unbinds the named object under the current context
     *
     * @param name Name of the object
     * @throws NamingException                If failed to unbind
     * @throws OperationNotSupportedException File is open read-only
     */
    public void unbind(String name) throws NamingException {
        unbind(new CompositeName(name));
    }


    /**
     * Unbinds the named object under the current context
     *
     * @param name Name of the object
     * @throws NamingException                If failed to unbind
     * @throws OperationNotSupportedException File is open read-only
     */
    public void unbind(Name name) throws NamingException {
        synchronized (s_lock) {
            if (m_readOnly) {
                throw new OperationNotSupportedException(ERROR_READ_ONLY);
            }
            if (name.isEmpty()) {
                throw new InvalidNameException(ERROR_NAME_EMPTY);
            }

            Name components = getMyComponents(name);
            String head = components.get(0);
            if (components.size() > 1) { // subcontext
                XmlCtx next = new XmlCtx(this, head);
                next.unbind(components.getSuffix(1));
            } else {
                // The whole node is removed, including any subcontexts and bindings below it, and
                // the file is saved.
                s_logger.message("Unbind object, name: " + head);
                // Remove the object from the parent
                m_file.removeChild(this, head);
            }
        }
    }


    /**
     * This method is not supported
     */
    public void rename(String oldName, String newName) throws NamingException {
        rename(new CompositeName(oldName), new CompositeName(newName));
    }


    /**
     * This method is not supported
     */
    public void rename(Name oldName, Name newName) throws NamingException {
        s_logger.errorMessage("rename not supported");
        throw new OperationNotSupportedException(ERROR_RENAME);
    }


    /**
     * Retrieves the environment of the current context
     *
     * @return The environment of the current context
     * @throws NamingException
     */
    public Hashtable getEnvironment() throws NamingException {
        // Always returns a copy, so changing the returned table does not change this context.
        if (m_envProps == null) {
            return new Hashtable(3, 0.75f);
        } else {
            return (Hashtable) m_envProps.clone();
        }
    }


    /**
     * Adds a property to the environment of the current context
     *
     * @param propName Name of the property
     * @param propVal  Value of the property
     * @throws NamingException
     */
    public Object addToEnvironment(String propName, Object propVal)
            throws NamingException {
        // A null value removes the property and returns its previous value.
        if (propVal == null) { // assume remove if null
            return removeFromEnvironment(propName);
        } else {
            if (m_envProps == null) {
                m_envProps = new Hashtable(5, 0.75f);
            }
            return m_envProps.put(propName, propVal);
        }
    }


    /**
     * Removes a property from the environment of the current context
     *
     * @param propName Name of the property
     * @throws NamingException
     */
    public Object removeFromEnvironment(String propName)
            throws NamingException {
        if (m_envProps == null) {
            return null;
        } else {
            return m_envProps.remove(propName);
        }
    }


    /**
     * Returns the fully qualified name of this context
     *
     * @return The fully qualified name of this context
     * @throws NamingException
     */
    public String getNameInNamespace() throws NamingException {
        // The root contributes no component. Each level below adds its own name after its parent's
        // full name, so a context two levels below root yields two components.
        Name name = s_nameParser.parse("");
        if (m_parent != null) {
            name.addAll(s_nameParser.parse(m_parent.getNameInNamespace()));
            name.add(toString());
        }
        return name.toString();
    }


    public NameParser getNameParser(String name) throws NamingException {
        return getNameParser(new CompositeName(name));
    }


    public NameParser getNameParser(Name name) throws NamingException {
        // The lookup makes unknown names fail. A context it returns is closed at once, and close
        // only logs. The same parser is returned for every name.
        Object target = lookup(name);
        if (target instanceof Context) {
            ((Context) target).close();
        }
        return s_nameParser;
    }


    public String composeName(String name, String prefix)
            throws NamingException {
        return composeName(new CompositeName(name),
                new CompositeName(prefix)).toString();
    }


    public Name composeName(Name name, Name prefix) throws NamingException {
        // Cloned so the caller's prefix is left unchanged. The result is prefix followed by name.
        Name result = (Name) prefix.clone();
        result.addAll(name);
        return result;
    }


    /**
     * A composite name may carry only one component, the one for this namespace. XmlNameParser
     * splits it into the levels of the tree. Any other Name is taken as already split. Callers
     * reject an empty name first, so get(0) always has an element.
     */
    private Name getMyComponents(Name name) throws NamingException {
        if (name instanceof CompositeName) {
            if (name.size() > 1) {
                throw new InvalidNameException(name.toString()
                        + " has more components than namespace can handle");
            }
            return s_nameParser.parse(name.get(0));
        } else {
            return name;
        }
    }


    /**
     * A non-static inner class over a Vector snapshot from XmlFile.list, so changes to the file
     * after the call do not show up. close releases nothing.
     */
    class XmlNameEnumerator implements NamingEnumeration {
        private Enumeration m_enumeration;


        public XmlNameEnumerator(Vector data) {
            m_enumeration = data.elements();
        }


        public void close() throws NamingException {
        }


        public boolean hasMore() throws NamingException {
            return hasMoreElements();
        }


        public boolean hasMoreElements() {
            return m_enumeration.hasMoreElements();
        }


        public Object next() throws NamingException {
            return nextElement();
        }


        public Object nextElement() {
            return m_enumeration.nextElement();
        }
    }
}
