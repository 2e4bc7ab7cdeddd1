package com.zalmevex.reverification.enduserverification.inbox.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.databinding.LayoutInboxFragmentEndKycBinding
import com.zalmevex.reverification.enduserverification.inbox.adapter.InboxLobAdapter
import com.zalmevex.reverification.enduserverification.inbox.adapter.OnItemClickListener
import com.zalmevex.reverification.enduserverification.inbox.pagination.PaginationScrollListener
import com.zalmevex.reverification.enduserverification.inbox.repository.InboxEndUserKycRepository
import com.zalmevex.reverification.enduserverification.inbox.viewmodel.InboxViewModel
import com.zalmevex.reverification.enduserverification.model.InboxDataRequest
import com.zalmevex.reverification.enduserverification.model.RepushRequest
import com.zalmevex.reverification.enduserverification.model.inbox.Caf
import com.zalmevex.reverification.enduserverification.shared.utils.DialogHandler
import com.zalmevex.reverification.enduserverification.shared.viewmodelproviderfactory.EndUserViewModelFactoryProvider
import com.zalmevex.reverification.extensionfun.hide
import com.zalmevex.reverification.extensionfun.show
import com.zalmevex.reverification.network.client.NetworkClient
import com.zalmevex.reverification.ui.base.BaseFragment
import java.util.UUID

class InboxMainFragment : BaseFragment<InboxViewModel>(), OnItemClickListener {

    companion object {
        fun newInstance(bundle: Bundle?): Fragment {
            val fragment = InboxMainFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: LayoutInboxFragmentEndKycBinding
    private lateinit var inboxAdapter: InboxLobAdapter
    private var lastRequest: InboxDataRequest? = null
    private var firstResume = true
    private val screenId = 49

    // Initialize the ViewModel lazily using the custom ViewModelFactory
    private val viewModelLazy by viewModels<InboxViewModel> {
        val inboxRepository = InboxEndUserKycRepository(NetworkClient(requireContext()))
        EndUserViewModelFactoryProvider(inboxRepository)
    }

    // Function to generate inbox request data from the search field
    private fun getInboxRequest(): InboxDataRequest {
        val request = InboxDataRequest()
        // At most one of cafNumber and msisdn is set. Text matching neither format leaves both
        // null.
        request.cafNumber = if (isValidCafNumber()) binding.etCafSearch.text.toString() else null
        request.msisdn = if (isValidMsisdn()) binding.etCafSearch.text.toString() else null
        return request
    }

    // Function to generate an interaction ID
    private fun getInteractionId(): String {
        // There is no separator between the parts: a 36-character UUID followed by 13 millisecond
        // digits gives 49 characters.
        return UUID.randomUUID().toString() + System.currentTimeMillis()
    }

    // Function to provide the ViewModel instance
    private fun getInboxViewModel(): InboxViewModel = viewModelLazy

    // Function to check if the CAF number in the search field is valid
    private fun isValidCafNumber(): Boolean {
        val searchField = binding.etCafSearch.text.toString().trim()
        // A CAF must be 10 to 15 letters and digits with at least one of each, so "AB12345678"
        // passes and "1234567890" does not. Because all-digit text is rejected here and required
        // by isValidMsisdn, at most one of the two checks is ever true.
        return !TextUtils.isDigitsOnly(searchField) && isAlphanumeric(searchField) && searchField.length in 10..15
    }

    // Function to check if the MSISDN number in the search field is valid
    private fun isValidMsisdn(): Boolean {
        val searchField = binding.etCafSearch.text.toString().trim()
        // An MSISDN is exactly 10 digits after trimming. An 11-digit number matches neither this
        // check nor the CAF check.
        return TextUtils.isDigitsOnly(searchField) && searchField.length == 10
    }

    // Function to check that a string holds at least one letter and one digit and nothing else
    private fun isAlphanumeric(str: String): Boolean {
        return str.matches(".*[A-Za-z].*".toRegex()) && str.matches(".*\\d.*".toRegex()) && str.matches("[A-Za-z\\d]*".toRegex())
    }

    // Function to clear the inbox list
    private fun clearInboxList() {
        inboxAdapter.clearList()
    }

    // Function to perform a search based on the entered search field value
    private fun performSearch() {
        val editableText: Editable? = binding.searchLayout.editText?.text
        // Blank text skips validation, so an empty field still searches, with both filters null.
        if (editableText != null && !editableText.isBlank()) {
            if (!isValidCafNumber() && !isValidMsisdn()) {
                Toast.makeText(requireContext(), getString(R.string.invalid_search_input), Toast.LENGTH_SHORT).show()
                return
            }
        }
        val request = getInboxRequest()
        // The list is cleared and paging reset before the fetch. Otherwise the first page of new
        // results would be appended after the old ones.
        lastRequest = request
        clearInboxList()
        viewModel.resetPaging()
        viewModel.fetchInboxData(request)
    }

    // Function to check if the child view can scroll up
    private fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
        if (child is RecyclerView) {
            // This cast throws if the RecyclerView is given a layout manager other than
            // LinearLayoutManager.
            val layoutManager = child.layoutManager as LinearLayoutManager
            // Returning true blocks the swipe-to-refresh gesture, so it starts only when item 0 is
            // fully visible. On an empty list the position is NO_POSITION, which also returns
            // true.
            return layoutManager.findFirstCompletelyVisibleItemPosition() != 0
        }
        return false
    }

    // Function to handle the event when search editor action is triggered
    private fun onSearchEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch()
            return true
        }
        return false
    }

    // Function to handle the event when search icon is clicked
    private fun onSearchIconClick(view: View) {
        performSearch()
    }

    // Function to handle the event when inbox list needs to be refreshed
    private fun onRefreshInbox() {
        lastRequest = null
        clearInboxList()
        viewModel.refresh()
    }


    // Function to check if this screen's ID is in the SDK's eligibility list
    private fun isRepushEnabled(): Boolean {
        val isRepushEnabled : Boolean
        val eligibilityList : List<Int>? = KycReverificationSDK.getEligibilityList()
        // A null eligibility list counts as not enabled.
        isRepushEnabled = eligibilityList?.contains(screenId) == true
        return isRepushEnabled
    }

    /**
     * Called when an item in the inbox list is clicked.
     *
     * @param caf The Caf object associated with the clicked item.
     */
    override fun onItemClick(caf: Caf?) {

        // When this screen is in the eligibility list, only a dialog is shown.
        if (isRepushEnabled()) {
            // When the SDK has no agent name, the blocked message becomes the dialog text.
            var agentName = KycReverificationSDK.getAgentName()
            agentName = if (agentName != null) {
                agentName
            } else {
                getString(R.string.repush_blocked_message)
            }
            DialogHandler.showDialogForPosBlackListing(requireContext(), null,
                agentName,
                false,
                getString(R.string.dialog_positive_button),
                null,
                {}, R.color.dialog_primary_color, R.color.dialog_secondary_color)
            return
        }

        // Otherwise the repush data for the clicked CAF is requested.
        else {
            val repushRequest = RepushRequest()
            repushRequest.agentNumber = null
            repushRequest.msisdn = caf?.msisdn
            repushRequest.cafNumber = caf?.cafNumber
            // These SDK values are set before the repush response arrives, and they are set to
            // null when caf is null.
            KycReverificationSDK.setEkycReference(caf?.msisdn)
            KycReverificationSDK.setApiKey(caf?.cafNumber)
            getInboxViewModel().fetchRepushData(repushRequest).observe(this) {
                // The mode is copied onto the response before the null check. The safe call makes
                // this a no-op on null.
                it?.kycMode = caf?.mode
                if (it != null) {
                    KycReverificationSDK.setAuthKey(it.result?.formData?.custCircleCode)

                    // An interaction id from the server is used when present. The generated id is
                    // only a fallback.
                    val uuid  = it.result?.formData?.interactionId ?: getInteractionId()
                    KycReverificationSDK.setInteractionId(uuid)

                    // An app named "Mitra-App" receives the data through the communicator. Any
                    // other host gets the SDK flow launched with the data under "REPUSH_DATA".
                    if (KycReverificationSDK.getAppName().equals("Mitra-App",ignoreCase = true)) {
                        KycReverificationSDK.communicator.handleRepushResponse(it)
                    } else {
                        val bundle = Bundle()
                        bundle.putParcelable("REPUSH_DATA", it)
                        // Nothing is launched if the fragment has no context by the time the
                        // response arrives.
                        context?.applicationContext?.also { context ->
                            KycReverificationSDK.launchCocp(context = context, isRepush = true, data = bundle)}
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout for this fragment using view binding.
     *
     * @param layoutInflater The LayoutInflater used to inflate the layout.
     * @param container      The parent view; not used for inflation.
     * @return The root view (binding.root) for the inflated layout.
     */
    override fun inflateView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        // With a null parent, the layout_ attributes on the root element are not applied.
        binding = LayoutInboxFragmentEndKycBinding.inflate(layoutInflater, null, false)
        return binding.root
    }


    override fun initView(view: View) {
        inboxAdapter = InboxLobAdapter(requireContext(), resources, this)
        binding.recyclerList.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerList.layoutManager = layoutManager
        binding.recyclerList.adapter = inboxAdapter
        binding.searchView.hide()

        binding.etCafSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The icon shows only for 10 to 15 characters, untrimmed. That range covers both
                // the CAF length and the 10-digit MSISDN, and the content is not checked here.
                if (s != null && s.length in 10..15) {
                    binding.searchView.show()
                } else {
                    binding.searchView.hide()
                }
            }
        })

        binding.recyclerList.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun isLastPage(): Boolean = viewModel.isLastPage

            override fun isLoading(): Boolean = viewModel.inboxPageLoading.value ?: false

            override fun loadMoreItems() {
                // The page number is advanced before the fetch. The last submitted request is
                // reused; without one, the unfiltered request of the first load and refresh.
                viewModel.pageNumber = viewModel.pageNumber + 1
                viewModel.fetchInboxData(lastRequest ?: InboxDataRequest())
            }
        })

        binding.refreshLayout.setOnChildScrollUpCallback { parent: SwipeRefreshLayout?, child: View? ->
            canChildScrollUp(
                parent!!,
                child
            )
        }

        binding.refreshLayout.setOnRefreshListener { onRefreshInbox() }

        viewModel.noItemsEvent.observe(this) { noItemsFound: String? ->
            if (inboxAdapter.itemCount == 0) {
                showDialog(noItemsFound, "", false, "OK", "Retry") { res ->
                    if (res) {
                        requireActivity().onBackPressed()
                    } else {
                        viewModel.fetchInboxData(getInboxRequest())
                    }
                }
            }
        }

        binding.etCafSearch.setOnEditorActionListener { textView, actionId, event ->
            onSearchEditorAction(textView, actionId, event)
        }

        binding.searchView.setOnClickListener { view1: View -> onSearchIconClick(view1) }

        viewModel.cafListLiveData.observe(this) { dataCaf: ArrayList<Caf?>? ->
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }
            // addItems appends, so every fresh load clears the adapter first.
            inboxAdapter.addItems(dataCaf)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume does not refresh. Every later resume clears the list and reloads.
        if (firstResume) {
            firstResume = false
        } else {
            lastRequest = null
            clearInboxList()
            viewModel.refresh()
        }
    }

    override // Function to create and return the ViewModel instance
    fun createViewModel(): InboxViewModel = getInboxViewModel()
}

// Dialog helper function for Fragment
fun Fragment.showDialog(
    title: String? = null,
    message: String?,
    cancelable: Boolean = false,
    positiveText: String? = null,
    negativeText: String? = null,
    positive: (Boolean) -> Unit = {}
): AlertDialog? = DialogHandler.showDialog(
    requireContext(),
    title,
    message,
    cancelable,
    positiveText,
    negativeText,
    positive
)
