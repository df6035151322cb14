package com.valmeren.exception;

/**
 * The NestedBusException allows us to build a linked chain of exeptions
 * or adding more context to an existing exception by enclosing it in
 * an outer exeption.
 *
 */
public class NestedBusException extends BusException{

	Throwable nestedException;
    
    /**
     * Constructs a NestedBusException withno message and a no nested exception.
     */
    public NestedBusException() {
		super();
    }
    
    /**
     * Constructs a NestedBusException with a message and no nested exception.
     */    
    public NestedBusException(String msg) {
		super(msg);	
    }

    /**
     * Constructs a NestedBusException with a nested exception; the message is the
     * string form of the nested exception.
     */            
    public NestedBusException(Throwable exception) {
		// String concatenation gives "null" for a null exception instead of throwing; otherwise it
		// gives the exception's toString().
		super(exception + "");
		nestedException = exception;
    }
    
    /**
     * Constructs a NestedBusException with a message and a nested exception.
     */            
    public NestedBusException(Throwable exception, String message) {
		super(message);	
	nestedException = exception;
    }
    
    /**
     * Get the exception message.
     * @return the message followed by the nested exception message, or by "null" if none present
     */
    public String getMessage() {
        // The nested part is always appended. A nested exception whose own message is null also
        // yields "Nested exception is null", so the text cannot tell the two cases apart.
        if (nestedException != null) {
            return super.getMessage() +
                "\nNested exception is " + nestedException.getMessage();
            } else {
            return super.getMessage() + "\nNested exception is null";
            }
    }

    /**
     * Return a nested exception.
     * @return the nested exception or null if none present
     */    
    public Throwable getNestedException() {
        return nestedException;
    } 
}
