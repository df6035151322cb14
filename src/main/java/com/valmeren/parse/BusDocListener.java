package com.valmeren.parse;

import com.valmeren.co.BusDoc;

/**
 * Receives the BusDocs that are parsed for a Connector
 */
public interface BusDocListener
{

    /**
     * Method invoked when a busdoc is received for the BusComponent associated with this object
     *
     * @param busdoc A new BusDoc that was received for the BusComponent associated with this object
     */
    public void onReceive(BusDoc busdoc);

	/**
	 * Method invoked when an incoming message could not be handled
     *
     * @param messageID The message id of the busdoc that triggered the exception
     * @param errorText Description of the exception
	 */
    public void onError(String messageID, String errorText);
}
