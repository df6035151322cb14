/*
 * Builds a BaanSQL constructor whose query element holds the SQL text, with parameters,
 * parameterlist, metadata, cursor and layout children added on demand. Parameters go into a
 * current set; addParameterSetToList files that set under parameterlist and clears it, so the next
 * addParameter starts a new set. processClientSideParameters rewrites $name markers in the query
 * text through getParameter, which reads the current set or, once a list exists, the first set in
 * the list. Nested queries are both appended as children and recorded for getNestedQueries.
 */
package com.valmeren.co.dom;

import com.garrarix.b3.dom.Node;
import com.valmeren.co.BaanSQLQuery;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.Cursor;
import com.valmeren.co.Layout;
import com.valmeren.co.Query;
import com.valmeren.exception.BusException;
import com.valmeren.xml.dom.CharacterDataImpl;
import com.valmeren.xml.dom.NodeImpl;

import java.util.Vector;

public class BaanSQLQueryImpl
	extends ConstructorImpl
	implements BaanSQLQuery {

	private BusinessDataElementImpl queryTxt;
	private BusinessElementImpl parameters;
	private BusinessElementImpl parameterList;
	private BusinessElementImpl metadata;
	private CursorImpl cursor;
	/**
	 * Filled only by appendConstructor(Query); the BaanSQLQuery overload appends to the tree
	 * without recording here.
	 */
	private Vector vNestedQueries=null;
	protected LayoutImpl layout;

	private static final int CHR_DOLLAR_SIGN = (int)'$';

	public BaanSQLQueryImpl(){
		super.setLanguage("BaanSQL");

		NodeImpl query = (NodeImpl) new BusinessElementImpl("query");
		appendChild(query);

		queryTxt = new BusinessDataElementImpl();
		query.appendChild(queryTxt);
		metadata = null;
		vNestedQueries = new Vector();
	}

	public void enableMetaData(boolean enable){
		if (enable) {
			// Repeating the same flag has no effect; at most one metadata child exists.
			if (metadata == null) {
				metadata = new BusinessElementImpl("metadata");
				appendChild(metadata);
			}
		}else if (metadata != null) {
			removeChild(metadata);
			metadata = null;
		}
	}

	public String getLanguage() {
		return "BaanSQL";
	}

	public void setQueryText(String qry){
		queryTxt.setData(qry);
	}
	public String getQueryText(){
		return queryTxt.getData();
	}

	public void addParameter(String name, String value, String dt, String description){
		if (parameters == null) {
			parameters = new BusinessElementImpl("parameters");
			// Once a parameter list exists, each new set is created inside it instead of directly
			// under this constructor.
			if (parameterList != null) {
				parameterList.appendChild(parameters);
			} else {
				appendChild(parameters);
			}
		}

		BusinessElementImpl Param = new BusinessElementImpl(name);
		if (value != null) {
			CharacterDataImpl data = new BusinessDataElementImpl();
			data.setData(value);
			Param.appendChild(data);
		}

		if (dt != null) {
			Param.setAttribute("dt", dt);
		}

		// An empty description is skipped like null, while an empty dt is still written.
		if (description != null && description.length() > 0) {
			Param.setAttribute("dd", description);
		}
		parameters.appendChild(Param);
	}

	public com.valmeren.co.BusinessElement getParameters(){
		return parameters;
	}

	public com.valmeren.co.BusinessElement getParameterList(){
		return parameterList;
	}

	public String getParameter(String name){

		Node node;
		Node child;
		String ret = null;

		/* Use the first parameter set if a parameter list exists */
		node = parameters;
		// With a list present, only its first set is searched, even after later sets have been
		// added.
		if (parameterList != null) {
			node = parameterList.getFirstChild();
		}

		if (node != null) {
			/* compare parameter name with name */
			for (child = node.getFirstChild();
			     child != null;
			     child = child.getNextSibling()) {
				// A match with no child node, from a null value, is skipped and the search goes
				// on; the first matching element with data wins.
				if (child.getNodeName().equals(name)
				        && child.getFirstChild() != null) {
					/* Get contents */
					ret = ((BusinessDataElementImpl)
					        child.getFirstChild()).getData();

					/* return string */
					break;
				}
			}
		}

		return ret;
	}

	public void appendConstructor(BaanSQLQuery ctr) {
		appendChild(ctr);
	}

	/**
	 * Processes and replaces all client side parameters ($name) in the query text.
	 * 
	 * @throws BusException
	 * if too many parameter markers are processed, which indicates an infinite loop
	 */
	public void processClientSideParameters()
	throws BusException{

		int loopCnt=0;

		String sQuery = queryTxt.getData();
		String sPreviousQuery=sQuery;
		StringBuffer strTarget=null;
		String sParameterName=null;
		String sParameterValue=null;
		int pos=0;

		if ((sQuery != null)
		        && ((pos = sQuery.indexOf(CHR_DOLLAR_SIGN)) >= 0)) {
			// Example: query "a = $cust" with cust = "42" gives pos 4 and name "cust", and the
			// text becomes "a = 42"; the next search starts at pos + 1 in the rewritten text, so a
			// substituted value containing $ is scanned again.
			while (pos >= 0) {
				// Each dollar sign costs one pass, replaced or not, so a query with more than 101
				// dollar signs throws.
				if (loopCnt++ > 100) {
					throw new BusException(
					    "Detected infinite loop in processing of Client Side Parameters");
				}

				strTarget = new StringBuffer();
				sParameterName = parseParameterName(sQuery, pos + 1);
				if (sParameterName != null) {
					sParameterValue = getParameter(sParameterName);
					// Unknown names, and a $ not followed by a letter, stay in the text unchanged.
					if (sParameterValue != null) {
						strTarget.append(sQuery.substring(0, pos));
						strTarget.append(sParameterValue);
						strTarget.append(
						    sQuery.substring(
						        pos + sParameterName.length() + 1));

						/*
						 * Take parsed string as input string for further processing
						 */
						sQuery = strTarget.toString();
					}
				}

				/*
				* Next position
				*/
				pos = sQuery.indexOf(CHR_DOLLAR_SIGN, pos + 1);
			}

			// Reference comparison: sQuery is a new object only if some substitution happened, so
			// the text is rewritten only then.
			if (sQuery != sPreviousQuery) {
				setQueryText(sQuery);
			}
		}
	}

	private static String parseParameterName(String sMacro, int nStartPos) {
		int nLength;
		int i;
		char c;
		String sParameterName = null;

		nLength = sMacro.length();

		// The name is the longest run from nStartPos whose first character is a letter and the
		// rest letters or digits; "$ab1_x" yields "ab1", while "$1a" or a trailing $ yields null.
		for (i = nStartPos; i < nLength; i++) {
			c = sMacro.charAt(i);

			if (i == nStartPos) {
				if (!Character.isLetter(c)) {
					break;
				}
			} else if (!Character.isLetterOrDigit(c)) {
				break;
			}
		}

		if (i > nStartPos) {
			try {
				sParameterName = sMacro.substring(nStartPos, i);
			} catch (Exception e) {
				sParameterName = null;
			}
		}

		return sParameterName;
	}

	public void addParameterSetToList(){
		if(parameters == null) return;

		if(parameterList == null) {
			parameterList = new BusinessElementImpl("parameterlist");
			appendChild(parameterList);
		}

		// A set created while a list already existed is already its child, so it is only moved
		// when it sits directly under this constructor.
		if (parameters.getParentNode() == this) {
			removeChild(parameters);
			parameterList.appendChild(parameters);
		}
		parameters=null;
	}

	/**
	 * Replaces any earlier cursor child, so at most one exists; createLayout does the same for the
	 * layout.
	 */
	public Cursor createCursor() {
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
		if (layout != null) {
			removeChild(layout);
		}
		layout = new LayoutImpl();
		return (Layout) appendChild(layout);
	}

	public Layout getLayout() {
		return layout;

	}

	public void appendConstructor(Query qry) {
		appendChild(qry);
		vNestedQueries.addElement((BaanSQLQuery) qry);
	}

	public BaanSQLQuery [] getNestedQueries() {
		// Always returns a new array, empty rather than null when no nested queries were recorded.
		BaanSQLQuery[] nestedQueries;
		int cnt = vNestedQueries.size();
		if (cnt > 0) {
			nestedQueries = new BaanSQLQuery[cnt];
			vNestedQueries.copyInto(nestedQueries);
		} else {
			nestedQueries = new BaanSQLQuery [] {};
		}
		return nestedQueries;
	}

}
