package com.garrarix.baanvm;

/**
 * Interface specification between the connector and the Baan VM.
 * <br>
 * The Baan VM specific function needs to be implemented in the 
 * Baan VM.
 */

public interface IBucket
	{
	public String getHeader();
	/**
	 * Returns the body as bytes, whichever setBucket overload supplied it.
	 */
	public byte [] getBucket();
	public void setHeader(String header);
	public void setBucket(String body);
	public void setBucket(byte [] body);

	public String toString();
	}
