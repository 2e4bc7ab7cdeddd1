/*
 * Declares an empty singleton object with no constants or members.
 */
package com.beldeLor.analytics

object FirebaseConstants
