/*
 * Response object for a list of agent records tied to Aadhaar data. It holds an HTTP status
 * string, a Status with message and status text, and an ArrayList of ResponseObject entries, on
 * top of BaseResponseVO. Status and ResponseObject are non-static inner classes, so creating one
 * by hand needs an enclosing AadharRetAgentListVO instance, as in outer.new Status().
 */
package com.android.postpaid_jk.beans;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;
import java.util.ArrayList;

public class AadharRetAgentListVO extends BaseResponseVO
{
    /**
     * The HTTP status is kept as a String, not a number.
     */
    private String httpStatus;

    private Status status;

    /**
     * Null until setResponseObject runs; the getter returns the list itself, so changes a caller
     * makes to it show up here.
     */
    private ArrayList<ResponseObject> responseObject;

    public String getHttpStatus ()
    {
        return httpStatus;
    }

    public void setHttpStatus (String httpStatus)
    {
        this.httpStatus = httpStatus;
    }

    public Status getStatus ()
    {
        return status;
    }

    public void setStatus (Status status)
    {
        this.status = status;
    }

    public ArrayList<ResponseObject> getResponseObject ()
    {
        return responseObject;
    }

    public void setResponseObject (ArrayList<ResponseObject> responseObject)
    {
        this.responseObject = responseObject;
    }

    @Override
    public String toString()
    {
        // Status prints through its own toString, but ResponseObject has none, so list entries
        // print as class name and hash code.
        return "ClassPojo [httpStatus = "+httpStatus+", status = "+status+", responseObject = "+responseObject+"]";
    }

    public class Status
    {
        private String message;

        /**
         * Status text of the nested status, separate from the outer httpStatus.
         */
        private String status;

        public String getMessage ()
        {
            return message;
        }

        public void setMessage (String message)
        {
            this.message = message;
        }

        public String getStatus ()
        {
            return status;
        }

        public void setStatus (String status)
        {
            this.status = status;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [message = "+message+", status = "+status+"]";
        }
    }
    /**
     * One agent entry; every field is a String except sendPasswordAgain.
     */
    public class ResponseObject implements Serializable
    {
        private String aadhaarId;

        private String aadhaarName;

        private String id;

        /**
         * Kept as a String, not as a boolean.
         */
        private String isAadhaarVerified;

        private String parentId;

        /**
         * Primitive, so false when never set; its getter is named getSendPasswordAgain, not
         * isSendPasswordAgain.
         */
        private boolean sendPasswordAgain;

        private String status;

        private String userIdentifier;

        public String getAadhaarId ()
        {
            return aadhaarId;
        }

        public void setAadhaarId (String aadhaarId)
        {
            this.aadhaarId = aadhaarId;
        }

        public String getAadhaarName ()
        {
            return aadhaarName;
        }

        public void setAadhaarName (String aadhaarName)
        {
            this.aadhaarName = aadhaarName;
        }

        public String getId ()
        {
            return id;
        }

        public void setId (String id)
        {
            this.id = id;
        }

        public String getIsAadhaarVerified ()
        {
            return isAadhaarVerified;
        }

        /**
         * Stores its argument in isAadhaarVerified whatever the parameter is called.
         */
        public void setIsAadhaarVerified (String isNPCIVerified)
        {
            this.isAadhaarVerified = isNPCIVerified;
        }

        public String getParentId ()
        {
            return parentId;
        }

        public void setParentId (String parentId)
        {
            this.parentId = parentId;
        }

        public boolean  getSendPasswordAgain ()
        {
            return sendPasswordAgain;
        }

        public void setSendPasswordAgain (boolean sendPasswordAgain)
        {
            this.sendPasswordAgain = sendPasswordAgain;
        }

        public String getStatus ()
        {
            return status;
        }

        public void setStatus (String status)
        {
            this.status = status;
        }

        public String getUserIdentifier ()
        {
            return userIdentifier;
        }

        public void setUserIdentifier (String userIdentifier)
        {
            this.userIdentifier = userIdentifier;
        }


    }
}
