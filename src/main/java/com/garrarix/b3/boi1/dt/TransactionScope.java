package com.garrarix.b3.boi1.dt;

/**
 * Used to identify the transaction Scope for a synchronization operation.
 */
public class TransactionScope {

	/**
	 * These indices must match the cases in doSwitch; adding a scope needs a new constant, a case
	 * and a Switch method.
	 */
	private static final int I_NONE = 0;
	private static final int I_GLOBAL = 1;
	private static final int I_MANAGER = 2;
	private static final int I_BUSINESSOBJECT = 3;

	/**
	 * Attention, this is the none scope type.
	 */
	public static final TransactionScope NONE = new TransactionScope(
		I_NONE, "None");
	
	/**
	 * Attention, this is the global scope type.
	 */
	public static final TransactionScope GLOBAL = new TransactionScope(
		I_GLOBAL, "Global");
	
	/**
	 * Attention, this is the manager scope type.
	 */
	public static final TransactionScope MANAGER = new TransactionScope(
		I_MANAGER, "Manager");
	
	/**
	 * Attention, this is the businessobject scope type.
	 */
	public static final TransactionScope BUSINESSOBJECT = new TransactionScope(
		I_BUSINESSOBJECT, "BusinessObject");
	
	

	private final int 		m_index;
	private final String	m_description;

	/**
	 * The private constructor limits the set to the four constants declared above.
	 */
	private TransactionScope(int p_index, String p_description) {
		this.m_index = p_index;
		this.m_description = p_description;
	};

	/**
	 * Do switch (on identifier).
	 * <br>
	 * @link stereotype switch
	 */
	public void doSwitch(Switch p_switch) {
		switch (m_index) {
			case I_NONE:
				p_switch.tsNone();
			break;
			case I_GLOBAL:
				p_switch.tsGlobal();
			break;
			case I_MANAGER:
			    p_switch.tsManager();
			break;
			case I_BUSINESSOBJECT:
				p_switch.tsBusinessObject();
			break;
			// Reached only when an index has no case, which means doSwitch was not updated for a
			// new scope.
			default:
				throw new Error("Unknown transaction scope: " + m_index);
		}
	}

	/**
	 * toString
	 * @return TransactionScopeDescription
	 */
	public String toString() {
		return this.m_description;
	}

	/**
	 * TransactionScopeSwitch.
	 * <br>
	 */
	public static abstract class Switch {
		
		/**
		 * Transaction scope none.
		 */
		public void tsNone() {
			// Unoverridden cases delegate to tsDefault, which does nothing unless a subclass
			// overrides it.
			tsDefault();
		}

		/**
		 * Transaction scope global.
		 */
		public void tsGlobal() {
			tsDefault();
		}

		/**
		 * Transaction scope manager.
		 */
	    public void tsManager() {
	        tsDefault();
	    }
	    
		/**
		 * Transaction scope businessobject.
		 */
		public void tsBusinessObject() {
			tsDefault();
		}

		/**
		 * Called when no substitute method for the actual switch
		 * argument is found.
		 */
		public void tsDefault() {}
	}
}
