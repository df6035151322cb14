package com.calravio.bdeserver.impl;

/**
 * Provides a string to be sent to the Baan Data Exchange Server
 * for asynchronous posting. The server may optionally
 * filter or partition the events.
 */
public interface IStringEvent
{
    /**
     * Gets the string to be posted to the Baan Data Exchange Server.
     * @return the string to be posted.
     */
    String getString();

    /**
     * Gets the entity for this event. The server may optionally
     * filter or partition events based upon this entity.
     * @return the entity for this event.
     */
    String getEventEntity();
}
