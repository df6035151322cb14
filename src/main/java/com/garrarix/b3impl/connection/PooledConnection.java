package com.garrarix.b3impl.connection;

import com.garrarix.b3impl.boi1.UserSession;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.BusComponent;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A PooledConnection instance manages all the connections for a specific bus component.
 * It keeps track of the number of references to each connection that 
 * the bus component makes. 
 * Optionally, it can keep track of a timer for each connection.
 * <p>
 * @see com.garrarix.b3impl.connection.Connection
 */
public class PooledConnection
{
	/** Holds the pool policy that is attached to this pool */
	private IPoolPolicy			m_poolPolicy = null;
	/** Holds all the connections that are managed in this PooledConnection. */
	private	Vector				m_connections = new Vector();
	/** Holds per connection, the number of references that have been granted. */
	private	Vector				m_nrReferences = new Vector();
	/** The bus component for which all the connections in this object are opened. */
	private BusComponent		m_busComponent = null;
	/** The Usersession used in this PooledConnection. */
	private UserSession			m_UserSession = null;
	/** Stores, per connection, a timer object used in the pool policy to keep connections alive */
	private Hashtable	        m_hTimerStore = null;

	/**
	 * Constructor
	 * Constructs an initialized (but "empty") PooledConnection.
	 * All connections use the same bus component and usersession.
	 *
	 * @param	p_busComponent	BusComponent associated with this PooledConnection.
	 */
	public PooledConnection(BusComponent p_busComponent, 
							 UserSession  p_UserSession,
							 IPoolPolicy  p_poolPolicy)
	{
		m_busComponent = p_busComponent;
		m_UserSession  = p_UserSession;
		m_poolPolicy   = p_poolPolicy;
	}
	
	/**
	 * Returns the nr of connections managed by this pooled connection object.
	 *
	 * @return	number of connections in this PooledConnection
	 */	 
	public int getNrConnectionsManaged()
	{
		return m_connections.size();
	}

    /**
     * Returns the pool policy instance that is attached to this pool.
     */
    public IPoolPolicy getPolicy()
    {
        return m_poolPolicy;
    }

	/**
	 * Adds a new connection to this PooledConnection.
	 *
	 * @param	  p_index	Slot in which to place the new connection.
	 * @exception BusException	When the connection could not be opened.
	 */
	public void	addConnection(int p_index) throws BusException 
	{
		// The connection is opened before the slot is checked, so a failed open leaves both
		// vectors untouched.
		Connection newConnection = new Connection(m_busComponent, m_UserSession);
                        
		// If inserting at last possible postion, then use insertElementAt
		if (m_connections.size() == p_index)
		{
			m_connections.insertElementAt(newConnection,p_index);
			m_nrReferences.insertElementAt(new Integer(0),p_index); 
			
		}
		else // place the connection in any free position.
		{
			// Overwrites whatever connection was in the slot without closing it; callers release
			// it first if it must be closed.
			m_connections.setElementAt(newConnection,p_index); 
			m_nrReferences.setElementAt(new Integer(0),p_index); 
		}
	}    

	/**
	 * Calculates the total number of references to all the managed connections.
	 *
	 * @return	Number of references to all the managed connections in this PooledConnection.
	 */     
	public int TotalNoReferences()
	{
		int result=0;
		
		// The -1 that getNrReferences returns for an unknown slot is never added, so the total
		// only counts existing slots.
		for (int i=0; i < getNrConnectionsManaged(); i++)
		{
			// Counts below zero are skipped; a slot decremented to -1 contributes nothing rather
			// than lowering the total.
			if (getNrReferences(i) >= 0)
				result += getNrReferences(i);
		}
		
		return result;
	}

	/**
	 * Releases a connection
	 *
	 * @param	 p_index	Slot in which the connection to be released is placed.
	 * @exception BusException	When the connection could not be closed.
	 */
	public void ReleaseConnection(int p_index) throws BusException
	{
		
		// if the connection exists, close it!
		if (p_index < m_connections.size())
		{        
			// The connection stays in its slot after closing and its reference count is not reset.
			Connection connection = (Connection) m_connections.elementAt(p_index);
			
			try
			{
				connection.close();
			}
			catch (Exception e)
			{
				// The original cause is dropped; callers only see a BusException without detail.
				throw new BusException();
			}  
		}
	}
	
	// --------------------------------------------------
	// Get functions.
	// --------------------------------------------------

	/**
	 * Returns the index of a particular connection.
	 *
	 * @return	Index in the Vector where this connection is registered (-1 when no match).
	 */
	public int getIndex(Connection p_UserConnection)
	{
		// Matching uses Connection.equals, and the first equal slot wins.
		return m_connections.indexOf(p_UserConnection);
	}
	

	/**
	 * Returns the number of references created to a specific connection
	 *
	 * @param	p_index		Index in internal Vector holding the connection.
	 * @return	Number of references to this connection.
	 */
	public int getNrReferences(int p_index)
	{
		// A negative index is not caught here and makes elementAt throw.
		if (p_index < m_connections.size())
			return  ((Integer) m_nrReferences.elementAt(p_index)).intValue();
		else
			return -1;
	}

	/**
	 * Increments the number of references granted to a specific connection.
	 *
	 * @param	p_index		Index of the connection who's # references to increment.
	 */
	public void incNrReferences(int p_index)
	{
		int nrReferences = getNrReferences(p_index);
		
		// A count that has itself reached -1 is indistinguishable from a missing slot and is never
		// incremented again.
		if (nrReferences != -1)
			m_nrReferences.setElementAt(new Integer(nrReferences + 1), p_index);
	}

	/**
	 * Decrements the number of references granted to a specific connection.
	 *
	 * @param	p_index		Index of the connection who's # references to decrement
	 */
	public void decNrReferences(int p_index)
	{
		// No lower bound is applied, so the count can go negative, e.g. 0 becomes -1.
		if (p_index < m_connections.size())
		{
			int nrReferences = getNrReferences(p_index);
			m_nrReferences.setElementAt(new Integer(nrReferences - 1), p_index);
		}
	}

	/**
	 * Returns a connection.
	 *
	 * @param	 p_index		Index in Vector where the connection is stored.
	 * @return	Connection instance in the PooledConnection at position p_index.
	 */
	public Connection getConnection(int p_index)
	{    
		// An out-of-range index throws ArrayIndexOutOfBoundsException instead of returning null.
		return (Connection) m_connections.elementAt(p_index);
	}

	/**
	 * Returns a list of all connections in this PooledConnection object
	 *
	 * @return String representation of this PooledConnection instance.
	 */	     
	public String toString()
	{
	   StringBuffer buffer = new StringBuffer();
	   // m_busComponent must be non-null here, although the constructor does not check it.
	   buffer.append("PooledConnection for BusComponent ").append(m_busComponent.getIdentifier());

	   if (m_UserSession != null)
	   {
	   	 buffer.append(" and usersession ");
		 buffer.append(m_UserSession.getUserName());
	   }

	   buffer.append(" contains ").append(m_connections.size()).append(" connections.\n");
	   
	   for (int i = 0; i < m_connections.size(); i++)
	   {
	 	  Connection conn = (Connection) m_connections.elementAt(i);

	 	  buffer.append("slot ").append(i).append(": ");
		  buffer.append("server ").append(conn.getServerComponentId()).append(" has ");
		  buffer.append(getNrReferences(i)).append(" references.");

		  // Timers are keyed by slot index as an Integer, matching setTimer.
		  if ((m_hTimerStore != null) && (m_hTimerStore.get(new Integer(i)) != null))
		  {
			buffer.append(" timer present.");
		  }

	 	  buffer.append("\n");
	   }

	   buffer.append("Total nr of references is ").append(TotalNoReferences()).append("\n");
	   return buffer.toString();
	}

	/**
	 * Sets the applied timer for a specific connection.
	 *
	 * @param	p_index		Index of the connection for which the timer must be stored.
	 * @param	p_timer		Timer instance to be stored.
	 */
	public void setTimer(int p_index, PoolPoliciesImpl.KeepAliveTimer p_timer)
	{
        // The timer table is created lazily on the first timer, so pools without a keep-alive
        // policy never allocate it.
        if (m_hTimerStore == null)
        {
           m_hTimerStore = new Hashtable();
        }

        // A timer already stored for the same slot is replaced.
        m_hTimerStore.put(new Integer(p_index), p_timer);   
    } 

	/**
	 * Retrieves the KeepAliveTimer object that is associated with a specific connection.
	 *
	 * @param	p_index	Index of the connection you want the KeepAliveTimer object for.
	 * @return	KeepAliveTimer if it exists for that connection.
	 */
	public PoolPoliciesImpl.KeepAliveTimer getTimer(int p_index)
	{
		if (m_hTimerStore == null) 
		{
			return null;
		}
		
		// Retrieval also removes the timer, so a second call for the same slot returns null.
		PoolPoliciesImpl.KeepAliveTimer timer = (PoolPoliciesImpl.KeepAliveTimer) m_hTimerStore.get(new Integer(p_index));
		m_hTimerStore.remove(new Integer(p_index));
		return timer;
	}
}
