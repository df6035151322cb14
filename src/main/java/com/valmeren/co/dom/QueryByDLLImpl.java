package com.valmeren.co.dom;

import com.garrarix.b3.dom.Node;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.Cursor;
import com.valmeren.co.Layout;
import com.valmeren.co.Query;
import com.valmeren.co.QueryByDLL;

/**
 * <p>A query answered by a DLL method of the back end: dll, method, parameters and optionally
 * a cursor, a layout, nested queries and a metadata request.
 */
public class QueryByDLLImpl extends ConstructorImpl implements QueryByDLL {

	private BusinessDataElementImpl dllName;
	private BusinessElementImpl method;
	private BusinessDataElementImpl methodName;
	private BusinessElementImpl parameters;
	private BusinessElementImpl metadata;
	private CursorImpl cursor;
	protected LayoutImpl layout;

	public QueryByDLLImpl() {
		// The language attribute is set here, yet getLanguage always returns LANGUAGE whatever the
		// attribute holds.
		super.setLanguage(LANGUAGE);

		// Dll, method and parameters are created once, in this order. Cursor, layout, metadata and
		// nested queries follow them, in the order they are created.
		BusinessElementImpl dll = new BusinessElementImpl(DLL_TAG);
		dllName = new BusinessDataElementImpl();
		dll.appendChild(dllName);
		appendChild(dll);

		method = new BusinessElementImpl(METHOD_TAG);
		methodName = new BusinessDataElementImpl();
		method.appendChild(methodName);
		appendChild(method);

		parameters = new BusinessElementImpl(PARAMETERS_TAG);
		appendChild(parameters);
	}

	public String getLanguage() {
		return LANGUAGE;
	}

	public void enableMetaData(boolean enable) {
		if (enable) {
			// Enabling twice keeps a single metadata element. Disabling removes it.
			if (metadata == null) {
				metadata = new BusinessElementImpl(METADATA_TAG);
				appendChild(metadata);
			}
		} else if (metadata != null) {
			removeChild(metadata);
			metadata = null;
		}
	}

	public void setDLL(String dll) {
		dllName.setData(dll);
	}

	/**
	 * Sets the method like BaanDLLCallImpl.setMethod: "scope" becomes "out" when a dt or ct is
	 * given; a non-empty dt is written as "dt", else a ct of "elements" as "ct".
	 */
	public void setMethod(String name, String dt, String ct) {
		// Attributes from an earlier call are not removed. For example, dt "" with ct null still
		// sets scope "out" but writes neither dt nor ct, and dt "x" with ct "elements" writes dt
		// only.
		methodName.setData(name);
		if (dt != null || ct != null) {
			method.setAttribute("scope", "out");
		}
		if (dt != null && !dt.equals("")) {
			method.setAttribute("dt", dt);
		} else if (ct != null && ct.equals("elements")) {
			method.setAttribute("ct", "elements");
		}
	}

	public String getDLLName() {
		return dllName.getData();
	}

	public String getMethodName() {
		return methodName.getData();
	}

	public BusinessElement getParameters() {
		return parameters;
	}

	/**
	 * Adds a parameter element named <code>name</code> holding the text of <code>value</code>
	 * (none for null), with its scope and, as in BaanDLLCallImpl, either a dt (and dims) or a ct
	 * of "elements".
	 */
	public void addParameter(String name, String scope, String dt, String ct, String dims, Object value) {
		BusinessElementImpl parameter = new BusinessElementImpl(name);
		// A null value leaves the parameter element empty.
		if (value != null) {
			parameter.appendChild(new BusinessDataElementImpl(value.toString()));
		}
		addParameterElement(parameter, scope, dt, ct, dims);
	}

	public void addParameterElement(BusinessElement parameter, String scope, String dt, String ct, String dims) {
		parameter.setAttribute("scope", scope);
		// dims is written only together with a non-empty dt. A ct other than "elements" is
		// dropped.
		if (dt != null && !dt.equals("")) {
			parameter.setAttribute("dt", dt);
			if (dims != null && !dims.equals("")) {
				parameter.setAttribute("dims", dims);
			}
		} else if (ct != null && ct.equals("elements")) {
			parameter.setAttribute("ct", ct);
		}
		parameters.appendChild(parameter);
	}

	/**
	 * The element is appended as given, without scope or type attributes.
	 */
	public void addBusinessElementParameter(BusinessElement be) {
		parameters.appendChild(be);
	}

	public Cursor createCursor() {
		// The old cursor is removed, so there is at most one cursor and the new one goes last.
		if (cursor != null) {
			removeChild(cursor);
		}
		cursor = new CursorImpl();
		return (Cursor) appendChild(cursor);
	}

	public Cursor getCursor() {
		return cursor;
	}

	public Layout createLayout() {
		// As with the cursor, there is at most one layout and the new one goes last.
		if (layout != null) {
			removeChild(layout);
		}
		layout = new LayoutImpl();
		return (Layout) appendChild(layout);
	}

	public Layout getLayout() {
		return layout;
	}

	public void appendConstructor(Query query) {
		appendChild((Node) query);
	}
}
