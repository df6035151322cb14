package com.valmeren.co.dom;

import com.garrarix.b3.dom.Node;
import com.valmeren.co.Action;
import com.valmeren.co.Control;

/**
 * <p>A control communication object: &lt;control type="RequestForAction|ReplyOnAction"&gt;
 * &lt;action type=".."&gt;parameter&lt;/action&gt;&lt;/control&gt;, used for ping, statistics,
 * reset and the like.
 */
public class ControlImpl extends CommunicationObjectImpl implements Control {

	private Action action;

	public ControlImpl() {
		super(CONTROL_TAG);
	}

	/**
	 * Sets the action of this control, in the place of the one set before.
	 */
	public void setAction(Action action) {
		// This runs before the field is set, because the old field is the node being replaced. The
		// new action takes the old one's place, or is appended when there was none.
		replaceOrAppend(this, (Node) action, (Node) this.action);
		this.action = action;
	}

	public Action getAction() {
		return action;
	}

	/**
	 * Request and reply share one type attribute, so each setter overwrites the other.
	 */
	public void setTypeIsRequestForAction() {
		setAttribute(TYPE_ATTRIBUTE, REQUEST_ACTION_TYPE);
	}

	public void setTypeIsReplyOnAction() {
		setAttribute(TYPE_ATTRIBUTE, REPLY_ACTION_TYPE);
	}

	public boolean getTypeIsRequestForAction() {
		return REQUEST_ACTION_TYPE.equals(getAttribute(TYPE_ATTRIBUTE));
	}

	public boolean getTypeIsReplyOnAction() {
		return REPLY_ACTION_TYPE.equals(getAttribute(TYPE_ATTRIBUTE));
	}
}
