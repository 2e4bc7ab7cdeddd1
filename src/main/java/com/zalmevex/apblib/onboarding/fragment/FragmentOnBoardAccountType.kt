/*
 * Lets the user pick one of the offered account types and, where allowed, an add-on, then writes
 * that choice into the AadhaarBlock received in the arguments and opens the next onboarding
 * screen. onCreate gets the view model and reads the block. onViewCreated wires the views,
 * subscribes to the view model's live data and requests the offer. The offer data comes back
 * through accountTypeLiveData, which builds the list, and taps on list rows come back through
 * onClick, which records the selected type. Proceed copies that selection into the block, while
 * any message from the view model replaces the whole back stack with a result screen.
 */
package com.zalmevex.apblib.onboarding.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.zalmevex.apblib.databinding.FragOnboardAccountTypeBinding
import com.zalmevex.apblib.merchant.fragment.FragmentResult
import com.zalmevex.apblib.onboarding.adapter.OnBoardAccountTypeAdapter
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock
import com.zalmevex.apblib.onboarding.dto.AccountOfferResponseDto
import com.zalmevex.apblib.onboarding.vm.OnBoardAccountOfferVewModel
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.google.android.material.snackbar.Snackbar

class FragmentOnBoardAccountType : FragmentOnBoardBase(), View.OnClickListener {

    override fun getEventScreenName(): FirebaseScreenName? = null
    override fun getEventJourneyName(): FirebaseJourneyName? = null
    private var _binding: FragOnboardAccountTypeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view access must stay inside
     * the view lifecycle.
     */
    private val binding get() = _binding!!

    private var adapter: OnBoardAccountTypeAdapter? = null
    /**
     * Set only in onClick, so it stays null until the user taps a row; Proceed refuses to continue
     * while it is null.
     */
    private var accountType: AccountOfferResponseDto.AccountType? = null
    private lateinit var viewModel: OnBoardAccountOfferVewModel

    /**
     * If the caller passed no block, every ?. write in updateAndNavigate is skipped but navigation
     * still happens.
     */
    private var aadhaarBlock: AadhaarBlock? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity is safe here because onCreate runs only after the fragment is attached;
        // this also runs again when the fragment is recreated.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragOnboardAccountTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance itself may live on, for example
        // on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Observers are registered before the fetch so the loader and the result are not missed,
        // and they are bound to viewLifecycleOwner so they stop when the view is destroyed.
        setObserver()
        fetchAccountOffer()
    }

    private fun fetchAccountOffer() {
        viewModel.fetchAccountOffer()
    }

    private fun init() {
        // Scoped to this fragment, so the view model and its cached offer survive view recreation
        // but not removal of the fragment.
        viewModel = ViewModelProvider(this).get(OnBoardAccountOfferVewModel::class.java)
        aadhaarBlock = arguments?.getParcelable("aadhaarBlock")
    }

    private fun initTypeface() {
        binding.cardSelectAccountType.tvAccountOfferTitle.setTypeface(Util.getTondoBoldTypeFace(context))
        binding.cardSelectAccountType.tvAddOnTitle.setTypeface(Util.getTondoBoldTypeFace(context))
        binding.cardSelectAccountType.tvAddOnConsent.setTypeface(Util.getTondoBoldTypeFace(context))
    }

    private fun initViews() {
        initTypeface()
        binding.btnSelectPoiProceed.setOnClickListener { onProceedClicked() }
        binding.cardSelectAccountType.llAddOnConsent.setOnClickListener {
            // Tapping anywhere on the row toggles the checkbox, whose state is read only when
            // Proceed is pressed.
            binding.cardSelectAccountType.cbAddOnConsent.isChecked =
                !binding.cardSelectAccountType.cbAddOnConsent.isChecked
        }
    }

    private fun onProceedClicked() {
        if (accountType != null) {
            // The choice made by tapping a row decides this, not the items' selected flags.
            updateAndNavigate(accountType!!)
        } else Snackbar.make(
            binding.btnSelectPoiProceed, Resource
                .toString(R.string.please_select_any_type_of_account), Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun setObserver() {
        viewModel.loaderLiveData.observe(viewLifecycleOwner, Observer {
            // Comparing with true makes a null value dismiss the dialog.
            if (it == true)
                DialogUtil.showLoadingDialog(context)
            else
                DialogUtil.dismissLoadingDialog()
        })
        viewModel.messageLiveData.observe(viewLifecycleOwner, Observer {
            // Any emission, whatever its text, sends the user to the error result screen.
            showErrorResultScreen(it.toString())
        })
        viewModel.accountTypeLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                updateView(it)
            }
        })
        viewModel.accountStatusLiveData.observe(viewLifecycleOwner, Observer {
            // append adds to the title set by updateView instead of replacing it, so each emission
            // lengthens the text.
            binding.cardSelectAccountType.tvAccountOfferTitle.append(it.toString())
        })
    }

    private fun showContestView() {
        binding.cardSelectAccountType.tvAddOnTitle.visibility = View.VISIBLE
        binding.cardSelectAccountType.llAddOnConsent.visibility = View.VISIBLE
    }

    private fun showErrorResultScreen(errMsg: String?) {
        val f = FragmentResult()
        val bundle = Bundle()
        // These keys and values are read by FragmentResult.
        bundle.putInt("whichFragmentToLoad", 10)
        bundle.putInt("code", -1)
        bundle.putString("resultError", errMsg)
        f.arguments = bundle
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so Back from the result
        // screen cannot return to this screen.
        activity?.supportFragmentManager?.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.addToBackStack("Result")
            ?.replace(R.id.frag_container, f)
            ?.commit()
        FirebaseUtil.logEvent(FirebaseEventType.ONBRD_OFFER_SHOW_ERROR)
    }

    private fun updateAccountOffer(accountType: ArrayList<AccountOfferResponseDto.AccountType>) {
        // The fragment is passed to the adapter, and onClick reads the row's AccountType from the
        // clicked view's tag.
        adapter = OnBoardAccountTypeAdapter(this)
        adapter!!.updateData(accountType)
        binding.cardSelectAccountType.recyclerView.adapter = adapter

        // Lets the list scroll with its parent instead of scrolling on its own.
        binding.cardSelectAccountType.recyclerView.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(activity)
        binding.cardSelectAccountType.recyclerView.layoutManager = layoutManager
    }

    private fun updateAndNavigate(accountType: AccountOfferResponseDto.AccountType) {
        aadhaarBlock?.purchases?.add(accountType.id)
        aadhaarBlock?.accountId = accountType.id
        aadhaarBlock?.accountType = accountType.name
        aadhaarBlock?.accountCost = accountType.price
        aadhaarBlock?.accountTnC = accountType.tnc
        aadhaarBlock?.accountTnCLink = accountType.tncLink

        // The add-on is applied only when consent is checked, and its details come from the
        // current offer; if the offer has no addOn, only travellerPackSelected is set.
        val isClicked = binding.cardSelectAccountType.cbAddOnConsent.isChecked
        if (isClicked) {
            aadhaarBlock?.travellerPackSelected = true
            viewModel.accountTypeLiveData.value?.addOn?.let {
                aadhaarBlock?.subscriptionAmount = it.price
                aadhaarBlock?.purchases?.add(it.id)
                aadhaarBlock?.addOnSelected = it.name
                aadhaarBlock?.addOnConsent = it.consent
            }
        }
        val f = FragmentOnBoardForm60FCI()
        val bundle = Bundle()
        bundle.putParcelable("aadhaarBlock", aadhaarBlock)
        f.arguments = bundle
        // Clears the stack as the error path does, so the Form60 screen tagged
        // backRestrictFragmentsTag becomes the only entry.
        activity?.supportFragmentManager?.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        activity?.supportFragmentManager?.beginTransaction()?.run {
            addToBackStack("backRestrictFragmentsTag")
            replace(R.id.frag_container, f, "backRestrictFragmentsTag")
            commit()
        }
    }

    private fun updateView(dataDto: AccountOfferResponseDto.DataDto) {
        binding.cardSelectAccountType.tvAccountOfferTitle.text = dataDto.title
        dataDto.accountType?.let {
            updateAccountOffer(it)
            FirebaseUtil.logEvent(FirebaseEventType.ONBRD_OFFER_SHOW_SUCCESS)
        }
        // The add-on section is shown only when the block has travellerPack set to true and the
        // offer has a non-empty addOnTitle. The consent text is replaced only when addOn.content
        // is non-null.
        if (aadhaarBlock?.travellerPack == true) {
            if (dataDto.addOnTitle != null && dataDto.addOnTitle.isNotEmpty()) {
                showContestView()
                binding.cardSelectAccountType.tvAddOnTitle.text = dataDto.addOnTitle
                if (dataDto.addOn != null) {
                    if (dataDto.addOn.content != null)
                        binding.cardSelectAccountType.tvAddOnConsent.text = dataDto.addOn.content
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Example: with types A, B and C listed, tapping B stores B, sets selected on B only
            // (using ==), and redraws the whole list.
            R.id.rb_account_type, R.id.tv_offer_name -> {
                if (v.tag is AccountOfferResponseDto.AccountType) {
                    val selectedAccountType = v.tag as AccountOfferResponseDto.AccountType
                    accountType = selectedAccountType
                    viewModel.accountTypeLiveData.value?.accountType?.forEach {
                        it.selected = selectedAccountType == it
                    }
                    adapter?.notifyDataSetChanged()
                    Log.d("Acc", "===radio button clicked ${selectedAccountType.name}")
                }
            }

            // The benefits dialog opens only when the tagged type has both information and a name
            // and the fragment still has an activity; otherwise the tap is only logged.
            R.id.img_info -> {
                if (v.tag is AccountOfferResponseDto.AccountType) {
                    val selectedAccountType = v.tag as AccountOfferResponseDto.AccountType
                    Log.d("Acc", "===info clicked ${selectedAccountType.name}")
                    selectedAccountType.information?.let {
                        selectedAccountType.name?.let { it1 ->
                            activity?.supportFragmentManager?.let { supportFragmentManager ->
                                FragmentOnBoardAccountBenefits.newInstance(
                                    it1,
                                    it, selectedAccountType.tncLink
                                ).show(
                                    supportFragmentManager,
                                    "FragmentOnBoardAccountBenefits"
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
