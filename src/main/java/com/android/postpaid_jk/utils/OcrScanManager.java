/*
 * Turns a chosen identity document name into a front and back pair of OCR inputs, checks that both
 * image files exist on disk, then shows a progress dialog and passes the pair to an
 * ImageUploadHandler. The handler reports back through the listener given at construction. An
 * unsupported document name or a missing image stops the scan with a dialog or toast before any
 * upload starts. Any exception dismisses the progress dialog, shows a failure message and logs the
 * error.
 */
package com.android.postpaid_jk.utils;

import android.app.Activity;
import android.widget.Toast;

import com.jalvono.airtel.ocr_library.DocType;
import com.jalvono.airtel.ocr_library.ImageUploadHandler;
import com.jalvono.airtel.ocr_library.model.DocInfo;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Starts OCR scanning for documents.
 */
public class OcrScanManager {
	private Activity activity;
	private ImageUploadHandler.OcrResponseListener responseListener;

	public OcrScanManager(Activity activity, ImageUploadHandler.OcrResponseListener responseListener)
	{
		this.activity = activity;
		this.responseListener = responseListener;
	}
	
	/**
	 * docName is matched case-insensitively against two exact labels. A null docName throws a
	 * NullPointerException, which the catch block below reports as a failed scan.
	 */
	public void scanDocument(String docName, String frontImagePath, String backImagePath)
	{
		try
		{
			// The capacity is 2 because each supported document adds exactly one front entry and
			// one back entry.
			ArrayList<DocInfo> arDocInfo = new ArrayList<>(2);
			if(docName.equalsIgnoreCase("Uid Card (Adhaar Card)"))
			{
				arDocInfo.add(new DocInfo(frontImagePath, DocType.AADHAAR_FRONT));
				arDocInfo.add(new DocInfo(backImagePath, DocType.AADHAAR_BACK));
			}
			else if(docName.equalsIgnoreCase("Voter Id Card"))
			{
				arDocInfo.add(new DocInfo(frontImagePath, DocType.VOTER_FRONT));
				arDocInfo.add(new DocInfo(backImagePath, DocType.VOTER_BACK));
			}
			else
			{
				CoreDialogUtils.showMessage(activity,"OCR is not configured for this document.");
				return;
			}
			
			// Entries are checked in list order, front before back, and the loop stops at the
			// first missing file, so the toast names only that side.
			for(DocInfo docInfo : arDocInfo)
			{
				if(!new File(docInfo.getDocNumber()).exists())
				{
					Toast.makeText(activity,"Please take " + docInfo.getDocType().getDocType() + " image", Toast.LENGTH_LONG).show();
					return;
				}
			}
			
			// The progress dialog appears only after validation, so the early returns above never
			// leave a dialog open.
			CoreProgressDialogUtils.showProgressDialog(activity,"Scanning images...");
			
			ImageUploadHandler imageUploadHandler = new ImageUploadHandler(responseListener);
			imageUploadHandler.startUpload(arDocInfo);
		}
		catch(Exception eUI)
		{
			// This dismiss covers an exception thrown after the dialog was shown, for example from
			// startUpload.
			CoreProgressDialogUtils.dismissProgressDialog(activity);
			CoreDialogUtils.showMessage(activity,"Unable to scan document.");
			LogUtils.logError("eCaf", "Unable to ocrScan scan document.", true, eUI);
		}
	}
}
