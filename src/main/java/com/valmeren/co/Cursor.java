/*
 * Result cursor of a query, holding an id, a row count, a position and a parameter index, each
 * mapped to an attribute named by the constants.
 */
package com.valmeren.co;

public interface Cursor {
    static final String CURSOR_TAG = "cursor";
    static final String ID_ATTRIBUTE = "id";
    static final String NUM_ROWS_ATTRIBUTE = "numRows";
    static final String POSITION_ATTRIBUTE = "position";
    static final String PARAMETER_INDEX_ATTRIBUTE = "parameterIndex";

    void setNumberOfRows(int num);

    int getNumberOfRows();

    void setPosition(int num);

    int getPosition();

    void setId(String id);

    String getId();

    void setParameterIndex(String parameterIndex);

    String getParameterIndex();

    void setLastFetch();

}
