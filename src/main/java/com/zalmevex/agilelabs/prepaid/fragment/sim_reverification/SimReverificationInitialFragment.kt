/*
 * Runs the first SIM reverification step: the user enters a ten-character mobile number, the
 * number is checked with verifyReverificationMsisdn under the parent container's session id, and a
 * positive answer starts SimReverificationCafActivity carrying the customer name and the POS
 * details given to create. A failed call or a negative answer clears the field, which also
 * disables the submit button again. The fragment must sit inside a PrepaidContainerFragment,
 * because the session id is read from its parent at request time.
 */
package com.zalmevex.agilelabs.prepaid.fragment.sim_reverification

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.agilelabs.prepaid.R
import com.zalmevex.agilelabs.prepaid.databinding.FragmentSimReverificationInitialBinding
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment
import com.zalmevex.agilelabs.prepaid.fragment.PrepaidContainerFragment
import com.zalmevex.agilelabs.prepaid.model.reverification.ReverificationVerifyMsisdnResponse
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper
import com.zalmevex.agilelabs.prepaid.utils.Utils

class SimReverificationInitialFragment :
    BaseFragment() {
    private lateinit var binding: FragmentSimReverificationInitialBinding

    companion object {
        private fun onSubmitButtonClick(fragment: SimReverificationInitialFragment, view: View) {
            fragment.onVerifyClicked()
        }

        /**
         * Stores the four POS values under the same keys that openCaffForm reads back; null values
         * stay null.
         */
        @JvmStatic
        fun create(
            posName: String?,
            posAgentName: String?,
            agentLapuNumber: String?,
            posStreetAddress: String?
        ): SimReverificationInitialFragment {
            val fragment = SimReverificationInitialFragment()
            val bundle = Bundle()
            bundle.putString("posName", posName)
            bundle.putString("posAgentName", posAgentName)
            bundle.putString("agentLapuNumber", agentLapuNumber)
            bundle.putString("posStreetAddress", posStreetAddress)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun verifyMsisdn() {
        showLoader()
        PrepaidNetworkController.createInstance()
            .verifyReverificationMsisdn(
                binding.editText.editableText.toString(),
                containerSessionId,
                object : WebResponseWrapper<ReverificationVerifyMsisdnResponse>(this) {
                    // After the base wrapper's failure handling, the field is cleared so the user
                    // must retype the number; the empty text makes the watcher disable submit.
                    override fun onFailure(responseError: String?) {
                        super.onFailure(responseError)
                        clearInput()
                    }

                    override fun onSuccess(response: ReverificationVerifyMsisdnResponse?) {
                        hideLoader()
                        // A null response only hides the loader, leaving the entered number in
                        // place.
                        response?.let {
                            // Both checks must pass: for example, code "200" with
                            // reverificationStatus false goes to the else branch, which clears the
                            // field and shows the server's message or the fallback toast.
                            if (it.status.code.equals("200", true) && it.result.reverificationStatus) {
                                openCaffForm(it.result.customerName)
                            } else {
                                clearInput()
                                if (!TextUtils.isEmpty(it.status.message)) {
                                    Utils.showToast(it.status.message)
                                } else {
                                    Utils.showToast("Internal server error. Please try again.")
                                }
                            }
                        }

                    }

                }
            )
    }

    /**
     * The CAF form opens in SimReverificationCafActivity (which builds the CAF fragment from these
     * extras and shows its success screen): the verified number still in the field, with an empty
     * interaction id, CAF number and location.
     */
    private fun openCaffForm(customerName: String?) {
        // Without arguments, no activity starts and only a toast appears.
        arguments?.let {
            startActivity(
                Intent(requireContext(), SimReverificationCafActivity::class.java)
                    .putExtra("customerName", customerName)
                    .putExtra("customerMobileNumber", binding.editText.editableText.toString())
                    .putExtra("interactionId", "")
                    .putExtra("cafNumber", "")
                    .putExtra("posName", it.getString("posName"))
                    .putExtra("posAgentName", it.getString("posAgentName"))
                    .putExtra("agentLapuNumber", it.getString("agentLapuNumber"))
                    .putExtra("posStreetAddress", it.getString("posStreetAddress"))
                    .putExtra("latitude", "")
                    .putExtra("longitude", "")
            )
        } ?: run {
            Utils.showToast("Internal Server Error")
        }
    }

    private fun onVerifyClicked() {
        verifyMsisdn()
    }

    private fun clearInput() {
        binding.editText.setText("")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root view's XML layout parameters are not resolved here;
        // the fragment manager attaches the returned view.
        binding = FragmentSimReverificationInitialBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(getColor3(R.color.q))
        setListeners()
    }

    private fun setListeners() {
        binding.submitButton.setOnClickListener { view: View ->
            onSubmitButtonClick(
                this,
                view
            )
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Only the length is checked: "98765" (5 characters) leaves submit disabled,
                // exactly ten characters enable it, and a null editable disables it.
                binding.submitButton.isEnabled = editable != null && editable.length == 10
            }
        })
    }

    /**
     * Throws if the fragment has no parent (NullPointerException from !!) or has a parent of
     * another type (ClassCastException from the cast).
     */
    val containerSessionId: String
        get() {
            val parentFragment: PrepaidContainerFragment? =
                parentFragment as PrepaidContainerFragment?
            return parentFragment!!.sessionId

        }
}
