package com.valmeren.xml.dom;

import com.garrarix.b3.dom.DOMException;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.Text;

public class TextImpl extends CharacterDataImpl implements Text {

	public TextImpl(String newdata) {
		super(newdata);
	}

	public TextImpl() {
		super("");
	}

    /**
     * Returns a duplicate of this text node holding the same data. The 
     * duplicate node has no parent.
     * @param deep Ignored; a text node has no children.
     * @return The duplicate node.
     */
	public Node cloneNode(boolean deep) {
		// Only the data is copied; the clone has no parent, siblings or owner document.
		CharacterDataImpl newtext = new TextImpl();
		newtext.stringData = stringData;
		return newtext;
	}

    /**
     * Breaks this node into two nodes at the specified offset. After being 
     * split, this node will contain all the content up to the offset point. 
     * A new node, which contains all the content at and after the offset 
     * point, is returned; it is not inserted into the tree. When the offset 
     * is equal to the length of this node, the new node has no data.
     * @param offset The offset at which to split, starting from 0.
     * @return The new node, of the same type as this node.
     * @exception DOMException
     *   INDEX_SIZE_ERR: Raised if the specified offset is negative or 
     *   greater than the number of 16-bit units in data.
     */
	public Text splitText(int offset) throws DOMException {   	
		// An offset equal to the length is allowed. "hello" split at 2 keeps "he" and returns
		// "llo"; split at 5 it keeps "hello" and returns a node holding "".
		if ( (offset<0)||(offset>stringData.length()) ) 
			throw new DOMExceptionImpl(DOMException.INDEX_SIZE_ERR,"");
		TextImpl newtext = new TextImpl();
		// The tail is taken before stringData is shortened, because this substring must read the
		// full text.
		newtext.stringData = stringData.substring(offset);
		stringData = stringData.substring(0, offset);
		return newtext;
	}

	public short getNodeType() {
		return TEXT_NODE;
	}

}
