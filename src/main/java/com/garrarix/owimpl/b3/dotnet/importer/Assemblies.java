/*
 * Flattens an XML tree of caches, each holding assemblies, into one list of (assembly name, cache
 * name) pairs in document order. setData fills the list and count, getAssemblyName and
 * getCacheName read it by index.
 */
package com.garrarix.owimpl.b3.dotnet.importer;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper class for parsing the xml-node returned by the
 * "getAssemblies" function of the DotNet exporter
 */
public class Assemblies {
	/**
	 * One parsed entry: the cache name comes from the enclosing element, and the assembly name
	 * from the text of the entry's first child.
	 */
	private class Assembly {
		public String AssemblyName,
                      CacheName;
  
		Assembly(Node xmlNode, String CacheName) {
			this.CacheName     =  CacheName;
			AssemblyName = xmlNode.getFirstChild().getNodeValue();
		}
	}
    
	
	private Vector vAssemblies;
  
	Assemblies() {
		vAssemblies = new Vector();
	}
  
	Assemblies(Node xmlNode) {
		vAssemblies = new Vector();
		
		setData(xmlNode);
	}
  
	/**
	 * Appends without clearing, so a second call adds its entries after the earlier ones.
	 */
	public void setData(Node xmlNode) {
		// Cache elements are the children of the node's first child's first child; each must be an
		// Element with a Name attribute, or the cast fails.
		NodeList   allAssemblies = xmlNode.getFirstChild().getFirstChild().getChildNodes();
		Node       curAssemblies = null;
		String     CacheName     = null;
		for (int i = 0; i < allAssemblies.getLength(); i++) {
			curAssemblies = allAssemblies.item(i);
			CacheName = ((Element)curAssemblies).getAttribute("Name");
			
			NodeList   allAssembly    = curAssemblies.getChildNodes();
			Node       curAssembly    = null;
			Assembly   newAssembly    = null;
			for (int j = 0; j < allAssembly.getLength(); j++) {
				curAssembly = allAssembly.item(j);
				newAssembly = new Assembly(curAssembly, CacheName);
				vAssemblies.addElement(newAssembly);
			}
		}
	}
  
	public int count() {
		return vAssemblies.size();
	}
  
	public String getAssemblyName(int index) {
		// An index outside 0..count()-1 gives an empty string instead of throwing.
		if (index >= 0 && index < count())
			return ((Assembly) vAssemblies.elementAt(index)).AssemblyName;
		else
			return "";
	}
  
	public String getCacheName(int index) {
		if (index >= 0 && index < count())
			return ((Assembly) vAssemblies.elementAt(index)).CacheName;
		else
			return "";
    }
}
