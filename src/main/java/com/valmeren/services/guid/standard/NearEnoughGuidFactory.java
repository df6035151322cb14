/*
 * Builds ID strings as the current epoch milliseconds followed by an incrementing static counter.
 */
package com.valmeren.services.guid.standard;

import com.valmeren.services.guid.GuidFactory;

public class NearEnoughGuidFactory implements GuidFactory {
    static int counter = 0;


    public synchronized String createGuidString() {
        return ("" + System.currentTimeMillis()) + (counter++);    
    }

}
