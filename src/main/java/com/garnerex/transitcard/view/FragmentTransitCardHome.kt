/*
 * Shows a home screen whose heading, banner image and list of actions come from one request made
 * through TransitCardViewModel. init registers the observer, shows a loading dialog and then
 * starts the request; the observer closes the dialog and fills the screen, or leaves the screen on
 * an error. Rows in the list call back into onTransitCardClick, which swaps the activity's
 * frag_container content for a web view fragment or NcmcMainFragment and adds the change to the
 * back stack.
 */
package com.garnerex.transitcard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.APBInitials
import com.zalmevex.apblib.databinding.FragmentTransitcardHomeBinding
import com.zalmevex.apblib.debitCardRetailer.fragment.NcmcMainFragment
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.transitcard.api.TransitCardResult
import com.garnerex.transitcard.listener.TransitCardSectionClickListener
import com.garnerex.transitcard.modal.Actions
import com.garnerex.transitcard.webview.FragmentTransitCardWebView
import com.squareup.picasso.Picasso

class FragmentTransitCardHome : FragmentAPBBase(),
    TransitCardSectionClickListener {

    private var _binding: FragmentTransitcardHomeBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    private lateinit var tvTitle: TextView
    private lateinit var bannerImage: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var mTransitCardViewModel: TransitCardViewModel

    //Initialize the Fragment
    private fun init() {
        tvTitle = binding.tvTitle
        bannerImage = binding.bannerImage
        // Placeholder title until the response supplies its own heading.
        tvTitle.text = getString(R.string.transit_card)
        // Passing this scopes the ViewModel to the fragment, so it outlives view recreation, yet
        // init requests the list again on every onCreateView.
        mTransitCardViewModel = ViewModelProvider(this)[TransitCardViewModel::class.java]
        recyclerView = binding.transitCardHomeRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        observerHomeList()
        // This dialog is closed only by the observer, so it stays up until the first value is
        // emitted.
        DialogUtil.showLoadingDialog(requireContext())
        mTransitCardViewModel.getHomeList()
    }

    //Navigate to Login due to the token (retailer) expired
    private fun navigateToMitraLogin(){
        Util.showToastL(getString(R.string.matm_session_expired))
        // The token is flushed and the retailer flag reset before the whole hosting activity is
        // finished, not just this fragment.
        APBInitials.flushToken()
        APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false)
        requireActivity().finish()
    }

    //Setting the Observer for TransitCard Home List Response
    private fun observerHomeList() {
        mTransitCardViewModel.mTransitHomeResponse.observe(viewLifecycleOwner) {
            // Runs for every emitted value, Loading included, so the dialog closes on the first
            // emission of any kind.
            DialogUtil.dismissLoadingDialog()
            when (it) {
                is TransitCardResult.Success -> {
                    val transitHomeDataResponse = it.data
                    // If any link in the data chain is null, null is what gets passed to
                    // putString.
                    APBSharedPrefrenceUtil.putString(
                        "PHTransitUrl",
                        transitHomeDataResponse?.data?.phToTransitCardRedirectionUrl
                    )
                    tvTitle.text = transitHomeDataResponse?.data?.heading
                    // fit() scales the image to the banner view's measured size instead of loading
                    // it at full size.
                    Picasso.get().load(transitHomeDataResponse?.data?.headingImage).fit().into(bannerImage)

                    // A null actions list sets a null adapter and clears any rows shown before.
                    recyclerView.adapter = transitHomeDataResponse?.data?.actions?.let { list ->
                        TransitCardSectionAdapter(list, this@FragmentTransitCardHome)
                    }
                }
                is TransitCardResult.Error -> {
                    // The code is compared as a string. Only this exact value goes to login; any
                    // other error leaves the screen through back navigation, and nothing happens
                    // if the fragment is detached.
                    if (it.code == "999998") {
                        navigateToMitraLogin()
                    } else {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
                // Loading and DoNothing change nothing on this screen.
                else -> Unit
            }

        }
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.TRANSIT_CARD
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.HOME
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransitcardHomeBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }


    /**
     * Null or empty uri values are ignored. isWebUri picks the target, and only the web view
     * fragment gets the uri, under the "web_view_url" key.
     */
    override fun onTransitCardClick(actions: Actions) {
        actions.uri?.let { uri ->
            if (uri.isNotEmpty()) {
                if (actions.isWebUri) {
                    val bundle = Bundle()
                    FragmentTransitCardWebView().apply {
                        bundle.putString("web_view_url", actions.uri)
                        arguments = bundle
                        // Inside apply, this is the new fragment, so the qualified this is needed
                        // to reach the hosting activity.
                        this@FragmentTransitCardHome.activity?.supportFragmentManager?.beginTransaction()
                            ?.addToBackStack("Transit Card")
                            ?.replace(R.id.frag_container, this, "Transit Card")
                            ?.commit()
                    }
                } else {
                    // This target receives no arguments. The back stack name and the tag are both
                    // "Debit Card".
                    NcmcMainFragment().apply {
                        this@FragmentTransitCardHome.activity?.supportFragmentManager?.beginTransaction()
                            ?.addToBackStack("Debit Card")
                            ?.replace(R.id.frag_container, this, "Debit Card")
                            ?.commit()
                    }
                }
            }
        }
    }
}
