package com.calravio.bde;

/**
 * The attributes to return from a BDE request.
 */
public interface IBdeSelection
{
	/**
	 * Adds one attribute to return; call it once for each attribute.
	 */
	public void addSelection(String selection);
}
