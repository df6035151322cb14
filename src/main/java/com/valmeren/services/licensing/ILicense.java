package com.valmeren.services.licensing;

import java.util.Date;

/**
 * License Interface.
 * Each License class implements this interface.
 */
public interface ILicense {
	/**
	 * Product IDs sent to the SLM server; License maps some of them to SLM application names.
	 */
	int PRODUCT_ID_JAVA           = 7062;
	/** Infor Connector for COM product ID */
	int PRODUCT_ID_COMCONNECTOR   = 7063;
	/** Infor Connector for .NET product ID */
	int PRODUCT_ID_DOTNETCONNECTOR= 7064;
	/** Infor Connector for XML product ID */
	int PRODUCT_ID_XMLCONNECTOR   = 7065;
	/** Infor Connector for SOAP product ID */	
	int PRODUCT_ID_SOAPCONNECTOR  = 7066;
	/** Infor Connector for ODBC product ID */
	int PRODUCT_ID_ODBCCONNECTOR  = 7067;
	/** Infor Connector for JDBC product ID */
	int PRODUCT_ID_JDBCCONNECTOR  = 7068;
	/** Infor Connector for OLEDB product ID */
	int PRODUCT_ID_OLEDBCONNECTOR = 7069;
	/** Infor Connector for CORBA product ID */
	int PRODUCT_ID_CORBACONNECTOR = 7071;
	/** Infor Studio product ID */
	int PRODUCT_ID_STUDIO         = 7072;
	
	/** Infor Studio EXPRESS product ID */
	int PRODUCT_ID_STUDIO_EXPRESS = 7112;
	
	/** Infor Adapter for Baan DB Driver product ID */
	int PRODUCT_ID_BAAN_DB_DRIVER_ADAP = 7043;
	
	/** 
	 * Warning days which will enable the Infor Studio license warning if expired or days remaining <= this value.
	 */
	int STUDIO_WARNING_DAYS = 14;  
		  
	/** 
	 * Free the license.
	 */
	void release();

	/**
	 *
	 * get the product ID for this license
	 * 
	 * @return the product ID
	 */
	int getProductId();

	/**
	 * get the user name for this license
	 *
	 * @return the user name
	 */
	String getUserName();

	/**
	 * get the host name for this license
	 * 
	 * @return the host name
	 */
	String getHostName();

	/**
	 *  get the days left on this license
	 *
	 * @return the number of days left on this license
	 */
	int getDaysLeft();

	/**
	 * get the expiration date for this license
	 *
	 * @return the expiration date
	 */
	Date getExpirationDate();

	/**
	 * Get the formatted expiration date for this license
	 *
	 * @return the formatted expiration date
	 */
	String getFormattedExpirationDate();
	
	/**
	 * Get the message for this license.
	 * This message can be used to show a message box to the end-user
	 * indicating number of days left on the license
	 *
	 * @return the license message
	 */
	String getMessage();
	
	/**
	 * Get the warning message for this license.
	 * This message can be used to show a warning message box to the end-user
	 * just before the license will expire.
	 *
	 * @return the license warning message
	 */
	String getWarningMessage();
	
	/**
	 * Add a license listener to this license
	 */
	void addLicenseListener(LicenseListener listener);
	
	/**
	 * Remove a license listener from this license
	 */
	void removeLicenseListener(LicenseListener listener);
}
