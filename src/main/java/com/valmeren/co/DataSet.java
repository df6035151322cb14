/*
 * Communication object carrying result tuples or data elements together with the requesting
 * constructor, an optional SQLError and the MetaData for its contents.
 */
package com.valmeren.co;

/**
 * This interface defines the DataSet communication object.
 */
public interface DataSet
        extends CommunicationObject {

    String DATASET_TAG = "dataset";


    public void addTuple(Tuple tuple);

    public void addData(Data data);

    public Tuple getFirstTuple();

    public Data getFirstData();


    SQLError getSQLError();

    void setSQLError(SQLError sqlError);

    void setRequest(Constructor request);

    Constructor getRequest();


    public void removeTuple(Tuple tuple);


    public void setMetaData(MetaData metaData);


    MetaData getMetaData();

}
