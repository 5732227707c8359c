/*
 * Defines an event payload that bundles a payment result message, an id and a Transaction detail
 * into one object.
 */
package com.selbevo.sdk.eventbus;

import com.selbevo.sdk.logonsquare.Transaction;

public class Events {

    public static class PaymentMessage {

        private String message;
        private String id;

        private Transaction transactionDetail;

        public Transaction getTransactionDetail() {
            return transactionDetail;
        }

        public void setTransactionDetail(Transaction transactionDetail) {
            this.transactionDetail = transactionDetail;
        }

        /**
         * Stores all three values as given; afterwards only the transaction detail can be
         * replaced, through its setter.
         */
        public PaymentMessage(String message, String id, Transaction detail) {
            this.message = message;
            this.id = id;
            transactionDetail = detail;
        }

        /**
         * Returns the message passed to the constructor.
         */
        public String getResults() {
            return message;
        }

        public String getTransactionId() {
            return id;
        }
    }
}
