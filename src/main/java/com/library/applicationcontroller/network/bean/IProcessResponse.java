package com.library.applicationcontroller.network.bean;

import com.library.applicationcontroller.network.ServiceVO;

/**
 * Callback that receives the returned content together with the request's ServiceVO.
 */
public interface IProcessResponse {
    /*
    Place any logic on the content returned..
     */
    void processResponse(Object object, ServiceVO serviceVO);
}
