/*
 * Carries the fault message of a BDE reply as a BdeProxy. The W3C-element constructor converts the
 * message with DOMConverter; if the conversion throws, the error is dropped and getBdeMessage
 * returns null.
 */
package com.calravio.bdeimpl.generic;

import com.valmeren.xml.util.DOMConverter;

import org.w3c.dom.Element;

/**
 * Exception returned when some error occurs
 */
public class BdeImplResultException extends Exception {
             
    BdeProxy m_message = null;
  
    private BdeImplResultException() { }
    
    public BdeImplResultException( org.w3c.dom.Element message ) {
        DOMConverter conv = new DOMConverter(null);
        try{
            com.garrarix.b3.dom.Element e = conv.w3cElementToOwElement( message );
            m_message = new BdeProxy( e );
        }
        catch( Exception e ){}
    }
        
    public BdeImplResultException( BdeProxy message ) {
        m_message = message;
    }
   
    public BdeProxy getBdeMessage(){
        return m_message;
    }
}
