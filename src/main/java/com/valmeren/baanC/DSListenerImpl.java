package com.valmeren.baanC;

import com.garrarix.baanvm.IBucket;
import com.garrarix.baanvm.IQueueListener;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryException;
import com.valmeren.services.directory.DirectoryServiceProvider;
import com.valmeren.xml.util.DOMWriter;
import com.valmeren.xml.util.NiceDOMWriter;

/**
 * Serves directory-service requests arriving as buckets on one queue and answers each on a second
 * queue; every handled request, success or failure, gets exactly one reply bucket.
 */
public class DSListenerImpl implements IQueueListener {
	private static final ILogger s_logger =
		LoggerFactory.createLogger("com.valmeren.baanC", "DSListenerImpl");

	private static final String RETRIEVE_COMPONENT = "retrieveComponent";
	private static final String LIST_ALL_COMPONENTS = "listAllComponentIDs";
	private static final String LIST_ALL_CATEGORIES = "listAllCategories";
	private static final String LIST_COMPONENTS_BY_CATEGORY = "listComponentsByCategory";

	private int m_toBVMQ;
	private int m_toJVMQ;
	/**
	 * Shared by all instances and by the static createAnonymousComponent; it is created lazily on
	 * first use and never replaced afterwards.
	 */
	private static Directory s_directoryService = null;

        /**
         * Creates an anonymous component on a specific directory service
         * @param queueNr message queue where result of function call will be received
         * @param category the category the component belongs to
         * @param host the host
         */
	public static void createAnonymousComponent(int queueNr, String category, String host) {
                try {
                        // Lazy lookup, so this static method also works before any listener has
                        // been constructed.
                        if (s_directoryService == null) {
                                s_directoryService = (new DirectoryServiceProvider()).getDirectoryService();
                        }
                        // The third argument is always an empty string here.
                        BusComponent comp = s_directoryService.createAnonymousComponent(category, host, "");
                        DOMWriter writer = new DOMWriter(comp.toDOM());
                        IBucket bucket = BucketUtils.newMessage(writer.toString());
                        BucketUtils.send(queueNr, bucket);
                }
                catch(DirectoryException de) {
                        BucketUtils.send(queueNr, BucketUtils.newError("Error: " + de));
                }
	}
	
	/**
	 * Constructor
	 * @param interfaceQ queue where any response is dispatched
	 * @param listenerQ queue where all requests arrive
	 */
	DSListenerImpl(int interfaceQ, int listenerQ) throws DirectoryException {
		this.m_toBVMQ = interfaceQ;
		this.m_toJVMQ = listenerQ;
		// A DirectoryException from the lookup escapes the constructor, so the factory replies
		// with an error instead of installing the listener.
		if (s_directoryService == null) {
			s_directoryService = (new DirectoryServiceProvider()).getDirectoryService();
		}
	}

	/**
	 * Method invoked as request arrives.
	 * @param bucket a bucket that holds the name of
	 * the requested method in the "header" field and
	 * all parameters in its eventual "data" field.
	 */
	public void onReceive(IBucket bucket) {
		String methodName = null;

		// A null bucket gets no reply at all, unlike an unknown method name.
		if (bucket == null) {
			return;
		}

		methodName = bucket.getHeader();
		// A missing header is only logged, so the caller receives no reply for this bucket.
		if (methodName == null) {
			s_logger.message("Received bucket, but no header containing the function to be executed. Bucket will be ignored");
			return;
		} else {
			s_logger.message("New bucket on queue " + this.m_toJVMQ + "; will try to invoke: " + methodName);
		}

		// Method names are matched exactly and case-sensitively against the constants above.
		if (methodName.equals(RETRIEVE_COMPONENT)) {
			retrieveComponent(bucket);
		} else if (methodName.equals(LIST_ALL_COMPONENTS)) {
			retrieveAllComponentIDs(bucket);
		} else if (methodName.equals(LIST_ALL_CATEGORIES)) {
			listAllCategories(bucket);
        } else if (methodName.equals(LIST_COMPONENTS_BY_CATEGORY)) {
			listComponentsByCategory(bucket);
		} else {
			// Unknown names get an error reply so the caller waiting on the response queue is not
			// left blocked.
			s_logger.message("Received request to invoke unknown method: " + methodName);
			IBucket errorMessage = BucketUtils.newError("Received request to invoke unknown method: " + methodName);
			BucketUtils.send(this.m_toBVMQ, errorMessage);
			return;
		}
	}
	/**
	 * Method to retrieve a specific component
	 * @param bucket a bucket that holds the name
	 * of the requested component.
	 */
	private void retrieveComponent(IBucket bucket) {
		// The component id is the bucket's string content, not its header.
		String componentId = bucket.toString();
		IBucket result;
		try {
			BusComponent component = s_directoryService.retrieveBusComponent(componentId);
			DOMWriter writer = new DOMWriter(component.toDOM());
			result = BucketUtils.newMessage(writer.toString());
			// The component is converted to DOM a second time only to produce a readable log copy.
			NiceDOMWriter nice = new NiceDOMWriter(component.toDOM());
			s_logger.message(nice.toString());
		} catch(DirectoryException de) {
			result = BucketUtils.newError(de.toString());
		}
		BucketUtils.send(this.m_toBVMQ, result);
	}

	/**
	 * Method to retrieve all component IDs
	 * @param bucket a bucket that holds any parameters.
	 */
	private void retrieveAllComponentIDs(IBucket bucket) {
		IBucket result;
		try {
			String[] componentIds = s_directoryService.listAllBusComponents();
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < componentIds.length; i++) {
				buffer.append(componentIds[i]+ "#");
			}
			// The count comes first, framed by '#', and every id is followed by '#'; for ids "a"
			// and "b" this gives "#2#a#b#", and an empty list gives "#0#".
			String content = "#" + componentIds.length + "#" + buffer.toString();
			result = BucketUtils.newMessage(content);
			s_logger.message("Returning: " + content);
		} catch(DirectoryException de) {
			result = BucketUtils.newError(de.toString());
		}
		BucketUtils.send(this.m_toBVMQ, result);
	}

	/**
	 * Method to retrieve components belonging to a specific category
	 * @param bucket a bucket that holds the name
	 * of the requested category.
	 */
	private void listComponentsByCategory(IBucket bucket) {
		// The category name is taken from the bucket's string content.
		String category = bucket.toString();
		IBucket result;
		s_logger.message("Category: " + category);
		try {
			String[] componentNames = s_directoryService.listBusComponentIdsWithCategory(category);
			s_logger.message("Retrieved " + componentNames.length + " component names");
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < componentNames.length; i++) {
				buffer.append(componentNames[i] + "#");
			}
			// Same "#count#item#...#" layout as the full id list; for no matches the reply is
			// "#0#".
			String content = "#" + componentNames.length + "#" +buffer.toString();
			result = BucketUtils.newMessage(content);
			s_logger.message("Returning: " + content);
		} catch (DirectoryException de) {
			result = BucketUtils.newError(de.toString());
		}
		BucketUtils.send(this.m_toBVMQ, result);
	}

	/**
	 * Method to retrieve all available categories
	 * @param bucket a bucket that holds any parameters.
	 */
	private void listAllCategories(IBucket bucket) {
		IBucket result;
		try {
			String[] categories = s_directoryService.listAllBusComponentCategories();
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < categories.length; i++) {
				buffer.append(categories[i]+ "#");
			}
			// Same "#count#item#...#" layout, for example "#1#x#" when there is a single category.
			String content = "#" + categories.length + "#" + buffer.toString();
			result = BucketUtils.newMessage(content);
			s_logger.message("Returning: " + content);
		} catch(DirectoryException de) {
			result = BucketUtils.newError(de.toString());
		}
		BucketUtils.send(this.m_toBVMQ, result);
	}

}
