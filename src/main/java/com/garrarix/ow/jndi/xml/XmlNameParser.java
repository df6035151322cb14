package com.garrarix.ow.jndi.xml;

import java.util.Properties;

import javax.naming.CompoundName;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;

/**
 * <code>XmlNameParser</code> parses LDAP-style names such as
 * <code>cn=app,cn=user,cn=machine</code>: components are separated by commas
 * and the rightmost component is the topmost node.
 */
public class XmlNameParser implements NameParser {

    private static final Properties s_syntax = new Properties();

    static {
        // With right_to_left, the rightmost component is index 0 of the Name:
        // "cn=app,cn=user,cn=machine" gives get(0) "cn=machine".
        s_syntax.put("jndi.syntax.direction", "right_to_left");
        s_syntax.put("jndi.syntax.separator", ",");
        // A backslash lets a comma appear inside one component.
        s_syntax.put("jndi.syntax.escape", "\\");
    }

    public Name parse(String name) throws NamingException {
        return new CompoundName(name, s_syntax);
    }
}
