/*
 * Maps source datatype names, alone or with their DOM element, to backend type names.
 */
package com.valmeren.tools.tiger;

import com.garrarix.b3.dom.Element;

public interface IDataType {
	public String getMappedPrimitiveDataType(String baanType);
	public String getMappedElementType(String baanType);
	public String getTypeName(Element x, String baanType);
}
