/*
 * Holds a DBT status response, which may be null, in a mutable property.
 */
package com.zalmevex.apblib.dbt.event

import com.zalmevex.apblib.dbt.response.DBTStatusResponse

class DBTStatusEvent {
    var response: DBTStatusResponse? = null

    constructor(response: DBTStatusResponse?) {
        this.response = response
    }
}
