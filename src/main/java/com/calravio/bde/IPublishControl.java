/*
 * Declares the settings of an event subscription or publication. Most optional settings come as
 * set/has/unset groups, where unset clears the value and has reports whether a value is set. Event
 * actions accumulate through addEventAction and are cleared together by unsetAllEventAction.
 */
package com.calravio.bde;

/**
 * Control area of an event subscription or publication; the event consumer is fixed when the
 * control is created.
 */
public interface IPublishControl
{
	public int getMaxNumberOfObjects() throws BdeException;

	public void setMaxNumberOfObjects(int maxNumberOfObjects) throws BdeException;

	public boolean hasMaxNumberOfObjects();

	public void unsetMaxNumberOfObjects();

	public int getEventBatchSize() throws BdeException;

	public void setEventBatchSize(int eventBatchSize) throws BdeException;

	public boolean hasEventBatchSize();

	public void unsetEventBatchSize();

	/**
	 * The consumer has only a getter; it is the value given when the control was created.
	 */
	public String getEventConsumer() throws BdeException;

	public String getDestination() throws BdeException;

	public void setDestination(String destination) throws BdeException;

	public boolean hasDestination();

	public void unsetDestination();

	public void addEventAction(String eventAction);

	public void unsetAllEventAction();

	/**
	 * Union and alternative sorting are flags that are set without a value.
	 */
	public void setUnion() throws BdeException;

	public boolean hasUnion();

	public void unsetUnion();

	public void setUnionTimeout(int timeout) throws BdeException;

	public void unsetUnionTimeout();

	public boolean hasUnionTimeout();

	public void setAlternativeSorting() throws BdeException;

	public void unsetAlternativeSorting();

	public boolean hasAlternativeSorting();
}
