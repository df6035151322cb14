/*
 * Adds a control scope constant and text forms of a parameter's scope and type.
 */
package com.garrarix.b3impl.client;

public interface IParameter extends com.garrarix.b3.server.IParameter {

   static public final int SCOPE_CONTROL 		= 0x0004;

	public String getScopeStr();

	public String getTypeStr();

}
