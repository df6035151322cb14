package com.valmeren.services.guid;

/**
 * Creates the strings of new Guids.
 */
public interface GuidFactory {

	/**
	 * @return a new string, different from every string this factory returned before
	 */
	String createGuidString();

}
