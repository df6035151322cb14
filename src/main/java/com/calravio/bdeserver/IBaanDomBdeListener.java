package com.calravio.bdeserver;

import com.garrarix.b3.dom.Element;

public interface IBaanDomBdeListener
{


    /**
     * Process onEvent used for Activation action processing in BDEServer.
     *
     * @param request XML element representing the BDE as dispatched by BDE Server
     */
    public abstract void onEvent(Element request) throws BaanDomResultException, BdeServerRuntimeException;


    /**
     * Method used for Request action processing in BDEServer.
     *
     * @param bdeName    name of the BDE to which this call is directed
     * @param bdeMethod  method of the BDE to which this call is directed
     * @param request    XML element representing the BDE as dispatched by BDE Server
     * @return the BDE result 'request' as a XML element.
     */
    public abstract Element dispatch(String bdeName, String bdeMethod, Element request)
        throws BaanDomResultException, BdeServerRuntimeException ;

}
