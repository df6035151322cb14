package com.valmeren.co;

/**
 * <p>A part of a BusDoc that travels between components (header, userinfo, constructor,
 * control, dataset, error, ...). The communication objects of a BusDoc follow each other as
 * children of its document element.
 */
public interface CommunicationObject
        extends BusinessElement {

    /**
     * <p>Gives the communication object that follows this one in the BusDoc.
     * @return the next communication object, or null when this is the last one.
     */
    CommunicationObject getNextCO();
}
