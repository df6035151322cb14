package com.valmeren.co.dom;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.ContentInfoCo;
import com.valmeren.services.licensing.ILicense;
import com.valmeren.services.licensing.LicenseException;
import com.valmeren.services.licensing.LicenseFactory;

/**
 * <p>The content licence a client sends with its requests:
 * &lt;cont-inf&gt;&lt;data&gt;licence id&lt;/data&gt;&lt;/cont-inf&gt;. The licence id is the product id of
 * a concurrent-user licence the server has to obtain before it answers (checkLicenseId).
 */
public class ContentInfoCoImpl extends CommunicationObjectImpl implements ContentInfoCo {

	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.co.dom", "ContentInfoCoImpl");

	public ContentInfoCoImpl() {
		super(CONTENTINFO_TAG);
	}

	/**
	 * @param contentData the licence id
	 */
	public ContentInfoCoImpl(String contentData) {
		this();
		setContentData(contentData);
	}

	public void setContentData(String contentData) {
		setChildText(this, DATA_TAG, contentData);
	}

	/**
	 * Asks the licence server for the content licence named by the licence id.
	 * @return true when the licence was granted
	 */
	public boolean checkLicenseId() {
		// This is null when there is no data child. trim() then throws, and the
		// NullPointerException handler answers false, as it does for a non-numeric id.
		String data = childText(this, DATA_TAG);
		try {
			ILicense license = LicenseFactory.createConcurrentUserLicense(Integer.parseInt(data.trim()));
			// A licence with negative days left counts as refused. The licence is released at once
			// whatever the answer, so true only reports the check and holds nothing.
			boolean granted = license != null && license.getDaysLeft() >= 0;
			if (license != null) {
				license.release();
			}
			return granted;
		} catch (NullPointerException e) {
			return false;
		} catch (NumberFormatException e) {
			return false;
		} catch (LicenseException e) {
			// Only a refusal from the licence server is logged.
			s_logger.message("Content license refused: " + e.getMessage());
			return false;
		}
	}
}
