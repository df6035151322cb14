package com.valmeren.xml.dom;

import com.garrarix.b3.dom.CharacterData;
import com.garrarix.b3.dom.DOMException;

/**
 * Base of the text-like nodes (text, CDATA section, comment). The characters are kept in
 * stringData, which is also the value of the node.
 */
public class CharacterDataImpl extends NodeImpl implements CharacterData {

	String stringData;

	public CharacterDataImpl(String data) {
		stringData = data;
	}

	public String getNodeValue() throws DOMException {
		return stringData;
	}

	public void setNodeValue(String value) throws DOMException {
		stringData = value;
	}

	public String getData() throws DOMException {
		return stringData;
	}

	public void setData(String data) throws DOMException {
		stringData = data;
	}

	public int getLength() {
		return (stringData == null) ? 0 : stringData.length();
	}

    /**
     * Extracts a range of data from the node. A count that runs past the end returns all
     * characters to the end.
     * @exception DOMException
     *   INDEX_SIZE_ERR: Raised if the offset is negative or greater than the length, or the
     *   count is negative.
     */
	public String substringData(int offset, int count) throws DOMException {
		checkRange(offset, count);
		return data().substring(offset, end(offset, count));
	}

	public void appendData(String arg) throws DOMException {
		stringData = data() + arg;
	}

	public void insertData(int offset, String arg) throws DOMException {
		checkRange(offset, 0);
		String data = data();
		stringData = data.substring(0, offset) + arg + data.substring(offset);
	}

	public void deleteData(int offset, int count) throws DOMException {
		replaceData(offset, count, "");
	}

	public void replaceData(int offset, int count, String arg) throws DOMException {
		checkRange(offset, count);
		String data = data();
		stringData = data.substring(0, offset) + arg + data.substring(end(offset, count));
	}

	private String data() {
		return (stringData == null) ? "" : stringData;
	}

	private int end(int offset, int count) {
		return offset + Math.min(data().length() - offset, count);
	}

	private void checkRange(int offset, int count) {
		if (offset < 0 || offset > getLength() || count < 0)
			throw new DOMExceptionImpl(DOMException.INDEX_SIZE_ERR,
					"offset " + offset + ", count " + count + " outside data of length " + getLength());
	}

}
