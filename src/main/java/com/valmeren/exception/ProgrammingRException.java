package com.valmeren.exception;

/**
 * Unchecked exception for programming errors: a caller broke the contract of a method, which no
 * caller is expected to recover from.
 */
public class ProgrammingRException extends RuntimeException {

	/**
	 * Unchecked, so methods need not declare it.
	 */
	public ProgrammingRException(String message) {
		super(message);
	}

}
