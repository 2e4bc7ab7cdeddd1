/*
 * Volley error subtype with no added state, told apart from other failures only by its type.
 */
package com.zalmevex.apblib.network;

import com.android.volley.VolleyError;

public class NotOnlineError extends VolleyError {
}
