/*
 * ClassInfo is a business object that holds one member element, a ClassSignature, in slot 0, with
 * get, has and set accessors that delegate to slot-indexed methods of the base class. The static
 * initializer registers the class and its element type with BusinessObject. It also builds the
 * tag-name table and element-class array that the constructor hands to the superclass, so both
 * exist before any instance is created. retrieveMetadata lazily builds a descriptor of the three
 * accessors and the single member through the base class's metadata factory and caches it in a
 * static field.
 */
package com.valmeren.java.james.classinfo;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class ClassInfo extends BusinessObject
{
	static final String _TAG_NAME = "ClassInfo";
	private static final String TAG_ClassSignature = "ClassSignature";
	/**
	 * Slot index of the ClassSignature member, the index that every accessor below passes to the
	 * base class.
	 */
	private static final int m_ClassSignature = 0;
	private static final int c_ClassSignature = 0;
	/**
	 * Member and vector counts size the arrays built in the static block: 1 + 0 gives one class
	 * slot.
	 */
	private static final int s_memberCount = 1;
	private static final int s_vectorCount = 0;
	private static final Dictionary s_elementsByTagName;
	private static final Class[] s_classElements;
	private static IBusinessObjectMetadata s_metadata;
	/**
	 * Both Class fields are filled on first use through loadClass, and each use site checks for
	 * null before loading.
	 */
	static Class classSignatureClass;
	static Class classInfoClass;
	
	public ClassInfo()
	{
		// The counts 1 and 0 match s_memberCount and s_vectorCount, and the two tables come from
		// the static block.
		super("ClassInfo", 1, 0, ClassInfo.s_classElements, ClassInfo.s_elementsByTagName, false);
	}
	
	public ClassSignature getClassSignature()
	{
		// Casts whatever the base class holds in slot 0 to ClassSignature, the type the static
		// block registers for that slot.
		return (ClassSignature)this.getMemberElement(0);
	}
	
	public boolean hasClassSignature()
	{
		return this.hasMethod(0);
	}
	
	public void setClassSignature(final ClassSignature classSignature)
	{
		// Writes slot 0, the same slot getClassSignature reads.
		this.setMemberBusinessElement(0, classSignature);
	}
	
	static void initializeClass() {
	}
	
	public static IBusinessObjectMetadata retrieveMetadata() {
		// The descriptor is built only on the first call, and later calls return the cached
		// instance.
		if (ClassInfo.s_metadata == null) {
			// The method descriptors go in get, has, set order, and one member descriptor covers
			// ClassSignature.
			final IMethodMetadata[] methodMetadatas = new IMethodMetadata[3];
			final IMemberMetadata[] memberMetadatas = new IMemberMetadata[1];
			final IMetadataFactory instance = BusinessObject.getMetadataFactory();
			// The getter takes no parameters and returns an out-scoped ClassSignature.
			final IParameterMetadata metadata = instance.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "ClassSignature", "com.valmeren.java.james.classinfo.ClassSignature", null);
			methodMetadatas[0] = instance.createMethodMetadata("getClassSignature", new IParameterMetadata[0], metadata, BusinessObject.createBoMethodAdapter((ClassInfo.classInfoClass == null) ? (ClassInfo.classInfoClass = loadClass("com.valmeren.java.james.classinfo.ClassInfo")) : ClassInfo.classInfoClass, 16, new int[] { 0, 0 }, null, (ClassInfo.classSignatureClass == null) ? (ClassInfo.classSignatureClass = loadClass("com.valmeren.java.james.classinfo.ClassSignature")) : ClassInfo.classSignatureClass), null);
			final IParameterMetadata[] array = new IParameterMetadata[0];
			// The boolean return type is described through the factory's primal-object metadata
			// rather than a class name.
			final IParameterMetadata metadata2 = instance.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasClassSignature", instance.createPrimalObjectMetadata("boolean", "boolean", null), null);
			methodMetadatas[1] = instance.createMethodMetadata("hasClassSignature", array, metadata2, BusinessObject.createBoMethodAdapter((ClassInfo.classInfoClass == null) ? (ClassInfo.classInfoClass = loadClass("com.valmeren.java.james.classinfo.ClassInfo")) : ClassInfo.classInfoClass, 19, new int[] { 0 }, null, null), null);
			final IParameterMetadata[] array2 = new IParameterMetadata[1];
			// The setter takes one in-scoped ClassSignature and gets null return metadata because
			// it returns nothing.
			array2[0] = instance.createParameterMetadata(IParameterMetadata.SCOPE_IN, "ClassSignature", "com.valmeren.java.james.classinfo.ClassSignature", null);
			methodMetadatas[2] = instance.createMethodMetadata("setClassSignature", array2, null, BusinessObject.createBoMethodAdapter((ClassInfo.classInfoClass == null) ? (ClassInfo.classInfoClass = loadClass("com.valmeren.java.james.classinfo.ClassInfo")) : ClassInfo.classInfoClass, 20, new int[] { 0, 0 }, null, (ClassInfo.classSignatureClass == null) ? (ClassInfo.classSignatureClass = loadClass("com.valmeren.java.james.classinfo.ClassSignature")) : ClassInfo.classSignatureClass), null);
			memberMetadatas[0] = instance.createMemberMetadata("ClassSignature", "com.valmeren.java.james.classinfo.ClassSignature", 1, 1, BusinessObject.createBoMemberAccessor((ClassInfo.classInfoClass == null) ? (ClassInfo.classInfoClass = loadClass("com.valmeren.java.james.classinfo.ClassInfo")) : ClassInfo.classInfoClass, "com.valmeren.java.james.classinfo.ClassSignature", 1, 1, 0, -1, false), null, false);
			ClassInfo.s_metadata = instance.createBusinessObjectMetadata("com.valmeren.java.james.classinfo.ClassInfo", "ClassInfo", methodMetadatas, memberMetadatas, null, false);
		}
		return ClassInfo.s_metadata;
	}
	
	// Resolves a class by name, rethrowing a lookup failure as a linkage error
	static Class loadClass(final String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex) {
			// NoClassDefFoundError is unchecked, so callers need no try block, and a failure here
			// during the static initializer aborts initialization of ClassInfo.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	
	static {
		// ClassSignature is initialized before it is registered below as this class's element
		// type.
		ClassSignature.initializeClass();
		BusinessObject.putBusinessObjectInfo((ClassInfo.classInfoClass == null) ? (ClassInfo.classInfoClass = loadClass("com.valmeren.java.james.classinfo.ClassInfo")) : ClassInfo.classInfoClass, new String[] { "ClassInfo", "ClassInfo", "com.valmeren.java.james.classinfo.ClassInfo" }, new Class[] { (ClassInfo.classSignatureClass == null) ? (ClassInfo.classSignatureClass = loadClass("com.valmeren.java.james.classinfo.ClassSignature")) : ClassInfo.classSignatureClass });
		s_elementsByTagName = (Dictionary)new Hashtable(ClassInfo.s_memberCount);
		s_classElements = new Class[ClassInfo.s_memberCount + ClassInfo.s_vectorCount];
		// Maps the ClassSignature tag to a descriptor whose first entry is the member's slot
		// index, 0.
		ClassInfo.s_elementsByTagName.put("ClassSignature", new int[] { 0, -1, 0 });
		// Slot 0 holds ClassSignature's Class, which lines up with the index the accessors use.
		ClassInfo.s_classElements[0] = ((ClassInfo.classSignatureClass == null) ? (ClassInfo.classSignatureClass = loadClass("com.valmeren.java.james.classinfo.ClassSignature")) : ClassInfo.classSignatureClass);
		s_metadata = null;
	}
}
