/*
 * Wraps an identifier string in a value object: createGuid() takes a fresh string from the shared
 * static factory, while createGuid(String) wraps a given one. Equality and hashing both use only
 * that string.
 */
package com.valmeren.services.guid;

import com.valmeren.services.guid.standard.NearEnoughGuidFactory;

/**
 * A Globally Unique Identifier whose string is created by a GuidFactory.
 * 
 */
public class Guid {
	private static GuidFactory factory;
		
	static {
		factory = new NearEnoughGuidFactory() ;
	}
		
	private String guid;
	private int hash;
	
	public static Guid createGuid() {
		return new Guid(Guid.factory.createGuidString());
	}
	
	public static Guid createGuid(String guidString) {
		return new Guid(guidString);
	}
	
	private Guid(String guid) {
		this.guid = guid;
		// The hash is computed once here; a null string throws at this call, so createGuid(null)
		// fails.
		this.hash = guid.hashCode();
	}
	
	public String toString() {
		return guid;
	}
	
	public int hashCode() {
		return hash;
	}
	
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if ( (o instanceof Guid ) == false ) { 
			return false;
		}
		Guid q = (Guid)o;
		return guid.equals(q.guid);
	}
}
