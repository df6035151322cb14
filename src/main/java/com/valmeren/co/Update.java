package com.valmeren.co;

/**
 * This interface defines the Update communication object.
 * An Update is a dataset object that should be used to carry the Tuple structure to the receiver.
 */
public interface Update extends DataSet {
    /**
     * An Update carries tuples like any DataSet. The other two constants name its unconditional
     * and transaction-scope settings.
     */
    String UPDATE_TAG = "update";
    String UNCONDITIONAL = "unconditional";
    String TRANSACTIONSCOPE = "transactionscope";

    public void setUnconditional(boolean value);


    public boolean isUnconditional();

    /**
     * The scope is an int, and only a setter is declared for it.
     */
    public void setTransactionScope(int value);

}
