package com.garrarix.b3.boi1;

import com.garrarix.b3impl.ExceptionStore;

/**
 * A BoiProgrammingRException is thrown when this exception is thrown
 * it is because of a programming error within the backend
 * or use of the backend.
 * A runtime exception is thrown because a programming error can only
 * be solved by solving the programming error.
 */
public class BoiProgrammingRException extends RuntimeException {

	/**
     * Constructs a <code>BoiProgrammingRException</code> with no
     * detail message.
     */
    public BoiProgrammingRException() {
        // Every instance is registered with the exception store on construction.
        super();
        ExceptionStore.newThrowable(this);
    }

    /**
     * Constructs a <code>BoiProgrammingRException</code> with the
     * specified detail message.
     *
     * @param   s   the detail message.
     */
    public BoiProgrammingRException(String s) {
        super(s);
        ExceptionStore.newThrowable(this);
    }

}
