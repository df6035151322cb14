package com.valmeren.exception;

/**
 * Several failures reported as one, for example one per connection point that could not be
 * opened. The message lists the message of every grouped exception, one per line.
 */
public class ExceptionGroup extends BusException {

	private Throwable[] exceptions;

	/**
	 * Same as a group with no own message: only the grouped messages make up getMessage().
	 */
	public ExceptionGroup(Throwable[] exceptions) {
		this(null, exceptions);
	}

	public ExceptionGroup(String message, Throwable[] exceptions) {
		super(message);
		// A null array is taken as an empty one, so getMessage() never has to check it.
		this.exceptions = (exceptions == null) ? new Throwable[0] : exceptions;
	}

	/**
	 * The own message (if any) followed by one line per grouped exception.
	 */
	public String getMessage() {
		// Example: own message "open failed" and grouped IOException("a") and null give "open
		// failed\na\nnull".
		StringBuffer buffer = new StringBuffer();
		String message = super.getMessage();
		// An empty own message adds no line, so the first grouped message then starts the text.
		if (message != null)
			buffer.append(message);
		for (int i = 0; i < exceptions.length; i++) {
			// The newline goes only between texts, never before the first one.
			if (buffer.length() > 0)
				buffer.append('\n');
			Throwable t = exceptions[i];
			String text = (t == null) ? null : t.getMessage();
			// A null entry appends "null". An exception without a message falls back to
			// toString(), which at least names its class.
			buffer.append((text != null || t == null) ? text : t.toString());
		}
		// With no own message and no exceptions the result is "", not null.
		return buffer.toString();
	}

}
