package com.zalmevex.apblib.onboarding.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the SME tag lookup: the organisations the customer can be tagged to.
 */
public class SmeTagResponseDTO {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("organizations")
        private List<String> organizations;

        public List<String> getOrganizations() {
            return organizations;
        }
    }
}
