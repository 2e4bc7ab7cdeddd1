/*
 * A screen with two buttons, each opening a CommonWebViewFragment on a configured URL (new
 * purchase or transaction history) in the activity's frag_container. After a successful result for
 * request code 100, it fetches the profile on a background executor. The result arrives as a
 * ProfileFetchEvent on the Otto bus, which then stores the balance and refreshes the toolbar. The
 * fragment is registered on the bus only between onCreateView and onDestroyView, so events are
 * handled only while its view exists.
 */
package com.zalmevex.apblib.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragGooglePlayBinding
import com.zalmevex.apblib.event.ProfileFetchEvent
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

class FragmentGooglePlay : Fragment(), View.OnClickListener {

    private var _binding: FragGooglePlayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    /**
     * The request code that onActivityResult must see before it refreshes the profile.
     */
    val INTENT_GOOGLE_PLAY: Int = 100

    private fun init() {
        binding.newPurchase.setOnClickListener(this)
        binding.viewHistory.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragGooglePlayBinding.inflate(inflater, container, false)
        // Paired with the unregister in onDestroyView; onProfileFetched receives events only while
        // registered.
        BusProvider.getInstance().register(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        BusProvider.getInstance().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A refresh needs both RESULT_OK and the matching request code; a cancelled or unrelated
        // result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == INTENT_GOOGLE_PLAY) {
            fetchProfile();
        }
    }

    /**
     * The loading dialog shown here is dismissed only in onProfileFetched.
     */
    fun fetchProfile() {
        val request = ProfileRequestDTO();
        request.channel = "RAPP";
        request.feSessionId = Util.sessionId();
        request.languageId = "001";
        DialogUtil.showLoadingDialog(activity);
        ThreadUtils.getDefaultExecutorService().submit(ProfileFetchTask(request));
    }

    /**
     * Both branches differ only in the URL. Each replaces frag_container and adds to the back
     * stack, so Back returns here; nothing happens if the fragment is detached from its activity.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.newPurchase) {
            val activity = activity
            if (activity != null) {
                val webViewFragment = CommonWebViewFragment()
                val bundle = Bundle()
                bundle.putString("url", APBLibApp.getGPRCWebUrl())
                val ft = activity.supportFragmentManager.beginTransaction()
                webViewFragment.setArguments(bundle)
                ft.replace(R.id.frag_container, webViewFragment)
                ft.addToBackStack(Constants.APBTitleBarHeading.SBA_NEW_ONBOARD)
                ft.commit()
            }
        } else if (v.id == R.id.viewHistory) {
            val activity = activity
            if (activity != null) {
                val webViewFragment = CommonWebViewFragment()
                val bundle = Bundle()
                bundle.putString("url", APBLibApp.getGPRCTxnHistoryWebUrl())
                val ft = activity.supportFragmentManager.beginTransaction()
                webViewFragment.setArguments(bundle)
                ft.replace(R.id.frag_container, webViewFragment)
                ft.addToBackStack(Constants.APBTitleBarHeading.SBA_NEW_ONBOARD)
                ft.commit()
            }
        }
    }

    /**
     * Bus callback for the profile fetch. It dismisses the loading dialog first, whatever the
     * outcome. The balance is saved only when the response, its DTO and current balance are all
     * non-null. If the host is not an APBActivity, the cast fails and a toast is shown, even
     * though the balance was already stored.
     */
    @Subscribe
    fun onProfileFetched(event: ProfileFetchEvent) {
        DialogUtil.dismissLoadingDialog();
        val response = event.response;
        val activity = getActivity();
        if (response != null && response.getResponseDTO() != null && response.getResponseDTO()!!
                .getCurrentBal() != null
        ) {
            APBSharedPrefrenceUtil.putString(
                "Retailer Balance",
                response.getResponseDTO()!!.getCurrentBal()
            );
            try {
                val apbl: APBActivity = activity as APBActivity;
                apbl.setToolBarBalance();
            } catch (e: Exception) {
                Toast.makeText(
                    getActivity(),
                    getString(R.string.retailer_balance_not_update),
                    Toast.LENGTH_SHORT
                ).show();
            }
        } else {
            Toast.makeText(
                getActivity(),
                getString(R.string.balance_retailer_update_error),
                Toast.LENGTH_SHORT
            ).show();
        }
    }
}
