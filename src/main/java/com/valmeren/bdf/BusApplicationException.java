package com.valmeren.bdf;

import com.garrarix.b3.dom.Node;
import com.valmeren.exception.BusException;
import com.valmeren.xml.util.NiceDOMWriter;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Application-level failure from the backend. It carries a list of DOM error nodes in addition to
 * the message.
 */
public class BusApplicationException
        extends BusException
{
    /**
     * The list errors is a vector containing DOM nodes
     */
    private Vector errors = new Vector();

    /**
     * Constructs a new application exception with no message
     */
    public BusApplicationException()
    {
    }

    /**
     * Constructs a new application exception with the given message
     * @param s the exception message
     */
    public BusApplicationException(String s)
    {
        super(s);
    }

    /**
     * Returns the errors associated with this exception.
     */
    public Enumeration getErrors()
    {
        // A null list passed to setErrors makes this throw NullPointerException, although toString
        // tolerates it.
        return errors.elements();
    }

    /**
     * Sets the list of errors associated with this exception.
     * @param errors a vector containing DOM nodes
     */
    public void setErrors(Vector errors)
    {
        // The vector is stored as given, not copied. Every element must be a Node, or toString
        // fails with ClassCastException.
        this.errors = errors;
    }

    /**
     * Gets a <CODE>String</CODE> containing the exception message followed by the errors.
     * @return a <CODE>String</CODE> containing the exception message and the errors.
     */
    public String toString()
    {
        // Without a message, the result holds only the errors, each written on its own line after
        // a newline.
        String message = getMessage();
        StringBuffer sb = null;
        if (message != null)
            sb = new StringBuffer(message);
        else
            sb = new StringBuffer();

        if (errors != null)
        {
            int s = errors.size();
            for (int i = 0; i < s; i++)
            {
                Node e = (Node) errors.elementAt(i);
                sb.append("\n" + new NiceDOMWriter(e).toString());
            }
        }
        return sb.toString();
    }
}
