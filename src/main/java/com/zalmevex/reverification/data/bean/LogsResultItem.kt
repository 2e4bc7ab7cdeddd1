/*
 * Describes one log entry; both timestamps are kept as plain strings, so no date parsing or format
 * check happens here.
 */
package com.zalmevex.reverification.data.bean

data class LogsResultItem(var msisdn: String? = null,
                          var status: String? = null,
                          var createdAt: String? = null,
                          var lastUpdatedAt: String? = null,
                          var cafNumber: String? = null,
                          var connectionType: String? = null)
