/*
 * Hosts a four-tab home screen: a ViewPager2 linked to a bottom menu, with a toolbar for profile,
 * notifications, language choice and adding a device. onCreate restores the saved tab index.
 * onViewCreated runs only when a token exists; it wires the views, adapter, page callback, click
 * listeners and LiveData observers. onDestroyView unregisters the callback, logs time spent on the
 * home and account children and drops the binding. Tapping a menu item moves the pager, and a page
 * change checks the matching item and refreshes the visible child.
 */
package com.zalmevex.apblib.mitraLogin

import ai.dalnelin.androidsdk.DalnelinTranslationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.APBInitials
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragmentMitraHomeBinding
import com.zalmevex.apblib.fragment.BottomNavigationAdapter
import com.zalmevex.apblib.fragment.MyHomeFragment
import com.zalmevex.apblib.mitraLogin.viewmodel.MitraHomeViewModel
import com.zalmevex.apblib.notifications.activity.NotificationActivity
import com.zalmevex.apblib.notifications.model.NotificationUnReadCountDTO
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.translateapp.DalnelinListener
import com.garnerex.core.translateapp.DalnelinUtils
import com.garnerex.core.translateapp.selectlangauge.fragment.LanguageSelectionDialog
import com.garnerex.core.translateapp.selectlangauge.model.LanguageData
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.adddevice.fragments.AddDeviceQRScanActivity
import com.garnerex.retailer.feature.dashboardv2.profile.AccountFragment
import com.garnerex.retailer.feature.myearnings.fragment.MyEarningsFragment
import com.garnerex.retailer.feature.transaction.FragmentTransactionHistory
import java.lang.ref.WeakReference

/**
 * Implements DalnelinListener so that onTranslationChange can retitle the tabs; onViewCreated
 * registers it only after init runs.
 */
class MitraHomeFragment : FragmentAPBBase(), DalnelinListener {

    private lateinit var tvAddDeviceHome: TextView
    private lateinit var imageProfile: AppCompatImageView
    private lateinit var ivBellIcon: AppCompatImageView
    private lateinit var ivSelectLanguage: AppCompatImageView
    private lateinit var unReadCountView: View
    /**
     * Holds the latest unread-count response. While it is null the bell click skips the analytics
     * call but still opens notifications.
     */
    private var unReadCount: NotificationUnReadCountDTO? = null

    /**
     * Assigned in init and again in setUpBottomNavigation; the pager keeps the second instance.
     */
    private lateinit var adapter: BottomNavigationAdapter

    private var _binding: FragmentMitraHomeBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, so code that can run late checks
     * _binding first.
     */
    private val binding get() = _binding!!
    private val viewModel: MitraHomeViewModel by viewModels()

    /**
     * Defaults to 0, the home tab. setUpBottomNavigation applies it once, without animation.
     */
    private var currentTabPosition = 0

    /**
     * Uses the page position directly as a menu index, so menu order must match the mapping in
     * setUpBottomNavigation: home 0, history 1, earnings 2, account 3.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val menuItems = binding.tabLayout.menu
            val selectedMenuItem = menuItems.getItem(position)
            selectedMenuItem.isChecked = true

            // The matching child is refreshed only if it already exists under its pager tag;
            // otherwise none of the type checks match and nothing is called.
            val currentFragment = currentFragment
            when(selectedMenuItem.itemId) {
                R.id.tab_earnings -> {
                    if (currentFragment is MyEarningsFragment) {
                        currentFragment.initApiCalls(true)
                    }
                }
                R.id.tab_history -> {
                    if (currentFragment is FragmentTransactionHistory) {
                        currentFragment.initTabs()
                    }
                }
                R.id.tab_home -> {
                    if (currentFragment is MyHomeFragment) {
                        currentFragment.initStartTime()
                    }
                }
                R.id.tab_account -> {
                    if (currentFragment is AccountFragment) {
                        currentFragment.initStartTime()
                    }
                }
            }
            selectedMenuItem.isChecked = true
        }
    }

    /**
     * On OK it logs AUTH_OK, finishes every activity in the task and clears data with
     * clearAllData(false), but only while an activity is still attached.
     */
    var okClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialogInterface, i ->
            dialogInterface.cancel()
            eventClick(FirebaseEventType.AUTH_OK.name)
            if (activity != null) {
                activity?.finishAffinity()
                CommonUtils.clearAllData(false)
            }
        }

    /**
     * Runs when the exit dialog is cancelled, for example by back or an outside tap, and logs
     * AUTH_CANCEL.
     */
    private var cancelListener: DialogInterface.OnCancelListener =
        DialogInterface.OnCancelListener { dialogInterface ->
            eventClick(FirebaseEventType.AUTH_CANCEL.name)
            dialogInterface.cancel()
        }

    companion object {
        private const val KEY_CURRENT_TAB = "key_current_tab"
    }

    /**
     * Shows a loading dialog that the languageList or error observer dismisses once the request
     * returns.
     */
    private fun fetchLanguagesTask() {
        DialogUtil.showLoadingDialog(requireActivity())
        viewModel.getLanguageList_2()
    }

    /**
     * Reacts only to the key-up of BACK, so the dialog opens once per press, and returns true to
     * consume it. Other keys, key-down, a null event or a detached fragment return false, so
     * default handling continues.
     */
    private fun handleBackPress(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isAdded && activity != null) {
                        DialogUtil.showOkCancelDialog(
                            requireActivity(),
                            getString(R.string.want_to_exit),
                            okClickListener,
                            cancelListener
                        )
                        return true // Back press handled
                    }
                }
            }
        }
        return false // Back press not handled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no bundle or no saved key, the index falls back to 0.
        currentTabPosition = (savedInstanceState?.getInt(KEY_CURRENT_TAB) ?: 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMitraHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is nulled, because removeViewpagerCallback reads binding.
        removeViewpagerCallback()
        binding.viewPager.adapter = null
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only while a view exists; otherwise the key is missing and the restore falls back
        // to tab 0.
        _binding?.let { outState.putInt(KEY_CURRENT_TAB, binding.viewPager.currentItem) }
    }

    /**
     * No journey or screen name is reported for this container screen.
     */
    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }

    override fun onTranslationChange() {
        handleDynamicTranslation()
    }

    private fun handleDynamicTranslation() {
        // Skips translation callbacks that arrive while detached or after the view is destroyed.
        if (isAdded && _binding != null) {
            val menuItems = binding.tabLayout.menu
            // Titles are set by fixed index, so a menu without exactly four items keeps its
            // original titles.
            if (menuItems.size() == 4) {
                menuItems.getItem(0)
                    .setTitle(DalnelinUtils.translateText(getString(R.string.new_home)))
                menuItems.getItem(1)
                    .setTitle(DalnelinUtils.translateText(getString(R.string.transactions)))
                menuItems.getItem(2)
                    .setTitle(DalnelinUtils.translateText(getString(R.string.earnings)))
                menuItems.getItem(3)
                    .setTitle(DalnelinUtils.translateText(getString(R.string.account)))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a token, no views, listeners or observers are set up and the translation
        // listener is not registered.
        if(!APBInitials.hasToken()) return
        init()
        DalnelinUtils.setDalnelinListeners(this)
    }

    private fun init() {
        if (isAdded && _binding != null) {
            // The one-time wiring runs only while the pager has no adapter. observeViewModel still
            // runs on every call.
            if (binding.viewPager.adapter == null) {
                imageProfile = binding.newHometool.imgProfile
                ivBellIcon = binding.newHometool.ivBell
                ivSelectLanguage = binding.newHometool.ivSelectLanguage
                tvAddDeviceHome = binding.newHometool.tvAddDeviceHome
                unReadCountView = binding.newHometool.viewUnread

                adapter = BottomNavigationAdapter(this)
                binding.viewPager.adapter = adapter

                //back button handle
                view?.apply {
                    this.isFocusableInTouchMode = true
                    this.requestFocus()
                    this.setOnKeyListener { _, keyCode, keyEvent ->
                        handleBackPress(keyCode, keyEvent)
                    }
                }
                // Must follow the view assignments above, because setListView uses those lateinit
                // fields.
                setListView()
                setUpBottomNavigation()

                // Stores the device identifier and resets three card flags to FALSE_VALUE each
                // time the tabs are first set up.
                APBSharedPrefrenceUtil.putString(
                    "IMEINUMBER",
                    Util.getImeiNumber(requireActivity())
                )
                APBSharedPrefrenceUtil.putBoolean(
                    "SHOWSURAKSHASCREEN",
                    Constants.DebitCard.FALSE_VALUE
                )
                APBSharedPrefrenceUtil.putBoolean(
                    "SHOWORDERCARD",
                    Constants.DebitCard.FALSE_VALUE
                )
                APBSharedPrefrenceUtil.putBoolean(
                    "SHOWISSUECARD",
                    Constants.DebitCard.FALSE_VALUE
                )
            }
            observeViewModel()
        }
    }

    private fun observeViewModel() {
        // A null emission leaves the dot unchanged. For example, a total of 3 shows the dot, while
        // 0 or null hides it.
        viewModel.notificationUnreadCount.observe(viewLifecycleOwner) { notificationsResponse ->
            notificationsResponse?.let { response ->
                unReadCount = response
                val totalCount = response.getTotalCount()
                if (totalCount != null && totalCount > 0) {
                    unReadCountView.visibility = View.VISIBLE
                } else {
                    unReadCountView.visibility = View.GONE
                }
            }
        }

        viewModel.languageList.observe(viewLifecycleOwner) {
            // Dismisses the loading dialog on every emission, even a null or empty list; the
            // language dialog opens only when at least one language exists.
            DialogUtil.dismissLoadingDialog()
            it?.let {
                if (it.languageList != null && it.languageList.size > 0)
                    showLanguageDialog(it.languageList)
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // Any error ends the loading state, and a non-null message is shown as a short toast.
            DialogUtil.dismissLoadingDialog()
            it?.let { error ->
                Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun openAddDeviceFragment() {
        Intent(requireActivity(), AddDeviceQRScanActivity::class.java).apply {
            startActivity(this)
        }
    }

    private fun removeViewpagerCallback() {
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)

        // Every home or account child present in the child fragment manager logs its time spent.
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is MyHomeFragment) {
                fragment.logUserTimeSpent()
            } else if (fragment is AccountFragment) {
                fragment.logUserTimeSpent()
            }
        }
    }

    private val currentFragment: Fragment?
        get() {
            // Looks up the child tagged "f" plus the current page index, and returns null if no
            // fragment is registered under that tag.
            val fragmentTag = "f" + binding.viewPager.getCurrentItem()
            return childFragmentManager.findFragmentByTag(fragmentTag)
        }

    private fun setListView() {
        // Apply the saved language before translating the tab titles
        val languageName = APBSharedPrefrenceUtil.getString("dalnelinLanguageName", "")
        // A blank saved name, which is the default, leaves the translation language unchanged;
        // otherwise the name is applied in lowercase.
        if (languageName.isNotBlank()) {
            DalnelinTranslationManager.setLanguage(requireActivity(), languageName.lowercase())
        }
        handleDynamicTranslation()
        // ENABLEVITRA controls whether the language icon is visible; it defaults to hidden.
        val dalnelinEnabled = APBSharedPrefrenceUtil.getBoolean("ENABLEVITRA", false)
        ivSelectLanguage.visibility = if (dalnelinEnabled) View.VISIBLE else View.GONE
        binding.llNewDesign.visibility = View.VISIBLE

        imageProfile.setOnClickListener {
            // Logs the event as HOME_HEADER followed by "_MP", then navigates with the same "MP"
            // key.
            eventClickDeepLink(FirebaseEventType.HOME_HEADER.toString() + "_" + "MP")
            navigateNextScreen("MP")
        }

        ivSelectLanguage.setOnClickListener {
            fetchLanguagesTask()
        }

        ivBellIcon.setOnClickListener {
            // Sends the bell event only after a count has arrived. The activity is passed wrapped
            // in a WeakReference.
            unReadCount?.let {
                viewModel.bellIconEvent(it.getTotalCount())
            }
            NotificationActivity.launchActivity(WeakReference(activity))
        }

        tvAddDeviceHome.setOnClickListener {
            eventClick(FirebaseEventType.ADD_DEVICE.toString())
            openAddDeviceFragment()
        }
    }

    private fun setUpBottomNavigation() {
        adapter = BottomNavigationAdapter(this)
        binding.viewPager.adapter = adapter
        // A limit of 4 keeps all four pages alive, so the page callback can find each one by tag.
        binding.viewPager.offscreenPageLimit = 4
        // The pager does not save its own state; the tab is restored through KEY_CURRENT_TAB
        // instead.
        binding.viewPager.isSaveEnabled = false
        // Registered before the jump so that a restored tab also updates the menu check through
        // onPageSelected.
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        binding.viewPager.setCurrentItem(currentTabPosition, false)

        // Maps menu ids to page indexes. An unknown id returns false, so that item is not shown as
        // selected.
        binding.tabLayout.setOnItemSelectedListener { item ->
            val position =
                when (item.itemId) {
                    R.id.tab_home -> 0
                    R.id.tab_history -> 1
                    R.id.tab_earnings -> 2
                    R.id.tab_account -> 3
                    else -> return@setOnItemSelectedListener false
                }
            // Moves the pager with animation; onPageSelected then checks the menu item and
            // refreshes the child.
            binding.viewPager.setCurrentItem(position)
            return@setOnItemSelectedListener true
        }

        // Requests the unread count once, each time the tabs are set up.
        viewModel.getUnreadCount()
    }

    private fun showLanguageDialog(languageList: ArrayList<LanguageData>) {
        val args = Bundle().apply {
            // The dialog receives the list as a serialized argument under "languageList".
            putSerializable("languageList", languageList)
        }
        val dialog = LanguageSelectionDialog().apply {
            arguments = args
            setOnLanguageSelectedListener(object :
                LanguageSelectionDialog.OnLanguageSelectedListener {
                override fun onLanguageSelected(selectedLanguageName: String?) {
                    // Saves the choice in lowercase, or null when no name is given, and applies it
                    // right away; setListView reads the saved name again on the next setup.
                    APBSharedPrefrenceUtil.putString(
                        "dalnelinLanguageName",
                        selectedLanguageName?.lowercase()
                    )
                    DalnelinTranslationManager.setLanguage(
                        this@MitraHomeFragment.requireActivity(), selectedLanguageName?.lowercase()
                    )
                }
            })
        }
        // Show dialog
        dialog.show(requireActivity().supportFragmentManager, "LanguageDialogFragment")
    }

}
