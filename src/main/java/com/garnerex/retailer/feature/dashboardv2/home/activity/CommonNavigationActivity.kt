/*
 * Hosts one of several dashboard screens in a single container, chosen by the FragmentType passed
 * under the DESTINATION_FRAG intent extra. onCreate reads that type, sets the toolbar through
 * getHeaderType, picks arguments with getBundleData, builds the fragment with getFragmentType and
 * pushes it with openFragment. Back presses go first to the shown fragment if it handles them,
 * then to a fragment registered through setSelectedFragment, and only then pop the stack or close
 * the activity. The activity also closes when the shared session-out status reports a logout, and
 * relays IFSC lookups to a beneficiary fragment found by its tag.
 */
package com.garnerex.retailer.feature.dashboardv2.home.activity

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.zalmevex.apblib.APBBaseActivity
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.base.BackPressHandler
import com.zalmevex.apblib.constants.APBInitials
import com.zalmevex.apblib.databinding.ActivityCommonNavigationBinding
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment
import com.zalmevex.apblib.sendmoney.IfscCommunicator
import com.zalmevex.apblib.sendmoney.fragment.FragmentRemmitanceHistoryDetails
import com.zalmevex.apblib.sendmoney.newui.AddBeneFragment
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.utility.SessionCountDownTimer
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.aadharpay.FragmentBankIfsc
import com.garnerex.retailer.feature.accountwhitelisting.FragmentAccountStatus
import com.garnerex.retailer.feature.accountwhitelisting.FragmentAccountWhitelisting
import com.garnerex.retailer.feature.accountwhitelisting.FragmentConfirmAccount
import com.garnerex.retailer.feature.accountwhitelisting.FragmentExistingAccount
import com.garnerex.retailer.feature.accountwhitelisting.FragmentSearchState
import com.garnerex.retailer.feature.dashboardv2.Dashboardv2Constant
import com.garnerex.retailer.feature.dashboardv2.home.fragment.HomeViewAllFragment
import com.garnerex.retailer.feature.home.model.LogoutStatus
import com.garnerex.retailer.feature.myearnings.fragment.HelpAndSupportFragment
import com.garnerex.retailer.feature.myearnings.fragment.ReportSelectFragment
import com.garnerex.retailer.feature.myearnings.fragment.SettlementTransactionReportFragment
import com.garnerex.retailer.feature.myinfo.fragment.FragmentTDSReport
import com.garnerex.retailer.feature.soa.fragment.DownloadSoaFragment

class CommonNavigationActivity : APBBaseActivity(),
    BackHandeledFragment.BackHandlerInterface,
    SessionCountDownTimer.MitraCountDownListner,
    IfscCommunicator {
    /**
     * Set in onCreate; isNewHeaderVisible and the back icon listener use it, so neither may run
     * before onCreate inflates the layout.
     */
    lateinit var binding: ActivityCommonNavigationBinding
    private var TAG: String = "CommonNavigationActivity"

    /**
     * Only the remittance-detail and account-whitelisting screens receive the activity's whole
     * intent extras, including the DESTINATION_FRAG entry, as arguments; every other type gets
     * null, so openFragment leaves its arguments unset.
     */
    fun getBundleData(type: FragmentType): Bundle? {
        return when (type) {
            FragmentType.FRAGMENT_TRANXN_HISTORY_RAMMITANCE_ITEM,
            FragmentType.ACCOUNT_WHITELISTING,
            FragmentType.CONFIRM_ADD_ACCOUNT,
            FragmentType.SEARCH_STATE,
            FragmentType.ADD_ACCOUNT_STATUS -> {
                intent.extras
            }
            else -> null
        }
    }

    /**
     * Creates a new fragment on each call. Types without a branch here, such as GENERATE_REPORTS
     * and FRAGMENT_BANK_DETAILS, reach the else branch and throw IllegalArgumentException.
     */
    fun getFragmentType(type: FragmentType): Fragment {
        return when (type) {
            FragmentType.HOME_VIEW_ALL -> {
                HomeViewAllFragment()
            }
            FragmentType.MY_EARNING_REPORT -> {
                ReportSelectFragment()
            }
            FragmentType.MY_EARNING_NEED_HELP -> {
                HelpAndSupportFragment()
            }
            FragmentType.MY_EARNINGS_SOA -> {
                DownloadSoaFragment()
            }
            FragmentType.MY_EARNING_TDS -> {
                FragmentTDSReport()
            }
            FragmentType.MY_EARNING_TRANSACTION_REPORT -> {
                // Both report entries build the same fragment class and differ only by the
                // constant passed to its constructor.
                SettlementTransactionReportFragment(Dashboardv2Constant.TRANSACTION)
            }
            FragmentType.MY_EARNING_SETTLEMENT_REPORT -> {
                SettlementTransactionReportFragment(Dashboardv2Constant.SETTLEMENT)
            }
            FragmentType.FRAGMENT_TRANXN_HISTORY_RAMMITANCE_ITEM -> {
                FragmentRemmitanceHistoryDetails()
            }
            FragmentType.ACCOUNT_WHITELISTING -> {
                FragmentAccountWhitelisting()
            }
            FragmentType.CONFIRM_ADD_ACCOUNT -> {
                FragmentConfirmAccount()
            }
            FragmentType.EXISTING_ACCOUNT -> {
                FragmentExistingAccount()
            }
            FragmentType.SEARCH_STATE -> {
                FragmentSearchState()
            }
            FragmentType.ADD_ACCOUNT_STATUS -> {
                FragmentAccountStatus()
            }
            FragmentType.SEARCH_IFSC -> {
                FragmentBankIfsc()
            }
            else -> {
                throw IllegalArgumentException(Dashboardv2Constant.INVAILD_FRAGMENT_FOUND)
            }
        }
    }

    /**
     * Returns nothing; it only switches the toolbar. FRAGMENT_BANK_DETAILS has no branch here and
     * throws.
     */
    fun getHeaderType(type: FragmentType) {
        when (type) {
            FragmentType.HOME_VIEW_ALL -> {
                isNewHeaderVisible(true, "")
            }
            FragmentType.MY_EARNING_REPORT -> {
                isNewHeaderVisible(false, "")
            }
            FragmentType.MY_EARNING_NEED_HELP -> {
                isNewHeaderVisible(false, "")
            }
            FragmentType.MY_EARNINGS_SOA -> {
                isNewHeaderVisible(false, "")
            }
            FragmentType.MY_EARNING_TDS -> {
                isNewHeaderVisible(false, "")
            }
            FragmentType.MY_EARNING_TRANSACTION_REPORT -> {
                isNewHeaderVisible(false, "")
            }
            FragmentType.MY_EARNING_SETTLEMENT_REPORT -> {
                isNewHeaderVisible(false, "")
            }
            FragmentType.FRAGMENT_TRANXN_HISTORY_RAMMITANCE_ITEM -> {
                isNewHeaderVisible(false, "")
            }
            // The two add-account steps share one title. Branches that pass an empty title leave
            // tvToolbarBack with whatever text it already had, because isNewHeaderVisible skips
            // empty strings.
            FragmentType.ACCOUNT_WHITELISTING, FragmentType.CONFIRM_ADD_ACCOUNT -> {
                val newTitle = resources.getString(R.string.header_add_account)
                isNewHeaderVisible(true, newTitle)
            }
            FragmentType.EXISTING_ACCOUNT -> {
                val newTitle = resources.getString(R.string.header_existing_account)
                isNewHeaderVisible(true, newTitle)
            }
            FragmentType.SEARCH_STATE -> {
                val newTitle = resources.getString(R.string.title_search)
                isNewHeaderVisible(true, newTitle)
            }
            FragmentType.ADD_ACCOUNT_STATUS -> {
                val newTitle = resources.getString(R.string.title_status)
                isNewHeaderVisible(true, newTitle)
            }
            FragmentType.SEARCH_IFSC -> {
                val newTitle = resources.getString(R.string.title_search)
                isNewHeaderVisible(true, newTitle)
            }
            FragmentType.GENERATE_REPORTS -> {
                isNewHeaderVisible(true, "")
            }
            else -> {
                throw IllegalArgumentException(Dashboardv2Constant.INVAILD_FRAGMENT_FOUND)
            }
        }
    }

    /**
     * Shows exactly one of the two toolbars. When the old one is shown, its available and balance
     * views are hidden, and nothing in this method makes them visible again.
     */
    fun isNewHeaderVisible(visible: Boolean, newTitle: String) {
        if (visible) {
            binding.newToolbar.newToolbarHome.visibility = View.VISIBLE
            if (newTitle.isNotEmpty()) {
                binding.newToolbar.tvToolbarBack.text = newTitle
            }
            binding.oldToolbar.appToolbar.visibility = View.GONE
        } else {
            binding.oldToolbar.tvToolbarAvailable.visibility = View.GONE
            binding.oldToolbar.tvToolbarBalance.visibility = View.GONE
            binding.newToolbar.newToolbarHome.visibility = View.GONE
            binding.oldToolbar.appToolbar.visibility = View.VISIBLE
        }
    }

    /**
     * Set by fragments through setSelectedFragment and asked about a back press only after the
     * fragment in content_frame declines it.
     */
    private var selectedFragment: BackHandeledFragment? = null
    override fun onBackPressed() {
        // The count is read before the handlers run, so a handler that pops the stack itself
        // returns early and this value is never used.
        val count = supportFragmentManager.backStackEntryCount
        val fragment = supportFragmentManager.findFragmentById(R.id.content_frame)
        if (fragment is BackPressHandler && fragment.onBackPress()) {
            return
        }
        if (selectedFragment != null) {
            if (selectedFragment!!.onBackPressed()) {
                return
            }
        }
        // openFragment puts even the first fragment on the back stack, so the first screen shows a
        // count of 1 and finishing here avoids popping to an empty container. Example: first
        // screen plus one pushed child gives 2, so only the child is popped.
        if (count <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Callers must put a FragmentType under DESTINATION_FRAG. API 33 and later use the typed
        // overload; older versions use the untyped call and a cast, which fails if the extra is
        // missing.
        @Suppress("DEPRECATION")
        val fragType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                Dashboardv2Constant.DESTINATION_FRAG,
                FragmentType::class.java
            )
        } else {
            intent.getSerializableExtra(Dashboardv2Constant.DESTINATION_FRAG) as FragmentType
        }
        // The header is set before the fragment is built, so a type getHeaderType does not list
        // throws before any fragment is created.
        getHeaderType(fragType!!)
        val data = getBundleData(fragType)
        openFragment(getFragmentType(fragType), data)
        // The new toolbar's back icon pops only when the confirm-account step is showing; on any
        // other screen it closes the activity without asking the back handlers.
        binding.newToolbar.imgBackIcon.setOnClickListener {
            val fragment = supportFragmentManager.findFragmentById(R.id.content_frame)
            if (fragment is FragmentConfirmAccount) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Observed with this activity as lifecycle owner, so any hosted screen closes as soon as
        // the shared status reports isSessionOut, including the status onSuccess posts. The !!
        // treats a null status as impossible.
        CommonUtils.isSessionOut().observe(this) { it: LogoutStatus? ->
            if (it!!.isSessionOut) {
                finish()
            }
        }
    }

    /**
     * The 500 ms delay runs the logout after this callback returns. The token is flushed
     * before session-out is posted, so observers that react to the status see a cleared token.
     * Errors are only logged, so on failure the activity may stay open.
     */
    override fun onSuccess() {
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                APBInitials.flushToken()
                CommonUtils.isSessionOut().postValue(LogoutStatus(true, 101))
                finish()
            } catch (e: Exception) {
                LogUtils.debugLog(TAG, e.message)
            }
        }, 500)
    }

    /**
     * Replaces whatever is in content_frame and pushes the change to the back stack. A null bundle
     * leaves the fragment's arguments as they were. commit runs later on the main thread, so
     * findFragmentById does not see the new fragment straight after this returns.
     */
    fun openFragment(fragment: Fragment, data: Bundle?) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (data != null) {
            fragment.arguments = data
        }
        fragmentTransaction.replace(R.id.content_frame, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun sendData(recipientCode: String?, bankName: String?) {
        // Results go only to an AddBeneFragment added under this exact tag; openFragment adds no
        // tag, so that fragment must be added elsewhere. If none is found the data is dropped.
        val fragment = supportFragmentManager.findFragmentByTag("Cash Remittance - Add Beneficiary") as AddBeneFragment?
        if (fragment != null) {
            fragment.sendData(recipientCode, bankName)
        }
    }

    /**
     * Hosted fragments register themselves here so onBackPressed can offer them the press; passing
     * null clears the registration.
     */
    override fun setSelectedFragment(selectedFragment: BackHandeledFragment?) {
        this.selectedFragment = selectedFragment
    }
}
