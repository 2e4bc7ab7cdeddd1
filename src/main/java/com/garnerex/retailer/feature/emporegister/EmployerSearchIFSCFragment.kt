/*
 * Lets the user find an IFSC code through four chained spinners (bank, then state, then city, then
 * branch) and hands the chosen code back to the fragment that opened this one. Each real selection
 * trims the lower lists to their placeholder row and asks RegAddAccountViewModel for the next
 * level. A loading dialog stays up until an observed response or error arrives. Responses are
 * appended to backing lists that the spinner adapters share, so each change to a list is followed
 * by notifyDataSetChanged. Row 0 of every list is a placeholder, and every listener treats
 * position 0 as no choice.
 */
package com.garnerex.retailer.feature.emporegister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentSearchIfscBinding
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.emporegister.adapter.BankAdapter
import com.garnerex.retailer.feature.emporegister.adapter.BranchAdapter
import com.garnerex.retailer.feature.emporegister.adapter.CityAdapter
import com.garnerex.retailer.feature.emporegister.adapter.StateAdapter
import com.garnerex.retailer.feature.emporegister.base.EmployerBaseFragment
import com.garnerex.retailer.feature.emporegister.model.AddAccountDTO
import com.garnerex.retailer.feature.emporegister.model.Bank
import com.garnerex.retailer.feature.emporegister.model.BranchResponse
import com.garnerex.retailer.feature.emporegister.viewmodel.RegAddAccountViewModel

class EmployerSearchIFSCFragment : EmployerBaseFragment() {

    private lateinit var binding: FragmentSearchIfscBinding
    /**
     * Created in setupAdapter; the response observers call notifyDataSetChanged on these, so they
     * must exist before any response is delivered.
     */
    private lateinit var bankAdapter: BankAdapter
    private lateinit var stateAdapter: StateAdapter
    private lateinit var cityAdapter: CityAdapter
    private lateinit var branchAdapter: BranchAdapter
    /**
     * These hold -1 while a spinner reports nothing selected, and 0 while it shows its placeholder
     * row.
     */
    private var bankSpinnerPos: Int = -1
    private var stateSpinnerPos: Int = -1
    private var citySpinnerPos: Int = -1
    private var branchSpinnerPos: Int = -1

    /**
     * Stays empty until the first real bank is picked; the bank listener uses that to tell a first
     * choice from a change of bank.
     */
    private var bankName = ""
    private var cityName = ""
    private var stateName = ""
    private var ifscCode = ""
    private val viewModel: RegAddAccountViewModel by viewModels()
    /**
     * These instances are handed to the adapters and only changed in place, so the spinners show
     * every add or clear once they are notified.
     */
    private var bankList: ArrayList<Bank> = ArrayList()
    private var stateList: ArrayList<String> = ArrayList()
    private var cityList: ArrayList<String> = ArrayList()
    private var branchList: ArrayList<BranchResponse> = ArrayList()

    val list = ArrayList<AddAccountDTO>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSearchIfscBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismissed by the bank observer or by handleError.
        DialogUtil.showLoadingDialog(requireContext())
        viewModel.searchIFSCCodeBank()
        // Observers are registered before the adapters are built on the next line. LiveData
        // delivers values only once the view lifecycle has started, which is after onViewCreated
        // returns, so the lateinit adapters are set by then.
        fetchServerData()
        registerOnItemClickListeners()

        binding.btnNext.setOnClickListener {
            // Reads the shown text rather than the ifscCode field. Empty text means no branch was
            // chosen, and the tap then does nothing.
            val ifscCode = binding.tvIfsc.text.toString()
            val bundle = Bundle().apply { putString("IFSC_CODE", ifscCode) }
            if (ifscCode.isNotEmpty()) {
                // The caller must listen for the "IFSC" result key and read "IFSC_CODE" from the
                // bundle, because the back stack is popped right after the result is set.
                parentFragmentManager.apply {
                    setFragmentResult("IFSC", bundle)
                    popBackStack()
                }
            }
        }
    }

    private fun fetchServerData(){
        // Responses are appended without clearing here. The spinner listeners trim each list to
        // its placeholder before requesting the next level, so a list holds the placeholder plus
        // the latest response.
        viewModel.bankresponse.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            bankList.addAll(it.data)
            bankAdapter.notifyDataSetChanged()
        }

        viewModel.stateResponse.observe(viewLifecycleOwner){
            DialogUtil.dismissLoadingDialog()
            stateList.addAll(it.data)
            stateAdapter.notifyDataSetChanged()
        }

        viewModel.cityResponse.observe(viewLifecycleOwner){
            DialogUtil.dismissLoadingDialog()
            cityList.addAll(it.data)
            cityAdapter.notifyDataSetChanged()
        }

        viewModel.branchresponse.observe(viewLifecycleOwner){
            DialogUtil.dismissLoadingDialog()
            branchList.addAll(it.data)
            branchAdapter.notifyDataSetChanged()
        }

        // Null values are skipped; handleError also closes the loading dialog left open by the
        // failed request.
        viewModel.errorMutableData.observe(viewLifecycleOwner) {
            if (it != null) {
                handleError(it)
            }
        }
    }

    private fun handleError(message: String?) {
        DialogUtil.dismissLoadingDialog()
        // A null message falls back to the generic server error text.
        val msg = message ?: getString(R.string.server_error)
        Util.showToastS(msg)
    }


    private fun registerOnItemClickListeners() {
        // Placeholders and adapters must be in place before the listeners can index the lists.
        setupAdapter()
        binding.spinnerBank.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                bankSpinnerPos = position
                // Position 0 is the placeholder, so picking it leaves bankName and the lower
                // spinners unchanged.
                if (position != 0) {
                    // When a different bank replaces an earlier choice, the state, city and branch
                    // lists are cut back to their placeholder rows and the state spinner is reset,
                    // so entries from the old bank are not offered for the new one.
                    if (bankName.isNotEmpty() && !bankName.equals(bankList[position].bankName, ignoreCase = true)) {
                        // subList(1, size).clear() keeps only index 0; for example, ["Select
                        // state", "A", "B"] becomes ["Select state"].
                        stateList.subList(1, stateList.size).clear()
                        cityList.subList(1, cityList.size).clear()
                        branchList.subList(1, branchList.size).clear()
                        stateAdapter.notifyDataSetChanged()
                        cityAdapter.notifyDataSetChanged()
                        branchAdapter.notifyDataSetChanged()
                        binding.spinnerState.setSelection(0)
                    }

                    bankName = bankList[position].bankName
                    DialogUtil.showLoadingDialog(requireContext())
                    // States for this bank come back through the stateResponse observer.
                    viewModel.searchIFSCCodeByState(bankList[position].bankName)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                bankSpinnerPos = -1
            }
        }

        binding.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                stateSpinnerPos = position
                if (position != 0) {
                    stateName = stateList[position]
                    // City and branch lists are cleared whenever a real state is picked, because
                    // they belong to the previous state.
                    cityList.subList(1, cityList.size).clear()
                    branchList.subList(1, branchList.size).clear()
                    cityAdapter.notifyDataSetChanged()
                    branchAdapter.notifyDataSetChanged()
                    binding.spinnerCity.setSelection(0)
                    binding.spinnerBranch.setSelection(0)
                    DialogUtil.showLoadingDialog(requireContext())
                    // Uses bankName as set by the bank listener, so a bank must have been chosen
                    // first.
                    viewModel.searchIFSCCodeCity(bankName, stateName)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                stateSpinnerPos = -1
            }
        }

        binding.spinnerCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                citySpinnerPos = position
                if (position != 0) {
                    cityName = cityList[position]
                    branchList.subList(1, branchList.size).clear()
                    branchAdapter.notifyDataSetChanged()
                    binding.spinnerBranch.setSelection(0)
                    DialogUtil.showLoadingDialog(requireContext())
                    // The branch request passes bank and city only; stateName is not sent.
                    viewModel.searchIFSCCodeBranch(bankName, cityName)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                citySpinnerPos = -1
            }
        }

        binding.spinnerBranch.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                branchSpinnerPos = position
                if (position != 0) {
                    // The chosen branch's IFSC is copied into tvIfsc, and that text is what
                    // btnNext returns.
                    ifscCode = branchList[position].ifscCode
                    binding.tvIfsc.setText(ifscCode)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                branchSpinnerPos = -1
                // With the field emptied, btnNext has no effect until a branch is picked again.
                binding.tvIfsc.setText("")
            }
        }
    }

    private fun setupAdapter(){
        // The placeholder bank sits at index 0, matching the position != 0 checks in the
        // listeners.
        bankList.add(
            Bank(
                requireContext().getString(R.string.text_select_bank), "0000"
            )
        )
        bankAdapter = BankAdapter(requireContext(), bankList)
        binding.spinnerBank.adapter = bankAdapter

        stateList.add(requireContext().getString(R.string.select_state))
        stateAdapter = StateAdapter(requireContext(), stateList)
        binding.spinnerState.adapter = stateAdapter

        cityList.add(requireContext().getString(R.string.select_city))
        cityAdapter = CityAdapter(requireContext(), cityList)
        binding.spinnerCity.adapter = cityAdapter

        // The placeholder branch carries an empty IFSC, but the branch listener never reads it
        // because it skips position 0.
        branchList.add(
            BranchResponse(
                requireContext().getString(R.string.select_branch), ""
            )
        )
        branchAdapter = BranchAdapter(requireContext(), branchList)
        binding.spinnerBranch.adapter = branchAdapter
    }

    /**
     * These overrides give EmployerBaseFragment the screen and journey names and the title for
     * this page.
     */
    override fun getEventScreenName() = FirebaseScreenName.SEARCH_IFSC
    override fun getEventJourneyName() = FirebaseJourneyName.EMPLOYER_REGISTRATION
    override fun getTitle() = getString(R.string.employer_add_account)
}
