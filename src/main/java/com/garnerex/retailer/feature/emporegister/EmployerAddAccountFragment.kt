/*
 * Screen for entering an employer's bank accounts, using the employer id and account limits passed
 * in the fragment arguments. Each save action from an adapter row builds a one-account
 * SaveAccountRequest and sends it through the view model. When the observed save response arrives,
 * the screen either moves on to the summary screen (if the next button started the save) or
 * appends the locally built entry to accountList and redraws the list. The IFSC search screen
 * returns its choice through a fragment result that is pushed into the view model's ifscCode. The
 * back key opens a warning dialog that restarts registration.
 */
package com.garnerex.retailer.feature.emporegister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentEmployerAddAccountBinding
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.core.customview.RegulerTextView
import com.garnerex.retailer.core.listeners.OnItemEmployerClickListeners
import com.garnerex.retailer.feature.emporegister.adapter.EmployerAddAccountAdapter
import com.garnerex.retailer.feature.emporegister.base.EmployerBaseFragment
import com.garnerex.retailer.feature.emporegister.model.AddAccountDTO
import com.garnerex.retailer.feature.emporegister.model.AddAccountResult
import com.garnerex.retailer.feature.emporegister.model.SaveAccountRequest
import com.garnerex.retailer.feature.emporegister.viewmodel.RegAddAccountViewModel

class EmployerAddAccountFragment : EmployerBaseFragment(), APBActivity.OnBackPressedListener {
    private lateinit var binding: FragmentEmployerAddAccountBinding
    private lateinit var accountAdapter: EmployerAddAccountAdapter
    /**
     * Becomes true on the first successful save response. After that, pressing next with empty
     * fields moves straight on. Before that, the same press shows the add-at-least-one-account
     * toast.
     */
    private var isUserFirst = false

    private val viewModel: RegAddAccountViewModel by viewModels()
    private var minAccount: Int = 0
    private var maxAccount: Int = 0
    /**
     * Records whether the pending save came from the next button. It is read when the response
     * arrives, to choose between navigating and appending the entry to the list.
     */
    private var isbtnNext: Boolean = false
    private lateinit var empployerId: String
    /**
     * Holds the locally built DTOs rather than data from the response. It grows by one for each
     * successful save that was not started by the next button.
     */
    val accountList = ArrayList<AddAccountDTO>()
    /**
     * The last row the user entered, kept so that updateNewdataOnView can append it only after the
     * server confirms the save.
     */
    private lateinit var localDataRequest: AddAccountDTO

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.EMPLOYER_REGISTRATION
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.ADD_ACCOUNT
    }

    override fun getTitle(): String {
        return getString(R.string.employer_add_account)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentEmployerAddAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the back listener registered in onViewCreated, so the activity stops calling back
     * into this fragment once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as APBActivity).setScenerioBackPressedListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as APBActivity).setScenerioBackPressedListener(this)
        // accountAdapter and empployerId are lateinit and assigned only here, so setupRecyclerview
        // and every save depend on the arguments bundle being present.
        val bdl = arguments
        if (bdl != null) {
            // Bundle.getInt returns 0 for a missing key, so both limits fall back to 0.
            maxAccount = bdl.getInt("max")
            minAccount = bdl.getInt("min")
            empployerId = bdl.getString("emp_id").toString()
            accountAdapter = EmployerAddAccountAdapter(requireActivity(), minAccount, maxAccount,viewModel)
        }
        // The adapter must exist before the recycler view is set up, and the observers must be in
        // place before any save is sent.
        setupRecyclerview()
        fetchServerData()

        // Receives the IFSC code picked on the search screen
        parentFragmentManager.setFragmentResultListener("IFSC",viewLifecycleOwner){
            requestKey, bundle ->
            val result = bundle.getString("IFSC_CODE")
            viewModel.ifscCode.postValue(result)
        }

    }

    private fun fetchServerData() {
        // This runs for every save response. It closes the loading dialog that was opened just
        // before viewModel.saveAddAccount.
        viewModel.savedaccountResponseData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
             isUserFirst = true

            if (isbtnNext) {

                navigateNextScreen()
            } else {
                updateNewdataOnView()
            }
            LogUtils.errorLog(
                "tag",
                " Successfully saved your account " + it.empId + "  and list is " + it.accounts.size
            )
        }

        // Null values posted to errorMutableData are ignored.
        viewModel.errorMutableData.observe(viewLifecycleOwner) {
            it?.let {
                handleError(it)
            }
        }
    }

    /**
     * Closes the loading dialog so it does not stay on screen after a failure. A null message
     * falls back to the generic server_error text.
     */
    private fun handleError(it: String?) {
        DialogUtil.dismissLoadingDialog()
        Util.showErrorAlert(context, it ?: getString(R.string.server_error))
    }

    /**
     * Only the employer id is passed on to the summary screen.
     */
    private fun navigateNextScreen() {
        val fragment = EmployerSummaryFragment()
        val bdl = Bundle()
        bdl.putString("emp_id", empployerId)
        fragment.arguments = bdl
        startTransaction(fragment, EmployerAddAccountFragment::class.java.name)
    }

    /**
     * The back key is redirected to a confirmation dialog instead of leaving the screen directly.
     */
    override fun doBack() {
        onbackWarning()
    }

    /**
     * Reuses the success dialog layout with its status image hidden and the warning text set. OK
     * clears the back stack and starts registration again, leaving this screen. Touching outside
     * does not close the dialog.
     */
    private fun onbackWarning() {
        val dialog: AlertDialog = AlertDialog.Builder(
            requireContext(),
            R.style.TransparentDialog
        ).create()
        val inflater =
            layoutInflater.inflate(R.layout.dialog_empo_success_view, null)
        val btn:AppCompatButton = inflater.findViewById<AppCompatButton>(R.id.btn_Ok)!!
        val imageView:ImageView = inflater.findViewById<ImageView>(R.id.imgStatus)!!
        val tvMessage:RegulerTextView = inflater.findViewById<RegulerTextView>(R.id.tv_msg)!!
        imageView.visibility = View.GONE
        tvMessage.text= getString(R.string.back_warning_msg)
        dialog.setView(inflater)
        btn.setOnClickListener {
            dialog.dismiss()
            clearBackStack()
            startTransaction(EmployerRegistrationFragment(),"")
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun setupRecyclerview() {
        binding.empoRvAddaccount.layoutManager = LinearLayoutManager(requireContext())
        binding.empoRvAddaccount.adapter = accountAdapter
        accountAdapter.addData(accountList)

        // The position-only overload handles the IFSC field. The overload with full details
        // handles the save buttons.
        accountAdapter.setListeners(object : OnItemEmployerClickListeners {

            override fun onItemClick(view: View, pos: Int) {
                // The chosen code comes back through the "IFSC" result listener set up in
                // onViewCreated.
                if (view.id == R.id.tv_ifsc) {
                    startTransaction(EmployerSearchIFSCFragment(),"")
                }
            }

            override fun onItemClick(view: View, pos: Int, acc: String, acHolder: String, ifsc: String) {

                localDataRequest = AddAccountDTO("1",acc,acHolder,ifsc,"PENDING_VERIFICATION","")

                val list:ArrayList<AddAccountResult> = ArrayList()
                list.clear()
                // The request carries only this one entry, not the whole accountList.
                list.add(AddAccountResult(acc,acHolder,ifsc))
               val request = SaveAccountRequest(empployerId,list)

                if (view.id == R.id.btn_next) {
                    isbtnNext = true

                    // Example: no save yet and empty fields means isUserFirst is false, so the
                    // toast appears. After one save, empty fields navigate without saving. Filled
                    // fields save first, and the response then navigates.
                    if(accountList.size<=0 && isUserFirst) Util.showToastS(getString(R.string.add_atleast_one_account))
                    else if (acHolder.isEmpty() || acc.isEmpty() || ifsc.isEmpty()) {
                        if(isUserFirst) navigateNextScreen()
                        else Util.showToastS(getString(R.string.add_atleast_one_account))
                    }

                    else {
                        DialogUtil.showLoadingDialog(requireContext())
                        viewModel.saveAddAccount(request)

                    }

                }
                else {
                    // Any other button saves the entry, and a successful response appends it to
                    // the list.
                    isbtnNext = false

                    DialogUtil.showLoadingDialog(requireContext())
                    viewModel.saveAddAccount(request)
                }

            }
        })
    }

    /**
     * Uses the same layout as the back warning, but keeps its image and default text. OK also
     * restarts registration.
     */
    private fun showSuccessDialog() {
        val dialog: AlertDialog = AlertDialog.Builder(
            requireContext(),
            R.style.TransparentDialog
        ).create()
        val inflater =
            layoutInflater.inflate(R.layout.dialog_empo_success_view, null)
        val btn:AppCompatButton = inflater.findViewById<AppCompatButton>(R.id.btn_Ok)!!
        dialog.setView(inflater)
        btn.setOnClickListener {
            dialog.dismiss()
            clearBackStack()
            startTransaction(EmployerRegistrationFragment(),"")
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun updateNewdataOnView() {
        // Returns early if no row has been entered yet. Otherwise addData receives the whole list
        // each time, and notifyDataSetChanged redraws every row.
        if (!this::localDataRequest.isInitialized) return
        accountList.add(localDataRequest)
        accountAdapter.addData(accountList)
        accountAdapter.notifyDataSetChanged()
    }




}
