/*
 * Typed manager for Streets_1 that wraps the generic BdeManager operations, so callers pass and
 * receive Streets_1 objects and iterators. Key-only requests such as Delete(long) and Show(long)
 * build a Streets_1 holding just streetCode. Named operations go through specific. Control
 * attributes sit in numbered slots that follow the argument order in the string from _getBdeName.
 * _createBde, _createIterator and _getPrimaryKeys supply the entity, the iterator and the cached
 * key list that the base class works with.
 */
package com.calravio.bdetest.typesafe1;

public class Streets_1Manager extends com.calravio.bdeimpl.java.BdeManager
{

	/**
	 * Empty constructor so that clients can instantiate...
	 */
	public Streets_1Manager() 
		throws com.calravio.bde.BdeException
	{}

	/**
	 * Typesafe parameter wrapper...
	 */
	public void Create(Streets_1 bde)
				throws com.calravio.bde.BdeException
	{
		super.create(bde);
	}

	/**
	 * Typesafe parameter wrapper...
	 */
	public void Change(Streets_1 bde)
				throws com.calravio.bde.BdeException
	{
		super.change(bde);
	}

	/**
	 * Typesafe parameter wrapper...
	 */
	public void Delete(Streets_1 bde)
				throws com.calravio.bde.BdeException
	{
		super.delete(bde);
	}

	/**
	 * Typesafe parameter wrapper...
	 */
	public void Delete(long streetCode)
				throws com.calravio.bde.BdeException
	{
		// Only the key is set on the Streets_1 passed to delete, so the street is named by
		// streetCode alone.
		super.delete(new Streets_1(streetCode));
	}

	/**
	 * Typesafe return wrapper; -1 lists without a scope limit....
	 */
	public Streets_1Iterator List()
				throws com.calravio.bde.BdeException
	{
		return (Streets_1Iterator) super.list(-1);
	}

	/**
	 * Typesafe return wrapper....
	 */
	public Streets_1Iterator List(int scope)
				throws com.calravio.bde.BdeException
	{
		// The scope value is passed unchanged; the cast relies on the base list building its
		// iterator through _createIterator.
		return (Streets_1Iterator) super.list(scope);
	}

	/**
	 * Typesafe parameter wrapper...
	 */
	public Streets_1 Show(long streetCode)
				throws com.calravio.bde.BdeException
	{
		// Builds a key-only Streets_1 for the lookup; the result is cast back from the base type.
		return (Streets_1) super.show(new Streets_1(streetCode));
	}

	/**
	 * Specific methods, invoked by name
	 */
	public void SubscribeEvent(com.calravio.bde.IPublishControl bde)
		throws com.calravio.bde.BdeException
	{
		// The argument must also be a BusinessDataEntity, or the cast throws ClassCastException
		// before specific runs.
		super.specific((com.calravio.bdeimpl.java.BusinessDataEntity) bde,"SubscribeEvent");
	}
	
	public void UnSubscribeEvent(com.calravio.bde.IPublishControl bde)
		throws com.calravio.bde.BdeException
	{
		super.specific((com.calravio.bdeimpl.java.BusinessDataEntity) bde,"UnSubscribeEvent");
	}

	/**
	 * This method and those that follow pass the entity with a fixed operation name, so editing a
	 * string changes which operation is requested.
	 */
	public void SupportsProcessingScope(Streets_1 bde)
		throws com.calravio.bde.BdeException
	{
		super.specific(bde,"SupportsProcessingScope");
	}

	public void SupportsReferentialIntegrity(Streets_1 bde)
		throws com.calravio.bde.BdeException
	{
		super.specific(bde,"SupportsReferentialIntegrity");
	}

	public void CreateRef(Streets_1 bde)
		throws com.calravio.bde.BdeException
	{
		super.specific(bde,"CreateRef");
	}

	public void DeleteRef(Streets_1 bde)
		throws com.calravio.bde.BdeException
	{
		super.specific(bde,"DeleteRef");
	}

	/**
	 * Specific Control Attributes Methods
	 */
	public boolean hasListMyArg() {
		// Each control-attribute accessor below uses the slot matching the position of its
		// argument in the declaration order returned by _getBdeName.
		return super.hasSpecificControlAttribute(0);  
	}

	public void unsetListMyArg() {
		super.unsetSpecificControlAttribute(0);  
	}

	public void setListMyArg(double value) 
		throws com.calravio.bde.BdeException
	{
		// Slot 0 is the List segment's myArg and holds a double.
		super.setDoubleSpecificControlAttribute(0, value);  
	}

	public boolean hasShowMyMandatoryArgument() {
		return super.hasSpecificControlAttribute(1);  
	}

	public void unsetShowMyMandatoryArgument() {
		super.unsetSpecificControlAttribute(1);  
	}

	public void setShowMyMandatoryArgument(String value) 
		throws com.calravio.bde.BdeException
	{
		super.setStringSpecificControlAttribute(1, value);  
	}

	public boolean hasShowMyOptionalArgument() {
		return super.hasSpecificControlAttribute(2);  
	}

	public void unsetShowMyOptionalArgument() {
		super.unsetSpecificControlAttribute(2);  
	}

	public void setShowMyOptionalArgument(String value) 
		throws com.calravio.bde.BdeException
	{
		super.setStringSpecificControlAttribute(2, value);  
	}

	/**
	 * The only control attribute with a getter, and the only argument declared inout in
	 * _getBdeName.
	 */
	public String getShowMyOptionalArgument() 
		throws com.calravio.bde.BdeException
	{
		return super.getStringSpecificControlAttribute(2);  
	}

	/**
	 * Creates an empty entity instance handled by this manager.
	 */
	protected com.calravio.bdeimpl.java.BusinessDataEntity _createBde()
	{
		return new Streets_1();
	}

	/**
	 * Factory method....
	 */
	protected com.calravio.bdeimpl.java.BdeIterator _createIterator()
	{
		return new Streets_1Iterator();
	}
	
	/* ================================== */
	/* = MANAGER NAME ATTRIBUTE SUPPORT = */
	/* ================================== */

	protected String _getBdeName()
	{
		// Segments are separated by ":;:". The first segment is the entity name, and each later
		// one reads operation;argument;direction;flag. The flag is true for myArg and
		// myMandatoryArgument and false for myOptionalArgument.
		return "Streets_1" + ":;:List;myArg;in;true" + ":;:Show;myMandatoryArgument;in;true" + ":;:Show;myOptionalArgument;inout;false";
	}

	
	/* ================================== */
	/* = PRIMARY KEY ATTRIBUTE SUPPORT = */
	/* ================================== */

	private static String _primaryKeys = null;
	protected String _getPrimaryKeys()
	{
		// The key list is computed on the first call and kept in a static field for all managers;
		// if two threads race on that first call, both store the same string.
		if (_primaryKeys == null)
		{
			_primaryKeys = Streets_1._getPrimaryKeys("");
		}
		return _primaryKeys;
	}
}
