/*
 * Checks a dispatcher request message element against the expected structure and checks its object
 * and method against business object metadata, recording what it reads into a caller-supplied
 * Hashtable. parseRequest walks the direct children of the RequestMsg element. Object and Method
 * values go into the context, Object is checked by validateObject, and ObjectMethodRequest
 * triggers validateMethod and copies the namespace and prefix of its inner request element into
 * the context. After the loop, each of the three tags must occur exactly once. Failures either
 * return false or throw a FaultException built by XMLHelper, while exceptions raised during
 * metadata lookup are passed to the dispatcher Runtime to throw a matching exception.
 */
package com.garrarix.owimpl.xmlconnector.util.dom2;

import com.garrarix.b3.Info;
import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMethodMetadata;
import com.garrarix.b3.dom.Document;
import com.garrarix.ow.xmlconnector.dispatcher.AuthenticationException;
import com.garrarix.ow.xmlconnector.dispatcher.FaultException;
import com.garrarix.owimpl.xmlconnector.dispatcher.GenericRequestException;
import com.garrarix.owimpl.xmlconnector.error.StatusHandler;
import com.garrarix.owimpl.xmlconnector.exception.ManagerNotFoundException;
import com.garrarix.owimpl.xmlconnector.util.BusinessObjectLocator;
import com.valmeren.xml.util.DOMWriter;

import java.util.Hashtable;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DispatcherValidator
{
    /**
     * Fault codes placed in the fault nodes that parseRequest builds when the method or object is
     * empty or unknown.
     */
    private static String FAULT_CODE_UNKNOWN_METHOD = "Client.BAC-UnknownMethod";

    private static String FAULT_CODE_UNKNOWN_OBJECT = "Client.BAC-UnknownObject";

    /**
     * Joined with "Msg" in parseRequest, so the root element's local name must be exactly
     * "RequestMsg".
     */
    private static String REQUEST = "Request";

    /**
     * These three local names are the only element children allowed under the root, and each must
     * occur exactly once.
     */
    private static String OBJECT = "Object";

    private static String METHOD = "Method";

    private static String OBJ_METH_REQ = "ObjectMethodRequest";

    /**
     * Context keys under which parseRequest stores the prefix and namespace URI of the inner
     * method request element.
     */
    private static String IN_PREFIX = "PREFIX";

    private static String IN_URI = "URI";

    /**
     * The only two methods validateMethod accepts for the repository object.
     */
    private static String GET_OBJ_META = "GetObjectMetaData";

    private static String LIST_OBJ = "ListObjects";

    /**
     * Manager name that XMLHelper.retrieveObject yields for the repository object; both validators
     * compare against it.
     */
    private static String REPOSITORY = "Repository";

    /**
     * Accepted by validateMethod for any non-repository object without consulting manager
     * metadata.
     */
    private static String SYNCHRONIZE = "Synchronize";

    // The only object id accepted for the repository object
    private static String QL_NAME_REP = "http://www.garrarix.com/basis/bac/rep/Repository";

    public DispatcherValidator()
    {

    }

    /**
     * Returns true only when the root name, namespace, child names, object, method and tag counts
     * all pass. Context entries written before a later check fails stay in contextid, because
     * nothing removes them.
     */
    public boolean parseRequest(Element doc, Hashtable contextid)
            throws FaultException
    {
        XMLHelper helper = new XMLHelper();
        String objectId = "";
        String method = "";

        try
        {
            // The root's local name and namespace URI are both checked, so a correctly named root
            // in another namespace, or with no namespace, is rejected with false.
            if (!doc.getLocalName().equals(REQUEST + "Msg"))
            {
                //should not happen
                return false;
            }
            String uri = doc.getNamespaceURI();
            if (uri != null)
            {
                if (!uri.equals("http://www.garrarix.com/basis/bac/disp"))
                {
                    //should not happen
                    return false;
                }

            }
            else
                return false; // namespace invalid or not supplied

            // A root element with no children cannot carry Object, Method or ObjectMethodRequest,
            // so it is rejected early.
            if (!doc.hasChildNodes())
            {
                return false;
            }

            NodeList elements = doc.getChildNodes();
            String tagName = "";

            for (int i = 0; i < elements.getLength(); i++)
            {

                // Text and comment nodes have a null local name in the W3C DOM, so the null checks
                // below skip whitespace between elements.
                tagName = elements.item(i).getLocalName();

                if (tagName != null && !tagName.equals("#text"))
                {
                    // Any other element child rejects the whole request. For example, an extra
                    // Header element makes parseRequest return false.
                    if (!tagName.equals(OBJECT) && !tagName.equals(METHOD)
                            && !tagName.equals(OBJ_METH_REQ))
                    {
                        return false;
                    }

                }

                if (tagName != null && !tagName.equals("#text"))

                {
                    if (tagName.equals(METHOD))
                    {
                        // An empty Method value raises an unknown-method fault. The message embeds
                        // the objectId read so far, which is still empty if Object comes later in
                        // the document.
                        method = helper.getNodeValue(elements.item(i));
                        if (method.equals(""))
                        {
                            // throw unknown method exception
                            Element faultNode = helper.constructFaultNode(
                                    FAULT_CODE_UNKNOWN_METHOD, "Method "
                                            + method
                                            + " is unknown for object "
                                            + objectId + ".",
                                    "http://www.garrarix.com/basis/bac/disp/Dispatcher",
                                    false);
                            throw new FaultException(faultNode);
                        }
                        contextid.put(METHOD, method);

                    }

                    if (tagName.equals(OBJECT))
                    {
                        // The object id is stored in the context before validation, so contextid
                        // holds it even when validateObject rejects it.
                        objectId = helper.getNodeValue(elements.item(i));
                        if (objectId.equals(""))
                        {
                            Element faultNode = helper.constructFaultNode(
                                    FAULT_CODE_UNKNOWN_OBJECT,
                                    "Object tag is not found OR Object tag is empty OR Document is not in valid DOM2 format.",
                                    "http://www.garrarix.com/basis/bac/disp/Dispatcher",
                                    false);
                            throw new FaultException(faultNode);
                        }

                        contextid.put(OBJECT, objectId);

                        // Validate object (throw appropriate exception if
                        // it is invalid)
                        try
                        {
                            // validateObject can return false, which becomes an unknown-object
                            // fault here, or it can throw through
                            // Runtime.throwAppropriateException. The catch rethrows FaultException
                            // unchanged.
                            if (!validateObject(objectId, contextid))
                            {
                                // throw unknown object exception
                                Element faultNode = helper
                                        .constructFaultNode(
                                                FAULT_CODE_UNKNOWN_OBJECT,
                                                "Object " + objectId
                                                        + " is unknown.",
                                                "http://www.garrarix.com/basis/bac/disp/Dispatcher",
                                                false);
                                throw new FaultException(faultNode);
                            }
                        }
                        catch (FaultException e)
                        {
                            //Already converted e to fault
                            throw e;
                        }
                    }

                    if (tagName.equals(OBJ_METH_REQ))
                    {
                        try
                        {
                            // Uses the objectId and method read from earlier siblings. If
                            // ObjectMethodRequest comes before Object or Method in document order,
                            // those values are still empty strings at this point.
                            if (!validateMethod(objectId, method, contextid))
                            {
                                // throw unknown method exception
                                Element faultNode = helper
                                        .constructFaultNode(
                                                FAULT_CODE_UNKNOWN_METHOD,
                                                "Method "
                                                        + method
                                                        + " is unknown for object "
                                                        + objectId + ".",
                                                "http://www.garrarix.com/basis/bac/disp/Dispatcher",
                                                false);
                                throw new FaultException(faultNode);
                            }
                        }
                        catch (FaultException e)
                        {
                            //Already converted e to fault
                            throw e;
                        }

                        // The object method request must contain the
                        // method request element.
                        if (!elements.item(i).hasChildNodes())
                        {
                            // An ObjectMethodRequest with no children fails the request.
                            return false;
                        }
                        NodeList unpeelTags = elements.item(i).getChildNodes();

                        // Each element child must be named after the method. For example, with
                        // method "Create" only "CreateRequest" or "BACCreateRequest" pass, and any
                        // other element returns false.
                        for (int j = 0; j < unpeelTags.getLength(); j++)
                        {
                            String unpeelTagName = unpeelTags.item(j)
                                    .getLocalName();
                            String unpeelTagNamespace = null;
                            if (unpeelTagName != null
                                    && !unpeelTagName.equals("#text"))
                            {
                                if (!unpeelTagName.equals(method + "Request")
                                        && !unpeelTagName.equals("BAC" + method
                                                + "Request"))
                                {
                                    return false;
                                }

                                // Set get namespace and prefix
                                // from the element if available
                                unpeelTagNamespace = unpeelTags.item(j)
                                        .getNamespaceURI();
                                if (unpeelTagNamespace != null)
                                {
                                    // Hashtable rejects null values, so the namespace and prefix
                                    // are stored only when present. When several matching children
                                    // exist, the last one's values overwrite earlier ones.
                                    contextid.put(IN_URI, unpeelTagNamespace);

                                }
                                String prefix = unpeelTags.item(j).getPrefix();
                                if (prefix != null)
                                {
                                    contextid.put(IN_PREFIX, prefix);
                                }

                            }

                        }
                    }

                }

            } // for

            // Check occurence of ObjectMethod , Object and
            // Method tags
            // Under Request tag
            if (checkOccurance(doc, OBJECT) == false)
            {
                // The loop above accepts repeated tags, so these counts enforce exactly one
                // Object, Method and ObjectMethodRequest. A duplicate has already been validated
                // by then, and the context holds its last value.
                return false;
            }
            if (checkOccurance(doc, METHOD) == false)
            {
                return false;
            }
            if (checkOccurance(doc, OBJ_METH_REQ) == false)
            {
                return false;
            }

        }
        catch (FaultException e)
        {
            throw e;
        }
        // Reached only when every check passed. Faults thrown inside the loop pass through the
        // catch unchanged.
        return true;
    }

    /**
     * Compares the local name, so a prefixed tag such as d:Object counts here just as the loop
     * above accepted it by local name.
     */
    private boolean checkOccurance(Element docElement, String tagToBeFound)
    {
        // Counts only direct children of the root, so a matching tag nested deeper is not counted.
        // Comment nodes have a null local name and never match.
        NodeList nodeList = docElement.getChildNodes();
        int count = 0;
        for (int i = 0; i < nodeList.getLength(); i++)
        {
            if (nodeList.item(i) != null
                    && nodeList.item(i).getNodeType() != Node.TEXT_NODE)
            {
                if (tagToBeFound.equals(nodeList.item(i).getLocalName()))
                {
                    count++;
                }
            }

        }
        // Zero and two or more occurrences both give false. For example, two Method children yield
        // a count of 2 and the request is rejected.
        if (count != 1)
        {
            return false;
        }
        return true;

    }

    /**
     * Description: Validate a business object. The repository object is valid
     * only under its fully qualified name. Any other object needs a business
     * object manager and manager metadata, and its id must equal the fully
     * qualified name of the manager.
     * 
     * @param objectId
     *            The object Id to be validated
     * @param contextid
     *            The request context
     * 
     * @return true if the object is a valid object, false otherwise.
     * 
     */
    public boolean validateObject(String objectId, Hashtable contextid)
            throws FaultException, GenericRequestException
    {
        // temporary variables
        String className = "";

        // Package name.class without the version number
        String managerName;
        IManagerMetadata mgrMeta;
        XMLHelper helper = new XMLHelper();

        try
        {
            // Extract the class name of the manager
            managerName = helper.retrieveObject(objectId);
            // retrieveObject derives the manager name from the id. When it yields the repository
            // name, the id is accepted only if it equals QL_NAME_REP exactly.
            if (managerName.equals(REPOSITORY))
            {
                if (objectId.equals(QL_NAME_REP))
                {
                    return true;
                }
                else
                {
                    return false;
                }

            }
            // The manager must resolve through BusinessObjectLocator before its metadata is
            // consulted. A null from either lookup gives false without any exception.
            if (new BusinessObjectLocator()
                    .getBusinessObjectManager(managerName) == null)
            {
                return false;
            }
            if (helper.getManagerMetadata(managerName) == null)
            {
                return false;
            }
            else
            {

                try
                {
                    // Metadata is fetched again after the null check above. The getTypeName result
                    // is discarded: the call only forces a runtime exception when the stored
                    // metadata is unusable.
                    mgrMeta = helper.getManagerMetadata(managerName);
                    // This will check for corrupt repository
                    mgrMeta.getTypeName();

                    // Form the full qualified name
                    className = helper.getFullyQualifiedName(managerName, false);
                    // The id must equal the fully qualified name rebuilt from the manager name. An
                    // id that resolves to a known manager but is spelled differently is rejected.
                    if (objectId.equals(className))
                    {
                        return true;
                    }

                    return false;
                }
                // catch any run time exception and throw an
                // ManagerNotFoundException
                catch (java.lang.RuntimeException rte)
                {
                    // Both runtime and checked exceptions are wrapped into
                    // ManagerNotFoundException with the original message, and the outer catch then
                    // handles that exception.
                    throw new ManagerNotFoundException(
                            "The repository is corrupt. "
                                    + "Could not find the manager class for BusinessObject, "
                                    + objectId + ". DetailMessage : "
                                    + rte.getMessage());
                }
                catch (Exception e)
                {

                    throw new ManagerNotFoundException(
                            "The repository is corrupt. "
                                    + "Could not find the manager class for BusinessObject, "
                                    + objectId + ". DetailMessage : "
                                    + e.getMessage());
                }
            }
        }
        catch (Exception e)
        {
            // Create the Dispatcher status handler
            // for Exception processing
            StatusHandler handle = new StatusHandler();
            // StatusHandler builds a b3 DOM failure document, while Runtime expects a W3C
            // document. The document is therefore serialized with DOMWriter and reparsed through
            // XMLHelper.StringToDocument.
            Document docu = handle.createFailureDoc(e);
            String xmlDoc = (new DOMWriter(docu)).toString();
            org.w3c.dom.Document w3cDoc;
            w3cDoc = helper.StringToDocument(xmlDoc);
            // throwAppropriateException picks the exception type from the failure status and uses
            // contextid in doing so.
            com.garrarix.owimpl.xmlconnector.dispatcher.Runtime runt = new com.garrarix.owimpl.xmlconnector.dispatcher.Runtime();
            // Analyze the status and throw the matching exception
            runt.throwAppropriateException(w3cDoc, ("Execution of request "
                    + "failed"), contextid);
        }
        // Reached only if throwAppropriateException returns without throwing. Such an error then
        // counts as an invalid object.
        return false;
    }

    /**
     * Description: Validate a method. For the repository object only the list
     * objects and get object metadata methods are valid; the synchronize method
     * is valid for any other object. Otherwise the method must be among the
     * methods of the manager metadata.
     * 
     * @param objectId
     *            Object id to validate.
     * @param method
     *            The method to validate
     * 
     * @return true if it is a valid method, false otherwise.
     * 
     */
    private boolean validateMethod(String objectId, String method,
            Hashtable contextid) throws FaultException, GenericRequestException
    {
        String managerName;

        XMLHelper helper = new XMLHelper();
        try
        {

            managerName = helper.retrieveObject(objectId);

            // For the repository object only ListObjects and GetObjectMetaData pass. Synchronize,
            // for example, is rejected here because this branch is checked first.
            if (managerName.equals(REPOSITORY))
            {
                if (method.equals(LIST_OBJ) || method.equals(GET_OBJ_META))
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }

            // synchronize need not map to the manager class
            else if (method.equals(SYNCHRONIZE))
            {
                // Synchronize passes for any non-repository object before the metadata lookup, so
                // it is accepted even when no metadata exists for the manager.
                return true;
            }

            // mgrMeta.getMethods2 gives all the methods
            // (including call and error)

            IManagerMetadata mgrMeta2 = helper.getManagerMetadata(managerName);

            IManagerMethodMetadata[] mgrMethods2 = null;

            // Missing manager metadata makes the method invalid rather than raising an error.
            if (mgrMeta2 != null)
            {
                mgrMethods2 = mgrMeta2.getMethods2();
            }
            else
            {
                return false;
            }

            // get all the methods
            int length = mgrMethods2.length;
            // loop through each method
            for (int i = 0; i < length; i++)
            {
                // Check if it matches with the input method
                // string .
                // If it matches validation passed.

                String methodRetrieved = mgrMethods2[i].getName();
                // Names are compared exactly and case-sensitively against every entry from
                // getMethods2. For example, "create" does not match a metadata method named
                // "Create".
                if (methodRetrieved.equals(method))
                {
                    return true;
                }
            }
            // no method matches the input method name
            return false;

        }
        catch (Exception e)
        {
            // Create the Dispatcher status handler
            // for Exception processing
            StatusHandler handle = new StatusHandler();
            // Same failure conversion as in validateObject: the exception becomes a failure
            // document and Runtime throws the matching exception.
            Document docu = handle.createFailureDoc(e);
            String xmlDoc = (new DOMWriter(docu)).toString();
            org.w3c.dom.Document w3cDoc;
            w3cDoc = helper.StringToDocument(xmlDoc);
            com.garrarix.owimpl.xmlconnector.dispatcher.Runtime runt = new com.garrarix.owimpl.xmlconnector.dispatcher.Runtime();
            // Analyze the status and throw the matching exception
            runt.throwAppropriateException(w3cDoc, ("Execution of request "
                    + "failed"), contextid);
        }
        return false;
    }

    /**
     * The backend argument is only checked for null. In that case a default backend id must be
     * configured, and a null or empty one raises GenericRequestException with the connection error
     * code.
     */
    public IUserSession checkBackend(String backend, String user,
            String password) throws GenericRequestException,
            AuthenticationException

    {
        if (backend == null)
        {
            String defaultBe = Info.getDefaultBackendId();
            if (defaultBe == null || defaultBe.equals(""))
            {
                throw new GenericRequestException(
                        "Default Backend is not configured.",
                        "Server.BAC-ConnectionError");
            }
        }

        IUserSession userSession = null;
        // A session is created only when both user and password are non-null. Otherwise the method
        // returns null, and callers must handle that case.
        if (user != null && password != null)
        {
            BoiToolkit defaultToolkit = BoiToolkit.getDefaultToolkit();
            IUserInfo userInfo = defaultToolkit.createUserInfo();
            userInfo.setUsername(user);
            userInfo.setPassword(password);
            userSession = defaultToolkit.createUserSession(userInfo);
        }

        return userSession;
    }
    
    /**
     * Creates the session the same way as checkBackend, but without checking for a default
     * backend. It returns null when user or password is null.
     */
    public IUserSession checkBackend2(String user,
            String password) throws GenericRequestException,
            AuthenticationException
    {
       
        IUserSession userSession = null;
        if (user != null && password != null)
        {
            BoiToolkit defaultToolkit = BoiToolkit.getDefaultToolkit();
            IUserInfo userInfo = defaultToolkit.createUserInfo();
            userInfo.setUsername(user);
            userInfo.setPassword(password);
            userSession = defaultToolkit.createUserSession(userInfo);
        }

        return userSession;
    }
 
}
