package com.zalmevex.agilelabs.obtevio.utils.exception;

/**
 * What a shell response lacked when its getter refused it; the code travels in an
 * {@link ApplicationException}.
 */
public enum ErrorCodeConstant {
    NULLRESULT, NULLSTATUS, NULLSTATUSCODE, NULLSTATUSMESSAGE, NULLOTPTOKEN, NULLDEVICEID,
    NULLRESPONSEOBJECT, NULLHTTPSSTATUSCODE, NULLGSON, RESPONSEEXCEPTION;

    public String getCode() {
        return name();
    }
}
