package com.garrarix.asm;

import java.util.Vector;

/**
 * This holds the daemon's return code and the message strings in the order received.
 */
class  AsmResponseBlock
{



	private short m_returnCode = 0;

	private Vector m_theMsgs = new Vector(); // The received message strings



	public AsmResponseBlock()
    {
    }

	public short getReturnCode()
    {
		return  m_returnCode;
    }

	public void setReturnCode(short returnCode)
	{
		m_returnCode =  returnCode;
    }

	public int nrMsgs()
	{
		return  m_theMsgs.size ();
    }

	public String getMsg(int index)
    {

		// An index at or beyond the message count yields null rather than throwing.
		if (index < nrMsgs ())
		{
			return (String) m_theMsgs.elementAt (index);
		}

		else
		{
			return null;
		}
    } //end getMsg

	//	Add response message
	public void addMsg (String newMessage)
    {

		m_theMsgs.addElement (newMessage);
    }

}  // Close the class declaration.


////////////////////////////// End of file //////////////////////////////
