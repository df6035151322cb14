/*
 * Declares one creation method for each communication object and element type a busdoc can hold,
 * so callers can build documents without naming implementation classes. Constructors come either
 * from the typed methods for the three known kinds or from createConstructor by id, optionally
 * with a language.
 */
package com.valmeren.co;

/**
 * General interface definition for a BusDocFactory.
 */
public interface BusDocFactory {
    BaanDLLCall createBaanDLLCall();

    BaanSQLQuery createBaanSQLQuery();

    QueryByDLL createQueryByDLL();

    Constructor createConstructor(String constructorId);

    Constructor createConstructor(String constructorId, String language);

    BusDoc createBusDoc();

    BusinessElement createBusinessElement(String nodeName);

    BusinessDataElement createBusinessDataElement(String value);

    UserInfoCo createUserInfoCo();

    LicenseInfoCo createLicenseInfoCo();

    ContentInfoCo createContentInfoCo();

    Action createAction();

    Control createControl();

    DataSet createDataSet();

    Update createUpdate();

    Tuple createTuple();

    Data createData();

    SQLError createSQLError();

    MetaData createMetaData();

    MetaElement createMetaElement(String tagName);

    BusError createError(String tag, String type);

    SynchronizationError createSynchronizationError(String tag);
}
