package com.calravio.bdetest.typesafe1;

public class DataTypesManager extends com.calravio.bdeimpl.java.BdeManager
{

	/**
	 * Empty constructor so that clients can instantiate...
	 */
	public DataTypesManager() 
		throws com.calravio.bde.BdeException
	{}

	public void myMethod(DataTypes dt) throws com.calravio.bde.BdeException {
	    // This invokes the operation named "myMethod" through the base class's by-name dispatch,
	    // passing dt.
	    super.specific(dt, "myMethod");
	}
	
	public DataTypes Show() throws com.calravio.bde.BdeException {
	    // A fresh DataTypes is passed because the entity has no key attributes to fill in.
	    return (DataTypes) super.show(new DataTypes());
	}
	
	/**
	 * Creates an empty entity instance handled by this manager.
	 */
	protected com.calravio.bdeimpl.java.BusinessDataEntity _createBde()
	{
		return new DataTypes();
	}

	/**
	 * Factory method....
	 */
	protected com.calravio.bdeimpl.java.BdeIterator _createIterator()
	{
		return new DataTypesIterator();
	}
	
	/**
	 * The manager name....
	 */
	protected String _getBdeName()
	{
		// This name must match s_metaData[0][0] in DataTypes.
		return "DataTypes";
	}
	
	
	/* ================================== */
	/* = PRIMARY KEY ATTRIBUTE SUPPORT = */
	/* ================================== */

	private static String _primaryKeys = null;
	protected String _getPrimaryKeys()
	{
		// The key list is computed once and cached in a static field. DataTypes yields "" here,
		// which is non-null, so the cache still takes effect.
		if (_primaryKeys == null)
		{
			_primaryKeys = DataTypes._getPrimaryKeys("");
		}
		return _primaryKeys;
	}
}
