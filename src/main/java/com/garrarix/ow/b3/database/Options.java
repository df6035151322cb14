package com.garrarix.ow.b3.database;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.dom.UserInfoCoImpl;
import com.valmeren.services.security.BlockEncryption;

import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Class for extracting the options needed during a connect.
 */
public class Options {

	/**
	 * Keys of the remote BSE options. They are stored in upper case because lookups upper-case the
	 * key.
	 */
	private final static String REMBSE_PROTOCOL = "BSE_PROTOCOL";
	private final static String REMBSE_PORT = "BSE_PORT";
	private final static String REMBSE_HOST = "BSE_HOSTNAME";
	private final static String REMBSE_OSUSER = "BSE_OSUSER";
	private final static String REMBSE_OSPASSW = "BSE_OSPASSWORD";
	private final static String REMBSE_SSOCREDENTIALS = "BSE_SSOCREDENTIALS";
	private final static String REMBSE_BSE = "BSE";
	private final static String REMBSE_MAPUSER = "BSE_MAPUSER";
	private static final String SINGLECOMPMODE = "SINGLECOMPMODE";
	/**
	 * Options use the form KEY=value;KEY=value, so values can hold neither separator.
	 */
	private static final String SEPARATOR2 = "=";
	private static final String SEPARATOR1 = ";";
	private static final String COMPNR = "COMPNR";
	private static final ILogger s_logger = LoggerFactory.createLogger(Options.class);
	private String						m_prefix;
	private boolean						m_passwordIsCrypted;
	private Hashtable						m_hashtableOptions;
    
	/**
	 * Static method to merge properties and an options string.
	 */
	public static Options mergeProperties(final Properties props, final String options) throws Exception {
		Options optionsReturn = new Options(options, "JDBC-Client: ");
		if(props != null) {
			Enumeration enumeration = props.keys();
			while (enumeration.hasMoreElements())  {
				String key = (String) enumeration.nextElement();
				// GetString upper-cases the key, so "compnr" matches a stored COMPNR.
				String value = optionsReturn.GetString(key, null);
				if (value != null) throw new Exception("Duplicate Properties found, '"+key+"'");
				// A non-String property value is read as "".
				value = props.getProperty(key, "");
				optionsReturn.put(key.toUpperCase(), value);
			}
		}
		return optionsReturn;
	}

	/**
	 * Constructor which takes the options string.
	 * 
	 * @param strOptions
	 */
	public Options(final String strOptions, final String prefix) {
		m_passwordIsCrypted = false;
		m_hashtableOptions = new Hashtable();
        m_prefix = prefix;

		if (strOptions == null) return;
        
        // Optionsstring csnstains options.
        // Seperate the options with the string SEPARATOR1.
		StringTokenizer strTokenz1 = new StringTokenizer(strOptions, SEPARATOR1);
        // Loop over all tokens.
        while (strTokenz1.hasMoreTokens()) {
        	// StringTokenizer skips empty tokens, so ";;" adds nothing.
        	String token = strTokenz1.nextToken();
            // Seperate the key and value of an option with string SEPARATOR2.
			StringTokenizer strTokenz2 = new StringTokenizer(token, SEPARATOR2);
            // Skip empty tokens
			if (!strTokenz2.hasMoreTokens())
				continue;

            // Get the key
            // A key cannot be empty
			String key = strTokenz2.nextToken().trim().toUpperCase();
			if (key.equals( "" ))
				continue;

            // Get the vlaue.
            // Normally value should always be filled. But in some cases
            // it can be empty. For example SINGLECOMPMODE
			String value = "";
			// Only the text up to a second '=' is kept. "A=x=y" stores "x" for A.
			if (strTokenz2.hasMoreTokens() == true)
				value = strTokenz2.nextToken();
                
            // Put key-value pair in hashmap
			m_hashtableOptions.put(key.toUpperCase(), value);
		}
	}

	/**
	 * Method to store extra information, such as login name.
	 * @param key
	 * @param value
	 */
	private void put(String key, String value) {
		m_hashtableOptions.put(key, value);
	}
	
	/**
	 * Retrieve option name as a string.
	 * Entries in the hashtable are stored with upper case keys.
	 * This means passed key parameter is uppercased.
	 * 
	 * @param	key the option key to extract from the hashtable.
	 * @param	def the value returned if the key is not found.
	 * @return	def if not found, the string value otherwise.
	 */
	private String GetString(String key, String def) {
		String tmpkey = key.toUpperCase();
		if (m_hashtableOptions.containsKey(tmpkey) == false)
			return def;

		// Already String
		return (String) m_hashtableOptions.get(tmpkey);
	}

	/**
	 * Retrieve option name as an integer.
	 * @param key
	 * @param iDefault
	 * @return iDefault if not found or not an integer, the integer value otherwise.
	 */
    private int GetInteger(String key, int iDefault) {
		// First get as a string.
        // If the option isn't found the  iDefault is returned. 
		String strValue = GetString(key, null);
		if (strValue == null)
			return iDefault;

		// Check if the option is a correct integer.
		int myInt = iDefault;
		// The value is trimmed first, so " 12 " reads as 12.
		try {
			myInt = Integer.parseInt(strValue.trim());
		} catch (NumberFormatException nfe) {
			// Key is not an integer. For example "A"
            s_logger.errorMessage(m_prefix + "Key '" + key + "', not an integer: '" + strValue + "'");
            myInt = iDefault;
		}
        
        // Return integer
		return myInt;
	}

	/**
	 * Get the company number.
	 * @return company
	 */
	public int GetCompany()
	{
		// -1 means no COMPNR option, or one that is not an integer.
		int iCompany = GetInteger(COMPNR, -1);
        s_logger.flowMessage(m_prefix + "Company number: " + iCompany);
		return iCompany;
	}

	/**
	 * Determine if single company mode is set.
	 * 
	 * @return true if single company mode.
	 */
	public boolean GetSingleCompanyMode()
	{
		// Only presence counts; even an empty value means single mode. "_?_" stands for absent, so
		// a stored "_?_" also reads as multi mode.
		String SingleCompanyMode = GetString(SINGLECOMPMODE, "_?_");
		if (SingleCompanyMode.equals("_?_")==true)
		{
            s_logger.flowMessage(m_prefix + "Option " + SINGLECOMPMODE + " not set, company mode is multi (default)");
			return false;
		} else {
            s_logger.flowMessage(m_prefix + "Option " + SINGLECOMPMODE + " is set, company mode is single");
			return true;
		}
	}

	/**
	 * Provide a String containing the parameters passed through the 
	 * options string.
	 * 
	 * @return String representation of the options
	 */
	public String GetOptions(boolean usuallyOnce) {
        
        // Encrypt password if needed
        if (usuallyOnce && !m_passwordIsCrypted) {
            encryptPassword();
            m_passwordIsCrypted = true;
        }
        
        // Return options string.
		return getOptionsString(m_hashtableOptions);	
	}

	/**
	 * Builds "KEY=value;..." in the hashtable's enumeration order, which is not insertion order.
	 * For example A=1 and B=2 give "A=1;B=2". The password and SSO credentials are masked only in
	 * the logged copy.
	 */
	private String getOptionsString(Hashtable hash) {
		Enumeration enu = hash.keys();
		StringBuffer sb = new StringBuffer();
		// Same options with secret values masked, used for logging only
		StringBuffer logSb = new StringBuffer();
		
		// Loop over all options
        while (enu.hasMoreElements()) {
        	// Get Key
			String key = (String) enu.nextElement();
			
			// Get value.
			String value = (String) hash.get(key);
			
			// Build string
			String uKey =  key.toUpperCase(); 
			sb.append(uKey + SEPARATOR2 + value + SEPARATOR1);
			String logValue = (REMBSE_OSPASSW.equals(uKey) || REMBSE_SSOCREDENTIALS.equals(uKey)) ? "*****" : value;
			logSb.append(uKey + SEPARATOR2 + logValue + SEPARATOR1);
		}
        
        // Determine options string.
		String OptionString = "";
		String logString = "";
		// The trailing ';' is removed, so an empty table yields "".
		if(sb.length() != 0) {
			// Remove last character (SEPARATOR1) from string.
			OptionString = sb.toString().substring(0, sb.length() - 1);
			logString = logSb.toString().substring(0, logSb.length() - 1);
		}
		s_logger.flowMessage(m_prefix + "OptionString = '" + logString + "'");
        
        // Return options
		return OptionString;
	}

	/**
	 * Encrypt the password.
	 */
	private void encryptPassword() {
		
        // Encrypt password
        String pwd = GetString(REMBSE_OSPASSW, null);
        if (pwd != null) {
			try {
        		// Builds the encryption key from UserInfoCoImpl fields.
        		String str = "" + new String(UserInfoCoImpl.F4A3576A3CC54, "UTF8")
						+ UserInfoCoImpl.B7393D34E 
						+ UserInfoCoImpl.__(UserInfoCoImpl.D3DC45E74901242) 
            			+ new String(UserInfoCoImpl.A456F438401D3E, "UTF8") + UserInfoCoImpl.D25781F3C22 
            			+ UserInfoCoImpl.E21F3622E;
        		pwd = BlockEncryption.Encrypt(pwd, str);
				put(REMBSE_OSPASSW, pwd);
			} catch (UnsupportedEncodingException e) {
				// When UTF8 is unavailable, the password is set to empty rather than left in clear
				// text.
				put(REMBSE_OSPASSW, "");
			}
        }
	}

	/**
	 * Get the REMBSE identifier.
	 * 
	 * @return RemBse identifier
	 */
	public String getBseIdentifier() {
		String identifier = GetString(REMBSE_HOST, "local") +
							"&" + GetString(REMBSE_BSE, "localbse") + "&";
		return identifier;
	}

	/**
	 * Works on a copy, so the stored options and COMPNR stay unchanged. The password is not
	 * re-encrypted here.
	 */
	public String GetOptions(int iCompany) {
		Hashtable hash = (Hashtable) m_hashtableOptions.clone();
		hash.put(COMPNR, "" + iCompany);
		return getOptionsString(hash);
	}

	/**
	 * Check that the BSE options are complete.
	 * 
	 * @param userName
	 * @param password
	 * @throws DatabaseException
	 */
	public void checkOptions(String userName, String password) throws DatabaseException {
		// These flags record the options as given. The user and password filled in below do not
		// change them.
		boolean hasHost = m_hashtableOptions.containsKey(REMBSE_HOST);
		boolean hasBse = m_hashtableOptions.containsKey(REMBSE_BSE);
		boolean hasOsUser = m_hashtableOptions.containsKey(REMBSE_OSUSER);
		boolean hasOsPwd = m_hashtableOptions.containsKey(REMBSE_OSPASSW);
		boolean hasMapUser = m_hashtableOptions.containsKey(REMBSE_MAPUSER);
		boolean hasCredentials = m_hashtableOptions.containsKey(REMBSE_SSOCREDENTIALS);
		// With BSE_MAPUSER and no OS login, the caller's user name and password are used and
		// encrypted.
		if (hasMapUser && !hasOsUser && !hasOsPwd) {
			m_hashtableOptions.put(REMBSE_OSUSER, userName);
			m_hashtableOptions.put(REMBSE_OSPASSW, password);
			encryptPassword();
			m_passwordIsCrypted = true;
		}

		// When no BSE option is set at all, nothing is checked.
		if (hasHost || hasBse || hasOsUser || hasOsPwd) {
			if (!hasHost) throw createConfigException(REMBSE_HOST);
			if (!hasBse) throw createConfigException(REMBSE_BSE);
			if (!hasCredentials) {
				if (!m_hashtableOptions.containsKey(REMBSE_OSUSER)) throw createConfigException(REMBSE_OSUSER);
				if (!m_hashtableOptions.containsKey(REMBSE_OSPASSW)) throw createConfigException(REMBSE_OSPASSW);
			}
		}
	}

	private DatabaseException createConfigException(String key) {
		return new DatabaseException("Incomplete BSE options, missing '" + key + "'");
	}
	
}
