/*
 * Bus event that carries an AuthResponse, which may be null, to its subscribers.
 */
package com.zalmevex.apblib.physicalproof.event

import com.zalmevex.apblib.physicalproof.response.AuthResponse

class AuthEvent(var response: AuthResponse?)
