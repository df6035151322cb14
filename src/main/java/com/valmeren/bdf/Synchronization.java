package com.valmeren.bdf;

import com.garrarix.b3impl.connection.BusTimeOutException;
import com.garrarix.b3impl.connection.Connection;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LogEvent;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.CommunicationObject;
import com.valmeren.co.DataSet;
import com.valmeren.co.SynchronizationError;
import com.valmeren.co.Tuple;
import com.valmeren.co.Update;
import com.valmeren.exception.BusException;
import com.valmeren.services.guid.Guid;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Utility class that executes a synchronization for one or more
 * BusinessDocumentManagers.
 */
public class Synchronization
{
	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.bdf", "Synchronization");

	/**
	 * Name of the attribute that is used to match the tuples of the request
	 * with the tuples of the reply.
	 */
	static public String SYNC_ATTRIBUTE = "sync_id";

	/**
	 * Maps conn.toString() to its SyncBackend. Because addManager rejects any connection unequal
	 * to the first, this table holds at most one entry unless equal connections print differently.
	 */
	private Dictionary syncsPerBackend;

	/**
	 * Maps each sync_id string to the request tuple that carries it. Entries are removed as
	 * replies are matched, so whatever remains after updateLocalMemory was not returned by the
	 * backend.
	 */
	private Dictionary localTuples;

	/**
	 * Stores the connection that is used to send the busdoc to the
	 * backend.
	 */
	private Connection connection;

	/**
	 * The transaction id for this synchronization.
	 */
	private Guid transactionId;

	/**
	 * The unconditionality of this synchronization, passed on to all
	 * updates.
	 */
	private boolean conditional;

	/**
	 * This is the timeout value in milliseconds used when executing the
	 * synchronization.
	 */
	private long timeout;

	/**
	 * Transaction scope taken from the first manager of a backend. It becomes 1 once a second
	 * distinct manager is added, and execute() only acts on it when it equals 3.
	 */
	private int m_transactionScope;

	/**
	 * The SyncBackend touched by the last addManager call. execute() uses it to mark scope 3 on
	 * the first CO, so it is null until a manager has been added.
	 */
	private SyncBackend m_sb;

	/**
	 * Constructs a synchronization using no managers. Managers
	 * can be added later using {@link #addManager}. Alternatively
	 * a vector of managers oan be passed as parameter to the constructor.
	 */
	public Synchronization() throws BusException
	{
		//
		//Create a new table of syncs per connection
		//
		syncsPerBackend = new Hashtable();
		localTuples = new Hashtable();
		connection = null;
		transactionId = null;
		conditional = false;
		timeout = 30000; // default timeout
		m_transactionScope = 0;
		m_sb = null;
	}

	/**
	 * Constructs a synchronization using a set of managers.
	 */
	public Synchronization(Vector managers) throws BusException
	{
		this();

		for (Enumeration e = managers.elements(); e.hasMoreElements();)
			addManager((BusinessDocumentManager) e.nextElement());
	}

	/**
	 * Add a manager to this synchronization. If no connection has been set
	 * <code>manager</code> will return null, which will lead to an exception.
	 */
	public void addManager(BusinessDocumentManager manager) throws BusException
	{
		Connection conn = manager.getConnection();

		if (conn == null)
			throw new BusException("Manager " + manager + " has no Connection specified");

		//
		//Get the first address connection
		//
		if (connection == null)
			connection = conn;

		// Only one connection is supported per synchronization. A manager on another connection is
		// refused rather than sent separately.
		if (!connection.equals(conn))
			throw new BusException("Cannot add manager that has a different connection");

		//
		//Get all the managers for the backend connected to the current manager
		//
		SyncBackend syncbe = (SyncBackend)syncsPerBackend.get(conn.toString());

		if (syncbe  == null)
		{
			syncbe = new SyncBackend();

			syncsPerBackend.put(conn.toString(), syncbe);
		}
		// This is set before the duplicate check, so it is updated even when the manager is
		// ignored.
		m_sb = syncbe;
		//
		//Check if the incoming manager does not allready exist in the collection
		//
		if (syncbe.managers.contains(manager))
		{
			s_logger.message("Adding manager for the second time to Synchronization. Will be ignored.");

			return;
		}

		//
		// Determine correct transaction scope. A single manager keeps its
		// own scope, more managers use scope 1.
		//
		if (syncbe.managers.size() == 0)
		{
			// A lone manager keeps its own scope. Adding a second distinct manager overwrites this
			// with 1, even if the first manager asked for 3.
			m_transactionScope = manager.getTransactionScope();
		}
		else
		{
			m_transactionScope = 1;
		}

		syncbe.managers.addElement(manager);

		// a manager timeout of zero or a longer manager timeout
		// replaces the timeout of this synchronization
		if (timeout != 0 &&
			(manager.timeout == 0 ||
			manager.timeout > timeout))
		{
			// Zero replaces any positive timeout, and once the timeout is zero no later manager
			// can raise it, because 0 is kept by the first test. For example, 30000 with a manager
			// of 60000 gives 60000, and a later manager of 0 gives 0.
			timeout = manager.timeout;
		}

		if (syncbe.busdoc == null)
		{
			// One busdoc is shared by every manager on this backend. Each manager with tuples adds
			// its own Update CO to it.
			syncbe.busdoc = manager.factory.createBusDoc();
		}

		/*
		 * Get the first updated tuple from the manager or null if no
		 * more tuples are in the memory.
		 */
		Enumeration update = manager.memory.tuples();
		if (update.hasMoreElements())
		{
			/*
			 * There are updates, add all the updated tuples and
			 * the information concerning links.
			 */
			DataSet updateCO = manager.factory.createUpdate();
			while (update.hasMoreElements())
			{
				updateCO.addTuple((Tuple) update.nextElement());
			}
			syncbe.busdoc.addCO(updateCO);
			// Links are merged only when the manager has tuples. A manager with links but no
			// tuples contributes nothing.
			syncbe.busdoc.mergeLinks(manager.memory.links());

			// Without this flag execute() skips the backend, even though an empty busdoc was
			// created above.
			syncbe.objectsPresent = true;
		}
		else
		{
			/*
			 * The manager has nothing to synchronize.
			 */
			s_logger.message("Manager " + manager + " did not contain any elements to synchronize");
		}
	}

	/**
	 * Set transaction identifier.
	 */
	public void setTransactionId(Guid transactionId)
	{
		this.transactionId = transactionId;
	}

	/**
	 * Get transaction identifier.
	 */
	public Guid getTransactionId()
	{
		return transactionId;
	}

	/**
	 * Set the time out in milliseconds.
	 * @param timeOut new time out setting.
	 */
	public void setTimeOut(long timeOut)
	{
		this.timeout = timeOut;

	}

	/**
	 * Gets the timeout of this synchronization.
	 * @return TimeOut of the synchronization.
	 */
	public long getTimeOut()
	{
		return timeout;
	}

	/**
	 * Accessor method for conditionality of this Synchronization.
	 *
	 * @param unconditional
	 *            defaults to <code>false</code>. The value is passed on
	 *            to all updates of this synchronization.
	 */
	public void setUnconditional(boolean unconditional)
	{
		conditional = unconditional;

		// sets unconditionality for all updates
		for (Enumeration sbe = syncsPerBackend.elements(); sbe.hasMoreElements();)
		{
			SyncBackend syncbe = (SyncBackend)sbe.nextElement();

			// Only busdocs that already exist are changed. Managers added after this call do not
			// pick up the flag on their updates.
			for (CommunicationObject co = syncbe.busdoc.getFirstCO(); co != null; co = co.getNextCO())
			{
				if (co instanceof Update)
					 ((Update) co).setUnconditional(unconditional);
			}
		}
	}


	public boolean isUnconditional()
	{
		return conditional;
	}

	/**
	 * Executes the joined synchronization.
	 */
	public void execute() throws BusSynchronizationException, BusTimeOutException, BusException
	{
		Enumeration sbe = syncsPerBackend.elements();
		/*
		 * Declare the BusDoc vector that will hold the different BusDocs
		 */
		Vector busdocs = new Vector();

		while (sbe.hasMoreElements())
		{
			SyncBackend syncBack = (SyncBackend)sbe.nextElement();

			if (!syncBack.objectsPresent)
					continue;

			busdocs.addElement(syncBack.busdoc);

			final int amountManagers = syncBack.managers.size();
			for (int i = 0; i < amountManagers; i++)
			{
				BusinessDocumentManager manager = (BusinessDocumentManager)syncBack.managers.elementAt(i);
				// Managers are registered and released before the request is sent. Their memory is
				// therefore cleared even if the send later fails or times out.
				manager.registerManager();
				/*
				 * For each manager clear the updated and removed list and
				 * release the registration.
				 */
				manager.releaseAll();
			}
		}
		int size = busdocs.size();

		// No backend has tuples, so nothing is sent and the local tuples are left unchanged.
		if (size == 0)
			return;
		/*
		 * Declare a number of request BusDocs and a number of replies
		 * from the backend.
		 */
		BusDoc request[] = new BusDoc[size];
		BusDoc reply[] = new BusDoc[size];
		busdocs.copyInto(request);

		// Tags every request tuple with sync_id before sending, so that reply tuples can be
		// matched back to their originals.
		storeLocalTuples(request);

		// pass transaction scope 3 on to the first update
		if (m_transactionScope == 3)
		{
			// This assumes the first CO of the last-added backend's busdoc is an Update. A
			// ClassCastException follows if it is not.
			CommunicationObject co = m_sb.busdoc.getFirstCO();
			((Update)co).setTransactionScope(3);
		}

		// send each busdoc and check the protocol version of the reply
		for (int i = 0; i < size; i++)
		{
			s_logger.message("Syncronisation.execute(), sending busdoc "
							 + i + "/" + size);

			LogEvent event = LoggerFactory.createLogEvent(request[i].getHeader().getCorrelationId());

			event.storeMessage("Syncronisation.execute(), create new busdoc");
			event.storeMessage("Backend connection trough BusComponentID '"
							   + connection.getServerComponentId() + "'");

			// Requests are sent one after another. A timeout or version mismatch on busdoc i
			// leaves earlier replies unapplied to local memory.
			reply[i] = connection.sendAndWaitForAnswer(request[i],timeout);
			event.storeMessage("Retreived answer from backend");
			event.storeXml(reply[i]);
			/* The XML Protocol version should equal the request Protocol */
			/* version. */
			final int relVer = request[i].getVersion();
			final int depVer = reply[i].getVersion();
			if (relVer != depVer)
			{
				String errorMessage = "BusDoc protocol versions are not equal. request ver.= "
									  + relVer + ", reply ver.= " + depVer;
				event.storeMessage(errorMessage);
				s_logger.errorEvent(event);
				throw new BusException(errorMessage);
			}
			else
			{
				s_logger.message("BusDoc Protocols are equal version = "
								 + request[i].getVersion());
			}
		}

		// Local memory is updated before protocol errors are thrown, so callers see the backend's
		// values and errors on their tuples even when an exception follows.
		updateLocalMemory(request, reply);
		ProtocolErrors.seekAndThrowSynchronizeExceptions(reply);

		// free memory from store if they are no longer needed
		for (int i = 0; i < size; i++)
			LoggerFactory.removeLogEvent(request[i].getHeader().getCorrelationId());
	}

	/**
	 * This routine will copy information that is returned from the
	 * database to the CommunicationObjects and Tuples in the local memory. This
	 * routine will use the sync_id tag to identify which tuples need to be
	 * updated.
	 * By copying it is meant that COMMAND values will be moved to the
	 * ORIGINALS and the CURRENT values will be set to the replied
	 * CURRENT values.
	 *
	 * @param originalDocs contains request BusDocs
	 * @param answerDocs the replied BusDocs with the ids in the tag
	 */
	private void updateLocalMemory (BusDoc[] originalDocs, BusDoc[] answerDocs)
	  throws BusSynchronizationException, BusApplicationException
	{
		/*
		 * First read all tuples from the returned BusDocs.
		 * Then find their original local Tuple reference and copy the current and
		 * original business element values into the local tuple.
		 * After that all local references that have not been found should be
		 * removed.
		 */

		for (int i = 0; i < answerDocs.length; i++)
		{
			for (CommunicationObject co = answerDocs[i].getFirstCO(); co != null; co = co.getNextCO())
			{
				if (co instanceof Update)
				{
					Update update = (Update) co;
					for (Tuple tuple = update.getFirstTuple(); tuple != null; tuple = tuple.getNextTuple())
						updateTuple(tuple);
				}
			}
		}
		/*
		 * This piece of code will remove all remaining Tuples from the
		 * local store. Tuples still existing in the table are not found by
		 * backend and therefore should be deleted.
		 */
		for (Enumeration e = localTuples.elements(); e.hasMoreElements();)
		{
			/*
			 * For all remaining Tuples to delete, remove them from the
			 * CurrentMemory.
			 */
			Tuple tuple = (Tuple) e.nextElement();

			//
			// first delete syncactive attribute
			//
			tuple.removeAttribute(SYNC_ATTRIBUTE);

			//
			// Now remove the tuple from the busdoc.
			//
			tuple.getParentNode().removeChild(tuple);
			// Tuples the backend did not return are detached from their busdoc and reset, which
			// removes them from local memory.
			tuple.reset();// remove busdoc reference
		}
	}


	/** updates a tuple */
	private void updateTuple(Tuple updateTuple)
	{
		/*
		 * For each of the tuple, find the corresponding local tuple.
		 */
		Tuple localTuple = (Tuple) localTuples.remove(updateTuple.getAttribute(SYNC_ATTRIBUTE));
		// A reply tuple with no sync_id, or an unknown one, is ignored. Removing the matched entry
		// means a duplicate sync_id in the reply is applied only once.
		if (localTuple == null)
			/* Do not process this tuple */
			return;

		//
		//first delete syncactive attribute
		//
		localTuple.removeAttribute(SYNC_ATTRIBUTE);

		//
		// Now remove the tuple from the busdoc.
		//
		localTuple.getParentNode().removeChild(localTuple);

		/*
		 * Now we have the original value of the Tuple from the current
		 * memory. Update the originals with the values from the processed
		 * Tuple.
		 */
		BusinessElement localOriginal = localTuple.getOriginal();
		BusinessElement localCurrent = localTuple.getCurrent();

		BusinessElement originalORG = updateTuple.getOriginal();
		BusinessElement originalCUR = updateTuple.getCurrent();

		Enumeration up_sw_w = updateTuple.getWarnings();

		while (up_sw_w.hasMoreElements())
		{
			/*
			 * For each of the warnings in the current tuple update the
			 * BusinessSubject the SynchronizationError belongs to and the
			 * tuple itself. The reference to the BusinessDocumentManager needs to
			 * be obtained through the business element.
			 */
			SynchronizationError warning = (SynchronizationError)up_sw_w.nextElement();

			// The same warning object is attached to both the tuple and the manager. It is reached
			// through the element, because warnings are added only when that element has a
			// manager.
			localTuple.addError(warning);

			BusinessElement be = localTuple.getBusinessElement();
			warning.setBusinessElement(be);
			BusinessDocumentManager man = be.getManager();
			if (man != null)
			{
				man.addWarning(warning);
			}
		}
		/*
		 * Finished and processed all Synchronization warnings that belong to the
		 * Tuples.
		 */
		Enumeration up_sw_e = updateTuple.getErrors();

		// On error the tuple keeps an original, taken from the reply, so it can be resubmitted. On
		// success the original is cleared, which marks the tuple as in sync.
		if (up_sw_e.hasMoreElements())
		{
			/*
			 * For all errors in the processed tuple, put them in the local
			 * tuple. Also make the local tuple belong to (set the tuple in the
			 * SynchronizationError) that subject.
			 */
			for (; up_sw_e.hasMoreElements();)
			{
				SynchronizationError sue = (SynchronizationError)up_sw_e.nextElement();

				localTuple.addError(sue);
				sue.setBusinessElement(localTuple.getBusinessElement());
			}

			/*
			 * There are errors in the current processed tuple.
			 * Therefore the original values need to be updated.
			 */
			if (localOriginal == null)
			{
				/*
				 * There does not exist an Original in the local tuple.
				 * Just assign the reference to the original value of the returned
				 * tuple to the Local tuple.
				 */
				localTuple.setOriginal(originalORG);
			}
			else
			{
				/*
				 * Copy the returned original into the existing local original.
				 */
				localOriginal.initialize(originalORG);
			}
		}
		else
		{
			localTuple.setOriginal(null);
		}
		/*
		 * Process the Current Values of the Tuple.
		 * Do the same as with the original, but the other way round.
		 */
		if (localCurrent != null)
		{
			// When a local current already exists it is reinitialized in place, so outside
			// references to it see the new values. Otherwise the reply's element is adopted.
			localCurrent.initialize(originalCUR);
		}
		else
		{
			localTuple.setCurrent(originalCUR);
		}
		/*
		 * Finally the processed Tuple does not need to hold references to its
		 * original and current values any more, so they are canceled.
		 */
		updateTuple.setOriginal(null);
		// The reply's elements are released here because one of them may now belong to the local
		// tuple.
		updateTuple.setCurrent(null);
	}

	/**
	 * Stores references to all tuples in the busdocs in local memory.
	 */
	private void storeLocalTuples(BusDoc[] requests)
	{
		/*
		 * Iterate over all request BusDocs. Check for each of the COs
		 * if it is a DataSet. If so cast the node element
		 * to a DataSet and iterate over all nodes. Nodes are Tuples.
		 */
		for (int i = 0; i < requests.length; i++)
		{
			// This counter runs over every DataSet in the busdoc, not just one, so ids stay unique
			// within a busdoc across several COs.
			int Loop = 0;
			for (CommunicationObject co = requests[i].getFirstCO(); co != null; co = co.getNextCO())
			{
				/*
				 * Cast the node to a DataSet if possible.
				 */
				if (co instanceof DataSet)
				{
					DataSet updateCO = (DataSet) co;
					for (Tuple tuple = updateCO.getFirstTuple(); tuple != null; Loop++, tuple = tuple.getNextTuple())
					{
						/*
						 * Build the id of the tuple from the index of the
						 * BusDoc and the index of the tuple.
						 */
						String strId = "";
						// Busdoc 0 uses a plain index and later busdocs use a prefix, so the ids
						// never clash. For example, tuple 2 gives "2" in busdoc 0 and "1_2" in
						// busdoc 1.
						if (i > 0)
							strId = "" + i + "_" + Loop;
						else
							strId = "" + Loop;

						tuple.setAttribute(SYNC_ATTRIBUTE, strId);

						/*
						 * The tupple should now have an attribute that contains the ID of
						 * the tuple in the list
						 */
						localTuples.put(strId, tuple);
					}
				}
			}
		}
	}

	/**
	 * Structure for the sync specification for a backend.
	 */
	class SyncBackend
	{
		BusDoc busdoc;
		boolean objectsPresent;
		Vector managers;

		SyncBackend()
		{
			managers = new Vector();
		}
	}
}
