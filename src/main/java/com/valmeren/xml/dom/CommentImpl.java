package com.valmeren.xml.dom;

import com.garrarix.b3.dom.Comment;
import com.garrarix.b3.dom.Node;

/**
 * Comment node; its data is the text between "<!--" and "-->".
 */
public class CommentImpl extends CharacterDataImpl implements Comment {

	public CommentImpl(String data) {
		super(data);
	}

	public short getNodeType() {
		return COMMENT_NODE;
	}

	public String getNodeName() {
		return "#comment";
	}

	public Node cloneNode(boolean deep) {
		return new CommentImpl(stringData);
	}

}
