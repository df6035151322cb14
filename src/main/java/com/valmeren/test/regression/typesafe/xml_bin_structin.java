/*
 * Wraps a generic business object as typed access to four values: two child elements and two
 * attributes, each holding either a byte array or a DOM node. The static block registers the class
 * and maps every tag to its member index, and the constructor passes these shared tables to the
 * base class. Element accessors reach their values through a member index and a type code, while
 * attribute accessors use the attribute name and the type code. retrieveMetadata builds, once, a
 * description of ten accessors and four members whose adapters carry the same indexes, codes and
 * tags as the hand-written accessors.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

import org.w3c.dom.Node;

public class xml_bin_structin extends BusinessObject {

	// Tag Names
	static final String _TAG_NAME = "xml_bin_structin";
	private static final String TAG_binary01 = "binary01";
	private static final String TAG_xmlnode01 = "xmlnode01";
	/**
	 * Used as an attribute name by the accessors, yet still mapped in s_elementsByTagName below
	 * like the element tags.
	 */
	private static final String TAG_binary_attr01 = "binary_attr01";
	private static final String TAG_xmlnode_attr01 = "xmlnode_attr01";

	// Method Indexes
	private static final int m_binary01 = 0;
	private static final int m_xmlnode01 = 1;
	/**
	 * Indexes 2 and 3 appear in the tag table and place attribute entries in the metadata members
	 * array; the attribute accessors themselves look values up by name.
	 */
	private static final int m_binary_attr01 = 2;
	private static final int m_xmlnode_attr01 = 3;

	// Counts
	private static final int s_memberCount = 4;
	/**
	 * With no vectors, s_classElements below is a zero-length array.
	 */
	private static final int s_vectorCount = 0;

	// Object Metadata
	private static final Dictionary s_elementsByTagName = new Hashtable(s_memberCount);
	private static final Class[] s_classElements = new Class[s_vectorCount];
	static {
		// Registers the class under its tag name, given twice, and its fully qualified name, with
		// an empty class array.
		putBusinessObjectInfo(xml_bin_structin.class, new String[] { _TAG_NAME, _TAG_NAME, "com.valmeren.test.regression.typesafe.xml_bin_structin" }, new Class[] {});
		// Each tag maps to a three-int array whose first entry is the member index; the other two
		// are -1 for all four tags.
		s_elementsByTagName.put(TAG_binary01, new int[] { m_binary01, -1, -1 });
		s_elementsByTagName.put(TAG_xmlnode01, new int[] { m_xmlnode01, -1, -1 });
		s_elementsByTagName.put(TAG_binary_attr01, new int[] { m_binary_attr01, -1, -1 });
		s_elementsByTagName.put(TAG_xmlnode_attr01, new int[] { m_xmlnode_attr01, -1, -1 });
	}

	// Metadata
	private static IBusinessObjectMetadata s_metadata = null;

	public xml_bin_structin() {
		// Every instance shares the static tag table and class array rather than holding its own
		// copies.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}

	// Primal type codes: 11 = binary (bin.base64), 12 = XML node (xml.node)
	public byte[] getBinary01() {
		// Reads slot 0 with the binary code and returns the primal value's byte array, cast to
		// byte[].
		return ((byte[]) getMemberElementPrimal(m_binary01, 11).getByteArray());
	}

	public boolean hasBinary01() {
		// Presence is checked by member index, unlike the attribute checks, which go by name.
		return hasMethod(m_binary01);
	}

	public void setBinary01(byte[] value) {
		// The value is wrapped in a PrimalVal, and the tag is passed with the index so the element
		// can be written under its name.
		setMemberBusinessElementPrimal(m_binary01, PrimalVal.getInstance(value), TAG_binary01);
	}

	public Node getXmlnode01() {
		// Same path as getBinary01, but reads slot 1 with the XML node code and returns a DOM
		// Node.
		return ((Node) getMemberElementPrimal(m_xmlnode01, 12).getXMLNode());
	}

	public boolean hasXmlnode01() {
		return hasMethod(m_xmlnode01);
	}

	public void setXmlnode01(Node value) {
		setMemberBusinessElementPrimal(m_xmlnode01, PrimalVal.getInstance(value), TAG_xmlnode01);
	}

	public byte[] getBinary_attr01() {
		// Reads the attribute by name and converts it with the binary code; no member index is
		// involved.
		return ((byte[]) attributeToPrimalVal(TAG_binary_attr01, 11).getByteArray());
	}

	public void setBinary_attr01(byte[] value) {
		// Wraps the bytes in a PrimalVal and stores them as the named attribute.
		primalValToAttribute(PrimalVal.getInstance(value), TAG_binary_attr01);
	}

	public boolean hasBinary_attr01() {
		// True when the named attribute exists on this object.
		return hasAttribute(TAG_binary_attr01);
	}

	public Node getXmlnode_attr01() {
		return ((Node) attributeToPrimalVal(TAG_xmlnode_attr01, 12).getXMLNode());
	}

	public void setXmlnode_attr01(Node value) {
		primalValToAttribute(PrimalVal.getInstance(value), TAG_xmlnode_attr01);
	}

	public boolean hasXmlnode_attr01() {
		return hasAttribute(TAG_xmlnode_attr01);
	}

	/**
	 * Empty body; the class needs no setup beyond its static block.
	 */
	static void initializeClass() {
	}

	public static IBusinessObjectMetadata retrieveMetadata() {
		// Built on the first call and cached in s_metadata, so later calls return the same object.
		if (s_metadata == null) {
			// Ten entries: getter, has and setter for each of the two elements (six), plus getter
			// and setter for each of the two attributes (four); attribute has methods get no
			// entry.
			IMethodMetadata[] methods = new IMethodMetadata[10];
			// Filled by member index, so members[i] matches the slot used by the accessors.
			IMemberMetadata[] members = new IMemberMetadata[4];

			IMetadataFactory factory = getMetadataFactory();

			IParameterMetadata parameter = null;
			IPrimalObjectMetadata primalObject = null;
			IParameterMetadata[] parameters = null;
			IMemberMetadata member = null;

			// Method Initialization
			parameters = new IParameterMetadata[] {
			};
			// Pairs the Java type name with the wire type name; a fresh primal descriptor is
			// created for each use.
			primalObject = factory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_binary01, primalObject, null);
			// The adapter receives the same index and type-code pair that getBinary01 passes to
			// getMemberElementPrimal.
			methods[0] = factory.createMethodMetadata("getBinary01", parameters, parameter, BusinessObject.createBoMethodAdapter(xml_bin_structin.class, 18, new int[] { m_binary01, 11 }, null, null), null);
			parameters = new IParameterMetadata[] {
			};
			primalObject = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasBinary01", primalObject, null);
			// A has adapter needs only the member index, matching hasMethod(m_binary01).
			methods[1] = factory.createMethodMetadata("hasBinary01", parameters, parameter, BusinessObject.createBoMethodAdapter(xml_bin_structin.class, 19, new int[] { m_binary01 }, null, null), null);
			parameters = new IParameterMetadata[] { factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_binary01, factory.createPrimalObjectMetadata("byte[]", "bin.base64", null), null)
			};
			// Setters get a null return parameter, and their adapter also carries the tag, as
			// setBinary01 does.
			methods[2] = factory.createMethodMetadata("setBinary01", parameters, null, BusinessObject.createBoMethodAdapter(xml_bin_structin.class, 22, new int[] { m_binary01, 11 }, new String[] { TAG_binary01 }, null), null);
			parameters = new IParameterMetadata[] {
			};
			primalObject = factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_xmlnode01, primalObject, null);
			methods[3] = factory.createMethodMetadata("getXmlnode01", parameters, parameter, BusinessObject.createBoMethodAdapter(xml_bin_structin.class, 18, new int[] { m_xmlnode01, 12 }, null, null), null);
			parameters = new IParameterMetadata[] {
			};
			primalObject = factory.createPrimalObjectMetadata("boolean", "boolean", null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasXmlnode01", primalObject, null);
			methods[4] = factory.createMethodMetadata("hasXmlnode01", parameters, parameter, BusinessObject.createBoMethodAdapter(xml_bin_structin.class, 19, new int[] { m_xmlnode01 }, null, null), null);
			parameters = new IParameterMetadata[] { factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_xmlnode01, factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null), null)
			};
			methods[5] = factory.createMethodMetadata("setXmlnode01", parameters, null, BusinessObject.createBoMethodAdapter(xml_bin_structin.class, 22, new int[] { m_xmlnode01, 12 }, new String[] { TAG_xmlnode01 }, null), null);
			parameters = new IParameterMetadata[] {
			};
			primalObject = factory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_binary_attr01, primalObject, null);
			// Attribute adapters carry the type code and attribute name but no member index,
			// mirroring attributeToPrimalVal.
			methods[6] = factory.createMethodMetadata("getBinary_attr01", parameters, parameter, BusinessObject.createBoMethodAdapter(xml_bin_structin.class, 23, new int[] { 11 }, new String[] { TAG_binary_attr01 }, null), null);
			parameters = new IParameterMetadata[] { factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_binary_attr01, factory.createPrimalObjectMetadata("byte[]", "bin.base64", null), null)
			};
			// Mirrors setBinary_attr01: the type code plus the attribute name the value is written
			// under.
			methods[7] = factory.createMethodMetadata("setBinary_attr01", parameters, null, BusinessObject.createBoMethodAdapter(xml_bin_structin.class, 24, new int[] { 11 }, new String[] { TAG_binary_attr01 }, null), null);
			parameters = new IParameterMetadata[] {
			};
			primalObject = factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
			parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, TAG_xmlnode_attr01, primalObject, null);
			methods[8] = factory.createMethodMetadata("getXmlnode_attr01", parameters, parameter, BusinessObject.createBoMethodAdapter(xml_bin_structin.class, 23, new int[] { 12 }, new String[] { TAG_xmlnode_attr01 }, null), null);
			parameters = new IParameterMetadata[] { factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, TAG_xmlnode_attr01, factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null), null)
			};
			methods[9] = factory.createMethodMetadata("setXmlnode_attr01", parameters, null, BusinessObject.createBoMethodAdapter(xml_bin_structin.class, 24, new int[] { 12 }, new String[] { TAG_xmlnode_attr01 }, null), null);

			// Member Initialization
			primalObject = factory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
			// Element members use a primal accessor bound to index and tag; both occurrence bounds
			// are 1, and the final flag is false.
			member = factory.createPrimalMemberMetadata(TAG_binary01, primalObject, 1, 1, BusinessObject.createPrimalMemberAccessor(xml_bin_structin.class, primalObject, 11, 1, 1, m_binary01, -1, TAG_binary01), null, false, false);
			members[m_binary01] = member;
			primalObject = factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
			member = factory.createPrimalMemberMetadata(TAG_xmlnode01, primalObject, 1, 1, BusinessObject.createPrimalMemberAccessor(xml_bin_structin.class, primalObject, 12, 1, 1, m_xmlnode01, -1, TAG_xmlnode01), null, false, false);
			members[m_xmlnode01] = member;
			primalObject = factory.createPrimalObjectMetadata("byte[]", "bin.base64", null);
			// Attribute members use an attribute accessor keyed by name, and the final flag is
			// true, the one difference from element members in the last argument.
			member = factory.createPrimalMemberMetadata(TAG_binary_attr01, primalObject, 1, 1, BusinessObject.createAttributeMemberAccessor(xml_bin_structin.class, primalObject, 11, 1, 1, TAG_binary_attr01), null, false, true);
			members[m_binary_attr01] = member;
			primalObject = factory.createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
			member = factory.createPrimalMemberMetadata(TAG_xmlnode_attr01, primalObject, 1, 1, BusinessObject.createAttributeMemberAccessor(xml_bin_structin.class, primalObject, 12, 1, 1, TAG_xmlnode_attr01), null, false, true);
			members[m_xmlnode_attr01] = member;

			// Combines the method and member arrays with the fully qualified class name and tag
			// name into the cached result.
			s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.xml_bin_structin", "xml_bin_structin", methods, members, null, false);
		}

		// Returns the cached instance, whether built now or on an earlier call.
		return s_metadata;
	}

}
