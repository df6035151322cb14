package com.valmeren.co.dom;

import com.valmeren.co.Action;

/**
 * <p>Represents a action CommunicationObject which is used to transfer
 * actions between components.
 */
public class ActionImpl extends CommunicationObjectImpl implements Action {

	private String m_type = "";
	private String m_parameter = "";
	private BusinessDataElementImpl m_data =  new BusinessDataElementImpl();;

	public ActionImpl() {
		super("action");
		// The data child is created and attached here with an empty parameter, so the element
		// always has exactly one data child and setActionParameter only updates its text.
		m_data.setData(m_parameter);
		appendChild(m_data);
	}

	/**
	 * <p>Sets the type of this Action, also stored as the "type" attribute.
	 *
	 * @param type The type of the action.
	 */
	public void setActionType(String type) {
		// The field and the "type" attribute are kept equal; setting the attribute elsewhere would
		// make getActionType disagree with the serialized element.
		m_type = type;
		setAttribute("type", m_type);
	}

	/**
	 * <p>Sets a paramter for this Action.
	 *
	 * @param param The data of the parameter that should be set.
	 */
	public void setActionParameter(String param){
		m_parameter =param;
		m_data.setData(m_parameter);
	}

	/**
	 * <p>Gets the type of the action.
	 *
	 * @return The action type.
	 */
	public String getActionType(){
		return m_type;
	}

	/**
	 * <p>Gets the parameter for this Action.
	 *
	 * @return The action's parameter.
	 */
	public String getActionParameter(){
		return m_parameter;
	}

}
