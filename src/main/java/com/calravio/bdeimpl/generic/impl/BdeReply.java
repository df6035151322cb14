/*
 * Wraps a reply data set and splits the root of its first tuple into a Result element and a
 * response element. Accessors then read the response's DataArea, ControlArea and InformationArea.
 * The constructor sets both fields once. The other methods only read them, except getControlArea,
 * which moves nodes out of the reply tree, so what it returns changes from one call to the next.
 */
package com.calravio.bdeimpl.generic.impl;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.NodeList;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.DataSet;

import java.util.Vector;

public class BdeReply
{
	private static final String TAG_RESULT = "Result";
	private static final String TAG_DATAAREA = "DataArea";
	private static final String TAG_CONTROLAREA = "ControlArea";
	private static final String TAG_INFORMATIONAREA = "InformationArea";
	private static final String TAG_MESSAGE = "Message";
		
	private BusinessElement m_replyData;
	private BusinessElement m_replyResult;
	private BusinessElement m_replyResponse;
		
	public BdeReply(DataSet replyData)
	{
		m_replyData = replyData.getFirstTuple().getOriginal();

		// Children without child nodes are skipped. If several non-empty children fall into the
		// same role, the last one in document order wins.
		for(BusinessElement child = (BusinessElement)m_replyData.getFirstChild(); child != null; child = (BusinessElement)child.getNextSibling())
		{
			if(child.hasChildNodes())
			{
				if(child.getNodeName().equals(TAG_RESULT))
				{
					m_replyResult = child;
				}
				else
				{
					m_replyResponse = child;
				}
			}
		}
	}

	public boolean isBdeResult()
	{
		if(m_replyResult != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}	

	/**
	 * Only direct children of the response are searched. If several DataArea children exist, the
	 * first child of the last one is returned. Null is returned when there is no DataArea or when
	 * it is empty.
	 */
	public Element getBde()
	{		
		if(m_replyResponse == null)
		{
			return null;
		}

		Element data = null;
		
		//Get the DATAAREA element
		for(BusinessElement child = (BusinessElement)m_replyResponse.getFirstChild(); child != null; child = (BusinessElement)child.getNextSibling())
		{
			if(child.getNodeName().equals(TAG_DATAAREA))
			{
				data = (Element)child.getFirstChild();
			}
		}
		return data;	
	}

	public Vector getBdes()
	{		
		Vector newBDES = new Vector();

		if(m_replyResponse == null)
		{
			return null;
		}

		//Get the DATAAREA element
		Element dataArea = (Element)(m_replyResponse.getElementsByTagName(TAG_DATAAREA).item(0));

		if(dataArea == null)
		{
			return newBDES;
		}

		//Collect all the BDES in the data area and return them to the user
		for(Element child = (Element)dataArea.getFirstChild(); child != null; child = (BusinessElement)child.getNextSibling())
		{
			newBDES.addElement(child);
		}
		
		return newBDES;	
	}
	

	/**
	 * Builds a new ControlArea from the last ControlArea child of the response, or returns null if
	 * there is none. Because the children are moved out, a second call finds that element empty
	 * and returns an empty ControlArea.
	 */
	public ControlArea getControlArea()
	{
		Element cArea = null;
		for(BusinessElement child = (BusinessElement)m_replyResponse.getFirstChild(); child != null; child = (BusinessElement)child.getNextSibling())
		{
			if(child.getNodeName().equals(TAG_CONTROLAREA))
			{
				cArea = child;
			}
		}

		if(cArea == null)
		{
			return null;
		}

		ControlArea rControlArea = new ControlArea();
		
		// appending moves each child out of the reply's control area
		while(true)
		{
			Element test = (Element)cArea.getFirstChild();

			if(test == null)
			{
				break;
			}
			rControlArea.appendChild(test);
		}
				
		return rControlArea;
	}

	
	public Element getResultMessage()
	{
		return m_replyResult;
	}

	public NodeList getInformationAreaMessages()
	{
		if(m_replyResponse == null)
		{
			return null;
		}

		//Get the InformationArea element
		Element informationArea = (Element)(m_replyResponse.getElementsByTagName(TAG_INFORMATIONAREA).item(0));

		if(informationArea == null)
		{
			return null;
		}

		return informationArea.getElementsByTagName(TAG_MESSAGE);
	}

}
