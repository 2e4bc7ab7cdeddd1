/*
 * Three nullable template values with no defaults, so every constructor call must pass all three.
 */
package com.zalmevex.reverification.data.bean

data class MessageTemplateFillers(var customerName: String?,
                                  var storeId: String?,
                                  var activationMsisdn: String?)
