package com.garrarix.b3.boi1;

/**
 * A session object that manages a user connecting to the Backend. The actual
 * connection to the Backend is maintained by the C3 interface implementation
 * using a <code>{@link #addManager(BusinessObjectManager p_bom) }</code>.
 * <p>
 * <H3>Example of Use</H3>
 * Create a <code>UserInfo</code> to store the user login information.
 * <pre><code>
 *   IUserInfo  ill = BoiToolkit.getDefaultToolkit().createUserInfo();
 *   ill.setUsername("USERNAME");
 *   ill.setPassword("PASSWORD");
 * </code></pre>
 * Create a <code>UserSession</code> to create the session.
 * <pre><code>
 *   IUserSession uss = BoiToolkit.getDefaultToolkit().createUserSession(ill);
 * </code></pre>
 *
 * <p>Add the business object manager to the <code>UserSession</code>.
 * <pre><code>
 *   try {
 *     uss.addManager( bom );
 *   }
 *   catch exception ...
 * </code></pre>
 */
public interface IUserSession
{
    /**
     * Gets the user name associated with the used BoiToolkit to 
     * create the UserSession.
     * @return the user name associated with the used BoiToolkit
     *   to create the UserSession
     */
	public String getUserName();

    /**
     * Sets the override code for core modules not licenced in V4. This
     * supplements the Business Logic licence string in the mss.ini file.
     * @param p_code String with core modules specified. For examle "fi5/sl1"
     */
	public void enableLicenseOverride(String p_code);

	/**
     * Sets the override code for core modules not licenced in V4. This
     * supplements the Business Logic licence string in the mss.ini file.
     * @param p_code String with core modules specified. For examle "fi5/sl1"
     * @param p_userId User ID for which this will apply
	 */
	public void enableLicenseOverrideWithId(String p_code, int p_userId);

	/**
	 * Adds a manager to the user session. The instance is also connected to the
	 * backend, i.e. the TCP connection with backend is established. At this
	 * moment a timeout can possibly occur and an exception of the type
	 * BoiException is thrown.
	 * @param  p_bom	business object manager
	 * @exception com.garrarix.b3.boi1.BoiException 
	 */
	public void addManager(BusinessObjectManager p_bom)
		throws com.garrarix.b3.boi1.BoiException;

}
