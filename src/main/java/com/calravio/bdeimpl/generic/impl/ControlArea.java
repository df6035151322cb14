/*
 * An element named ControlArea that collects request settings as its children: filter and
 * selection roots, plus simple tag elements that hold a text value and can be replaced and read
 * back by tag name.
 */
package com.calravio.bdeimpl.generic.impl;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.valmeren.xml.dom.ElementImpl;
import com.valmeren.xml.dom.TextImpl;
import com.calravio.bdeimpl.generic.BdeFilterImpl;
import com.calravio.bdeimpl.generic.BdeSelectionImpl;

public class ControlArea extends ElementImpl
{
	private static final String TAG_CONTROLAREA = "ControlArea";

	public static final String TAG_ITERATOR_ID = "iteratorID";
	public static final String TAG_ITERATOR_FETCH_SIZE = "iteratorFetchSize";
	public static final String TAG_SUPPORTED = "supported";
	public static final String TAG_PROCESSINGSCOPE = "processingScope";
	public static final String TAG_CREATE_REFERENCE = "createRef";
	public static final String TAG_REFERENCE_ID = "referenceID";
	
	public ControlArea()
	{
		super(TAG_CONTROLAREA);
	}

	public void setFilter(BdeFilterImpl filter)
	{
		if(filter != null)
		{
			appendChild(filter.getRoot());
		}
	}

	public void setSelection(BdeSelectionImpl selection)
	{
		if(selection != null)
		{
			appendChild(selection.getRoot());
		}
	}

	/**
	 * Replaces rather than duplicates: the first existing element with this tag is removed, then
	 * the new one is appended at the end. A null value yields an empty element.
	 */
	public void setControlAreaTag(String tag, String value)
	{
		Element e = null;
		try
		{
			NodeList nl = getElementsByTagName(tag);
			e = (Element)nl.item(0);	
		}
		catch(Exception ex)
		{
		}
		if(e != null)
		{
			removeChild(e);
		}

		Element newTag = new ElementImpl(tag);
		if(value != null)
		{
			newTag.appendChild(new TextImpl(value));
		}
		appendChild(newTag);
	}

	/**
	 * Returns the text of the first element with this tag. Any failure, such as a missing element
	 * or one with no children, is swallowed and yields null.
	 */
	public String getControlAreaTagValue(String tag)
	{
		try
		{
			Node n = getElementsByTagName(tag).item(0);
			n = n.getFirstChild();
			return n.getNodeValue();
		}
		catch(Exception e)
		{
		}
		return null;
	}

	public boolean hasTags()
	{
		return hasChildNodes();
	}
	
}
