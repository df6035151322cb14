/*
 * Blocks a caller until one reply per registered request document has arrived or a parse error is
 * reported, then hands back the replies ordered to match the requests. The constructors register
 * this object with the Correlator once per question, and the receiving side then calls onReceive
 * or onError, which record the event, set the notified flag and wake the thread parked in suspend.
 * suspend, answer and both callbacks lock the same monitor, so the answers list is never read
 * while a reply is being added.
 */
package com.garrarix.b3impl.connection;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.BusDoc;
import com.valmeren.co.dom.BusDocImpl;
import com.valmeren.exception.BusException;
import com.valmeren.parse.BusDocListener;
import com.valmeren.services.guid.Guid;

import java.util.Vector;

/**
 * A class that facilitates waiting for the replies 
 * of a request message. This class is thread-safe.
 */
class Waiter implements BusDocListener {
	static private final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.b3impl.connection", "Waiter");
	Correlator registration = null;
	Vector answers = new Vector();
	BusDoc[] questions = null;
	boolean notified = false;
	String m_parseError = null;
	Waiter(Correlator reg, BusDoc q) {
		registration = reg;
		registration.putWaiter(q, this);	// register 1 question (Solo sub-mode)
		questions = new BusDocImpl[1];
		questions[0] = q;
		}
	Waiter(Correlator reg, BusDoc[] q) {
		registration = reg;
		for (int i=0; i<q.length; i++) {
			registration.putWaiter(q[i], this);	// register questions (Multi sub-mode)
			}
		questions = q;
		}
	/**
	 * With a positive timeout, each wait restarts the full timeout after a reply arrives, and a
	 * wait that ends without notification throws BusTimeOutException; a zero or negative timeout
	 * waits with no limit.
	 */
	synchronized BusDoc[] suspend(long timeout) throws BusException {
		if (ready()) {
			if (m_parseError != null) {
				throw new BusException(m_parseError);
				}
			return answer();
			}
		try {
			for(;;) {
				if (ready()) {
					break;
					}
				if (timeout > 0) {
					if (!notified) {
						wait(timeout);
						if (!notified) {
							throw new BusTimeOutException("Did not receive BusDoc before timer expired");
							}
                		}
					else {
						// a previous reply arrived but not all are in yet; wait for the next one
						notified = false;
						}
					}
            	else {
            		wait();
					}
        	}
        }
    	catch (InterruptedException e) {
			s_logger.errorException(e);
    		throw new BusException(e);
    	}
        notified = false;
		if (m_parseError != null) {
			throw new BusException(m_parseError);
			}
        return answer();
		}
	boolean ready() {
		// A recorded parse error also counts as ready, so one error ends the wait before all
		// replies are in.
		return (answers.size() == questions.length) || (m_parseError    != null);
		}
	synchronized BusDoc[] answer() {
		BusDoc[] result = new BusDoc[answers.size()];
		BusDoc[] orphanResults = new BusDoc[result.length];
		int nNumberOfOrphans = 0;
		int nNumberOfMatchedDocuments = 0;
		if (result.length != questions.length) {
			}
		// Each answer takes the first still-empty slot whose question has the same correlation id,
		// so two questions sharing an id receive matching answers in arrival order.
		for (int i=0; i<result.length; i++) {
			boolean found = false;
			BusDoc A = (BusDoc)answers.elementAt(i);
			Guid gA = A.getHeader().getCorrelationId();
			for (int j=0; j<questions.length; j++) {
				BusDoc Q = questions[j];
				Guid gQ = Q.getHeader().getCorrelationId();
				if (gA.equals(gQ) && (result[j]==null)) {
					found = true;
					result[j] = A;
					nNumberOfMatchedDocuments++;
					break;
					}
				}
			if (!found) {
				orphanResults[nNumberOfOrphans] = A;
				nNumberOfOrphans++;
	        	}
	        }
		// Answers that match no question fill the remaining empty slots in order; with two
		// questions and answers that match question 0 and nothing, the unmatched one lands in slot
		// 1.
		if (nNumberOfOrphans > 0) {
			if ((nNumberOfMatchedDocuments + nNumberOfOrphans) != result.length) {
				}
			for (int nOrphan = 0; nOrphan < nNumberOfOrphans; nOrphan++) {
				for (int i = 0; i < result.length; i++) {
					if (result[i] == null) {
						result[i] = orphanResults[nOrphan];
						break;
					}
				}
			}
		}
        return result;
		}
	public synchronized void onReceive(BusDoc doc) {
		answers.addElement(doc); 
		notified = true;
		notifyAll();
		}        
	public synchronized void onError(String transId, String errDescription) {
		m_parseError = "Error Parsing message with ID '" + transId + "', " + errDescription;
		notified = true;
		notifyAll();
	}
	}
