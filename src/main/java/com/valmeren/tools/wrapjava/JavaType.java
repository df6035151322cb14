package com.valmeren.tools.wrapjava;

/**
 * The C++ and JNI view of one Java type, as the wrapper generator writes it:
 * primitives map to their JNI types (jint, jboolean, ...), arrays to the JNI array
 * types (jintArray, jobjectArray, ...), and classes to the name of their wrapper
 * class, J_ followed by the Java name with '.' and '$' replaced by '_'
 * (java.lang.String becomes J_java_lang_String).
 */
public class JavaType
{
	/**
	 * The Java type
	 */
	private Class m_class;

	/**
	 * Constructor
	 * @param iClass The Java type
	 */
	public JavaType(Class iClass)
	{
		m_class = iClass;
	}

	/**
	 * Returns the C++ type name.
	 * @param iEIBString True if java.lang.String is mapped onto EIBString.
	 */
	public String getCPPName(boolean iEIBString)
	{
		if (m_class.isPrimitive())
		{
			if (m_class == void.class)
				return "void";
			return "j" + m_class.getName();
		}
		if (m_class.isArray())
		{
			Class componentType = m_class.getComponentType();
			if (componentType.isPrimitive())
				return "j" + componentType.getName() + "Array";
			return "jobjectArray";
		}
		if (iEIBString && m_class == String.class)
		{
			return "EIBString";
		}
		return "J_" + m_class.getName().replace('.', '_').replace('$', '_');
	}

	/**
	 * Returns the C++ declaration of a parameter of this type: primitives and arrays
	 * are passed by value, wrapper objects by const reference.
	 * @param iEIBString True if java.lang.String is mapped onto EIBString.
	 */
	public String getCPPDecl(boolean iEIBString)
	{
		if (m_class.isPrimitive() || m_class.isArray())
			return getCPPName(iEIBString);
		return "const " + getCPPName(iEIBString) + "&";
	}

	/**
	 * Returns the JNI type signature, e.g. "I", "[B" or "Ljava/lang/String;".
	 */
	public String getSignatureString()
	{
		if (m_class.isArray())
			return m_class.getName().replace('.', '/');
		if (m_class == void.class)		return "V";
		if (m_class == boolean.class)	return "Z";
		if (m_class == byte.class)		return "B";
		if (m_class == char.class)		return "C";
		if (m_class == short.class)		return "S";
		if (m_class == int.class)		return "I";
		if (m_class == long.class)		return "J";
		if (m_class == float.class)		return "F";
		if (m_class == double.class)	return "D";
		return "L" + m_class.getName().replace('.', '/') + ";";
	}

	/**
	 * Returns the name of the JNIEnv function that calls an instance method
	 * returning this type, e.g. "CallIntMethod" or "CallObjectMethod".
	 */
	public String getJNIMethodName()
	{
		return "Call" + getJNITypeWord() + "Method";
	}

	/**
	 * Returns the name of the JNIEnv function that calls a static method
	 * returning this type, e.g. "CallStaticIntMethod".
	 */
	public String getJNIStaticMethodName()
	{
		return "CallStatic" + getJNITypeWord() + "Method";
	}

	private String getJNITypeWord()
	{
		if (m_class.isPrimitive())
		{
			String name = m_class.getName();
			return Character.toUpperCase(name.charAt(0)) + name.substring(1);
		}
		return "Object";
	}
}
