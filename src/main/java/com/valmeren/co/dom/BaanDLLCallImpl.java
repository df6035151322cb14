/*
 * Builds a BaanDLL constructor as a DOM subtree with three children in a fixed order: a dll
 * element and a method element, each holding one data node for its name, then an empty parameters
 * element. The setters only rewrite those data nodes or attributes, and each add method appends
 * one element under parameters, so parameters keep the order of the calls. Type attributes follow
 * one rule throughout: a non-empty dt wins, and ct is written only when it equals "elements".
 */
package com.valmeren.co.dom;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.valmeren.co.BaanDLLCall;
import com.valmeren.co.BusinessElement;
import com.valmeren.xml.dom.CharacterDataImpl;
import com.valmeren.xml.dom.NodeImpl;

import java.util.Vector;

public class BaanDLLCallImpl
	extends ConstructorImpl
	implements BaanDLLCall {

	private com.valmeren.co.dom.BusinessDataElementImpl dllName;
	private BusinessElementImpl method;
	private BusinessDataElementImpl methodName;
	private BusinessElementImpl parameters;

	public BaanDLLCallImpl() {
		super.setLanguage("BaanDLL");

		NodeImpl dll = (NodeImpl) new BusinessElementImpl("dll");
		dllName = new BusinessDataElementImpl();
		dll.appendChild(dllName);
		appendChild(dll);

		method = new BusinessElementImpl("method");
		methodName = new BusinessDataElementImpl();
		method.appendChild(methodName);
		appendChild(method);

		parameters = new BusinessElementImpl("parameters");
		appendChild(parameters);
	}

	/**
	 * Returns the constant rather than reading back what the constructor passed to setLanguage.
	 */
	public String getLanguage() {
		return "BaanDLL";
	}

	public void setDLL(String name) {
		dllName.setData(name);
	}
	public void setMethod(String name, String dt, String ct) {
		methodName.setData(name);

		// An empty dt still counts here, so setMethod("f", "", null) sets scope="out" but writes
		// no dt or ct attribute.
		if (dt != null || ct != null) {
			//Set default: scope should be "out" if a dt or ct is given.
			method.setAttribute("scope", "out");
		}
		if (dt != null && !dt.equals("")) {
			method.setAttribute("dt", dt);
		} else if (ct != null) {
			// Any ct other than "elements" is dropped; for example ct "list" leaves only the scope
			// attribute.
			if (ct.equals("elements")) {
				method.setAttribute("ct", "elements");
			}
		}
	}
	public void setMethod(String name, String dt, String ct, String rt) {
		methodName.setData(name);

		if (dt != null || ct != null) {
			//Set default: scope should be "out" if a dt or ct is given.
			method.setAttribute("scope", "out");
		}
		if (dt != null && !dt.equals("")) {
			method.setAttribute("dt", dt);
		} else if (ct != null) {
			if (ct.equals("elements")) {
				method.setAttribute("ct", "elements");
				// rt is written only on the ct="elements" path, so it is ignored whenever a
				// non-empty dt is given.
				if (rt != null) {
		  		method.setAttribute("rt", rt);
		  	}
		  }
		}
	}

	public String getDLLName() {
		return dllName.getData();
	}
	public String getMethodName() {
		return methodName.getData();
	}

	public com.valmeren.co.BusinessElement getMethod() {
		return method;
	}

	public com.valmeren.co.BusinessElement getParameters() {
		return parameters;
	}

	public void addParameter(String name, String scope, String dt, String ct, String dims, Object value) {

		BusinessElementImpl parameter = new BusinessElementImpl(name);
		// A null value gives an element with attributes but no data child; otherwise
		// value.toString() becomes its text.
		if (value != null) {
			CharacterDataImpl data = new BusinessDataElementImpl();
			data.setData(value.toString());
			parameter.appendChild(data);
		}

		parameter.setAttribute("scope", scope);
		if (dt != null && !dt.equals("")) {
			parameter.setAttribute("dt", dt);
			// dims is only written together with a non-empty dt.
			if (dims != null && !dims.equals("")) {
				parameter.setAttribute("dims", dims);
			}
		} else if (ct != null) {
			if (ct.equals("elements")) {
				parameter.setAttribute("ct", ct);
			}
		}
		parameters.appendChild(parameter);

	}

	public void addParameterOWDOMElement(Element param, String scope, String dt, String ct, String dims) {
		// Only the node name and child nodes of param are carried over; its attributes are not
		// copied.
		BusinessElementImpl parameter = new BusinessElementImpl(param.getNodeName());
		NodeList nl = param.getChildNodes();
		Vector ownerlessChildren = new Vector();

		//The child nodes are first collected in a Vector, because appending them
		//to the new parameter detaches them from the original element.
		for (int i = 0; i < nl.getLength(); i++) {
			ownerlessChildren.addElement(nl.item(i));
		}

		//All elements are added to the new constructed parameter.
		for (int i = 0; i < ownerlessChildren.size(); i++) {
			parameter.appendChild((Node)ownerlessChildren.elementAt(i));
		}
		addParameterElement(parameter, scope, dt, ct, dims);

	}

	/**
	 * Applies the same attribute rules as addParameter to an existing element, changing it in
	 * place, then appends it.
	 */
	public void addParameterElement(BusinessElement parameter, String scope, String dt, String ct, String dims) {

		parameter.setAttribute("scope", scope);
		if (dt != null && !dt.equals("")) {
			parameter.setAttribute("dt", dt);
			if (dims != null && !dims.equals("")) {
				parameter.setAttribute("dims", dims);
			}
		} else if (ct != null) {
			if (ct.equals("elements")) {
				parameter.setAttribute("ct", ct);
			}
		}
		parameters.appendChild(parameter);

	}


	/**
	 * Appends the element as given, with no scope or type attributes added.
	 */
	public void addBusinessElementParameter(BusinessElement param){
		parameters.appendChild(param);
	}
}
