package com.library.applicationcontroller.network.bean;

import com.library.applicationcontroller.network.ServiceRequestInfo;

/**
 * Same contract as IProcessResponse, but keyed to a ServiceRequestInfo instead.
 */
public interface IWebServiceResponseVO {
    /*
    Place any logic on the content returned..
     */
    void processResponse(Object object, ServiceRequestInfo serviceRequestInfo);
}
