/*
 * Wraps one string as a ClickToSelectEditTextView.Listable item; there is no setter, so the name
 * is fixed at construction, and getLabel returns it as given, null included.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.utils.ClickToSelectEditTextView;

public class ClickToSelectStringItemBtr implements ClickToSelectEditTextView.Listable {

	private String name;

	public ClickToSelectStringItemBtr(String name) {
		super();
		this.name = name;
	}

	@Override
	public String getLabel() {
		return name;
	}

}
