/*
 * Shows the trusted-device screen: it loads the device list and counts through the view model,
 * lets the user remove one device or all devices after a confirmation dialog, and opens the
 * QR-scan add-device screen. onCreate obtains the view model, registers the observers and builds
 * the adapter, and onCreateView inflates the binding and calls init, which wires the buttons and
 * sends the first VIEW request. Every request shows a loading dialog, and each of the two
 * observers dismisses it. Results are copied into one shared list instance that the adapter reads.
 */
package com.garnerex.retailer.feature.mydevice.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentMyDeviceBinding
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.adddevice.fragments.FragmentAddDeviceQRScan
import com.garnerex.retailer.feature.mydevice.adapter.TrustedDeviceAdapter
import com.garnerex.retailer.feature.mydevice.dialog.CancelDialogClickListener
import com.garnerex.retailer.feature.mydevice.dialog.DialogUtils
import com.garnerex.retailer.feature.mydevice.dialog.OkDialogClickListener
import com.garnerex.retailer.feature.mydevice.dto.ManageDeviceRequestDto
import com.garnerex.retailer.feature.mydevice.dto.ManageDeviceResponseDto.TrustedDeviceList
import com.garnerex.retailer.feature.mydevice.viewmodel.ManageDeviceViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentMyDevice : FragmentAPBBase(), TrustedDeviceAdapter.DeleteItemInterface {

    private var _binding: FragmentMyDeviceBinding? = null
    lateinit var mManageDeviceRequestDTO: ManageDeviceRequestDto
    lateinit var mManageDeviceViewModel: ManageDeviceViewModel
    private var mTrustedDeviceAdapter: TrustedDeviceAdapter? = null
    private var mTrustedDeviceList: ArrayList<TrustedDeviceList> = ArrayList()
    /**
     * Throws if read while _binding is null, so it is only read in onCreateView right after
     * inflation.
     */
    private val binding get() = _binding!!

    private fun initList() {
        // The adapter gets the field's list instance itself, so later in-place changes to
        // mTrustedDeviceList reach it. No adapter is created while the fragment has no context.
        mTrustedDeviceAdapter = context?.let { TrustedDeviceAdapter(it, this, mTrustedDeviceList) }
        // Called from onCreate as well, before the view binding exists
        _binding?.rvDeviceList?.adapter = mTrustedDeviceAdapter
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MY_PROFILE
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.MANAGE_DEVICE
    }

    fun init() {
        _binding?.tvMyDeviceTitle?.text = "My Device"
        _binding?.btnAddDevice?.setOnClickListener {
            openAddDeviceFragment()
            eventClick(FirebaseEventType.ADD_MORE.toString())
        }
        _binding?.tvMyDeviceTitle?.typeface = Util.getTondoBoldTypeFace(context)
        _binding?.tvRemoveAll?.setOnClickListener {
            context?.let {
                DialogUtils.customGenericDialog(it
                    , getString(R.string.remove_all_device_trusted), object : OkDialogClickListener {
                        override fun okClicked() {
                            // The REMOVE_ALL request carries only the action, with no device id.
                            mManageDeviceRequestDTO = ManageDeviceRequestDto(
                                getString(R.string.action_REMOVE_ALL)
                            )
                            DialogUtil.showLoadingDialog(activity)
                            mManageDeviceViewModel.manageDevice(mManageDeviceRequestDTO)
                        }
                    }, object : CancelDialogClickListener {
                        override fun cancelClicked() {

                        }
                    })
            }

            eventClick(FirebaseEventType.RMV_ALL.toString())
        }
        // The initial VIEW request passes an empty device id, so the list loads each time the view
        // is created.
        mManageDeviceRequestDTO = ManageDeviceRequestDto(getString(R.string.action_VIEW), "")
        DialogUtil.showLoadingDialog(activity)
        mManageDeviceViewModel.manageDevice(mManageDeviceRequestDTO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model, and any result it holds, outlives a
        // recreated view.
        mManageDeviceViewModel = ViewModelProvider(this).get(ManageDeviceViewModel::class.java)
        observeManageDeviceLiveData()
        initList()
    }

    private fun observeManageDeviceLiveData() {
        // Observed with the fragment's lifecycle, not the view's, so results can arrive while
        // _binding is null, which is why every view access uses ?. calls. If the LiveData is null,
        // no observer is registered.
        mManageDeviceViewModel.manageDeviceLiveData?.observe(this) {
            DialogUtil.dismissLoadingDialog()
            // A response with null data counts as a failure and only shows the generic error
            // toast.
            if (it.data != null) {
                _binding?.tvNumOfDevices?.text = it.data.trustedDeviceCount.toString()
                _binding?.tvTotalLimit?.text = it.data.maxDeviceCount.toString()
                it.data.trustedDeviceList?.let { it1 -> updateTrustedDeviceList(it1) }
                eventClick("SUCCESS")
            } else {
                Util.showErrorToast(getString(R.string.something_went_wrong))
            }
        }
        mManageDeviceViewModel.errorLiveData?.observe(this) { t ->

            DialogUtil.dismissLoadingDialog()
            eventClick("FAILED")
            Util.showToastS(t)

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMyDeviceBinding.inflate(inflater, container, false)

        // Needs both the freshly set binding and the view model created in onCreate, which runs
        // before onCreateView.
        init()
        return binding.root
    }

    /**
     * Only deviceId goes into the REMOVE request. The third parameter shadows the list field of
     * the same name.
     */
    override fun onDeleteItem(
        position: Int, deviceId: String?, mTrustedDeviceList: TrustedDeviceList
    ) {
        eventClick(FirebaseEventType.REMOVE.toString())

        context?.let {
            DialogUtils.customGenericDialog(it
                , getString(R.string.remove_device_trusted), object : OkDialogClickListener {
                    override fun okClicked() {
                        mManageDeviceRequestDTO =
                            ManageDeviceRequestDto(getString(R.string.action_REMOVE), deviceId)
                        DialogUtil.showLoadingDialog(activity)
                        mManageDeviceViewModel.manageDevice(mManageDeviceRequestDTO)
                    }
                }, object : CancelDialogClickListener {
                    override fun cancelClicked() {

                    }
                })
        }


    }

    private fun openAddDeviceFragment() {
        val fragment: Fragment = FragmentAddDeviceQRScan()
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Being on the back stack lets Back return to this screen. The same string tags both the
        // transaction and the fragment.
        fragmentTransaction.addToBackStack("Change mPIN")
        fragmentTransaction.replace(R.id.frag_container, fragment, "Change mPIN")
        fragmentTransaction.commit()
    }

    private fun updateTrustedDeviceList(mTrustedDeviceList: ArrayList<TrustedDeviceList>) {
        // The list is cleared and refilled in place rather than reassigned, because the adapter
        // holds this exact instance. For example, a reply with 3 devices replacing 5 leaves the
        // list holding 3.
        this.mTrustedDeviceList.clear()
        this.mTrustedDeviceList.addAll(mTrustedDeviceList)
        mTrustedDeviceAdapter?.notifyDataSetChanged()
        // Builds a new adapter over the same list and attaches it again whenever the binding is
        // present.
        initList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references. The observers stay active until the fragment is destroyed
        // and see the null binding.
        _binding = null
    }
}
