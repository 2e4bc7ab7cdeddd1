/*
 * One page of log items plus its paging counters; every field is nullable and starts as null.
 */
package com.zalmevex.reverification.data.bean

import java.util.ArrayList

data class LogsResult(var pageSize: Int? = null,
                var pageNumber: Int? = null,
                var totalNoOfPages: Int? = null,
                var orderList: ArrayList<LogsResultItem>? = null)
