package com.garrarix.b3.boi1.dt;

/**
 * Provides access to Synchronization Action Type and Transaction Scope
 * elements and methods for classes in the COM layer. <br>
 * The methods in this class are only for use by generated classes in the COM
 * layer.<br>
 * <br>
 * This is needed because the classes in the COM layer must not import classes
 * in the impl layer to ensure the physical separation of the interface and the
 * implementation.
 */
public final class AccessForCom {
    /**
	 * Gets the synchronization action type for insert actions.
	 * @return the synchronizationAction type for insert actions.
	 */
	public SynchronizationActionType synchronizationActionType_INSERT() {
	    // Returns the shared constant; action types are compared by identity, so no new instances
	    // exist.
	    return SynchronizationActionType.INSERT;
	}
	
	/**
	 * Gets the synchronization action type for delete actions.
	 * @return the synchronizationAction type for delete actions.
	 */
	public SynchronizationActionType synchronizationActionType_DELETE() {
	    return SynchronizationActionType.DELETE;
	}
	
	/**
	 * Gets the synchronization action type for change actions.
	 * @return the synchronizationAction type for change actions.
	 */
	public SynchronizationActionType synchronizationActionType_CHANGE() {
	    return SynchronizationActionType.CHANGE;
	}

    /**
     * Get the transaction scope for synchronization.
     * This scope is none, i.e. all connected business object managers are synchronized
     * in separate transactions.
     * @return NONE
     */
    public TransactionScope transactionScope_NONE() {
        // Each constant is a singleton, so callers can compare scopes with ==.
        return TransactionScope.NONE;
    }
    
    /**
     * Gets the transaction scope for synchronization.
     * This scope is global, i.e. all connected business object managers are synchronized
     * in the same transaction. For this action to succeed, all data has to be valid under
     * one domain filter and a synchronization of one of the business object managers
     * has to succeed, otherwise all changes are discarded.
     * @return GLOBAL
     */
    public TransactionScope transactionScope_GLOBAL() {
        return TransactionScope.GLOBAL;
    }
    
    /**
     * Get the transaction scope for synchronization.
     * This scope is manager, i.e. for each business object manager all data is
     * synchronized in a separate transaction.
     * @return MANAGER
     */
    public TransactionScope transactionScope_MANAGER() {
        return TransactionScope.MANAGER;
    }
    
    /**
     * Get the transaction scope for synchronization.
     * This scope is businessobject.
     * @return BUSINESSOBJECT
     */
    public TransactionScope transactionScope_BUSINESSOBJECT() {
        return TransactionScope.BUSINESSOBJECT;
    }
}
