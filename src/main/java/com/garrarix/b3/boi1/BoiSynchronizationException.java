package com.garrarix.b3.boi1;

import com.valmeren.bdf.BusSynchronizationException;

/**
 * The backend Baan IV can return errors when the business object manager
 * is synchronized, these errors are stored in an instance of this class.
 * <br>
 * The constructor should only be used by the implementation itself but the 
 * methods in this class can be used by any sensible user.
 */
public class BoiSynchronizationException extends BoiException {

	/**
	 * Descriptors come from the synchronization errors, which may mix BusError and
	 * SynchronizationError entries.
	 */
	BoiSynchronizationException(BusSynchronizationException e) {
		super(e, createDescriptors(e.getErrors()));
	}
	
}
