package com.zalmevex.reverification.exception

/**
 * A failure whose message is meant for the user, raised while mapping a server reply.
 */
class GenericException(val errorMessage: String?) : Exception(errorMessage)
