package com.garrarix.b3.boi1;

import java.util.NoSuchElementException;

/**
 * To avoid the hassle of creating a Vector of all records returned by <code>
 * BusinessObjectManager.query()</code>, an Iterator is provided.
 * This iterator makes it possible to process the records one at a time.
 * 
 * Note: that the iterator only works <b>ONCE</b>. For another iteration of the 
 * same data, you should call <code>BusinessObjectManager.query()</code> again.
 * 
 * <p>The Iterator is specialized on records for the business object as
 * specified in the query.
 * 
 * <br>
 * <p>
 */
public interface Iterator
{
    /**
     * Returns whether the Iterator has more elements. This statement should
     * be placed in the iterator's while loop. To avoid round trips
     * this method should always be called before calling the
     * <code>nextElement()</code> method. This method prefetches data
     * in fetchsize chunks.
     * <p>If a business logic error occurred it can also occur at this moment.
     * @return true if more elements are present.
     * @exception com.garrarix.b3.boi1.BoiException 
     * @exception com.garrarix.b3.boi1.BoiApplicationException 
     *                possible application error, which has to be handled. 
     */
    public boolean hasMoreElements() 
    	throws BoiException, BoiApplicationException;

    /**
     * Retrieves an element from the result set.<br>
     * <br>
     * When none of fields of the result set are modified during this loop, call
     * hasMoreElements() after the while loop to determine if an application
     * error occurred.
     * <p>
     * If any field in the result set is to be modified, call hasMoreElements()
     * while looping through the result set to detect a general application
     * errors and once per row when it is resolvable to a specific business
     * object.
     * 
     * @return 	the next element in the result set;
     * @exception com.garrarix.b3.boi1.BoiException 
     * @exception com.garrarix.b3.boi1.BoiApplicationException 
     *   application/synchronization exception
     * @exception java.lang.ClassCastException 
     *    when the definition of the result set has been removed from
     *    the supplied manager while looping through the result set
     * @exception java.util.NoSuchElementException 
     *    there are no more elements left
     * @link com::com.garrarix.b3.boi1::BoiApplicationException 
     */
    public BusinessObject nextElement() 
    	throws BoiException, BoiApplicationException, 
    		   ClassCastException, NoSuchElementException;
    
    /**
     * Set the fetch size to be used by the iterator.
     * @param p_fetchSize the fetch size to be used by the iterator.
     */
    public void setFetchSize(int p_fetchSize);
    
}
