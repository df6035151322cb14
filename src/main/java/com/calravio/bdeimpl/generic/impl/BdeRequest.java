/*
 * Sets up a DLL call whose input element is named after the function plus "Request" and holds a
 * ControlArea and optional data. It declares two output parameters: the function's Response and
 * Result. The constructor wires the request node and control area first. The setters then append
 * into them, and getRequest returns that node; setters taking a filter, selection or element
 * ignore null.
 */
package com.calravio.bdeimpl.generic.impl;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.NodeList;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.dom.BaanDLLCallImpl;
import com.valmeren.co.dom.BusDocFactoryImpl;
import com.valmeren.co.dom.BusinessElementImpl;
import com.calravio.bdeimpl.generic.BdeFilterImpl;
import com.calravio.bdeimpl.generic.BdeSelectionImpl;

import java.util.Vector;

public class BdeRequest extends BaanDLLCallImpl
{
	private static final String TAG_REQUEST = "Request";
	private static final String TAG_RESULT = "Result";
	private static final String TAG_RESPONSE = "Response";
	private static final String TAG_DATAAREA = "DataArea";
	private BusinessElement m_RequestNode;
	private ControlArea m_controlArea;
	
	private final static BusDocFactory m_busdocFactory = new BusDocFactoryImpl();

	/**
	 * The given ControlArea becomes the request node's first child and is also kept in
	 * m_controlArea, so the setters below change the same object that sits in the request.
	 */
	public BdeRequest(String dllName, String functionName,
			ControlArea controlArea)
	{
		setDLL(dllName);
		setMethod(functionName, null, "data");
		m_RequestNode = new BusinessElementImpl(functionName + TAG_REQUEST);
		m_controlArea = controlArea;
		m_RequestNode.appendChild(m_controlArea);
		addParameterElement(m_RequestNode, "in", null, "elements", null);
		addParameter(functionName + TAG_RESPONSE, "out", null, "elements",
				null, null);
		addParameter(TAG_RESULT, "out", null, "elements", null, null);
	}

	public BdeRequest(String dllName, String functionName)
	{
		this(dllName, functionName, new ControlArea());
		
	}


	public void setFilter(BdeFilterImpl filter)
	{
		if(filter != null)
		{
			m_controlArea.setFilter(filter);
		}
	}

	public void setSelection(BdeSelectionImpl selection)
	{
		if(selection != null)
		{
			m_controlArea.setSelection(selection);
		}
	}

	public void setControlAreaTag(String tag, String value)
	{
		m_controlArea.setControlAreaTag(tag, value);
	}

	/**
	 * Each child of tags is moved, in order, to the end of the control area, which leaves tags
	 * empty.
	 */
	public void setControlAreaTags(Element tags)
	{
		if(tags != null)
		{
			NodeList nl = tags.getChildNodes();
			// copy first, appending moves the nodes out of the live list
			Vector v = new Vector();
			for(int i=0; i<nl.getLength(); i++)
			{
				v.add(nl.item(i));
			}
			for(int i=0; i<v.size(); i++)
			{
				m_controlArea.appendChild((Element)v.elementAt(i));
			}
		}
	}

	public void setControlAreaElement(Element cArea)
	{
		if(cArea != null)
		{
			m_controlArea.appendChild(cArea);
		}
	}

	public com.garrarix.b3.dom.Element getRequest()
	{
		return m_RequestNode;
	}

	/**
	 * Appends data directly under the request node, unlike setBde, which wraps it in a DataArea.
	 */
	public void setDataArea(Element data) {
		if (data != null)
			m_RequestNode.appendChild(data);
	}

	/**
	 * Wraps bde in a new DataArea element. Calling this twice appends two DataArea children rather
	 * than replacing the first.
	 */
	public void setBde(Element bde) {
		if (bde != null) {
			Element e = new BusinessElementImpl(TAG_DATAAREA);
			e.appendChild(bde);
			m_RequestNode.appendChild(e);
		}
	}

}
