package com.garrarix.b3.server;

/**
 * Main interface for the execution of a dynamic server component.
 * Calls defined in this interface must be implemented by a server runtime.
 * The class implementing this interface must be a subclass of
 * BaseServerRuntime 
 */

public interface IServerRuntime
{
    /**
     * The server API version number.  
     */
    public static final int SERVER_API_VERSION = 1; 
        
    /**
     * Start a server component.
     * @param properties Configuration information for this startup from the ini file. 
     * @return Thread ID
     */
    public int startComponent(String properties);
    
    /**
     * Start an activation component if the server container is set up for activation.
     * This call starts an activation whith BOLC.
     * @param properties configuration information for this startup
     * @param scb callbacks for printing messages to the activation console window
     * @return the thread id.
     */
    public int startActivationComponent(String properties, ServerActivationCallBack scb);
    
    /**
     * Stop a service thread.
     * @param threadid The threadid
     * @return The result of the stop.  
     */
     public boolean stopComponent(int threadid);



    /**
     * Returns the license host.
     * @return The license host.
     */
    public String getLicenseHost();
    
    /**
     * Returns the license expiration date.
     * @return The license expiration date.
     */
    public String getLicenseExpirationDate();
    
    /**
     * Returns the license user.
     * @return The license user.
     */
    public String getLicenseUser();
    
    /**
     * Returns true if the runtime has a valid license.
     * @return If the runtime has a valid license.
     */
    public boolean hasValidLicense();
    
    /**
     * Returns the number of days the runtime is 
     * allowed to run on.
     * @return The number of days of validness
     */
    public int getLicenseDaysLeft();
    
    /**
     * Stop the implementing server runtime. 
     */
    public void stopServerRuntime();
        
    /**
     * Specifies that a container process can be de-activated.
     */
    public void finishComponentInBackground(int threadid);
    
    /**
     * Specifies that a container process can be de-activated during the stop
     */
    public void enableDeactivation();
    /**
     * Wait with returning until a component has really finished.
     * @return true if the component has finished, false if a time-out has occurred. 
     */
    public boolean waitForFinish(int threadid, long millis);
}
