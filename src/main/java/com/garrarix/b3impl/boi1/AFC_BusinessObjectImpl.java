/*
 * Builds typed business elements from a static registry. initializeTypeInfo creates an entry for a
 * type, registerTagName maps each child tag to member, vector and class indexes, and
 * setClassElement names the type used for typed children. All three must run before the
 * constructor can build that type. Each instance gets its own member and vector slots but shares
 * its type's class-name array and tag map. createBusinessElement fills the slots from a child tag,
 * and the index accessors read and write the same slots: Reference variants store linked elements
 * and Primal variants convert to and from strings.
 */
package com.garrarix.b3impl.boi1;

import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.dom.BusinessElementImpl;

public class AFC_BusinessObjectImpl extends BusinessElementImpl
{
	//region public interface methods
	//****************************************

	public AFC_BusinessObjectImpl(String className) {
		// Throws for any type name not yet passed to initializeTypeInfo; createBusinessElement
		// catches this exception to fall back to an untyped element.
		TypeInfo info = (TypeInfo)s_typeInfo.get(className);
		if (info==null) {
			throw new RuntimeException("invalid type "+className);
		}
		tag = info.tag;
		m_typeName = className;
		if (info.readOnly) {
			makeNonSynchronizable();
		}
		// Member slots are allocated only when the type has members, and vector slots only when it
		// also has vectors; if there are no members, classElements and elementsByTagName are not
		// assigned here.
		if (info.memberCount != 0) {
			memberElements = new BusinessElementImpl[info.memberCount];
			if (info.vectorCount != 0 ) {
				vectorElements = new java.util.Vector[info.vectorCount];
			}
			// These are the type's own array and map, not copies, so later setClassElement or
			// registerTagName calls for the type are seen by instances that already exist.
			classElements = info.classElements;
			elementsByTagName = info.elementsByTagName;
		}
	}


	/**
	 * Replaces any existing entry for typeName, dropping its registered tags and class names;
	 * instances built earlier keep the arrays and map they already hold.
	 */
	public static void initializeTypeInfo(String typeName,String tag, int memberCount, int vectorCount, int classElementCount, boolean readOnly) {
		TypeInfo info = new TypeInfo(tag,memberCount,vectorCount,classElementCount,readOnly);
		s_typeInfo.put(typeName,info);
	}
	/**
	 * Stores the triple {memberIndex, vectorIndex, classIndex} for the tag. createBusinessElement
	 * tests the last two with >= 0, so a negative vectorIndex means a single-valued member and a
	 * negative classIndex means an untyped child. Registering the same tag again replaces the
	 * triple.
	 */
	public static void registerTagName(String typeName, String tagName,int memberIndex, int vectorIndex, int classIndex) {
		TypeInfo info = (TypeInfo)s_typeInfo.get(typeName);
		if (info==null) {
			throw new RuntimeException("invalid type "+typeName);
		}
		info.registerTagNames(tagName,memberIndex,vectorIndex,classIndex);
	}

	/**
	 * An index at or beyond the array length, which classElementCount set, is ignored without
	 * error.
	 */
	public static void setClassElement(String typeName,int index, String className) {
		TypeInfo info = (TypeInfo)s_typeInfo.get(typeName);
		if (info==null) {
			throw new RuntimeException("invalid type "+typeName);
		}
		if (info.classElements!=null && index<info.classElements.length) {
			info.classElements[index] = className;
		}
	}

	public String getTypeName() {
		return m_typeName;
	}

	public BusinessElement createBusinessElement(String tagName) {
		//only return a typed element if the tag is a valid child of this type
		//if not then default to a untyped element
		int[] memberInfo = null;
		// The exact tag is tried first and then its lower-case form, so a tag matches regardless
		// of case only if it was registered in lower case.
		memberInfo = (int[]) elementsByTagName.get(tagName);

		if (memberInfo==null) {
			memberInfo = (int[]) elementsByTagName.get(tagName.toLowerCase());
		}

		if (memberInfo!=null) {
			BusinessElementImpl result = null;
			// If the constructor throws, for example because the class name was never set or never
			// registered as a type, the child becomes a plain untyped element with the same tag.
			if (memberInfo[2]>=0) {
				//get the class name corresponding to this element
				String className = classElements[memberInfo[2]];
				try {
					//and create the typed element
					//check if the class can be found exists otherwise throw exception in order to create a default element
					result = new AFC_BusinessObjectImpl(className);
				} catch (Exception cnfe) {
					result = new BusinessElementImpl(tagName);
				}
			} else {
				result = new BusinessElementImpl(tagName);
			}
			// For a vector member the child is appended to a vector that is created on first use,
			// and the first entry also fills the member slot. Example: with the triple {2, 0, -1},
			// the first such child creates vector 0 and is stored at member 2; a second goes only
			// into vector 0.
			if (memberInfo[1]>=0) {
				int tmp = memberInfo[1];
	
				//if vector created add element to existing vector
				if (vectorElements[tmp]==null) {
					vectorElements[tmp] = new java.util.Vector();
				}
				vectorElements[tmp].addElement(result);
	
				if (vectorElements[tmp].size()==1) {
					memberElements[memberInfo[0]] = result;
				}
			} else {
				// A single-valued member is overwritten, so for a repeated tag the slot holds the
				// last child, while every one of them is still appended as a child.
				memberElements[memberInfo[0]] = result;
			}
			return (BusinessElement)appendChild(result);
		} else {
			// An unregistered tag still becomes a child but is kept in no slot, so the index
			// accessors never return it.
			return (BusinessElement)appendChild(new BusinessElementImpl(tagName));
		}
	}


	//********************************************
	//Vector management
	//********************************************
	public AFC_BusinessObjectImpl vectorElementsAt(int vectorElementIndex, int at) {
		// Returns null when the vector was never created or was cleared by
		// removeAllMemberBusinessElement; a position outside the vector makes elementAt throw.
		if (vectorElements[vectorElementIndex]==null) {
			return null;
		} else {
			return (AFC_BusinessObjectImpl) vectorElements[vectorElementIndex].elementAt(at);
		}
	}

	public AFC_BusinessObjectImpl vectorElementsAtReference(int vectorElementIndex, int at) {
		if (vectorElements[vectorElementIndex]==null) {
			return null;
		} else {
			// Follows the stored element with traverse(), the read-side counterpart of the linked
			// elements that the Reference methods store.
			return (AFC_BusinessObjectImpl) ((BusinessElementImpl)vectorElements[vectorElementIndex].elementAt(at)).traverse();
		}
	}

	public String vectorElementsAtPrimal(int vectorElementIndex, int at) {
		BusinessElementImpl be = null;
		if(vectorElements[vectorElementIndex]==null){
			be = null;
		}else{
			be = (BusinessElementImpl)(vectorElements[vectorElementIndex]).elementAt(at);
		}
		// element2String receives null when the vector does not exist.
		return element2String(be);
	}

	public void addMemberBusinessElement(int elementIndex,AFC_BusinessObjectImpl element, int vectorElementIndex) {
		// The vector is created on first use, so the inherited helper always receives a list to
		// add to.
		ensureNotNullVectorElement(vectorElementIndex);
		addMemberBusinessElement(memberElements,elementIndex,element,vectorElements[vectorElementIndex]);
	}

	public void addMemberBusinessElementReference(int elementIndex,AFC_BusinessObjectImpl element, int vectorElementIndex) {
		// Throws before changing anything unless the parent already has a manager; the child is
		// then given that manager, and the element from createLinkedElement is stored in place of
		// the child itself.
		BusinessDocumentManager manager=getManager();
		if (manager==null) {
			throw new RuntimeException(
				"Parent BusinessObject must be in a BusinessObjectManager before associated child BusinessObjects can be added"
			);
		}
		element.setManager(manager);
		ensureNotNullVectorElement(vectorElementIndex);
		addMemberBusinessElement(memberElements,elementIndex,(BusinessElementImpl)element.createLinkedElement(),vectorElements[vectorElementIndex]);
	}

	public void addMemberBusinessElementPrimal(int elementIndex,String name, String pValue, int vectorElementIndex){
		ensureNotNullVectorElement(vectorElementIndex);
		BusinessElementImpl be = null;
		// No existing element is handed to String2Element here, whereas the set variants pass the
		// element being replaced.
		be = String2Element(name,pValue,null);

		addMemberBusinessElement(memberElements,elementIndex,be,vectorElements[vectorElementIndex]);
	}

	public void setMemberBusinessElementAt(int elementIndex,AFC_BusinessObjectImpl element, int vectorElementIndex,int vectorPosition) {
		ensureNotNullVectorElement(vectorElementIndex);
		// The element now at vectorPosition is fetched as the one to replace, so that position
		// must already exist; on an empty or newly created vector, elementAt throws before the
		// helper runs.
		setMemberBusinessElementAt(memberElements,elementIndex,element,vectorElements[vectorElementIndex],vectorPosition,(BusinessElementImpl)vectorElements[vectorElementIndex].elementAt(vectorPosition));
	}

	public void setMemberBusinessElementAtReference(int elementIndex,AFC_BusinessObjectImpl element, int vectorElementIndex,int vectorPosition) {
		// Uses the same manager check and linking as addMemberBusinessElementReference, applied to
		// a replacement at vectorPosition.
		BusinessDocumentManager manager=getManager();
		if (manager==null) {
			throw new RuntimeException(
				"Parent BusinessObject must be in a BusinessObjectManager before associated child BusinessObjects can be added"
			);
		}
		element.setManager(manager);
		ensureNotNullVectorElement(vectorElementIndex);
		setMemberBusinessElementAt(memberElements,elementIndex,(BusinessElementImpl)element.createLinkedElement(),vectorElements[vectorElementIndex],vectorPosition,(BusinessElementImpl)vectorElements[vectorElementIndex].elementAt(vectorPosition));
	}


	public void setMemberBusinessElementAtPrimal(int elementIndex,String name, String pValue, int vectorElementIndex,int vectorPosition){
		ensureNotNullVectorElement(vectorElementIndex);
		BusinessElementImpl be = null;
		// The element now at vectorPosition is handed to String2Element together with the new
		// value.
		be = String2Element(name,pValue,(BusinessElementImpl)vectorElements[vectorElementIndex].elementAt(vectorPosition));

		setMemberBusinessElementAt(memberElements,elementIndex,be,vectorElements[vectorElementIndex],vectorPosition,(BusinessElementImpl)vectorElements[vectorElementIndex].elementAt(vectorPosition));
	}

	public void insertMemberBusinessElementAt(int elementIndex,AFC_BusinessObjectImpl element, int vectorElementIndex,int vectorPosition) {
		ensureNotNullVectorElement(vectorElementIndex);
		insertMemberBusinessElementAt(memberElements,elementIndex,element,vectorElements[vectorElementIndex],vectorPosition);
	}

	public void insertMemberBusinessElementAtReference(int elementIndex,AFC_BusinessObjectImpl element, int vectorElementIndex,int vectorPosition) {
		// Uses the same manager check and linking as the other Reference methods, applied to an
		// insertion.
		BusinessDocumentManager manager=getManager();
		if (manager==null) {
			throw new RuntimeException(
				"Parent BusinessObject must be in a BusinessObjectManager before associated child BusinessObjects can be added"
			);
		}
		element.setManager(manager);
		ensureNotNullVectorElement(vectorElementIndex);
		insertMemberBusinessElementAt(memberElements,elementIndex,(BusinessElementImpl)element.createLinkedElement(),vectorElements[vectorElementIndex],vectorPosition);
	}


	public void insertMemberBusinessElementAtPrimal(int elementIndex,String name, String pValue, int vectorElementIndex,int vectorPosition){
		ensureNotNullVectorElement(vectorElementIndex);
		BusinessElementImpl be = null;
		be = String2Element(name,pValue,null);
		insertMemberBusinessElementAt(memberElements,elementIndex,be,vectorElements[vectorElementIndex],vectorPosition);
	}

	public void removeAllMemberBusinessElement(int elementIndex,int vectorElementIndex) {
		// Setting the slot to null afterwards makes sizeVectorElements report 0 and makes the next
		// add start a new vector.
		removeAllMemberBusinessElement(memberElements,elementIndex,vectorElements[vectorElementIndex]);
		//free up the vector 
		vectorElements[vectorElementIndex] = null;
	}


	public void removeMemberBusinessElementAt(int elementIndex,int vectorElementIndex,int at,String aliasIndex) {
		// A missing vector is reported as out of bounds rather than created; aliasIndex is used
		// only in the exception message.
		if( vectorElements[vectorElementIndex] == null) {
			throw new java.lang.IndexOutOfBoundsException( "Vector 'vectorElements[" + aliasIndex + "]' not present");
		}

		removeMemberBusinessElementAt(memberElements,elementIndex,vectorElements[vectorElementIndex],at);		
	}
  

	public boolean removeMemberBusinessElement(int elementIndex, AFC_BusinessObjectImpl object, int vectorElementIndex,String aliasIndex) {
		if( vectorElements[vectorElementIndex] == null) {
			throw new java.lang.IndexOutOfBoundsException( "Vector 'vectorElements[" + aliasIndex + "]' not present");
		}

		return removeMemberBusinessElement(memberElements,elementIndex,object,vectorElements[vectorElementIndex]);
	}


	public int sizeVectorElements(int vectorElementIndex) {
		// A vector that was never created counts as empty rather than as an error.
		if( vectorElements[vectorElementIndex] == null) {
			return 0;
		}
		return vectorElements[vectorElementIndex].size();
	}
	//****************************************
	//single element management
	//***************************************
	public boolean hasMember(int index) {
		return memberElements[index]!=null;
	}
	public AFC_BusinessObjectImpl getMemberElement(int index){
		if(memberElements[index]==null){
			return null;
		}
		return (AFC_BusinessObjectImpl)memberElements[index];
	}

	public AFC_BusinessObjectImpl getMemberElementReference(int index) {
		if(memberElements[index]==null){
			return null;
		}
		// Returns the traverse() result for the member, matching what
		// setMemberBusinessElementReference stores.
		return (AFC_BusinessObjectImpl)memberElements[index].traverse();
	}
	
	public String getMemberElementPrimal(int index) {
		return element2String(memberElements[index]);		
	}

	public void setMemberBusinessElement(int elementIndex,AFC_BusinessObjectImpl element) {
		setMemberBusinessElement(memberElements,elementIndex,element);
	}

	public void setMemberBusinessElementReference(int elementIndex,AFC_BusinessObjectImpl element) {
		// Throws unless the parent has a manager, then stores a linked element for the child in
		// place of the child.
		BusinessDocumentManager manager=getManager();
		if (manager==null) {
			throw new RuntimeException(
				"Parent BusinessObject must be in a BusinessObjectManager before associated child BusinessObjects can be added"
			);
		}
		element.setManager(manager);
		
		setMemberBusinessElement(memberElements,elementIndex,(BusinessElementImpl)element.createLinkedElement());
	}

	public void setMemberBusinessElementPrimal(int elementIndex,String name, String pValue) {
		BusinessElementImpl be = null;
		// The current member is handed to String2Element together with the new value.
		be = String2Element(name,pValue,memberElements[elementIndex]);
		setMemberBusinessElement(memberElements,elementIndex,be);
	}

	public boolean hasAttribute(String attributeName) {
		// An attribute counts as present only when getAttributeNode finds a node for the name.
		return getAttributeNode(attributeName)!=null;
	}

	public String attributeToPrimalVal(String attributeName) {
		return attribute2String(attributeName);
	}

	public void primalValToAttribute(String attributeName, String attributeValue) {
		String2Attribute(attributeName,attributeValue);
	}

	//****************************************
	//internal methods
	//****************************************
	private void ensureNotNullVectorElement(int vectorElementIndex) {
		// Every add, set and insert method calls this first; the remove-by-position,
		// remove-by-object and size methods test for null themselves instead.
		if (vectorElements[vectorElementIndex]==null) {
			vectorElements[vectorElementIndex]=new java.util.Vector();
		}
	}
	//*****************************************
	//private attributes
	//*****************************************
	private String m_typeName;
	/**
	 * Refers to the same array as the type's TypeInfo.classElements; the third value of a tag
	 * triple indexes into it.
	 */
	private String[] classElements;
	//*****************************************
	private static class TypeInfo {
		public TypeInfo(String tag, int memberCount, int vectorCount, int classElementCount, boolean readOnly) {
			this.tag=tag;
			this.memberCount=memberCount;
			this.vectorCount=vectorCount;
			this.readOnly=readOnly;
			this.classElements = new String[classElementCount];
			this.elementsByTagName = new java.util.Hashtable();
		}
		public void registerTagNames(String tagName, int memberIndex, int vectorIndex,int classIndex) {
			int[] info = new int[3];
			info[0] = memberIndex;
			info[1] = vectorIndex;
			info[2] = classIndex;
			elementsByTagName.put(tagName,info);
		}

		public String tag;
		public int memberCount;
		public int vectorCount;
		public boolean readOnly;
		public String[] classElements;
		public java.util.Hashtable elementsByTagName;
	};

	/**
	 * Global registry of TypeInfo values keyed by type name, filled by the static setup methods
	 * and read by the constructor.
	 */
	private static java.util.Hashtable s_typeInfo = new java.util.Hashtable();
}
