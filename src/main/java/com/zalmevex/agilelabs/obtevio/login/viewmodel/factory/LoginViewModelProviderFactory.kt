/*
 * Gives the ViewModelProvider a LoginViewModel built on this factory's one LoginRepository; a
 * request for any other class throws IllegalArgumentException.
 */
package com.zalmevex.agilelabs.obtevio.login.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.agilelabs.obtevio.login.repo.LoginRepository
import com.zalmevex.agilelabs.obtevio.login.viewmodel.LoginViewModel

class LoginViewModelProviderFactory(
    private val loginRepository: LoginRepository
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // This is true for LoginViewModel or any of its supertypes, so the cast to T below holds.
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(
                loginRepository
            ) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")

    }

}
