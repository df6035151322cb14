package com.valmeren.co.dom;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.LicenseInfoCo;
import com.valmeren.services.licensing.ILicense;
import com.valmeren.services.licensing.LicenseException;
import com.valmeren.services.licensing.LicenseFactory;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * <p>The licence override a client sends with its requests:
 * &lt;lic-inf&gt;&lt;data&gt;product id;key&lt;/data&gt;&lt;/lic-inf&gt;. A server without a licence of
 * its own asks the licence server for one on the override's terms (checkKey); the licences
 * it obtains are kept until releaseOverrideLicenses.
 */
public class LicenseInfoCoImpl extends CommunicationObjectImpl implements LicenseInfoCo {

	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.co.dom", "LicenseInfoCoImpl");

	/**
	 * Only the first separator splits the data, so the key itself may contain ";".
	 */
	private static final String SEPARATOR = ";";

	/** licences obtained through overrides, by their data */
	private static final Hashtable s_overrideLicenses = new Hashtable();

	public LicenseInfoCoImpl() {
		super(LICENSEINFO_TAG);
	}

	/**
	 * @param password the override key
	 * @param validType the product id the override is for
	 */
	public void setOverrideData(String password, int validType) {
		// For example, setOverrideData("abc", 12) writes "12;abc".
		setLicenseData(validType + SEPARATOR + password);
	}

	public void setLicenseData(String licenseData) {
		setChildText(this, DATA_TAG, licenseData);
	}

	/**
	 * Asks the licence server for a server licence on the terms of this override.
	 * @return true when a licence was granted (or is held already for the same data)
	 */
	public boolean checkKey() {
		String data = childText(this, DATA_TAG);
		if (data == null) {
			return false;
		}
		// The cache is static and keyed by the whole data text, so any instance carrying the same
		// text is granted without asking again.
		if (s_overrideLicenses.get(data) != null) {
			return true;
		}
		int separator = data.indexOf(SEPARATOR);
		// Without a separator there is no product id, so the answer is false.
		if (separator < 0) {
			return false;
		}
		try {
			int productId = Integer.parseInt(data.substring(0, separator));
			ILicense license = LicenseFactory.createServerLicense(productId, data.substring(separator + 1));
			// A refused or expired licence is released and not cached, so the next call asks
			// again.
			if (license == null || license.getDaysLeft() < 0) {
				if (license != null) {
					license.release();
				}
				return false;
			}
			s_overrideLicenses.put(data, license);
			return true;
		} catch (NumberFormatException e) {
			return false;
		} catch (LicenseException e) {
			s_logger.message("License override refused: " + e.getMessage());
			return false;
		}
	}

	/**
	 * Releases every licence obtained through an override.
	 */
	public static void releaseOverrideLicenses() {
		Enumeration licenses = s_overrideLicenses.elements();
		while (licenses.hasMoreElements()) {
			((ILicense) licenses.nextElement()).release();
		}
		// The cache is cleared after releasing, so later checkKey calls ask the licence server
		// afresh.
		s_overrideLicenses.clear();
	}
}
