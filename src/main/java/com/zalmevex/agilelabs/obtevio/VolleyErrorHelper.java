/*
 * Maps a Volley error to a numeric error code string by checking its class, returning "1207" for
 * unmatched objects and for null.
 */
package com.zalmevex.agilelabs.obtevio;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

public class VolleyErrorHelper  {

    public static String toErrorCode(Object error) {
        if (error instanceof TimeoutError) {
            return "1203";
        } else if (error instanceof ServerError) {
            return "1202";
        } else if (error instanceof AuthFailureError) {
            return "1206";
        } else if (error instanceof NoConnectionError) {
            return "1201";
        } else if (error instanceof NetworkError) {
            return "1204";
        } else if (error instanceof ParseError) {
            return "1205";
        } else {
            return "1207";
        }

    }


}
