package com.garrarix.b3impl.connection;

import com.valmeren.services.directory.Activation;
import com.valmeren.services.directory.BusComponent;

import java.util.Hashtable;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The limited-connection policy on a pool whose connections are not opened (a pool without a bus
 * component makes connections that are never connected), with a keep-alive time of one second.
 */
public class PoolPoliciesImplTest {

    private static IPoolPolicy limitedConnectionPolicy() throws Exception {
        Hashtable attributes = new Hashtable();
        attributes.put("identifier", "pooltest");
        BusComponent component = new BusComponent(attributes);
        component.setActivation(new Activation("inproc", "pooltest", "limitedconnection:1:1:1", null));
        return PoolPoliciesImpl.getInstance(component, false);
    }

    @Test
    public void idleConnectionReusedWhenItsTimerExpiresStaysReferenced() throws Exception {
        IPoolPolicy policy = limitedConnectionPolicy();
        PooledConnection pool = new PooledConnection(null, null, policy);
        Connection connection = policy.GetReference(pool);
        policy.ReleaseReference(pool, connection, false);
        assertEquals(0, pool.getNrReferences(0));
        synchronized (policy) {
            // the keep-alive time runs out while the policy is busy; its timer waits for the lock
            Thread.sleep(1500);
            assertSame(connection, policy.GetReference(pool));
        }
        Thread.sleep(500);
        assertEquals(1, pool.getNrReferences(0));
        policy.ReleaseReference(pool, connection, false);
    }
}
