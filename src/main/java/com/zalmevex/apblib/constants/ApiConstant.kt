/*
 * Three timeout values of 60000 each, for connecting, writing and reading.
 */
package com.zalmevex.apblib.constants

const val CONNECT_TIMEOUT = 60000L
const val WRITE_TIMEOUT = 60_000L
const val READ_TIMEOUT = 60_000L
