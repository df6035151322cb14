/*
 * Declares twelve no-argument factory methods, one for each imported generic BDE type, among them
 * the exceptions, event, toolkit, user session and proxy manager. Because the methods take no
 * input, the implementing class alone decides how each object is built and configured.
 */
package com.calravio.bdeimpl.dotnet;

import com.calravio.bdeimpl.generic.BdeFilterImpl;
import com.calravio.bdeimpl.generic.BdeImplCommunicationException;
import com.calravio.bdeimpl.generic.BdeImplException;
import com.calravio.bdeimpl.generic.BdeImplResultException;
import com.calravio.bdeimpl.generic.BdeManager;
import com.calravio.bdeimpl.generic.BdeProxy;
import com.calravio.bdeimpl.generic.BdeProxyIterator;
import com.calravio.bdeimpl.generic.BdeProxyManager;
import com.calravio.bdeimpl.generic.BdeSelectionImpl;
import com.calravio.bdeimpl.generic.Event;
import com.calravio.bdeimpl.generic.Toolkit;
import com.calravio.bdeimpl.generic.UserSession;

public interface GenerateCPP
{
//a
	public BdeFilterImpl  createA();
//b	
	public BdeImplCommunicationException createB();	
//c	
	public BdeImplException createC();
//d	
	public BdeImplResultException createD();
//e	
	public BdeProxyIterator  createE();
		
//f	
	public BdeManager createF();

//j	
	public BdeSelectionImpl  createJ();
//k	
	public BdeProxy  createK(); 
//l	
	public Event createL();
	
	
//o
	public Toolkit createO();	
//p
	public UserSession  createP();
	
	
//q	
	public BdeProxyManager createQ(); 	
	
}
