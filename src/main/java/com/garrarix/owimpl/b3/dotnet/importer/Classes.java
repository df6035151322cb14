/*
 * Reads the class names from the XML node that the exporter's getClasses call returns and keeps
 * them in document order. count and getClassName read them back by index.
 */
package com.garrarix.owimpl.b3.dotnet.importer;

import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper class for parsing the xml-node returned by the
 * "getClasses" function of the DotNet exporter
 */
public class Classes {
	private Vector vClasses;
  
	Classes() {
		vClasses = new Vector();
	}
  
	Classes(Node xmlNode) {
		vClasses = new Vector();
    
		setData(xmlNode);
	}
  
	public void setData(Node xmlNode) {
		// Each class entry sits under the node's first child's first child, and its name is the
		// text of the entry's first child.
		NodeList allClasses = xmlNode.getFirstChild().getFirstChild().getChildNodes();
		Node curClass = null;
		for (int i = 0; i < allClasses.getLength(); i++) {
			curClass = allClasses.item(i);
      
			String ClassName = (curClass).getFirstChild().getNodeValue();
      
			vClasses.addElement(ClassName);
		}
	}
  
	public int count() {
		return vClasses.size();
	}
  
	public String getClassName(int index) {
		// An index outside 0..count()-1 returns an empty string rather than throwing.
		if (index >= 0 && index < count())
			return (String) vClasses.elementAt(index);
		else
			return "";
	}
}
