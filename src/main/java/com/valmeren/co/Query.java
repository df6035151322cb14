package com.valmeren.co;

/**
 * For optimization reasons, a busdoc may contain multiple queries of one class. If that is the case,
 * they will all appear in the busdoc/query section.
 * The first query appears as the top level communication object in the busdoc/query. When there are
 * more queries, they will be handled as sub communication objects of the first query.
 */


public interface Query extends Constructor {
    /**
     * Redeclares Constructor's constants with the same values, so either name gives the same
     * string.
     */
    String CONSTRUCTOR_TAG = "constructor";
    String LANGUAGE_ATTRIBUTE = "language";
    String ID_ATTRIBUTE = "id";

    String METADATA_TAG = "metadata";


    Cursor createCursor();

    Cursor getCursor();

    Layout createLayout();

    Layout getLayout();

    /**
     * A further query added here belongs under this first query, as the class comment describes.
     */
    void appendConstructor(Query query);

    void enableMetaData(boolean bool);

}
