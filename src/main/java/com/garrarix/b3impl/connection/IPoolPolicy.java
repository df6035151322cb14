package com.garrarix.b3impl.connection;

import com.valmeren.exception.BusException;

/**
 * Strategy for sharing the backend connections held in a PooledConnection. GetReference counts one
 * more user, and ReleaseReference counts one less and may close a connection.
 */
public interface IPoolPolicy
{
	/**
	 *  the connection pool will aquire a reference to a connection 
	 *  from the pool using the current policy. the PoolPolicy has 
	 *  acces to the PooledConnection object from the pool.
	 * @param pooledConnection : object containig the connections.
	 * @return the Aquired reference
	 * @throws BusException when something fails.
	 */
	Connection GetReference(PooledConnection pooledConnection) throws BusException;

	/**
	 * When a component stops using a reference to a connection ,it will be 
	 * released from the pool. using the policy, (this policy has access to
	 * the pooledConnection object.).
	 * 
	 * @param pooledConnection : object containing the connections
	 * @param connection : the connection to be released
	 * @param forceClose : indicates that the connection needs to be closed, regardless of the state of the reference count of that connection
	 * @return true, if the connection is freed up completely, the caller may need to take action.
	 * @throws BusException when something fails.
	 * @expects the PooledConnection to be in a valid state.
	 */
	boolean ReleaseReference(PooledConnection pooledConnection, Connection connection, boolean forceClose)
			throws BusException;
}
