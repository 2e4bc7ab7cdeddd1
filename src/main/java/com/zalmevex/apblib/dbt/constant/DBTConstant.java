/*
 * Shared string keys that name DBT flow choices, plus the relative path of the audit-log endpoint.
 */
package com.zalmevex.apblib.dbt.constant;

public interface DBTConstant {

    String FIRST_TIME_LINK = "FIRST_TIME_LINK";
    String DELINK_AND_LINK = "DELINK_AND_LINK";
    String MITIGATION_SCREEN = "MITIGATION_SCREEN";
    String WRONG_BANK_SELECTED = "WRONG_BANK_SELECTED";


    interface EndPoints {
        /**
         * Relative path with no host or leading slash, so the caller must join it to a base URL.
         */
        String dbtCreateLogTask = "dbt-customer-onboarding/auth/v1/dbt/create-audit-log";

    }
}
