/*
 * Runs one print job as a chain of asynchronous steps. The steps are an optional receipt fetch
 * through PrintReceiptViewModel, the BLUETOOTH_CONNECT check, switching Bluetooth on, picking a
 * paired device, and finally opening the BTPrinting link and sending the image through Pos. Each
 * step starts the next one from its callback, and a failure shows a toast and finishes the
 * activity. Pos writes through the BTPrinting link wired in onCreate, and onDestroy closes that
 * link. Subclasses change only the extra that carries the image.
 */
package com.zalmevex.apblib.aadhaarpay.printer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.viewmodels.PrintReceiptViewModel;
import com.zalmevex.apblib.sendmoney.activity.DmtDeviceListActivity;
import com.zalmevex.apblib.sendmoney.printing_libs.BTPrinting;
import com.zalmevex.apblib.sendmoney.printing_libs.IOCallBack;
import com.zalmevex.apblib.sendmoney.printing_libs.Pos;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.PermissionUtil;

/**
 * Prints a receipt image on a paired Bluetooth thermal printer. The image comes base64-encoded in
 * the "receipt_image" extra, or is first fetched by the transaction's "rrn_number". The printer is
 * picked in DmtDeviceListActivity; the activity closes after the print attempt or when Bluetooth
 * is unavailable, refused or the pick is cancelled.
 */
public class PrinterActivity extends AppCompatActivity implements IOCallBack {

    /**
     * Request codes that tell apart the two startActivityForResult answers and the permission
     * answer.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    private static final int REQUEST_BLUETOOTH_CONNECT_PERMISSION = 121;

    /**
     * Pos sends printer commands through the link set with pos.Set in onCreate, so nothing can be
     * printed before onCreate has run.
     */
    private final Pos pos = new Pos();
    private final BTPrinting mBt = new BTPrinting();
    /**
     * Filled from the intent extra or, when that is absent, from the fetched receipt's bytes.
     */
    private String receiptImage;

    /**
     * The extra that carries the base64 receipt image.
     */
    protected String getReceiptImageExtra() {
        return "receipt_image";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The link is attached to Pos, and its callbacks to this activity, before any step can
        // open it.
        pos.Set(mBt);
        mBt.SetCallBack(this);
        receiptImage = getIntent().getStringExtra(getReceiptImageExtra());
        String rrnNumber = getIntent().getStringExtra("rrn_number");
        // The server fetch happens only when no image came in the intent and a reference number
        // did; otherwise the chain starts at once.
        if (receiptImage == null && rrnNumber != null) {
            PrintReceiptViewModel printViewModel = new ViewModelProvider(this).get(PrintReceiptViewModel.class);
            // Both observers dismiss the loading dialog. A receipt without bytes, or an error,
            // closes the activity with a toast.
            printViewModel.getReceiptLiveData().observe(this, printReceiptDTO -> {
                DialogUtil.dismissLoadingDialog();
                if (printReceiptDTO != null && printReceiptDTO.getReceiptBytes() != null) {
                    receiptImage = printReceiptDTO.getReceiptBytes();
                    checkBluetoothPermission();
                } else {
                    Toast.makeText(this, R.string.receipt_not_generated, Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
            printViewModel.getReceiptErrorLiveData().observe(this, error -> {
                DialogUtil.dismissLoadingDialog();
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                finish();
            });
            // The dialog is shown before the request, so whichever answer arrives has a dialog to
            // dismiss.
            DialogUtil.showLoadingDialog(this);
            printViewModel.getReceiptData(rrnNumber);
        } else {
            checkBluetoothPermission();
        }
    }

    private void checkBluetoothPermission() {
        // Below Android 12 (API 31) BLUETOOTH_CONNECT is not a runtime permission, so the check is
        // skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !PermissionUtil.checkPermission(this, Manifest.permission.BLUETOOTH_CONNECT)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                    REQUEST_BLUETOOTH_CONNECT_PERMISSION);
        } else {
            selectPrinter();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_BLUETOOTH_CONNECT_PERMISSION) {
            // An empty result, as when the request is interrupted, counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPrinter();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Asks to switch Bluetooth on when it is off, else opens the paired device list.
     */
    @SuppressLint("MissingPermission")
    private void selectPrinter() {
        // No adapter means the device has no Bluetooth, and the activity closes.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            Toast.makeText(this, R.string.bluetooth_not_available, Toast.LENGTH_LONG).show();
            finish();
        } else if (!adapter.isEnabled()) {
            // The system asks the user to switch Bluetooth on; the answer comes back to
            // onActivityResult as REQUEST_ENABLE_BT.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        } else {
            startActivityForResult(new Intent(this, DmtDeviceListActivity.class), REQUEST_CONNECT_DEVICE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                startActivityForResult(new Intent(this, DmtDeviceListActivity.class), REQUEST_CONNECT_DEVICE);
            } else {
                Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
                finish();
            }
        } else if (requestCode == REQUEST_CONNECT_DEVICE) {
            // A cancelled pick has no data. The resulting null address fails
            // checkBluetoothAddress, just as a malformed one does.
            String address = data != null ? data.getStringExtra(DmtDeviceListActivity.EXTRA_DEVICE_ADDRESS) : null;
            if (resultCode == Activity.RESULT_OK && BluetoothAdapter.checkBluetoothAddress(address)) {
                // The receipt prints synchronously here, before the finish below.
                if (mBt.Open(address, this)) {
                    printReceipt();
                } else {
                    Toast.makeText(this, "Connection Fail, Please switch on the printer", Toast.LENGTH_SHORT).show();
                }
            }
            // The job ends here whatever the outcome: a cancelled pick, an invalid address, a
            // failed connection or a finished print.
            finish();
        }
    }

    /**
     * Prints the decoded receipt image centred at the printer's width of 384 dots. A receipt that
     * does not decode prints nothing.
     */
    private void printReceipt() {
        Bitmap receipt = null;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and
            // decodeByteArray returns null for bytes that are not an image; either way receipt
            // stays null.
            byte[] bytes = Base64.decode(receiptImage, Base64.DEFAULT);
            receipt = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException ignored) {
        }
        if (receipt == null) {
            Toast.makeText(this, R.string.receipt_not_generated, Toast.LENGTH_SHORT).show();
        } else if (pos.GetIO().IsOpened()) {
            pos.POS_S_Align(1);
            pos.POS_PrintPicture(receipt, 384, 0, 0);
            // Three line feeds follow the image.
            pos.POS_FeedLine();
            pos.POS_FeedLine();
            pos.POS_FeedLine();
        }
    }

    @Override
    protected void onDestroy() {
        // Closing here ends the link however the activity finishes.
        mBt.Close();
        super.onDestroy();
    }

    @Override
    public void OnOpen() {
    }

    @Override
    public void OnOpenFailed() {
        // Only a toast; the activity is still finished by onActivityResult once Open returns.
        Toast.makeText(this, "Connection Fail, Please switch on the printer", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnClose() {
        // When the link reports that it closed, it is closed on this side too.
        mBt.Close();
    }
}
