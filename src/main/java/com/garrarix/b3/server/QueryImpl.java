/*
 * Adapts a BaanSQLQuery to IQuery. The constructor copies the query text and turns each child of
 * the query's parameter node into a ParameterImpl. It takes the root element name from the
 * argument or, when that is null, from the layout. getSubQueries builds a fresh QueryImpl for each
 * nested query in the same way, passing the name it finds in the layout.
 */
package com.garrarix.b3.server;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.BaanSQLQuery;
import com.valmeren.co.Layout;
import com.valmeren.exception.BusException;

public class QueryImpl implements IQuery
{
    private String m_BusinessObjectName = null;
    private String m_QueryText =null;
    private BaanSQLQuery m_query = null;
    private IParameter[] m_parameters = null;

    private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.b3.server", "QueryImpl");


    public QueryImpl( BaanSQLQuery bquery , String businessObjectName) throws ServerException {
        m_query = bquery;
        m_QueryText = m_query.getQueryText();

        Node parameterElement = bquery.getParameters();
        if( parameterElement != null ) {
            try {
                // Get the information about the parameters
                m_parameters = new ParameterImpl[parameterElement.getChildNodes().getLength()];
                Node parameterNode = parameterElement.getFirstChild();
                int pNdx = 0;
                while( parameterNode != null ) {
                    m_parameters[pNdx++] = new ParameterImpl((Element) parameterNode);
                    parameterNode = parameterNode.getNextSibling();  
                }
            } catch( BusException e ) {
                // If any one parameter is invalid, the query is not built.
                m_parameters = new ParameterImpl[0];
                s_logger.errorMessage("QueryImpl: Error Creating parameters " + e);
                throw new ServerException("Error Creating parameters " + e);
            }
        } else {
            // Without a parameter node the array is empty rather than null.
            m_parameters = new IParameter[0];
        }

        if(businessObjectName == null ) {
            Node  layout = bquery.getLayout();
            try {
                // The first child of the layout names the root; a missing layout or an empty child
                // list lands in the catch and becomes a ServerException.
                m_BusinessObjectName = layout.getChildNodes().item(0).getNodeName();
            } catch(Exception le ) {
                s_logger.errorMessage("QueryImpl: Error Defining BusinessObject Name, Layout is mandatory");
                throw new ServerException("Error Defining BusinessObject Name, Layout is mandatory");
            }
        } else {
            m_BusinessObjectName = businessObjectName;
        }
    }

    public String getQueryText() {
        return m_QueryText;
    }

    public String getRootElementName() {
        return m_BusinessObjectName;
    }
  
    public IParameter[] getParameters() {
        return m_parameters;
    }

    /**
     * Each nested query gets its root name from the layout entry that matches its id. Nothing is
     * cached, so every call builds new objects. Without nested queries, as IQuery asks, the array
     * holds this query alone.
     */
    public IQuery[] getSubQueries() throws ServerException {
        BaanSQLQuery[] subQueries = m_query.getNestedQueries();
        int len = subQueries.length;
        IQuery[] retArr = new IQuery[len];
        if( len != 0) {
            // The layout is fetched only when there are nested queries to name.
            Layout layout = m_query.getLayout();
            for( int i = 0; i < len; i++) {
                String businessObjectName = layout.getNameFromConstructorId(subQueries[i].getId());
                // A ServerException from any nested query propagates, and no array is returned.
                retArr[i] = new QueryImpl(subQueries[i], businessObjectName); 
            }
        } else {
            retArr = new IQuery[] { this };
        }
        return retArr; 
    } 

}
