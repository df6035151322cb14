package com.garrarix.owimpl.fw.ccf;

import com.garrarix.owimpl.fw.ccf.impl.ConfigurationData;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.ldap.LdapName;

/**
 * Wraps a JNDI context of the configuration store (the XML file or an LDAP directory).
 * Names are LDAP-style relative names, for example <code>cn=configurations</code> or
 * <code>cn=app,cn=user,cn=machine</code>.
 */
public class CCFContext
{
    /**
     * The wrapped context
     */
    private Context m_context;

    public CCFContext(Context context)
    {
        m_context = context;
    }

    /**
     * Looks up a node (a sub context) of this context.
     *
     * @param name The relative name of the node
     * @return The node
     * @exception NameNotFoundException When the node does not exist
     * @exception NamingException When the object found is not a node or a directory error occurred
     */
    public CCFContext lookupNode(String name) throws NamingException
    {
        Object object = m_context.lookup(name);
        // A name bound to null is reported as missing.
        if (object == null)
        {
            throw new NameNotFoundException(name + " not found");
        }
        // Data bound under the name gives NotContextException, so callers can tell a data entry
        // from a node.
        if (!(object instanceof Context))
        {
            throw new NotContextException(name + " is not a node");
        }
        return new CCFContext((Context)object);
    }

    /**
     * Looks up the configuration data bound to a name of this context.
     *
     * @param name The relative name of the data
     * @return The configuration data
     * @exception NameNotFoundException When the name does not exist
     * @exception NamingException When the object found is no configuration data or a directory error occurred
     */
    public ConfigurationData lookupData(String name) throws NamingException
    {
        Object object = m_context.lookup(name);
        // A node found under the name is closed before the error below, so it is not left open.
        if (object instanceof Context)
        {
            ((Context)object).close();
        }
        // Null is not ConfigurationData either, so a name bound to null also ends here.
        if (!(object instanceof ConfigurationData))
        {
            throw new NamingException(name + " holds no configuration data");
        }
        return (ConfigurationData)object;
    }

    /**
     * Creates a node under this context. On an LDAP directory the entry gets the
     * object classes top and javaContainer and its cn attribute.
     *
     * @param name The relative name of the new node
     * @return The new node
     * @exception NamingException When the node cannot be created
     */
    public CCFContext createSubcontext(String name) throws NamingException
    {
        // Only a directory context takes attributes; a plain context, such as the XML store, just
        // creates the node.
        if (m_context instanceof DirContext)
        {
            // LdapName numbers its RDNs from right to left, so for "cn=app,cn=user" the index
            // size-1 is "cn=app" and the cn value is "app".
            LdapName ldapName = new LdapName(name);
            // true makes attribute IDs case-insensitive, as LDAP attribute names are.
            BasicAttributes attributes = new BasicAttributes(true);
            BasicAttribute objectClass = new BasicAttribute("objectClass");
            objectClass.add("top");
            objectClass.add("javaContainer");
            attributes.put(objectClass);
            attributes.put("cn", ldapName.getRdn(ldapName.size() - 1).getValue().toString());
            return new CCFContext(((DirContext)m_context).createSubcontext(name, attributes));
        }
        return new CCFContext(m_context.createSubcontext(name));
    }

    public void bind(String name, Object object) throws NamingException
    {
        m_context.bind(name, object);
    }

    public void rebind(String name, Object object) throws NamingException
    {
        m_context.rebind(name, object);
    }

    public void unbind(String name) throws NamingException
    {
        m_context.unbind(name);
    }

    /**
     * Lists the names bound under the named node.
     *
     * @param name The relative name of the node, "" for this context
     * @return An enumeration of <code>NameClassPair</code>
     */
    public NamingEnumeration list(String name) throws NamingException
    {
        return m_context.list(name);
    }

    public void close() throws NamingException
    {
        m_context.close();
    }

    public String toString()
    {
        return m_context.toString();
    }
}
