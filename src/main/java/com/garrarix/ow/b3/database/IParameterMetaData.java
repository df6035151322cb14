/*
 * Describes the parameters of a prepared statement, as returned by
 * IPreparedStatement.getParameterMetaData, with one int-indexed query per property.
 */
package com.garrarix.ow.b3.database;

public interface IParameterMetaData
{

	public int getParameterCount() throws DatabaseException;
	public int getParameterMode(  int param ) throws DatabaseException;
	public int getParameterType(  int param ) throws DatabaseException;
	public String getParameterTypeName(  int param ) throws DatabaseException;
	public int getPrecision(  int param ) throws DatabaseException;
	public int getScale(  int param ) throws DatabaseException;
	/**
	 * Returns an int code, unlike isSigned, so callers compare it against codes rather than test
	 * it as a flag.
	 */
	public int isNullable(  int param ) throws DatabaseException;
	public boolean isSigned(  int param ) throws DatabaseException;

}
