/*
 * Mirrors ResponseError's failure kinds, adding NONE and INVALID_OTP and lacking DEFAULT and
 * SESSION_EXPIRE; each message is resolved to text once, when the enum class initialises, through
 * Resource.toString, so it stays fixed afterwards.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Resource;

public enum ResponseRestError {

    /**
     * NONE carries an empty message and code 0, which ResponseError uses for DEFAULT, so not every
     * code means the same in both enums.
     */
    NONE("", 0),
    TIMEOUT_ERROR(Resource.toString(R.string.we_are_unable_to_we),  1),
    NO_CONNECTION_ERROR(Resource.toString(R.string.you_are_not_connected_to), 2),
    AUTH_FAILURE_ERROR(Resource.toString(R.string.unable_to_connect_servers), 3),
    AUTH_FAILURE_ERROR_BANK(Resource.toString(R.string.unable_to_connect_servers), 1111),
    SERVER_ERROR(Resource.toString(R.string.unable_to_connect_servers), 4),
    NETWORK_ERROR(Resource.toString(R.string.unable_to_process_request), 5),
    PARSE_ERROR(Resource.toString(R.string.message_default_error),6),
    HANDSHAKE_ERROR(Resource.toString(R.string.could_not_validate_certificate_signature), 7),
    BSB_FAILURE(Resource.toString(R.string.unable_to_connect_servers), -101),
    /**
     * Besides NONE, the only message given as a literal, so it bypasses resources.
     */
    INVALID_OTP("INVALID OTP - GET PROPER TEXT FROM ALEXIS", -201),
    PRODUCT_ADD_DELAY(Resource.toString(R.string.message_default_error),-206),
    IBM_AUTH_FAILURE(Resource.toString(R.string.unable_to_connect_servers), -7),
    UNKOWN_ERROR(Resource.toString(R.string.message_default_error),9990001),
    DATABASE_ERROR(Resource.toString(R.string.message_default_error),9990002),
    SIM_BINDING_ERROR(Resource.toString(R.string.error_msg_sim_binding_error), 91);

    private int code;
    private String message;

    /**
     * The first argument is already the message text, stored as is.
     */
    private ResponseRestError(String messageId, int code) {
        this.message = messageId;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
