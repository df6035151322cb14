package com.garrarix.asm;

import java.util.Vector;

class  AsmRequestBlock
{
	private short       m_remainingBytes = 0;
	private short       m_command = 0;
	private short       m_nrParams = 0;
	private Vector      m_theParams = new Vector();

	AsmRequestBlock(short command)
	{
		m_command        = command;
		// The starting 4 covers the two shorts that follow the length on the wire: the command and
		// the parameter count.
		m_remainingBytes = 4;
	}

	//	Append a NULL terminated string.
	public void addParam(String newParam)
	{
		m_theParams.addElement (newParam);
		// Each parameter adds its byte count plus one for the terminator, e.g. "env1" adds 5.
		// The total is kept in a short.
		m_remainingBytes += ( (String)m_theParams.elementAt(m_nrParams) ).getBytes ().length;
		m_remainingBytes++;           // to account for the null-terminated string
		m_nrParams++;
	}

	public void addParam(int newParam)
	{
		addParam (Integer.toString (newParam));
	}


	//	Retrieve param at index
	public String getParam(int index)
	{
		// An index at or beyond the parameter count yields null.
		if (index < m_nrParams)
		{
			return (String) m_theParams.elementAt(index);
		}
		else
		{
			return null;
		}
	}

	//	Returns remaining bytes (2 bytes command, 2 bytes nr of parameters, plus the null-terminated parameters)
	public short getRemainingBytes()
	{
		return  m_remainingBytes;
	}

	//	Returns the number of parameters stored in this block.
	public short nrParams()
	{
		return  m_nrParams;
	}

	//	Command
	public short getCommand()
	{
		return  m_command;
	}

} // Close the class declaration.


////////////////////////////// End of file //////////////////////////////
