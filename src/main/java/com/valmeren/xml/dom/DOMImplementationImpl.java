package com.valmeren.xml.dom;

import com.garrarix.b3.dom.DOMImplementation;

/**
 * Describes this DOM: the XML module of level 1.
 */
public class DOMImplementationImpl implements DOMImplementation {

	/**
	 * True for the "XML" feature (case-insensitive), with no version or version "1.0".
	 */
	public boolean hasFeature(String feature, String version) {
		return "XML".equalsIgnoreCase(feature)
				&& (version == null || version.length() == 0 || "1.0".equals(version));
	}

}
