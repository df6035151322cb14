/*
 * Checks one element-definition DOM node and, when its Model is "Elements", drives a backend
 * loaded by reflection to emit accessor code for it. generate reads and validates Id, Type, Model
 * and ReadOnly, returns early for Model "Data", then loads the TigerDataType and TigerElement
 * classes from the frontend's backend package. classMembers walks the single Group (recursing
 * through group and attribute) and then the Attribute and AttributeDef siblings, adding to
 * symbolTable and calling per-member backend methods. The finished table then goes to the
 * backend's validate, registry and initializer calls. backend and backendTypeMapper are set in
 * generate before any private method uses them, and backend.initialize runs before member
 * generation.
 */
package com.valmeren.tools.tiger;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.valmeren.xml.util.DOMUtils;
import com.valmeren.xml.util.ElementEnumeration;

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

public class ElementParse extends ClassGen {

  private String typeName;     // @XR: original value of Type claus
  private String idName;       // @XR: original value of Id claus
  private String modelName;    // @XR: original value of Model claus
  /**
   * True only when the ReadOnly attribute is exactly "True"; an empty value or "False" gives
   * false.
   */
  private boolean readOnly;

  private IElement backend;        // @XR: the backend, dependent on current target

  private IDataType backendTypeMapper; // @XR: the interface for mapping Baan datatypes to backend datatypes

  /**
   * Receives one Symbol per named Element (kind 'e') and AttributeDef (kind 'a') in processing
   * order; the backend sees it only after every member has been added.
   */
  private Vector symbolTable = new Vector(); // @XR: symbol table of this DBS

/**
 *  Constructor
 */
  public ElementParse(Element curr, Tiger front) {
	// @XR: call ClassGen constructor
		super(curr, front);
  }
  /**
   * Checks run in a fixed order: Type, then reserved Id, then Model, then ReadOnly. So a reserved
   * Id fails even for a Data model, and the backend is created only after all checks pass.
   */
  public void generate() throws GeneratorException
  // @XR: parse the current item
{
		idName   = ClassGen.getIdName(sourceElement);
		typeName = ClassGen.getTypeName( sourceElement );
		modelName = ClassGen.getModelName( sourceElement );
		// The comparison is case sensitive: "true" gives false here and is then rejected by the
		// ReadOnly check below.
		readOnly  = getReadOnly( sourceElement ).equals( "True" );
		
		// @XR: check attributes
		ClassGen.checkAttributes(sourceElement, null);
		
		// @XR: check typeName
		if ("".equals(typeName)) {
			throw new GeneratorException( "Missing 'Type=' attribute in <ElementDef>");
		}
		
		// The reserved-word test runs on the Id value itself, for example Id="x" with Type="Order"
		// is checked as "x".
		if ( ReservedWords.isReservedWord( idName )) {
			throw new GeneratorException("\"" + idName + "\" is a reserved word in QCD/DCD, please specify another Id=\"....\" for Type=\"" + typeName +"\"");
		}
		
		// Model must match exactly; an empty value, "data" or "Element" all raise this error.
		if ("".equals(modelName)
				|| ("Data".equals(modelName) == false &&
					"Elements".equals(modelName) == false)) {
			throw new GeneratorException("Specify Model=\"Data\" or " +
										 "Model=\"Elements\" for " +
										 "<ElementDef Type=\"" +
										 typeName + "\">"
										 );
		} 

		// The raw value is read again so that anything other than "", "True" or "False" is
		// rejected, for example ReadOnly="Yes".
		String readonly = getReadOnly(sourceElement);		
		if (!"".equals(readonly) &&
			!"True".equals(readonly) &&
			!"False".equals(readonly)
			) {
			throw new GeneratorException("Illegal Attribute " +
										 " 'ReadOnly=\"" + readonly +
										 "\"' for <ElementDef Type=\"" +
										 typeName + "\">" +
										 "; Expected ReadOnly=\"True\" or \"False\""
										 );
				
		}

		// For the Data model no backend is loaded, so backend and backendTypeMapper stay null and
		// no symbols are collected.
		if ("Data".equals(modelName)) return;

		// @XR: create backend classes
		try {
			// The class name is the backend package plus a fixed simple name, e.g. package "a.b"
			// gives "a.b.TigerDataType"; newInstance needs an accessible no-argument constructor.
			backendTypeMapper = (IDataType)Class.forName(frontend.getBackendPackage() + ".TigerDataType").newInstance();
			// TigerElement must have a constructor taking (Element, Tiger); the Class objects for
			// those parameter types are looked up once and cached in the static fields.
			backend = (IElement)Class.forName(frontend.getBackendPackage() + ".TigerElement").
				getConstructor(new Class[] {elementClass==null?(elementClass=classForName("com.garrarix.b3.dom.Element")):elementClass,
										    tigerClass==null?(tigerClass=classForName("com.valmeren.tools.tiger.Tiger")):tigerClass}).
				newInstance(new Object[] {sourceElement, frontend});
		}
		catch (NoSuchMethodException ie) {
		  throw new GeneratorException("No such method: " + ie);
		}
		catch (ClassNotFoundException ce) {
		  throw new GeneratorException("Class not found: " + ce);
		}
		catch (IllegalAccessException ae) {
		  throw new GeneratorException("Illegal access: " + ae);
		}
		catch (InstantiationException ie) {
		  throw new GeneratorException("Instantiation error: " + ie);
		}
		catch (InvocationTargetException ve) {
			// Unwraps the constructor's own exception, so a GeneratorException thrown by the
			// backend constructor reaches the caller unchanged; any other cause is reduced to its
			// string form.
			Throwable target = ve.getTargetException();
			if (target instanceof GeneratorException)
				throw (GeneratorException)target;
			else
			throw new GeneratorException(" " + ve.getTargetException());
		}
				
		// @XR: initializations
		try {
			// initialize must precede classMembers because every member call writes through the
			// backend; any exception from either leads to abort, and finish runs only when both
			// succeed.
			backend.initialize();

			// @XR: Build up the Class
			classMembers();
		}
		catch (Exception e) {
			// If abort itself throws a GeneratorException, that one propagates instead of the
			// wrapped original.
			backend.abort();
			throw new GeneratorException(e.getMessage());
		}
		// @XR: generate code and close files
		backend.finish();
	}

/**
 * Order matters: Group elements first, then referenced Attribute entries, then inline AttributeDef
 * entries, and only then the backend calls that need the completed symbolTable.
 */
private void classMembers() throws GeneratorException
{
	// @XR: traverse elements in symbol table, generate code for attributes
	// @XR: should be only one group declaration!
	ElementEnumeration global = DOMUtils.findSiblings(sourceElement, "Group");
	// Only a null result counts as missing; an empty enumeration passes with no group processed.
	if (global == null)
		throw new GeneratorException("A single <Group> should be specified in <ElementDef Type=\"" + typeName + "\" Model=\"Elements\">");
	Element current;
	if (global.hasMoreElements()) {
		current = (Element)global.nextElement();
		group(current);
	}
	// A second Group is detected only after the first has been fully processed and its members
	// generated.
	if (global.hasMoreElements())
		// @XR: exception, only one single group allowed
		throw new GeneratorException("Only one single <Group> should be specified in <ElementDef Type=\"" + typeName + "\" Model=\"Elements\">");

		// Each Attribute holds in its text the name of an AttributeDef known to the frontend; the
		// looked-up definition is then handled exactly like an inline AttributeDef.
		ElementEnumeration globalAttribute = DOMUtils.findSiblings(sourceElement, "Attribute");
	// @XR: find both <Attribute> and <AttributeDef>. Only the spec differs
		Element attribute;
	if (globalAttribute != null) {
		while(globalAttribute.hasMoreElements()) {
			attribute = (Element)globalAttribute.nextElement();
			// @XR: check attributes
			ClassGen.checkAttributes(attribute, null);
			// @XR: obtain attribute name
				String firstName = DOMUtils.getTextValue(attribute).trim();
				Element definition = frontend.getAttributeDef(firstName);
				if (definition == null)
					throw new GeneratorException("referenced <Attribute> " + firstName + " not defined");
			elementAttribute(definition);
		}
	} 
		ElementEnumeration elementAttribute = DOMUtils.findSiblings(sourceElement, "AttributeDef");
	// @XR: Process the attributeDef elements
	if (elementAttribute != null) {
		while(elementAttribute.hasMoreElements()) {
			elementAttribute((Element)elementAttribute.nextElement());
		}
	}
	
	// validate sees every collected symbol and can stop generation by throwing before the type,
	// id, registry and initializer code is produced.
	backend.validate(symbolTable);
		
	backend.typeMethod();
	
	backend.idMethod();
	
	backend.initializeRegistryMethod(symbolTable);
	
	backend.instanceInitializer(symbolTable);
	
}

 /**
  * Maps Occurs to an occurrence character and a repeating flag applied to the direct Element
  * children; a nested Group is processed recursively with its own Occurs, so outer settings are
  * not inherited.
  */
 private void group(Element current) throws GeneratorException
{
		String occurs = current.getAttribute("Occurs");
		char occurrence = '1';
		boolean repeating = false;
		Node node;
		Element ele;
		short nodeType;
	String tag;
		
		// @XR: check attributes
		ClassGen.checkAttributes(current, null);
	
		// @XR: check occurrence, can be required, optional, zeroOrMore or oneOrMore
	if ("".equals(occurs) || "Required".equals(occurs)) {
		occurrence = '1';
		repeating = false;
	} else if ("Optional".equals(occurs)) {
		occurrence = '?';
		repeating = false;
	} else if ("OneOrMore".equals(occurs)) {
		occurrence = '+';
		repeating = true;		
	} else if ("ZeroOrMore".equals(occurs)) {
		occurrence = '*';
		repeating = true;
	} else
		throw new GeneratorException("Occurs=\"" + 
									 occurs + 
									 "\" not allowed in <Group> in <ElementDef Type=\"" +
									 typeName + "\">"
									 );
	for (node = current.getFirstChild();
		node != null;
		node = node.getNextSibling()
		) {
		nodeType = node.getNodeType();
		// @XR: node types: 1 = element, 3 = text, 8 = comment
		if (nodeType == 1) {
			ele = (Element) node;
			tag = ele.getTagName();
			if ("Element".equals(tag)) {
				attribute(ele, repeating, occurrence);
			} else if ("Group".equals(tag)) {
				group(ele);
			} else
				throw new GeneratorException("Illegal tag name " + 
											 "'" + tag + "' in <Group> in <ElementDef Type=\"" +
											 typeName + "\">"
											 );
		} else if (nodeType != 3 &&
				   nodeType != 8) {
			// Any node other than an element, text or comment, such as a processing instruction,
			// is rejected.
			throw new GeneratorException("Illegal element " +
										"'" + node.getNodeName() + 
										 "' in <Group> in <ElementDef Type=\"" +
										 typeName + "\">"
										 );
		}
	}
}

 /**
  * The Element's trimmed text is its name; when the frontend has an ElementDef for it, Id, type,
  * data type, ReadOnly and Model come from that definition, otherwise the name serves as both Id
  * and type and the member is marked external.
  */
 private void attribute(Element ele, boolean repeating, char occurrence) throws GeneratorException
  // @XR: get element identification
{
	Element def;
		String firstName = DOMUtils.getTextValue(ele).trim();

		// @XR: examine namespace
		def = frontend.getElementDef(firstName);
		String elementName      = def != null ? ClassGen.getIdName(def) : firstName;
		String typeName         = def != null ? ClassGen.getTypeName(def) : firstName;
		String baanDataType     = ClassGen.getDataType(def, firstName, backendTypeMapper);
		boolean readonly        = getReadOnly(def).equals("True");
		// isCollection is true when the referenced definition has Model "Elements"; it later
		// re-enables setters even for read-only members.
		boolean isCollection    = ClassGen.getModelName(def).equals("Elements");
		// @XR: map data type 
		String javaDataType = backendTypeMapper.getTypeName(ele, baanDataType);
		// @XR: check Reference attribute
		String type             = ele.getAttribute("Reference");
		// Only "True", "False" or an absent Reference are allowed; lastItem is true only for
		// "True".
		if (type.equals("True") || type.equals("False") || type.equals("")) {
			// legal values
		} else {
			throw new GeneratorException("Illegal attribute: Reference=\""
										 + type +
										 "\" in <Element>" + elementName +
										 "</Element>. Expected Reference=\"True\" or Reference=\"False\""
										 );
		}
		
	// A null from the type mapper means the data type could not be mapped.
	if (javaDataType == null)
		throw new GeneratorException("Illegal attribute " +
											 "'Datatype' " +
											 "in <Element>" + elementName + "</Element>" +
											 "."
									);
		boolean lastItem	= type.equals("True");
		boolean external    = def == null;

	// @XR: check attributes
	ClassGen.checkAttributes(ele, null);

		// An empty name, e.g. an empty <Element/> or a definition with an empty Id, is rejected
		// below instead of producing a symbol.
		if (elementName.equals("") == false) {
			symbolTable.addElement(new Symbol(elementName, 
											  typeName, 
											  'e', 
											  occurrence,
											  javaDataType,
											  lastItem,
											  readonly,
											  def));

			// Repeating members always get size, elementAt and getArray accessors; for example a
			// read-only member whose definition has Model "Data" gets only those three.
			if (repeating) {
				backend.sizeMethod(javaDataType, elementName, typeName, lastItem, external);
				backend.elementAtMethod(javaDataType, elementName, typeName, lastItem, external);
				backend.getArrayMethod(javaDataType, elementName, typeName, lastItem, external);

				if (readonly == false || isCollection == true) {
					backend.setArrayMethod(javaDataType, elementName, typeName, lastItem, external);
					backend.addElementMethod(javaDataType, elementName, typeName, lastItem, external);
					backend.setElementAtMethod(javaDataType, elementName, typeName, lastItem, external);
					backend.insertElementAtMethod(javaDataType, elementName, typeName, lastItem, external);
					backend.removeAllElementsMethod(javaDataType, elementName, typeName, lastItem, external);
					backend.removeElementAtMethod(javaDataType, elementName, typeName, lastItem, external);
					backend.removeElementMethod(javaDataType, elementName, typeName, lastItem, external);
				}

			} else {
				// Single members always get get and has methods; set is added unless the member is
				// read-only and not a collection.
				backend.getMethod(javaDataType, elementName, typeName, lastItem, external);
				backend.hasMethod(elementName, typeName);

				if (readonly == false || isCollection == true) {
					backend.setMethod(javaDataType, elementName, typeName, lastItem, external);
				}

			}
			
		} else {
			throw new GeneratorException("Illegal <Element> tag in <Group> in <ElementDef " +
																"Type=\"" + this.typeName + "\">");
		} 
	}

  /**
   * Handles an AttributeDef node: firstName holds its Occurs value, the data type is used without
   * going through the type mapper, and lastItem is always false.
   */
  private void elementAttribute(Element element) throws GeneratorException
  // @XR: get attribute identification
{
	String firstName = element.getAttribute("Occurs");
	char occurrence = '1';
	
	String typeName      = ClassGen.getTypeName(element);
		String elementName   = ClassGen.getIdName(element);
		String baanDataType  = ClassGen.getDataType(element, elementName, backendTypeMapper);
		boolean readonly     = getReadOnly(element).equals("True");
	String javaDataType = baanDataType;
	boolean lastItem	= false;

	// @XR: check attributes
	ClassGen.checkAttributes(element, null);

	// @XR: occurrence can be required or optional
	 if ("".equals(firstName) || "Required".equals(firstName)) {
		 occurrence = '1';
	 } else if ("Optional".equals(firstName)) {
		 occurrence = '?';
	 } else {
		 // Attributes cannot repeat, so "OneOrMore" and "ZeroOrMore" are rejected here.
		 throw new GeneratorException("Occurs=\"" + 
									 firstName + 
									 "\" not allowed in <ElementDef Type=\"" +
									 this.typeName + "\">");
	 }
		
		// An empty Id is reported only after the Occurs check has passed.
		if (elementName.equals("") == false) {
			symbolTable.addElement(new Symbol(elementName, 
											  typeName, 
											  'a', 
											  occurrence,
											  javaDataType,
											  lastItem,
											  readonly,
											  element));

			// Get and has methods are always emitted; set only when ReadOnly is not "True".
			backend.attributeGetMethod(javaDataType, elementName, typeName);
			if (readonly == false)
				backend.attributeSetMethod(javaDataType, elementName, typeName);
			backend.attributeHasMethod(javaDataType, elementName, typeName);
							
		} else {
			throw new GeneratorException("Missing Name " +
											 "<AttributeDef Name=....> in " +
																"<ElementDef Type=\"" + this.typeName + "\">");
		} 

	}

  /**
   * Lazily filled cache of the constructor parameter types used when loading TigerElement.
   */
  static Class elementClass, tigerClass;
/**
 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, which is an Error and so
 * passes through the catch blocks in generate.
 */
static Class classForName(String name) {
	try {
	return Class.forName(name);
	} catch (ClassNotFoundException e) {
	throw new NoClassDefFoundError(e.getMessage());
	}
}

}
