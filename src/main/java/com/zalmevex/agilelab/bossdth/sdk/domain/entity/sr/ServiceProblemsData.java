/*
 * Wraps the serviceProblems list of ServiceProblem entries. The explicit null initializer matches
 * the default, so the getter returns null when the key is absent.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceProblemsData {

    @SerializedName("serviceProblems")
    private List<ServiceProblem> serviceProblems = null;

    public List<ServiceProblem> getServiceProblems() {
        return serviceProblems;
    }

    public void setServiceProblems(List<ServiceProblem> serviceProblems) {
        this.serviceProblems = serviceProblems;
    }

}
