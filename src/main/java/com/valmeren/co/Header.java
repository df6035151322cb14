/*
 * Busdoc header communication object holding sender and receiver parts, string transaction and
 * process ids, and a Guid correlation id. The correlation id can be set directly or produced by
 * generateNewCorrelationId.
 */
package com.valmeren.co;

import com.valmeren.services.guid.Guid;

/**
 * The Header communication object.
 */
public interface Header
        extends CommunicationObject {

    String HEADER_TAG = "header";
    String MESSAGE_ID_TAG = "msg-id";
    String TRANSACTION_ID_TAG = "transaction-id";
    String PROCESS_ID_TAG = "process-id";

    Sender createSender();

    Sender getSender();

    Receiver createReceiver();

    Receiver getReceiver();

    void setCorrelationId(Guid id);

    Guid generateNewCorrelationId();

    Guid getCorrelationId();

    void setTransactionId(String transactionId);

    String getTransactionId();

    void setProcessId(String processId);

    String getProcessId();

}
