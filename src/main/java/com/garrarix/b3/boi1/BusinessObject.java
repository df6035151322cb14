package com.garrarix.b3.boi1;

import com.garrarix.b3.boi1.metadata.IMemberAccessor;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodImplementationAdapter;
import com.garrarix.b3.boi1.metadata.IPrimalMemberAccessor;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.garrarix.b3impl.boi1.IBusinessElementAdapter;
import com.garrarix.b3impl.boi1.IPrimalTypeConstants;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.dom.BusinessElementImpl;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The abstract base class for all BOI1 BusinessObjects.
 */
public abstract class BusinessObject {

   /* statics */
   private static final Class[] BO_NO_DEPENDENCIES = new Class[0];
   private static Hashtable s_namesByClass = new Hashtable();
   private static Hashtable s_dependenciesByClass = new Hashtable();

   /* private members */
   /**
    * The real BusinessElement that this object delegates all work to. Is null
    * when the BusinessObject was created with the no-argument constructor.
    */
   private BusinessElementAdapter m_thisNode = null;
   public final static String BO_METHOD_ADAPTER_CLASS_NAME = "com.garrarix.b3.boi1.BusinessObject$BoMethodAdapter";

   // Primal type constants
   private static final String PTS_BOOLEAN = ((String) "boolean").intern();
   private static final String PTS_BYTE = ((String) "byte").intern();
   private static final String PTS_SHORT = ((String) "short").intern();
   private static final String PTS_INT = ((String) "int").intern();
   private static final String PTS_LONG = ((String) "long").intern();
   private static final String PTS_FLOAT = ((String) "float").intern();
   private static final String PTS_DOUBLE = ((String) "double").intern();
   private static final String PTS_STRING = ((String) "java.lang.String").intern();
   private static final String PTS_BIGINTEGER = ((String) "java.math.BigInteger").intern();
   private static final String PTS_BIGDECIMAL = ((String) "java.math.BigDecimal").intern();
   private static final String PTS_DATE = ((String) "java.util.Date").intern();
   private static final String PTS_XML_NODE = ((String) "org.w3c.dom.Node").intern();
   private static final String PTS_BIN_BASE64 = ((String) "byte[]").intern();
   private static final String PTS_CHAR = ((String) "char").intern();

   /* protected constants */
   protected static final int BO_MNR_VECTORELEMENTSAT = 0;
   protected static final int BO_MNR_VECTORELEMENTSATREFERENCE = 1;
   protected static final int BO_MNR_VECTORELEMENTSATPRIMAL = 2;
   protected static final int BO_MNR_ADDMEMBERBUSINESSELEMENT = 3;
   protected static final int BO_MNR_ADDMEMBERBUSINESSELEMENTREFERENCE = 4;
   protected static final int BO_MNR_ADDMEMBERBUSINESSELEMENTPRIMAL = 5;
   protected static final int BO_MNR_SETMEMBERBUSINESSELEMENTAT = 6;
   protected static final int BO_MNR_SETMEMBERBUSINESSELEMENTATREFERENCE = 7;
   protected static final int BO_MNR_SETMEMBERBUSINESSELEMENTATPRIMAL = 8;
   protected static final int BO_MNR_INSERTMEMBERBUSINESSELEMENTAT = 9;
   protected static final int BO_MNR_INSERTMEMBERBUSINESSELEMENTATREFERENCE = 10;
   protected static final int BO_MNR_INSERTMEMBERBUSINESSELEMENTATPRIMAL = 11;
   protected static final int BO_MNR_REMOVEALLMEMBERBUSINESSELEMENT = 12;
   protected static final int BO_MNR_REMOVEMEMBERBUSINESSELEMENTAT = 13;
   protected static final int BO_MNR_REMOVEMEMBERBUSINESSELEMENT = 14;
   protected static final int BO_MNR_SIZEVECTORELEMENTS = 15;
   protected static final int BO_MNR_GETMEMBERELEMENT = 16;
   protected static final int BO_MNR_GETMEMBERELEMENTREFERENCE = 17;
   protected static final int BO_MNR_GETMEMBERELEMENTPRIMAL = 18;
   protected static final int BO_MNR_HASMETHOD = 19;
   protected static final int BO_MNR_SETMEMBERBUSINESSELEMENT = 20;
   protected static final int BO_MNR_SETMEMBERBUSINESSELEMENTREFERENCE = 21;
   protected static final int BO_MNR_SETMEMBERBUSINESSELEMENTPRIMAL = 22;
   protected static final int BO_MNR_ATTRIBUTETOPRIMALVAL = 23;
   protected static final int BO_MNR_PRIMALVALTOATTRIBUTE = 24;

   /* public constructors */
   /**
    * Constructor for use by sub-classes of BusinessObject. The thisNode
    * BusinessElement will be null and all methods delegating to it will fail.
    */
   protected BusinessObject() {
      m_thisNode = null;
   }

   /**
    * Constructor for use by sub-classes of BusinessObject. Creates the backing
    * BusinessElement.
    * 
    * @param names
    *           of the BusinessObject
    * @param memberCount
    *           the number of members in the BusinessObject
    * @param vectorCount
    *           the number of vectors in the BusinessObject
    * @param classElements
    *           The pseudo-dynamic class of each child element.
    * @param elementsByTagName
    *           The child elements indexed by their tag.
    * @param nonSynchronizable
    *           true if the backing BusinessElementImpl should be
    *           non-synchronizable
    */
   protected BusinessObject(String names, int memberCount, int vectorCount,
         Class[] classElements, Dictionary elementsByTagName,
         boolean nonSynchronizable) {
      m_thisNode = new BusinessElementAdapter(names, memberCount, vectorCount,
         classElements, elementsByTagName, nonSynchronizable);
   }

   /**
    * Store the BusinessObject's name against its class object for later
    * retrieval.
    * 
    * @param p_businessObjectClass
    *           The BusinessObject subclass of the object.
    * @param p_names
    *           The BusinessObject's names.
    */
   protected static void putBusinessObjectInfo(Class p_businessObjectClass,
      String[] p_names, Class[] p_dependencies) {
      if (s_namesByClass.get(p_businessObjectClass) != null) {
         throw new Error(
            "putBusinessObjectInfo called twice for the same p_businessObjectClass");
      }
      s_namesByClass.put(p_businessObjectClass, p_names);
      if (p_dependencies == null) {
         p_dependencies = BO_NO_DEPENDENCIES;
      }
      s_dependenciesByClass.put(p_businessObjectClass, p_dependencies);
   }

   /**
    * Retrive the BusinessObject's names.
    * 
    * @param p_businessObjectClass
    *           The BusinessObject subclass of the object.
    * @return The BusinessObject's names.
    */
   protected static String[] getNames(Class p_businessObjectClass) {
      return (String[]) s_namesByClass.get(p_businessObjectClass);
   }

   /**
    * Retrive the BusinessObject's dependencies.
    * 
    * @param p_businessObjectClass
    * 
    *           The BusinessObject subclass of the object.
    * @return The BusinessObjects dependencies.
    */
   static Class[] getDependencies(Class p_businessObjectClass) {
      return (Class[]) s_dependenciesByClass.get(p_businessObjectClass);
   }

   // Getters
   /**
    * getter for thisNode
    * 
    * @return thisNode
    */
   BusinessElementAdapter getNode() {
      return m_thisNode;
   }

   /**
    * Convert a BusinessElement into a BusinessObject.
    * 
    * @param p_node
    *           The BusinessElement to be converted
    * @return The associated BusinessObject
    * @exception ClassCastException
    *               if p_node is not a BusinessElementAdapter.
    */
   static BusinessObject elementToBo(BusinessElement p_node)
         throws ClassCastException {
      return ((BusinessElementAdapter) p_node).getBusinessObject();
   }

   /**
    * Convert a BusinessObject into a BusinessElement.
    * 
    * @param bo
    *           The BusinessObject to be converted
    * @return The associated BusinessElement
    */
   protected static BusinessElementImpl getBusinessElement(BusinessObject bo) {
      return bo.getNode();
   }

   // accessor for vector elements which are of type BusinessObject
   /**
    * getter for vectorElements
    * 
    * @param vectorIndex
    *           of vector in vectorElements
    * @param elementIndex
    *           index of p_vector at which the separate vector content element
    *           is to be retrieved
    * @return BusinessObject at index elementIndex in p_vectorElements
    *         [p_vectorIndex]
    * @exception NullPointerException
    * @exception ArrayIndexOutOfBoundsException
    */
   protected BusinessObject vectorElementsAt(int vectorIndex, int elementIndex) {
      return m_thisNode.vectorElementsAt(vectorIndex, elementIndex);
   }

   // accessor for vector element which is of type associated BusinessObject
   /**
    * getter for vectorElements
    * 
    * @param vectorIndex
    *           of vector in vectorElements
    * @param elementIndex
    *           index of p_vector at which the separate vector content element
    *           is to be retrieved
    * @return BusinessObject at index elementIndex in p_vectorElements
    *         [p_vectorIndex]
    * @exception NullPointerException
    * @exception ArrayIndexOutOfBoundsException
    */
   protected BusinessObject vectorElementsAtReference(int vectorIndex,
         int elementIndex) {
      return m_thisNode.vectorElementsAtReference(vectorIndex, elementIndex);
   }

   // accessor for vector which is of a primal type
   /**
    * getter for vectorElements
    * 
    * @param vectorIndex
    *           of vector in vectorElements
    * @param elementIndex
    *           index of p_vector at which the separate vector content element
    *           is to be retrieved
    * @param primalType
    *           to expect
    * @return Object at index elementIndex in p_vectorElements [p_vectorIndex]
    * @exception NullPointerException
    * @exception ArrayIndexOutOfBoundsException
    */
   protected PrimalVal vectorElementsAtPrimal(int vectorIndex, int elementIndex,
         int primalType) {
      return m_thisNode.vectorElementsAtPrimal(vectorIndex, elementIndex,
         primalType);
   }

   // adder for vector which is of type BusinessObject
   /**
    * add a member of type BusinessObject at the nodeIndex in the thisNode
    * element.
    * 
    * @param memberIndex
    *           of its member element which is to be a BusinessObject
    * @param memberElement
    *           is the BusinessObject to be added
    * @param vectorIndex
    *           index of p_vector to which the child element shall be added
    */
   protected void addMemberBusinessElement(int memberIndex,
         BusinessObject memberElement, int vectorIndex) {
      m_thisNode.addMemberBusinessElement(memberIndex, memberElement,
         vectorIndex);
   }

   // adder for vector which is of type associated BusinessObject
   /**
    * add a member of type associated BusinessObject at the nodeIndex in the
    * thisNode element.
    * 
    * @param memberIndex
    *           of its member element which is to be a BusinessObject
    * @param memberElement
    *           (the reference) of the BusinessObject to be added
    * @param vectorIndex
    *           index of p_vector to which the child element shall be added
    * @exception BoiProgrammingRException
    */
   protected void addMemberBusinessElementReference(int memberIndex,
         BusinessObject memberElement, int vectorIndex) {
      m_thisNode.addMemberBusinessElementReference(memberIndex, memberElement,
         vectorIndex);
   }

   // adder for vector which is of a primal type
   /**
    * add a child of primal type at the nodeIndex in the thisNode element.
    * 
    * @param memberIndex
    *           of its member element which is to be a primal type
    * @param memberVal
    *           of which the vector member element shall be of
    * @param tagName
    *           of the vector
    * @param vectorIndex
    *           index of p_vector to which the child element shall be added
    */
   protected void addMemberBusinessElementPrimal(int memberIndex,
         PrimalVal memberVal, String tagName, int vectorIndex) {
      m_thisNode.addMemberBusinessElementPrimal(memberIndex, memberVal, tagName,
         vectorIndex);
   }

   // setter for member which is of type BusinessObject
   /**
    * set the member of type BusinessObject at nodeIndex to bodyElem
    * 
    * @param memberIndex
    *           of its member element
    * @param nodeElement
    *           is the child BusinessObject which shall be set
    * @param vectorIndex
    *           index of the p_vector the element at p_elementIndex belongs to
    * @param elementIndex
    *           index of element
    * @exception NullPointerException
    * @exception ArrayIndexOutOfBoundsException
    * @exception ClassCastException
    */
   protected void setMemberBusinessElementAt(int memberIndex,
         BusinessObject nodeElement, int vectorIndex, int elementIndex) {
      m_thisNode.setMemberBusinessElementAt(memberIndex, nodeElement,
         vectorIndex, elementIndex);
   }

   // setter for member which is of type associated BusinessObject
   /**
    * set the member of type associated BusinessObject at nodeIndex to the
    * reference of bodyElem
    * 
    * @param memberIndex
    *           of its member element
    * @param nodeElement
    *           is the child BusinessObject which shall be set
    * @param vectorIndex
    *           index of the p_vector the element at p_elementIndex belongs to
    * @param elementIndex
    *           index of element
    * @exception NullPointerException
    * @exception ArrayIndexOutOfBoundsException
    * @exception BoiProgrammingRException
    * @exception ClassCastException
    */
   protected void setMemberBusinessElementAtReference(int memberIndex,
         BusinessObject nodeElement, int vectorIndex, int elementIndex) {
      m_thisNode.setMemberBusinessElementAtReference(memberIndex, nodeElement,
         vectorIndex, elementIndex);
   }

   // setter for member which is of a primal type
   /**
    * set the member of primal type at nodeIndex to the nodeElement.
    * 
    * @param memberIndex
    *           of its member element
    * @param value
    *           of which the vector member element shall be of
    * @param tagName
    *           of the vectors elements
    * @param vectorIndex
    *           index of the p_vector the element at p_elementIndex belongs to
    * @param elementIndex
    *           index of element
    * @exception NullPointerException
    */
   protected void setMemberBusinessElementAtPrimal(int memberIndex,
         PrimalVal value, String tagName, int vectorIndex, int elementIndex) {
      m_thisNode.setMemberBusinessElementAtPrimal(memberIndex, value, tagName,
         vectorIndex, elementIndex);
   }

   // inserter for vector which is of type BusinessObject
   /**
    * inserts a member of type BusinessObject at elementIndex in a child vector
    * of the thisNode element.
    * 
    * @param memberIndex
    *           of its member element which is to be a vector
    * @param nodeElement
    *           of which the vector owner is instance of
    * @param vectorIndex
    *           index of the p_vector to which the element shall be inserted
    * @param elementIndex
    *           index of elementIndex within the vector p_vector
    * @exception NullPointerException
    * @exception ArrayIndexOutOfBoundsException
    * @exception ClassCastException
    */
   protected void insertMemberBusinessElementAt(int memberIndex,
         BusinessObject nodeElement, int vectorIndex, int elementIndex) {
      m_thisNode.insertMemberBusinessElementAt(memberIndex, nodeElement,
         vectorIndex, elementIndex);
   }

   // inserter for vector which is of type associated BusinessObject
   /**
    * inserts a member of type associated BusinessObject at elementIndex in a
    * child vector of the thisNode element.
    * 
    * @param memberIndex
    *           of its member element which is to be a vector
    * @param nodeElement
    *           of which the vector owner is instance of
    * @param vectorIndex
    *           index of the p_vector to which the element shall be inserted
    * @param elementIndex
    *           index of elementIndex within the vector p_vector
    * @exception NullPointerException
    * @exception ArrayIndexOutOfBoundsException
    * @exception BoiProgrammingRException
    * @exception ClassCastException
    */
   protected void insertMemberBusinessElementAtReference(int memberIndex,
         BusinessObject nodeElement, int vectorIndex, int elementIndex) {
      m_thisNode.insertMemberBusinessElementAtReference(memberIndex,
         nodeElement, vectorIndex, elementIndex);
   }

   // inserter for vector which is of a primal type
   /**
    * add a child of primal type at the elementIndex of the vector in thisNode
    * element.
    * 
    * @param memberIndex
    *           of its member element which is to be a vector
    * @param value
    *           of which the vector member element shall be of
    * @param tagName
    *           of the vectors elements
    * @param vectorIndex
    *           index of the p_vector to which the element shall be inserted
    * @param elementIndex
    *           index of elementIndex within the vector p_vector
    * @exception NullPointerException
    * @exception ArrayIndexOutOfBoundsException
    */
   protected void insertMemberBusinessElementAtPrimal(int memberIndex,
         PrimalVal value, String tagName, int vectorIndex, int elementIndex) {
      m_thisNode.insertMemberBusinessElementAtPrimal(memberIndex, value,
         tagName, vectorIndex, elementIndex);
   }

   // remover for vector which is of a primal type
   /**
    * remove all vectors of memberIndex of the thisNode element.
    * 
    * @param memberIndex
    *           of nodes child element which is to be removed
    * @param vectorIndex
    *           index of the p_vector which shall be removed
    * @exception NullPointerException
    */
   protected void removeAllMemberBusinessElement(int memberIndex,
         int vectorIndex) {
      m_thisNode.removeAllMemberBusinessElement(memberIndex, vectorIndex);
   }

   // remover for vector which is of a primal type
   /**
    * remove the vector at nodeIndex from thisNode's children.
    * 
    * @param memberIndex
    *           memberIndex of nodes child element which is to be removed
    * @param vectorIndex
    *           index of the p_vector the element at p_elementIndex shall be
    *           removed from
    * @param elementIndex
    *           index of the element within the vector at p_vectorIndex
    * @exception IndexOutOfBoundsException
    * @exception NullPointerException
    */
   protected void removeMemberBusinessElementAt(int memberIndex,
         int vectorIndex, int elementIndex, String tagName) {
      m_thisNode.removeMemberBusinessElementAt(memberIndex, vectorIndex,
         elementIndex, tagName);
   }

   // remover for vector which is of type BusinessObject or associated
   // BusinessObject
   /**
    * remove bodyElem from nodeIndexth child element.
    * 
    * @param memberIndex
    *           of nodes child element which is to be removed
    * @param nodeElement
    *           to be removed from the vector
    * @param vectorIndex
    *           of the vector the bodyElem shall be removed from
    * @return true if the Specified BusinessObject was removed; false if it was
    *         not found
    * @exception NullPointerException
    * @exception IndexOutOfBoundsException
    */
   protected boolean removeMemberBusinessElement(int memberIndex,
         BusinessObject nodeElement, int vectorIndex, String tagName) {
      return m_thisNode.removeMemberBusinessElement(memberIndex, nodeElement,
         vectorIndex, tagName);
   }

   // size getter for vector
   /**
    * get size of vector
    * 
    * @param vectorIndex
    *           index of the p_vector the size shall be retrieved from
    * @return size of p_vector position at p_vectorIndex
    * @exception NullPointerException
    */
   protected int sizeVectorElements(int vectorIndex) {
      return m_thisNode.sizeVectorElements(vectorIndex);
   }

   // getter for member which is of type BusinessObject
   /**
    * get the member at memberIndex in thisNode's BusinessElement memberElements
    * array
    * 
    * @param memberIndex
    *           of its member element
    * @return child found at p_memberIndex
    */
   protected BusinessObject getMemberElement(int memberIndex) {
      return m_thisNode.getMemberElement(memberIndex);
   }

   // getter for member which is of type associated BusinessObject
   /**
    * get the member at memberIndex in thisNode's BusinessElement memberElements
    * array
    * 
    * @param memberIndex
    *           of its member element
    * @return BusinessObject of the reference child found at p_memberIndex
    */
   protected BusinessObject getMemberElementReference(int memberIndex) {
      return m_thisNode.getMemberElementReference(memberIndex);
   }

   // getter for member which is of a primal type
   /**
    * get the member at nodeIndex in thisNode's BusinessElement memberElements
    * array
    * 
    * @param memberIndex
    *           of its member element which is of primal type
    * @param primalType
    *           of element
    * @return the value of the member at p_memberIndex
    */
   protected PrimalVal getMemberElementPrimal(int memberIndex, int primalType) {
      return m_thisNode.getMemberElementPrimal(memberIndex, primalType);
   }

   // setter for member which is of type BusinessObject
   /**
    * set the member at memberIndex in thisNode's BusinessElement memberElements
    * array to p_be
    * 
    * @param memberIndex
    *           of its member element
    * @param be
    *           is the child BusinessObject which shall be set
    */
   protected void setMemberBusinessElement(int memberIndex, BusinessObject be) {
      m_thisNode.setMemberBusinessElement(memberIndex, be);
   }

   // setter for member which is of type associated BusinessObject
   /**
    * set the member at p_nodeIndex in BusinessElement child to the reference of
    * bodyElem
    * 
    * @param memberIndex
    *           of its member element
    * @param be
    *           is the child BusinessObject which shall be set
    * @exception BoiProgrammingRException
    */
   protected void setMemberBusinessElementReference(int memberIndex,
         BusinessObject be) {
      m_thisNode.setMemberBusinessElementReference(memberIndex, be);
   }

   // setter for member which is of a primal type
   /**
    * set the member at p_nodeIndex in BusinessElement child to p_nodeElement
    * 
    * @param memberIndex
    *           of its member element
    * @param value
    *           of which the element shall be of
    * @param tagName
    *           of the elements
    */
   protected void setMemberBusinessElementPrimal(int memberIndex,
         PrimalVal value, String tagName) {
      m_thisNode.setMemberBusinessElementPrimal(memberIndex, value, tagName);
   }

   /**
    * attribute getter
    * 
    * @param attributeName
    *           name of the attribute
    * @param primalType
    *           primal type of the attribute
    * @return the attributes value
    */
   protected PrimalVal attributeToPrimalVal(String attributeName, int primalType) {
      return m_thisNode.attributeToPrimalVal(attributeName, primalType);
   }

   /**
    * attribute setter
    * 
    * @param value
    *           value to set the attribute to
    * @param attributeName
    *           name of the attribute
    */
   protected void primalValToAttribute(PrimalVal value, String attributeName) {
      m_thisNode.primalValToAttribute(value, attributeName);
   }

   /**
    * checker if a subelement is present
    * 
    * @param memberIndex
    *           index of an element
    * @return true if p_memberIndex element is present in memberElements, false
    *         otherwise
    */
   protected boolean hasMethod(int memberIndex) {
      return m_thisNode.hasMethod(memberIndex);
   }

   /**
    * checks if a given attribute is present
    * 
    * @param attributeName
    *           attribute to check for
    * @return true if an attribute named p_attributeName is present in
    *         p_businessElement. false otherwise
    */
   protected boolean hasAttribute(String attributeName) {
      return m_thisNode.hasAttribute(attributeName);
   }

   protected static IMetadataFactory getMetadataFactory() {
      return BoiToolkit.getDefaultToolkit().getMetadataFactory();
   }

   protected static IMethodImplementationAdapter createBoMethodAdapter(
         Class targetClass, int methodNr, int[] intConsts,
         String[] stringConsts, Class boType) {
      return new BoMethodAdapter(targetClass, methodNr, intConsts, stringConsts,
            boType);
   }

   protected static IPrimalMemberAccessor createPrimalMemberAccessor(
         Class targetClass, IPrimalObjectMetadata memberType, int primalType,
         int isOptional, int memberKind, int memberIndex, int vectorIndex,
         String tagName) {
      IPrimalMemberAccessor result;

      if (memberKind != 1) {
         result = new PrimalVectorAccessor(targetClass, memberType, primalType,
               isOptional, memberKind, memberIndex, vectorIndex, tagName);
      } else {
         result = new PrimalMemberAccessor(targetClass, memberType, primalType,
               (isOptional == 0), memberIndex, tagName);
      }

      return result;
   }

   protected static IMemberAccessor createBoMemberAccessor(Class targetClass,
         String memberType, int isOptional, int memberKind, int memberIndex,
         int vectorIndex, boolean isAssociated) {
      IMemberAccessor result;

      if (isAssociated) {
         if (memberKind != 1) {
            result = new AssociatedBoVectorAccessor(targetClass, memberType,
                  isOptional, memberKind, memberIndex, vectorIndex);
         } else {
            result = new AssociatedBoMemberAccessor(targetClass, memberType,
                  (isOptional == 0), memberIndex);
         }
      } else {
         if (memberKind != 1) {
            result = new BoVectorAccessor(targetClass, memberType, isOptional,
                  memberKind, memberIndex, vectorIndex);
         } else {
            result = new BoMemberAccessor(targetClass, memberType,
                  (isOptional == 0), memberIndex);
         }
      }

      return result;
   }

   protected static IPrimalMemberAccessor createAttributeMemberAccessor(
         Class targetClass, IPrimalObjectMetadata memberType, int primalType,
         int isOptional, int paramIndex, String attributeName) {
      return new AttributeMemberAccessor(targetClass, memberType, primalType,
            (isOptional == 0), attributeName);
   }

   // Converts the string for a primal type to int primal type
   // (0 boolean, 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 String,
   // 8 BigInteger, 9 BigDecimal, 10 Date, 11 byte[], 12 Node, 13 char)
   static int getPrimalType(String primalTypeString)
         throws IllegalArgumentException {

      // Intern the string
      String interned = primalTypeString.intern();

      if (interned == PTS_BOOLEAN) {
         return 0;
      } else if (interned == PTS_BYTE) {
         return 1;
      } else if (interned == PTS_SHORT) {
         return 2;
      } else if (interned == PTS_INT) {
         return 3;
      } else if (interned == PTS_LONG) {
         return 4;
      } else if (interned == PTS_FLOAT) {
         return 5;
      } else if (interned == PTS_DOUBLE) {
         return 6;
      } else if (interned == PTS_STRING) {
         return 7;
      } else if (interned == PTS_BIGINTEGER) {
         return 8;
      } else if (interned == PTS_BIGDECIMAL) {
         return 9;
      } else if (interned == PTS_DATE) {
         return 10;
      } else if (interned == PTS_BIN_BASE64) {
         return 11;
      } else if (interned == PTS_XML_NODE) {
         return 12;
      } else if (interned == PTS_CHAR) {
         return 13;
      } else {
         throw new IllegalArgumentException(
            "Unrecognised primal type: " + interned);
      }

   }

   // Converts the int primal type to the corresponding string
   static String getPrimalTypeName(int primalType)
         throws IllegalArgumentException {

      switch (primalType) {
         case 0:
            return PTS_BOOLEAN;
         case 1:
            return PTS_BYTE;
         case 2:
            return PTS_SHORT;
         case 3:
            return PTS_INT;
         case 4:
            return PTS_LONG;
         case 5:
            return PTS_FLOAT;
         case 6:
            return PTS_DOUBLE;
         case 7:
            return PTS_STRING;
         case 8:
            return PTS_BIGINTEGER;
         case 9:
            return PTS_BIGDECIMAL;
         case 10:
            return PTS_DATE;
         case 11:
            return PTS_BIN_BASE64;
         case 12:
            return PTS_XML_NODE;
         case 13:
            return PTS_CHAR;
         default:
            throw new IllegalArgumentException(
               "com.garrarix.b3.boi1.businessObject.getPrimalTypeName(): Primal type not recognised ("
                     + primalType + ")");
      }
   }

   // Converts a PrimalVal to a DCD String (e.g. boolean uses 0 or 1 rather
   // than true or false)
   static String primalValToDcdString(PrimalVal value, int primalType)
         throws IllegalArgumentException {

      String result = null;

      switch (primalType) {

         case 0:
            result = value.getBoolean() ? "1" : "0";
            break;
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
         case 9:
         case 13:
            result = value.toString();
            break;
         case 10:
            result = BusinessElementImpl.Date2String(value.getDate());
            break;
         case 11:
            result = BusinessElementImpl.BinBase642String(value.getByteArray());
            break;
         case 12:
            result = BusinessElementImpl.XMLNode2String(value.getXMLNode());
            break;
         default:
            throw new IllegalArgumentException(
               "com.garrarix.b3.boi1.businessObject.primalValToDcdString(): Primal type not recognised ("
                     + primalType + ")");
      }

      return result;
   }

   // Turn the primal string to a PrimalVal
   static PrimalVal dcdStringToPrimalVal(String value, int primalType)
         throws IllegalArgumentException {

      PrimalVal result;

      if (value.length() == 0) {
         result = PrimalVal.getDefaultValue(primalType);
      } else {

         switch (primalType) {

            case 0:
               if (value.equals("0")) {
                  result = PrimalVal.getInstance(false);
               } else if (value.equals("1")) {
                  result = PrimalVal.getInstance(true);
               } else {
                  throw new IllegalArgumentException(
                     "boolean types must be '0' or '1'");
               }
               break;
            case 1:
               result = PrimalVal.getInstance(Byte.parseByte(value));
               break;
            case 2:
               result = PrimalVal.getInstance(Short.parseShort(value));
               break;
            case 3:
               result = PrimalVal.getInstance(Integer.parseInt(value));
               break;
            case 4:
               result = PrimalVal.getInstance(Long.parseLong(value));
               break;
            case 5:
               result = PrimalVal.getInstance(Float.valueOf(value).floatValue());
               break;
            case 6:
               result = PrimalVal.getInstance(Double.valueOf(value)
                  .doubleValue());
               break;
            case 7:
               result = PrimalVal.getInstance(value);
               break;
            case 8:
               result = PrimalVal.getInstance(new BigInteger(value));
               break;
            case 9:
               result = PrimalVal.getInstance(new BigDecimal(value));
               break;
            case 10:
               result = PrimalVal.getInstance(BusinessElementImpl
                  .String2Date(value));
               break;
            case 11:
               result = PrimalVal.getInstance(BusinessElementImpl
                  .String2BinBase64(value));
               break;
            case 12:
               result = PrimalVal.getInstance(BusinessElementImpl
                  .String2XMLNode(value));
               break;
            case 13:
               result = PrimalVal.getInstance(value.charAt(0));
               break;
            default:
               throw new IllegalArgumentException(
                  "com.garrarix.b3.boi1.businessObject.dcdStringToPrimalVal(): Primal type not recognised ("
                        + primalType + ")");
         }
      }
      return result;
   } // end of converter method

   public static class PrimalVal implements IPrimalTypeConstants {

      private final static PrimalVal PDEFAULTVAL_BOOLEAN = PrimalVal
         .getInstance(false);
      private final static PrimalVal PDEFAULTVAL_BYTE = PrimalVal
         .getInstance((byte) 0);
      private final static PrimalVal PDEFAULTVAL_SHORT = PrimalVal
         .getInstance((short) 0);
      private final static PrimalVal PDEFAULTVAL_INT = PrimalVal.getInstance(0);
      private final static PrimalVal PDEFAULTVAL_LONG = PrimalVal.getInstance(0l);
      private final static PrimalVal PDEFAULTVAL_FLOAT = PrimalVal
         .getInstance(0f);
      private final static PrimalVal PDEFAULTVAL_DOUBLE = PrimalVal
         .getInstance(0d);
      private final static PrimalVal PDEFAULTVAL_STRING = PrimalVal
         .getInstance(new String().intern());
      private final static PrimalVal PDEFAULTVAL_BIGINTEGER = PrimalVal
         .getInstance(BigInteger.valueOf(0l));
      private final static PrimalVal PDEFAULTVAL_BIGDECIMAL = PrimalVal
         .getInstance(BigDecimal.valueOf(0l));
      private final static PrimalVal PDEFAULTVAL_DATE = PrimalVal
         .getInstance(BusinessElementImpl.String2Date((String) null));
      private final static PrimalVal PDEFAULTVAL_XML_NODE = PrimalVal
         .getInstance(BusinessElementImpl.String2XMLNode((String) null));
      private final static PrimalVal PDEFAULTVAL_BIN_BASE64 = PrimalVal
         .getInstance(BusinessElementImpl.String2BinBase64((String) null));
      private final static PrimalVal PDEFAULTVAL_CHAR = PrimalVal
         .getInstance('\0');

      public static PrimalVal getInstance(boolean value) {
         return new PrimalVal(value);
      }

      public static PrimalVal getInstance(byte value) {
         return new PrimalVal(value);
      }

      public static PrimalVal getInstance(short value) {
         return new PrimalVal(value);
      }

      public static PrimalVal getInstance(int value) {
         return new PrimalVal(value);
      }

      public static PrimalVal getInstance(long value) {
         return new PrimalVal(value);
      }

      public static PrimalVal getInstance(float value) {
         return new PrimalVal(value);
      }

      public static PrimalVal getInstance(double value) {
         return new PrimalVal(value);
      }

      public static PrimalVal getInstance(String value) {
         return new PrimalVal(value);
      }

      public static PrimalVal getInstance(BigInteger value) {
         return new PrimalVal(value);
      }

      public static PrimalVal getInstance(BigDecimal value) {
         return new PrimalVal(value);
      }

      public static PrimalVal getInstance(Date value) {
         return new PrimalVal(value);
      }

      public static PrimalVal getInstance(org.w3c.dom.Node value) {
         return new PrimalVal(value);
      }

      public static PrimalVal getInstance(byte[] value) {
         return new PrimalVal(value);
      }

      public static PrimalVal getInstance(char value) {
         return new PrimalVal(value);
      }

      public static PrimalVal getInstance(Object value, int primalType)
            throws ClassCastException, RuntimeException {
         PrimalVal result;

         switch (primalType) {
            case 0:
               result = getInstance(((Boolean) value).booleanValue());
               break;
            case 1:
               result = getInstance(((Byte) value).byteValue());
               break;
            case 2:
               result = getInstance(((Short) value).shortValue());
               break;
            case 3:
               result = getInstance(((Integer) value).intValue());
               break;
            case 4:
               result = getInstance(((Long) value).longValue());
               break;
            case 5:
               result = getInstance(((Float) value).floatValue());
               break;
            case 6:
               result = getInstance(((Double) value).doubleValue());
               break;
            case 7:
               result = getInstance((String) value);
               break;
            case 8:
               result = getInstance((BigInteger) value);
               break;
            case 9:
               result = getInstance((BigDecimal) value);
               break;
            case 10:
               result = getInstance((Date) value);
               break;
            case 11:
               result = getInstance((byte[]) value);
               break;
            case 12:
               result = getInstance((org.w3c.dom.Node) value);
               break;
            case 13:
               result = getInstance(((Character) value).charValue());
               break;
            default:
               throw new RuntimeException(
                  "com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(Object, int): Primal type not recognised ("
                        + primalType + ")");
         }

         return result;
      }

      public static PrimalVal getDefaultValue(int primalType) {
         PrimalVal result;

         switch (primalType) {
            case 0:
               result = PDEFAULTVAL_BOOLEAN;
               break;
            case 1:
               result = PDEFAULTVAL_BYTE;
               break;
            case 2:
               result = PDEFAULTVAL_SHORT;
               break;
            case 3:
               result = PDEFAULTVAL_INT;
               break;
            case 4:
               result = PDEFAULTVAL_LONG;
               break;
            case 5:
               result = PDEFAULTVAL_FLOAT;
               break;
            case 6:
               result = PDEFAULTVAL_DOUBLE;
               break;
            case 7:
               result = PDEFAULTVAL_STRING;
               break;
            case 8:
               result = PDEFAULTVAL_BIGINTEGER;
               break;
            case 9:
               result = PDEFAULTVAL_BIGDECIMAL;
               break;
            case 10:
               result = PDEFAULTVAL_DATE;
               break;
            case 11:
               result = PDEFAULTVAL_BIN_BASE64;
               break;
            case 12:
               result = PDEFAULTVAL_XML_NODE;
               break;
            case 13:
               result = PDEFAULTVAL_CHAR;
               break;
            default:
               throw new RuntimeException(
                  "com.garrarix.b3.boi1.BusinessObject.PrimalVal.getDefaultValue(int): Primal type not recognised ("
                        + primalType + ")");
         }

         return result;
      }

      private boolean m_booleanVal = false;
      private byte m_byteVal = 0;
      private short m_shortVal = 0;
      private int m_intVal = 0;
      private long m_longVal = 0;
      private float m_floatVal = 0;
      private double m_doubleVal = 0;
      private String m_stringVal = null;
      private BigInteger m_bigIntegerVal = null;
      private BigDecimal m_bigDecimalVal = null;
      private Date m_dateVal = null;
      private org.w3c.dom.Node m_xmlNodeVal = null;
      private byte[] m_binBase64Val = null;
      private char m_charVal = '\u0000';

      private int m_type;

      private PrimalVal(boolean value) {
         m_booleanVal = value;
         m_type = 0;
      }

      private PrimalVal(byte value) {
         m_byteVal = value;
         m_type = 1;
      }

      private PrimalVal(short value) {
         m_shortVal = value;
         m_type = 2;
      }

      private PrimalVal(int value) {
         m_intVal = value;
         m_type = 3;
      }

      private PrimalVal(long value) {
         m_longVal = value;
         m_type = 4;
      }

      private PrimalVal(float value) {
         m_floatVal = value;
         m_type = 5;
      }

      private PrimalVal(double value) {
         m_doubleVal = value;
         m_type = 6;
      }

      private PrimalVal(String value) {
         m_stringVal = value;
         m_type = 7;
      }

      private PrimalVal(BigInteger value) {
         m_bigIntegerVal = value;
         m_type = 8;
      }

      private PrimalVal(BigDecimal value) {
         m_bigDecimalVal = value;
         m_type = 9;
      }

      private PrimalVal(Date value) {
         m_dateVal = value;
         m_type = 10;
      }

      private PrimalVal(byte[] value) {
         m_binBase64Val = value;
         m_type = 11;
      }

      private PrimalVal(org.w3c.dom.Node value) {
         m_xmlNodeVal = value;
         m_type = 12;
      }

      private PrimalVal(char value) {
         m_charVal = value;
         m_type = 13;
      }

      public int getType() {
         return m_type;
      }

      public boolean getBoolean() {
         return m_booleanVal;
      }

      public byte getByte() {
         return m_byteVal;
      }

      public short getShort() {
         return m_shortVal;
      }

      public int getInt() {
         return m_intVal;
      }

      public long getLong() {
         return m_longVal;
      }

      public float getFloat() {
         return m_floatVal;
      }

      public double getDouble() {
         return m_doubleVal;
      }

      public String getString() {
         return m_stringVal;
      }

      public BigInteger getBigInteger() {
         return m_bigIntegerVal;
      }

      public BigDecimal getBigDecimal() {
         return m_bigDecimalVal;
      }

      public Date getDate() {
         return m_dateVal;
      }

      public byte[] getByteArray() {
         return m_binBase64Val;
      }

      public org.w3c.dom.Node getXMLNode() {
         return m_xmlNodeVal;
      }

      public char getChar() {
         return m_charVal;
      }

      public Object getObject() {
         Object result;

         switch (m_type) {
            case 0:
               result = new Boolean(m_booleanVal);
               break;
            case 1:
               result = new Byte(m_byteVal);
               break;
            case 2:
               result = new Short(m_shortVal);
               break;
            case 3:
               result = new Integer(m_intVal);
               break;
            case 4:
               result = new Long(m_longVal);
               break;
            case 5:
               result = new Float(m_floatVal);
               break;
            case 6:
               result = new Double(m_doubleVal);
               break;
            case 7:
               result = m_stringVal;
               break;
            case 8:
               result = m_bigIntegerVal;
               break;
            case 9:
               result = m_bigDecimalVal;
               break;
            case 10:
               result = m_dateVal;
               break;
            case 11:
               result = m_binBase64Val;
               break;
            case 12:
               result = m_xmlNodeVal;
               break;
            case 13:
               result = new Character(m_charVal);
               break;
            default:
               throw new RuntimeException(
                  "com.garrarix.b3.boi1.BusinessObject.objectToPrimalVal(): Primal type not recognised ("
                        + m_type + ")");
         }

         return result;
      }

      public void setBoolean(boolean value) {
         m_booleanVal = value;
      }

      public void setByte(byte value) {
         m_byteVal = value;
      }

      public void setShort(short value) {
         m_shortVal = value;
      }

      public void setInt(int value) {
         m_intVal = value;
      }

      public void setLong(long value) {
         m_longVal = value;
      }

      public void setFloat(float value) {
         m_floatVal = value;
      }

      public void setDouble(double value) {
         m_doubleVal = value;
      }

      public void setString(String value) {
         m_stringVal = value;
      }

      public void setBigInteger(BigInteger value) {
         m_bigIntegerVal = value;
      }

      public void setBigDecimal(BigDecimal value) {
         m_bigDecimalVal = value;
      }

      public void setDouble(Date value) {
         m_dateVal = value;
      }

      public void setBinBase64(byte[] value) {
         m_binBase64Val = value;
      }

      public void setXMLNode(org.w3c.dom.Node value) {
         m_xmlNodeVal = value;
      }

      public void setChar(char value) {
         m_charVal = value;
      }

      public String toString() {
         String result;

         switch (m_type) {
            case 0:
               result = m_booleanVal ? "true" : "false";
               break;
            case 1:
               result = Byte.toString(m_byteVal);
               break;
            case 2:
               result = Short.toString(m_shortVal);
               break;
            case 3:
               result = Integer.toString(m_intVal);
               break;
            case 4:
               result = Long.toString(m_longVal);
               break;
            case 5:
               result = Float.toString(m_floatVal);
               break;
            case 6:
               result = Double.toString(m_doubleVal);
               break;
            case 7:
               result = m_stringVal;
               break;
            case 8:
               result = m_bigIntegerVal.toString();
               break;
            case 9:
               result = m_bigDecimalVal.toString();
               break;
            case 10:
               result = m_dateVal.toString();
               break;
            case 11:
               result = m_binBase64Val.toString();
               break;
            case 12:
               result = m_xmlNodeVal.toString();
               break;
            case 13:
               result = "" + m_charVal;
               break;
            default:
               throw new RuntimeException(
                  "com.garrarix.b3.boi1.BusinessObject.PrimalVal.toString(): Primal type not recognised ("
                        + m_type + ")");
         }

         return result;
      }
   }

   private static class BoMethodAdapter implements IMethodImplementationAdapter {

      private final Class m_targetClass;
      private final int m_methodNr;
      private final int[] m_intConsts;
      private final String[] m_stringConsts;
      private final Class m_boType;

      public BoMethodAdapter(Class targetClass, int methodNr, int[] intConsts,
            String[] stringConsts, Class boType) {
         m_targetClass = targetClass;
         m_methodNr = methodNr;
         m_intConsts = intConsts;
         m_stringConsts = stringConsts;
         m_boType = boType;
      }

      public Object invoke(Object instance, Object[] parameters)
            throws IllegalArgumentException, InvocationTargetException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         try { // Catch any Throwable and throw as an InvocationTargetException
            Object result = null;

            switch (m_methodNr) {
               case BO_MNR_VECTORELEMENTSAT: // BusinessObject
                  // vectorElementsAt(int,
                  // int)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  int elementIndex;
                  try {
                     elementIndex = ((Integer) parameters[0]).intValue();
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters must be of type { java.lang.Integer }");
                  }

                  result = targetBo.m_thisNode.vectorElementsAt(m_intConsts[0],
                     elementIndex);
                  break;
               case BO_MNR_VECTORELEMENTSATREFERENCE: // BusinessObject
                  // vectorElementsAtReference(int,
                  // int)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  try {
                     elementIndex = ((Integer) parameters[0]).intValue();
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters must be of type { java.lang.Integer }");
                  }

                  result = targetBo.m_thisNode.vectorElementsAtReference(
                     m_intConsts[0], elementIndex);
                  break;
               case BO_MNR_VECTORELEMENTSATPRIMAL: // BusinessObject
                  // vectorElementsAtPrimal(int,
                  // int, int)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  try {
                     elementIndex = ((Integer) parameters[0]).intValue();
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters must be of type { java.lang.Integer }");
                  }

                  result = targetBo.m_thisNode.vectorElementsAtPrimal(
                     m_intConsts[0], elementIndex, m_intConsts[1]).getObject();
                  break;
               case BO_MNR_ADDMEMBERBUSINESSELEMENT: // addMemberBusinessElement(BusinessObject,
                  // int, int)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters must be of type { "
                           + m_boType.getName() + " }");
                  }

                  targetBo.m_thisNode.addMemberBusinessElement(m_intConsts[0],
                     (BusinessObject) parameters[0], m_intConsts[1]);
                  break;
               case BO_MNR_ADDMEMBERBUSINESSELEMENTREFERENCE: // addMemberBusinessElementReference(BusinessObject,
                  // int,
                  // int)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters must be of type { "
                           + m_boType.getName() + " }");
                  }

                  targetBo.m_thisNode.addMemberBusinessElementReference(
                     m_intConsts[0], (BusinessObject) parameters[0],
                     m_intConsts[1]);
                  break;
               case BO_MNR_ADDMEMBERBUSINESSELEMENTPRIMAL: // addMemberBusinessElementPrimal(PrimalVal,
                  // int)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  PrimalVal value;
                  try {
                     value = PrimalVal.getInstance(parameters[0],
                        m_intConsts[2]);
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException("p_parameters is of type {"
                           + parameters[0].getClass().getName()
                           + "} but should be of type {"
                           + getPrimalTypeName(m_intConsts[2]) + "}");
                  }

                  targetBo.m_thisNode.addMemberBusinessElementPrimal(
                     m_intConsts[0], value, m_stringConsts[0], m_intConsts[1]);
                  break;
               case BO_MNR_SETMEMBERBUSINESSELEMENTAT: // setMemberBusinessElementAt(BusinessObject,
                  // int, int)
                  if (parameters == null || parameters.length != 2) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 2");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters[0] must be of type "
                           + m_boType.getName());
                  }

                  try {
                     elementIndex = ((Integer) parameters[1]).intValue();
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException("p_parameters[1] must be of type java.lang.Integer");
                  }

                  targetBo.m_thisNode.setMemberBusinessElementAt(
                     m_intConsts[0], (BusinessObject) parameters[0],
                     m_intConsts[1], elementIndex);
                  break;
               case BO_MNR_SETMEMBERBUSINESSELEMENTATREFERENCE: // setMemberBusinessElementAtReference(BusinessObject,
                  // int,
                  // int)
                  if (parameters == null || parameters.length != 2) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 2");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters must[0] be of type "
                           + m_boType.getName());
                  }

                  try {
                     elementIndex = ((Integer) parameters[1]).intValue();
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException("p_parameters[1] must be of type java.lang.Integer");
                  }

                  targetBo.m_thisNode.setMemberBusinessElementAtReference(
                     m_intConsts[0], (BusinessObject) parameters[0],
                     m_intConsts[1], elementIndex);
                  break;
               case BO_MNR_SETMEMBERBUSINESSELEMENTATPRIMAL: // setMemberBusinessElementAtPrimal(PrimalVal,
                  // int,
                  // int)
                  if (parameters == null || parameters.length != 2) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 2");
                  }

                  try {
                     value = PrimalVal.getInstance(parameters[0],
                        m_intConsts[2]);
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException("p_parameters[0] is of type "
                           + parameters[0].getClass().getName()
                           + " but should be of type "
                           + getPrimalTypeName(m_intConsts[2]));
                  }

                  try {
                     elementIndex = ((Integer) parameters[1]).intValue();
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException("p_parameters[1] must be of type java.lang.Integer");
                  }

                  targetBo.m_thisNode.setMemberBusinessElementAtPrimal(
                     m_intConsts[0], value, m_stringConsts[0], m_intConsts[1],
                     elementIndex);
                  break;
               case BO_MNR_INSERTMEMBERBUSINESSELEMENTAT: // insertMemberBusinessElementAt(BusinessObject,
                  // int,
                  // int)
                  if (parameters == null || parameters.length != 2) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 2");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters[0] must be of type "
                           + m_boType.getName());
                  }

                  try {
                     elementIndex = ((Integer) parameters[1]).intValue();
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException("p_parameters[1] must be of type java.lang.Integer");
                  }

                  targetBo.m_thisNode.insertMemberBusinessElementAt(
                     m_intConsts[0], (BusinessObject) parameters[0],
                     m_intConsts[1], elementIndex);
                  break;
               case BO_MNR_INSERTMEMBERBUSINESSELEMENTATREFERENCE: // insertMemberBusinessElementAtReference(BusinessObject,
                  // int,
                  // int)
                  if (parameters == null || parameters.length != 2) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 2");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters must[0] be of type "
                           + m_boType.getName());
                  }

                  try {
                     elementIndex = ((Integer) parameters[1]).intValue();
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException("p_parameters[1] must be of type java.lang.Integer");
                  }

                  targetBo.m_thisNode.insertMemberBusinessElementAtReference(
                     m_intConsts[0], (BusinessObject) parameters[0],
                     m_intConsts[1], elementIndex);
                  break;
               case BO_MNR_INSERTMEMBERBUSINESSELEMENTATPRIMAL: // insertMemberBusinessElementAtPrimal(PrimalVal,
                  // int,
                  // int)
                  if (parameters == null || parameters.length != 2) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 2");
                  }

                  try {
                     value = PrimalVal.getInstance(parameters[0],
                        m_intConsts[2]);
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException("p_parameters[0] is of type "
                           + parameters[0].getClass().getName()
                           + " but should be of type "
                           + getPrimalTypeName(m_intConsts[2]));
                  }

                  try {
                     elementIndex = ((Integer) parameters[1]).intValue();
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException("p_parameters[1] must be of type java.lang.Integer");
                  }

                  targetBo.m_thisNode.insertMemberBusinessElementAtPrimal(
                     m_intConsts[0], value, m_stringConsts[0], m_intConsts[1],
                     elementIndex);
                  break;
               case BO_MNR_REMOVEALLMEMBERBUSINESSELEMENT: // removeAllMemberBusinessElement(int)
                  // Allow no arguments or just a zero-length array
                  if (parameters != null && parameters.length != 0) {
                     throw new IllegalArgumentException(
                        "p_parameters must be null or have length 0");
                  }
                  targetBo.m_thisNode.removeAllMemberBusinessElement(
                     m_intConsts[0], m_intConsts[1]);
                  break;
               case BO_MNR_REMOVEMEMBERBUSINESSELEMENTAT: // removeMemberBusinessElementAt(int)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  try {
                     elementIndex = ((Integer) parameters[0]).intValue();
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException("p_parameters[0] must be of type java.lang.Integer");
                  }

                  targetBo.m_thisNode.removeMemberBusinessElementAt(
                     m_intConsts[0], m_intConsts[1], elementIndex,
                     m_stringConsts[0]);
                  break;
               case BO_MNR_REMOVEMEMBERBUSINESSELEMENT: // removeMemberBusinessElement(BusinessObject,
                  // int,
                  // String)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters must be of type { "
                           + m_boType.getName() + " }");
                  }

                  targetBo.m_thisNode.removeMemberBusinessElement(
                     m_intConsts[0], (BusinessObject) parameters[0],
                     m_intConsts[1], m_stringConsts[0]);
                  break;
               case BO_MNR_SIZEVECTORELEMENTS: // sizeVectorElements()
                  // Allow no arguments or just a zero-length array
                  if (parameters != null && parameters.length != 0) {
                     throw new IllegalArgumentException(
                        "p_parameters must be null or have length 0");
                  }

                  result = new Integer(
                     targetBo.m_thisNode.sizeVectorElements(m_intConsts[0]));
                  break;
               case BO_MNR_GETMEMBERELEMENT: // getMemberElement(int)
                  // Allow no arguments or just a zero-length array
                  if (parameters != null && parameters.length != 0) {
                     throw new IllegalArgumentException(
                        "p_parameters must be null or have length 0");
                  }

                  result = targetBo.m_thisNode.getMemberElement(m_intConsts[0]);
                  break;
               case BO_MNR_GETMEMBERELEMENTREFERENCE: // getMemberElementReference(int)
                  // Allow no arguments or just a zero-length array
                  if (parameters != null && parameters.length != 0) {
                     throw new IllegalArgumentException(
                        "p_parameters must be null or have length 0");
                  }

                  result = targetBo.m_thisNode
                     .getMemberElementReference(m_intConsts[0]);
                  break;
               case BO_MNR_GETMEMBERELEMENTPRIMAL: // getMemberElementPrimal(int)
                  // Allow no arguments or just a zero-length array
                  if (parameters != null && parameters.length != 0) {
                     throw new IllegalArgumentException(
                        "p_parameters must be null or have length 0");
                  }

                  result = targetBo.m_thisNode.getMemberElementPrimal(
                     m_intConsts[0], m_intConsts[1]).getObject();
                  break;
               case BO_MNR_SETMEMBERBUSINESSELEMENT: // setMemberBusinessElement(BusinessObject)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters must be of type { "
                           + m_boType.getName() + " }");
                  }

                  targetBo.m_thisNode.setMemberBusinessElement(m_intConsts[0],
                     (BusinessObject) parameters[0]);
                  break;
               case BO_MNR_SETMEMBERBUSINESSELEMENTREFERENCE: // setMemberBusinessElementReference(BusinessObject)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters must be of type { "
                           + m_boType.getName() + " }");
                  }

                  targetBo.m_thisNode.setMemberBusinessElementReference(
                     m_intConsts[0], (BusinessObject) parameters[0]);
                  break;
               case BO_MNR_SETMEMBERBUSINESSELEMENTPRIMAL: // setMemberBusinessElementPrimal(PrimalVal)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  try {
                     value = PrimalVal.getInstance(parameters[0],
                        m_intConsts[1]);
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException("p_parameters[0] is of type "
                           + parameters[0].getClass().getName()
                           + " but should be of type "
                           + getPrimalTypeName(m_intConsts[1]));
                  }

                  targetBo.m_thisNode.setMemberBusinessElementPrimal(
                     m_intConsts[0], value, m_stringConsts[0]);
                  break;
               case BO_MNR_ATTRIBUTETOPRIMALVAL: // attributeToPrimalVal()
                  if (parameters != null && parameters.length != 0) {
                     throw new IllegalArgumentException(
                        "p_parameters must be null or have length 0");
                  }

                  result = targetBo.m_thisNode.attributeToPrimalVal(
                     m_stringConsts[0], m_intConsts[0]).getObject();
                  break;
               case BO_MNR_PRIMALVALTOATTRIBUTE: // primalValToAttribute()
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  try {
                     value = PrimalVal.getInstance(parameters[0],
                        m_intConsts[0]);
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException("p_parameters[0] is of type "
                           + parameters[0].getClass().getName()
                           + " but should be of type "
                           + getPrimalTypeName(m_intConsts[0]));
                  }

                  targetBo.m_thisNode.primalValToAttribute(value,
                     m_stringConsts[0]);
                  break;
               case BO_MNR_HASMETHOD: // hasMethod(int)
                  // Allow no arguments or just a zero-length array
                  if (parameters != null && parameters.length != 0) {
                     throw new IllegalArgumentException(
                        "p_parameters must be null or have length 0");
                  }

                  result = targetBo.m_thisNode.hasMethod(m_intConsts[0])
                        ? Boolean.TRUE
                        : Boolean.FALSE;
                  break;
               default:
                  throw new RuntimeException(
                     "com.garrarix.b3.boi1.BusinessObject.BoMethodAdapter.invoke: Method number not recognised: "
                           + m_methodNr);
            }

            return result;
         } // try
         catch (IllegalArgumentException illarg_exc) {
            throw illarg_exc;
         } catch (Throwable targetException) {
            throw new InvocationTargetException(targetException);
         }
      }

      public Object invokeWithStrings(Object instance, Object[] parameters)
            throws IllegalArgumentException, InvocationTargetException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         try { // Catch any Throwable and throw as an InvocationTargetException
            Object result = null;

            switch (m_methodNr) {
               case BO_MNR_VECTORELEMENTSAT: // BusinessObject
                  // vectorElementsAt(int,
                  // int)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  String elementIndexString;

                  try {
                     elementIndexString = (String) parameters[0];
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters[0] must be of type java.lang.String");
                  }

                  int elementIndex = dcdStringToPrimalVal(
                     elementIndexString, 3).getInt();

                  result = targetBo.m_thisNode.vectorElementsAt(m_intConsts[0],
                     elementIndex);
                  break;
               case BO_MNR_VECTORELEMENTSATREFERENCE: // BusinessObject
                  // vectorElementsAtReference(int,
                  // int)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  try {
                     elementIndexString = (String) parameters[0];
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters[0] must be of type java.lang.String");
                  }

                  elementIndex = dcdStringToPrimalVal(
                     elementIndexString, 3).getInt();

                  result = targetBo.m_thisNode.vectorElementsAtReference(
                     m_intConsts[0], elementIndex);
                  break;
               case BO_MNR_VECTORELEMENTSATPRIMAL: // BusinessObject
                  // vectorElementsAtPrimal(int,
                  // int, int)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  try {
                     elementIndexString = (String) parameters[0];
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters[0] must be of type java.lang.String");
                  }

                  elementIndex = dcdStringToPrimalVal(
                     elementIndexString, 3).getInt();

                  result = primalValToDcdString(
                     targetBo.m_thisNode.vectorElementsAtPrimal(m_intConsts[0],
                        elementIndex, m_intConsts[1]), m_intConsts[1]);
                  break;
               case BO_MNR_ADDMEMBERBUSINESSELEMENT: // addMemberBusinessElement(BusinessObject,
                  // int, int)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters must be of type { "
                           + m_boType.getName() + " }");
                  }

                  targetBo.m_thisNode.addMemberBusinessElement(m_intConsts[0],
                     (BusinessObject) parameters[0], m_intConsts[1]);
                  break;
               case BO_MNR_ADDMEMBERBUSINESSELEMENTREFERENCE: // addMemberBusinessElementReference(BusinessObject,
                  // int,
                  // int)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters must be of type { "
                           + m_boType.getName() + " }");
                  }

                  targetBo.m_thisNode.addMemberBusinessElementReference(
                     m_intConsts[0], (BusinessObject) parameters[0],
                     m_intConsts[1]);
                  break;
               case BO_MNR_ADDMEMBERBUSINESSELEMENTPRIMAL: // addMemberBusinessElementPrimal(PrimalVal,
                  // int)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  String valueString;
                  try {
                     valueString = (String) parameters[0];
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters[0] must be of type java.lang.String");
                  }

                  PrimalVal value = dcdStringToPrimalVal(valueString,
                     m_intConsts[2]);
                  targetBo.m_thisNode.addMemberBusinessElementPrimal(
                     m_intConsts[0], value, m_stringConsts[0], m_intConsts[1]);
                  break;
               case BO_MNR_SETMEMBERBUSINESSELEMENTAT: // setMemberBusinessElementAt(BusinessObject,
                  // int, int)
                  if (parameters == null || parameters.length != 2) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 2");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters[0] must be of type "
                           + m_boType.getName());
                  }

                  try {
                     elementIndexString = (String) parameters[1];
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters[1] must be of type java.lang.String");
                  }

                  elementIndex = dcdStringToPrimalVal(
                     elementIndexString, 3).getInt();

                  targetBo.m_thisNode.setMemberBusinessElementAt(
                     m_intConsts[0], (BusinessObject) parameters[0],
                     m_intConsts[1], elementIndex);
                  break;
               case BO_MNR_SETMEMBERBUSINESSELEMENTATREFERENCE: // setMemberBusinessElementAtReference(BusinessObject,
                  // int,
                  // int)
                  if (parameters == null || parameters.length != 2) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 2");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters[0] must be of type "
                           + m_boType.getName());
                  }

                  try {
                     elementIndexString = (String) parameters[1];
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters[1] must be of type java.lang.String");
                  }

                  elementIndex = dcdStringToPrimalVal(
                     elementIndexString, 3).getInt();

                  targetBo.m_thisNode.setMemberBusinessElementAtReference(
                     m_intConsts[0], (BusinessObject) parameters[0],
                     m_intConsts[1], elementIndex);
                  break;
               case BO_MNR_SETMEMBERBUSINESSELEMENTATPRIMAL: // setMemberBusinessElementAtPrimal(PrimalVal,
                  // int,
                  // int)
                  if (parameters == null || parameters.length != 2) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 2");
                  }

                  try {
                     valueString = (String) parameters[0];
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters[0] must be of type java.lang.String");
                  }

                  value = dcdStringToPrimalVal(valueString, m_intConsts[2]);

                  try {
                     elementIndexString = (String) parameters[1];
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters[1] must be of type java.lang.String");
                  }

                  elementIndex = dcdStringToPrimalVal(
                     elementIndexString, 3).getInt();

                  targetBo.m_thisNode.setMemberBusinessElementAtPrimal(
                     m_intConsts[0], value, m_stringConsts[0], m_intConsts[1],
                     elementIndex);
                  break;
               case BO_MNR_INSERTMEMBERBUSINESSELEMENTAT: // insertMemberBusinessElementAt(BusinessObject,
                  // int,
                  // int)
                  if (parameters == null || parameters.length != 2) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 2");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters[0] must be of type "
                           + m_boType.getName());
                  }

                  try {
                     elementIndexString = (String) parameters[1];
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters[1] must be of type java.lang.String");
                  }

                  elementIndex = dcdStringToPrimalVal(
                     elementIndexString, 3).getInt();

                  targetBo.m_thisNode.insertMemberBusinessElementAt(
                     m_intConsts[0], (BusinessObject) parameters[0],
                     m_intConsts[1], elementIndex);
                  break;
               case BO_MNR_INSERTMEMBERBUSINESSELEMENTATREFERENCE: // insertMemberBusinessElementAtReference(BusinessObject,
                  // int,
                  // int)
                  if (parameters == null || parameters.length != 2) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 2");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters must[0] be of type "
                           + m_boType.getName());
                  }

                  try {
                     elementIndexString = (String) parameters[1];
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters[1] must be of type java.lang.String");
                  }

                  elementIndex = dcdStringToPrimalVal(
                     elementIndexString, 3).getInt();

                  targetBo.m_thisNode.insertMemberBusinessElementAtReference(
                     m_intConsts[0], (BusinessObject) parameters[0],
                     m_intConsts[1], elementIndex);
                  break;
               case BO_MNR_INSERTMEMBERBUSINESSELEMENTATPRIMAL: // insertMemberBusinessElementAtPrimal(PrimalVal,
                  // int,
                  // int)
                  if (parameters == null || parameters.length != 2) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 2");
                  }

                  try {
                     valueString = (String) parameters[0];
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters[0] must be of type java.lang.String");
                  }

                  value = dcdStringToPrimalVal(valueString, m_intConsts[2]);

                  try {
                     elementIndexString = (String) parameters[1];
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters[1] must be of type java.lang.String");
                  }

                  elementIndex = dcdStringToPrimalVal(
                     elementIndexString, 3).getInt();

                  targetBo.m_thisNode.insertMemberBusinessElementAtPrimal(
                     m_intConsts[0], value, m_stringConsts[0], m_intConsts[1],
                     elementIndex);
                  break;
               case BO_MNR_REMOVEALLMEMBERBUSINESSELEMENT: // removeAllMemberBusinessElement(int)
                  // Allow no arguments or just a zero-length array
                  if (parameters != null && parameters.length != 0) {
                     throw new IllegalArgumentException(
                        "p_parameters must be null or have length 0");
                  }
                  targetBo.m_thisNode.removeAllMemberBusinessElement(
                     m_intConsts[0], m_intConsts[1]);
                  break;
               case BO_MNR_REMOVEMEMBERBUSINESSELEMENTAT: // removeMemberBusinessElementAt(int)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  try {
                     elementIndexString = (String) parameters[0];
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters[0] must be of type java.lang.String");
                  }

                  elementIndex = dcdStringToPrimalVal(
                     elementIndexString, 3).getInt();

                  targetBo.m_thisNode.removeMemberBusinessElementAt(
                     m_intConsts[0], m_intConsts[1], elementIndex,
                     m_stringConsts[0]);
                  break;
               case BO_MNR_REMOVEMEMBERBUSINESSELEMENT: // removeMemberBusinessElement(BusinessObject,
                  // int,
                  // String)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters must be of type { "
                           + m_boType.getName() + " }");
                  }

                  targetBo.m_thisNode.removeMemberBusinessElement(
                     m_intConsts[0], (BusinessObject) parameters[0],
                     m_intConsts[1], m_stringConsts[0]);
                  break;
               case BO_MNR_SIZEVECTORELEMENTS: // sizeVectorElements()
                  // Allow no arguments or just a zero-length array
                  if (parameters != null && parameters.length != 0) {
                     throw new IllegalArgumentException(
                        "p_parameters must be null or have length 0");
                  }

                  result = primalValToDcdString(PrimalVal
                     .getInstance(targetBo.m_thisNode
                        .sizeVectorElements(m_intConsts[0])), 3);
                  break;
               case BO_MNR_GETMEMBERELEMENT: // getMemberElement(int)
                  // Allow no arguments or just a zero-length array
                  if (parameters != null && parameters.length != 0) {
                     throw new IllegalArgumentException(
                        "p_parameters must be null or have length 0");
                  }

                  result = targetBo.m_thisNode.getMemberElement(m_intConsts[0]);
                  break;
               case BO_MNR_GETMEMBERELEMENTREFERENCE: // getMemberElementReference(int)
                  // Allow no arguments or just a zero-length array
                  if (parameters != null && parameters.length != 0) {
                     throw new IllegalArgumentException(
                        "p_parameters must be null or have length 0");
                  }

                  result = targetBo.m_thisNode
                     .getMemberElementReference(m_intConsts[0]);
                  break;
               case BO_MNR_GETMEMBERELEMENTPRIMAL: // getMemberElementPrimal(int)
                  // Allow no arguments or just a zero-length array
                  if (parameters != null && parameters.length != 0) {
                     throw new IllegalArgumentException(
                        "p_parameters must be null or have length 0");
                  }

                  result = primalValToDcdString(
                     targetBo.m_thisNode.getMemberElementPrimal(m_intConsts[0],
                        m_intConsts[1]), m_intConsts[1]);
                  break;
               case BO_MNR_HASMETHOD: // hasMethod(int)
                  // Allow no arguments or just a zero-length array
                  if (parameters != null && parameters.length != 0) {
                     throw new IllegalArgumentException(
                        "p_parameters must be null or have length 0");
                  }

                  result = primalValToDcdString(PrimalVal
                     .getInstance(targetBo.m_thisNode.hasMethod(m_intConsts[0])),
                     0);
                  break;
               case BO_MNR_SETMEMBERBUSINESSELEMENT: // setMemberBusinessElement(BusinessObject)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters must be of type { "
                           + m_boType.getName() + " }");
                  }

                  targetBo.m_thisNode.setMemberBusinessElement(m_intConsts[0],
                     (BusinessObject) parameters[0]);
                  break;
               case BO_MNR_SETMEMBERBUSINESSELEMENTREFERENCE: // setMemberBusinessElementReference(BusinessObject)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  if (!m_boType.isInstance(parameters[0])) {
                     throw new IllegalArgumentException("p_parameters must be of type { "
                           + m_boType.getName() + " }");
                  }

                  targetBo.m_thisNode.setMemberBusinessElementReference(
                     m_intConsts[0], (BusinessObject) parameters[0]);
                  break;
               case BO_MNR_SETMEMBERBUSINESSELEMENTPRIMAL: // setMemberBusinessElementPrimal(PrimalVal)
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  try {
                     valueString = (String) parameters[0];
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters[0] must be of type java.lang.String");
                  }

                  value = dcdStringToPrimalVal(valueString, m_intConsts[1]);
                  targetBo.m_thisNode.setMemberBusinessElementPrimal(
                     m_intConsts[0], value, m_stringConsts[0]);
                  break;
               case BO_MNR_ATTRIBUTETOPRIMALVAL: // attributeToPrimalVal()
                  if (parameters != null && parameters.length != 0) {
                     throw new IllegalArgumentException(
                        "p_parameters must be null or have length 0");
                  }

                  value = targetBo.m_thisNode.attributeToPrimalVal(
                     m_stringConsts[0], m_intConsts[0]);
                  result = primalValToDcdString(value, m_intConsts[0]);
                  break;
               case BO_MNR_PRIMALVALTOATTRIBUTE: // primalValToAttribute()
                  if (parameters == null || parameters.length != 1) {
                     throw new IllegalArgumentException(
                        "p_parameters must be non-null and have length 1");
                  }

                  try {
                     valueString = (String) parameters[0];
                  } catch (ClassCastException e) {
                     throw new IllegalArgumentException(
                        "p_parameters[0] must be of type java.lang.String");
                  }

                  value = dcdStringToPrimalVal(valueString, m_intConsts[0]);
                  targetBo.m_thisNode.primalValToAttribute(value,
                     m_stringConsts[0]);
                  break;
               default:
                  throw new RuntimeException(
                     "com.garrarix.b3.boi1.BusinessObject.BoMethodAdapter.invokeWithStrings: Method number not recognised: "
                           + m_methodNr);
            }

            return result;
         } // try
         catch (IllegalArgumentException illarg_exc) {
            throw illarg_exc;
         } catch (Throwable targetException) {
            throw new InvocationTargetException(targetException);
         }
      }
   }

   private static class BoVectorAccessor implements IMemberAccessor {

      private final Class m_targetClass;
      private final String m_memberTypeName;
      private final Class m_memberClass;
      private final int m_memberIndex;
      private final int m_vectorIndex;

      BoVectorAccessor(Class targetClass, String memberType, int isOptional, // Optional
            // flag
            // ignored
            int memberKind, // Must be vector
            int memberIndex, int vectorIndex) {
         m_targetClass = targetClass;
         m_memberTypeName = memberType;
         try {
            m_memberClass = Class.forName(m_memberTypeName);
         } catch (ClassNotFoundException cnf_exc) {
            throw new RuntimeException("Member BusinessObject class '"
                  + m_memberTypeName + "' not found");
         }
         m_memberIndex = memberIndex;
         m_vectorIndex = vectorIndex;
      }

      public Object getValue(Object instance) throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         int vectorSize = targetBo.sizeVectorElements(m_vectorIndex);
         BusinessObject[] result = (BusinessObject[]) Array.newInstance(
            m_memberClass, vectorSize);
         for (int i = 0; i < vectorSize; i++) {
            result[i] = targetBo.m_thisNode.vectorElementsAt(m_vectorIndex, i);
         }

         return result;
      }

      public void setValue(Object instance, Object newValue)
            throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         if (!newValue.getClass().isArray()) {
            throw new IllegalArgumentException("p_value must be an array");
         }

         if (m_memberClass.isAssignableFrom(newValue.getClass()
            .getComponentType())) {
            BusinessObject[] values = (BusinessObject[]) newValue; // Up-cast to BusinessObject[]
            targetBo.m_thisNode.removeAllMemberBusinessElement(m_memberIndex,
               m_vectorIndex);
            for (int i = 0; i < values.length; i++) {
               targetBo.m_thisNode.addMemberBusinessElement(m_memberIndex,
                  values[i], m_vectorIndex);
            }
         } else {
            BusinessObject[] values;
            try {
               values = (BusinessObject[]) newValue;
            } catch (ClassCastException cc_exc) {
               throw new IllegalArgumentException("p_value is of type "
                     + newValue.getClass().getComponentType().getName()
                     + "[] but should be of type BusinessObject[]");
            }
            targetBo.m_thisNode.removeAllMemberBusinessElement(m_memberIndex,
               m_vectorIndex);
            for (int i = 0; i < values.length; i++) {
               BusinessObject value = values[i];
               if (!m_memberClass.isInstance(value)) {
                  throw new IllegalArgumentException(
                     "p_value must have elements of type '" + m_memberTypeName
                           + "'");
               }
               targetBo.m_thisNode.addMemberBusinessElement(m_memberIndex,
                  value, m_vectorIndex);
            }
         }
      }
   }

   private static class BoMemberAccessor implements IMemberAccessor {

      private final Class m_targetClass;
      private final String m_memberTypeName;
      private final Class m_memberClass;
      private final int m_memberIndex;

      BoMemberAccessor(Class targetClass, String memberType, boolean isOptional, // Optional
            // flag
            // ignored
            int memberIndex) {
         m_targetClass = targetClass;
         m_memberTypeName = memberType;
         try {
            m_memberClass = Class.forName(m_memberTypeName);
         } catch (ClassNotFoundException cnf_exc) {
            throw new RuntimeException("Member BusinessObject class '"
                  + m_memberTypeName + "' not found");
         }
         m_memberIndex = memberIndex;
      }

      public Object getValue(Object instance) throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         return targetBo.m_thisNode.getMemberElement(m_memberIndex);
      }

      public void setValue(Object instance, Object newValue)
            throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         if (!m_memberClass.isInstance(newValue)) {
            throw new IllegalArgumentException("p_value must be of type '"
                  + m_memberTypeName + "'");
         }

         targetBo.m_thisNode.setMemberBusinessElement(m_memberIndex,
            (BusinessObject) newValue);
      }
   }

   private static class AssociatedBoVectorAccessor implements IMemberAccessor {

      private final Class m_targetClass;
      private final String m_memberTypeName;
      private final Class m_memberClass;
      private final int m_memberIndex;
      private final int m_vectorIndex;

      AssociatedBoVectorAccessor(Class targetClass, String memberType,
            int isOptional, // Optional flag ignored
            int memberKind, // Must be vector
            int memberIndex, int vectorIndex) {
         m_targetClass = targetClass;
         m_memberTypeName = memberType;
         try {
            m_memberClass = Class.forName(m_memberTypeName);
         } catch (ClassNotFoundException cnf_exc) {
            throw new RuntimeException("Member BusinessObject class '"
                  + m_memberTypeName + "' not found");
         }
         m_memberIndex = memberIndex;
         m_vectorIndex = vectorIndex;
      }

      public Object getValue(Object instance) throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         int vectorSize = targetBo.sizeVectorElements(m_vectorIndex);
         BusinessObject[] result = (BusinessObject[]) Array.newInstance(
            m_memberClass, vectorSize);
         for (int i = 0; i < vectorSize; i++) {
            result[i] = targetBo.m_thisNode.vectorElementsAtReference(
               m_vectorIndex, i);
         }

         return result;
      }

      public void setValue(Object instance, Object newValue)
            throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         if (!newValue.getClass().isArray()) {
            throw new IllegalArgumentException("p_value must be an array");
         }

         if (m_memberClass.isAssignableFrom(newValue.getClass()
            .getComponentType())) {
            BusinessObject[] values = (BusinessObject[]) newValue; // Up-cast to BusinessObject[]
            targetBo.m_thisNode.removeAllMemberBusinessElement(m_memberIndex,
               m_vectorIndex);
            for (int i = 0; i < values.length; i++) {
               targetBo.m_thisNode.addMemberBusinessElementReference(
                  m_memberIndex, values[i], m_vectorIndex);
            }
         } else {
            BusinessObject[] values;
            try {
               values = (BusinessObject[]) newValue;
            } catch (ClassCastException cc_exc) {
               throw new IllegalArgumentException("p_value is of type "
                     + newValue.getClass().getComponentType().getName()
                     + "[] but should be of type BusinessObject[]");
            }
            targetBo.m_thisNode.removeAllMemberBusinessElement(m_memberIndex,
               m_vectorIndex);
            for (int i = 0; i < values.length; i++) {
               BusinessObject value = values[i];
               if (!m_memberClass.isInstance(value)) {
                  throw new IllegalArgumentException(
                     "p_value must have elements of type '" + m_memberTypeName
                           + "'");
               }
               targetBo.m_thisNode.addMemberBusinessElementReference(
                  m_memberIndex, value, m_vectorIndex);
            }
         }
      }
   }

   private static class AssociatedBoMemberAccessor implements IMemberAccessor {

      private final Class m_targetClass;
      private final String m_memberTypeName;
      private final Class m_memberClass;
      private final int m_memberIndex;

      AssociatedBoMemberAccessor(Class targetClass, String memberType,
            boolean isOptional, // Optional flag ignored
            int memberIndex) {
         m_targetClass = targetClass;
         m_memberTypeName = memberType;
         try {
            m_memberClass = Class.forName(m_memberTypeName);
         } catch (ClassNotFoundException cnf_exc) {
            throw new RuntimeException("Member BusinessObject class '"
                  + m_memberTypeName + "' not found");
         }
         m_memberIndex = memberIndex;
      }

      public Object getValue(Object instance) throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         return targetBo.m_thisNode.getMemberElementReference(m_memberIndex);
      }

      public void setValue(Object instance, Object newValue)
            throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         if (!m_memberClass.isInstance(newValue)) {
            throw new IllegalArgumentException("p_value must be of type '"
                  + m_memberTypeName + "'");
         }

         targetBo.m_thisNode.setMemberBusinessElementReference(m_memberIndex,
            (BusinessObject) newValue);
      }
   }

   private static class PrimalVectorAccessor implements IPrimalMemberAccessor {

      private Class m_targetClass;
      private IPrimalObjectMetadata m_memberType;
      private int m_primalType;
      private int m_memberIndex;
      private int m_vectorIndex;
      private String m_tagName;

      PrimalVectorAccessor(Class targetClass,
            IPrimalObjectMetadata memberType, int primalType, int isOptional, // Optional
            // flag
            // ignored
            int memberKind, // Must be vector
            int memberIndex, int vectorIndex, String tagName) {
         m_targetClass = targetClass;
         m_memberType = memberType;
         m_primalType = primalType;
         m_memberIndex = memberIndex;
         m_vectorIndex = vectorIndex;
         m_tagName = tagName;
      }

      public Object getValue(Object instance) throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         int size = targetBo.sizeVectorElements(m_vectorIndex);

         Object result = null;

         switch (m_primalType) {
            case 0:
               boolean[] booleanResult = new boolean[size];
               for (int i = 0; i < size; i++) {
                  booleanResult[i] = targetBo.m_thisNode
                     .vectorElementsAtPrimal(m_vectorIndex, i, 0)
                     .getBoolean();
               }
               result = booleanResult;
               break;
            case 1:
               byte[] byteResult = new byte[size];
               for (int i = 0; i < size; i++) {
                  byteResult[i] = targetBo.m_thisNode.vectorElementsAtPrimal(
                     m_vectorIndex, i, 1).getByte();
               }
               result = byteResult;
               break;
            case 2:
               short[] shortResult = new short[size];
               for (int i = 0; i < size; i++) {
                  shortResult[i] = targetBo.m_thisNode.vectorElementsAtPrimal(
                     m_vectorIndex, i, 2).getShort();
               }
               result = shortResult;
               break;
            case 3:
               int[] intResult = new int[size];
               for (int i = 0; i < size; i++) {
                  intResult[i] = targetBo.m_thisNode.vectorElementsAtPrimal(
                     m_vectorIndex, i, 3).getInt();
               }
               result = intResult;
               break;
            case 4:
               long[] longResult = new long[size];
               for (int i = 0; i < size; i++) {
                  longResult[i] = targetBo.m_thisNode.vectorElementsAtPrimal(
                     m_vectorIndex, i, 4).getLong();
               }
               result = longResult;
               break;
            case 5:
               float[] floatResult = new float[size];
               for (int i = 0; i < size; i++) {
                  floatResult[i] = targetBo.m_thisNode.vectorElementsAtPrimal(
                     m_vectorIndex, i, 5).getFloat();
               }
               result = floatResult;
               break;
            case 6:
               double[] doubleResult = new double[size];
               for (int i = 0; i < size; i++) {
                  doubleResult[i] = targetBo.m_thisNode.vectorElementsAtPrimal(
                     m_vectorIndex, i, 6).getDouble();
               }
               result = doubleResult;
               break;
            case 7:
               String[] stringResult = new String[size];
               for (int i = 0; i < size; i++) {
                  stringResult[i] = targetBo.m_thisNode.vectorElementsAtPrimal(
                     m_vectorIndex, i, 7).getString();
               }
               result = stringResult;
               break;
            case 8:
               BigInteger[] bigIntegerResult = new BigInteger[size];
               for (int i = 0; i < size; i++) {
                  bigIntegerResult[i] = targetBo.m_thisNode
                     .vectorElementsAtPrimal(m_vectorIndex, i, 8)
                     .getBigInteger();
               }
               result = bigIntegerResult;
               break;
            case 9:
               BigDecimal[] bigDecimalResult = new BigDecimal[size];
               for (int i = 0; i < size; i++) {
                  bigDecimalResult[i] = targetBo.m_thisNode
                     .vectorElementsAtPrimal(m_vectorIndex, i, 9)
                     .getBigDecimal();
               }
               result = bigDecimalResult;
               break;
            case 10:
               Date[] dateResult = new Date[size];
               for (int i = 0; i < size; i++) {
                  dateResult[i] = targetBo.m_thisNode.vectorElementsAtPrimal(
                     m_vectorIndex, i, 10).getDate();
               }
               result = dateResult;
               break;
            case 13:
               char[] charResult = new char[size];
               for (int i = 0; i < size; i++) {
                  charResult[i] = targetBo.m_thisNode.vectorElementsAtPrimal(
                     m_vectorIndex, i, 13).getChar();
               }
               result = charResult;
               break;
            default:
               throw new RuntimeException(
                  "com.garrarix.b3.boi1.BusinessObject.PrimalVectorAccessor.getValue(): Primal type not recognised ("
                        + m_primalType + ")");
         }
         return result;
      }

      public void setValue(Object instance, Object newValue)
            throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         if (!newValue.getClass().isArray()) {
            throw new IllegalArgumentException("p_value must be an array");
         }

         targetBo.m_thisNode.removeAllMemberBusinessElement(m_memberIndex,
            m_vectorIndex);

         try {
            switch (m_primalType) {
               case 0:
                  boolean[] booleanValues = (boolean[]) newValue;
                  for (int i = 0; i < booleanValues.length; i++) {
                     PrimalVal value = PrimalVal.getInstance(booleanValues[i]);
                     targetBo.m_thisNode.addMemberBusinessElementPrimal(
                        m_memberIndex, value, m_tagName, m_vectorIndex);
                  }
                  break;
               case 1:
                  byte[] byteValues = (byte[]) newValue;
                  for (int i = 0; i < byteValues.length; i++) {
                     PrimalVal value = PrimalVal.getInstance(byteValues[i]);
                     targetBo.m_thisNode.addMemberBusinessElementPrimal(
                        m_memberIndex, value, m_tagName, m_vectorIndex);
                  }
                  break;
               case 2:
                  short[] shortValues = (short[]) newValue;
                  for (int i = 0; i < shortValues.length; i++) {
                     PrimalVal value = PrimalVal.getInstance(shortValues[i]);
                     targetBo.m_thisNode.addMemberBusinessElementPrimal(
                        m_memberIndex, value, m_tagName, m_vectorIndex);
                  }
                  break;
               case 3:
                  int[] intValues = (int[]) newValue;
                  for (int i = 0; i < intValues.length; i++) {
                     PrimalVal value = PrimalVal.getInstance(intValues[i]);
                     targetBo.m_thisNode.addMemberBusinessElementPrimal(
                        m_memberIndex, value, m_tagName, m_vectorIndex);
                  }
                  break;
               case 4:
                  long[] longValues = (long[]) newValue;
                  for (int i = 0; i < longValues.length; i++) {
                     PrimalVal value = PrimalVal.getInstance(longValues[i]);
                     targetBo.m_thisNode.addMemberBusinessElementPrimal(
                        m_memberIndex, value, m_tagName, m_vectorIndex);
                  }
                  break;
               case 5:
                  float[] floatValues = (float[]) newValue;
                  for (int i = 0; i < floatValues.length; i++) {
                     PrimalVal value = PrimalVal.getInstance(floatValues[i]);
                     targetBo.m_thisNode.addMemberBusinessElementPrimal(
                        m_memberIndex, value, m_tagName, m_vectorIndex);
                  }
                  break;
               case 6:
                  double[] doubleValues = (double[]) newValue;
                  for (int i = 0; i < doubleValues.length; i++) {
                     PrimalVal value = PrimalVal.getInstance(doubleValues[i]);
                     targetBo.m_thisNode.addMemberBusinessElementPrimal(
                        m_memberIndex, value, m_tagName, m_vectorIndex);
                  }
                  break;
               case 7:
                  String[] stringValues = (String[]) newValue;
                  for (int i = 0; i < stringValues.length; i++) {
                     PrimalVal value = PrimalVal.getInstance(stringValues[i]);
                     targetBo.m_thisNode.addMemberBusinessElementPrimal(
                        m_memberIndex, value, m_tagName, m_vectorIndex);
                  }
                  break;
               case 8:
                  BigInteger[] bigIntegerValues = (BigInteger[]) newValue;
                  for (int i = 0; i < bigIntegerValues.length; i++) {
                     PrimalVal value = PrimalVal
                        .getInstance(bigIntegerValues[i]);
                     targetBo.m_thisNode.addMemberBusinessElementPrimal(
                        m_memberIndex, value, m_tagName, m_vectorIndex);
                  }
                  break;
               case 9:
                  BigDecimal[] bigDecimalValues = (BigDecimal[]) newValue;
                  for (int i = 0; i < bigDecimalValues.length; i++) {
                     PrimalVal value = PrimalVal
                        .getInstance(bigDecimalValues[i]);
                     targetBo.m_thisNode.addMemberBusinessElementPrimal(
                        m_memberIndex, value, m_tagName, m_vectorIndex);
                  }
                  break;
               case 10:
                  Date[] dateValues = (Date[]) newValue;
                  for (int i = 0; i < dateValues.length; i++) {
                     PrimalVal value = PrimalVal.getInstance(dateValues[i]);
                     targetBo.m_thisNode.addMemberBusinessElementPrimal(
                        m_memberIndex, value, m_tagName, m_vectorIndex);
                  }
                  break;
               case 13:
                  char[] charValues = (char[]) newValue;
                  for (int i = 0; i < charValues.length; i++) {
                     PrimalVal value = PrimalVal.getInstance(charValues[i]);
                     targetBo.m_thisNode.addMemberBusinessElementPrimal(
                        m_memberIndex, value, m_tagName, m_vectorIndex);
                  }
                  break;
               default:
                  throw new RuntimeException(
                     "com.garrarix.b3.boi1.BusinessObject.PrimalVectorAccessor.setValue(): Primal type not recognised ("
                           + m_primalType + ")");
            }
         } catch (ClassCastException cc_exc) {
            throw new IllegalArgumentException("p_value is of type "
                  + newValue.getClass().getComponentType().getName()
                  + "[] but should be of type "
                  + m_memberType.getTypeName() + "[]");
         }
      }

      public Object getValueToString(Object instance)
            throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         int size = targetBo.sizeVectorElements(m_vectorIndex);

         Object result = null;

         String[] stringResult = new String[size];
         for (int i = 0; i < size; i++) {
            stringResult[i] = primalValToDcdString(targetBo.m_thisNode
               .vectorElementsAtPrimal(m_vectorIndex, i, m_primalType),
               m_primalType);
         }
         result = stringResult;

         return result;
      }

      public void setValueFromString(Object instance, Object newValue)
            throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         if (!(newValue instanceof String[])) {
            throw new IllegalArgumentException(
               "p_value must be an array of Strings");
         }

         String[] values = (String[]) newValue;

         targetBo.m_thisNode.removeAllMemberBusinessElement(m_memberIndex,
            m_vectorIndex);

         for (int i = 0; i < values.length; i++) {
            PrimalVal value = dcdStringToPrimalVal(values[i], m_primalType);
            targetBo.m_thisNode.addMemberBusinessElementPrimal(m_memberIndex,
               value, m_tagName, m_vectorIndex);
         }
      }
   }

   private static class PrimalMemberAccessor implements IPrimalMemberAccessor {

      private final Class m_targetClass;
      private final IPrimalObjectMetadata m_memberType;
      private final int m_primalType;
      private final boolean m_isOptional;
      private final int m_memberIndex;
      private final String m_tagName;

      PrimalMemberAccessor(Class targetClass,
            IPrimalObjectMetadata memberType, int primalType, boolean isOptional,
            int memberIndex, String tagName) {
         m_targetClass = targetClass;
         m_memberType = memberType;
         m_primalType = primalType;
         m_isOptional = isOptional;
         m_memberIndex = memberIndex;
         m_tagName = tagName;
      }

      public Object getValue(Object instance) throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         PrimalVal pval = null;
         if (!m_isOptional || targetBo.m_thisNode.hasMember(m_memberIndex)) {
            pval = targetBo.m_thisNode.getMemberElementPrimal(m_memberIndex,
               m_primalType);
         }

         return pval == null ? null : pval.getObject();
      }

      public void setValue(Object instance, Object newValue)
            throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         PrimalVal pval = null;
         try {
            pval = PrimalVal.getInstance(newValue, m_primalType);
         } catch (ClassCastException cc_exc) {
            throw new IllegalArgumentException("p_value is of type "
                  + newValue.getClass().getName()
                  + " but should be of type " + m_memberType.getTypeName());
         }

         targetBo.m_thisNode.setMemberBusinessElementPrimal(m_memberIndex,
            pval, m_tagName);
      }

      public Object getValueToString(Object instance)
            throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         String value = null;
         if (!m_isOptional || targetBo.m_thisNode.hasMember(m_memberIndex)) {
            value = primalValToDcdString(targetBo.m_thisNode
               .getMemberElementPrimal(m_memberIndex, m_primalType),
               m_primalType);
         }

         return value;
      }

      public void setValueFromString(Object instance, Object newValue)
            throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         if (!(newValue instanceof String)) {
            throw new IllegalArgumentException(
               "p_value must be of type String");
         }
         PrimalVal value = dcdStringToPrimalVal((String) newValue,
            m_primalType);

         targetBo.m_thisNode.setMemberBusinessElementPrimal(m_memberIndex,
            value, m_tagName);
      }
   }

   private static class AttributeMemberAccessor implements IPrimalMemberAccessor {

      private final Class m_targetClass;
      private final IPrimalObjectMetadata m_memberType;
      private final int m_primalType;
      private final boolean m_isOptional;
      private final String m_attributeName;

      AttributeMemberAccessor(Class targetClass,
            IPrimalObjectMetadata memberType, int primalType,
            boolean isOptional, String attributeName) {
         m_targetClass = targetClass;
         m_memberType = memberType;
         m_primalType = primalType;
         m_isOptional = isOptional;
         m_attributeName = attributeName;
      }

      public Object getValue(Object instance) throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         PrimalVal pval = null;
         if (!m_isOptional
               || targetBo.m_thisNode.hasAttribute(m_attributeName)) {
            pval = targetBo.m_thisNode.attributeToPrimalVal(m_attributeName,
               m_primalType);
         }

         return pval == null ? null : pval.getObject();
      }

      public void setValue(Object instance, Object newValue)
            throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         PrimalVal pval = null;
         try {
            pval = PrimalVal.getInstance(newValue, m_primalType);
         } catch (ClassCastException cc_exc) {
            throw new IllegalArgumentException("p_value is of type "
                  + newValue.getClass().getName()
                  + " but should be of type " + m_memberType.getTypeName());
         }

         targetBo.m_thisNode.primalValToAttribute(pval, m_attributeName);
      }

      public Object getValueToString(Object instance)
            throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         String value = null;
         if (!m_isOptional
               || targetBo.m_thisNode.hasAttribute(m_attributeName)) {
            PrimalVal pval = targetBo.m_thisNode.attributeToPrimalVal(
               m_attributeName, m_primalType);
            value = primalValToDcdString(pval, m_primalType);
         }

         return value;
      }

      public void setValueFromString(Object instance, Object newValue)
            throws IllegalArgumentException {

         if (!m_targetClass.isInstance(instance)) {
            throw new IllegalArgumentException("p_instance must be of type '"
                  + m_targetClass.getName() + "'");
         }

         BusinessObject targetBo = (BusinessObject) instance;

         if (!(newValue instanceof String)) {
            throw new IllegalArgumentException(
               "p_value must be of type String");
         }
         PrimalVal value = dcdStringToPrimalVal((String) newValue,
            m_primalType);

         targetBo.m_thisNode.primalValToAttribute(value, m_attributeName);
      }
   }

   /**
    * The class that associates a real vanilla BusinessElement with a
    * BusinessObject.
    */
   protected class BusinessElementAdapter extends BusinessElementImpl
         implements IBusinessElementAdapter {

      /**
       * Constructor.
       * 
       * @param names
       *           of the BusinessObject - needed by BusinessElement's
       *           constructor
       * @param memberCount
       *           the number of members in the BusinessObject
       * @param vectorCount
       *           the number of vecotors in the BusinessObject
       * @param classElements
       *           The pseudo-dynamic class of each child element.
       * @param elementsByTagName
       *           The child elements indexed by their tag.
       * @param nonSynchronizable
       *           true if the backing BusinessElementImpl should be
       *           non-synchronizable
       */
      BusinessElementAdapter(String names, int memberCount,
            int vectorCount, Class[] classElements, Dictionary elementsByTagName,
            boolean nonSynchronizable) {
         super(names);

         if (nonSynchronizable) {
            this.makeNonSynchronizable();
         }

         // Don't create new Vectors as they will be created in
         // ensureNotNullVectorElement if and when used.
         if (memberCount != 0) {
            memberElements = new BusinessElementImpl[memberCount];
            if (vectorCount != 0) {
               vectorElements = new Vector[vectorCount];
            }

            this.classElements = classElements;
            this.elementsByTagName = elementsByTagName;
         }
      }

      @Override
      public Class getBusinessObjectClass() {
         return BusinessObject.this.getClass();
      }

      private PrimalVal elementToPrimalVal(BusinessElementImpl value,
            int primalType) {
         PrimalVal result;

         switch (primalType) {
            case 0:
               result = PrimalVal.getInstance(element2boolean(value));
               break;
            case 1:
               result = PrimalVal.getInstance(element2byte(value));
               break;
            case 2:
               result = PrimalVal.getInstance(element2short(value));
               break;
            case 3:
               result = PrimalVal.getInstance(element2int(value));
               break;
            case 4:
               result = PrimalVal.getInstance(element2long(value));
               break;
            case 5:
               result = PrimalVal.getInstance(element2float(value));
               break;
            case 6:
               result = PrimalVal.getInstance(element2double(value));
               break;
            case 7:
               result = PrimalVal.getInstance(element2String(value));
               break;
            case 8:
               result = PrimalVal.getInstance(element2BigInteger(value));
               break;
            case 9:
               result = PrimalVal.getInstance(element2BigDecimal(value));
               break;
            case 10:
               result = PrimalVal.getInstance(element2Date(value));
               break;
            case 11:
               result = PrimalVal.getInstance(element2BinBase64(value));
               break;
            case 12:
               result = PrimalVal.getInstance(element2XMLNode(value));
               break;
            case 13:
               result = PrimalVal.getInstance(element2char(value));
               break;
            default:
               throw new IllegalArgumentException(
                  "com.garrarix.b3.boi1.businessObject.element2PrimalVal(): Primal type not recognised ("
                        + primalType + ")");
         }

         return result;
      }

      private BusinessElementImpl primalValToElement(PrimalVal value,
            String tagName, BusinessElementImpl node) {
         BusinessElementImpl result;

         switch (value.getType()) {
            case 0:
               result = boolean2Element(value.getBoolean(), tagName, node);
               break;
            case 1:
               result = byte2Element(value.getByte(), tagName, node);
               break;
            case 2:
               result = short2Element(value.getShort(), tagName, node);
               break;
            case 3:
               result = int2Element(value.getInt(), tagName, node);
               break;
            case 4:
               result = long2Element(value.getLong(), tagName, node);
               break;
            case 5:
               result = float2Element(value.getFloat(), tagName, node);
               break;
            case 6:
               result = double2Element(value.getDouble(), tagName, node);
               break;
            case 7:
               result = String2Element(value.getString(), tagName, node);
               break;
            case 8:
               result = BigInteger2Element(value.getBigInteger(), tagName, node);
               break;
            case 9:
               result = BigDecimal2Element(value.getBigDecimal(), tagName, node);
               break;
            case 10:
               result = Date2Element(value.getDate(), tagName, node);
               break;
            case 11:
               result = BinBase642Element(value.getByteArray(), tagName, node);
               break;
            case 12:
               result = XMLNode2Element(value.getXMLNode(), tagName, node);
               break;
            case 13:
               result = char2Element(value.getChar(), tagName, node);
               break;
            default:
               throw new RuntimeException(
                  "com.garrarix.b3.boi1.businessObject.primalValToElement(): Primal type not recognised ("
                        + value.getType() + ")");
         }

         return result;
      }

      // vectorElements accessor
      /**
       * getter for vectorElements
       * 
       * @param vectorIndex
       *           of vector in vectorElements
       * @param elementIndex
       *           index of p_vector at which the separate vector content
       *           element is to be retrieved
       * @return BusinessObject at index elementIndex in p_vectorElements
       *         [p_vectorIndex]
       * @exception NullPointerException
       * @exception ArrayIndexOutOfBoundsException
       */
      BusinessObject vectorElementsAt(int vectorIndex, int elementIndex) {
         BusinessObject result;
         // if p_vectorIndex have an assigned vector
         // (i.e. if addVectorMemberBusinessElement has been called earlier
         // with member at vectorIndex)
         if (vectorElements[vectorIndex] == null) {
            result = null;
         } else {
            result = ((BusinessElementAdapter) vectorElements[vectorIndex]
                  .elementAt(elementIndex)).getBusinessObject();
         }

         // get the BusinessObject at which p_elementIndex of p_vector
         return result;
      }

      /**
       * getter for vectorElements
       * 
       * @param vectorIndex
       *           of vector in vectorElements
       * @param elementIndex
       *           index of p_vector at which the separate vector content
       *           element is to be retrieved
       * @return BusinessObject at index elementIndex in p_vectorElements
       *         [p_vectorIndex]
       * @exception NullPointerException
       * @exception ArrayIndexOutOfBoundsException
       */
      BusinessObject vectorElementsAtReference(int vectorIndex, int elementIndex) {
         BusinessObject result;
         if (vectorElements[vectorIndex] == null) {
            result = null;
         } else {
            BusinessElementAdapter traversedClone = (BusinessElementAdapter) ((BusinessElementImpl) vectorElements[vectorIndex]
                  .elementAt(elementIndex)).traverse();
            if (traversedClone != null) {
               result = traversedClone.getBusinessObject();
            } else {
               result = null;
            }
         }
         return result;
      }

      PrimalVal vectorElementsAtPrimal(int vectorIndex, int elementIndex,
            int primalType) {
         BusinessElementImpl value;

         // if p_vectorIndex have an assigned vector
         // (i.e. if addVectorMemberBusinessElement has been called earlier
         // with member at vectorIndex)
         if (vectorElements[vectorIndex] == null) {
            value = null;
         } else {
            // get the BusinessElement at p_elementIndex of p_elementIndex
            value = (BusinessElementImpl) vectorElements[vectorIndex].elementAt(
               elementIndex);
         }

         return elementToPrimalVal(value, primalType);
      }

      // 'Adders' for thisNode member and vector elements
      /**
       * add a member of type BusinessObject at the nodeIndex in the thisNode
       * element.
       * 
       * @param memberIndex
       *           of its member element which is to be a BusinessObject
       * @param memberElement
       *           is the BusinessObject to be added
       * @param vectorIndex
       *           index of p_vector to which the child element shall be added
       */
      void addMemberBusinessElement(int memberIndex,
            BusinessObject memberElement, int vectorIndex) {
         ensureNotNullVectorElement(vectorIndex);
         addMemberBusinessElement(this.memberElements, memberIndex, memberElement.getNode(), this.vectorElements[vectorIndex]);
      }

      /**
       * add a member of type associated BusinessObject at the nodeIndex in the
       * thisNode element.
       * 
       * @param memberIndex
       *           of its member element which is to be a BusinessObject
       * @param memberElement
       *           (the reference) of the BusinessObject to be added
       * @param vectorIndex
       *           index of p_vector to which the child element shall be added
       * @exception BoiProgrammingRException
       */
      void addMemberBusinessElementReference(int memberIndex,
            BusinessObject memberElement, int vectorIndex) {
         BusinessDocumentManager m = getManager();
         if (m == null) {
            throw new BoiProgrammingRException(
               "Parent BusinessObject must be in a BusinessObjectManager before associated child BusinessObjects can be added");
         }
         BusinessElementImpl impl = memberElement.getNode();
         impl.setManager(m);
         ensureNotNullVectorElement(vectorIndex);
         addMemberBusinessElement(this.memberElements, memberIndex, (BusinessElementImpl) impl.createLinkedElement(),
            this.vectorElements[vectorIndex]);
      }

      /**
       * add a child of primal type at the nodeIndex in the thisNode element.
       * 
       * @param memberIndex
       *           of its member element which is to be a primal type
       * @param value
       *           of which the vector member element shall be of
       * @param tagName
       *           of the vector
       * @param vectorIndex
       *           index of p_vector to which the child element shall be added
       */
      void addMemberBusinessElementPrimal(int memberIndex, PrimalVal value,
            String tagName, int vectorIndex) {
         ensureNotNullVectorElement(vectorIndex);
         addMemberBusinessElement(this.memberElements, memberIndex,
            primalValToElement(value, tagName, null),
            this.vectorElements[vectorIndex]);
      }

      /**
       * set the member of type BusinessObject at nodeIndex to bodyElem
       * 
       * @param memberIndex
       *           of its member element
       * @param nodeElement
       *           is the child BusinessObject which shall be set
       * @param vectorIndex
       *           index of the p_vector the element at p_elementIndex belongs
       *           to
       * @param elementIndex
       *           index of element
       * @exception NullPointerException
       * @exception ArrayIndexOutOfBoundsException
       * @exception ClassCastException
       */
      void setMemberBusinessElementAt(int memberIndex,
            BusinessObject nodeElement, int vectorIndex, int elementIndex) {
         ensureNotNullVectorElement(vectorIndex);
         setMemberBusinessElementAt(this.memberElements, memberIndex, nodeElement.getNode(), this.vectorElements[vectorIndex], elementIndex,
            (BusinessElementImpl) this.vectorElements[vectorIndex]
                  .elementAt(elementIndex));
      }

      /**
       * set the member of type associated BusinessObject at nodeIndex to the
       * reference of bodyElem
       * 
       * @param memberIndex
       *           of its member element
       * @param nodeElement
       *           is the child BusinessObject which shall be set
       * @param vectorIndex
       *           index of the p_vector the element at p_elementIndex belongs
       *           to
       * @param elementIndex
       *           index of element
       * @exception NullPointerException
       * @exception ArrayIndexOutOfBoundsException
       * @exception BoiProgrammingRException
       * @exception ClassCastException
       */
      void setMemberBusinessElementAtReference(int memberIndex,
            BusinessObject nodeElement, int vectorIndex, int elementIndex) {
         BusinessDocumentManager m = getManager();
         if (m == null) {
            throw new BoiProgrammingRException(
               "Parent BusinessObject must be in a BusinessObjectManager before associated child BusinessObjects can be added");
         }
         BusinessElementImpl impl = nodeElement.getNode();
         impl.setManager(m);
         ensureNotNullVectorElement(vectorIndex);
         setMemberBusinessElementAt(this.memberElements, memberIndex, (BusinessElementImpl) impl.createLinkedElement(),
            this.vectorElements[vectorIndex], elementIndex,
            (BusinessElementImpl) this.vectorElements[vectorIndex].elementAt(elementIndex));
      }

      /**
       * set the member of primal type at nodeIndex to the nodeElement.
       * 
       * @param memberIndex
       *           of its member element
       * @param value
       *           of which the vector member element shall be of
       * @param tagName
       *           of the vectors elements
       * @param vectorIndex
       *           index of the p_vector the element at p_elementIndex belongs
       *           to
       * @param elementIndex
       *           index of element
       * @exception NullPointerException
       */
      void setMemberBusinessElementAtPrimal(int memberIndex, PrimalVal value,
            String tagName, int vectorIndex, int elementIndex) {
         ensureNotNullVectorElement(vectorIndex);
         setMemberBusinessElementAt(this.memberElements, memberIndex,
            primalValToElement(value, tagName,
               (BusinessElementImpl) this.vectorElements[vectorIndex]
                     .elementAt(elementIndex)), this.vectorElements[vectorIndex],
            elementIndex,
            (BusinessElementImpl) this.vectorElements[vectorIndex].elementAt(elementIndex));
      }

      /**
       * inserts a member of type BusinessObject at elementIndex in a child
       * vector of the thisNode element.
       * 
       * @param memberIndex
       *           of its member element which is to be a vector
       * @param nodeElement
       *           of which the vector owner is instance of
       * @param vectorIndex
       *           index of the p_vector to which the element shall be inserted
       * @param elementIndex
       *           index of elementIndex within the vector p_vector
       * @exception NullPointerException
       * @exception ArrayIndexOutOfBoundsException
       * @exception ClassCastException
       */
      void insertMemberBusinessElementAt(int memberIndex,
            BusinessObject nodeElement, int vectorIndex, int elementIndex) {
         ensureNotNullVectorElement(vectorIndex);
         insertMemberBusinessElementAt(this.memberElements, memberIndex, nodeElement.getNode(), this.vectorElements[vectorIndex],
            elementIndex);
      }

      /**
       * inserts a member of type associated BusinessObject at elementIndex in
       * a child vector of the thisNode element.
       * 
       * @param memberIndex
       *           of its member element which is to be a vector
       * @param nodeElement
       *           of which the vector owner is instance of
       * @param vectorIndex
       *           index of the p_vector to which the element shall be inserted
       * @param elementIndex
       *           index of elementIndex within the vector p_vector
       * @exception NullPointerException
       * @exception ArrayIndexOutOfBoundsException
       * @exception BoiProgrammingRException
       * @exception ClassCastException
       */
      void insertMemberBusinessElementAtReference(int memberIndex,
            BusinessObject nodeElement, int vectorIndex, int elementIndex) {
         BusinessDocumentManager m = getManager();
         if (m == null) {
            throw new BoiProgrammingRException(
               "Parent BusinessObject must be in a BusinessObjectManager before associated child BusinessObjects can be added");
         }
         BusinessElementImpl impl = nodeElement.getNode();
         impl.setManager(m);
         ensureNotNullVectorElement(vectorIndex);
         insertMemberBusinessElementAt(this.memberElements, memberIndex, (BusinessElementImpl) impl.createLinkedElement(),
            this.vectorElements[vectorIndex], elementIndex);
      }

      /**
       * add a child of primal type at the elementIndex of the vector in
       * thisNode element.
       * 
       * @param memberIndex
       *           of its member element which is to be a vector
       * @param value
       *           of which the vector member element shall be of
       * @param tagName
       *           of the vectors elements
       * @param vectorIndex
       *           index of the p_vector to which the element shall be inserted
       * @param elementIndex
       *           index of elementIndex within the vector p_vector
       * @exception NullPointerException
       * @exception ArrayIndexOutOfBoundsException
       */
      void insertMemberBusinessElementAtPrimal(int memberIndex,
            PrimalVal value, String tagName, int vectorIndex, int elementIndex) {
         ensureNotNullVectorElement(vectorIndex);
         insertMemberBusinessElementAt(this.memberElements, memberIndex, primalValToElement(value, tagName, null), this.vectorElements[vectorIndex],
            elementIndex);
      }

      /**
       * remove all vectors of memberIndex of the thisNode element.
       * 
       * @param memberIndex
       *           of nodes child element which is to be removed
       * @param vectorIndex
       *           index of the p_vector which shall be removed
       * @exception NullPointerException
       */

      void removeAllMemberBusinessElement(int memberIndex, int vectorIndex) {
         removeAllMemberBusinessElement(this.memberElements, memberIndex, this.vectorElements[vectorIndex]);
         this.vectorElements[vectorIndex] = null;
      }

      /**
       * remove the vector at nodeIndex from thisNode's children.
       * 
       * @param memberIndex
       *           memberIndex of nodes child element which is to be removed
       * @param vectorIndex
       *           index of the p_vector the element at p_elementIndex shall be
       *           removed from
       * @param elementIndex
       *           index of the element within the vector at p_vectorIndex
       * @exception IndexOutOfBoundsException
       * @exception NullPointerException
       */
      void removeMemberBusinessElementAt(int memberIndex, int vectorIndex,
            int elementIndex, String tagName) {
         if (vectorElements[vectorIndex] == null) {
            throw new IndexOutOfBoundsException(
               "Vector 'vectorElements[" + tagName + "]' not present");
         }
         removeMemberBusinessElementAt(this.memberElements, memberIndex, this.vectorElements[vectorIndex], elementIndex);
      }

      /**
       * remove bodyElem from nodeIndexth child element.
       * 
       * @param memberIndex
       *           of nodes child element which is to be removed
       * @param nodeElement
       *           to be removed from the vector
       * @param vectorIndex
       *           of the vector the bodyElem shall be removed from
       * @return true if the Specified BusinessObject was removed; false if it
       *         was not found
       * @exception NullPointerException
       * @exception IndexOutOfBoundsException
       */
      boolean removeMemberBusinessElement(int memberIndex,
            BusinessObject nodeElement, int vectorIndex, String tagName) {
         if (vectorElements[vectorIndex] == null) {
            throw new IndexOutOfBoundsException(
               "Vector 'vectorElements[" + tagName + "]' not present");
         }
         return removeMemberBusinessElement(this.memberElements, memberIndex, nodeElement.getNode(), this.vectorElements[vectorIndex]);
      }

      // gets the size of one vector element Vector
      /**
       * get size of vector
       * 
       * @param vectorIndex
       *           index of the p_vector the size shall be retrieved from
       * @return size of p_vector position at p_vectorIndex
       * @exception NullPointerException
       */
      int sizeVectorElements(int vectorIndex) {
         int result;
         if (vectorElements[vectorIndex] == null) {
            result = 0;
         } else {
            result = vectorElements[vectorIndex].size();
         }
         return result;
      }

      boolean hasMember(int memberIndex) {

         return memberElements[memberIndex] != null;
      }

      // getters for thisNode's member
      /**
       * get the member at memberIndex in thisNode's BusinessElement
       * memberElements array
       * 
       * @param memberIndex
       *           of its member element
       * @return child found at p_memberIndex
       */
      BusinessObject getMemberElement(int memberIndex) {
         BusinessObject result;

         if (memberElements[memberIndex] == null) {
            result = null;
         } else {
            result = ((BusinessElementAdapter) memberElements[memberIndex])
                  .getBusinessObject();
         }
         return result;
      }

      /**
       * get the member at memberIndex in thisNode's BusinessElement
       * memberElements array
       * 
       * @param memberIndex
       *           of its member element
       * @return BusinessObject of the reference child found at p_memberIndex
       */
      BusinessObject getMemberElementReference(int memberIndex) {
         BusinessObject result;
         if (memberElements[memberIndex] == null) {
            result = null;
         } else {
            BusinessElementAdapter traversedClone = (BusinessElementAdapter) memberElements[memberIndex]
                  .traverse();
            if (traversedClone != null) {
               result = traversedClone.getBusinessObject();
            } else {
               result = null;
            }
         }
         return result;
      }

      PrimalVal getMemberElementPrimal(int memberIndex, int primalType) {

         return elementToPrimalVal(memberElements[memberIndex], primalType);
      }

      /**
       * set the member at memberIndex in thisNode's BusinessElement
       * memberElements array to p_be
       * 
       * @param memberIndex
       *           of its member element
       * @param be
       *           is the child BusinessObject which shall be set
       */
      void setMemberBusinessElement(int memberIndex, BusinessObject be) {
         setMemberBusinessElement(this.memberElements, memberIndex, be.getNode());
      }

      /**
       * set the member at p_nodeIndex in BusinessElement child to bodyElem
       * 
       * @param memberIndex
       *           of its member element
       * @param be
       *           is the child BusinessObject which shall be set
       * @exception BoiProgrammingRException
       */
      void setMemberBusinessElementReference(int memberIndex,
            BusinessObject be) {
         BusinessDocumentManager m = getManager();
         if (m == null) {
            throw new BoiProgrammingRException(
               "Parent BusinessObject must be in a BusinessObjectManager before associated child BusinessObjects can be added");
         }
         BusinessElementImpl impl = be.getNode();
         impl.setManager(m);

         setMemberBusinessElement(this.memberElements, memberIndex, (BusinessElementImpl) impl.createLinkedElement());
      }

      /**
       * set the member at p_nodeIndex in BusinessElement child to bodyElem
       * 
       * @param memberIndex
       *           of its member element
       * @param value
       *           of which the element shall be of
       * @param tagName
       *           of the elements
       */
      void setMemberBusinessElementPrimal(int memberIndex, PrimalVal value,
            String tagName) {
         setMemberBusinessElement(this.memberElements, memberIndex, primalValToElement(value, tagName, memberElements[memberIndex]));
      }

      /**
       * attribute getter
       * 
       * @param attributeName
       *           name of the attribute
       * @param primalType
       *           primal type of the attribute
       * @return the attributes value
       */
      PrimalVal attributeToPrimalVal(String attributeName, int primalType) {
         PrimalVal result;

         switch (primalType) {
            case 0:
               result = PrimalVal.getInstance(attribute2boolean(attributeName));
               break;
            case 1:
               result = PrimalVal.getInstance(attribute2byte(attributeName));
               break;
            case 2:
               result = PrimalVal.getInstance(attribute2short(attributeName));
               break;
            case 3:
               result = PrimalVal.getInstance(attribute2int(attributeName));
               break;
            case 4:
               result = PrimalVal.getInstance(attribute2long(attributeName));
               break;
            case 5:
               result = PrimalVal.getInstance(attribute2float(attributeName));
               break;
            case 6:
               result = PrimalVal.getInstance(attribute2double(attributeName));
               break;
            case 7:
               result = PrimalVal.getInstance(attribute2String(attributeName));
               break;
            case 8:
               result = PrimalVal.getInstance(attribute2BigInteger(attributeName));
               break;
            case 9:
               result = PrimalVal.getInstance(attribute2BigDecimal(attributeName));
               break;
            case 10:
               result = PrimalVal.getInstance(attribute2Date(attributeName));
               break;
            case 11:
               result = PrimalVal.getInstance(attribute2BinBase64(attributeName));
               break;
            case 12:
               result = PrimalVal.getInstance(attribute2XMLNode(attributeName));
               break;
            case 13:
               result = PrimalVal.getInstance(attribute2char(attributeName));
               break;
            default:
               throw new IllegalArgumentException(
                  "com.garrarix.b3.boi1.businessObject.businessElementAdapter.attribute2PrimalVal(): Primal type not recognised ("
                        + primalType + ")");
         }

         return result;
      }

      /**
       * attribute setter
       * 
       * @param value
       *           value to set the attribute to
       * @param attributeName
       *           name of the attribute
       */
      void primalValToAttribute(PrimalVal value, String attributeName) {
         switch (value.getType()) {
            case 0:
               boolean2Attribute(value.getBoolean(), attributeName);
               break;
            case 1:
               byte2Attribute(value.getByte(), attributeName);
               break;
            case 2:
               short2Attribute(value.getShort(), attributeName);
               break;
            case 3:
               int2Attribute(value.getInt(), attributeName);
               break;
            case 4:
               long2Attribute(value.getLong(), attributeName);
               break;
            case 5:
               float2Attribute(value.getFloat(), attributeName);
               break;
            case 6:
               double2Attribute(value.getDouble(), attributeName);
               break;
            case 7:
               String2Attribute(value.getString(), attributeName);
               break;
            case 8:
               BigInteger2Attribute(value.getBigInteger(), attributeName);
               break;
            case 9:
               BigDecimal2Attribute(value.getBigDecimal(), attributeName);
               break;
            case 10:
               Date2Attribute(value.getDate(), attributeName);
               break;
            case 11:
               BinBase642Attribute(value.getByteArray(), attributeName);
               break;
            case 12:
               XMLNode2Attribute(value.getXMLNode(), attributeName);
               break;
            case 13:
               char2Attribute(value.getChar(), attributeName);
               break;
            default:
               throw new RuntimeException(
                  "com.garrarix.b3.boi1.businessObject.businessElementAdapter.primalValToAttribute(): Primal type not recognised ("
                        + value.getType() + ")");
         }
      }

      /**
       * checker if a subelement is present
       * 
       * @param memberIndex
       *           index of an element
       * @return true if p_memberIndex element is present in memberElements,
       *         false otherwise
       */
      protected boolean hasMethod(int memberIndex) {
         return memberElements[memberIndex] != null;
      }

      // internal helper method
      // ensures the vector in vectorElements at insertIntoVectorIndex
      // is not null by create a new Vector if not present yet
      private void ensureNotNullVectorElement(int insertIntoVectorIndex) {
         if (vectorElements[insertIntoVectorIndex] == null) {
            vectorElements[insertIntoVectorIndex] = new Vector();
         }
      }

      public BusinessObject getBusinessObject() {

         return BusinessObject.this;
      }

      /**
       * checks if a given attribute is present
       * 
       * @param attributeName
       *           attribute to check for
       * @return true if an attribute named p_attributeName is present in
       *         p_businessElement. false otherwise
       */
      protected boolean hasAttribute(String attributeName) {
         return getAttributeNode(attributeName) != null;
      }
   }
}
