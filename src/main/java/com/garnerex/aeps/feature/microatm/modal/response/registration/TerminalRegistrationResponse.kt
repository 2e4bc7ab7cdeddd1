/*
 * Declares a registration response type that has no fields or members.
 */
package com.garnerex.aeps.feature.microatm.modal.response.registration

class TerminalRegistrationResponse {
}
