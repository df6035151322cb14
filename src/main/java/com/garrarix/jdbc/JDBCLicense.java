/*
 * Keeps one shared license state for the JDBC connector. isValid obtains a server license from
 * LicenseFactory on its first call, judges it by the days left and registers this object as a
 * listener, so licenseChanged can flip the validity flag later. release removes the listener,
 * frees the license and marks the state invalid, so the next isValid call requests a new license.
 * getErrorMessage returns the last failure or release text; only licenseChanged sets it back to
 * empty.
 */
package com.garrarix.jdbc;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.licensing.ILicense;
import com.valmeren.services.licensing.LicenseEvent;
import com.valmeren.services.licensing.LicenseException;
import com.valmeren.services.licensing.LicenseFactory;
import com.valmeren.services.licensing.LicenseListener;

/**
 *             handle license
 */
public class JDBCLicense implements LicenseListener{

    static private final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.jdbc", "JDBCLicense");
    private static final String LOG_PREFIX = "JDBC : ";

    /**
     * Created on the first Instance() call and reused afterwards, so all callers share one license
     * and one validity flag.
     */
    private static JDBCLicense m_instance = null;

    /**
     * Cached result; once true, isValid returns at once without asking the license again.
     */
    private boolean m_valid = false;
    private ILicense m_license;
    private String m_ErrorMessage = "";

    /***
     * Single instance.
     */
    static JDBCLicense Instance() {
        if ( m_instance == null ) {
            m_instance = new JDBCLicense();
        }
        return m_instance;
    }

    private JDBCLicense() {
    }

    String getErrorMessage(){
        return m_ErrorMessage;
    }

    /***
     * Check if the license is valid.
     */
    synchronized boolean isValid() {
        if ( m_valid ){
            return true;
        }
        // A new license is requested only while none is held, so an expired license that is still
        // held keeps isValid false without a retry.
        if ( null == m_license ) {
            int productId = 7068;
            String subProductId = "JDBCConnector";
            try {
                m_license = LicenseFactory.createServerLicense( productId, subProductId );
                m_license.addLicenseListener( this );
                // Negative days make the license invalid; 0 to 14 days keep it valid but log the
                // license message as a warning, e.g. 10 days logs and returns true, 15 days
                // returns true silently.
                int days = m_license.getDaysLeft();
                if ( days < 0 ){
                    s_logger.message(LOG_PREFIX + m_license.getMessage());
                    m_valid = false;
                    m_ErrorMessage = m_license.getMessage();
                }else if (days <= 14){
                    s_logger.message(LOG_PREFIX + m_license.getMessage());
                    m_valid = true;
                }else{
                    m_valid = true;
                }
            } catch (LicenseException licenseException) {
                s_logger.errorMessage(LOG_PREFIX + "Licensing error: " + licenseException.getMessage());
                // Dropping the failed license lets the next isValid call try again.
                m_license = null;
                m_valid = false;
                m_ErrorMessage = licenseException.getMessage();
            }
        }
        return m_valid;
    }

    /***
     * Release license, assumed to be invalid.
     */
    void release() {
        if ( m_license != null ) {
            m_license.removeLicenseListener( this );
            s_logger.message(LOG_PREFIX + "Release License");
            m_license.release();
            m_license = null;
        }
        m_valid = false;
        m_ErrorMessage = "License is released";
    }

    /***
     * Called for a license change.
     */
    public void licenseChanged(LicenseEvent event) {

        s_logger.message(LOG_PREFIX + event.getMessage());
        // Reasons 1 and 4 mark the license invalid, 2 and 3 mark it valid again; any other reason
        // only gets logged.
        switch ( event.getReason() ) {

            case 1:
            case 4:
                m_valid = false;
                m_ErrorMessage = m_license.getMessage();
                break;
            case 2:
            case 3:
                m_valid = true;
                m_ErrorMessage = "";
                break;
        }

    } // licenseChanged()


}
