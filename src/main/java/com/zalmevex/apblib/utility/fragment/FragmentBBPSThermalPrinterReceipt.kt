/*
 * Prints a bill payment receipt on a Bluetooth thermal printer. On creation the fragment
 * subscribes to the event bus, starts a background request for two logo URLs, and reads the
 * receipt rows and the transaction status from its arguments. The config reply starts the
 * Bluetooth flow: a runtime permission check, then a request to enable Bluetooth, then a device
 * picker. When a device is picked and the link opens, a bundled logo and two downloaded logos are
 * loaded and the receipt is written through Pos, which onCreate links to the BTPrinting transport.
 * Printing then finishes the host activity.
 */
package com.zalmevex.apblib.utility.fragment

import android.Manifest
import android.app.Activity.RESULT_OK
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.recharge.dto.UiConfigDetails
import com.zalmevex.apblib.recharge.dto.UiConfigRequestDto
import com.zalmevex.apblib.recharge.task.UiConfigTask
import com.zalmevex.apblib.sendmoney.activity.DmtDeviceListActivity
import com.zalmevex.apblib.sendmoney.printing_libs.BTPrinting
import com.zalmevex.apblib.sendmoney.printing_libs.IOCallBack
import com.zalmevex.apblib.sendmoney.printing_libs.Pos
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.squareup.otto.Subscribe
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentBBPSThermalPrinterReceipt : FragmentAPBBase(), IOCallBack {
    override fun getEventJourneyName(): FirebaseJourneyName? = FirebaseJourneyName.BBPS_THERMAL_PRINTER

    override fun getEventScreenName(): FirebaseScreenName? = FirebaseScreenName.PRINT_THERMAL_PRINTER_RECEIPT

    private var mBluetoothAdapter: BluetoothAdapter? = null

    companion object {
        private const val LOG_TAG = "FragmentBBPSThermalPrinterReceipt"
        /**
         * Request codes that let onActivityResult tell a device-picker result from an
         * enable-Bluetooth result.
         */
        private const val REQUEST_CONNECT_DEVICE = 1
        private const val REQUEST_ENABLE_BT = 2
    }

    /**
     * Builds the printer commands. onCreate links it to mBt, and printAirtelReceipt writes only
     * while that IO reports open.
     */
    var pos: Pos = Pos()
    var mBt: BTPrinting = BTPrinting()
    /**
     * Receipt rows from the "useCaseDetails" argument. Each Bundle's first key and its string
     * value form one "key: value" line.
     */
    var bundleList: List<Bundle>? = null
    /**
     * Request code passed to PermissionUtil and matched in onRequestPermissionsResult.
     */
    private val REQUEST_BLUETOOTH_CONNECT_PERMISSION = 121
    /**
     * Set before the first permission prompt, so the prompt appears at most once per fragment
     * instance.
     */
    private var isPermissionDenied = false
    /**
     * Filled in init from the row whose key matches R.string.txn_status, and printed under the
     * logos as "Transaction <status>".
     */
    var txn_status: String? = ""
    /**
     * Logo URLs set by getUiConfig. They are read only after a device is picked, when
     * getBitmapFromUrl downloads them.
     */
    var bbpsConnectLogo = ""
    var bbpsAssuredLogo = ""

    /**
     * Check Bluetooth permissions and start device list.
     */
    private fun checkBluetoothPermissions() {
        // Devices without Bluetooth have a null adapter, and the whole flow stops here.
        if (mBluetoothAdapter == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val hasConnectBT = PermissionUtil.checkPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT)
            if (!hasConnectBT) {
                // After the first prompt, later calls that still lack the permission do nothing.
                // The flow then continues from onRequestPermissionsResult.
                if (!isPermissionDenied) {
                    isPermissionDenied = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PermissionUtil.getPermission(
                            this@FragmentBBPSThermalPrinterReceipt,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            getString(R.string.explain_bluetooth_permission),
                            REQUEST_BLUETOOTH_CONNECT_PERMISSION
                        )
                    }
                }
            } else {
                // The adapter is non-null here; the function returns early on devices
                // where onViewCreated found no Bluetooth.
                if (!mBluetoothAdapter!!.isEnabled) {
                    val enabler = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(enabler, REQUEST_ENABLE_BT)
                } else {
                    val listIntent = Intent(requireContext(), DmtDeviceListActivity::class.java)
                    startActivityForResult(listIntent, REQUEST_CONNECT_DEVICE)
                }
            }
        } else {
            // Below Android 12 no runtime permission is requested, and the flow goes straight to
            // the enable check.
            if (!mBluetoothAdapter!!.isEnabled) {
                val enabler = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(enabler, REQUEST_ENABLE_BT)
            } else {
                val listIntent = Intent(requireContext(), DmtDeviceListActivity::class.java)
                startActivityForResult(listIntent, REQUEST_CONNECT_DEVICE)
            }
        }
    }

    /**
     * Accepts only one fixed device name. Any other name, a failed open, or an exception returns
     * false. onActivityResult shows the loading dialog before this call, so every path here
     * dismisses it.
     */
    private fun establishConnection(deviceName: String?, address: String?): Boolean {
        return try {
            if (deviceName == "MT580P") {
                val isConnected = mBt.Open(address, requireContext())
                DialogUtil.dismissLoadingDialog()
                if (isConnected) {
                    Toast.makeText(requireContext(), "Connection established success... ", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), "Connection Fail, Please switch on the printer", Toast.LENGTH_SHORT).show()
                }
                isConnected
            } else {
                DialogUtil.dismissLoadingDialog()
                Toast.makeText(requireContext(), "Non Mentation or Non Authorised Device", Toast.LENGTH_LONG).show()
                false
            }
        } catch (e: Exception) {
            DialogUtil.dismissLoadingDialog()
            false
        }
    }

    /**
     * Decodes a bitmap from the app assets. An IOException, such as a missing asset, is rethrown
     * unchecked. A null result from an undecodable stream is left for the caller's null check.
     */
    private fun getAirtelLogo(path: String): Bitmap? {
        return try {
            val ims = requireActivity().assets.open(path)
            BitmapFactory.decodeStream(ims)
        } catch (ex: IOException) {
            throw RuntimeException(ex)
        }
    }

    /**
     * Pads short amounts to 7 characters with the amount near the middle. For "500", spaces is 4
     * and the loop adds 3 more to the first space, giving 4 spaces. The amount is inserted at
     * index 2, giving "  500  ". For a 6-character amount the loop adds nothing, so one space
     * follows the amount. Amounts of 7 or more characters are returned unchanged.
     */
    private fun parseAmount(amount: String): String {
        var amount = amount
        if (amount.length < 7) {
            val sb = StringBuilder(" ")
            val spaces = 7 - amount.length
            for (a in 1 until spaces) {
                sb.append(" ")
            }
            amount = sb.insert(sb.length / 2, amount).toString()
        }
        return amount
    }

    internal fun printAirtelReceipt(airtelLogo: Bitmap, assuredLogo: Bitmap, originalAssuredLogo: Bitmap) {

        // Height keeps the aspect ratio using integer division. For example, a 768x200 logo gives
        // 384x100.
        val new_airtel_logo = reSizeImage(airtelLogo, 384, 384 * airtelLogo.height / airtelLogo.width)

        // The receipt body is written only while the transport reports open. The activity is
        // finished below either way, so the screen closes after one attempt.
        if (pos.GetIO().IsOpened()) {
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            printImage(airtelLogo, 384, 0, 0)
            printImage(assuredLogo, 200, 0, 0);
            printImage(originalAssuredLogo, 200, 0, 0);

            pos.POS_S_TextOut("Transaction $txn_status", 0, 0, 0, 1, 16);
            pos.POS_FeedLine();
            pos.POS_FeedLine();

            pos.POS_S_Align(0);

            pos.POS_S_TextOut("Bill Payment Details", 0, 0, 0, 1, 16);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("================================", 0, 0, 0, 0, 1);
            pos.POS_FeedLine();

            // Each Bundle must hold at least one key, because first() throws on an empty key set.
            // Rows with a blank key or a blank or missing string value are skipped.
            bundleList?.forEach {
                val keySet = it.keySet()
                val key = keySet.first()
                val value = it.getString(key)
                if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                    pos.POS_S_TextOut("$key: $value", 0, 0, 0, 1, 1);
                    pos.POS_FeedLine();
                }
            }
            pos.POS_FeedLine()
            pos.POS_S_Align(1)

            pos.POS_S_TextOut("Tel: +91-000-0000 000", 0, 0, 0, 1, 1);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Website: www.payments-bank.example", 0, 0, 0, 1, 1);
            pos.POS_FeedLine();
            pos.POS_S_TextOut("Email: compliance.officer@payments-bank.example", 0, 0, 0, 1, 1);
            pos.POS_FeedLine();

            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
        }

        requireActivity().finish()
    }

    /**
     * Surrounds each picture with line feeds: one before and two after. Size is passed through
     * unchanged to POS_PrintPicture.
     */
    private fun printImage(bitmap: Bitmap?, size: Int, height: Int, weight: Int) {
        pos.POS_FeedLine()
        pos.POS_PrintPicture(bitmap, size, height, weight)
        pos.POS_FeedLine()
        pos.POS_FeedLine()
    }

    /**
     * Scales independently on each axis, so the output is exactly newWidth by newHeight. For
     * example, 768x200 scaled to 384x100 uses factors 0.5 and 0.5. Filtering is on (the last
     * argument) to smooth the result.
     */
    private fun reSizeImage(bitmapOrg: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bitmapOrg.width
        val height = bitmapOrg.height
        val matrix = Matrix()
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, matrix, true)
    }

    /**
     * Transport callback registered in onCreate. When the link reports closed, the BTPrinting side
     * is closed too.
     */
    override fun OnClose() {
        mBt.Close()
    }

    override fun OnOpen() {
    }

    override fun OnOpenFailed() {
    }

    /**
     * Handles UiConfigDetails events delivered through the bus this fragment registers with in
     * onCreate. This reply to init's request is what starts the Bluetooth flow.
     */
    @Subscribe
    fun getUiConfig(response: UiConfigDetails) {
        // Starts the Bluetooth flow before the reply is inspected. The URLs set below are only
        // used after a device is returned to onActivityResult.
        checkBluetoothPermissions()
        DialogUtil.dismissLoadingDialog()
        val responseDTO = response.getResponseDTO()
        if (responseDTO != null) {
            // Only status 0 with data scans the entries. Keys other than the two logo keys are
            // ignored, and a missing key leaves that URL unchanged.
            if (responseDTO.meta.status == 0 && responseDTO.data != null) {
                val uiArr = responseDTO.data
                val siz = uiArr.size
                for (i in 0 until siz) {
                    if (responseDTO.data[i].key == "BBPS_CONNECT_LOGO") {
                        bbpsConnectLogo = responseDTO.data[i].value
                    }
                    if (responseDTO.data[i].key == "BBPS_ASSURED_LOGO") {
                        bbpsAssuredLogo = responseDTO.data[i].value
                    }
                }
            } else {
                // Fixed fallback URLs are used for a non-zero status or null data. A null DTO
                // leaves both URLs as they were.
                bbpsConnectLogo = "https://www.telecom-portal.example/bank/bankoffers/BBPS-COU/Bharat_Connect_Logo.png"
                bbpsAssuredLogo = "https://www.telecom-portal.example/bank/bankoffers/BBPS-COU/B_Assured_new-Logo.png"
            }

        }
    }

    /**
     * Runs from onCreate. It shows the loading dialog, which getUiConfig dismisses, and reads the
     * receipt rows.
     */
    fun init() {
        val idsList = arrayListOf<String>("BBPS_ASSURED_LOGO", "BBPS_CONNECT_LOGO")
        DialogUtil.showLoadingDialog(context)
        val uiConfigRequestDto = UiConfigRequestDto(
            "RAPP",
            idsList,
            "BBPS_RECHARGES"
        )
        val configTask = UiConfigTask(uiConfigRequestDto)
        // The request runs on a background executor, so its reply arrives later as the bus event
        // handled by getUiConfig.
        ThreadUtils.getSingleThreadedExecutor().submit(configTask)
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        arguments?.let {
            // Every element is cast to Bundle. A missing array leaves bundleList null, and
            // printing then has no rows to write.
            bundleList = it.getParcelableArray("useCaseDetails")?.map { it as Bundle }
            bundleList?.forEach {
                val keySet = it.keySet()
                val key = keySet.first()
                val value = it.getString(key)
                if (key.equals(getString(R.string.txn_status), ignoreCase = true)) {
                    txn_status = value
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CONNECT_DEVICE -> {
                // When DeviceListActivity returns with a device to connect
                if (resultCode == RESULT_OK) {
                    DialogUtil.showLoadingDialog(requireContext())
                    // The picker's result intent is expected to carry extras with the address and
                    // name. A missing one throws here.
                    val address = data!!.extras!!.getString(DmtDeviceListActivity.EXTRA_DEVICE_ADDRESS)
                    val deviceName = data.extras!!.getString(DmtDeviceListActivity.EXTRA_DEVICE_NAME)
                    // Only a well-formed Bluetooth address leads to a connection attempt.
                    if (BluetoothAdapter.checkBluetoothAddress(address)) {
                        val isEstablished = establishConnection(deviceName, address)
                        if (isEstablished) {
                            // The bundled logo is loaded on the calling thread before the
                            // coroutine starts. Only the two URL logos are downloaded.
                            val airtelLogo = getAirtelLogo("apb_logo_new.png")
                            lifecycleScope.launch {
                                // Both downloads run in sequence on the IO dispatcher. A failed
                                // download returns null, and the null check below then skips
                                // printing.
                                val originalAssuredLogo = getBitmapFromUrl(bbpsAssuredLogo)
                                val assuredLogo = getBitmapFromUrl(bbpsConnectLogo)
                                if (airtelLogo != null && originalAssuredLogo != null && assuredLogo != null) {
                                    withContext(Dispatchers.Main) {
                                        // Runs on the main dispatcher, and printing finishes the
                                        // activity once the receipt is written.
                                        printAirtelReceipt(airtelLogo, originalAssuredLogo, assuredLogo)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            REQUEST_ENABLE_BT -> {
                // When the request to enable Bluetooth returns
                if (resultCode == RESULT_OK) {
                    // Once Bluetooth is enabled, the flow continues to the device picker, the same
                    // as when it was already on.
                    val listIntent = Intent(requireContext(), DmtDeviceListActivity::class.java)
                    startActivityForResult(listIntent, REQUEST_CONNECT_DEVICE)
                } else {
                    // User did not enable Bluetooth or an error occurred
                    Toast.makeText(requireContext(), R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Registers with the bus before init submits the config task, so the fragment is already
     * subscribed when the reply event is posted. Setting the callback makes transport open and
     * close events reach this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BusProvider.getInstance().register(this@FragmentBBPSThermalPrinterReceipt)
        init()
        pos.Set(mBt)
        mBt.SetCallBack(this@FragmentBBPSThermalPrinterReceipt)
        super.onCreate(savedInstanceState)
    }

    /**
     * Unregisters from the bus, pairing with the registration in onCreate.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this@FragmentBBPSThermalPrinterReceipt)
    }


    /**
     * Downloads and decodes an image on the IO dispatcher. Spaces are encoded as %20 first. Any
     * exception, such as a malformed URL or a failed connection, returns null so the caller can
     * skip printing. The connection is wrapped with Firebase Performance instrumentation.
     */
    suspend fun getBitmapFromUrl(imageUrl: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            val url = URL(imageUrl.replace(" ", "%20"))
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            connection.doInput = true
            connection.connect()
            BitmapFactory.decodeStream(connection.inputStream)
        } catch (ex: Exception) {
            null
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reached only from the prompt in checkBluetoothPermissions, which runs after its null
        // check, so the adapter is non-null here.
        if (requestCode == REQUEST_BLUETOOTH_CONNECT_PERMISSION) {
            // An empty result array, which a cancelled request produces, is handled as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!mBluetoothAdapter!!.isEnabled) {
                    val enabler = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(enabler, REQUEST_ENABLE_BT)
                } else {
                    val listIntent = Intent(requireContext(), DmtDeviceListActivity::class.java)
                    startActivityForResult(listIntent, REQUEST_CONNECT_DEVICE)
                }
            } else {
                Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
                // Remember that the Bluetooth connect permission was denied
                APBSharedPrefrenceUtil.putBoolean(Manifest.permission.BLUETOOTH_CONNECT,true)
            }
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Looked up again here after init(); a null adapter only shows a toast, and Bluetooth
        // setup is then skipped.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBluetoothAdapter == null) {
            Toast.makeText(requireContext(), getString(R.string.bluetooth_not_available), Toast.LENGTH_LONG).show()
        }

    }
}
