/*
 * Reads audited records from a backend in batches. initialize builds a search call carrying the
 * table, the selection criteria, a batch size and a cursor, and fetch sends it synchronously
 * through the document manager. Each reply is parsed by an inner Set, which stores the record set
 * and any errors and prepares the follow-up request from the returned cursor node. nextElement and
 * hasMoreElements consume the current Set tuple by tuple, and once it is empty they call
 * waitForElements to fetch the next one and swap it in. A reply with no cursor, or with a cursor
 * node of 0, marks the last batch.
 */
package com.garrarix.erp.audit;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3impl.boi1.IBusinessElementAdapter;
import com.garrarix.b3impl.connection.BusTimeOutException;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BusApplicationException;
import com.valmeren.bdf.BusSynchronizationException;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.bdf.Iterator;
import com.valmeren.co.BaanDLLCall;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.CommunicationObject;
import com.valmeren.co.DataSet;
import com.valmeren.co.Tuple;
import com.valmeren.exception.BusException;
import com.valmeren.parse.BusDocListener;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.URI;
import com.valmeren.services.runtime.Registry;
import com.valmeren.version.Version;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * The AuditReader class is a special iterator that takes care of reading business object records from a designated
 * audit table.
 */
public class AuditReader extends Iterator {
	
	// Simple class to allow multiple sets of data.
	private class Set implements BusDocListener {
		/**
		 * Becomes true when a reply has no cursor or a cursor node of 0; once the current Set has
		 * it, fetch sends no further request.
		 */
		boolean isLastSet = false;
		/**
		 * Set at the end of onReceive even when the reply held errors, and notifyAll follows, so a
		 * waiter in waitForElements is woken in every case.
		 */
		boolean available = false;
		BusSynchronizationException exception;
		RecordSet data;
		/**
		 * Next tuple to hand out; setNextTuple keeps it on a tuple whose current element is
		 * non-null, or null once the batch is used up.
		 */
		Tuple tuple;

		/**
		 * Rethrows the reply's stored error first. Otherwise it returns the current element and
		 * advances, so each element is returned once; callers reach this only after
		 * waitForElements has left tuple non-null.
		 */
		synchronized BusinessElement get() throws BusException {
			if (exception != null) throw exception;
			
			BusinessElement result = tuple.getCurrent();
			if (result == null) throw new BusSynchronizationException("Backend sent invalid dataset");
			setNextTuple();
			return result;
		}
		
		/**
		 * Moves to the next tuple with a non-null current element and removes consumed and empty
		 * tuples from the record set. Example: children T1 (current null) and T2 (current e2),
		 * with tuple null. The scan picks T1, the loop removes T1 and stops at T2, so tuple
		 * becomes T2. After get returns e2, T2 is removed and tuple becomes null.
		 */
		private void setNextTuple() {
			Tuple nextTuple = null;
			
			if (tuple == null) {
				for (Node nodeScan = data.getFirstChild(); nodeScan != null; nodeScan = nodeScan.getNextSibling()) {
					if (nodeScan instanceof Tuple) {
						nextTuple = (Tuple)nodeScan;
						break;
					}
				}
			} else {
				// The successor is read before the tuple is removed, so the walk never follows the
				// links of a detached node.
				nextTuple = tuple.getNextTuple();
				data.removeChild(tuple);
			}
			
			while (nextTuple != null) {
				BusinessElement nextElement = nextTuple.getCurrent();
				if (nextElement == null) {
					tuple = nextTuple;
					nextTuple = nextTuple.getNextTuple();
					data.removeChild(tuple);
				} else {
					break;
				}
			}
			tuple = nextTuple;
		}

		public synchronized void onReceive(BusDoc busDoc) {
			// Drops the correlation id that fetch registered, so each request's registration lasts
			// only until its answer is handled.
			Registry.unRegisterManager(busDoc.getHeader().getCorrelationId(), null, null);

			if (busDoc.hasErrors()) {
				Enumeration dataError = busDoc.getErrors();
				exception = new BusSynchronizationException("Errors in busdoc\n");
				Vector errors = new Vector();
				while (dataError.hasMoreElements()) {
					errors.addElement(dataError.nextElement());
				}
				exception.setErrors(errors);
				s_logger.message("The backend signaled an error. The following exception is available");
				s_logger.errorException(exception);
			}

			// The reply's sender supplies the backend address and component for later requests.
			backendURI = busDoc.getHeader().getSender().getReplyTo();
			backend = busDoc.getHeader().getSender().getComponent();

			CommunicationObject co = busDoc.getFirstCO();
			if (co instanceof DataSet) {
				// The first tuple's original element is an AuditResult because
				// AuditResult.initializeRegistry maps the call's tag to that class.
				AuditResult result = (AuditResult) ((DataSet)co).getFirstTuple().getOriginal();
				AuditErrors auditErrors = result.getAuditErrors();
				int ne = auditErrors.sizeAuditError();
				// Backend audit errors become the stored exception. The cursor and record set are
				// then not read, and fetch raises the exception as a BusApplicationException.
				if (ne > 0) {
					Vector errors = new Vector(ne);
					for(int i=0; i<ne; i++) {
						errors.addElement(auditErrors.getAuditErrorAt(i));
					}
					exception = new BusSynchronizationException("Returned request did not contain query");
					exception.setErrors(errors);
				} else {
					AuditCursor nextCursor = result.getAuditCursor();
					if (nextCursor != null) {
						// Example: a request sent with node 0 gets a reply with cursor node 17, so
						// the next request is prepared from this document with node 17. A later
						// reply with node 0 marks the last batch.
						int nextNode = nextCursor.getNode();
						if (nextNode == 0) {
							isLastSet = true;
						} else {
							setNextBusDoc(busDoc, nextNode);
						}
					} else {
						isLastSet = true;
					}
					data = result.getRecordSet();
					setNextTuple();
				}
			}
			available = true;
			notifyAll();
		}

		public void onError(String s, String s1) {
		}
	}

	/**
	 * next is the batch being fetched and current is the one being read. waitForElements moves
	 * next into current, and fetch sends only while next is null, so at most one request is
	 * outstanding.
	 */
	Set next;
	Set current;
	
	static {
		try {
			// Batch size comes from the adapter configuration and falls back to 250 when the
			// configuration cannot be read.
			initialBufferSize = AdapterClientContext.getCurrent().getIteratorSize();
		} catch (OWConfigurationException e) {
			initialBufferSize = 250;
		}
		// AdapterVersion20 decides whether initialize sets sender and receiver on the request
		// document.
		if(Version.getB3BuildNumber().equals("2.0")) {
			AdapterVersion20 = true;
		}
		else {
			AdapterVersion20 = false;
		}
	}
	
	// Name of the audit table, kept for the subsequent requests
	String auditTable;
	/**
	 * Sent as SetSize; initialize replaces it with initialBufferSize and hintNextBufferSize can
	 * change it later.
	 */
	int nextSize = 250;
	BusDoc busdoc;
	BaanDLLCall auditQuery;
	BusDocFactory factory;
	BusinessDocumentManager manager;
	BusComponent me;
	BusComponent backend;
	/**
	 * One cursor object is shared by every request built from auditQuery; setNextBusDoc rewrites
	 * its node before each send.
	 */
	AuditCursor cursor = null;
	URI backendURI;
	static boolean AdapterVersion20;
	BusinessElement criteria;
	
	/**
	 * Constructor for object based dataflows. Initializes a the AuditReader with a Selection Criteria.
	 * @param boManager The BOM that sent the dataflow request.
	 * @param bo A dummy object, type is used to determine which audit table to read.
	 * @param selectionCriteria set of selection criteria
	 */
	public AuditReader(BusinessObjectManager boManager, BusinessObject bo, SelectionCriteria selectionCriteria) {
		this();
		initialize(boManager, bo, selectionCriteria);
	}

	/**
	 * Constructor for document based dataflow.
	 */
	public AuditReader() {
	}

    /**
     * All three arguments are required and checked for null first. The table name is bo.type().
     * The query and the first request are built here, and initializeRegistry lets the answer parse
     * into AuditResult and RecordSet. Nothing is sent until the first fetch.
     */
    public void initialize(BusinessDocumentManager boManager, BusinessElement bo, BusinessElement selectionCriteria) {
	    s_logger.flowMessage(PREFIX + "initialize()");
    	if(boManager == null)
    		throw new NullPointerException(PREFIX + "Manager cannot be null");
    	else if(bo == null) {
    		throw new NullPointerException(PREFIX + "Audit type not specified");
    	} else if(selectionCriteria == null) {
    		throw new NullPointerException(PREFIX + "Audit criteria not specified");
    	} else {
	    	manager = boManager;
	    	nextSize = initialBufferSize;
	    	factory = manager.getFactory();
	        current = new Set();
	        // This local document only seeds the request: setNextBusDoc stores a reply created
	        // from it in the busdoc field, and fetch sends that reply.
	        BusDoc busdoc = factory.createBusDoc();
	        if(AdapterVersion20) {
		        busdoc.setSender(backend);
		        busdoc.setReceiver(me);
	        }
		    try {
		        auditTable =bo.type();
			    s_logger.flowMessage(PREFIX + "Audit table: " + auditTable);
		    }
		    catch(Exception e) {
		    	throw new IllegalArgumentException("Illegal Argument "+ e);
		    }
	        cursor = new AuditCursor();
	        criteria = selectionCriteria;
	        auditQuery = createAuditQuery(auditTable, criteria, nextSize, cursor);
	        busdoc.addCO(auditQuery);
	        setNextBusDoc(busdoc, 0);
	        try {
	            // A failure looking up the preferred connection is ignored, and backendURI keeps
	            // its previous value.
	            backendURI = backend.getPreferredConnection().getURI();
	        }
	        catch(Exception e) {
	        }
	        AuditResult.initializeRegistry(manager);
    	}
    }
    
    /**
     * Initializes the audit reader.
     * @param boManager The BOM that sent the dataflow request.
     * @param bo A dummy object, type is used to determine which audit table to read.
     * @param selectionCriteria set of selection criteria
     */
    public void initialize(BusinessObjectManager boManager, BusinessObject bo, SelectionCriteria selectionCriteria) {
    	initialize(AuditBoiHack.INSTANCE.bomToBdm(boManager), AuditBoToBe.INSTANCE.BoToBe(bo), selectionCriteria);
    }

	/**
	 * Builds the search call. The table name and set size go in as strings, the criteria element
	 * goes in as input, the cursor is an inout element that the backend updates, and RecordSet is
	 * the output.
	 */
	private BaanDLLCall createAuditQuery(String table, BusinessElement sc, int size, AuditCursor c) {
	    s_logger.flowMessage(PREFIX + "createAuditQuery()");
		BaanDLLCall searchAuditedRecordsCall = factory.createBaanDLLCall();
		searchAuditedRecordsCall.setDLL("ottstpaudread");
		searchAuditedRecordsCall.setMethod("ttstpaudread.search.audited.records",null,"elements");
		searchAuditedRecordsCall.addParameter ("Table","in","string",null,"8",""+table);
		searchAuditedRecordsCall.addParameterElement(sc ,"in",null,"elements",null);
		searchAuditedRecordsCall.addParameter ("SetSize","in","i4",null,null,""+size);
		searchAuditedRecordsCall.addParameterElement(c,"inout",null,"elements",null);
		searchAuditedRecordsCall.addParameter ("RecordSet","out",null,"elements",null,null);
		return searchAuditedRecordsCall;
	}

	/**
	 * Blocks until a tuple is present, throws NoSuchElementException after the last batch, and
	 * lets Set.get rethrow any stored reply error.
	 */
	public synchronized BusinessElement nextElement() throws BusException {
	    s_logger.flowMessage(PREFIX + "nextElement()");
		waitForElements();
		return current.get();
	}	

	/**
	 * Returns null when the tuple's original element is not an IBusinessElementAdapter;
	 * getCurrentObject does the same for the current element.
	 */
	public synchronized BusinessObject getOriginalObject (Tuple t) throws BusException {
	    s_logger.flowMessage(PREFIX + "getOriginalObject()");
		BusinessObject bo = null;
		BusinessElement original = t.getOriginal();
		if(original instanceof IBusinessElementAdapter)
			bo = AuditBoiHack.INSTANCE.elementToBo(original);
		return bo;
	}
	
	public synchronized BusinessObject getCurrentObject (Tuple t) throws BusException {
	    s_logger.flowMessage(PREFIX + "getCurrentObject()");
		BusinessObject bo = null;
		BusinessElement current = t.getCurrent();
		if(current instanceof IBusinessElementAdapter)
			bo = AuditBoiHack.INSTANCE.elementToBo(current);
		return bo;
	}
	
	/**
	 * Returns true at once if a tuple or a ready batch is held. Otherwise it fetches, and a
	 * NoSuchElementException from waitForElements is turned into false.
	 */
	public boolean hasMoreElements() throws BusTimeOutException, BusException {
	    s_logger.flowMessage(PREFIX + "hasMoreElements()");
		if(hasMoreLocalElements())
			return true;
		try {
			waitForElements();
			return true;
		} catch(NoSuchElementException e) {
			return false;
		}
	}
	
	/**
	 * Does nothing while the current batch still has a tuple. Otherwise it ends iteration after
	 * the last batch, or fetches unless a ready batch exists, waits for it and makes it current.
	 */
	private void waitForElements() throws BusException {
	    s_logger.flowMessage(PREFIX + "waitForElements()");
		if	(current.tuple == null) {
			if (current.isLastSet) {
				throw new NoSuchElementException("Backend has indicated that the last set has arrived");
			} else {
				if(next == null || !next.available) {
					fetch();
				}
				try	{
					while(!next.available) {
						// A positive manager timeout bounds one wait, and a BusTimeOutException
						// follows if the batch is still missing. A timeout of 0 or less waits
						// without limit.
						if(this.manager.getTimeOut() > 0) {
							wait(this.manager.getTimeOut());
							if(!next.available)
								throw new BusTimeOutException("Timer expired before next dataset arrived");
						} else {
							wait();
						}
					}
				} catch(InterruptedException ie) {
					throw new BusTimeOutException("Call to nextElement() or hasMoreElements() was interrupted");
				}
				current = next;
				next = null;
				// An empty batch ends iteration even when it was not marked as the last one.
				if (current.tuple == null)
					throw new NoSuchElementException();
			}
		}
	}
	
	public boolean hasMoreLocalElements() {
	    s_logger.flowMessage(PREFIX + "hasMoreLocalElements()");
		
		if	(current.tuple != null) return true;
		else if (next == null) return false;
		else return next.available;
	}
	
	public synchronized void hintNextBufferSize(int size) {
	    s_logger.flowMessage(PREFIX + "hintNextBufferSize()");
		// Sizes of 0 or less are ignored. Otherwise the pending request's call objects are
		// replaced by a new query with the same cursor, so the new size applies from the next
		// fetch on.
		if 	(size	<= 0)	return;
		
		this.nextSize = size;
		busdoc.deleteCOs();
		auditQuery = createAuditQuery(auditTable, criteria, this.nextSize, cursor);
		busdoc.addCO(auditQuery);
	}
	
	public BusDoc getNextBusDoc() {
		return busdoc;
	}
	
	public void setNextBusDoc(BusDoc nextReq, int node) { 
		// The next request is created as a reply to nextReq, and the shared cursor gets the node
		// before the query is attached.
		busdoc = nextReq.createReply();
		cursor.setNode(node);
		busdoc.addCO(auditQuery);
	}
   
	/**
	 * Sends the pending request synchronously and feeds the answer to the new Set at once, so next
	 * is already available when this returns.
	 */
	public synchronized void fetch() throws BusException {
		if (next == null) {
			if (!current.isLastSet) {
				next = new Set();
				// Only one request can be outstanding.
				BusDoc nextReq = getNextBusDoc();
				Registry.registerManager(nextReq.getHeader().getCorrelationId(), null, null, manager);
				
				boolean sent = false;
				BusDoc busdoc;
				try {
					busdoc = manager.sendAndWaitForAnswer(nextReq);
					sent = true;
				} finally {
					// When sending throws, next is cleared, so a later call fetches again instead
					// of waiting on a batch that never arrives.
					if (!sent) next = null;
				}
				
				next.onReceive(busdoc);
				if (next.exception != null) {
					throw new BusApplicationException(next.exception.toString());
				}
			}
		}
	}
	
	/**
	 * Turns a missing class into NoClassDefFoundError, so the lookup can run in static
	 * initializers without a checked exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class auditReaderClass;
	/**
	 * The class object is looked up by name once, cached in auditReaderClass, and used to create
	 * the logger.
	 */
	private static final ILogger s_logger = LoggerFactory.createLogger((auditReaderClass == null) ? (auditReaderClass = classForName("com.garrarix.erp.audit.AuditReader")) : auditReaderClass);
	private static String PREFIX = "AuditReader: ";
	static int initialBufferSize;

}
