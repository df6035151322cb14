package com.garrarix.b3.boi1;

/**
 * Set and retrieve information about a Backend connection.
 */
public interface IBackend {

	/**
	 * Sets the override code for core modules not licensed in V4.
	 * It can be used to supplement the Business Logic license string 
	 * in the ini file with core modules.
	 * @param p_code string with core modules called.<br>
	 * For example:  "fi5/sl1".
	 * @exception com.garrarix.b3.boi1.BoiException 
	 */ 
	void setLicenseOverrideKey(String p_code) 
		throws BoiException;
	
	/**
	 * Set userinfo.
	 * @param p_userInfo   userinfo to be set.
	 */
	void setUserInfo(IUserInfo p_userInfo) 
		throws BoiException;

	/**
	 * Sets the backend timeout.
	 * @param p_timeout the timeout (in ms).
	 */
	void setTimeout(long p_timeout)
		throws BoiException;

	/**
	 * Gets the backend timeout.
	 * @return long of ms for timeout.
	 */
	long getTimeout()
		throws BoiException;

	/**
	 * Deactivates all kernel executor threads.
	 */
	void deactivate()
		throws BoiException;

	/**
	* Executes a reset of the backend.
	* As a result the open connection is not closed.
	*/
	void reset()
		throws BoiException;

	/**
	 * Returns the backend type.
	 * @return the backend type.
	 */
    String getType() 
		throws BoiException;

	/**
	* Pings the backend for valid communication.
	* @return the ping time.
	*/
	long ping()
		throws BoiException;

    /**
     * Gets the backend statistics.
     * @return Statistics
     */
    Statistics statistics()
    	throws BoiException;

    /**
	 * Closes the backend connection.
	 */
    void close();

	/**
	 * Statistics class, used as 'struct'.
	 */
	public class Statistics {
    	/**
    	 * Total number of business logic calls.
    	 */
        public int Total;

        /**
         * Number of GetFunction calls.
         */
        public int Function;

        /**
         * Number of GetQuery calls.
         */
        public int Query;

        /**
         * Number of GetUpdate calls.
         */
        public int Update;

        /**
         * Number of GetControl calls.
         */
        public int Control;

        /**
         * Total number of bus exceptions.
         */
        public int BusErrors;

    	/**
    	 * Total number of application exceptions.
    	 */
        public int ApplicationErrors;

        /**
		 * Total number of fatal exceptions.
		 */
        public int FatalErrors;

        /**
		 * Total processing time.
		 */
        public long ProcessingTime;

        /**
		 * Total running time.
		 */
        public long RunningTime;

		/**
		 * Gets the total number of business logic calls.
		 * @return 	total number
		 */
		public int getTotal() {
			// Counters are public fields that the implementation fills; the getters only read
			// them.
			return this.Total;
		}

		/**
		 * Gets the number of GetFunction calls.
		 * @return 	number of GetFunction calls
		 */
		public int getFunction() {
			return this.Function;
		}

		/**
		 * Gets the number of GetQuery calls.
		 * @return 	number of GetQuery calls
		 */
		public int getQuery() {
			return this.Query;
		}

		/**
		 * Gets the number of GetUpdate calls.
		 * @return 	number of GetUpdate calls
		 */
		public int getUpdate() {
			return this.Update;
		}

		/**
		 * Gets the number of GetControl calls.
		 * @return 	number of GetControl calls
		 */
		public int getControl() {
			return this.Control;
		}

		/**
		 * Gets the total number of bus exceptions.
		 * @return 	total number
		 */
		public int getBusErrors() {
			return this.BusErrors;
		}

		/**
		 * Gets the total number of application exceptions.
		 * @return 	total number
		 */
		public int getApplicationErrors() {
			return this.ApplicationErrors;
		}

		/**
		 * Gets the total number of fatal exceptions.
		 * @return 	total number
		 */
		public int getFatalErrors() {
			return this.FatalErrors;
		}

		/**
		 * Gets the total processing time.
		 * @return 	processing time
		 */
		public long getProcessingTime() {
			// Both times use the same unit that the backend reports.
			return this.ProcessingTime;
		}

		/**
		 * Gets the total running time.
		 * @return 	running time
		 */
		public long getRunningTime() {
			return this.RunningTime;
		}
    }

}
