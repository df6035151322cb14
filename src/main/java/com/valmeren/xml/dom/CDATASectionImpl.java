package com.valmeren.xml.dom;

import com.garrarix.b3.dom.CDATASection;
import com.garrarix.b3.dom.Node;

/**
 * CDATA section: text whose characters are written unescaped between "<![CDATA[" and "]]>".
 */
public class CDATASectionImpl extends TextImpl implements CDATASection {

	public CDATASectionImpl() {
		super();
	}

	public short getNodeType() {
		return CDATA_SECTION_NODE;
	}

	public String getNodeName() {
		return "#cdata-section";
	}

	public Node cloneNode(boolean deep) {
		CDATASectionImpl clone = new CDATASectionImpl();
		clone.stringData = stringData;
		return clone;
	}

}
