package com.garrarix.b3impl.client;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.server.DOMHelper;
import com.valmeren.exception.BusException;
import com.valmeren.xml.dom.ElementImpl;
import com.valmeren.xml.dom.TextImpl;

import java.util.Enumeration;

public class ParameterImpl extends com.garrarix.b3.server.ParameterImpl implements IParameter {

	/**
	 * <p>
	 * Creates instance of class representing DLL parameter.
	 * </p>
	 * @param  name      Parameter Name
	 * @param  scope     Scope of parameter
	 * @param  type      Type of the parameter
	 * @param  value     The Value of the parameter in Business Element
	 */
	ParameterImpl(String name, int scope, int type, Element value) throws BusException {
		
		// The given element is used and changed in place; without one, an empty element named
		// after the parameter carries the attributes.
		if(value!=null){
			value.setAttribute("dt", getTypeStr(type));
			value.setAttribute("ct", "elements");
			value.setAttribute("scope", getScopeStr(scope));

			initialize(value);
		} else {
			Element temp = new ElementImpl(name);
			temp.setAttribute("dt", getTypeStr(type));
			temp.setAttribute("ct", "elements");
			temp.setAttribute("scope", getScopeStr(scope));

			initialize(temp);
		}
	}
	
   /**
	* <p>
	* Creates instance of the class representing DLL Parameter.
	* </p>
	* @param  name      Parameter Name
	* @param  scope     Scope of parameter
	* @param  type      Type of the parameter
	* @param  dims      Dimensions of the parameter, -1 to leave them out
	* @param  value     The Value of the parameter in String
	* @exception BusException Error Setting the parameter
	*/	
	public ParameterImpl(String name, int scope, int type, int dims, String value) throws BusException {

		Element temp = new ElementImpl(name);
		((ElementImpl)temp).setAttribute("dt", getTypeStr(type));
		((ElementImpl)temp).setAttribute("ct", "data");
		// A dims of -1 leaves out the dims attribute entirely.
		if(dims!=-1){
			((ElementImpl)temp).setAttribute("dims", ""+dims);
		}

		((ElementImpl)temp).setAttribute("scope", getScopeStr(scope));

		temp.appendChild(new TextImpl(value));	

		initialize(temp);
	}
	
	/**
	 * <p>
	 * Gets scope of a parameter as a string.
	 * <p>
	 * @return DLL Scope
	 */
	public String getScopeStr(){
		return getScopeStr(getScope());
	}

	/**
	 * Scope 1 maps to "in", 3 to "inout" and every other value, including 2, to "out".
	 */
	private String getScopeStr(int scope){
		if(scope==1)
			return "in";
		else if(scope== 3 )
			return "inout";
		else
			return "out";
	}

	/**
	 * <p>
	 * Gets type of a parameter as a string.
	 * <p>
	 * @return DLL Type
	 */
	public String getTypeStr(){
		return getTypeStr(getType());
	}
	/**
	 * Reverse lookup in the type table by value; returns null when no name has that number, and
	 * with duplicate values the first found in enumeration order wins.
	 */
	static String getTypeStr(int type){

		Enumeration enu = s_typeTable.keys();
		while(enu.hasMoreElements()) { 
 		 	String olds = (String)enu.nextElement();
  			if (((Integer)s_typeTable.get(olds)).intValue()==type)
    				return olds;
  			}
     			return null;
	}

	/**
	 * <p>
	 * Sets value of the parameter.
	 * <p>
	 * @param value Value of parameter
	 */
	public void setValue(String value) {
		/* Parse the value parameter into an element */
		if(m_type==0){
			m_parameterData = DOMHelper.parseElement(value);
		}else{
			TextImpl txt = new TextImpl(value);
			m_parameterData = new ElementImpl();
			m_parameterData.appendChild(txt);
		}
	}

	/**
	 * <p>
	 * Sets value of the parameter.
	 * <p>
	 * @param value Value of parameter as element
	 */
	public void setValue(Element value) {
		m_parameterData = value;
	}

}
