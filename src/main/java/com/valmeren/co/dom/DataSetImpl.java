package com.valmeren.co.dom;

import com.garrarix.b3.dom.Node;
import com.valmeren.co.Constructor;
import com.valmeren.co.Data;
import com.valmeren.co.DataSet;
import com.valmeren.co.MetaData;
import com.valmeren.co.SQLError;
import com.valmeren.co.Tuple;

/**
 * <p>The answer on a request: &lt;dataset&gt; with the request constructor, the tuples or data
 * found, metadata, and an SQL error or errors. The parts are children in the order they are
 * added.
 */
public class DataSetImpl extends CommunicationObjectImpl implements DataSet {

	/**
	 * These fields keep the node last set, so a later set replaces it in place instead of adding a
	 * second one.
	 */
	private Constructor request;
	private SQLError sqlError;
	private MetaData metaData;

	public DataSetImpl() {
		super(DATASET_TAG);
	}

	/**
	 * For subclasses with another tag (update).
	 */
	protected DataSetImpl(String tag) {
		super(tag);
	}

	/**
	 * Tuples and data are appended, so they follow whatever parts were added before them.
	 */
	public void addTuple(Tuple tuple) {
		appendChild(tuple);
	}

	public void addData(Data data) {
		appendChild(data);
	}

	public Tuple getFirstTuple() {
		return (Tuple) firstChildOf(Tuple.class);
	}

	public Data getFirstData() {
		return (Data) firstChildOf(Data.class);
	}

	/**
	 * Only direct children are searched, in document order, so the first tuple is the first one
	 * added.
	 */
	private Node firstChildOf(Class type) {
		for (Node child = getFirstChild(); child != null; child = child.getNextSibling()) {
			if (type.isInstance(child)) {
				return child;
			}
		}
		return null;
	}

	public SQLError getSQLError() {
		return sqlError;
	}

	public void setSQLError(SQLError sqlError) {
		if (sqlError == null) {
			// A null removes the old node only while it is still a child here, then clears the
			// field.
			if (this.sqlError != null && this.sqlError.getParentNode() == this) {
				removeChild(this.sqlError);
			}
		} else {
			replaceOrAppend(this, sqlError, this.sqlError);
		}
		this.sqlError = sqlError;
	}

	/**
	 * Sets the request this data set answers, in the place of the one set before.
	 */
	public void setRequest(Constructor request) {
		if (request == null) {
			if (this.request != null && this.request.getParentNode() == this) {
				removeChild(this.request);
			}
		} else {
			replaceOrAppend(this, request, this.request);
		}
		this.request = request;
	}

	public Constructor getRequest() {
		return request;
	}

	public void removeTuple(Tuple tuple) {
		removeChild(tuple);
	}

	public void setMetaData(MetaData metaData) {
		if (metaData == null) {
			if (this.metaData != null && this.metaData.getParentNode() == this) {
				removeChild(this.metaData);
			}
		} else {
			replaceOrAppend(this, metaData, this.metaData);
		}
		this.metaData = metaData;
	}

	public MetaData getMetaData() {
		return metaData;
	}
}
