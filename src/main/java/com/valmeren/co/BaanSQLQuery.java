/*
 * Defines the query constructor for the "BaanSQL" language. Its LANGUAGE value is the key that
 * selects SqlObjectFactory in AbstractLangObjFactory's table, and the tag constants name the
 * elements of its serialized form, such as the query text, parameters, layout and metadata.
 */
package com.valmeren.co;

import com.valmeren.exception.BusException;

public interface BaanSQLQuery extends Query {

    String LANGUAGE = "BaanSQL";
    String QUERY_TAG = "query";
    String PARAMETERS_TAG = "parameters";
    String DATATYPE = "dt";
    String RELATED_COLUMN = "dd";
    String LAYOUT_TAG = "layout";
    String PARAMETERLIST_TAG = "parameterlist"; // for nested queries.
    String METADATA_TAG = "metadata";

    void enableMetaData(boolean enable);

    void setQueryText(String queryText);

    String getQueryText();

    void addParameter(String name, String dataType, String value, String relatedColumn);

    BusinessElement getParameters();

    String getParameter(String name);

    void processClientSideParameters() throws BusException;

    void addParameterSetToList();

    BaanSQLQuery[] getNestedQueries();
}
