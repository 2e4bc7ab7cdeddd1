package com.zalmevex.apblib.aadhaarpay.printer;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The receipt printer for web journeys: the base64 receipt image comes in the "receiptBytes" extra
 * and the screen takes the "title" extra as its title.
 */
public class BluetoothPrinterActivity extends PrinterActivity {

    @Override
    protected String getReceiptImageExtra() {
        return "receiptBytes";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        super.onCreate(savedInstanceState);
    }
}
