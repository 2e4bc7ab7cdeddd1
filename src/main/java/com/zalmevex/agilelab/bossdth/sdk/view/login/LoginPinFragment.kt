/*
 * Shows a login screen whose secondary button asks the hosting LoginActivity to move to the OTP
 * screen. The view binding exists only between createView and onDestroyView. The view model comes
 * from the activity's ViewModelProvider, so every fragment of that activity that asks for
 * LoginViewModel gets the same instance.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLoginPinBinding
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment

class LoginPinFragment : BaseFragment<LoginViewModel>(){

  private var binding: MbossFragmentLoginPinBinding? = null
  /**
   * Throws if read before createView or after onDestroyView, when binding is null.
   */
  private val getBinding: MbossFragmentLoginPinBinding
    get() = binding!!

  companion object {
    fun newInstance(bundle: Bundle?): LoginPinFragment {
      val fragment = LoginPinFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
    binding = MbossFragmentLoginPinBinding.inflate(inflater, container, false)
    return getBinding.root
  }

  override fun initView(view: View) {
    getBinding.generateLayout.secondaryButton.setOnClickListener { onSubmitClicked(it) }
  }

  override fun createViewModel(): LoginViewModel {
    return ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the binding so the destroyed view hierarchy is not held while the fragment itself
    // lives on.
    binding = null
  }

  private fun onSubmitClicked(view: View) {
    (activity as LoginActivity?)!!.showOtpScreen()
  }
}
