/*
 * Builds and reads the XML request documents, in the "db" language, that pass between a database
 * client and its backend. Outgoing requests use the no-argument constructor: callers append one
 * element per question through the add methods and then send the object over a BackendConnection,
 * as Connection.identifyBackend does with addIdentify. Incoming requests use the wrapping
 * constructor, which stores the received child nodes in m_Questions. The getters then read a
 * question by its position, and getQuestionType maps each element name to a TYPE_ code. Only the
 * wrapping constructor sets m_Questions, so the position-based getters work only on wrapped
 * objects.
 */
package com.garrarix.owimpl.b3.database;

import com.garrarix.b3.dom.NodeList;

/**
 * constructor object which supports the XML functionality.
 */
public class Constructor extends com.valmeren.co.dom.ConstructorImpl
{
    /**
     * Set by the no-argument constructor only; the wrapping constructor copies the language of the
     * received constructor instead, whatever it is.
     */
    public static final String LANGUAGE                        = "db";
    /**
     * Element names written by the add methods and matched exactly, case-sensitively, by
     * getQuestionType, so a tag renamed here changes both the writing and the reading side.
     */
    public static final String TAG_DB_PREPARE_STATEMENT        = "PrepareSt";
    public static final String TAG_DB_EXECUTE_STATEMENT        = "ExecuteSt";
    public static final String TAG_DB_RESET_STATEMENT          = "ResetSt";
    public static final String TAG_DB_CLOSE_STATEMENT          = "CloseSt";
    public static final String TAG_DB_GET_DATABASE_METADATA    = "getDBMD";
    public static final String TAG_DB_GET_RESULTSET_METADATA   = "getRSMD";
    public static final String TAG_DB_GET_PARAMETER_METADATA   = "getParMD";
    public static final String TAG_DB_FETCH                    = "FetchRows";
    public static final String TAG_DB_IDENTIFY                 = "Identify";
    public static final String TAG_DB_INFORMATION              = "DatabaseInfo";
    public static final String TAG_PARAMETER                   = "p";

    /**
     * Attribute names shared by writers and readers; start and size hold decimal strings that the
     * fetch getters parse back into ints.
     */
    public static final String ATTR_SQL                        = "SQL";
    public static final String ATTR_START_POS                  = "start";
    public static final String ATTR_NR_ROWS                    = "size";
    public static final String ATTR_STATEMENT_ID               = "StatementID";
    public static final String ATTR_DB_META_FUNCTION           = "Function";

    public static final String DB_PREPARE_STATEMENT            = "Prepare Statement";
    public static final String DB_EXECUTE_STATEMENT            = "Execute Statement";
    public static final String DB_RESET_STATEMENT              = "Reset Statement";
    public static final String DB_CLOSE_STATEMENT              = "Close Statement";
    public static final String DB_GET_DATABASE_METADATA        = "get Database MetaData";
    public static final String DB_GET_RESULTSET_METADATA       = "get resultSet MetaData";
    public static final String DB_GET_PARAMETER_METADATA       = "get Parameter MetaData";
    public static final String DB_FETCH                        = "Fetch some Rows";
    public static final String DB_IDENTIFY                     = "Identify Database Implementation";
    public static final String DB_INFORMATION                  = "Database Information";


    /**
     * Codes returned by getQuestionType, which uses 0 for an unknown tag or a failed lookup, so no
     * code may be 0. TYPE_TEST has no matching tag in getQuestionType and is never returned by it.
     */
    public static final int TYPE_IDENTIFY                      = 1;
    public static final int TYPE_GET_RESULTSET_METADATA        = 2;
    public static final int TYPE_INFORMATION                   = 3;
    public static final int TYPE_PREPARE_STATEMENT             = 4;
    public static final int TYPE_EXECUTE_STATEMENT             = 5;
    public static final int TYPE_GET_PARAMETER_METADATA        = 6;
    public static final int TYPE_RESET_STATEMENT               = 7;
    public static final int TYPE_FETCH                         = 8;
    public static final int TYPE_CLOSE_STATEMENT               = 9;
    public static final int TYPE_GET_DATABASE_METADATA         = 10;
    public static final int TYPE_TEST                          = 11;

    /** NodeList containing all questions, when this object was created by the backend. */
    private NodeList m_Questions = null;

    /**
     * Add an identify element to the constructor.
     */
    public void addIdentify()
    {
        // Each add method appends one element, and each element is one question. Several add calls
        // build a single request whose questions are read back by position in the order they were
        // added.
        appendChild(new com.valmeren.xml.dom.ElementImpl(TAG_DB_IDENTIFY));
    }

    /**
     * Add a database information element to the constructor.
     */
    public void addDatabaseInformation()
    {
        appendChild(new com.valmeren.xml.dom.ElementImpl(TAG_DB_INFORMATION));
    }

    /**
     * Add database metada information element to the constructor.
     *
     * @param dbMDFunction
     * @param parameters
     */
    public void addDatabaseMetaData(String dbMDFunction, String[] parameters)
    {
        com.valmeren.xml.dom.ElementImpl dbMetaData = new com.valmeren.xml.dom.ElementImpl(TAG_DB_GET_DATABASE_METADATA);
        dbMetaData.setAttribute(ATTR_DB_META_FUNCTION, dbMDFunction);

        // A null array adds no p children, so the element carries only the Function attribute.
        if (parameters != null)
        {
            for (int i = 0; i < parameters.length; i++)
            {
                com.valmeren.xml.dom.ElementImpl param = new com.valmeren.xml.dom.ElementImpl(TAG_PARAMETER);
                String parValue = parameters[i];
                // A null entry still gets a p element holding empty text, so later parameters keep
                // their positions; for example {"T", null} gives two p elements, "T" and "".
                if (parValue == null)
                {
                    parValue = "";
                }
                param.appendChild(new com.valmeren.xml.dom.TextImpl(parValue));
                dbMetaData.appendChild(param);
            }
        }
        appendChild(dbMetaData);
    }

    /**
     * Add a ResultSet metadata element to the constructor.
     *
     * @param statementID The statement ID.
     */
    public void addResultSetMetaData(String statementID)
    {
        com.valmeren.xml.dom.ElementImpl resultSetMetaData = new com.valmeren.xml.dom.ElementImpl(TAG_DB_GET_RESULTSET_METADATA);
        resultSetMetaData.setAttribute(ATTR_STATEMENT_ID, statementID);
        appendChild(resultSetMetaData);
    }

    /**
     * Add a ParameterMetaData element to the constructor.
     *
     * @param statementID The statement ID.
     */
    public void addParameterMetaData(String statementID)
    {
        com.valmeren.xml.dom.ElementImpl paramMetaData = new com.valmeren.xml.dom.ElementImpl(TAG_DB_GET_PARAMETER_METADATA);
        paramMetaData.setAttribute(ATTR_STATEMENT_ID, statementID);
        appendChild(paramMetaData);
    }

    /**
     * Add a create new PrepareStatement element to the constructor.
     *
     * @param sql
     */
    public void addPrepareStatement(String sql)
    {
        com.valmeren.xml.dom.ElementImpl preparedStatement = new com.valmeren.xml.dom.ElementImpl(TAG_DB_PREPARE_STATEMENT);
        preparedStatement.setAttribute(ATTR_SQL, sql);
        appendChild(preparedStatement);
    }

    /**
     * add a ExecutePreparedStatement element to the constructor.
     *
     * @param statementID
     * @param parameters
     */
    public void addExecuteStatement(String statementID, String[] parameters)
    {
        com.valmeren.xml.dom.ElementImpl preparedStatement = new com.valmeren.xml.dom.ElementImpl(TAG_DB_EXECUTE_STATEMENT);
        preparedStatement.setAttribute(ATTR_STATEMENT_ID, statementID);

        if (parameters != null)
        {
            for (int i = 0; i < parameters.length; i++)
            {
                com.valmeren.xml.dom.ElementImpl param = new com.valmeren.xml.dom.ElementImpl(TAG_PARAMETER);
                // Entries are passed to TextImpl unchanged, with no null substitution as in
                // addDatabaseMetaData.
                com.valmeren.xml.dom.TextImpl value = new com.valmeren.xml.dom.TextImpl(parameters[i]);
                param.appendChild(value);
                preparedStatement.appendChild(param);
            }
        }
        appendChild(preparedStatement);
    }

    /**
     * add a CloseStatement element to the constructor.
     *
     * @param statementID
     */
    public void addCloseStatement(String statementID)
    {
        com.valmeren.xml.dom.ElementImpl preparedStatement = new com.valmeren.xml.dom.ElementImpl(TAG_DB_CLOSE_STATEMENT);
        preparedStatement.setAttribute(ATTR_STATEMENT_ID, statementID);
        appendChild(preparedStatement);
    }

    /**
     * adds a ResetStatement element to the constructor.
     *
     * @param statementID is an unique statement ID.
     */
    public void addResetStatement(String statementID)
    {
        com.valmeren.xml.dom.ElementImpl preparedStatement = new com.valmeren.xml.dom.ElementImpl(TAG_DB_RESET_STATEMENT);
        preparedStatement.setAttribute(ATTR_STATEMENT_ID, statementID);
        appendChild(preparedStatement);
    }

    /**
     * add a FetchRows element to the constructor.
     *
     * @param statementID
     * @param start
     * @param numberRows
     */
    public void addFetchRowsStatement(String statementID, int start, int numberRows)
    {
        com.valmeren.xml.dom.ElementImpl preparedStatement = new com.valmeren.xml.dom.ElementImpl(TAG_DB_FETCH);
        preparedStatement.setAttribute(ATTR_STATEMENT_ID, statementID);
        // The ints are stored through string concatenation; start 20 and numberRows 10 give
        // start="20" and size="10".
        preparedStatement.setAttribute(ATTR_START_POS, "" + start);
        preparedStatement.setAttribute(ATTR_NR_ROWS, "" + numberRows);
        appendChild(preparedStatement);
    }

    /**
     * retrieves the position where to strt.
     * @param questionPos
     * @return
     */
    public int getFetchStartPos(int questionPos)
    {
        // Reverses addFetchRowsStatement by parsing the attribute with Integer.parseInt. A missing
        // or non-numeric value throws NumberFormatException, and a null m_Questions throws
        // NullPointerException; neither is caught here.
        return Integer.parseInt(((com.valmeren.xml.dom.ElementImpl)m_Questions.item(questionPos)).getAttribute(ATTR_START_POS));
    }

    /**
     * retrieves the amount of rows whic has to fetch.
     * @param questionPos
     * @return
     */
    public int getFetchNumberRows(int questionPos)
    {
        // Same parsing and failure cases as getFetchStartPos, applied to the size attribute.
        return Integer.parseInt(((com.valmeren.xml.dom.ElementImpl)m_Questions.item(questionPos)).getAttribute(ATTR_NR_ROWS));
    }

    /**
     * retrieves the database metada function.
     *
     * @param questionPos
     * @return returns the metadata function.
     */
    public String getDataBaseMetaDataFunction(int questionPos)
    {
        // Returns the Function attribute written by addDatabaseMetaData; the question at that
        // position must be an ElementImpl, or the cast fails.
        return ((com.valmeren.xml.dom.ElementImpl)m_Questions.item(questionPos)).getAttribute(ATTR_DB_META_FUNCTION);
    }

    /**
     * retrieves the parameterlist from the XML document.
     *
     * @param questionPos
     * @return
     */
    public String[] getParameters(int questionPos)
    {
        String[] values;
        try
        {
            // Reads the question's children in document order, giving one array slot per child
            // node.
            com.valmeren.xml.dom.ElementImpl el = (com.valmeren.xml.dom.ElementImpl)m_Questions.item(questionPos);
            NodeList nl = el.getChildNodes();

            values = new String[nl.getLength()];

            for (int i = 0; i < nl.getLength(); i++)
            {
                // Takes the text of each p element; a child with no first child yields "" so
                // positions stay aligned with the sender's array.
                com.garrarix.b3.dom.Text textNode = (com.garrarix.b3.dom.Text)nl.item(i).getFirstChild();
                if (textNode != null)
                {
                    values[i] = textNode.getNodeValue();
                }
                else
                {
                    values[i] = "";
                }
            }
        }
        catch (Exception e)
        {
            // Any failure, such as a null m_Questions, a bad position or a first child that is not
            // Text, returns an empty array instead of throwing. Callers therefore cannot tell a
            // question with no parameters from one that could not be read.
            values = new String[0];
        }
        return values;
    }

    /**
     * retrieves the SQL query to prepare.
     *
     * @param questionPos
     * @return
     */
    public String getPrepareSQL(int questionPos)
    {
        return ((com.valmeren.xml.dom.ElementImpl)m_Questions.item(questionPos)).getAttribute(ATTR_SQL);
    }

    /**
     * retrieves the statement ID.
     *
     * @param questionPos
     * @return
     */
    public String getStatementID(int questionPos)
    {
        return ((com.valmeren.xml.dom.ElementImpl)m_Questions.item(questionPos)).getAttribute(ATTR_STATEMENT_ID);
    }

    /**
     * retrieves the number of questions found by the backend.
     *
     * @return returns a non-zero value when questions exist.
     */
    public int getNrQuestions()
    {
        // Counts the received questions; on an object built with the no-argument constructor
        // m_Questions is null and this throws NullPointerException.
        return m_Questions.getLength();
    }

    /**
     * retrieves the type of the question.
     *
     * @param questionPos
     * @return
     */
    public int getQuestionType(int questionPos)
    {
        try
        {
            // If questionPos is out of range, item gives null in the usual DOM contract,
            // getNodeName then throws, and the catch below turns that into 0.
            String questionType = m_Questions.item(questionPos).getNodeName();
            if (questionType.equals(TAG_DB_FETCH))
            {
                return TYPE_FETCH;
            }
            else if (questionType.equals(TAG_DB_IDENTIFY))
            {
                return TYPE_IDENTIFY;
            }
            else if (questionType.equals(TAG_DB_GET_RESULTSET_METADATA))
            {
                return TYPE_GET_RESULTSET_METADATA;
            }
            else if (questionType.equals(TAG_DB_INFORMATION))
            {
                return TYPE_INFORMATION;
            }
            else if (questionType.equals(TAG_DB_PREPARE_STATEMENT))
            {
                return TYPE_PREPARE_STATEMENT;
            }
            else if (questionType.equals(TAG_DB_EXECUTE_STATEMENT))
            {
                return TYPE_EXECUTE_STATEMENT;
            }
            else if (questionType.equals(TAG_DB_CLOSE_STATEMENT))
            {
                return TYPE_CLOSE_STATEMENT;
            }
            else if (questionType.equals(TAG_DB_RESET_STATEMENT))
            {
                return TYPE_RESET_STATEMENT;
            }
            else if (questionType.equals(TAG_DB_GET_DATABASE_METADATA))
            {
                return TYPE_GET_DATABASE_METADATA;
            }
            else if (questionType.equals(TAG_DB_GET_PARAMETER_METADATA))
            {
                return TYPE_GET_PARAMETER_METADATA;
            }
            else
            {
                // A tag not listed here, TYPE_TEST included, gives 0, so a new question kind needs
                // a branch here as well as a tag and a code.
                return 0;
            }
        }
        catch (Exception e)
        {
            // Covers a null m_Questions or a missing node, so callers get 0 rather than an
            // exception and must treat 0 as unrecognized.
            return 0;
        }
    }

    /**
     * Create Constructor.
     */
    public Constructor()
    {
        // m_Questions stays null here, so only the add methods and toString are usable on this
        // object.
        setLanguage(LANGUAGE);
    }

    /**
     * Create Constructor from com.valmeren.co.Constructor.
     *
     * @param construct
     */
    public Constructor(com.valmeren.co.Constructor construct)
    {
        // Keeps the received object's child list as the question list that all position-based
        // getters index into.
        setLanguage(construct.getLanguage());
        m_Questions = construct.getChildNodes();
    }

    /**
     * get the constructor complete as a String.
     */
    public String toString()
    {
        // Serializes this node, then each stored question followed by " - "; with two questions
        // the result is "XML:" + this + q1 + " - " + q2 + " - ". Without stored questions only the
        // "XML:" part is returned.
        String strResult = "";
        String strDenom = " - ";
        if (m_Questions != null)
        {
            for (int i = 0; i < m_Questions.getLength(); i++)
            {
                strResult += com.valmeren.services.datatypes.XMLNode.FromXmlNode2String(m_Questions.item(i)) +
                    strDenom;
            }
        }
        return ("XML:" + com.valmeren.services.datatypes.XMLNode.FromXmlNode2String(this) + strResult);
    }
}
