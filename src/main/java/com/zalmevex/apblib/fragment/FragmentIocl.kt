/*
 * Shows two buttons that each open a web page inside the host activity, and refreshes the retailer
 * balance when a result comes back. A tap builds a CommonWebViewFragment whose "url" argument
 * comes from APBLibApp and swaps it into frag_container. A RESULT_OK for request code 100 queues
 * ProfileFetchTask on a background executor behind a loading dialog. The answer is handled as a
 * ProfileFetchEvent from the Otto bus, which this fragment listens to only while its view exists.
 * A usable balance is saved to shared preferences and pushed to the toolbar.
 */
package com.zalmevex.apblib.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragmentIoclBinding
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.response.ProfileResponse
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.webview.CommonWebViewFragment
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.squareup.otto.Subscribe

class FragmentIocl: Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws a NullPointerException if
     * read outside that window.
     */
    private var _binding: FragmentIoclBinding? = null
    private val binding get() = _binding!!

    private fun init() {
        binding.newPurchase.setOnClickListener(this)
        binding.viewHistory.setOnClickListener(this)
    }

    /**
     * Returns at once after queuing ProfileFetchTask. onProfileFetched, which handles
     * ProfileFetchEvent, is what closes the loading dialog opened here.
     */
    fun fetchProfile() {
        val profileRequestDTO = ProfileRequestDTO()
        profileRequestDTO.channel = "RAPP"
        profileRequestDTO.feSessionId = Util.sessionId()
        profileRequestDTO.languageId = "001"
        DialogUtil.showLoadingDialog(activity)
        ThreadUtils.getDefaultExecutorService().submit(ProfileFetchTask(profileRequestDTO))
    }

    /**
     * Request code matched in onActivityResult. Only a result with this code and RESULT_OK
     * triggers fetchProfile, so any other code or a cancelled result is ignored.
     */
    val INTENT_GOOGLE_PLAY = 100
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                INTENT_GOOGLE_PLAY -> fetchProfile()
            }
        }
    }

    /**
     * Both buttons take the same path and differ only in the URL. A new CommonWebViewFragment
     * replaces whatever is in frag_container, and the back stack entry lets Back return to this
     * screen.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.newPurchase -> {
                // activity is null once the fragment is detached, and the let then skips the
                // transaction.
                activity?.let {
                    val commonWebViewFragment: Fragment = CommonWebViewFragment()
                    val args = Bundle()
                    args.putString("url",APBLibApp.getIOCLWebUrl())

                    val fragmentTransaction: FragmentTransaction = it.supportFragmentManager.beginTransaction()
                    fragmentTransaction.apply {
                        commonWebViewFragment.arguments = args
                        replace(R.id.frag_container, commonWebViewFragment)
                        addToBackStack(Constants.APBTitleBarHeading.SBA_NEW_ONBOARD)
                        commit()
                    }
                }
            }
            R.id.viewHistory -> {
                activity?.let {
                    val commonWebViewFragment: Fragment = CommonWebViewFragment()
                    val args = Bundle()
                    args.putString("url",APBLibApp.getIOCLTxnHistoryWebUrl())

                    val fragmentTransaction: FragmentTransaction = it.supportFragmentManager.beginTransaction()
                    fragmentTransaction.apply {
                        commonWebViewFragment.arguments = args
                        replace(R.id.frag_container, commonWebViewFragment)
                        addToBackStack(Constants.APBTitleBarHeading.SBA_NEW_ONBOARD)
                        commit()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentIoclBinding.inflate(inflater, container, false)
        // Paired with the unregister in onDestroyView, so ProfileFetchEvent is handled only while
        // a view exists, and each new onCreateView registration is balanced.
        BusProvider.getInstance().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        BusProvider.getInstance().unregister(this)
    }

    /**
     * Otto calls this for each ProfileFetchEvent posted while the fragment is registered. The
     * loading dialog is dismissed first on every path. A null response, null responseDTO or null
     * currentBal all show the same balance-update error toast. Otherwise the balance is stored
     * under "Retailer Balance" and, when the host is an APBActivity, its toolbar is refreshed; any
     * exception from that refresh becomes a short toast.
     */
    @Subscribe
    fun onProfileFetched(profileFetchEvent: ProfileFetchEvent) {
        DialogUtil.dismissLoadingDialog()
        val profileResponse: ProfileResponse? = profileFetchEvent.response
        val activity = activity
        if (profileResponse != null) {
            val profileResponseDTO = profileResponse.responseDTO
            if (profileResponseDTO != null && profileResponseDTO.currentBal != null) {
                APBSharedPrefrenceUtil.putString(
                    "Retailer Balance",
                    profileResponseDTO.currentBal
                )
                try {
                    if (activity is APBActivity) {
                        activity.setToolBarBalance()
                    }
                } catch (e: java.lang.Exception) {
                    Toast.makeText(
                        context,
                        "Some Problem Occur.Retailer Balance Not Updated",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.balance_retailer_update_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                activity,
                getString(R.string.balance_retailer_update_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click listeners are attached here, after onCreateView has set the binding.
        init()
    }
}
