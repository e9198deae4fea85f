/*
 * Pairs an int state with a Transaction in public fields that the constructor sets and any code
 * may change afterwards.
 */
package ru.zenrovik.android.models.billing;

public class BusTransaction {

    public int state;
    public Transaction transaction;


    public BusTransaction(int state, Transaction transaction) {
        this.state = state;
        this.transaction = transaction;
    }
}
