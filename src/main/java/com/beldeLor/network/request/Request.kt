/*
 * Declares Request as an empty interface that request classes can implement.
 */
package com.beldeLor.network.request

interface Request
