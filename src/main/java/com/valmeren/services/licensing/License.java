package com.valmeren.services.licensing;

import com.garrarix.bclm.LicenseManager;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * License base class.
 */
public abstract class License implements ILicense {
	/**
	 * Every license event is logged through this shared logger, including SLM failures.
	 */
	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.licensing", "License");
	
	/** SLM Product name Infor Studio */
    private static final String PRODUCT_NAME_STUDIO          = "Infor_Studio";
    /** SLM Product name BaanIV Adapter */
    private static final String PRODUCT_NAME_BAAN_IV         = "Infor_Adapter_for_Baan_IV";
    /** SLM Product name Baan ERP Adapter */
    private static final String PRODUCT_NAME_BAAN_ERP        = "Infor_Adapter_for_Baan_ERP";
    /** SLM Product name Infor ERP LN Adapter */
    private static final String PRODUCT_NAME_INFOR_ERP_LN    = "Infor_Adapter_for_ERP_LN";
    /** SLM Product name Connector for Java */
    private static final String PRODUCT_NAME_JAVA            = "Infor_Connector_for_Java";
    /** SLM Product name Connector for .NET */
    private static final String PRODUCT_NAME_NETCONNECTOR    = "Infor_Connector_for_DOTNET";
    /** SLM Product name Conector for COM */
    private static final String PRODUCT_NAME_COMCONNECTOR    = "Infor_Connector_for_COM";
    /** SLM Product name Connector for SOAP */
    private static final String PRODUCT_NAME_SOAPCONNECTOR   = "Infor_Connector_for_SOAP";
    /** SLM Product name Connector for XML */
    private static final String PRODUCT_NAME_XMLCONNECTOR    = "Infor_Connector_for_XML";
    /** SLM Product name Connector for CORBA */
    private static final String PRODUCT_NAME_CORBACONNECTOR  = "Infor_Connector_for CORBA";
    /** SLM Product name Connector for OLEDB */
    private static final String PRODUCT_NAME_OLEDBCONNECTOR  = "Infor_Connector_for_OLEDB";
    /** SLM Product name Connector for JDBC */
    private static final String PRODUCT_NAME_JDBCCONNECTOR   = "Infor_Connector_for_JDBC";
    /** Migration Tool Kit for BCBE services */
    private static final String PRODUCT_NAME_BCBECONVERSIONTOOL = "Infor_BCBE_Migration_ToolKit";
    /** Adaptor for native iSeries*/
    private static final String PRODUCT_NAME_ISERIES_ADAPTER = "Infor_Adapter_for_iSeries";
    
    /** maximum hour number */
    public final static int MAX_HOURS = 23;
    /** maximum minutes number */
    public final static int MAX_MINUTES = 59;
    /** maximum seconds number */
    public final static int MAX_SECONDS = 59;
    /** maximum milliseconds number */
    public final static int MAX_MILLISECONDS = 999;
    /** milliseconds per day number */
    public final static int MILLISECONDS_PER_DAY = 24*60*60*1000;
    
    /** first number of days when expiration is near to warn customer about it */
    public final static int WARNING_DAYS_3 = 30;
    /** second number of days when expiration is near to warn customer about it */
    public final static int WARNING_DAYS_2 = 14;
    /** third number of days when expiration is near to warn customer about it */
    public final static int WARNING_DAYS_1 = 2;
    /** default confirm time */
    public final static int DEFAULT_CONFIRM_TIME = 60;

    /**
     * Null when no license was granted; every use of its state first checks for null, except in
     * release.
     */
    private com.garrarix.bclm.License m_license = null ;
    private ConfirmTimer m_confirmTimer = null;
    private boolean m_extended = false;
    /** SLM result code of the library initialization, 0 when initialized */
    private int m_initializedResult = 1;
    private int m_productId = 0;
    private String m_appName = "";
    private String m_userName = null;
    private String m_hostName = null;
    private Vector m_listeners = new Vector();


    /**
     * Trivial mapping table to map product-ID to an Application Name for
     * the BCLM library.
     */
    private static Hashtable m_productList = new Hashtable();		
    static {
	// Studio and Studio Express both map to the same SLM application name.
	m_productList.put(new Integer(ILicense.PRODUCT_ID_STUDIO), PRODUCT_NAME_STUDIO);
	m_productList.put(new Integer(ILicense.PRODUCT_ID_STUDIO_EXPRESS), PRODUCT_NAME_STUDIO);
	
	m_productList.put(new Integer(ILicense.PRODUCT_ID_OLEDBCONNECTOR), PRODUCT_NAME_OLEDBCONNECTOR);					 
	m_productList.put(new Integer(ILicense.PRODUCT_ID_JDBCCONNECTOR), PRODUCT_NAME_JDBCCONNECTOR);
	m_productList.put(new Integer(ILicense.PRODUCT_ID_JAVA), PRODUCT_NAME_JAVA);				
	m_productList.put(new Integer(ILicense.PRODUCT_ID_CORBACONNECTOR), PRODUCT_NAME_CORBACONNECTOR);
	m_productList.put(new Integer(ILicense.PRODUCT_ID_XMLCONNECTOR), PRODUCT_NAME_XMLCONNECTOR);
	m_productList.put(new Integer(ILicense.PRODUCT_ID_COMCONNECTOR), PRODUCT_NAME_COMCONNECTOR);		
	m_productList.put(new Integer(ILicense.PRODUCT_ID_DOTNETCONNECTOR), PRODUCT_NAME_NETCONNECTOR);
	m_productList.put(new Integer(ILicense.PRODUCT_ID_SOAPCONNECTOR), PRODUCT_NAME_SOAPCONNECTOR);				
    }

    /**
     * Constructs a License using the default user name and host name.
     * @param productID the product key identifier
     * @exception LicenseException Thrown when license cannot be initialized.
     */
    public License(int productID) throws LicenseException
    {
	this(productID, System.getProperty("user.name"));
    }


    /**
     * Constructs a license.
     * @param productID    the product key identifier
     * @param userName     the user name
     * @exception LicenseException Thrown when license cannot be initialized.
     */
    public License(int productID, String userName) throws LicenseException
    {
	this(productID, userName, null);
    }


    /**
     * Constructs a license. 
     * @param productID    the product key identifier
     * @param userName     the user name
     * @param hostName     the host name
     * @exception LicenseException Thrown when license cannot be initialized.
     */
    public License(int productID, String userName, String hostName) throws LicenseException
    {
	m_productId = productID;

	m_appName = (String)m_productList.get(new Integer(productID));
	// Unmapped products get a name built from the ID, e.g. 7043 gives "Integration_7043".
	if (m_appName == null) 
	    m_appName = "Integration_" + productID;

	// prepare the host name
	m_userName = userName;
	if (hostName != null) {
	    m_hostName = hostName;
	} else {
	    try {
		// With no host name given, falls back to the local host; on failure it becomes empty so
		// the cut below still works.
		m_hostName = InetAddress.getLocalHost().getHostName();
	    } catch (UnknownHostException unknownHostException) {
		s_logger.errorMessage("license: Unknown host exception, unable to retrieve hostname");
		m_hostName = "";
	    }
	}

	// Only the first label of the host name is kept, e.g. "pc1.corp.local" gives "pc1"; a leading
	// dot is left as it is.
	int index = m_hostName.indexOf("."); // cut off domain
	if (index > 0)
	    m_hostName = m_hostName.substring(0, index);
	
	s_logger.message("license: Trying to create SLM license for id '" + productID + "' and app '" + m_appName + "'");
	s_logger.message("license: with user name '" + m_userName + "' and host name '" + m_hostName + "'");
	
	try {
	// initialize the SLM library
	  m_initializedResult = LicenseManager.Initialize(m_appName);
        } catch (UnsatisfiedLinkError e) {
          String errorMessage = "license: Error initializing SLM client, SLM client not correctly installed, com_garrarix_bclm_LicenseManager library not found: " + e;
          s_logger.errorMessage(errorMessage);
          throw new LicenseException(errorMessage);
        } catch (NoClassDefFoundError defError) {
          String errorMessage = "license: Error initializing SLM client, SLM client not correctly installed, com_garrarix_bclm.jar not found";
          s_logger.errorMessage(errorMessage);
          throw new LicenseException(errorMessage);
        }

	if (m_initializedResult == 0) {
	    s_logger.message("license: SLM Library initialized, requesting license");
	    m_license = LicenseManager.RequestLicense(m_productId, m_userName, m_hostName);
	    s_logger.message("license: " + this.getMessage());

	} else{
	    s_logger.errorMessage("license: SLM server cannot be reached");
	    // Since the license is set to null just before, the cached branch below never runs and
	    // "not found" is always logged.
	    m_license = null;
	    if (m_license != null) {
		if (this.getDaysLeft() < 0) {
		    s_logger.message("license: Cached information is expired");
		    m_license = null;
		} else 
		    s_logger.message("license: Cached information found, using it");
	    } else
		s_logger.message("license: Cached information not found");
	}

	// 60 seconds is used unless a valid license supplies its own confirm interval.
	int confirmTime = 60; // default = 1 minute
	if ((m_license != null) && (m_license.getState() == 0)) {
	    confirmTime = m_license.getConfirmTime();
	}

	s_logger.message("license: Starting confirm timer, confirm to SLM every '" + confirmTime + "' seconds");
	// The timer thread starts inside the constructor, so confirm may run before a subclass
	// constructor has finished.
	m_confirmTimer = new ConfirmTimer(this, confirmTime, this);
    }


    /**
     * Releases the license.
     */
    public void release()
    {
	if (m_confirmTimer != null) {
	    s_logger.message("license: Stop confirm timer");
	    m_confirmTimer.stopTimer();
	    m_confirmTimer = null;
	}

	// Release is skipped entirely when the SLM library was never initialized; the timer is still
	// stopped first.
	if (m_initializedResult == 0) {

	    // Assumes m_license is non-null once the library has initialized.
	    if (m_license.getState() == 0) {
		s_logger.message("license: Releasing license from SLM server (productID=" + m_productId + ")");
		LicenseManager.ReleaseLicense(m_license);

		int licenseState = m_license.getState();
		if (licenseState != 0) 
		    s_logger.errorMessage("license: Error releasing license from SLM server, '" + fromBclmCode2String(licenseState) + "'");

	    } else {
		s_logger.message("license: Not a valid license, ignoring the release");
	    }
	} else
	    s_logger.message("license: Not connected to SLM server, ignoring the release");

	return;
    }


    /**
     * Confirm the license.
     * @return number of seconds before start to next confirm with SLM
     */
    private int confirm()
    {
	// Read before confirming, so a change in days left can be detected and a warning raised once
	// per change.
	int daysLeft = getDaysLeft();
	int oldState = -1;
	if( m_license != null )
	{
	  oldState = m_license.getState();
	}
	m_extended = false;
	
	if (m_initializedResult != 0) {
	    // Retries initialization on every tick while disconnected; after reconnecting the old
	    // license is dropped and requested again.
	    m_initializedResult = LicenseManager.Initialize(m_appName);
	    if (m_initializedResult == 0) { //connected to server again
		s_logger.message("license: connected to SLM server");
		m_license = null;   //request license again
	    }      
	}

	if (m_initializedResult == 0) {
	    if ((m_license != null) && (m_license.getState() == 0)) {
		s_logger.message("license: Confirming license with SLM server (productID=" + m_productId + ", user=" + m_userName + ")");
		LicenseManager.ConfirmLicense(m_license);

		int currentState = m_license.getState();
		switch(currentState) {
		case 0:
		    int newDaysLeft = getDaysLeft();
		    // Warns only when the day count has changed and is within 30 days, so listeners are
		    // not notified on every confirm.
		    if ((newDaysLeft != daysLeft) &&  (newDaysLeft <= WARNING_DAYS_3)) {
			s_logger.message("license: notify: " + getMessage());
			this.notify(LicenseEvent.REASON_WARNING);
		    }
		    break;
		// State 7 is "Product license is expired" in fromBclmCode2String; listeners hear it only
		// on the transition into that state.
		case 7: // product license is expired
		    s_logger.message("license: " + getMessage());
		    if (oldState != currentState) 
			this.notify(LicenseEvent.REASON_EXPIRED);
		    break;
		default:
		    s_logger.message("license: " + getMessage());
		    if (oldState != currentState) 
			this.notify(LicenseEvent.REASON_CONFIRMERROR);
		    break;
		}
	    } else {
		s_logger.message("license: Request license from SLM server (productID=" + m_productId + ", user=" + m_userName + ")");
		
		m_license = LicenseManager.RequestLicense(m_productId, m_userName, m_hostName);
		if (m_license.getState() == 0) {
		    // Marks the license as newly granted so getMessage reports "is extended" until the
		    // next confirm resets the flag.
		    m_extended = true;
		    s_logger.message("license: notify: " + getMessage());
		    this.notify(LicenseEvent.REASON_EXTENDED);
		}
	    }

	} else
	    s_logger.message("license: Not connected to SLM server, ignoring the confirm");

	// The returned value becomes the timer's next sleep, so a new license's confirm time takes
	// effect at once.
	int confirmTime = 60;
	if ((m_license != null) && (m_license.getState() == 0)) 
	    confirmTime = m_license.getConfirmTime();

	return confirmTime;
    }


    /**
     * Gets the product ID.
     * @return the product ID
     */
    public int getProductId()
    {
	return m_productId;
    }


   /**
    * Gets the user name.
    * @return the user name
    */
    public String getUserName()
    {
	return m_userName;
    }


   /**
    * Gets the host name.
    * @return the host name
    */
    public String getHostName()
    {
	return m_hostName;
    }


    /**
     * get the number of days left for this license
     *
     * @return the number of days left
     */
    public int getDaysLeft() {
	// -1 stands for both "no license" and "not valid", the same value getMessage reads as expired.
	if (m_license == null) 
	    return -1;
	else if (m_license.getState() != 0)
	    return -1;
	else
	    return m_license.getDaysLeft();
    }
    

    /**
     * Gets the expiration date of the license.
     * @return the expiration date
     */
    public Date getExpirationDate()
    {
	if (m_license == null) 
	    return null;

    Calendar rightNow = Calendar.getInstance();

    //move current calendar object to midnight
    setCalendarToMidnight(rightNow);

	// Counted from the end of today, so 0 days left expires at 23:59:59.999 today.
	rightNow.add(Calendar.DAY_OF_YEAR, m_license.getDaysLeft() );

    return rightNow.getTime();

    }


    /**
     * Gets formatted expiration date as string or "Never Expires" when the product never expires.
     * @return The formatted expiration date.
     */
    public String getFormattedExpirationDate()
    {
        int daysLeft = getDaysLeft();
	// Integer.MAX_VALUE days left means the license never expires.
	if (daysLeft == Integer.MAX_VALUE) 
	    return "Never Expires";
	else if (daysLeft < 0)
	    return "Expired";
	else
	    return (new SimpleDateFormat()).format(getExpirationDate());
    }


    /**
     * See the other getMessage() method
     * @return the message
     */
    public String getWarningMessage()
    {
	return getMessage();
    }


    /**
     * Gets the message with days remaining on license 
     * @return the message
     */
    public String getMessage()
    {
	String str = "The license for product ID " + m_productId;

	if (m_license != null) {
	    if (m_license.getState() == 0) {
		int daysLeft = m_license.getDaysLeft();
	    
		if (m_extended) {
		    str += " is extended";
		    if (daysLeft == Integer.MAX_VALUE)
			str += ", it never expires.";
		    else
			str += " for " + (daysLeft + 1) + " day(s).";

		} else {
		    String suffix;

		    if (m_initializedResult == 0)
			suffix = "";
		    else
			suffix = "\r(Note: not connected to license server)";

		    switch (daysLeft) {
		    case (-1):
			str += " has expired." + suffix;
			break;
		    case (0):
			str += " expires today." + suffix;
			break;
		    case (1):
			str+= " expires tomorrow." + suffix;
			break;
		    case (Integer.MAX_VALUE):
			str += " never expires." + suffix;
			break;
		    default:
			str += " expires in " + daysLeft + " days." + suffix;
			break;
		    }
		}
	    } else {
		str += " is not valid, reason: '" + fromBclmCode2String(m_license.getState()) + "'";
	    }

	} else {
	    if ( m_initializedResult == 0 )
		str += " is not available"; 
	    else
		str += " can not be requested. SLM server cannot be reached, reason: "
		+ fromBclmCode2String (m_initializedResult) + "'";
	}
	    
	return str;
    }


    /**
     * Add a license listener.
     * @param listener the license listener
     */
    public void addLicenseListener(LicenseListener listener)
    {
	m_listeners.addElement( listener );
    }
    

    /**
     * Remove a license listener.
     * @param listener the license listener
     */
    public void removeLicenseListener(LicenseListener listener)
    {
	m_listeners.removeElement(listener);
    }


    /**
     * Method to notify the listeners when the state of the license changes.
     * @param reason the reason
     */
    private void notify(int reason)
    { 
	LicenseEvent evt = new LicenseEvent(this, reason, getMessage());
	// Listeners are called on the confirm timer thread and in the order they were added.
	for (Enumeration enum2 = m_listeners.elements(); enum2.hasMoreElements();) {
	    LicenseListener client = (LicenseListener) enum2.nextElement();
	    client.licenseChanged(evt);
	}
    }



    /**
     * Converts SLM error code to a string.
     * @param ecode error code
     * @return the string representation
     */
    static String fromBclmCode2String(int ecode)
    {
	String result = "Unknown SLM/Licensing Error occured";
	switch (ecode) {
	case 0: 
	    result = "Application function call okay";
	    break;
	case 1: 
	    result = "Initialization failed";
	    break;
	case 2: 
	    result = "No master application server found";
	    break;
	case 3: 
	    result = "Cannot make connection";
	    break;
	case 4: 
	    result = "Protocol version error";
	    break;
	case 5: 
	    result = "Product-ID unknown";
	    break;
	case 6:
	    result = "Too early to run product";
	    break;
	case 7: 
	    result = "Product license is expired";
	    break;
	case 8: 
	    result = "Out of licenses for product";
	    break;
	case 9: 
	    result = "Desktop unknown";
	    break;
    
	case 10: 
	    result = "Product out of concurrent licenses";
	    break;
	case 11:
	    result = "User unknown";
	    break;
	case 12: 
	    result = "User running on too many desktops";
	    break;
	case 13: 
	    result = "Server-ID unknown";
	    break;
	case 14:
	    result = "License-ID unknown";
	    break;
	case 15:
	    result = "License-ID expired";
	    break;
     
	case 16: 
	    result = "Slave cannot process request";
	    break;
	case 17:
	    result = "Document layout is invalid";
	    break;
	case 18: 
	    result = "Document version is invalid";
	    break;
     
     
	case 19:
	    result = "Invalid activation-key";
	    break;
     
    
	case 20:
	    result = "Write failure";
	    break;
	case 21:
	    result = "Memory buffer size too small";
	    break;
    
	// 255 falls through to the default branch, which only breaks, so its text is kept.
	case 255:
	    result = "Processing error";
	default:
	    break;
	}
	    
	return result;
    }


    /**
     * helper methods to set the time of the given calendar to the last second.
     * This call normalizes the calendar.
     * @param c A calendar
     */
    public static void setCalendarToMidnight(Calendar c)
    {
	//set time before calling actual add operation
	c.set(Calendar.HOUR_OF_DAY, MAX_HOURS );
	c.set(Calendar.MINUTE, MAX_MINUTES );
	c.set(Calendar.SECOND, MAX_SECONDS );
	c.set(Calendar.MILLISECOND, MAX_MILLISECONDS );
    }


    /**
     * Daemon thread that calls confirm on a fixed interval and sleeps for the interval each
     * returned value gives.
     */
    private static class ConfirmTimer extends java.lang.Thread {
	private int m_time;
	private License m_callback_obj;
	private boolean m_keepRunning;
	private final License owner ;

	public ConfirmTimer(License owner, int timeInSeconds, License callback_obj) 
	{
	    this.owner = owner;
	    m_time = timeInSeconds;
	    m_callback_obj = callback_obj;
	    m_keepRunning = true;
	    setName("ConfirmTimer");
	    setDaemon(true);
	    start();
	}


	public void stopTimer()
	{
	    // Clearing the flag before interrupting stops a confirm that would otherwise run after a
	    // wakeup.
	    m_keepRunning = false;
	    interrupt();
	}


	public void run() 
	{
	    try {
		while (m_keepRunning) {
		    // Each unit is 999 ms rather than 1000, so 60 seconds sleeps 59940 ms, a little short
		    // of the interval.
		    sleep(m_time * 999);
		    if (m_keepRunning)
			m_time = m_callback_obj.confirm();
		}
	    } catch (InterruptedException e) {
	    }
	}
    }

}
