/*
 * Carries the question-list response: an array of questions, a status with a message, and the HTTP
 * status text. Each ResponseObject pairs a question with an MpinRegex, whose name picks the input
 * mode and whose expression and error message drive validation in RetailerQuestionListAdpater. The
 * nested classes are inner, not static, so building them directly needs an enclosing
 * RetailermPinQuestionListVO instance.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class RetailermPinQuestionListVO extends BaseResponseVO {
    public final ResponseObject[] responseObject;
    public final Status status;
    public final String httpStatus;

    public RetailermPinQuestionListVO(ResponseObject[] responseObject, Status status, String httpStatus) {
        this.responseObject = responseObject;
        this.status = status;
        this.httpStatus = httpStatus;
    }

    public String getHttpStatus() {
        return httpStatus;
    }

    public ResponseObject[] getResponseObject() {
        return responseObject;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Only answer and the validation flag change after construction. answer starts null because
     * the constructor does not set it, and the adapter writes it as the user types.
     */
    public class ResponseObject {
        private String id;
        private String text;
        private String status;
        private MpinRegex mpinRegex;
        private String answer;
        /**
         * Set by validateAll when the answer fails its expression and reset by
         * clearValidationErrors. bindQuestionRow shows the regex error message while it is true.
         */
        private boolean isValildationError;

        public ResponseObject(String id, String text, String status, MpinRegex mpinRegex) {
            this.id = id;
            this.text = text;
            this.status = status;
            this.mpinRegex = mpinRegex;
            this.isValildationError = false;
        }

        public String getAnswer() {
            return answer;
        }

        public String getId() {
            return id;
        }

        public MpinRegex getMpinRegex() {
            return mpinRegex;
        }

        public String getStatus() {
            return status;
        }

        public String getText() {
            return text;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public boolean isvalidationError() {
            return isValildationError;
        }

        public void setValildationError(boolean valildationError) {
            isValildationError = valildationError;
        }

    }


    public class MpinRegex {
        private String errorMessage;
        private String status;
        private String name;
        private String expression;
        private String id;

        /**
         * Parameter order differs from field order: errorMessage, expression, id, status, name.
         */
        public MpinRegex(String errorMessage, String expression, String id, String status, String name) {
            this.errorMessage = errorMessage;
            this.status = status;
            this.name = name;
            this.expression = expression;
            this.id = id;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        /**
         * A null expression makes any answer pass the adapter's check.
         */
        public String getExpression() {
            return expression;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }
    }

    public class Status {
        private String message;
        private String status;

        public Status(String message, String status) {
            this.message = message;
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }
    }

}
