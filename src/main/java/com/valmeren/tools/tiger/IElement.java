/*
 * Code-generation backend driven by ElementParse for one element definition: initialize first,
 * then one group of calls per member, then validate, typeMethod, idMethod,
 * initializeRegistryMethod and instanceInitializer, and finally finish on success or abort on
 * failure. The per-member methods share one argument set: the mapped type, the Id name, the type
 * name, lastItem (Reference="True") and external (no ElementDef found).
 */
package com.valmeren.tools.tiger;

import java.util.Vector;

public interface IElement {

    void initialize() throws GeneratorException;

    void finish();

    /**
     * Called after initialize or member generation has thrown, so it can run after only part of
     * the generation has been done.
     */
    void abort()throws GeneratorException;

    /**
     * Receives the complete symbol table and can throw to stop generation before typeMethod is
     * called.
     */
    void validate(Vector symbolTable)throws GeneratorException;

    void idMethod();

    void typeMethod();

    /**
     * For repeating members, sizeMethod, elementAtMethod and getArrayMethod are always called; the
     * mutating methods follow only for members that are writable or collections.
     */
    void elementAtMethod(String javaDataType,
						 String elementName,
						 String typeName,
						 boolean lastItem,
						 boolean external
						 );

    void addElementMethod(String javaDataType,
						 String elementName,
						 String typeName,
						 boolean lastItem,
						 boolean external
						 );

    void setElementAtMethod(String javaDataType,
						 String elementName,
						 String typeName,
						 boolean lastItem,
						 boolean external
						 );

    void instanceInitializer(Vector symbolTable);

    void initializeRegistryMethod(Vector symbolTable);

    void attributeSetMethod(String javaDataType, String elementName, String typeName);

    void attributeGetMethod(String javaDataType, String elementName, String typeName);

    void attributeHasMethod(String javaDataType, String elementName, String typeName);

    void setMethod(String javaDataType,
						 String elementName,
						 String typeName,
						 boolean lastItem,
						 boolean external
						 );

	/**
	 * Takes only names, not a data type; it is called only for non-repeating members.
	 */
	void hasMethod(String elementName, String typeName);

    void getMethod(String javaDataType,
						 String elementName,
						 String typeName,
						 boolean lastItem,
						 boolean external
						 );

    void sizeMethod(String javaDataType,
						 String elementName,
						 String typeName,
						 boolean lastItem,
						 boolean external
						 );

    void removeElementMethod(String javaDataType,
						 String elementName,
						 String typeName,
						 boolean lastItem,
						 boolean external
						 );

    void removeElementAtMethod(String javaDataType,
						 String elementName,
						 String typeName,
						 boolean lastItem,
						 boolean external
						 );

    void removeAllElementsMethod(String javaDataType,
						 String elementName,
						 String typeName,
						 boolean lastItem,
						 boolean external
						 );

    void insertElementAtMethod(String javaDataType,
						 String elementName,
						 String typeName,
						 boolean lastItem,
						 boolean external
						 );

    void getArrayMethod(String javaDataType,
						 String elementName,
						 String typeName,
						 boolean lastItem,
						 boolean external
						 );

    void setArrayMethod(String javaDataType,
						 String elementName,
						 String typeName,
						 boolean lastItem,
						 boolean external
						 );

}
