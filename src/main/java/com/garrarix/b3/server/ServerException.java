package com.garrarix.b3.server;

/**
* This class is the Exception thrown by the server.
*
*/
public class ServerException extends Exception {
    
    /** Creates a new ServerException object. */
    public ServerException() {
        // Has no message, so getMessage() returns null.
        super();
    }
    
    /**
     * Creates a new exception object with a message
     * @param msg a message for this exception
     */
    public ServerException(String msg) {
        super(msg);
    }
}
