/*
 * Declares a node whose content is a string, with its length and offset-based operations to read a
 * substring, append, insert, delete and replace text. Every method except getLength declares
 * DOMException, so implementations can signal failure through it.
 */
package com.garrarix.b3.dom;

public interface CharacterData extends Node 
{
    public String getData()
                           throws DOMException;
    public void setData(String data)
                        throws DOMException;
    public int getLength();
    public String substringData(int offset, int count)
                                throws DOMException;
    public void appendData(String arg)
                           throws DOMException;
    public void insertData(int offset, String arg)
                           throws DOMException;
    public void deleteData(int offset, int count)
                           throws DOMException;
    public void replaceData(int offset, int count, String arg)
                            throws DOMException;
}
