/*
 * Shows a result screen whose button label and three text lines come from the bundle passed to
 * newInstance under the BundleKey keys. createView inflates the binding, initView fills it, and
 * onDestroyView clears it, so the binding!! uses are valid only between those calls. The button
 * hands control to the host activity's back handling. A text that is missing or empty hides its
 * view.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.success

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentSuccessBinding
import com.zalmevex.agilelab.bossdth.sdk.view.AppState
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel

class SuccessFragment : BaseFragment<BaseViewModel>() {

  private var binding: MbossFragmentSuccessBinding? = null

  /**
   * Resolves the activity-scoped BaseViewModel, so this fragment shares one instance with its host
   * activity.
   */
  override fun createViewModel(): BaseViewModel =
    ViewModelProvider(requireActivity()).get(BaseViewModel::class.java)

  override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
    binding =
      MbossFragmentSuccessBinding.inflate(
        inflater, container /* attachToParent= */,
        false)
    return binding!!.root
  }

  override fun initView(view: View) {
    binding!!.actionButton.setOnClickListener { v: View? -> goBack() }
    // With no arguments initView returns here, so the texts keep their layout values and
    // AppState.enabled is not set.
    val arguments = arguments ?: return
    var text = arguments.getString(BundleKey.TEXT_BUTTON)
    // TextUtils.isEmpty treats null and "" alike, so a missing key also gives the label OK.
    if (TextUtils.isEmpty(text)) {
      text = "OK"
    }
    binding!!.actionButton.text = text
    // Keys and views do not share names: TEXT_TITLE fills detailText, TEXT_MESSAGE fills titleText
    // and TEXT_RESULT fills messageText.
    text = arguments.getString(BundleKey.TEXT_TITLE)
    if (!TextUtils.isEmpty(text)) {
      binding!!.detailText.text = text
    } else {
      binding!!.detailText.visibility = View.GONE
    }
    text = arguments.getString(BundleKey.TEXT_MESSAGE)
    if (!TextUtils.isEmpty(text)) {
      binding!!.titleText.text = text
    } else {
      binding!!.titleText.visibility = View.GONE
    }
    text = arguments.getString(BundleKey.TEXT_RESULT)
    if (!TextUtils.isEmpty(text)) {
      binding!!.messageText.text = text
    } else {
      binding!!.messageText.visibility = View.GONE
    }
    AppState.enabled = true
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding releases the view hierarchy, because the fragment instance can outlive
    // its view.
    binding = null
  }

  private fun goBack() {
    // The null check comes first because requireActivity throws when the fragment is not attached.
    if (activity != null) requireActivity().onBackPressed()
  }
  interface BundleKey {

    companion object {
      const val TEXT_BUTTON = "key_text_button"
      const val TEXT_TITLE = "key_text_title"
      const val TEXT_MESSAGE = "key_text_message"
      const val TEXT_RESULT = "key_text_result"
    }
  }

  companion object {
    fun newInstance(bundle: Bundle?): SuccessFragment {
      val fragment = SuccessFragment()
      // A null bundle is accepted; initView then returns early after setting the click listener.
      fragment.arguments = bundle
      return fragment
    }
  }
}
