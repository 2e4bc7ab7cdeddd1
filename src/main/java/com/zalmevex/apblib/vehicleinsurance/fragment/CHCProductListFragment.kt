/*
 * Loads the CHC products a user may pick and routes a pick to a training dialog or an insurance
 * web view. On each resume it shows the progress view and starts CHCStatusTask. The status event's
 * productId starts CHCPartnerListTask, and the list event refills partnerItemArrayList. If every
 * item is flagged "Y", or the list is empty, it opens the web view at once; otherwise it binds the
 * adapter. A click stores its position in selectedItemIdPosition, which the dialog's proceed
 * callback later reads to pick the training URL. Bus registration lasts from onCreateView to
 * onDestroyView.
 */
package com.zalmevex.apblib.vehicleinsurance.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragPartnerListLayoutBinding
import com.zalmevex.apblib.sendmoney.adapter.SimpleDividerDecoration
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.vehicleinsurance.adapter.CHCPartnerListAdapter
import com.zalmevex.apblib.vehicleinsurance.dto.CHCProductRequestDto
import com.zalmevex.apblib.vehicleinsurance.dto.CHCProductResponseDto
import com.zalmevex.apblib.vehicleinsurance.event.CHCProductListEvent
import com.zalmevex.apblib.vehicleinsurance.event.CHCStatusEvent
import com.zalmevex.apblib.vehicleinsurance.task.CHCPartnerListTask
import com.zalmevex.apblib.vehicleinsurance.task.CHCStatusTask
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView
import com.garnerex.retailer.feature.training.dialog.DialogTraining
import com.squareup.otto.Subscribe

class CHCProductListFragment : FragmentAPBBase(), DialogTraining.TrainingDialogListener,
    CHCPartnerListAdapter.OnItemClickListeners {
    /**
     * Set in onCreateView. Every method that touches views goes through it, so they must not run
     * before that.
     */
    private lateinit var customLayout: FragPartnerListLayoutBinding
    lateinit var mView: View
    private var mAdapter: CHCPartnerListAdapter? = null
    /**
     * The same list object is passed to the adapter and indexed by position in the click and
     * training paths. Positions therefore refer to the last list reply.
     */
    private val partnerItemArrayList = java.util.ArrayList<CHCProductResponseDto.ProductItem>()
    /**
     * Row clicked last. It stays 0 until a click, and the dialog callback relies on it because it
     * carries no position.
     */
    private var selectedItemIdPosition = 0
    private var mSelectedOptionKey = ""
    var okClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }

    private fun checkFeaturePermission(i: Int) {
        // Kotlin's nullable equals treats a null flag as not "N". So null, "Y" or any other value
        // opens the web view, and only "N" shows the training dialog.
        if (partnerItemArrayList[i].trainingFlag.equals("N")) {
            openFragmentWithTrainingCheck(false, i)
        } else {
            openFragment(false, i)
        }
        return
    }

    private fun makePartnerListRequest() {
        // The progress view stays up until onPartnerListResponse hides it.
        showProgressDialog(true)
        val requestStatus = CHCStatusTask()
        requestStatus.request()
    }

    private fun openFragmentWithTrainingCheck(isStartJourney: Boolean, number: Int) {
        // A null name becomes the text "null" through toString. Only the name reaches the dialog's
        // arguments.
        showTrainingDialog(
            partnerItemArrayList[number].name.toString(),
            partnerItemArrayList[number].code.toString(),
            partnerItemArrayList[number].trainingUrl.toString()
        )
    }

    private fun openProceedTraining() {
        val fragment: Fragment
        val webViewBundle = Bundle()
        webViewBundle.putInt("whichFragmentToLoad", 28)
        webViewBundle.putString("keypad", "soft")
        webViewBundle.putString("js_interface", "enable")
        webViewBundle.putString("clear_cache", "enable")
        // Uses the row saved by onItemClick, since onProceedBtnClick gets no position.
        webViewBundle.putString("training_url", partnerItemArrayList[selectedItemIdPosition].trainingUrl)
        fragment = FragmentWebView()
        webViewBundle.putString("from", "MY TRAINING")
        replaceFragment(fragment, webViewBundle, "MY TRAINING")
    }

    private fun showTrainingDialog(
        product_name: String,
        product_code: String,
        trainingUrl: String
    ) {
        val dialogFragment:DialogTraining= DialogTraining()
        val trainArguments = Bundle()
        trainArguments.putString("product_name", product_name)
        dialogFragment.setArguments(trainArguments)
        // Registering this fragment lets the dialog's proceed button call onProceedBtnClick.
        dialogFragment.setListener(this)
        dialogFragment.show(requireActivity().getSupportFragmentManager(), "Training")
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.DASHBOARD
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.CHC
    }

    fun init() {
        // Only the divider and a vertical layout are set here. The adapter is attached later in
        // onPartnerListResponse.
        customLayout.dashRecyclerview.addItemDecoration(SimpleDividerDecoration(activity))
        val linearLayoutManager = LinearLayoutManager(getActivity())
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        customLayout.dashRecyclerview.setLayoutManager(linearLayoutManager)
    }

    @Subscribe
    fun onCHCStatusResponse(chcStatusEvent: CHCStatusEvent) {
        // If data or productId is null, no list request is made.
        if (chcStatusEvent.chcStatusResponse.data != null && chcStatusEvent.chcStatusResponse.data.productId != null) {
            val requestDto = CHCProductRequestDto(chcStatusEvent.chcStatusResponse.data.productId)
            val chcPartnerListTask = CHCPartnerListTask(requestDto)
            chcPartnerListTask.request()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        customLayout = FragPartnerListLayoutBinding.inflate(
            inflater,
            container, false
        )
        val mRootView: View = customLayout.getRoot()
        // Registered before onResume sends the first request, so Otto can deliver the reply events
        // to the @Subscribe methods, matched by parameter type.
        BusProvider.getInstance().register(this)
        init()
        return mRootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering with the view stops events from reaching methods that use the binding
        // after it is gone.
        BusProvider.getInstance().unregister(this)
    }

    override fun onItemClick(view: View?, selectedItemIdPosition: Int) {
        this.selectedItemIdPosition = selectedItemIdPosition
        // Kotlin's toString on a null code yields the text "null".
        mSelectedOptionKey = selectedItemIdPosition.let { partnerItemArrayList[it].code }.toString()
        checkFeaturePermission(this.selectedItemIdPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun onPartnerListResponse(partnerListResponse: CHCProductListEvent) {
        showProgressDialog(false)
        try {
            // Cleared first so a reply after a later resume replaces earlier rows instead of
            // appending to them.
            partnerItemArrayList.clear()
            var size = 0
            // data!! throws if data is null, and the catch below turns that into a server error
            // toast.
            if (partnerListResponse.chcPayHubResponse.data!!.partnerItemArrayList != null) {
                for (item in partnerListResponse.chcPayHubResponse.data!!.partnerItemArrayList!!) {
                    if (item.trainingFlag.equals("Y")) {
                        // Counts "Y" items. For example, flags Y, N, Y give 2 against 3 items, so
                        // the list is shown. Flags Y, Y give 2 of 2 and open the web view. An
                        // empty reply gives 0 of 0 and also opens it.
                        size++
                    }
                    partnerItemArrayList.add(item)
                }
            }
            // Every listed product is flagged "Y": skip the list and open the web view directly
            if (size == partnerItemArrayList.size) {
                openFragment(false, 0)
            } else {
                // A new adapter is built on each reply, with this fragment as its click listener.
                mAdapter = CHCPartnerListAdapter(partnerItemArrayList, requireContext(), this@CHCProductListFragment)
                customLayout.dashRecyclerview.adapter = mAdapter
                mAdapter!!.notifyDataSetChanged()
                if (mAdapter!!.itemCount > 0) {
                    customLayout.tvEmptyView.visibility = View.GONE
                } else {
                    customLayout.tvEmptyView.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            // Refreshes any earlier adapter with whatever the list holds after the interrupted
            // rebuild.
            mAdapter?.notifyDataSetChanged()
            Toast.makeText(context, getString(R.string.server_error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onProceedBtnClick() {
        openProceedTraining()
    }

    override fun onResume() {
        // Runs on every resume, so coming back to this screen reloads the status and the list.
        makePartnerListRequest()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    fun openFragment(isStartJourney: Boolean, number: Int) {
        val fragment: Fragment?
        val bundle = Bundle()
        bundle.putString("keypad", "soft")
        bundle.putString("js_interface", "enable")
        bundle.putString("clear_cache", "enable")
        // The URL and the title are the same whichever row was picked.
        bundle.putString("url", APBLibApp.getWebUrlHealthIndemnity())
        fragment = InsuranceWebView()
        val title: String = Constants.APBTitleBarHeading.POS_INSURANCE_PRODUCT
        bundle.putString("from", title)
        replaceFragment(fragment, bundle, title)
    }

    fun replaceFragment(fragment: Fragment?, bundle: Bundle?, tag: String?) {
        // A null fragment does nothing, and a null bundle leaves the fragment's own arguments
        // untouched.
        if (fragment == null) return
        if (bundle != null) fragment.arguments = bundle
        val fm = requireActivity().supportFragmentManager
        val ft = fm.beginTransaction()
        // Replaces whatever fills the activity's frag_container, so this fragment leaves the
        // screen.
        ft.replace(R.id.frag_container, fragment, tag)
        // Allowing state loss lets the switch run even after the activity saved its state, such as
        // from a bus callback. The change may then be missing after a restore.
        ft.commitAllowingStateLoss()
    }

    protected fun showProgressDialog(show: Boolean) {
        // Only the visibility changes; the view stays in the layout.
        if (customLayout.progressDialog != null) {
            if (show) {
                customLayout.progressDialog.visibility = View.VISIBLE
            } else {
                customLayout.progressDialog.visibility = View.GONE
            }
        }
    }
}
