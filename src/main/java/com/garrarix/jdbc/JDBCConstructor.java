package com.garrarix.jdbc;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.valmeren.co.BusDoc;
import com.valmeren.co.dom.BusinessDataElementImpl;
import com.valmeren.co.dom.BusinessElementImpl;
import com.valmeren.co.dom.ConstructorImpl;
import com.valmeren.exception.BusException;
import com.valmeren.xml.util.DOMUtils;

import java.sql.SQLException;

/***
 * This class provides an internal JDBC-specific request constructor, extending the base class ConstructorImpl.
 *
 * The request holds a "query" element carrying the query text as data; the optional
 * attributes fetchsize, includemeta and cursor are set on that element.
 */
 class JDBCConstructor extends ConstructorImpl {
    public static final String FETCHSIZE_ATTR       = "fetchsize";
    public static final String INCLUDEMETA_ATTR     = "includemeta";
    public static final String CURSOR_ATTR          = "cursor";
    public static final String PREPARED_ATTR        = "prepared";
    public static final String PARAMETERS_TAG = "parameters";

    private BusinessDocumentManagerEx     m_businessDocumentManager;
    private BusinessElementImpl           m_query;
    private BusinessDataElementImpl       m_queryText;

    /***
     * Create constructor and initialize.
     */
    JDBCConstructor(BusinessDocumentManagerEx businessDocumentManager, String queryText) {
        super();
        m_businessDocumentManager = businessDocumentManager;
        // Registers before any content is added, so the manager holds this constructor when
        // retrieveData runs; every exit of execute clears the registrations again.
        m_businessDocumentManager.addConstructor( this );

        setLanguage( "QUERY" );

        m_query = new BusinessElementImpl("query");
        appendChild(m_query);

        m_queryText = new BusinessDataElementImpl();
        m_query.appendChild( m_queryText );
        // Goes through the setter so the constructor and later callers fill the text the same way.
        setQueryText(queryText);
    }

    /***
     * Execute the request and validate the response.
     */
    BusDoc execute() throws SQLException {

        try {

            // A null response and a BusException both clear the registered constructors before the
            // SQLException is raised, so a failed call leaves none behind.
            BusDoc response = m_businessDocumentManager.retrieveData();
            if ( response == null ) {
                m_businessDocumentManager.clearConstructors();
                throw new SQLException( "No response received" );
            }

            NodeList nlDataset = response.getDocumentElement().getElementsByTagName( "dataset" );

            if ( nlDataset == null ) {
                m_businessDocumentManager.clearConstructors();
                throw new SQLException( "No dataset(s) in busdoc" );
            }

            // check for error(s) in response
            int error;
            // The first dataset holding an error element aborts the whole call, even when other
            // datasets came back without errors.
            for ( error=0; error < nlDataset.getLength(); error++ ) {

                NodeList nlError = ((Element)nlDataset.item( error )).getElementsByTagName( "error" );
                if ( (nlError != null) && (nlError.getLength() > 0) ) {

                    Node nError = nlError.item(0);

                    // retrieve error description
                    NodeList nlDescription = ((Element)nError).getElementsByTagName( "description" );
                    String sErrorDescription = "Error description not found";
                    if ( (nlDescription != null) && (nlDescription.getLength() > 0) ) {
                        // Falls back to a fixed text when the error has no description child.
                        sErrorDescription = DOMUtils.getTextValue( (Element)nlDescription.item(0) );
                    }
                    // retrieve error number
                    NodeList nlNumber = ((Element)nError).getElementsByTagName( "number" );
                    int iErrorNumber = -1;
                    if ( (nlNumber != null) && (nlNumber.getLength() > 0) ) {
                        // A number that is not numeric text throws NumberFormatException; that is
                        // not caught here and skips the clearConstructors call below.
                        iErrorNumber = Integer.parseInt( DOMUtils.getTextValue( (Element)nlNumber.item(0) ) );
                    }

                    // Clears before throwing so the manager holds no constructors after the error.
                    m_businessDocumentManager.clearConstructors();
                    throw new SQLException(sErrorDescription,"",iErrorNumber);
                }
            }

            m_businessDocumentManager.clearConstructors();

            return response;

        } catch (BusException e) {

            m_businessDocumentManager.clearConstructors();
            throw new SQLException( e.toString() );

        }

    } // execute()

    /***
     * Extract the RowSet portion (rows-node) from the busdoc.
     */
    public Node getRows(BusDoc response) throws SQLException {

        NodeList nlDataset = response.getDocumentElement().getElementsByTagName( "dataset" );
        if ( nlDataset != null ) {
            // search for the appropriate dataset; there can be several datasets (f.i. multiple tables) in the returned busdoc
            String id = String.valueOf(hashCode());
            int dataset;
            for ( dataset=0; dataset<nlDataset.getLength(); dataset++ ) {

                Node nDataset = nlDataset.item(dataset).getFirstChild();
                // A dataset without children cannot carry an id and is skipped.
                if (nDataset == null)
                    continue;

                // check for reference of this resultset in the response
                String sDatasetId = ((Element)nDataset).getAttribute("id");
                if ( id.equals(sDatasetId)) {

                    // there is a dataset for this query so find whether there are rows
                    NodeList nlRows = ((Element)nlDataset.item(dataset)).getElementsByTagName( "rows" );
                    if (nlRows != null && nlRows.getLength() > 0)
                        return nlRows.item(0);
                }
            }
        }
        // Null means no dataset matched this request, or the matching one held no rows element.
        return null;
    }

    /***
     * Extract the MetaData portion (metadata-node) from the busdoc.
     */
    public Node getMetaData( BusDoc response ) throws SQLException {

        NodeList nlDataset = response.getDocumentElement().getElementsByTagName( "dataset" );
        if ( nlDataset != null ) {
            // take the first non-empty dataset that holds metadata
            int dataset;
            // Unlike getRows there is no id match: the first dataset with children and a metadata
            // element wins, even if it belongs to another request.
            for ( dataset=0; dataset<nlDataset.getLength(); dataset++ ) {

                Node nDataset = nlDataset.item(dataset).getFirstChild();
                if (nDataset == null)
                    continue;

                    NodeList nlMeta = ((Element)nlDataset.item(dataset)).getElementsByTagName( "metadata" );
                    if (nlMeta != null && nlMeta.getLength() > 0)
                        return nlMeta.item(0);
            }
        }
        return null;
    }

    /***
     * Set the query in text format in the request.
     */
    void setQueryText(String queryText) {
        m_queryText.setData( queryText );
    }

    /***
     * Set the fetchsize in the request.
     */
    void setFetchSize(int fetchsize) {
        // Fetchsize and cursor are sent as decimal text, e.g. 50 becomes "50"; includemeta becomes
        // "true" or "false".
        m_query.setAttribute( FETCHSIZE_ATTR, String.valueOf(fetchsize));
    }

    /***
     * Set if the metadata has to be included in the result in the request.
     */
    void setIncludeMeta(boolean includemeta) {
        m_query.setAttribute( INCLUDEMETA_ATTR, String.valueOf(includemeta));
    }

    /***
     * Set the cursor in the request.
     */
    void setCursor(int cursor) {
        m_query.setAttribute( CURSOR_ATTR, String.valueOf(cursor));
    }
}
