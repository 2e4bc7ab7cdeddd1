/*
 * Pairs each failure kind with a string resource and a numeric code; getMessage resolves the
 * resource through APBLibApp.context on each call, so the text follows the current configuration
 * but needs that context set.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;

public enum ResponseError {

    /**
     * Codes are all distinct, but several constants share a message resource, so the text alone
     * does not tell kinds apart.
     */
    DEFAULT(R.string.message_default_error, 0),
    TIMEOUT_ERROR(R.string.we_are_unable_to_we,  1),
    NO_CONNECTION_ERROR(R.string.you_are_not_connected_to, 2),
    AUTH_FAILURE_ERROR(R.string.unable_to_connect_servers, 3),
    AUTH_FAILURE_ERROR_BANK(R.string.unable_to_connect_servers, 1111),
    SERVER_ERROR(R.string.unable_to_connect_servers, 4),
    NETWORK_ERROR(R.string.unable_to_process_request, 5),
    PARSE_ERROR(R.string.message_default_error,6),
    HANDSHAKE_ERROR(R.string.could_not_validate_certificate_signature, 7),
    BSB_FAILURE(R.string.unable_to_connect_servers, -101),
    PRODUCT_ADD_DELAY(R.string.message_default_error,-206),
    IBM_AUTH_FAILURE(R.string.unable_to_connect_servers, -7),
    UNKOWN_ERROR(R.string.message_default_error,9990001),
    DATABASE_ERROR(R.string.message_default_error,9990002),
    SESSION_EXPIRE(R.string.error_msg_session_expired, Integer.parseInt("999998")),
    SIM_BINDING_ERROR(R.string.error_msg_sim_binding_error, 91);

    private int code;
    private int stringId;

    /**
     * Arguments are (message resource, code), the reverse of the field order.
     */
    private ResponseError(int messageId, int code) {
        this.stringId = messageId;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return APBLibApp.context.getString(stringId);
    }

}
