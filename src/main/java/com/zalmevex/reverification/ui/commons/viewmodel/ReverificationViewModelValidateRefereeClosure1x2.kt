/*
 * On a failed referee validation, shows the view model's error state using the throwable's
 * message, or fallback text if null.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

internal class ReverificationViewModelValidateRefereeClosure1x2(
    private val model: ReverificationViewModel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        model.showErrorState(
            throwable.message ?: "Something went wrong, please try again later"
        )
    }
}
