package com.valmeren.baanC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garrarix.baanvm.BaanVMImpl;
import com.garrarix.baanvm.IBaanVM;
import com.garrarix.baanvm.IBucket;

import org.junit.Test;

/**
 * Connection requests arriving on the host's queue: requests the listener cannot serve are
 * answered with a failure bucket on the response queue, so the host is never left waiting.
 */
public class ConnectionListenerImplTest
{
    /**
     * Requests go in on IN and replies are taken only from OUT.
     */
    private static final int IN = 901, OUT = 902;

    @Test
    public void unknownMethodAndBadParametersAreAnsweredWithFailure() throws Exception
    {
        IBaanVM vm = BucketUtils.getBaanVMInterface();
        vm.installListener(IN, new ConnectionListenerImpl(OUT, IN));

        // "1#X" cannot be served. The failure reply's header names the method, so the host can
        // match it to its request.
        vm.putBucket(IN, vm.createBucket("startConnection", "1#X"));
        // take waits at most 5000 ms; a null result means the listener never answered.
        IBucket reply = BaanVMImpl.take(OUT, 5000);
        assertNotNull(reply);
        assertEquals(BucketUtils.NEG_RESULT_TAG, reply.toString());
        assertTrue(reply.getHeader().indexOf("startConnection") >= 0);

        // A body that does not start with a queue number is a bad parameter and also gets the
        // failure bucket.
        vm.putBucket(IN, vm.createBucket("startSyncConnection", "notaqueue#X"));
        reply = BaanVMImpl.take(OUT, 5000);
        assertNotNull(reply);
        assertEquals(BucketUtils.NEG_RESULT_TAG, reply.toString());
    }
}
