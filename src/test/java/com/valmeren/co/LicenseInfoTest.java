package com.valmeren.co;

import com.valmeren.co.dom.ContentInfoCoImpl;
import com.valmeren.co.dom.LicenseInfoCoImpl;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * A server without a licence of its own accepts a request only when the licence override or
 * content licence the request carries is granted by the licence server; the licence server
 * here grants none.
 */
public class LicenseInfoTest {

    @Test
    public void licenseOverrideIsCheckedWithTheLicenseServer() {
        LicenseInfoCoImpl info = new LicenseInfoCoImpl();
        info.setOverrideData("some-key", 7062);
        assertFalse(info.checkKey());
        // releaseOverrideLicenses is static, so the override taken above is given back here and
        // not left held for later tests.
        LicenseInfoCoImpl.releaseOverrideLicenses();

        LicenseInfoCoImpl malformed = new LicenseInfoCoImpl();
        // A licence string without a product id, and an object with no licence data at all, must
        // be refused as well.
        malformed.setLicenseData("no product id");
        assertFalse(malformed.checkKey());
        assertFalse(new LicenseInfoCoImpl().checkKey());
    }

    @Test
    public void contentLicenseIsCheckedWithTheLicenseServer() {
        assertFalse(new ContentInfoCoImpl("7062").checkLicenseId());
        // A licence id that is not a number, or no id at all, is refused the same way as a numeric
        // one.
        assertFalse(new ContentInfoCoImpl("not a number").checkLicenseId());
        assertFalse(new ContentInfoCoImpl().checkLicenseId());
    }
}
