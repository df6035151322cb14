package com.valmeren.baan4GL;

import com.garrarix.b3.dom.Document;
import com.garrarix.baanvm.IBaanVM;
import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;
import com.valmeren.connection.Middleware;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.Directory;
import com.valmeren.xml.util.DOMWriter;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class will setup the connections between deployed bus components and the BaanVM.
 *
 * This will allow the deployed components to send and receive messages from within the 4GL scripts
 * running in the BaanVM.
 * Each individual bus component will have its own connection setup.
 */
public class BusConnection
{
    //-----------------------------------
    // Static members.
    //-----------------------------------
    /**
    * Logger to log exceptions and trace messages.
    */
    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.baan4GL", "BusConnection");	
    
	/**
	 * PRINT_DEBUG_INFO to console
	 */
	static final boolean PRINT_DEBUG_INFO = false;

	/**
	 * ERROR_DOC_NAME is the name Error of the root node in an error document.
	 */
	static final String ERROR_DOC_NAME = "Error";

	/**
	 * COMPONENT_NAME_TAG is the name of the node which contains the ComponentName in an error document.
	 */
	static final String COMPONENT_NAME_TAG = "ComponentName";

	/**
	 * ERROR_MESSAGE_TAG is the name of the node which contains the actual error message in an error doc.
	 */
	static final String ERROR_MESSAGE_TAG = "Message";

	/**
	 * START_CONNECTION_FAILURE is the name of the bucket which notifies the start action has failed.
	 */
	static final String START_CONNECTION_FAILURE = "start_failed";

	/**
	 * DIRSVC_FAILURE s the name of the bucket which notifies the start action has failed due to directory service unavailability
	 */
	static final String DIRSVC_FAILURE = "dirsvc_failed";

    
    /**
     * List which connects middleware connections with bus components.
     */
    static Dictionary s_middlewareConnections = new Hashtable();
    
    /**
    * Interface to the BaanVM
    */
    static IBaanVM s_iBaanVm = null;    
    
    /**
     * Flag to indicate that the BusConnection has been initialized
     */
    static boolean s_initialized = false;
    
    public static void initialize() throws com.valmeren.services.directory.DirectoryException
    {
        s_logger.message("Initializing busconnection");
        // Initialization runs once per class; later calls only log, so the BaanVM interface is
        // fetched at most once.
        if (!s_initialized)
        {
            if (s_iBaanVm == null)
            {
                // Get an instance of the BaanVM object.
                // This is done through the BucketUtils class, to guarantee binary compatibility.
                try
                {
                   s_iBaanVm = BucketUtils.getBaanVMInterface();
               }
               catch (com.valmeren.baanC.BaanVMNotInstalledException bvmie)
               {
                   s_logger.errorMessage("Busconnection.initialize: Unable to locate IBaanVM interface, please check BaanERP installation!");
                   s_logger.errorException(bvmie);
                   // A missing BaanVM is reported as a DirectoryException so that callers need to
                   // handle only one checked exception type.
                   throw new com.valmeren.services.directory.DirectoryException(bvmie.getMessage());
               }
            }
            s_initialized = true;
            s_logger.message("First-time initialization of the BusConnection succeeded");
        }   
        s_logger.message("Initialized BusConnection");
    }


    /**
     * Retrieves directory information and puts it in the bshell
     *
     */
    public static void initialize4GLLocationService(String p_ComponentCategory, int p_queueID)
    {
        s_logger.message("initialize4GLLocationService(" + p_ComponentCategory + ", " + p_queueID + ") invocation");
        try
        {
            initialize();

            com.valmeren.services.directory.Directory l_directory = 
            new com.valmeren.services.directory.DirectoryServiceProvider().getDirectoryService();
        
            // Retrieve all component buses
            s_logger.message("initialize4GLLocationService: Retrieving list of objects in the directory service");
            // The argument 2000 is passed straight to the directory service; an enumeration that
            // is null means nothing was found.
            Enumeration l_components = l_directory.findAllBusComponents(2000);
            // If the enumeration is null, no objects were found in the directory service
            if( l_components == null )
            {
                // On an empty directory a single "failed" bucket is sent and no "lastEntry" bucket
                // follows, so the 4GL side must treat "failed" as final.
                IBucket l_bucket = s_iBaanVm.createBucket("No objects present in Directory Service", "failed");
                s_logger.message("initialize4GLLocationService: No objects retrieved from the directory service");
                if( s_iBaanVm.putBucket(p_queueID, l_bucket) < 0) 
                {
                    Object[] msg = new Object[1];
                    msg[0] = l_bucket;
                    // msg.toString() prints the array's identity and not the bucket contents.
                    s_logger.errorMessage("Failed to put bucket" + msg.toString());
                }
                return;
            }

            while( l_components.hasMoreElements() )
            {
                com.valmeren.services.directory.BusComponent l_bc = (com.valmeren.services.directory.BusComponent)l_components.nextElement();
                                
                // Only return the buscomponents in the desired category (an empty category will return all BusComponents)
                Enumeration l_categories = null;
                try
                {
                    l_categories = l_bc.getCategories();
                }
                catch (com.valmeren.services.directory.AttributeNotSpecifiedException anse)
                {
                    // A component without a category attribute is treated as having no categories,
                    // so it can only match an empty category filter.
                    l_categories = null;
                }
                
                // A null or empty category disables the filter and every component is returned;
                // otherwise the match is case-insensitive against any of the component's
                // categories.
                if (p_ComponentCategory != null && !p_ComponentCategory.equals(""))
                {
                    boolean categoryMatch = false;
                    if (l_categories != null)
                    {
                        while (l_categories.hasMoreElements())
                        {
                            String l_c = (String)l_categories.nextElement();
                            if (l_c.equalsIgnoreCase(p_ComponentCategory))
                            {
                                categoryMatch = true;
                                break;
                            }
                        }
                    }
                    if (!categoryMatch)
                    {
                        continue;
                    }
                }
            
                // Build a DOM-structure from the BusComponent
                DOMWriter l_domBuilder = new DOMWriter(l_bc.toDOM());
                String l_componentInfo = l_domBuilder.toString();
                // Create a bucket
                IBucket l_bucket = s_iBaanVm.createBucket(l_componentInfo, "add");
                // If one "add" bucket cannot be queued, the method stops and no "lastEntry" bucket
                // is sent.
                if(s_iBaanVm.putBucket(p_queueID, l_bucket) < 0)
                {
                    Object[] msg = new Object[1];
                    msg[0] = new String("identification bucket");
                    s_logger.errorMessage("Failed to put bucket " + msg.toString());
                    return;
                }
            }
            s_logger.message("initialize4GLLocationService: all buscomponents returned, informing other party");
            // The "lastEntry" header tells the reader that the list of "add" buckets is complete;
            // its content is not meaningful.
            IBucket l_endOfInitalizationBucket = s_iBaanVm.createBucket("Some content", "lastEntry");
            if(s_iBaanVm.putBucket(p_queueID, l_endOfInitalizationBucket) < 0)
            {
                Object[] msg = new Object[1];
                    msg[0] = new String("last bucket");
                    s_logger.errorMessage("Failed to put bucket " + msg.toString());
                return;
            }
        }
        catch( Throwable t )
        {
            s_logger.message("Failed to initialize directory: " + t);
            s_logger.errorException(t);
            // Every failure, including failures in initialize(), is reported as a "failed" bucket.
            // If initialize() could not obtain the VM, s_iBaanVm is still null here and this call
            // throws out of the method.
            IBucket l_bucket = s_iBaanVm.createBucket("" + t, "failed");
            if(s_iBaanVm.putBucket(p_queueID, l_bucket) < 0) 
            {
                Object[] msg = new Object[1];
                msg[0] = new String("exception bucket");
                s_logger.errorMessage("Failed to put bucket" + msg.toString());
                s_logger.errorException(t);
            }
        }
        s_logger.message("initialize4GLLocationService(" + p_ComponentCategory + ", " + p_queueID + ") ready");
    }



	/**
	 * Starts listening to the bus with the owner components routing instance.
	 * @param   p_queueID           The queue id the queue listener is installed on
	 * @param   p_dynamicQueueID    The queue id on which messages from the bus are put
	 * @param   p_componentID       The unique component identifier of the bus component
	 * @param   u_serverCookie unused parameter
	 * @see com.valmeren.services.directory.DirectoryServiceProvider
	 */
    public static void startConnection(int p_queueID, int p_dynamicQueueID, String p_componentID, String u_serverCookie)	
    {
        s_logger.message("Using deprecated method: BusConnection.startConnection(int,int,String,String)");

        // The server cookie is dropped; only the three other values are passed on.
        startConnection(p_queueID, p_dynamicQueueID, p_componentID);
    }

	/**
	 * Starts listening to the bus with the owner components routing instance.
	 * @param   p_queueID           The queue id the queue listener is installed on
	 * @param   p_dynamicQueueID    The queue id on which messages from the bus are put, also used as admin queue
	 * @param   p_componentID       The unique component identifier of the bus component
	 */
    public static void startConnection(int p_queueID, int p_dynamicQueueID, String p_componentID)
	{
        s_logger.message("Using deprecated startConnection (without an admin queue). Using queue " + p_dynamicQueueID + " as admin queue");

        //Simply use the p_dynamicQueueID also as the admin queue.
        BusConnection.startConnection(p_queueID, p_dynamicQueueID, p_dynamicQueueID, p_componentID);
        
    }

    
    /**
     * Starts the connection of a bus component and reports the result on the admin queue.
     *
     * @param p_queueID - the queue the queue listener is installed on.
     * @param p_dynamicQueueID - the queue on which messages from the bus are put.
     * @param p_adminQueueID - used for putting the information back in the bshell (also in case of an error).
     * @param p_componentID - used for identification of the component, which needs to be started.
     */
	public static void startConnection(int p_queueID, int p_dynamicQueueID, int p_adminQueueID, String p_componentID)
	{
        try
        {
            initialize();
        	com.valmeren.services.directory.Directory l_directory = new com.valmeren.services.directory.DirectoryServiceProvider().getDirectoryService();

			Directory l_newDirectory = l_directory;
			BusComponent l_bc = null;
			// Retrieve the bus component, global connection settings are used

			l_bc = l_newDirectory.retrieveBusComponent(p_componentID);

			// If the component has no preferred connection, l_cp is null and the call to
			// getPolicy() throws; the catch block below then reports a start failure.
			com.valmeren.services.directory.ConnectionPoint l_cp = l_bc.getPreferredConnection();
			// A "variable" policy causes the component to be rebuilt from its own XML, so the
			// connection works on a separate BusComponent instance rather than the one returned by
			// the directory.
			String l_policy = l_cp.getPolicy();
			
			if((l_policy!=null) && l_policy.equals("variable"))
			{
			        DOMWriter l_domBuilder = new DOMWriter(l_bc.toDOM());
    		        String x = l_domBuilder.toString();
					
			        l_bc = new com.valmeren.services.directory.BusComponent(x);
			}
			
            // Only one connection may exist per component id; a second start is reported on the
            // admin queue as a start failure.
            Object l_element = s_middlewareConnections.get(p_componentID);
            if(l_element != null)
            {
                Object msg[] = new Object[1];
                msg[0] = p_componentID;
                s_logger.errorMessage("Connection for " + p_componentID + " already exists");
                throw new BusException("Connection already exists");
            }
    		BusListenerImpl l_bli = new BusListenerImpl(p_dynamicQueueID);
            s_logger.message("Now opening connections for " + l_bc.getIdentifier());

            Middleware l_middleware = new Middleware(l_bc, l_bli);

    		QueueListenerImpl l_impl = new QueueListenerImpl(p_queueID, l_middleware, l_bc, l_directory);

            // The listener is installed before the connection is registered; if installation
            // throws, nothing is stored in the table.
            s_iBaanVm.installListener(p_queueID, l_impl);
            s_logger.message("Now putting connection in hashtable");

            //Add the component to the list of running connections
            s_middlewareConnections.put(p_componentID, l_middleware);
    		
            // Build a DOM-structure from the BusComponent
    		DOMWriter l_domBuilder = new DOMWriter(l_bc.toDOM());
    		String l_componentInfo = l_domBuilder.toString();
    		// Create a bucket
    		IBucket errorBucket = s_iBaanVm.createBucket(l_componentInfo, "start");
    		// Success is reported on the admin queue as a "start" bucket that holds the component
    		// XML. Failure uses START_CONNECTION_FAILURE with an Error document.
    		if(s_iBaanVm.putBucket(p_adminQueueID, errorBucket) < 0){
				s_logger.errorMessage("Failed to put bucket 'start bucket'");
    		}
    		
            s_logger.message("Constructed connection for " + p_componentID);
        }
        catch(Throwable t)
        {
            // A failure at any step, including the duplicate-connection check, ends here; a
            // middleware that was already created is not closed.
            s_logger.message("Failed to start connection for " + p_componentID + ": " + t);
            
    		// Build an error document in DOM format.
    		Document abcDoc = createErrorDocument(p_componentID,
    			"Failed to start server for " + p_componentID + ": " + t );
    		com.valmeren.xml.util.NiceDOMWriter niceWriter = new com.valmeren.xml.util.NiceDOMWriter(abcDoc);
    		s_logger.message( niceWriter.toString());
    		// Build a bucket from the DOM-structure
    		DOMWriter l_domBuilder = new DOMWriter(abcDoc);
    		IBucket l_bucket = s_iBaanVm.createBucket(l_domBuilder.toString(), START_CONNECTION_FAILURE);
    		if(s_iBaanVm.putBucket(p_adminQueueID, l_bucket) < 0)
    			s_logger.errorMessage("Failed to put bucket 'exit bucket'");
        }       
	}

	/**
	 * Creates an error document based on the componentID, and an error text.
	 *
	 * @param      p_componentID   the component id for which the error document is built
	 * @param      p_errTxt   the specific error text to include in the error document
	 * @return     the error document
	 */
	private static com.garrarix.b3.dom.Document createErrorDocument( String p_componentID, String p_errTxt)
	{

		com.valmeren.xml.dom.DocumentImpl abcDocument = new com.valmeren.xml.dom.DocumentImpl();
		// Create the root node, named "Error".
		com.garrarix.b3.dom.Node l_node = abcDocument.createElement(ERROR_DOC_NAME);
		// Document shape: <Error><ComponentName>id</ComponentName><Message>text</Message></Error>.
		abcDocument.appendChild( l_node );
		// Create and add a 'ComponentName'-node.
		com.garrarix.b3.dom.Node l_textnode = abcDocument.createElement(COMPONENT_NAME_TAG);
		l_textnode.appendChild(abcDocument.createTextNode(p_componentID));
		l_node.appendChild(l_textnode);

		// Create and add a 'Message' node containing the actual error message.
		l_textnode = abcDocument.createElement(ERROR_MESSAGE_TAG);
		l_textnode.appendChild(abcDocument.createTextNode(p_errTxt));
		l_node.appendChild(l_textnode);
		return abcDocument;
	}    
    
	/**
	 * Stop any connections running on buscomponent p_componentID.
	 *
	 * @param       p_componentID    The unique component identifier of the bus component
	 */
	public static void stopConnection(String p_componentID, int p_queueID)
	{
		try
		{
            initialize();
            // Retrieve the middleware instance related to the bus component
            Middleware l_middleware = (Middleware)s_middlewareConnections.remove(p_componentID);
            if(l_middleware != null)
            {
                // close the middleware instance.
                l_middleware.close();
                IBucket buck = s_iBaanVm.createBucket("Stopped connections for " + p_componentID, "stop");
                s_logger.message("Stopped connection for " + p_componentID);
                if (s_iBaanVm.putBucket(p_queueID, buck) < 0)
                {
                    s_logger.errorMessage("Failed to put bucket 'stop bucket'");
                }                
            }
            else
            {
                // Stopping an unknown component only logs an error; no bucket is sent, so the 4GL
                // caller receives no reply.
                s_logger.errorMessage("Connection for component " + p_componentID + " cannot be found");
            }
		}
		catch(BusException be)
		{
            // The msg array is built but never used; only the exception itself is logged.
            Object msg[] = new Object[1];
            msg[0] = be.toString();
			s_logger.errorMessage("Failed to stop connection.");
			s_logger.errorException(be);
		}
	}
}
