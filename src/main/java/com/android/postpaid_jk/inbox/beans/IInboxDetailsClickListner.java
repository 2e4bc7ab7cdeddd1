/*
 * Callback that receives the adapter position of a tapped inbox row's status.
 */
package com.android.postpaid_jk.inbox.beans;

public interface IInboxDetailsClickListner {
    public void onClick(int position);
}
