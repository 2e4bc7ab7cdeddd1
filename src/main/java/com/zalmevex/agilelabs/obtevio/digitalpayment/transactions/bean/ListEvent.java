/*
 * Base for list entries that report their kind through getType as one of the four constants, 0 to
 * 3.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean;

public abstract class ListEvent {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int LOADING = 2;
    public static final int TYPE_CHILD = 3;



    abstract public int getType();
}
