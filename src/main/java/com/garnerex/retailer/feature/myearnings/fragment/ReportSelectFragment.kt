/*
 * Shows a menu of earnings reports and sends each choice to the matching report screen. Each
 * button click logs an analytics event, then navigates one of two ways based on the stored
 * "IS_NEW_UI" flag. When the flag is false, the chosen fragment replaces the content of the host
 * activity's frag_container. When it is true, CommonNavigationActivity is launched with a
 * FragmentType key. The view binding is only valid between onCreateView and onDestroyView.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import android.content.Intent
import com.garnerex.retailer.feature.myinfo.fragment.FragmentTDSReport
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentReportSelectBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.core.ActivityUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.dashboardv2.home.activity.CommonNavigationActivity
import com.garnerex.retailer.feature.dashboardv2.home.activity.FragmentType
import com.garnerex.retailer.feature.soa.fragment.DownloadSoaFragment

class ReportSelectFragment : FragmentAPBBase() {

    /**
     * Holds the binding only while the view exists: it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: FragmentReportSelectBinding? = null
    /**
     * Throws if it is read outside that window, for example from a click that fires after the view
     * is destroyed.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs at onCreate, while the fragment is attached, so requireActivity() has an activity
        // to return.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentReportSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive
        // when it sits on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each report button passes handleButtonClick three things: an analytics event, a
        // destination key for the new UI and a fragment instance for the old UI.
        binding.soaButton.setOnClickListener {
            handleButtonClick(FirebaseEventType.SOA, FragmentType.MY_EARNINGS_SOA, DownloadSoaFragment())
        }
        binding.tdsButton.setOnClickListener {
            handleButtonClick(FirebaseEventType.TDS, FragmentType.MY_EARNING_TDS, FragmentTDSReport())
        }
        binding.transactionButton.setOnClickListener {
            handleButtonClick(
                FirebaseEventType.TRANSACTION,
                FragmentType.MY_EARNING_TRANSACTION_REPORT,
                SettlementTransactionReportFragment("transaction")
            )
        }
        binding.settleButton.setOnClickListener {
            // Settlement and transaction open the same fragment class and differ only by the
            // string passed to it.
            handleButtonClick(
                FirebaseEventType.SATTLE,
                FragmentType.MY_EARNING_SETTLEMENT_REPORT,
                SettlementTransactionReportFragment("settlement")
            )
        }
        binding.helpBtn.setOnClickListener {
            handleButtonClick(FirebaseEventType.HELP, FragmentType.MY_EARNING_NEED_HELP, HelpAndSupportFragment())
        }

        // Logs the back event before handing control to the activity's own back handling.
        binding.backBtn.setOnClickListener {
            eventClick(FirebaseEventType.BACK.name + FirebaseEventType._BTN)
            activity?.onBackPressed()
        }
    }

    private fun handleButtonClick(eventType: FirebaseEventType, fragmentType: FragmentType, fragment: Fragment) {
        // The event name joins the enum constant's name with _BTN, for example "SOA" followed by
        // _BTN for the SOA button.
        eventClick(eventType.name + FirebaseEventType._BTN)
        // Old UI swaps the fragment in place; new UI opens it through CommonNavigationActivity
        if (!APBSharedPrefrenceUtil.getBoolean("IS_NEW_UI", false)) {
            // Adding to the back stack lets back return to this menu. The safe calls make this a
            // no-op if the fragment is detached.
            activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.frag_container, fragment)?.addToBackStack(null)?.commit()
        } else {
            Intent(requireContext(), CommonNavigationActivity::class.java).let {
                it.putExtra("destfrag", fragmentType)
                ActivityUtils.startSecureActivity(requireActivity(), it)
            }
        }
    }

    /**
     * These values tag this screen's analytics events with the my-earnings journey and the report
     * screen.
     */
    override fun getEventJourneyName(): FirebaseJourneyName? = FirebaseJourneyName.MYEARNING
    override fun getEventScreenName(): FirebaseScreenName? = FirebaseScreenName.REPORT
}
