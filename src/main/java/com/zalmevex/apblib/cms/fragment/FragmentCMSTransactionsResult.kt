package com.zalmevex.apblib.cms.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.R
import com.zalmevex.apblib.cms.adapter.CmsTransactionsAdapter
import com.zalmevex.apblib.cms.dto.CmsTransactionData
import com.zalmevex.apblib.cms.interfaces.CmsTransactionsInterface
import com.zalmevex.apblib.databinding.FragCmsTransactionsResultBinding
import com.google.gson.Gson

/**
 * Result screen of a CMS deposit split into several transactions. The transactions arrive as JSON
 * under "cmsTxnData" in EXTRA_FORM_DATA; the adapter funds them one after the other and the screen
 * shows the total once the last one has settled.
 */
class FragmentCMSTransactionsResult : Fragment(), View.OnClickListener, CmsTransactionsInterface {

    private lateinit var binding: FragCmsTransactionsResultBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragCmsTransactionsResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnHome.setOnClickListener(this)
        binding.btnMoveToHome.setOnClickListener(this)
        binding.btnAnotherCashin.visibility = View.GONE
        init()
    }

    private fun init() {
        val args = arguments
        // Any status other than 0, including the -1 default when the extra is absent, is a
        // failure and no transfer is started.
        val status = args?.getInt("EXTRA_CMS_RESULT_STATUS", -1) ?: -1
        @Suppress("UNCHECKED_CAST")
        val formData = args?.getSerializable("EXTRA_FORM_DATA") as HashMap<String, String?>?
        val txnJson = formData?.get("cmsTxnData")
        val txnList: List<CmsTransactionData> = if (txnJson.isNullOrEmpty()) emptyList()
        else Gson().fromJson(txnJson, FragmentCMSTransactionsResultInitTypeClosure().type)
        if (status != 0 || txnList.isEmpty()) {
            showFailure()
            return
        }
        binding.rlTranPendingView.visibility = View.VISIBLE
        binding.rlTranSuccessView.visibility = View.GONE
        binding.llButtons.visibility = View.GONE
        binding.itemFormRecycler.layoutManager = LinearLayoutManager(requireContext())
        // The adapter starts the first transfer as soon as it is built.
        binding.itemFormRecycler.adapter = CmsTransactionsAdapter(txnList, args, this)
    }

    private fun showFailure() {
        binding.rlTranPendingView.visibility = View.GONE
        binding.rlTranSuccessView.visibility = View.VISIBLE
        binding.imgStatus.setImageResource(R.drawable.ic_failure)
        binding.llButtons.visibility = View.VISIBLE
    }

    override fun fundTransferCompleted(fund: Double?) {
        if (!isAdded) return
        binding.rlTranPendingView.visibility = View.GONE
        binding.rlTranSuccessView.visibility = View.VISIBLE
        binding.llButtons.visibility = View.VISIBLE
        // Nothing transferred means every transaction of the batch failed.
        if (fund == null || fund <= 0.0) {
            binding.imgStatus.setImageResource(R.drawable.ic_failure)
        } else {
            binding.imgStatus.setImageResource(R.drawable.ic_success)
            binding.tvTranStausMsg.text = getString(R.string.rupee_symbol) + " " + fund
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.btn_home || id == R.id.btn_move_to_home) {
            requireActivity().finish()
        }
    }
}
