/*
 * Shows the onboarding account summary built from an AadhaarBlock passed in the arguments, fills
 * in each charge and their total, and gates the proceed button on location checks and, when a
 * traveller pack was chosen, on an add-on consent. onCreate fetches the view model and the block,
 * and onViewCreated sets fonts and listeners, fills the views, then observes the view model. A
 * consent save goes through OnBoardSummaryVewModel, whose loader, message and consent LiveData
 * drive a loading dialog, a snackbar and navigation. Navigation clears the back stack and replaces
 * the container with FragmentOnBoardSummaryForm60, passing the same block along.
 */
package com.zalmevex.apblib.onboarding.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragOnboardAccountSummaryBinding
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock
import com.zalmevex.apblib.onboarding.vm.OnBoardSummaryVewModel
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.google.android.material.snackbar.Snackbar

class FragmentOnBoardAccountSummary : FragmentOnBoardBase() {
    private lateinit var viewModel: OnBoardSummaryVewModel
    private var _binding: FragOnboardAccountSummaryBinding? = null
    /**
     * Fails with a null pointer error outside the window from onCreateView to onDestroyView.
     */
    private fun getBinding(): FragOnboardAccountSummaryBinding {
        return _binding!!
    }

    private var aadhaarBlock: AadhaarBlock? = null
    private fun init() {
        viewModel = ViewModelProvider(this).get(OnBoardSummaryVewModel::class.java)
        // Stays null when there are no arguments or no "aadhaarBlock" entry. In that case
        // updateViews hides the add-on rows and shows a total of 0.
        aadhaarBlock = arguments?.getParcelable("aadhaarBlock")
    }

    private fun initTypeFace() {
        getBinding().layCardSelectAccountSummary.tvAmtSummaryTitle.typeface =
            Util.getTondoBoldTypeFace(context)
        getBinding().layCardSelectAccountSummary.tvPaymentSummaryTitle.typeface =
            Util.getTondoBoldTypeFace(context)
        getBinding().layCardSelectAccountSummary.tvTotalTitle.typeface =
            Util.getTondoBoldTypeFace(context)
        getBinding().layCardSelectAccountSummary.tvTotal.typeface =
            Util.getTondoBoldTypeFace(context)

        getBinding().layCardSelectAccountSummary.tvAccountTypeTitle.typeface =
            Util.getTondoRegularTypeFace(context)
        getBinding().layCardSelectAccountSummary.tvAccountType.typeface =
            Util.getTondoRegularTypeFace(context)

        getBinding().layCardSelectAccountSummary.tvAddOnSelectedTitle.typeface =
            Util.getTondoRegularTypeFace(context)
        getBinding().layCardSelectAccountSummary.tvAddOnSelected.typeface =
            Util.getTondoRegularTypeFace(context)

        getBinding().layCardSelectAccountSummary.tvAccCostTitle.typeface = Util.getTondoRegularTypeFace(context)
        getBinding().layCardSelectAccountSummary.tvAccCost.typeface = Util.getTondoRegularTypeFace(context)

        getBinding().layCardSelectAccountSummary.tvSubscriptionTitle.typeface =
            Util.getTondoRegularTypeFace(context)
        getBinding().layCardSelectAccountSummary.tvSubscription.typeface =
            Util.getTondoRegularTypeFace(context)

        getBinding().layCardSelectAccountSummary.tvFirstCashInTitle.typeface =
            Util.getTondoRegularTypeFace(context)
        getBinding().layCardSelectAccountSummary.tvFirstCashIn.typeface =
            Util.getTondoRegularTypeFace(context)

        getBinding().layCardSelectAccountSummary.tvAfcTitle.typeface = Util.getTondoRegularTypeFace(context)
        getBinding().layCardSelectAccountSummary.tvAfc.typeface = Util.getTondoRegularTypeFace(context)
    }

    private fun initViews() {
        initTypeFace()

        // Moves on to saveConsent only when fine-location permission is granted, location is
        // enabled and both LocationUtil checks return true. If those checks fail, it shows the
        // latlon_not_match alert. Without the permission or with location off, it calls
        // initiateLocation(true) instead.
        getBinding().btnSelectPoiProceed.setOnClickListener {
            if (PermissionUtil.checkPermission(
                    activity, Manifest.permission.ACCESS_FINE_LOCATION
                ) && Util.isLocationEnabled(activity)
            ) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    saveConsent()
                } else {
                    Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                }
            } else {
                initiateLocation(true)
            }
        }

        // Tapping anywhere on the consent row flips the checkbox, so the whole row acts as its
        // toggle.
        getBinding().layCardSelectAccountSummary.llAddOnConsent.setOnClickListener { getBinding().layCardSelectAccountSummary.cbAddOnConsent.isChecked = !getBinding().layCardSelectAccountSummary.cbAddOnConsent.isChecked }
    }

    private fun openFragment() {
        val fragmentOnBoardSummary: Fragment = FragmentOnBoardSummaryForm60()
        val bundle = Bundle()
        bundle.putParcelable("aadhaarBlock", aadhaarBlock)
        fragmentOnBoardSummary.setArguments(bundle)


        // Pops every back stack entry, the first included, before adding the form, so the form
        // becomes the only entry on the back stack, under the backRestrictFragmentsTag name.
        activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.addToBackStack("backRestrictFragmentsTag")
        transaction?.replace(R.id.frag_container, fragmentOnBoardSummary, "backRestrictFragmentsTag")
        transaction?.commit()
    }

    /**
     * Without a traveller pack, the form opens straight away. Otherwise the consent checkbox must
     * be ticked, and then the save is sent with custMsisdn and "Yes". With a null block the first
     * branch is skipped, so the checkbox rule applies, and a null custMsisdn sends nothing.
     */
    private fun saveConsent() {
        if (aadhaarBlock != null && !aadhaarBlock!!.travellerPackSelected) {
            openFragment()
        } else if (!getBinding().layCardSelectAccountSummary.cbAddOnConsent.isChecked) {
            Snackbar.make(getBinding().btnSelectPoiProceed, "Please select your consent.", Snackbar.LENGTH_SHORT)
                .show()
        } else {
            if (aadhaarBlock != null && aadhaarBlock!!.custMsisdn != null) {
                viewModel.saveConsent(aadhaarBlock!!.custMsisdn!!, "Yes")
            }
        }
    }

    private fun setObserver() {
        viewModel.loaderLiveData.observe(viewLifecycleOwner) { aBoolean ->
            if (aBoolean == true) {
                // Shows the loading dialog for true and dismisses it for false or null.
                DialogUtil.showLoadingDialog(context)
            } else {
                DialogUtil.dismissLoadingDialog()
            }
        }

        // Each message the view model posts appears as a short snackbar anchored to the proceed
        // button.
        viewModel.messageLiveData.observe(viewLifecycleOwner) { s ->
            Snackbar.make(
                getBinding().btnSelectPoiProceed, s.toString(), Snackbar.LENGTH_SHORT
            ).show()
        }

        // Navigation after a consent save waits for the view model to post true, and false leaves
        // the user on this screen.
        viewModel.consentLiveData.observe(viewLifecycleOwner) { aBoolean ->
            if (aBoolean) {
                openFragment()
            }
        }
    }

    /**
     * Each field is written only when present, and missing ones leave their text untouched.
     */
    private fun updateViews() {
        if (aadhaarBlock != null) {
            val planType = aadhaarBlock!!.accountType
            if (planType != null) {
                getBinding().layCardSelectAccountSummary.tvAccountType.text = planType
                getBinding().layCardSelectAccountSummary.tvAccCostTitle.text =
                    Resource.toString(R.string.subscription_cost, planType)
            }
        }

        // The add-on name, subscription and consent rows appear only for a traveller pack and are
        // hidden otherwise.
        if (aadhaarBlock != null && aadhaarBlock!!.travellerPackSelected) {
            val travellerType = aadhaarBlock!!.addOnSelected
            if (travellerType != null) {
                getBinding().layCardSelectAccountSummary.tvAddOnSelected.text = travellerType
                getBinding().layCardSelectAccountSummary.tvSubscriptionTitle.text =
                    Resource.toString(R.string.subscription_cost, travellerType)
            }

            val addOnConsent = aadhaarBlock?.addOnConsent
            if (addOnConsent != null) {
                getBinding().layCardSelectAccountSummary.tvAddOnConsent.text = addOnConsent
            }
        } else {
            getBinding().layCardSelectAccountSummary.clAddonSelected.visibility = View.GONE
            getBinding().layCardSelectAccountSummary.rlSubcription.visibility = View.GONE
            getBinding().layCardSelectAccountSummary.llAddOnConsent.visibility = View.GONE
        }
        // Adds account cost, subscription amount, first cash-in amount and activation charge as
        // integers, and a null or non-integer string adds 0. For example, "100", "99", "200" and
        // "12.5" give 399, because "12.5" does not parse as Int.
        var totalAmount = 0

        if (aadhaarBlock != null) {
            val accCost = aadhaarBlock!!.accountCost
            if (accCost != null) {
                getBinding().layCardSelectAccountSummary.tvAccCost.text =
                    Resource.toString(R.string.inclusive_gst, accCost)
                totalAmount += accCost.toIntOrNull() ?: 0
            }
        }

        if (aadhaarBlock != null) {
            // The subscription amount is added even when no traveller pack was selected and its
            // row is hidden.
            val plaSubCost = aadhaarBlock!!.subscriptionAmount
            if (plaSubCost != null) {
                getBinding().layCardSelectAccountSummary.tvSubscription.text =
                    Resource.toString(R.string.inclusive_gst, plaSubCost)
                plaSubCost.toIntOrNull()?.let {
                    totalAmount += it
                }
            }
        }

        if (aadhaarBlock != null) {
            val firstCashIn = aadhaarBlock!!.amount
            if (firstCashIn != null) {
                getBinding().layCardSelectAccountSummary.tvFirstCashIn.text =
                    Resource.toString(R.string.talktime_in_rupees, firstCashIn)
                firstCashIn.toIntOrNull()?.let {
                    totalAmount += it
                }
            }
        }

        if (aadhaarBlock != null) {
            val afc = aadhaarBlock!!.activationCharge
            if (afc != null) {
                getBinding().layCardSelectAccountSummary.tvAfc.text =
                    Resource.toString(R.string.inclusive_gst, afc)
                afc.toIntOrNull()?.let {
                    totalAmount += it
                }
            }
        }

        // The total is written even when every part is missing, in which case it shows 0.
        getBinding().layCardSelectAccountSummary.tvTotal.text = Resource.toString(
            R.string.talktime_in_rupees, totalAmount.toString()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        // The arguments are read once here, before any view is created, so updateViews can use
        // aadhaarBlock.
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragOnboardAccountSummaryBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        updateViews()
        // The observers are tied to viewLifecycleOwner, so they stop delivering once onDestroyView
        // clears the binding.
        setObserver()
    }

    /**
     * Both event-name hooks from FragmentOnBoardBase return null for this screen.
     */
    override fun getEventJourneyName(): FirebaseJourneyName? {
            return null
        }

    override fun getEventScreenName(): FirebaseScreenName? {
            return null
        }
}
