package com.calravio.bdeimpl.baanerp;

import com.garrarix.b3.dom.Element;
import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;
import com.valmeren.services.datatypes.XMLNode;
import com.calravio.bdeimpl.generic.BdeImplCommunicationException;
import com.calravio.bdeimpl.generic.BdeImplException;
import com.calravio.bdeimpl.generic.Event;

import java.util.Hashtable;

public class EventManager
{

	static final char	HEADER_START					=	'E';	// Leading character of every EventManager command

	/*
	 * The header strings below identify the commands handled in 'dispatch'.
	 * For the publish commands the header also carries the Id of the event manager,
	 * directly after the command string.
	 */
	private	static final String	HEADER_E_CREATE_MANAGER		=	"E.createEventManager";
	private	static final String	HEADER_E_DESTROY			=	"E.destroy";
	private	static final String	HEADER_E_CLOSE				=	"E.close";
	private	static final String	HEADER_E_PUBLISH_EVENT		=	"E.publishEvent";
	private	static final String	HEADER_E_PUBLISH_ERROR_EVENT=	"E.publishErrorEvent";
	private	static final String	HEADER_E_PING				=	"E.ping";


    private static final ILogger s_logger = LoggerFactory.createLogger(EventManager.class);
    private static final String LOG_PREFIX = "ERP (java) EventManager: ";

	
	private	Hashtable m_EventManagers =	null;
	
	// Listener reference
    private	Listener	m_listener;

	// Id of the next event manager to be created
	private	int	m_ManagerCounter = 1;

    public EventManager(Listener pListener)
    {
    	m_listener = pListener;
    	
		// Hashtable holding the event managers by Id
		m_EventManagers = new Hashtable();   	
    }

    /*
     * Dispatches the command given by the header string h0 to the matching handler.
     * Returns null if no command matches the header.
     */
    IBucket dispatch(String h0, IBucket h1) throws Exception
    {
    	// Create, close, destroy and ping must match the header exactly, while the publish
    	// commands are matched by prefix because the manager Id follows the command string.
    	if (h0.equals(EventManager.HEADER_E_CREATE_MANAGER))
			return createEventManager(h1.toString());
		else if (h0.equals(EventManager.HEADER_E_CLOSE))
			return close(h1.toString());
		else if (h0.equals(EventManager.HEADER_E_DESTROY))
			return destroy(h1.toString());
        else if (h0.equals(EventManager.HEADER_E_PING))
            return ping(h1.toString());
		else if(h0.startsWith(EventManager.HEADER_E_PUBLISH_EVENT))
		{
			// The Id is whatever follows the command string; for example "E.publishEvent3" gives
			// "3". A header with no Id gives "", which fails the lookup.
			String Id = h0.substring(EventManager.HEADER_E_PUBLISH_EVENT.length());
			/*
			 * The bucket holds an XML document packed into a single byte array,
			 * which is converted into an XML Element before publishing.
			 */
            byte[] cmd = h1.getBucket();
            return publishEvent(Id, cmd);	
		}
		else if (h0.startsWith(EventManager.HEADER_E_PUBLISH_ERROR_EVENT))
		{
            String Id = h0.substring(EventManager.HEADER_E_PUBLISH_ERROR_EVENT.length());
            byte[] cmd = h1.getBucket();
            return publishError(Id, cmd);
		}
    	
		// Null tells the caller that this header belongs to no EventManager command.
		return null;
    }



	/**
	 * Private method for 'grabbing' a BdeEventManager from the available Hashtable of m_Event Managers.
	 * If the required Id is not found, an exception is thrown.
	 */
	private BdeEventManager getBdeEventManager(String Id) throws Exception
	{
		// Keys are the decimal strings of the counter values, so the Id text must match exactly,
		// with no padding or sign.
		BdeEventManager eventManager = (BdeEventManager)m_EventManagers.get(Id);
		if(eventManager == null)
		{
			throw new Exception("invalid BdeEventManager ID '" + Id + "'");
		}
		return eventManager;
	}


	/**
	 * Returns the index associated with the stored object
	 */
	private	IBucket	createEventManager(String busComponent)
	{
		s_logger.flowMessage(LOG_PREFIX + "Make new BdeEventManager with BusComponent '" + busComponent + "'");
		BdeEventManager	newEventManager	=new BdeEventManager(busComponent);		
		// Ids start at 1 and only increase, so a destroyed manager's Id is not handed out again.
		int Id = m_ManagerCounter++;

		// The key is stored as a string so that the Id text from a header or bucket can be used
		// directly for lookup.
		m_EventManagers.put("" + Id, newEventManager);
		
		int size = m_EventManagers.size();
		s_logger.flowMessage(LOG_PREFIX + "create new, Id='" + Id + "', # event managers " + (size - 1) + "->" + size);
		
		return BucketUtils.newMessage("" + Id );
	}



	/**
	 * Closes the event manager associated with the id.
	 */
	private	IBucket	close(String Id ) throws Exception
	{
		s_logger.message(LOG_PREFIX + "close Id='" + Id + "'");
		BdeEventManager eventManager = getBdeEventManager(Id);
		eventManager.close();
		return BucketUtils.newMessage("Ok");
	}

	
	/**
	 *	Removes the stored object associated with the id.
	 */
	private	IBucket	destroy(String Id)
	{
		s_logger.message(LOG_PREFIX + "destroy removing reference with id '" + Id + "', # event managers = " + m_EventManagers.size());		
		// Removing an unknown Id changes nothing and still answers "Ok". The manager is dropped
		// without calling close on it.
		m_EventManagers.remove(Id);		
		s_logger.flowMessage(LOG_PREFIX + "destroy #refs after removal = " + m_EventManagers.size());		
		return BucketUtils.newMessage("Ok");
	}

    
    
    private IBucket ping(String id) throws Exception
    {
		s_logger.message(LOG_PREFIX + "ping Id='" + id + "'");

        BdeEventManager  eventManager = getBdeEventManager(id);       
        if (eventManager.ping())
        {
			return BucketUtils.newMessage("Ok");
        }
        else
        {
			return BucketUtils.newError("Error pinging");
        }
    }
    


	/**
	 *	Publishes the event for the provided buffer
	 */
	private	IBucket	publishEvent(String Id, byte[] cmd) throws Exception
	{
		s_logger.message(LOG_PREFIX + "publishEvent Id='" + Id + "' size bytes = '" + cmd.length + "'");

		// The lookup sits outside the try, so an unknown Id propagates as an exception rather than
		// an error bucket.
		BdeEventManager eventManager = getBdeEventManager(Id);
		try {
			eventManager.publishEventAndOptionallyCheckErrors(cmd);
			return BucketUtils.newMessage("Ok");
		} catch (BdeImplCommunicationException e) {
			return BucketUtils.newError("Warning, " + e.getMessage());
		} catch (BdeImplException e) {
			return BucketUtils.newError("Error, " + e.getMessage());
		}

    }

	/**
	 * Publishes an error event for the provided buffer
	 */
    private	IBucket publishError(String Id, byte[] cmd) throws Exception
    {

		s_logger.message(LOG_PREFIX + "publishError Id='" + Id + "' size bytes = '" + cmd.length + "'");	
        BdeEventManager  eventManager = getBdeEventManager(Id);
		// A buffer that does not convert to an Event is logged and skipped, and "Ok" is still
		// returned.
		eventManager.publishErrorEvent(cmd);
 		return BucketUtils.newMessage("Ok");
    }


	/**
	 * Event manager that accepts events as XML byte buffers from the ERP.
	 */
	private	class BdeEventManager extends com.calravio.bdeimpl.generic.BdeEventManager {

		public BdeEventManager(String busComponent) {
			super(busComponent);
		}

		public void publishEventAndOptionallyCheckErrors(byte[] eventBuffer) throws BdeImplCommunicationException, BdeImplException {
			Event event = ConvertXML(eventBuffer);
			Event result = null;
			// Invalid XML never raises here; it is only logged, so the caller still receives "Ok".
			if (event != null) {
				publishEventAndOptionallyCheckErrors(event);
			} else{
					s_logger.errorMessage(LOG_PREFIX + "** Publishing Error **,Invalid message skipped");
			}
		}

		public void publishErrorEvent(byte[] eventBuffer)
		{
			Event event = ConvertXML(eventBuffer);
			if (event != null) super.publishErrorEvent(event);

		}

		private Event ConvertXML(byte[] eventBuffer) {
			s_logger.flowMessage(LOG_PREFIX + "Converting xml bytes (ERP) to Element");
			// Null means the bytes could not be parsed as an XML element.
			Element xmataData = XMLNode.FromByteArray2XmlElement(eventBuffer);
			if (xmataData != null)
			{
				try
				{
					return new Event(xmataData);
				}
				catch (BdeImplException e)
				{
					s_logger.errorMessage(LOG_PREFIX + "Cannot convert xml element (ERP) to valid Event, " + e.toString());
					// The parsed element is logged so a rejected event can be inspected.
					s_logger.flowXml(xmataData);
					return null;
				}
			}
			else
			{
				s_logger.errorMessage(LOG_PREFIX + "Cannot convert xml bytes (ERP) to Element");
				s_logger.flowBytes(eventBuffer);
				return null;
			}
		}
	}
}
