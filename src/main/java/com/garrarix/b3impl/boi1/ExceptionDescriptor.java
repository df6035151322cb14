package com.garrarix.b3impl.boi1;

import com.garrarix.b3.boi1.IExceptionDescriptor;

/**
 * Default implementation for IExceptionDescriptor
 * 
 */
public class ExceptionDescriptor implements IExceptionDescriptor
{
    private final boolean m_isError;
    private final String [] m_message;

    /**
     * Constructor
     *
     * @param p_isError
     * @param p_message
     * @throws NullPointerException if p_message is null
     * @throws IllegalArgumentException if the length of p_message is 0
     */
    ExceptionDescriptor(boolean p_isError, String [] p_message)
                    throws NullPointerException, IllegalArgumentException
    {
        // A non-empty message is required because toStringBuffer reads element 0 unconditionally.
        if(p_message == null)
            throw new NullPointerException("p_message must not be null");

        if(p_message.length == 0)
            throw new IllegalArgumentException("p_message must have length > 0");

        m_isError = p_isError;
        // The caller's array is stored as given, so later changes by the caller show through.
        m_message = p_message;
    }

    /**
     * @return true if this describes an error
     * @see IExceptionDescriptor#isError
     */
    public boolean isError()
    {
        return m_isError;
    }

    /**
     * @return true if this describes a warning
     * @see IExceptionDescriptor#isWarning
     */
    public boolean isWarning()
    {
        return !m_isError;
    }

    /**
     * @return Returns the message
     * @see IExceptionDescriptor#getMessage
     */
    public String [] getMessage()
    {
        // copy message to prevent arbitrary modification of internal array
        String [] message = new String[m_message.length];
        System.arraycopy(m_message, 0, message, 0, m_message.length);
        return message;
    }

    /**
     * @return The concatenated string built from getMessage()
     */
    protected StringBuffer toStringBuffer()
    {
        StringBuffer buf;

        if (m_isError)
            buf = new StringBuffer("Error: ");
        else
            buf = new StringBuffer("Warning: ");

        // Output is "Error: " or "Warning: " then lines joined by newlines, e.g. {"a","b"} gives
        // "Error: a\nb".
        buf.append(m_message[0]);

        // concatenate components of message separated by '\n'
        for(int i = 1 ; i < m_message.length; i++)
        {
            buf.append("\n").append(m_message[i]);
        }

        return buf;
    }

    public String toString() {
        return toStringBuffer().toString();
    }

}
