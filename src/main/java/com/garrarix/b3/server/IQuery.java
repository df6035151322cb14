package com.garrarix.b3.server;

/**
 * Interface for a Query
 */

public interface IQuery
{
    /**
     * getRootElementName gives the name of the XML element that wraps the result.
     */
    public String getQueryText();
    public String getRootElementName();

   /**
    * Get the subqueries of the current query  (if nested sql queries are supported).
    * In case of no nested queries must be not null. Return the current query as array.
    * In case of unsupported nested queries throw a NotSuppportedException.
    */
    public IQuery[] getSubQueries() throws ServerException;
    
    /**
     * Get the parameter of the query.
     */
    public IParameter[] getParameters();
}
