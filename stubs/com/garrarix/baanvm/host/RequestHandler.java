/*
 * Part of the stand-in for the BaanERP back end (the host program with its embedded JVM, which
 * this tree does not hold): computes the answer to each bus document the bridge passes to the
 * host. Control requests (ping, type and version, statistics, reset, deactivate); function calls
 * (BaanDLL) through the Java class that implements the named library (james.cfg [ServerClass]),
 * or plain stand-in code for the table functions the regression managers call; queries (BaanSQL,
 * QueryByDLL) and updates on BackEndDatabase. Answers are the dataset / tuple / cursor / error
 * documents that com.valmeren.co.parser reads. See BackEndHost.
 */
package com.garrarix.baanvm.host;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.server.IParameter;
import com.garrarix.b3.server.ParameterImpl;
import com.garrarix.b3.server.ReturnParameterImpl;
import com.garrarix.b3.xml.sax.InputSource;
import com.garrarix.b3.xml.sax.Parser;
import com.garrarix.b3.xml.sax.helpers.ParserFactory;
import com.garrarix.b3impl.boi1.IBusinessElementAdapter;
import com.valmeren.bdf.BusinessObjectRegistration;
import com.valmeren.co.Action;
import com.valmeren.co.BaanDLLCall;
import com.valmeren.co.BaanSQLQuery;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.BusError;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.CommunicationObject;
import com.valmeren.co.Constructor;
import com.valmeren.co.Control;
import com.valmeren.co.Cursor;
import com.valmeren.co.DataSet;
import com.valmeren.co.Layout;
import com.valmeren.co.MetaData;
import com.valmeren.co.MetaElement;
import com.valmeren.co.Query;
import com.valmeren.co.QueryByDLL;
import com.valmeren.co.SynchronizationError;
import com.valmeren.co.Tuple;
import com.valmeren.co.Update;
import com.valmeren.co.dom.BusDocFactoryImpl;
import com.valmeren.co.parser.EventDelegator;
import com.valmeren.java.james.DCDType;
import com.valmeren.java.james.ElementObject;
import com.valmeren.java.james.registerBO;
import com.valmeren.java.james.registerSC;
import com.valmeren.version.Version;
import com.valmeren.xml.dom.ElementImpl;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestHandler
{
    /** Type reported for "gettypeandversion". */
    public static final String SERVER_TYPE = "BaanERP";

    private final BusDocFactory m_factory = new BusDocFactoryImpl();
    private final BackEndDatabase m_database;
    private final registerSC m_serverClasses = new registerSC();
    private final DCDType m_types = new DCDType();
    private Parser m_parser;
    private EventDelegator m_handler;
    private volatile boolean m_deactivated = false;

    // statistics, as the "getstats" reply lists them
    private int m_total, m_function, m_query, m_update, m_control, m_busErrors, m_appErrors, m_fatalErrors;
    private long m_processing, m_started = System.currentTimeMillis();

    public RequestHandler(BackEndDatabase database) throws Exception
    {
        m_database = database;
        m_parser = ParserFactory.makeParser();
        m_handler = new EventDelegator();
        m_parser.setDocumentHandler(m_handler);
        try
        {
            m_serverClasses.readConfigFile();
            new registerBO().register(null);
        }
        catch (Exception e)
        {
            System.err.println("BackEndHost: no library classes read from james.cfg: " + e);
        }
    }

    /** True once a "deactivate" control request was answered. */
    public boolean isDeactivated()
    {
        return m_deactivated;
    }

    public synchronized BusDoc parse(byte[] text) throws Exception
    {
        m_handler.reset();
        m_parser.parse(new InputSource(new ByteArrayInputStream(text)));
        return m_handler.getBusDoc();
    }

    /**
     * Computes the answer to a request.
     */
    public synchronized BusDoc answer(BusDoc request)
    {
        long start = System.currentTimeMillis();
        m_total++;
        BusDoc reply = request.createReply();
        reply.setVersion(request.getVersion());
        try
        {
            Constructor constructor = request.getConstructor();
            Control control = request.getControl();
            if (constructor != null)
            {
                String language = constructor.getLanguage();
                if (BaanDLLCall.LANGUAGE.equals(language))
                {
                    m_function++;
                    functionCall(reply, (BaanDLLCall) constructor);
                }
                else if (BaanSQLQuery.LANGUAGE.equals(language))
                {
                    m_query++;
                    sqlQuery(reply, (BaanSQLQuery) constructor);
                }
                else if (QueryByDLL.LANGUAGE.equals(language))
                {
                    m_query++;
                    queryByDll(reply, (QueryByDLL) constructor);
                }
                else
                {
                    error(reply, BusError.ERRORTYPE_INTERNAL, "Unknown constructor type '" + language + "'");
                }
            }
            else if (control != null)
            {
                m_control++;
                control(reply, control);
            }
            else
            {
                m_update++;
                update(request, reply);
            }
        }
        catch (Throwable t)
        {
            m_fatalErrors++;
            reply = request.createReply();
            reply.setVersion(request.getVersion());
            error(reply, BusError.ERRORTYPE_INTERNAL, "Error occured during processing of request: " + t);
        }
        m_processing += System.currentTimeMillis() - start;
        return reply;
    }

    private void error(BusDoc reply, int type, String text)
    {
        if (type == BusError.ERRORTYPE_APPLICATION)
            m_appErrors++;
        else
            m_busErrors++;
        BusError error = m_factory.createError(BusError.ERROR_TAG, String.valueOf(type));
        error.appendChild(m_factory.createBusinessDataElement(text));
        reply.addCO(error);
    }

    // ---------------------------------------------------------------------------------------
    // Control
    // ---------------------------------------------------------------------------------------

    private void control(BusDoc reply, Control request)
    {
        if (!request.getTypeIsRequestForAction())
            return;
        String action = request.getAction().getActionType();
        String parameter;
        if ("ping".equalsIgnoreCase(action))
            parameter = "";
        else if ("gettypeandversion".equalsIgnoreCase(action))
            parameter = Version.getTypeAndVersion(SERVER_TYPE);
        else if ("getstats".equalsIgnoreCase(action))
            parameter = m_total + "#" + m_function + "#" + m_query + "#" + m_update + "#" + m_control + "#"
                + m_busErrors + "#" + m_appErrors + "#" + m_fatalErrors + "#" + m_processing + "#"
                + (System.currentTimeMillis() - m_started);
        else if ("reset".equalsIgnoreCase(action))
        {
            m_total = m_function = m_query = m_update = m_control = m_busErrors = m_appErrors = m_fatalErrors = 0;
            m_processing = 0;
            m_started = System.currentTimeMillis();
            parameter = "";
        }
        else if ("deactivate".equalsIgnoreCase(action))
        {
            m_deactivated = true;
            parameter = "";
        }
        else
        {
            error(reply, BusError.ERRORTYPE_INTERNAL, "Unknown Action Type '" + action + "' in Control Message");
            return;
        }
        Control control = m_factory.createControl();
        control.setTypeIsReplyOnAction();
        Action a = m_factory.createAction();
        a.setActionType(action);
        a.setActionParameter(parameter);
        control.setAction(a);
        reply.addCO(control);
    }

    // ---------------------------------------------------------------------------------------
    // Function calls
    // ---------------------------------------------------------------------------------------

    private void functionCall(BusDoc reply, BaanDLLCall call) throws Exception
    {
        if (AUDIT_FUNCTION.equals(call.getMethodName()))
        {
            auditRecords(reply, call);
            return;
        }
        ParameterImpl[] parameters = parameters(call.getParameters());
        String method = call.getMethodName();
        Element methodElement = call.getMethod();
        String returnName = method.replace('\\', '_');
        ReturnParameterImpl returnParameter = null;
        String scope = methodElement.getAttribute("scope");
        if (scope != null && !scope.equals(""))
        {
            ElementImpl returnElement = new ElementImpl(returnName);
            ((ElementImpl) methodElement).copyAttributesInto(returnElement);
            returnParameter = new ReturnParameterImpl(returnElement);
        }

        String appError;
        try
        {
            appError = dispatch(call.getDLLName(), method, parameters, returnParameter);
        }
        catch (SQLException e)
        {
            appError = e.getMessage();
        }

        DataSet dataSet = m_factory.createDataSet();
        if (appError != null)
        {
            error(reply, BusError.ERRORTYPE_APPLICATION, appError);
        }
        else
        {
            String rt = methodElement.getAttribute("rt");
            if (rt != null && !rt.equals(""))
                returnName = rt;
            BusinessElement result = m_factory.createBusinessElement(returnName);
            if (returnParameter != null && returnParameter.getReturnData() != null)
                result.appendChild(returnParameter.getReturnData());
            for (int i = 0; i < parameters.length; i++)
                if (parameters[i].getScope() != IParameter.SCOPE_IN)
                    result.appendChild(parameters[i].getReturnData());
            Tuple tuple = m_factory.createTuple();
            tuple.setOriginal(result);
            dataSet.addTuple(tuple);
        }
        reply.addCO(dataSet);
    }

    /** The audit reader's function (library ottstpaudread). */
    static final String AUDIT_FUNCTION = "ttstpaudread.search.audited.records";

    /**
     * Answers the audit reader: the audited changes of the table named by the Table parameter,
     * after the first Node of them (the Cursor parameter), at most SetSize, as tuples of the
     * RecordSet with their RecordStatus (I inserted, U updated, D deleted; the record as it is
     * after the change, the deleted record for D, and the old record of an update). The returned
     * Cursor's Node is the number read so far, 0 after the last. The function's return element
     * holds the audit errors: a table the back end does not have is not audited.
     */
    private void auditRecords(BusDoc reply, BaanDLLCall call) throws Exception
    {
        String table = null;
        int size = 0;
        int node = 0;
        for (Node n = call.getParameters().getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n.getNodeName().equals("Table"))
                table = BackEndDatabase.tableName(text(n));
            else if (n.getNodeName().equals("SetSize"))
                size = Integer.parseInt(text(n).trim());
            else if (n.getNodeName().equals("Cursor"))
                for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
                    if (c.getNodeName().equals("Node") && text(c).trim().length() > 0)
                        node = Integer.parseInt(text(c).trim());
        }
        BusinessElement result = m_factory.createBusinessElement(AUDIT_FUNCTION);
        BusinessElement errors = m_factory.createBusinessElement(AUDIT_FUNCTION);
        result.appendChild(errors);
        if (BackEndDatabase.keyColumn(table) == null)
        {
            BusinessElement error = m_factory.createBusinessElement("error");
            error.appendChild(field("field", "Table"));
            error.appendChild(field("code", "ttstpaudread.0001"));
            error.appendChild(field("mesg", "Table " + table + " is not audited"));
            errors.appendChild(error);
        }
        else
        {
            List<String[]> changes = m_database.auditRecords(table);
            int last = size > 0 ? Math.min(changes.size(), node + size) : changes.size();
            BusinessElement cursor = m_factory.createBusinessElement("Cursor");
            cursor.appendChild(field("Node", String.valueOf(last < changes.size() ? last : 0)));
            result.appendChild(cursor);
            BusinessElement records = m_factory.createBusinessElement("RecordSet");
            for (int i = node; i < last; i++)
            {
                String[] change = changes.get(i);
                Tuple tuple = m_factory.createTuple();
                tuple.setAttribute("RecordStatus", change[0]);
                if (change[1] != null && change[2] != null)
                    tuple.setOriginal(element(table, BackEndDatabase.decodeRow(change[1])));
                tuple.setCurrent(element(table, BackEndDatabase.decodeRow(change[2] != null ? change[2] : change[1])));
                records.appendChild(tuple);
            }
            result.appendChild(records);
        }
        Tuple tuple = m_factory.createTuple();
        tuple.setOriginal(result);
        DataSet dataSet = m_factory.createDataSet();
        dataSet.addTuple(tuple);
        reply.addCO(dataSet);
    }

    private BusinessElement field(String name, String value)
    {
        BusinessElement field = m_factory.createBusinessElement(name);
        field.appendChild(m_factory.createBusinessDataElement(value));
        return field;
    }

    private ParameterImpl[] parameters(Node list) throws Exception
    {
        if (list == null)
            return new ParameterImpl[0];
        List<ParameterImpl> result = new ArrayList<ParameterImpl>();
        for (Node n = list.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.ELEMENT_NODE)
                result.add(new ParameterImpl((Element) n));
        return result.toArray(new ParameterImpl[result.size()]);
    }

    /**
     * Calls a library function: the table functions are stand-in code, every other function is
     * called on the Java class configured for the library.
     * @return the application error text, or null on success
     */
    private String dispatch(String library, String function, ParameterImpl[] parameters, ReturnParameterImpl result)
        throws Exception
    {
        if (function.equals("tableclear"))
        {
            m_database.clear(BackEndDatabase.tableName(parameters[0].getValueString()));
            setResult(result, "0");
            return null;
        }
        if (function.equals("initializetest"))
        {
            // On the back end this also empties the test tables.
            m_database.clear("tmboa110");
            m_database.clear("tmboa100");
            m_database.clear("tmboa120");
            setResult(result, "0");
            return null;
        }
        if (function.equals("tablesize"))
        {
            setResult(result, String.valueOf(m_database.size(BackEndDatabase.tableName(parameters[0].getValueString()))));
            return null;
        }
        if (function.equals("fillTabletmboa120"))
        {
            m_database.fillTmboa120(Integer.parseInt(parameters[0].getValueString().trim()));
            return null;
        }
        if (function.equals("fillTabletmboa100_110"))
        {
            m_database.fillTmboa100_110(Integer.parseInt(parameters[0].getValueString().trim()));
            return null;
        }
        if (function.equals("dllexit"))
        {
            // The library function ends the back end's handler for the call; the host reports
            // that as a fatal error and starts a new handler for the next call.
            throw new Exception("Fatal exit of the handler in " + library + "." + function);
        }
        if (function.equals("dllupdate"))
        {
            m_database.changeTmboa120();
            return null;
        }
        return callJava(library, function, parameters, result);
    }

    private static void setResult(ReturnParameterImpl result, String value)
    {
        if (result != null)
            result.setValue(value);
    }

    /**
     * Calls the static method of the library's Java class, converting the parameters as the
     * connector for Java does (DCDType, ElementObject).
     */
    private String callJava(String library, String function, ParameterImpl[] parameters, ReturnParameterImpl result)
        throws Exception
    {
        String className = m_serverClasses.getServerClass(library);
        if (className == null)
            className = library;
        Class cls;
        try
        {
            cls = Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            return "Library '" + library + "' not found";
        }
        Class[] types = new Class[parameters.length];
        Object[] values = new Object[parameters.length];
        for (int i = 0; i < parameters.length; i++)
        {
            ParameterImpl p = parameters[i];
            if (p.getType() == IParameter.TYPE_ELEMENT)
                types[i] = BusinessObjectRegistration.getRegisteredClass(p.getValueElement().getTagName());
            if (types[i] == null)
                types[i] = p.getScope() == IParameter.SCOPE_IN ? m_types.InputClass(p.getType()) : m_types.OutputClass(p.getType());
            if (p.getType() == IParameter.TYPE_ELEMENT)
            {
                Element e = p.getValueElement();
                values[i] = e instanceof IBusinessElementAdapter ? ((IBusinessElementAdapter) e).getBusinessObject() : e;
            }
            else
            {
                String value = p.getScope() == IParameter.SCOPE_OUT ? "" : p.getValueString();
                // The back end's strings hold no linefeeds: they arrive as carriage returns.
                if (p.getType() == IParameter.TYPE_STRING)
                    value = value.replace('\n', '\r');
                values[i] = ElementObject.ValueObject(types[i], value);
            }
        }
        Method m;
        try
        {
            m = cls.getMethod(function, types);
        }
        catch (NoSuchMethodException e)
        {
            return "Function '" + function + "' not found in library '" + library + "'";
        }
        Object returned;
        try
        {
            returned = m.invoke(null, values);
        }
        catch (InvocationTargetException e)
        {
            return e.getTargetException().toString();
        }
        for (int i = 0; i < parameters.length; i++)
            if (parameters[i].getScope() != IParameter.SCOPE_IN)
                ElementObject.Object2Parameter(values[i], parameters[i]);
        if (returned != null && result != null)
            ElementObject.Object2Parameter(returned, result);
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // Queries
    // ---------------------------------------------------------------------------------------

    private void sqlQuery(BusDoc reply, BaanSQLQuery query)
    {
        DataSet dataSet = m_factory.createDataSet();
        try
        {
            String name = rootName(query);
            List<Map<String, String>> rows = m_database.select(query.getQueryText(), values(query.getParameters(), null));
            List<Map<String, String>> page = page(query, rows);
            BaanSQLQuery[] nested = query.getNestedQueries();
            for (Map<String, String> row : page)
            {
                BusinessElement element = element(name, row);
                for (int i = 0; i < nested.length; i++)
                {
                    String nestedName = query.getLayout() == null ? null
                        : query.getLayout().getNameFromConstructorId(nested[i].getId());
                    if (nestedName == null)
                        nestedName = BackEndDatabase.fromTable(nested[i].getQueryText());
                    List<Map<String, String>> children =
                        m_database.select(nested[i].getQueryText(), values(nested[i].getParameters(), row));
                    for (Map<String, String> child : children)
                        element.appendChild(element(nestedName, child));
                }
                Tuple tuple = m_factory.createTuple();
                tuple.setOriginal(element);
                dataSet.addTuple(tuple);
            }
        }
        catch (SQLException e)
        {
            endCursor(query);
            error(reply, BusError.ERRORTYPE_APPLICATION, "SQL error " + e.getErrorCode() + ": " + e.getMessage());
        }
        if (wantsMetaData(query))
        {
            try
            {
                MetaData metaData = m_factory.createMetaData();
                MetaElement root = metaGroup(query, rootName(query), null);
                metaData.appendChild(root);
                metaData.setRootMetaElement(root);
                dataSet.setMetaData(metaData);
            }
            catch (SQLException e)
            {
                // no metadata for an unknown table; the error is in the reply already
            }
        }
        dataSet.setRequest(query);
        reply.addCO(dataSet);
    }

    /** True when the query asks for the metadata of its result (a metadata element). */
    private static boolean wantsMetaData(BaanSQLQuery query)
    {
        for (Node n = query.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(BaanSQLQuery.METADATA_TAG))
                return true;
        return false;
    }

    /**
     * The metadata of the rows of a query: a group with an element per column of its table and a
     * group per nested query.
     */
    private MetaElement metaGroup(BaanSQLQuery query, String name, String relation) throws SQLException
    {
        MetaElement group = m_factory.createMetaElement(MetaElement.GROUP_TAG);
        group.setName(name);
        group.setOccurence(MetaElement.ZEROORMORE_TAG);
        if (relation != null)
            group.setRelation(relation);
        for (String[] column : m_database.columnTypes(BackEndDatabase.fromTable(query.getQueryText())))
        {
            MetaElement element = m_factory.createMetaElement(MetaElement.ELEMENT_TAG);
            element.setName(column[0]);
            element.setType(column[1]);
            element.setSize(Integer.parseInt(column[2]));
            element.setOccurence(MetaElement.OPTIONAL_TAG);
            group.appendChild(element);
        }
        BaanSQLQuery[] nested = query.getNestedQueries();
        for (int i = 0; i < nested.length; i++)
        {
            String nestedName = query.getLayout() == null ? null : query.getLayout().getNameFromConstructorId(nested[i].getId());
            if (nestedName == null)
                nestedName = BackEndDatabase.fromTable(nested[i].getQueryText());
            group.appendChild(metaGroup(nested[i], nestedName, MetaElement.ASSOCIATION_TAG));
        }
        return group;
    }

    /** The element name of the rows: the first layout entry, else the table queried. */
    private static String rootName(BaanSQLQuery query)
    {
        Layout layout = query.getLayout();
        if (layout != null)
            for (Node n = layout.getFirstChild(); n != null; n = n.getNextSibling())
                if (n.getNodeType() == Node.ELEMENT_NODE)
                {
                    String type = ((Element) n).getAttribute(Layout.TYPE_ATTRIBUTE);
                    return type != null && type.length() > 0 ? type : n.getNodeName();
                }
        return BackEndDatabase.fromTable(query.getQueryText());
    }

    /**
     * The values of the query parameters by name; a parameter without a value takes the value of
     * its related column (dd attribute, "table.column") from the parent row.
     */
    private static Map<String, String> values(Node parameters, Map<String, String> parentRow)
    {
        Map<String, String> values = new HashMap<String, String>();
        if (parameters == null)
            return values;
        for (Node n = parameters.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n.getNodeType() != Node.ELEMENT_NODE)
                continue;
            String value = text(n);
            if ((value == null || value.length() == 0) && parentRow != null)
            {
                String related = ((Element) n).getAttribute("dd");
                if (related != null && related.length() > 0)
                    value = parentRow.get(related.substring(related.indexOf('.') + 1).toLowerCase());
            }
            values.put(n.getNodeName(), value);
        }
        return values;
    }

    /**
     * The rows of this fetch: from the cursor position, at most the cursor's number of rows. The
     * cursor gets its new position and an id while rows remain; at the end its id is removed
     * (last fetch). Without a cursor all rows are returned.
     */
    private static int s_cursorId = 0;

    private static List<Map<String, String>> page(Query query, List<Map<String, String>> rows)
    {
        Cursor cursor = query.getCursor();
        if (cursor == null)
            return rows;
        int from = Math.max(cursor.getPosition(), 0);
        int count = cursor.getNumberOfRows();
        int to = count > 0 ? Math.min(rows.size(), from + count) : rows.size();
        List<Map<String, String>> page = from >= rows.size() ? new ArrayList<Map<String, String>>() : rows.subList(from, to);
        cursor.setPosition(from + page.size());
        if (from + page.size() >= rows.size())
            cursor.setLastFetch();
        else if (cursor.getId() == null)
            cursor.setId(String.valueOf(++s_cursorId));
        return page;
    }

    private static void endCursor(Query query)
    {
        if (query.getCursor() != null)
            query.getCursor().setLastFetch();
    }

    private BusinessElement element(String name, Map<String, String> row)
    {
        BusinessElement element = m_factory.createBusinessElement(name);
        // A column without a value (never set) is left out.
        for (Map.Entry<String, String> column : row.entrySet())
        {
            if (column.getValue() == null)
                continue;
            BusinessElement field = m_factory.createBusinessElement(column.getKey());
            field.appendChild(m_factory.createBusinessDataElement(column.getValue()));
            element.appendChild(field);
        }
        return element;
    }

    private static String text(Node node)
    {
        StringBuffer sb = new StringBuffer();
        for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE)
                sb.append(n.getNodeValue());
        return sb.toString();
    }

    /**
     * Queries by DLL: the stand-in functions of the regression library list or show rows of the
     * streets (tmboa100) and data types (tmboa120) tables.
     */
    private void queryByDll(BusDoc reply, QueryByDLL query) throws Exception
    {
        DataSet dataSet = m_factory.createDataSet();
        String function = query.getMethodName();
        ParameterImpl[] parameters = parameters(query.getParameters());
        String table = function.indexOf("Streets") >= 0 ? "tmboa100" : function.indexOf("DataTypes") >= 0 ? "tmboa120" : null;
        if (table == null)
        {
            endCursor(query);
            error(reply, BusError.ERRORTYPE_APPLICATION, "Function '" + function + "' not found in library '" + query.getDLLName() + "'");
        }
        else
        {
            List<Map<String, String>> rows = m_database.select("select * from " + table + " order by " + table + "._index1",
                new HashMap<String, String>());
            int n = parameters.length > 0 ? Integer.parseInt(parameters[0].getValueString().trim()) : rows.size();
            if (function.toLowerCase().endsWith("_show"))
                rows = n >= 1 && n <= rows.size() ? rows.subList(n - 1, n) : new ArrayList<Map<String, String>>();
            else if (n < rows.size())
                rows = rows.subList(0, Math.max(n, 0));
            for (Map<String, String> row : page(query, rows))
            {
                Tuple tuple = m_factory.createTuple();
                tuple.setOriginal(element(table, row));
                dataSet.addTuple(tuple);
            }
        }
        dataSet.setRequest(query);
        reply.addCO(dataSet);
    }

    // ---------------------------------------------------------------------------------------
    // Updates
    // ---------------------------------------------------------------------------------------

    /**
     * Applies each tuple of each update: only an original deletes, only a current inserts, both
     * update the row with the original's key; unless the update is unconditional, a row whose
     * stored values differ from the original's fails. Inserted and updated tuples come back with their
     * current values; deleted ones are not returned; a failing tuple comes back with an error.
     */
    private void update(BusDoc request, BusDoc reply) throws Exception
    {
        for (CommunicationObject co = request.getFirstCO(); co != null; co = co.getNextCO())
        {
            if (!(co instanceof Update))
                continue;
            boolean conditional = !((Update) co).isUnconditional();
            Update answer = m_factory.createUpdate();
            for (Tuple tuple = ((Update) co).getFirstTuple(); tuple != null; tuple = tuple.getNextTuple())
            {
                BusinessElement original = tuple.getOriginal();
                BusinessElement current = tuple.getCurrent();
                String table = (current != null ? current : original).getNodeName();
                String failure = null;
                try
                {
                    if (current == null)
                    {
                        if (m_database.delete(table, row(original), conditional) == 0)
                            failure = "Record not found in table " + table;
                    }
                    else if (original == null)
                    {
                        m_database.insert(table, row(current));
                        nested(null, current, conditional);
                    }
                    else if (m_database.update(table, row(original), row(current), conditional) == 0)
                    {
                        failure = "Record not found in table " + table;
                    }
                    else
                    {
                        nested(original, current, conditional);
                    }
                }
                catch (SQLException e)
                {
                    failure = e.getMessage();
                }
                if (current == null && failure == null)
                    continue;
                Tuple out = m_factory.createTuple();
                String syncId = tuple.getAttribute("sync_id");
                if (syncId != null && syncId.length() > 0)
                    out.setAttribute("sync_id", syncId);
                if (current != null)
                    out.setCurrent((BusinessElement) current.cloneNode(true));
                if (failure != null)
                {
                    if (original != null)
                        out.setOriginal((BusinessElement) original.cloneNode(true));
                    SynchronizationError error = m_factory.createSynchronizationError(SynchronizationError.ERROR_TAG);
                    error.setFieldName(BackEndDatabase.keyColumn(table) == null ? table : BackEndDatabase.keyColumn(table));
                    error.setMessageCode("1");
                    error.setMessageDescription(failure);
                    out.addError(error);
                    m_appErrors++;
                }
                answer.addTuple(out);
            }
            reply.addCO(answer);
        }
    }

    /**
     * Applies the rows nested inline in the old and new record of an updated or inserted row (the
     * residents of a street): one in both with the same key is updated, one only in the new record
     * is inserted, one only in the old record is deleted. A nested element that only refers to
     * another tuple (href) is written by that tuple.
     */
    private void nested(Element original, Element current, boolean conditional) throws SQLException
    {
        Map<String, Element> oldRows = nestedRows(original);
        Map<String, Element> newRows = nestedRows(current);
        for (Map.Entry<String, Element> e : oldRows.entrySet())
        {
            Element old = e.getValue();
            Element now = newRows.remove(e.getKey());
            if (now == null)
                m_database.delete(old.getNodeName(), row(old), conditional);
            else if (m_database.update(old.getNodeName(), row(old), row(now), conditional) == 0)
                throw new SQLException("Record not found in table " + old.getNodeName());
            nested(old, now, conditional);
        }
        for (Element now : newRows.values())
        {
            m_database.insert(now.getNodeName(), row(now));
            nested(null, now, conditional);
        }
    }

    /** The rows nested in an element (children with elements of their own), by table and key. */
    private Map<String, Element> nestedRows(Element element) throws SQLException
    {
        Map<String, Element> rows = new LinkedHashMap<String, Element>();
        for (Node n = element == null ? null : element.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.ELEMENT_NODE && holdsElements(n))
                rows.put(m_database.key(n.getNodeName(), row((Element) n)), (Element) n);
        return rows;
    }

    /** The column values of an element: its children that hold only text. */
    private static Map<String, String> row(Element element)
    {
        Map<String, String> row = new LinkedHashMap<String, String>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.ELEMENT_NODE && !holdsElements(n))
                row.put(n.getNodeName().toLowerCase(), text(n));
        return row;
    }

    /** True when a node has element children (a nested row, not a column). */
    private static boolean holdsElements(Node node)
    {
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
            if (c.getNodeType() == Node.ELEMENT_NODE)
                return true;
        return false;
    }
}
