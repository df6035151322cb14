/*
 * Business element forming a query's layout tree. Each node can carry a relation of aggregation or
 * association, alias and reference flags, and a constructor id. Child layouts are created by
 * relation and appended under a parent, which getParentLayout returns.
 */
package com.valmeren.co;

public interface Layout
		extends BusinessElement 
{

	public static final String TYPE_ATTRIBUTE = "type";
	public static final String RELATION_ATTRIBUTE = "relation";
	public static final String HREF_ATTRIBUTE = "href";
	

	public static final String ALIAS = "alias";	
	public static final String CONSTRUCTOR = "constructor";
	public static final String AGGREGATION 	= "aggregation";
	public static final String ASSOCIATION	= "association";
	

	
	
	void setAlias(boolean value);
	boolean getAlias();
	


	public void setReference(boolean value);


	public boolean getReference();
	

	public void setConstructor(String value);
	
	
	public String getConstructor();
	
	
	public Layout createLayout(String relation);
	
	
	public Layout appendLayout(Layout node);
	

	public Layout getParentLayout();
	

	
	public String getNameFromConstructorId(String constructorId);

}
