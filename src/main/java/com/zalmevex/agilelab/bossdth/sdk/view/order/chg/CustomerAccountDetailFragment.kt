/*
 * Shows a customer account's details with one tab per active or suspended SI, and routes to
 * recharge, the balance summary or a movie browser. initView reads the location from the
 * arguments, then either runs the movie-flow shortcut and returns, or wires the recharge redirect
 * and the view's callbacks. Choosing an account re-renders the tabs through renderAccount, which
 * builds SiDetailFragments, orders them by label and hands them to a ViewPagerAdapter. The account
 * index in the activity-scoped OrderViewModel is 1-based: it is set to 1 on render and to page
 * position plus one on swipe.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.chg

import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentCustomerAccountDetailBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.location.LocationData
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.utility.getNumberAfterDash
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.ViewPagerAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

internal class CustomerAccountDetailFragment : BaseFragment<OrderViewModel>() {

    /**
     * Assigned only in createViewModel; as a lateinit, reading it before that throws.
     */
    lateinit var chgRouter: CHGRouter

    companion object {

        fun newInstance(bundle: Bundle?): CustomerAccountDetailFragment {
            val fragment = CustomerAccountDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Non-null only between createView and onDestroyView.
     */
    private var binding: MbossFragmentCustomerAccountDetailBinding? = null

    /**
     * Throws a NullPointerException when read outside the binding's lifetime, including from
     * observers that fire after the view is gone.
     */
    private val safeBinding get() = binding!!

    /**
     * Stays null when the arguments lack the location; it is still forwarded to the recharge
     * screen as null.
     */
    private var locationData: LocationData? = null

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {

        binding = MbossFragmentCustomerAccountDetailBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun initView(view: View) {


        // Requires the arguments key and type to match what the launcher put in the bundle.
        arguments?.getParcelable<LocationData>("dth_location_data")?.let {
            locationData = it

        }

        // Open the movie browser for the SI chosen before this screen was shown
        if ((activity != null) && !activity?.isFinishing!!) {
            // The casts assume the host activity is ChangeOrderActivity and throw
            // ClassCastException otherwise.
            if ((activity as ChangeOrderActivity).isFromZeeplexFlow()
                && !(activity as ChangeOrderActivity).getSelectedSiForMovie().isNullOrEmpty()
            ) {
                // Finds the SiCustomerAccountSi whose siId equals the SI preselected in the
                // activity; the loop stops at the first match.
                viewModel.getCustomerAccount().observe(this) { account ->
                    var selectedCas: CustomerAccountSi? = null
                    for (cas in account.customerAccountSis) {
                        if (cas.siId == (activity as ChangeOrderActivity).getSelectedSiForMovie()) {
                            selectedCas = cas
                            break
                        }
                    }
                    // The draft conversion runs only when invalidate emits true; false or null
                    // leaves the screen as it is.
                    viewModel.invalidate().observe(this) { hasDraftOrder ->
                        if (hasDraftOrder == true) {
                            viewModel.convertSiToDraft(selectedCas!!)
                                .observe(viewLifecycleOwner) { response ->
                                    val siContainer = response as DraftOrderUseCase.SiContainer
                                    // The returned siIndex drives both currentSiIndex and the
                                    // account index, so the movie browser opens on the converted
                                    // SI.
                                    viewModel.currentSiIndex = siContainer.siIndex
                                    viewModel.setAccountIndex(
                                        siContainer.siIndex
                                    )
                                    chgRouter.openBrowseMovie()
                                }
                        }

                    }
                }

                // Returning here skips the recharge redirect and all view callbacks, so in this
                // flow the account view's buttons and the pager listener stay unwired.
                return
            }
        }


        //Handle redirection to recharge screen
        if ((activity != null) && !activity?.isFinishing!!) {
            // A recharge amount preset in the activity opens the recharge screen straight away
            // when the account allows it.
            if ((activity as ChangeOrderActivity).getRechargeAmount() != null) {
                viewModel.getCustomerAccount().observe(this, { account ->
                    if (account?.isAllowRecharge!!) {
                        // Unlike the button path below, this bundle also carries the preset
                        // amount.
                        val args = Bundle().apply {
                            putString(
                                "recharge_amount",
                                (activity as ChangeOrderActivity).getRechargeAmount()
                            )
                            putParcelable("dth_location_data", locationData)
                        }
                        appRouter.navigateFragment(
                            AppFeature.LAPU_RECHARGE,
                            args,
                            NavigationStackAction.ADD_TO_TOP
                        )
                    } else {
                        showRechargeNotAllowed()
                    }
                })

            }
        }

        // The button path sends only the location, so the recharge screen starts with no preset
        // amount.
        safeBinding.customerAccountDetailView.onLapuRechargeClick = {
            viewModel.getCustomerAccount().observe(this, { account ->
                if (account?.isAllowRecharge!!) {
                    val args = Bundle().apply {
                        putParcelable("dth_location_data", locationData)
                    }
                    appRouter.navigateFragment(
                        AppFeature.LAPU_RECHARGE,
                        args,
                        NavigationStackAction.ADD_TO_TOP
                    )
                } else {
                    showRechargeNotAllowed()
                }
            })
        }
        // The view model's selection must change first so that getCustomerAccount then yields the
        // chosen account, which both the detail view and the SI tabs are rebuilt from.
        safeBinding.customerAccountDetailView.onAccountSelected = { selectedAccount ->
            viewModel.selectAccount(selectedAccount)

            viewModel.getCustomerAccount().observe(this, {
                safeBinding.customerAccountDetailView.bindAccount(it!!)
                renderAccount(it)
            })
        }

        safeBinding.customerAccountDetailView.onRechargeHistoryClick = {
            appRouter.navigateFragment(
                AppFeature.BALANCE_SUMMARY,
                null,
                NavigationStackAction.ADD_TO_TOP
            )
        }

        safeBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Pages are 0-based and the account index is 1-based: page 0 maps to index 1, matching
            // renderAccount's starting value.
            override fun onPageSelected(position: Int) {
                viewModel.setAccountIndex(position + 1)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // survives.
        binding = null
    }

    /**
     * The accounts list is observed here rather than in initView, so the spinner is filled in both
     * the movie flow and the normal flow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The account ids fill the account spinner as soon as they load.
        viewModel.getCustomerAccounts().observe(this) { accounts ->
            safeBinding.customerAccountDetailView.populateAccountSpinner(accounts!!)
        }

    }

    private fun showRechargeNotAllowed() {
        dialogUtils.showDialog(
            title = "Not Allowed",
            content = "You are not allowed to do recharge for this customer ID.",
            confirmText = "Ok",
            confirmListener = null,
            cancelText = "Cancel",
            cancelListener = null
        )
    }

    /**
     * Removes every SiDetailFragment child in one transaction and commits only if one was found,
     * so SI pages from a previously rendered account are detached before a new adapter is set.
     */
    private fun removeSiDetailFragments(fragmentManager: FragmentManager,) {
        var isFragmentRemoved = false
        val fragmentsList = fragmentManager.fragments

        if (fragmentsList.isEmpty()) {
            return
        }

        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentsList.forEach { fragment ->
            if (fragment is SiDetailFragment) {
                ft.remove(fragment)
                isFragmentRemoved = true
            }
        }

        if (isFragmentRemoved) {
            ft.commit()
        }
    }

    /**
     * Builds parallel lists of tab labels and SI pages, where index i of one matches index i of
     * the other, then sorts both through pairFragmentsWithKeys.
     */
    private fun renderAccount(it: CustomerAccount) {
        val siFragmentMap = arrayListOf<String>()
        val siDetailFragmentsList = arrayListOf<SiDetailFragment>()

        // Switch to the first SI when the account has any
        if (it.customerAccountSis.isNotEmpty()) {
            viewModel.setAccountIndex(1)
        }

        // SIs with any other status get no tab.
        it.customerAccountSis.forEach { accSi ->
            if (accSi.status == "ACTIVE" || accSi.status == "SUSPENDED") {
                // The label is "00" plus the number from getNumberAfterDash, with a newline and
                // the status appended for suspended SIs; for example, if it yields 123, an active
                // SI is labelled 00123 and a suspended one is labelled 00123 followed by SUSPENDED
                // on a second line.
                siFragmentMap.add("00${accSi.siId.getNumberAfterDash()}${if (accSi.status == "ACTIVE") "" else "\n${accSi.status}"}")
                val fragment = SiDetailFragment()
                fragment.setAccounts(it, accSi!!)
                siDetailFragmentsList.add(fragment)
            }
        }
        // siFragmentMap is sorted in place by this call, so the adapter gets labels and pages in
        // the same order.
        val fragmentList = pairFragmentsWithKeys(siFragmentMap, siDetailFragmentsList)
        removeSiDetailFragments(childFragmentManager)

        safeBinding.viewPager.adapter =
            ViewPagerAdapter(childFragmentManager, fragmentList, siFragmentMap)
        // Keeps up to three pages on each side of the current page alive.
        safeBinding.viewPager.offscreenPageLimit = 3
        safeBinding.tabLayout.setupWithViewPager(safeBinding.viewPager)
    }

    // Sorts the keys in place and returns the fragments in the matching order
    private fun pairFragmentsWithKeys(
        keys: ArrayList<String>,
        fragments: ArrayList<SiDetailFragment>
    ): ArrayList<SiDetailFragment> {

        // The map lets each fragment follow its key through the sort; the keys are assumed to be
        // as many as the fragments.
        val fragmentMap = hashMapOf<String, SiDetailFragment>()
        fragments.forEachIndexed { index, fragment ->
            fragmentMap[keys[index]] = fragment
        }

        // The sort is by string, not by number: 00123 comes before 0045 because '1' is less than
        // '4'.
        keys.sort()

        val sortedFragments = arrayListOf<SiDetailFragment>()
        keys.forEach { key ->
            sortedFragments.add(fragmentMap[key]!!)
        }

        return sortedFragments
    }

    override fun createViewModel(): OrderViewModel {
        // The router is built from the host activity here, so it exists before initView needs it
        // for the movie flow.
        chgRouter = CustomDIHandler.createCHGRouter((activity as AppCompatActivity))
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)

    }
}
