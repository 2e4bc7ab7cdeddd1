/*
 * Hosts the order flow. It inflates its view binding, gets an OrderViewModel and seeds it from
 * intent extras. It then asks orderRouter to open account selection whenever the view model's
 * isNewCustomer emits. The name of the top back stack entry decides both cart and search bar
 * visibility and how a back press is handled. Typed search text goes through a TextWatcher into
 * searchLiveData, whose observer copies it into searchText.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossActivityOrderBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.location.LocationData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.StbDetail
import com.zalmevex.agilelab.bossdth.sdk.router.OrderRouter
import com.zalmevex.agilelab.bossdth.sdk.view.BaseActivity2
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.showDialog

class OrderActivity : BaseActivity2() {

    private lateinit var viewModel: OrderViewModel
    private lateinit var binding: MbossActivityOrderBinding

    /**
     * Created at construction, before setupViews passes it R.id.D2 through setSelectedIndex.
     */
    private var orderRouter: OrderRouter = CustomDIHandler.instance.createOrderRouter(this)
    // A LiveVariable to indicate the status of search text
    val searchLiveData = MutableLiveData<String>()
    /**
     * Latest value of searchLiveData; only the observer in setupViews writes it.
     */
    private var searchText = ""
    private var isFromSegmentedFlow = false
    /**
     * Assigned only when both the isFromSegmentedFlow and selectedSegmentedTariff extras are
     * present; because it is lateinit, reading it otherwise throws.
     */
    private lateinit var selectedSegmentedOfferData: Tariff

    val closeButton: View
        get() = binding.ivClose

    override fun createContentView(): View {
        binding = MbossActivityOrderBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Hiding the bar first empties the input, which through the TextWatcher also posts an empty
     * string to searchLiveData.
     */
    fun setSearchVisible(showSearch: Boolean) {
        if (!showSearch) {
            clearSearchText()
        }
        binding.lSearch.setVisible(showSearch)
    }


    private fun clearSearchText() {
        binding.searchInput.setText(null)
    }


    private fun setCartVisible(showCart: Boolean) {
        binding.lCart.setVisible(showCart)
    }

    /**
     * Setting the value directly updates searchText at once through the observer while the
     * activity is started; clearing the input then posts an empty string again via the watcher.
     */
    fun clearSearchIfNotEmpty() {
        if (searchText.isNotEmpty()) {
            searchLiveData.value = ""
            clearSearchText()
        }
    }

    override fun onBackPressed() {
        // The name of the topmost entry selects the handling. ORDER_FRAGMENT and
        // CUSTOMER_INFO_ENTER ask for confirmation, VAS_ADD requires a chosen VAS bundle, and any
        // other entry is popped directly.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            val name =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
            if (name == AppFeature.ORDER_FRAGMENT.featureId) {
                showDialog(
                    this@OrderActivity,
                    "Exit?",
                    "Order is incomplete.\n" + "\n" + "It will not be saved.",
                    "Exit",
                    {
                        // On Exit the account and selected count are reset before popping, so the
                        // view model no longer holds the incomplete order's account or selection
                        // count.
                        viewModel.accountLiveData.value = null
                        viewModel.getSelectedCountLiveData().value = 0
                        appRouter.popFragment()
                        // The default back behaviour runs only once no back stack entries remain.
                        if (supportFragmentManager.backStackEntryCount == 0) {
                            super.onBackPressed()
                        }
                    },
                    "Stay"
                )
            } else if (name == AppFeature.CUSTOMER_INFO_ENTER.featureId) {
                showDialog(
                    this@OrderActivity,
                    "Exit?",
                    "Order is incomplete.\n" + "\n" + "It will not be saved.",
                    "Exit",
                    {
                        appRouter.popFragment()
                        if (supportFragmentManager.backStackEntryCount == 0) {
                            super.onBackPressed()
                        }
                    },
                    "Stay"
                )
            } else if (name == AppFeature.VAS_ADD.featureId) {
                // Reads the finished selection through an observer. With no vasBundle the user is
                // told to pick one and the entry stays on the stack.
                viewModel.getFinishedSi().observe(this) {
                    if (it?.vasBundle == null) {
                        showDialog(
                            this@OrderActivity,
                            "Please select one VAS option",
                            "You need to select one VAS option to complete the order.",
                            "Okay"
                        )
                    } else {
                        appRouter.popFragment()
                        if (supportFragmentManager.backStackEntryCount == 0) {
                            super.onBackPressed()
                        }
                    }
                }
            } else {
                appRouter.popFragment()
                if (supportFragmentManager.backStackEntryCount == 0) {
                    super.onBackPressed()
                }
            }
        } else if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        }
    }

    override fun setupViews() {
        //Get the view model
        viewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        // Set the state observer
        observeViewState(viewModel)

        // Set up the router
        orderRouter.setSelectedIndex(R.id.D2)

        // Keep the current search text in sync
        searchLiveData.observe(this) {
            searchText = it
        }
        // A missing extra is treated as a new customer.
        val isNewCustomer = intent.getBooleanExtra("isNewCustomer", true)

        val locationData = intent?.getParcelableExtra<LocationData?>("dth_location_data")
        locationData?.apply {
            viewModel.location = null
            viewModel.location = this
        }
        // Only an extra explicitly set to true enables the segmented offer; a missing or false
        // extra leaves the view model untouched.
        if (intent.hasExtra("isEligibleForSegmentedOfferFlow") && intent.getBooleanExtra(
                "isEligibleForSegmentedOfferFlow",
                false
            )
        ) {
            viewModel.setEligibleForSegmentedOffer(true)
        }
        if (intent.hasExtra("isFromSegmentedFlow")) {
            // Both extras must be present; with only isFromSegmentedFlow the flag stays false and
            // no tariff is set.
            if (intent.hasExtra("selectedSegmentedTariff")) {
                isFromSegmentedFlow = intent.getBooleanExtra("isFromSegmentedFlow", true)
                selectedSegmentedOfferData = intent.getSerializableExtra("selectedSegmentedTariff") as Tariff
                viewModel.selectedTariff = selectedSegmentedOfferData
                viewModel.setFromSegmentedFlow(isFromSegmentedFlow)
            }
        }
        // Each emission reopens account selection with both the view model's value and the
        // intent's isNewCustomer flag.
        viewModel.isNewCustomer.observe(this) {
            orderRouter.openAccountSelect(it, isNewCustomer, isFromSegmentedFlow)
        }
        // Initializing views
        setCartVisible(false)
        setSearchVisible(false)

        // Posting to the main looper defers the account fetch by 120 ms, so it runs after
        // setupViews returns.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.getCustomerAccounts()
        }, 120)
        binding.ivClose.show()
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // NA
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //NA
            }

            override fun afterTextChanged(s: Editable?) {
                binding.ivClose.show()
                // postValue delivers later on the main thread, so searchText updates after this
                // callback returns.
                searchLiveData.postValue(s.toString())
            }
        })

        binding.ivClose.setOnClickListener {
            binding.searchInput.setText("")
        }

        binding.lCart.setOnClickListener {
            orderRouter.showCartCheckout(false)
        }
        // With an empty back stack the index is -1 and the lookup throws; the catch leaves cart
        // and search visibility as they were.
        supportFragmentManager.addOnBackStackChangedListener {
            try {
                val currentFragmentName =
                    supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
                // The cart shows only on ORDER_FRAGMENT and search only on PACKS_ADD; hiding
                // search also clears its text.
                setCartVisible(currentFragmentName == AppFeature.ORDER_FRAGMENT.featureId)
                setSearchVisible(currentFragmentName == AppFeature.PACKS_ADD.featureId)
            } catch (_: Exception) {
            }
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Turns the pending selectedTariff into a selected STB and an offer entry, using offerCategory
     * as both the STB type and its description.
     */
    fun loadTariffOffer() {
        val pendingTariff = viewModel.selectedTariff
        pendingTariff?.apply {
            val mStbDetail = StbDetail()
            mStbDetail.stbType = pendingTariff.offerCategory
            mStbDetail.description = pendingTariff.offerCategory
            viewModel.setSelectedStb(mStbDetail)

            // Unknown offer types fall back to the same handler as ABP.
            when (pendingTariff.offerType) {
                "ABP" -> viewModel.setAirtelBundle(pendingTariff)
                "ALP" -> viewModel.addOrRemoveAL(pendingTariff, true)
                "VAS" -> viewModel.addOrRemoveVas(pendingTariff, true)
                "BBP" -> viewModel.addOrRemoveBB(pendingTariff, true)
                else -> viewModel.setAirtelBundle(pendingTariff)
            }
        }
        // Posted even when no tariff is pending.
        viewModel.getStateLiveData().postValue(true)
    }

    fun setCartCount(cartCount: Int) {
        binding.titleText.text = "$cartCount"
    }

    companion object
}
