/*
 * Builds its list from the default Bluetooth adapter's bonded devices, with no layout file: a
 * ListView created in code is the whole content. Two lists are filled in step, the devices and
 * their labels, so a tapped position indexes the matching device directly.
 */
package com.zalmevex.apblib.sendmoney.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired Bluetooth devices; picking one returns RESULT_OK with its address and name in
 * EXTRA_DEVICE_ADDRESS and EXTRA_DEVICE_NAME (the receipt printer screens connect to it). Back
 * returns RESULT_CANCELED.
 */
public class DmtDeviceListActivity extends Activity {

    public static final String EXTRA_DEVICE_ADDRESS = "device_address";
    public static final String EXTRA_DEVICE_NAME = "device_name";

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is set before the list is built, so every exit without a tap, including when
        // no devices are paired, reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        final List<BluetoothDevice> devices = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Without a Bluetooth adapter, the list is simply empty.
        if (adapter != null && adapter.getBondedDevices() != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                devices.add(device);
                // The label puts the name on the first line and the address on the second; a
                // device with no name shows the text null.
                labels.add(device.getName() + "\n" + device.getAddress());
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            BluetoothDevice device = devices.get(position);
            Intent result = new Intent();
            result.putExtra(EXTRA_DEVICE_ADDRESS, device.getAddress());
            result.putExtra(EXTRA_DEVICE_NAME, device.getName());
            setResult(Activity.RESULT_OK, result);
            finish();
        });
        setContentView(listView);
    }
}
