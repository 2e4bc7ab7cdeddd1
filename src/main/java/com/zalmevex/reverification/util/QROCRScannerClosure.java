/*
 * Dialog button handler that starts a scan on proofView for any button pressed; proofView must be
 * assigned before the click or it throws NullPointerException.
 */
package com.zalmevex.reverification.util;

import android.content.DialogInterface;

import com.zalmevex.reverification.ui.widgets.ProofDocumentView;

class QROCRScannerClosure implements DialogInterface.OnClickListener {
    ProofDocumentView proofView;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        proofView.triggerScan();
    }
}
