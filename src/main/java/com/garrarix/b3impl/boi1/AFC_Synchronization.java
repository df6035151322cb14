/*
 * Subclass of the library Synchronization whose only member is a constructor that calls the
 * superclass.
 */
package com.garrarix.b3impl.boi1;

import com.valmeren.exception.BusException;

public class AFC_Synchronization extends com.valmeren.bdf.Synchronization {
	public AFC_Synchronization() throws BusException {
		super();
	}
}
