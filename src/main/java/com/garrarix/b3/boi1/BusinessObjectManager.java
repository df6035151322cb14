package com.garrarix.b3.boi1;

import com.garrarix.b3.boi1.dt.TransactionScope;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodImplementationAdapter;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.garrarix.b3impl.boi1.IBusinessElementAdapter;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.bdf.BusinessObjectRegistration;
import com.valmeren.co.BaanDLLCall;
import com.valmeren.co.BaanSQLQuery;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.Constructor;
import com.valmeren.co.ContentInfoCo;
import com.valmeren.co.DataSet;
import com.valmeren.co.Layout;
import com.valmeren.co.Query;
import com.valmeren.co.QueryByDLL;
import com.valmeren.co.Tuple;
import com.valmeren.co.dom.BusinessElementImpl;
import com.valmeren.exception.BusException;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * The abstract base class of all generated BOI1 business object managers. A manager wraps a
 * <code>BusinessDocumentManager</code>: it registers the business object classes of the
 * subclass, builds the bus documents for the BaanSQL queries, BaanDLL calls and queries by DLL
 * that the subclass describes with its specs, and keeps the changes that
 * <code>synchronize()</code> sends to the backend.
 */
public abstract class BusinessObjectManager {

   private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.b3.boi1", "BusinessObjectManager");

   /* method numbers of the manager method adapters */
   protected static final int BSQ_MNR_BUSINESSOBJECT = 0;
   /**
    * These numbers select the branch in the call switch of each adapter. Each kind starts at 0, so
    * a number has a meaning only together with its adapter class.
    */
   protected static final int BSQ_MNR_ITERATOR = 1;
   protected static final int BSQ_MNR_ADD = 2;
   protected static final int BDC_MNR_BUSINESSOBJECT = 0;
   protected static final int BDC_MNR_VECTOR = 1;
   protected static final int QBD_MNR_BUSINESSOBJECT = 0;
   protected static final int QBD_MNR_ITERATOR = 1;

   /** The document manager that does all the work. */
   private final BusinessDocumentManager m_impl;

   /** The queries queued by the add* methods, run by getIterator(). */
   private Vector m_queuedQueries = new Vector();

   /**
    * Creates a manager connected to the default backend of the client configuration, if one is
    * configured.
    *
    * @throws BoiException if the document manager cannot be created or initialized.
    */
   protected BusinessObjectManager() throws BoiException {
      // When the document manager cannot be created, the BusException is converted and
      // registration is not reached.
      try {
         m_impl = new BusinessDocumentManager();
      } catch (BusException e) {
         throw BoiException.convert(e);
      }
      // This runs inside the base constructor. getBusinessObjectClasses is called before the
      // subclass constructor body has run, so it must not depend on subclass fields.
      registerBusinessObjectClasses();
   }

   /**
    * Creates a manager connected to the given primary backend.
    *
    * @param p_componentId the bus component id of this client; kept for compatibility, the
    *        client configuration identifies the client.
    * @param p_primaryBackend the bus component id of the backend to connect to; <code>null</code>
    *        keeps the default backend of the client configuration.
    * @throws BoiException if the document manager cannot be created or initialized.
    */
   protected BusinessObjectManager(String p_componentId, String p_primaryBackend) throws BoiException {
      // this() has already registered the classes. p_componentId is not passed on.
      this();
      if (p_primaryBackend != null) {
         initialize(p_primaryBackend);
      }
   }

   /**
    * Returns the business object classes handled by this manager.
    */
   protected abstract Class[] getBusinessObjectClasses();

   /**
    * Returns the wrapped document manager.
    */
   BusinessDocumentManager getImpl() {
      return m_impl;
   }

   /**
    * Registers the business object classes of the subclass and, recursively, the classes they
    * depend on, under each of their names.
    */
   private void registerBusinessObjectClasses() {
      Class[] classes = getBusinessObjectClasses();
      // The visited set stops cycles and repeats in the dependency graph; one set serves all
      // classes of this manager.
      Hashtable done = new Hashtable();
      if (classes != null) {
         for (int i = 0; i < classes.length; i++) {
            registerBusinessObjectClass(classes[i], done);
         }
      }
   }

   private void registerBusinessObjectClass(Class p_class, Hashtable p_done) {
      if (p_class == null || p_done.get(p_class) != null) {
         return;
      }
      // The class is marked before its dependencies are followed, so a class that depends back on
      // itself ends the recursion.
      p_done.put(p_class, p_class);

      String[] names = BusinessObject.getNames(p_class);
      // A class without names is not registered, but its dependencies still are.
      if (names != null) {
         for (int i = 0; i < names.length; i++) {
            m_impl.registerName2Interface(names[i], p_class);
         }
         m_impl.registerInterface2Implementation(p_class, p_class);
         // A failing global registration is only logged; the name and interface mappings above
         // stay in place.
         try {
            BusinessObjectRegistration.register(p_class);
         } catch (Exception e) {
            s_logger.errorException(e);
         }
      }

      Class[] dependencies = BusinessObject.getDependencies(p_class);
      if (dependencies != null) {
         for (int i = 0; i < dependencies.length; i++) {
            registerBusinessObjectClass(dependencies[i], p_done);
         }
      }
   }

   // ---------------------------------------------------------------------------------------
   // Public interface
   // ---------------------------------------------------------------------------------------

   /**
    * Connects this manager to the backend with the given bus component id. An initialized
    * manager is closed first.
    */
   public void initialize(String p_backend) throws BoiException {
      try {
         m_impl.initialize(p_backend);
      } catch (BusException e) {
         throw BoiException.convert(e);
      }
   }

   /**
    * Closes the connection with the backend. A failure is logged.
    */
   public void close() {
      try {
         m_impl.close();
      } catch (BusException e) {
         s_logger.errorException(e);
      }
   }

   /**
    * Releases all business objects from the manager; their changes are forgotten.
    */
   public void releaseAll() {
      m_impl.releaseAll();
   }

   /**
    * Releases the business object from the manager; its changes are forgotten.
    */
   public void release(BusinessObject p_businessObject) {
      m_impl.release(BusinessObject.getBusinessElement(p_businessObject));
   }

   /**
    * Adds the business object to the manager; the next synchronize inserts it.
    */
   public void add(BusinessObject p_businessObject) {
      BusinessElement element = BusinessObject.getBusinessElement(p_businessObject);
      // This is checked before the element gets this manager, so a readonly object is left
      // untouched.
      if (!element.isSynchronizable())
         throw new BoiProgrammingRException("Cannot add a readonly Business Object");
      element.setManager(m_impl);
      m_impl.add(element);
   }

   /**
    * Adds the business object to the manager for deletion; the next synchronize deletes it.
    */
   public void remove(BusinessObject p_businessObject) {
      BusinessElement element = BusinessObject.getBusinessElement(p_businessObject);
      if (!element.isSynchronizable())
         throw new BoiProgrammingRException("Cannot remove a readonly Business Object");
      element.setManager(m_impl);
      m_impl.remove(element);
   }

   /**
    * Sends all changes kept by the manager to the backend.
    */
   public void synchronize() throws BoiException, BoiSynchronizationException {
      try {
         m_impl.synchronize();
      } catch (BusException e) {
         // A synchronization failure converts to a BoiSynchronizationException.
         throw BoiException.convert(e);
      }
   }

   /**
    * Makes the business object known to this manager, so that associated business objects can
    * be set on it and it can be passed to changeBusinessObject.
    */
   public void introduce(BusinessObject p_businessObject) {
      BusinessObject.getBusinessElement(p_businessObject).setManager(m_impl);
   }

   /**
    * Records the change from p_oldValue to p_newValue: an insert if p_oldValue is
    * <code>null</code>, a delete if p_newValue is <code>null</code>, otherwise an update. Both
    * values must have been introduced to this manager.
    */
   public void changeBusinessObject(BusinessObject p_oldValue, BusinessObject p_newValue) {
      // A null on either side is kept, to mark an insert or a delete.
      m_impl.update(p_oldValue == null ? null : BusinessObject.getBusinessElement(p_oldValue),
         p_newValue == null ? null : BusinessObject.getBusinessElement(p_newValue));
   }

   /**
    * Sets the time-out in milliseconds for requests to the backend.
    */
   public void setTimeOut(long p_timeout) {
      m_impl.setTimeOut(p_timeout);
   }

   /**
    * Sets whether updates are sent unconditionally, i.e. without checking the original values.
    */
   public void setUnconditional(boolean p_unconditional) {
      m_impl.setUnconditional(p_unconditional);
   }

   /**
    * Sets the transaction scope used by synchronize.
    */
   public void setTransactionScope(TransactionScope p_scope) {
      // A one-element array, because the anonymous class can only capture final locals. The scope
      // stays 0 if no case is called.
      final int[] scope = new int[1];
      p_scope.doSwitch(new TransactionScope.Switch() {
         public void tsNone() {
            scope[0] = 0;
         }

         public void tsGlobal() {
            scope[0] = 1;
         }

         public void tsManager() {
            scope[0] = 2;
         }

         public void tsBusinessObject() {
            scope[0] = 3;
         }
      });
      // Scope codes passed on: none 0, global 1, manager 2, business object 3. A null p_scope
      // throws NullPointerException above.
      m_impl.setTransactionScope(scope[0]);
   }

   /**
    * Sets the user to connect with; must be called before initialize.
    */
   public void setUserInfo(IUserInfo p_userInfo) throws BoiException {
      try {
         m_impl.setUserInfo(p_userInfo);
      } catch (BusException e) {
         throw BoiException.convert(e);
      }
   }

   /**
    * Returns the bus component id of the connected backend, or <code>null</code>.
    */
   public String getCurrentBackend() {
      return m_impl.getCurrentBackend();
   }

   /**
    * Runs the queries queued by the add* methods, in the order they were queued, and returns an
    * iterator over all their results. The queue is emptied.
    */
   public Iterator getIterator() throws BoiException {
      // The queue is swapped first, so queries added later go into a new batch and not into this
      // iterator.
      Vector queries = m_queuedQueries;
      m_queuedQueries = new Vector();
      // Nothing is sent here; each query runs only when the iterator reaches it, and its errors
      // surface then.
      return new QueuedQueriesIterator(queries);
   }

   // ---------------------------------------------------------------------------------------
   // Services for the generated subclasses
   // ---------------------------------------------------------------------------------------

   /**
    * Sets the content license that is added to the business documents of this manager.
    */
   protected void setContentLicense(String p_contentLicense) {
      ContentInfoCo contentInfo = m_impl.getFactory().createContentInfoCo();
      contentInfo.setContentData(p_contentLicense);
      m_impl.setContentInfo(contentInfo);
   }

   /**
    * Runs the BaanSQL query and returns an iterator over its results.
    */
   protected Iterator baanSqlQueryIterator(BaanSqlQuerySpec p_spec, String[] p_parameters) throws BoiException {
      BaanSQLQuery query = createBaanSqlQuery(p_spec, p_parameters);
      return BoiToolkit.getDefaultToolkit().createIterator(query, m_impl, p_spec.getReturnClass());
   }

   /**
    * Runs the BaanSQL query and returns its first result, or <code>null</code>.
    */
   protected BusinessObject baanSqlQueryBusinessObject(BaanSqlQuerySpec p_spec, String[] p_parameters)
         throws BoiException, BoiApplicationException {
      BaanSQLQuery query = createBaanSqlQuery(p_spec, p_parameters);
      Vector result = retrieveBusinessObjects(query, p_spec.getReturnClass(), true);
      // Asking for the first result only stops reading the data set at the first matching object.
      return result.size() == 0 ? null : (BusinessObject) result.elementAt(0);
   }

   /**
    * Queues the BaanSQL query; getIterator() runs it.
    */
   protected void addBaanSqlQuery(BaanSqlQuerySpec p_spec, String[] p_parameters) throws IllegalStateException {
      BaanSQLQuery query;
      try {
         // The query is built now, not when iterated, so a bad spec fails at add time. The checked
         // exception is rethrown unchecked with only its message.
         query = createBaanSqlQuery(p_spec, p_parameters);
      } catch (BoiException e) {
         throw new IllegalStateException(e.getMessage());
      }
      // Queued as {query, return class}; QueuedQueriesIterator reads the entries in this order.
      m_queuedQueries.addElement(new Object[] { query, p_spec.getReturnClass() });
   }

   /**
    * Calls the BaanDLL function and returns its first result, or <code>null</code>.
    */
   protected BusinessObject baanDllCallBusinessObject(BaanDllCallSpec p_spec, String[] p_parameters,
         BusinessObject[] p_businessObjects) throws BoiException, BoiApplicationException {
      BaanDLLCall call = createBaanDllCall(p_spec, p_parameters, p_businessObjects);
      // A null resultClass accepts any business object in the reply.
      Vector result = retrieveBusinessObjects(call, p_spec.resultClass, true);
      return result.size() == 0 ? null : (BusinessObject) result.elementAt(0);
   }

   /**
    * Calls the BaanDLL function and returns all its results.
    */
   protected Vector baanDllCallVector(BaanDllCallSpec p_spec, String[] p_parameters, BusinessObject[] p_businessObjects)
         throws BoiException, BoiApplicationException {
      BaanDLLCall call = createBaanDllCall(p_spec, p_parameters, p_businessObjects);
      return retrieveBusinessObjects(call, p_spec.resultClass, false);
   }

   /**
    * Runs the query by DLL and returns an iterator over its results.
    */
   protected Iterator queryByDllIterator(QueryByDllSpec p_spec, String[] p_parameters, BusinessObject[] p_businessObjects)
         throws BoiException {
      QueryByDLL query = createQueryByDll(p_spec, p_parameters, p_businessObjects);
      return BoiToolkit.getDefaultToolkit().createIterator(query, m_impl, p_spec.resultClass);
   }

   /**
    * Runs the query by DLL and returns its first result, or <code>null</code>.
    */
   protected BusinessObject queryByDllBusinessObject(QueryByDllSpec p_spec, String[] p_parameters,
         BusinessObject[] p_businessObjects) throws BoiException, BoiApplicationException {
      QueryByDLL query = createQueryByDll(p_spec, p_parameters, p_businessObjects);
      Vector result = retrieveBusinessObjects(query, p_spec.resultClass, true);
      return result.size() == 0 ? null : (BusinessObject) result.elementAt(0);
   }

   protected static IMetadataFactory getMetadataFactory() {
      return BoiToolkit.getDefaultToolkit().getMetadataFactory();
   }

   /**
    * Converts a date to its bus document text.
    */
   protected static String date2String(Date p_date) {
      return BusinessElementImpl.Date2String(p_date);
   }

   /**
    * Converts an XML node to its bus document text.
    */
   protected static String XMLNode2String(org.w3c.dom.Node p_node) {
      return BusinessElementImpl.XMLNode2String(p_node);
   }

   /**
    * Converts binary data to its bus document (base64) text.
    */
   protected static String ByteArray2String(byte[] p_data) {
      return BusinessElementImpl.BinBase642String(p_data);
   }

   protected static BsqMethodAdapter createBsqMethodAdapter(int p_methodNr, BaanSqlQuerySpec p_spec,
         Class p_managerClass, IParameterMetadata[] p_parameters, IParameterMetadata p_result, int p_parameterCount) {
      return new BsqMethodAdapter(p_methodNr, p_spec, p_managerClass, p_parameters, p_result, p_parameterCount);
   }

   protected static BdcMethodAdapter createBdcMethodAdapter(int p_methodNr, BaanDllCallSpec p_spec,
         Class p_managerClass, IParameterMetadata[] p_parameters, IParameterMetadata p_result, int p_parameterCount,
         int p_businessObjectCount) {
      return new BdcMethodAdapter(p_methodNr, p_spec, p_managerClass, p_parameters, p_result, p_parameterCount,
         p_businessObjectCount);
   }

   protected static QbdMethodAdapter createQbdMethodAdapter(int p_methodNr, QueryByDllSpec p_spec,
         Class p_managerClass, IParameterMetadata[] p_parameters, IParameterMetadata p_result, int p_parameterCount,
         int p_businessObjectCount) {
      return new QbdMethodAdapter(p_methodNr, p_spec, p_managerClass, p_parameters, p_result, p_parameterCount,
         p_businessObjectCount);
   }

   // ---------------------------------------------------------------------------------------
   // Building the bus documents
   // ---------------------------------------------------------------------------------------

   /**
    * Builds the BaanSQL query of the spec with the given parameter values, its layout tree and
    * the nested queries that the layout refers to.
    */
   BaanSQLQuery createBaanSqlQuery(BaanSqlQuerySpec p_spec, String[] p_parameters) throws BoiException {
      BaanSQLQuery query = createBaanSqlConstructor(p_spec, p_parameters);
      if (p_spec.layoutDef != null) {
         // The top layout is not a reference, has no constructor of its own and always processes
         // its sub layouts.
         addLayout(query.createLayout(), p_spec.layoutDef, false, null, false, true, query);
      }
      try {
         // Runs last, after the layout and the appended nested constructors are in place.
         query.processClientSideParameters();
      } catch (BusException e) {
         throw BoiException.convert(e);
      }
      return query;
   }

   /**
    * Builds the query text, id and parameters. Nested queries get empty parameter values; the
    * backend fills them from the related columns.
    */
   private BaanSQLQuery createBaanSqlConstructor(BaanSqlQuerySpec p_spec, String[] p_parameters) {
      BaanSQLQuery query = m_impl.getFactory().createBaanSQLQuery();
      query.setQueryText(p_spec.sql);
      query.setId(p_spec.name);
      BaanSqlQueryParameterSpec[] parameters = p_spec.getParameters();
      for (int i = 0; i < parameters.length; i++) {
         // p_parameters needs a value for each spec parameter, or ArrayIndexOutOfBoundsException
         // is thrown. null gives empty values, as for nested queries.
         String value = p_parameters == null ? "" : p_parameters[i];
         query.addParameter(parameters[i].name, value, parameters[i].dcdType, parameters[i].relatedColumn);
      }
      return query;
   }

   private void addLayout(Layout p_parent, BaanSqlQueryLayoutSpec p_layoutSpec, boolean p_isReference,
         BaanSqlQuerySpec p_constructor, boolean p_appendConstructor, boolean p_processLayout, BaanSQLQuery p_query) {
      Layout layout = p_parent.createLayout(p_layoutSpec.typeName);
      if (p_isReference) {
         layout.setReference(true);
      }
      if (p_layoutSpec.isAlias) {
         layout.setAlias(true);
      }
      if (p_constructor != null) {
         // The layout refers to the nested query by its id with a leading '#', e.g. '#Q1'.
         layout.setConstructor("#" + p_constructor.name);
         if (p_appendConstructor) {
            // The appended query is built with empty parameter values. When it is not appended,
            // only the reference is set.
            p_query.appendConstructor((Query) createBaanSqlConstructor(p_constructor, null));
         }
      }
      // When this is false, no sub layouts are added and the recursion stops here.
      if (p_processLayout) {
         BaanSqlQuerySubLayoutSpec[] subLayouts = p_layoutSpec.getSubLayouts();
         for (int i = 0; i < subLayouts.length; i++) {
            BaanSqlQuerySubLayoutSpec sub = subLayouts[i];
            addLayout(layout, sub.layoutDef, sub.isReference, sub.queryDef, sub.shouldAppendConstructor,
               sub.shouldProcessLayoutDef, p_query);
         }
      }
   }

   /**
    * Builds the BaanDLL call of the spec. The values of the in and inout parameters are taken in
    * order from p_parameters, or from p_businessObjects for business object parameters.
    */
   BaanDLLCall createBaanDllCall(BaanDllCallSpec p_spec, String[] p_parameters, BusinessObject[] p_businessObjects) {
      BaanDLLCall call = m_impl.getFactory().createBaanDLLCall();
      call.setDLL(p_spec.dll);
      // the result class's tag names the return value the back end sends
      String[] rtNames = p_spec.resultClass == null ? null : BusinessObject.getNames(p_spec.resultClass);
      // Only the first name of the result class is used. It is null when there is no result class
      // or the class has no names.
      call.setMethod(p_spec.function, p_spec.dt, p_spec.ct, rtNames == null ? null : rtNames[0]);

      BaanDllCallParameterSpec[] parameters = p_spec.getParameters();
      // Values and business objects are taken in spec order, each from its own array; out
      // parameters take from neither.
      int valueIndex = 0;
      int boIndex = 0;
      for (int i = 0; i < parameters.length; i++) {
         BaanDllCallParameterSpec parameter = parameters[i];
         String scope = scopeName(parameter.scope);
         if (parameter.scope == BaanDllCallParameterSpec.BDCP_SCOPE_OUT) {
            if (parameter.isBusinessObject) {
               // An out parameter carries no value; a business object out parameter gets the
               // collection tag 'elements'.
               call.addParameter(parameter.name, scope, "", "elements", "", "");
            } else {
               call.addParameter(parameter.name, scope, parameter.dcdType, "", parameter.length, "");
            }
         } else if (parameter.isBusinessObject) {
            // A copy of the element is sent; see businessObjectParameter.
            call.addParameterElement(businessObjectParameter(p_businessObjects[boIndex++]), scope, "", "elements", "");
         } else {
            call.addParameter(parameter.name, scope, parameter.dcdType, "", parameter.length, p_parameters[valueIndex++]);
         }
      }
      return call;
   }

   /**
    * Builds the query by DLL of the spec, with the parameters taken as in createBaanDllCall.
    */
   QueryByDLL createQueryByDll(QueryByDllSpec p_spec, String[] p_parameters, BusinessObject[] p_businessObjects) {
      QueryByDLL query = m_impl.getFactory().createQueryByDLL();
      query.setDLL(p_spec.dll);
      // Unlike a BaanDLL call, a query by DLL has an id and no return tag name.
      query.setMethod(p_spec.function, p_spec.dt, p_spec.ct);
      query.setId(p_spec.name);

      QueryByDllParameterSpec[] parameters = p_spec.getParameters();
      int valueIndex = 0;
      int boIndex = 0;
      for (int i = 0; i < parameters.length; i++) {
         QueryByDllParameterSpec parameter = parameters[i];
         String scope = scopeName(parameter.scope);
         if (parameter.scope == QueryByDllParameterSpec.QBDP_SCOPE_OUT) {
            if (parameter.isBusinessObject) {
               query.addParameter(parameter.name, scope, "", "elements", "", "");
            } else {
               query.addParameter(parameter.name, scope, parameter.dcdType, "", parameter.length, "");
            }
         } else if (parameter.isBusinessObject) {
            query.addParameterElement(businessObjectParameter(p_businessObjects[boIndex++]), scope, "", "elements", "");
         } else {
            query.addParameter(parameter.name, scope, parameter.dcdType, "", parameter.length, p_parameters[valueIndex++]);
         }
      }
      return query;
   }

   /**
    * The query by DLL scopes are defined as the BaanDLL ones, so this one mapping serves both. Any
    * other value maps to 'in'.
    */
   private static String scopeName(int p_scope) {
      switch (p_scope) {
         case BaanDllCallParameterSpec.BDCP_SCOPE_OUT:
            return "out";
         case BaanDllCallParameterSpec.BDCP_SCOPE_INOUT:
            return "inout";
         default:
            return "in";
      }
   }

   /**
    * A copy of the element of the business object, so that the call does not take the element
    * out of the business object.
    */
   private BusinessElement businessObjectParameter(BusinessObject p_businessObject) {
      // cloneNode(true) is a DOM deep clone, so the whole subtree is copied.
      return (BusinessElement) BusinessObject.getBusinessElement(p_businessObject).cloneNode(true);
   }

   /**
    * Sends the constructor and returns the business objects of the reply that are instances of
    * p_class, only the first one if p_firstOnly.
    */
   private Vector retrieveBusinessObjects(Constructor p_constructor, Class p_class, boolean p_firstOnly)
         throws BoiException, BoiApplicationException {
      Vector result = new Vector();
      DataSet dataSet;
      try {
         dataSet = m_impl.retrieveData(p_constructor);
      } catch (BusException e) {
         throw BoiException.convert(e);
      }
      // Only tuples whose original is an IBusinessElementAdapter become business objects; the
      // others are skipped.
      for (Tuple tuple = dataSet.getFirstTuple(); tuple != null; tuple = tuple.getNextTuple()) {
         BusinessElement element = tuple.getOriginal();
         if (element instanceof IBusinessElementAdapter) {
            BusinessObject bo = BusinessObject.elementToBo(element);
            // Objects of other classes are skipped and do not count for p_firstOnly.
            if (p_class == null || p_class.isInstance(bo)) {
               result.addElement(bo);
               if (p_firstOnly) {
                  break;
               }
            }
         }
      }
      return result;
   }

   // ---------------------------------------------------------------------------------------
   // Iterator over the queued queries
   // ---------------------------------------------------------------------------------------

   /**
    * Runs the queued queries one after the other; the next query is sent when the results of the
    * previous one are used up.
    */
   private class QueuedQueriesIterator implements Iterator {
      private final Vector m_queries;
      private int m_next = 0;
      private Iterator m_current = null;
      private int m_fetchSize = 0;

      QueuedQueriesIterator(Vector p_queries) {
         m_queries = p_queries;
      }

      public boolean hasMoreElements() throws BoiException, BoiApplicationException {
         // Loops past queries with no results, so an empty query does not end the iteration early.
         while (m_current == null || !m_current.hasMoreElements()) {
            if (m_next >= m_queries.size()) {
               return false;
            }
            // m_next advances before the query runs, so a query that fails is not retried by the
            // next call.
            Object[] queued = (Object[]) m_queries.elementAt(m_next++);
            m_current = BoiToolkit.getDefaultToolkit().createIterator((Query) queued[0], m_impl, (Class) queued[1]);
            // A fetch size set earlier applies to every later query; 0 or less leaves each new
            // iterator unchanged.
            if (m_fetchSize > 0) {
               m_current.setFetchSize(m_fetchSize);
            }
         }
         return true;
      }

      public BusinessObject nextElement() throws BoiException, BoiApplicationException, ClassCastException,
            NoSuchElementException {
         // hasMoreElements also starts the next query, so nextElement works without a preceding
         // hasMoreElements call.
         if (!hasMoreElements()) {
            throw new NoSuchElementException("No More Elements available");
         }
         return m_current.nextElement();
      }

      public void setFetchSize(int p_fetchSize) {
         m_fetchSize = p_fetchSize;
         // The current query gets the size now; the queries still queued take it when they start.
         if (m_current != null) {
            m_current.setFetchSize(p_fetchSize);
         }
      }
   }

   // ---------------------------------------------------------------------------------------
   // Specs
   // ---------------------------------------------------------------------------------------

   /**
    * The spec of a BaanSQL query: its text, its name (the constructor id), its layout tree and
    * the class of its results.
    */
   public static class BaanSqlQuerySpec {
      /**
       * A shared empty array, so getParameters never returns null.
       */
      private static final BaanSqlQueryParameterSpec[] NO_PARAMETERS = new BaanSqlQueryParameterSpec[0];

      public final String sql;
      public final String name;
      /** The layout tree; <code>null</code> for a query without layout. */
      public final BaanSqlQueryLayoutSpec layoutDef;
      public final BaanSqlQueryReturnTypeSpec returnType;
      private BaanSqlQueryParameterSpec[] m_parameters = NO_PARAMETERS;

      public BaanSqlQuerySpec(String p_sql, String p_name, BaanSqlQueryLayoutSpec p_layout,
            BaanSqlQueryReturnTypeSpec p_returnType) {
         sql = p_sql;
         name = p_name;
         layoutDef = p_layout;
         returnType = p_returnType;
      }

      public void setParameters(BaanSqlQueryParameterSpec[] p_parameters) {
         m_parameters = p_parameters == null ? NO_PARAMETERS : p_parameters;
      }

      public BaanSqlQueryParameterSpec[] getParameters() {
         return m_parameters;
      }

      /**
       * null when there is no return type; retrieveBusinessObjects then accepts every business
       * object.
       */
      Class getReturnClass() {
         return returnType == null ? null : returnType.returnClass;
      }
   }

   /**
    * A parameter of a BaanSQL query.
    */
   public static class BaanSqlQueryParameterSpec {
      public final String name;
      public final String dcdType;
      /** The related column; may be <code>null</code>. */
      public final String relatedColumn;

      public BaanSqlQueryParameterSpec(String p_name, String p_dcdType, String p_relatedColumn) {
         name = p_name;
         dcdType = p_dcdType;
         relatedColumn = p_relatedColumn;
      }
   }

   /**
    * The class of the results of a BaanSQL query.
    */
   public static class BaanSqlQueryReturnTypeSpec {
      public final Class returnClass;

      public BaanSqlQueryReturnTypeSpec(Class p_returnClass) {
         returnClass = p_returnClass;
      }
   }

   /**
    * A layout of a BaanSQL query: the business object type and its sub layouts.
    */
   public static class BaanSqlQueryLayoutSpec {
      private static final BaanSqlQuerySubLayoutSpec[] NO_SUBLAYOUTS = new BaanSqlQuerySubLayoutSpec[0];

      public final String typeName;
      /** Set when the layout definition has a related column. */
      public final boolean isAlias;
      private BaanSqlQuerySubLayoutSpec[] m_subLayouts = NO_SUBLAYOUTS;

      public BaanSqlQueryLayoutSpec(String p_typeName, boolean p_isAlias) {
         typeName = p_typeName;
         isAlias = p_isAlias;
      }

      public void setSubLayouts(BaanSqlQuerySubLayoutSpec[] p_subLayouts) {
         m_subLayouts = p_subLayouts == null ? NO_SUBLAYOUTS : p_subLayouts;
      }

      public BaanSqlQuerySubLayoutSpec[] getSubLayouts() {
         return m_subLayouts;
      }
   }

   /**
    * A sub layout within a layout of a BaanSQL query.
    */
   public static class BaanSqlQuerySubLayoutSpec {
      public final BaanSqlQueryLayoutSpec layoutDef;
      /** <code>true</code> if the layout refers to the business objects instead of holding them. */
      public final boolean isReference;
      /** The nested query that fills the layout; may be <code>null</code>. */
      public final BaanSqlQuerySpec queryDef;
      /** <code>true</code> if the nested query is appended to the query at this layout. */
      public final boolean shouldAppendConstructor;
      /** <code>true</code> if the sub layouts of this layout are added. */
      public final boolean shouldProcessLayoutDef;

      public BaanSqlQuerySubLayoutSpec(BaanSqlQueryLayoutSpec p_layoutDef, boolean p_isReference,
            BaanSqlQuerySpec p_queryDef, boolean p_shouldAppendConstructor, boolean p_shouldProcessLayoutDef) {
         layoutDef = p_layoutDef;
         isReference = p_isReference;
         queryDef = p_queryDef;
         shouldAppendConstructor = p_shouldAppendConstructor;
         shouldProcessLayoutDef = p_shouldProcessLayoutDef;
      }
   }

   /**
    * The spec of a BaanDLL call: the DLL, the function, the DCD type of a primal result or the
    * collection tag ("elements") of a business object result, and the class of the result.
    */
   public static class BaanDllCallSpec {
      private static final BaanDllCallParameterSpec[] NO_PARAMETERS = new BaanDllCallParameterSpec[0];

      public final String dll;
      public final String function;
      public final String dt;
      public final String ct;
      public final Class resultClass;
      private BaanDllCallParameterSpec[] m_parameters = NO_PARAMETERS;

      public BaanDllCallSpec(String p_dll, String p_function, String p_dt, String p_ct, Class p_resultClass) {
         dll = p_dll;
         function = p_function;
         dt = p_dt;
         ct = p_ct;
         resultClass = p_resultClass;
      }

      public void setParameters(BaanDllCallParameterSpec[] p_parameters) {
         m_parameters = p_parameters == null ? NO_PARAMETERS : p_parameters;
      }

      public BaanDllCallParameterSpec[] getParameters() {
         return m_parameters;
      }
   }

   /**
    * A parameter of a BaanDLL call.
    */
   public static class BaanDllCallParameterSpec {
      /**
       * These values are also the query by DLL scopes and the cases of scopeName.
       */
      public static final int BDCP_SCOPE_IN = 0;
      public static final int BDCP_SCOPE_OUT = 1;
      public static final int BDCP_SCOPE_INOUT = 2;

      public final boolean isBusinessObject;
      public final int scope;
      public final String name;
      public final String dcdType;
      /** The length of a string parameter; may be <code>null</code>. */
      public final String length;

      public BaanDllCallParameterSpec(boolean p_isBusinessObject, int p_scope, String p_name, String p_dcdType,
            String p_length) {
         isBusinessObject = p_isBusinessObject;
         scope = p_scope;
         name = p_name;
         dcdType = p_dcdType;
         length = p_length;
      }
   }

   /**
    * The spec of a query by DLL: its name (the constructor id), the DLL, the function, the DCD
    * type or collection tag of the result and the class of the results.
    */
   public static class QueryByDllSpec {
      private static final QueryByDllParameterSpec[] NO_PARAMETERS = new QueryByDllParameterSpec[0];

      public final String name;
      public final String dll;
      public final String function;
      public final String dt;
      public final String ct;
      public final Class resultClass;
      private QueryByDllParameterSpec[] m_parameters = NO_PARAMETERS;

      public QueryByDllSpec(String p_name, String p_dll, String p_function, String p_dt, String p_ct,
            Class p_resultClass) {
         name = p_name;
         dll = p_dll;
         function = p_function;
         dt = p_dt;
         ct = p_ct;
         resultClass = p_resultClass;
      }

      public void setParameters(QueryByDllParameterSpec[] p_parameters) {
         m_parameters = p_parameters == null ? NO_PARAMETERS : p_parameters;
      }

      public QueryByDllParameterSpec[] getParameters() {
         return m_parameters;
      }
   }

   /**
    * A parameter of a query by DLL.
    */
   public static class QueryByDllParameterSpec {
      public static final int QBDP_SCOPE_IN = BaanDllCallParameterSpec.BDCP_SCOPE_IN;
      public static final int QBDP_SCOPE_OUT = BaanDllCallParameterSpec.BDCP_SCOPE_OUT;
      public static final int QBDP_SCOPE_INOUT = BaanDllCallParameterSpec.BDCP_SCOPE_INOUT;

      public final boolean isBusinessObject;
      public final int scope;
      public final String name;
      public final String dcdType;
      /** The length of a string parameter; may be <code>null</code>. */
      public final String length;

      public QueryByDllParameterSpec(boolean p_isBusinessObject, int p_scope, String p_name, String p_dcdType,
            String p_length) {
         isBusinessObject = p_isBusinessObject;
         scope = p_scope;
         name = p_name;
         dcdType = p_dcdType;
         length = p_length;
      }
   }

   // ---------------------------------------------------------------------------------------
   // Method adapters for the metadata
   // ---------------------------------------------------------------------------------------

   /**
    * Common part of the manager method adapters: checks the manager and splits the parameters
    * into the values sent as text and the business objects.
    */
   private abstract static class ManagerMethodAdapter implements IMethodImplementationAdapter {
      final int m_methodNr;
      final Class m_managerClass;
      final IParameterMetadata[] m_parameters;
      final IParameterMetadata m_result;
      /**
       * The two counts size the arrays that call fills. Too small a count throws
       * ArrayIndexOutOfBoundsException before the manager is called; too large a count leaves
       * trailing nulls.
       */
      final int m_parameterCount;
      final int m_businessObjectCount;

      ManagerMethodAdapter(int p_methodNr, Class p_managerClass, IParameterMetadata[] p_parameters,
            IParameterMetadata p_result, int p_parameterCount, int p_businessObjectCount) {
         m_methodNr = p_methodNr;
         m_managerClass = p_managerClass;
         m_parameters = p_parameters;
         m_result = p_result;
         m_parameterCount = p_parameterCount;
         m_businessObjectCount = p_businessObjectCount;
      }

      public Object invoke(Object p_manager, Object[] p_parameters) throws IllegalArgumentException,
            InvocationTargetException {
         // Both entries behave the same; toDcdString passes text values through unchanged.
         return call(p_manager, p_parameters);
      }

      public Object invokeWithStrings(Object p_manager, Object[] p_parameters) throws IllegalArgumentException,
            InvocationTargetException {
         return call(p_manager, p_parameters);
      }

      private Object call(Object p_manager, Object[] p_parameters)
            throws IllegalArgumentException, InvocationTargetException {
         if (!m_managerClass.isInstance(p_manager)) {
            throw new IllegalArgumentException("p_instance must be of type '" + m_managerClass.getName() + "'");
         }
         // A null parameter array counts as no parameters.
         int count = p_parameters == null ? 0 : p_parameters.length;
         if (count != m_parameters.length) {
            throw new IllegalArgumentException("p_parameters must have length " + m_parameters.length);
         }

         String[] values = new String[m_parameterCount];
         BusinessObject[] businessObjects = new BusinessObject[m_businessObjectCount];
         int valueIndex = 0;
         int boIndex = 0;
         for (int i = 0; i < count; i++) {
            Object value = p_parameters[i];
            // Primal types go to the text values in order; every other type is taken as a business
            // object.
            if (m_parameters[i].getType() instanceof IPrimalObjectMetadata) {
               values[valueIndex++] = toDcdString(value);
            } else {
               // null is allowed for a business object parameter and is passed on.
               if (value != null && !(value instanceof BusinessObject)) {
                  throw new IllegalArgumentException("p_parameters[" + i + "] must be a BusinessObject");
               }
               businessObjects[boIndex++] = (BusinessObject) value;
            }
         }

         try {
            return call((BusinessObjectManager) p_manager, values, businessObjects);
         } catch (IllegalArgumentException e) {
            throw e;
         } catch (Throwable e) {
            throw new InvocationTargetException(e);
         }
      }

      abstract Object call(BusinessObjectManager p_manager, String[] p_values, BusinessObject[] p_businessObjects)
            throws Exception;

      /**
       * The text a generated manager method sends for a parameter value; values that are already
       * text (invokeWithStrings) are sent as they are.
       */
      static String toDcdString(Object p_value) {
         // This Date is java.util.Date, as imported, not com.calravio.bde.Date. A null value
         // becomes the text "null".
         if (p_value instanceof Date) {
            return date2String((Date) p_value);
         } else if (p_value instanceof org.w3c.dom.Node) {
            return XMLNode2String((org.w3c.dom.Node) p_value);
         } else if (p_value instanceof byte[]) {
            return ByteArray2String((byte[]) p_value);
         } else if (p_value instanceof Boolean) {
            return ((Boolean) p_value).booleanValue() ? "1" : "0";
         }
         return String.valueOf(p_value);
      }
   }

   /**
    * Adapter of a BaanSQL query method of a manager.
    */
   protected static class BsqMethodAdapter extends ManagerMethodAdapter {
      private final BaanSqlQuerySpec m_spec;

      BsqMethodAdapter(int p_methodNr, BaanSqlQuerySpec p_spec, Class p_managerClass, IParameterMetadata[] p_parameters,
            IParameterMetadata p_result, int p_parameterCount) {
         // A BaanSQL query has no business object parameters.
         super(p_methodNr, p_managerClass, p_parameters, p_result, p_parameterCount, 0);
         m_spec = p_spec;
      }

      Object call(BusinessObjectManager p_manager, String[] p_values, BusinessObject[] p_businessObjects)
            throws Exception {
         switch (m_methodNr) {
            case BSQ_MNR_BUSINESSOBJECT:
               return p_manager.baanSqlQueryBusinessObject(m_spec, p_values);
            case BSQ_MNR_ITERATOR:
               return p_manager.baanSqlQueryIterator(m_spec, p_values);
            case BSQ_MNR_ADD:
               // Only queues the query; the caller gets null and reads the results through
               // getIterator.
               p_manager.addBaanSqlQuery(m_spec, p_values);
               return null;
            default:
               throw new IllegalArgumentException("BsqMethodAdapter: Method number not recognised: " + m_methodNr);
         }
      }
   }

   /**
    * Adapter of a BaanDLL call method of a manager.
    */
   protected static class BdcMethodAdapter extends ManagerMethodAdapter {
      private final BaanDllCallSpec m_spec;

      BdcMethodAdapter(int p_methodNr, BaanDllCallSpec p_spec, Class p_managerClass, IParameterMetadata[] p_parameters,
            IParameterMetadata p_result, int p_parameterCount, int p_businessObjectCount) {
         super(p_methodNr, p_managerClass, p_parameters, p_result, p_parameterCount, p_businessObjectCount);
         m_spec = p_spec;
      }

      Object call(BusinessObjectManager p_manager, String[] p_values, BusinessObject[] p_businessObjects)
            throws Exception {
         switch (m_methodNr) {
            case BDC_MNR_BUSINESSOBJECT:
               return p_manager.baanDllCallBusinessObject(m_spec, p_values, p_businessObjects);
            case BDC_MNR_VECTOR:
               return p_manager.baanDllCallVector(m_spec, p_values, p_businessObjects);
            default:
               throw new IllegalArgumentException("BdcMethodAdapter: Method number not recognised: " + m_methodNr);
         }
      }
   }

   /**
    * Adapter of a query by DLL method of a manager.
    */
   protected static class QbdMethodAdapter extends ManagerMethodAdapter {
      private final QueryByDllSpec m_spec;

      QbdMethodAdapter(int p_methodNr, QueryByDllSpec p_spec, Class p_managerClass, IParameterMetadata[] p_parameters,
            IParameterMetadata p_result, int p_parameterCount, int p_businessObjectCount) {
         super(p_methodNr, p_managerClass, p_parameters, p_result, p_parameterCount, p_businessObjectCount);
         m_spec = p_spec;
      }

      Object call(BusinessObjectManager p_manager, String[] p_values, BusinessObject[] p_businessObjects)
            throws Exception {
         switch (m_methodNr) {
            case QBD_MNR_BUSINESSOBJECT:
               return p_manager.queryByDllBusinessObject(m_spec, p_values, p_businessObjects);
            case QBD_MNR_ITERATOR:
               return p_manager.queryByDllIterator(m_spec, p_values, p_businessObjects);
            default:
               throw new IllegalArgumentException("QbdMethodAdapter: Method number not recognised: " + m_methodNr);
         }
      }
   }
}
