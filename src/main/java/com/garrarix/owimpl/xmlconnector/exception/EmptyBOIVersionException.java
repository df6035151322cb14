/*
 * Exception with a fixed message, reported by ExceptionHandler as XMLC_2002.
 */
package com.garrarix.owimpl.xmlconnector.exception;

public class EmptyBOIVersionException extends Exception 
{
    public EmptyBOIVersionException() 
    {
        super("BOIVersion Cannot be Empty");
    }
}
