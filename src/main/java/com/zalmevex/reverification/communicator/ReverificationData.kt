/*
 * Declares an empty marker interface with no members, which any class may implement.
 */
package com.zalmevex.reverification.communicator

interface ReverificationData
