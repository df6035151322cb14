package com.garrarix.owimpl.xmlconnector;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.valmeren.test.regression.typesafe.Streets;
import com.valmeren.test.regression.typesafe.StreetsManager;

import java.util.NoSuchElementException;

/**
 * The Streets proxy with an in-test back end: it connects to nothing, and its queries are answered
 * here. list(from, to) gives the streets with the codes from..to, named "Street code"; show(code)
 * gives that one street; synchronize accepts every change.
 */
public class EchoStreetsManager extends StreetsManager {

    public EchoStreetsManager() throws BoiException {
    }

    /** The connector finds the metadata of a manager class through its own retrieveMetadata. */
    public static IManagerMetadata retrieveMetadata() {
        return StreetsManager.retrieveMetadata();
    }

    public void initialize(String backend) {
        // no back end to connect to
    }

    private static Streets street(int code) {
        Streets street = new Streets();
        street.setStreetCode(code);
        street.setStreetName("Street " + code);
        return street;
    }

    protected Iterator baanSqlQueryIterator(BaanSqlQuerySpec spec, final String[] parameters) {
        return new Iterator() {
            // parameters[0] is the first code and parameters[1] the last, both included. Example:
            // 3 and 5 give streets 3, 4, 5. A first code above the last gives no streets.
            private int m_next = Integer.parseInt(parameters[0]);

            public boolean hasMoreElements() {
                // The last code is parsed again on every call. Nothing caches it.
                return m_next <= Integer.parseInt(parameters[1]);
            }

            public BusinessObject nextElement() {
                // Past the last code this throws instead of making a street beyond the range.
                if (!hasMoreElements()) {
                    throw new NoSuchElementException();
                }
                return street(m_next++);
            }

            // The fetch size is ignored, since nothing is fetched.
            public void setFetchSize(int fetchSize) {
            }
        };
    }

    public void synchronize() {
        // the in-test back end takes every change as it is
    }

    protected BusinessObject baanSqlQueryBusinessObject(BaanSqlQuerySpec spec, String[] parameters) {
        // Any code gives a street, so show never finds nothing.
        return street(Integer.parseInt(parameters[0]));
    }
}
