package com.valmeren.co.dom;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.AbstractLangObjFactory;
import com.valmeren.co.Action;
import com.valmeren.co.BaanDLLCall;
import com.valmeren.co.BaanSQLQuery;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.BusError;
import com.valmeren.co.BusinessDataElement;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.Constructor;
import com.valmeren.co.ContentInfoCo;
import com.valmeren.co.Control;
import com.valmeren.co.Data;
import com.valmeren.co.DataSet;
import com.valmeren.co.ILanguageObjectFactory;
import com.valmeren.co.LicenseInfoCo;
import com.valmeren.co.MetaData;
import com.valmeren.co.MetaElement;
import com.valmeren.co.QueryByDLL;
import com.valmeren.co.SQLError;
import com.valmeren.co.SynchronizationError;
import com.valmeren.co.Tuple;
import com.valmeren.co.Update;
import com.valmeren.co.UserInfoCo;

/**
 * <p>Factory implementation that makes it possible to host the BusDoc XML DOM Constructor.
 */

public class BusDocFactoryImpl
    implements BusDocFactory {

  private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.co.dom", "BusDocFactoryImpl");

  /**
   * <p>Constructor
   */
  public BusDocFactoryImpl() {
  }

  /**
   * Constructor
   * @return BaanDLLCall
   */
  public BaanDLLCall createBaanDLLCall() {
    return new BaanDLLCallImpl();
  }

  /**
   * Constructor
   * @return BaanSQLQuery
   */
  public BaanSQLQuery createBaanSQLQuery() {
    return new BaanSQLQueryImpl();
  }

  /**
   * Constructor
   * @return QueryByDLL
   */
  public QueryByDLL createQueryByDLL() {
    return new QueryByDLLImpl();
  }

  /**
   *  Constructor
   * @return BusDoc
   */
  public BusDoc createBusDoc() {
    return new BusDocImpl();
  }

  /**
   * Constructor
   * @return Action
   */
  public Action createAction() {
    return new ActionImpl();
  }

  /**
   * Constructor
   * @return Control
   */
  public Control createControl() {
    return new ControlImpl();
  }

  /**
   * Constructor
   * @return UserInfoCo
   */
  public UserInfoCo createUserInfoCo() {
    return new UserInfoCoImpl();
  }

  /**
   * Constructor
   * @return LicenseInfoCo
   */
  public LicenseInfoCo createLicenseInfoCo() {
    return new LicenseInfoCoImpl();
  }

  /**
   * Constructor
   * @return ContentInfoCo
   */
  public ContentInfoCo createContentInfoCo() {
    return new ContentInfoCoImpl();
  }

  /**
   * <p>Constructor
   * @param name The name of the element to create
   * @return BusinessElement
   */
  public BusinessElement createBusinessElement(String name) {
    return new BusinessElementImpl(name);
  }


  /**
   * Constructor
   * @return BusinessDataElement
   */
  public BusinessDataElement createBusinessDataElement(String data) {
    return new com.valmeren.co.dom.BusinessDataElementImpl(data);
  }

  /**
   * <p>Constructor
   * @param language Language used for this constructor.
   */
  public Constructor createConstructor(String language) {
    return createConstructor(language, null);
  }

  /**
   * <p>Constructor
   * @param name The name of the constructor
   * @param language Language used for this constructor.
   * @return Contructor
   */
  public Constructor createConstructor(String language, String name) {
    // Uses the language-specific factory when one is registered and it returns a constructor.
    // Otherwise, including when the factory throws, it falls back to a generic ConstructorImpl, so
    // this never returns null.
    Constructor c = null;
    try
    {
      ILanguageObjectFactory f = AbstractLangObjFactory.getFactory(language);
      if (f!=null) { //A factory may not exist for the language.
        c = f.createConstructor(name);
      }
    }
    catch (InstantiationException e)
    {
      // Instantiation failures are logged and not rethrown, so callers only see the fallback
      // constructor.
      s_logger.message("Exception in com.valmeren.co.dom.BusDocFactoryImpl.createConstructor():");
      s_logger.errorException(e);
    }
    if (c==null) { //If no Constructor is created than try this class one
      return new ConstructorImpl(language, name);
    }
    return c;
  }

  /**
   * <p>Constructor
   * @return DataSet
   */
  public DataSet createDataSet() {
    return new DataSetImpl();
  }

  /**
   * <p>Constructor
   * @return Update
   */
  public Update createUpdate() {
    return new UpdateImpl();
  }

  /**
   * <p>Constructor
   * @return Tuple
   */
  public Tuple createTuple() {
    return new TupleImpl();
  }

  /**
   * <p>Constructor
   * @return MetaData
   */
  public MetaData createMetaData() {
    return new MetaDataImpl();
  }


  /**
   * <p>Constructor
   * @return MetaElement
   */
  public MetaElement createMetaElement(String name) {
    return new MetaElementImpl(name);
  }

  /**
   * <p>Constructor
   * @param code The errorcode of the error
   * @param desc The description of the error
   * @return BusError
   */
  public BusError createError(String code, String desc) {
    return new BusErrorImpl(code, desc);
  }

  /**
   * <p>Constructor
   * @param desc The description of the error.
   * @return SynchronizationError
   */
  public SynchronizationError createSynchronizationError(String desc) {
    return new SynchronizationErrorImpl(desc);
  }

  /**
   * <p>Constructor
   * @return Data
   */
  public Data createData() {
    return new DataImpl();
  }

  /**
   * <p>Constructor
   */
  public SQLError createSQLError() {
    return new SQLErrorImpl();
  }
}
