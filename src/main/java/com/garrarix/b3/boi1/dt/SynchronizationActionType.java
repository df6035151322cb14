package com.garrarix.b3.boi1.dt;

/**
 * Used to identify the aciton type (create, delete or change) for a synchronization  
 */
public class SynchronizationActionType {

	/**
	 * These indices drive doSwitch and must stay distinct; the index is never exposed publicly.
	 */
	private static final int I_INSERT = 0;
	private static final int I_DELETE = 1;
	private static final int I_CHANGE = 2;

	/**
	 * Attention, this is the insert action type.
	 */
	public static final SynchronizationActionType INSERT = new SynchronizationActionType(
		I_INSERT, "Insert");
	
	/**
	 * Attention, this is the delete action type.
	 */
	public static final SynchronizationActionType DELETE = new SynchronizationActionType(
		I_DELETE, "Delete");
	
	/**
	 * Attention, this is the change action type.
	 */
	public static final SynchronizationActionType CHANGE = new SynchronizationActionType(
		I_CHANGE, "Change");


	private final int m_index;
	private final String		m_description;

	/**
	 * The private constructor limits the set to the three constants.
	 */
	private SynchronizationActionType(int p_index, String p_description) {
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
			case I_INSERT:
				p_switch.satInsert();
			break;
			case I_DELETE:
				p_switch.satDelete();
			break;
			case I_CHANGE:
				p_switch.satChange();
			break;
			// Unreachable while only the three constants exist; it guards against a new index
			// added without a case.
			default:
				throw new Error("Unknown synchronization action type: " + m_index);
		}
	}

	/**
	 * toString
	 * @return String SynchronizationActionType description
	 */
	public String toString() {
		return this.m_description;
	}

	/**
	 * SynchronizationActionTypeSwitch.
	 * <br>
	 */
	public static abstract class Switch {
		
		/*
		 * For each element in the enumeration type there is one 
		 * substitute method.
		 */
		/** 
		 * Insert.
		 */
		public void satInsert() {
			// Every unhandled case falls through to satDefault, so subclasses override only the
			// cases they need.
			satDefault();
		}

		/**
		 * Delete.
		 */
		public void satDelete() {
			satDefault();
		}

		/**
		 * Change.
		 */
		public void satChange() {
			satDefault();
		}

		/**
		 * Called when no substitute method for the actual switch
		 * argument is found.
		 */
		public void satDefault() {}
	}

}
