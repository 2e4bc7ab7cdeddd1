/*
 * Offers two choices: a bulk inventory web page and a scan-and-transfer web page, both opened in
 * CommonWebViewFragment in the same container. The scan choice first needs camera permission. If
 * the permission is already granted, the page opens directly; otherwise the launcher asks for it.
 * A denial opens this app's system settings page instead. Screen recording is disabled when the
 * fragment is created.
 */
package com.zalmevex.apblib.debitcard.ScanandTransfer

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.webview.CommonWebViewFragment
import com.garnerex.core.ActivityUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable

class BulkorScanCTA : FragmentAPBBase(), View.OnClickListener {
    private val REQUEST_CAMERA = 1118

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.DEBIT_CARD
    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.MAIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bulkorscan, container, false)
    }

    /**
     * init runs here because it needs the view that onCreateView has already returned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        init()
    }

    private fun init() {
        // The cast fails at runtime if these ids are not LinearLayouts in fragment_bulkorscan.
        val one = requireView().findViewById<View>(R.id.bulkInventory) as LinearLayout
        val two = requireView().findViewById<View>(R.id.scanTransfer) as LinearLayout
        one.setOnClickListener(this)
        two.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The bulk option does not depend on camera permission and opens its page straight
            // away.
            R.id.bulkInventory -> {
                val args = Bundle()
                args.putString("url", APBLibApp.getNCMCIVTWebUrl())
                args.putInt("whichFragmentToLoad", 1539)
                var scanTransferBulk: Fragment = CommonWebViewFragment()
                val transaction = activity?.supportFragmentManager?.beginTransaction()
                scanTransferBulk.setArguments(args)
                // Added to the back stack so that pressing back returns to this choice screen.
                transaction?.addToBackStack(null)
                transaction?.replace(R.id.frag_container, scanTransferBulk, "BulkCardType")
                transaction?.commit()
            }
            R.id.scanTransfer -> {
                checkCameraPermission()
            }
        }
    }

    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanScreen()
        } else {
            requestCameraPermission()
        }
    }

    /**
     * Created as a field initializer because registerForActivityResult must be called before the
     * fragment is created; registering later throws.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Permission has been granted
                startScanScreen()
            } else {
                // Permission has been denied
                startSettingScreen()

            }
        }

    private fun requestCameraPermission() {
          cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
    /**
     * Mirrors the bulk branch but with the scan URL and a different whichFragmentToLoad value.
     */
    private fun startScanScreen() {
        val args = Bundle()
        args.putString("url", APBLibApp.getSCANIVTWebUrl())
        args.putInt("whichFragmentToLoad", 1559)
        val scanTransfer: Fragment = CommonWebViewFragment()
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        scanTransfer.setArguments(args)
        transaction?.addToBackStack(null)
        transaction?.replace(R.id.frag_container, scanTransfer, "BulkCardType")
        transaction?.commit()

    }
    /**
     * Sends the user to this app's details page in system settings so camera permission can be
     * granted by hand.
     */
    private fun startSettingScreen() {
        val intent =  Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + requireActivity().packageName)
        // Opens the settings page as a new task that is kept out of the history and out of the
        // recent apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        ActivityUtils.startSecureActivity(requireActivity(),intent)

    }
}
