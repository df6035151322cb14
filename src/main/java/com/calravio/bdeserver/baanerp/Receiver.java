package com.calravio.bdeserver.baanerp;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.calravio.bdeserver.BdeServerRuntimeException;
import com.calravio.bdeserver.FilterReceiver;
import com.calravio.bdeserver.IReceiver;
import com.calravio.bdeserver.IStringBdeListener;
import com.calravio.bdeserver.StringResultException;
import com.calravio.bdeserver.impl.BufferedStringReceiver;

/**
 * A {@link com.calravio.bdeserver.FilterReceiver} delegating to a
 * {@link com.calravio.bdeserver.impl.BufferedStringReceiver}.
 * <p>
 * Incoming calls and events are passed on to the registered
 * {@link com.calravio.bdeserver.baanerp.IStringListener}.
 */
public class Receiver extends FilterReceiver implements IReceiver {
	private BufferedStringReceiver m_bdeReceiver;
    private IStringListener m_baanErpListener;

	private final static ILogger s_logger = LoggerFactory.createLogger(
			"com.calravio.bdeserver.baanerp",
			"Receiver");
	private final static String LOG_PREFIX = "BDE ERP Receiver: ";

	/**
	 * Creates a new Receiver.
	 *
	 * @param baanErpListener IStringListener implementation which
	 *  will receive the incoming calls delegated by this
	 *  Receiver.
	 *
	 * @param bdeServerName name of the Bde Server
	 *
	 * @throws IllegalArgumentException if baanErpListener is null
	 */
	public Receiver(IStringListener baanErpListener, String bdeServerName)
			 {
		// Fails fast so BdeListener never dereferences a missing listener at dispatch time.
		if (baanErpListener == null) {
			throw new IllegalArgumentException("IElementListener must not be null");
		}
		m_baanErpListener = baanErpListener;

		IStringBdeListener listener = new BdeListener();
		m_bdeReceiver = new BufferedStringReceiver(listener,
				bdeServerName);
		// All IReceiver operations of this filter go to the buffered receiver built here.
		setDelegate(m_bdeReceiver);
	}

	/**
	 *
	 * Listener for Receiver
	 *
	 */
	private class BdeListener implements IStringBdeListener {
		/**
		 * Synchronous calls go to ERP only when they carry data; null or empty data is rejected
		 * with a runtime exception instead of being forwarded.
		 */
		public String dispatch(String bdeName, String methodName, String data) throws StringResultException, BdeServerRuntimeException {
			//
			// pass on all calls that carry data to ERP
			//
            if(data != null && data.length() != 0) {
            	return Receiver.this.m_baanErpListener.dispatch(bdeName, methodName, data, false);
            }

			//
			// no data was given
			//
			String errString = "BDE Server implementation returned empty Response for synchronous call";
			s_logger.errorMessage(LOG_PREFIX + errString);
			throw new BdeServerRuntimeException(errString);
		}

		/**
		 * Events are forwarded as method "onEvent" with isEvent true; any ERP answer is only
		 * logged, never returned.
		 */
		public void onEvent(String eventResponseData, String bdeServerName) throws StringResultException, BdeServerRuntimeException {
			//
			// pass event message to ERP, it's a call, which needs an ERP response
			// but we will not use the result for anything
			//
			s_logger.message(LOG_PREFIX
					+ "Mapping incoming event to 'onEvent' BDE Method call");
			String result =
					Receiver.this.m_baanErpListener.dispatch(
							bdeServerName,
							"onEvent",
							eventResponseData,
							true);

			// A non-null result is treated as warnings; ERP errors arrive instead as
			// StringResultException from dispatch.
			if (result != null) {
				//
				// there was a result
				//
				s_logger.message(LOG_PREFIX
						+ "onEvent call returned an response, assuming warnings");
			}
		}
	}
}
