package com.android.postpaid_jk.customForm.beans;

import java.io.Serializable;

/**
 * The key of a POI/POA document record; nothing reads its parts.
 */
public class POIPOADetailsPKBean implements Serializable {
}
