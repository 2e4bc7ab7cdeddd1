/*
 * Shows the help-and-support screen: fixed call, email and FAQ entries plus a list filled from
 * RangersDTO events on the Otto bus from BusProvider. The fragment is registered on the bus from
 * onCreateView until onDestroyView, and each event sets a new HelpAndSupportAdapter whose row
 * clicks go to callOnClick. Call and email clicks log an analytics event; they and the FAQ title
 * start dial, mailto or web view intents through ActivityUtils.startSecureActivity. An argument
 * read at creation decides whether the FAQ title is shown.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.WebviewActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentHelpAndSupportBinding
import com.zalmevex.apblib.util.BusProvider
import com.garnerex.core.ActivityUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.myearnings.adapters.HelpAndSupportAdapter
import com.garnerex.retailer.feature.myearnings.dto.rangers.RangersDTO
import com.garnerex.retailer.feature.myearnings.viewmodel.HelpAndSupportViewModel
import com.squareup.otto.Subscribe

class HelpAndSupportFragment : FragmentAPBBase() {

    private lateinit var helpAndSupportViewModel: HelpAndSupportViewModel

    /**
     * Taken from the whichFragmentToLoad argument in onCreateView: null when there are no
     * arguments, -999 when the key is absent; only 420 changes the title view.
     */
    private var which: Int? = 0

    private var _binding: FragmentHelpAndSupportBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; any read outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    override fun getEventJourneyName(): FirebaseJourneyName? {
        return FirebaseJourneyName.MYEARNING
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return FirebaseScreenName.HELP
    }

    @Subscribe
    fun observerStates(event: RangersDTO) {
        // The cast requires the RecyclerView's layout manager to be a LinearLayoutManager; the
        // divider copies its orientation and draws the transparent drawable, which must exist
        // because of the !!.
        val mDividerItemDecoration = DividerItemDecoration(
            requireContext(),
            (binding.recyclerView.layoutManager as LinearLayoutManager).orientation
        )
        mDividerItemDecoration.setDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.divider_transparent
            )!!
        )
        binding.recyclerView.addItemDecoration(mDividerItemDecoration)
        // Each event replaces the adapter; its click lambda hands the row's string to callOnClick,
        // which dials it.
        binding.recyclerView.adapter =
            HelpAndSupportAdapter(requireContext(), event.data) { callOnClick(it) }
    }

    fun callOnClick(tel: String) {
        eventClick("${FirebaseEventType.CALL.name}${FirebaseEventType._BTN}")
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; a
        // value of 12345 becomes the URI tel:12345.
        ActivityUtils.startSecureActivity(
            requireActivity(),
            Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$tel")
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHelpAndSupportBinding.inflate(
            inflater, container, false
        )


        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        which = arguments?.getInt("whichFragmentToLoad", -999)

        // Paired with unregister in onDestroyView, so observerStates receives RangersDTO events
        // while this view exists.
        BusProvider.getInstance().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        BusProvider.getInstance().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        helpAndSupportViewModel =
            ViewModelProvider(this).get(HelpAndSupportViewModel::class.java)

        // Show the underlined FAQ link when the caller asked for it
        when (which) {
            // Any other value, including 0, -999 and null, leaves the title view as the layout
            // declares it.
            420 -> {
                binding.tvTransactionTitle.visibility = View.VISIBLE
                binding.tvTransactionTitle.text = getString(R.string.faq)
                binding.tvTransactionTitle.paintFlags =
                    binding.tvTransactionTitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            }
        }

        binding.tvTransactionTitle.setOnClickListener {
            // The page name is appended directly to the getFAQ() base, so that base has to end
            // with a path separator.
            val url = APBLibApp.getFAQ() + "mitraFaq.html"
            val intent = Intent(activity, WebviewActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("HelpSupport", true)
            bundle.putString("loadUrl", url)
            intent.putExtras(bundle)
            ActivityUtils.startSecureActivity(requireActivity(), intent)
        }

        binding.helpBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.supportCallAirtel.setOnClickListener {
            callOnClick(getString(R.string.call_number))
        }

        binding.layoutSupportCallForAll.setOnClickListener {
            callOnClick(getString(R.string.call_all_cust_number))
        }

        binding.layoutClickSupportEmail.setOnClickListener {
            emailOnClick(getString(R.string.faq_mails))
        }

    }

    fun emailOnClick(mailId: String) {
        eventClick("${FirebaseEventType.EMAIL.name}${FirebaseEventType._BTN}")
        // ACTION_SENDTO with a mailto URI is handled only by apps that accept mailto, and the
        // chooser titled from R.string.faq_choose_mail lets the user pick one.
        val send = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailId, null))
        ActivityUtils.startSecureActivity(
            requireActivity(),
            Intent.createChooser(send, getString(R.string.faq_choose_mail))
        )
    }

    fun smsOnClick(tel: String) {
        eventClick("${FirebaseEventType.SMS.name}${FirebaseEventType._BTN}")
        val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("sms:$tel"))
        // sms_body pre-fills the message text, and the sms: URI addresses it to tel.
        sendIntent.putExtra("sms_body", getString(R.string.faq_message))
        ActivityUtils.startSecureActivity(requireActivity(), sendIntent)
    }
}
