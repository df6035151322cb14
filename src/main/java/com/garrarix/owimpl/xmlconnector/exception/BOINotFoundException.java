/*
 * Exception with a fixed message; ExceptionHandler replaces that text and reports XMLC_1501.
 */
package com.garrarix.owimpl.xmlconnector.exception;

public class BOINotFoundException extends Exception {
    public BOINotFoundException() {
        super("Business Object not found in defined Repositories");
    }
}
