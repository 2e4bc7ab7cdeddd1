/*
 * Shows a dialog where the user picks a PDF or an Excel export of a list of transaction records
 * handed in through setItems. The submit button leads to doDownloadTask, which reads the radio
 * buttons directly: Excel writes a sheet under external storage, PDF closes the dialog, and no
 * choice shows an error label that onCheckedChanged hides again. setItems must be called before an
 * Excel export is submitted, because the export loop reads the list's size. The fragment registers
 * with the shared bus in onCreateView and unregisters in onDestroyView, so both calls always come
 * in pairs.
 */
package com.zalmevex.apblib.merchant.dialog;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.merchant.dto.MerTXHistoryResponseDTO;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class DialogDownload
        extends DialogFragment
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

    private View mView;
    private List<MerTXHistoryResponseDTO.TxnRecord> items;
    private String fromDate, toDate;

    private void doDownloadTask(){
        // The choice is not tracked in a field. It is read from the buttons at submit time, and
        // when neither button is checked the dialog stays open with the error label visible.
        if (((RadioButton) mView.findViewById(R.id.radio_pdf)).isChecked())
            doPDFDownload();
        else if (((RadioButton) mView.findViewById(R.id.radio_excel)).isChecked())
            doExcelDownload();
        else mView.findViewById(R.id.tv_dialog_download_error).setVisibility(View.VISIBLE);
    }

    private void doExcelDownload() {

        // The loading dialog is shown before any file work and dismissed at the end of the method.
        // Every exception is caught in between, so the dismiss is always reached.
        DialogUtil.showLoadingDialog(getActivity());

        Calendar calendar = Calendar.getInstance();
        // The name is the stored mobile number, or an empty string if none is stored, followed by
        // the month abbreviation, day, four-digit year, 12-hour time and AM/PM marker joined by
        // underscores, then ".xls". The pattern uses the device's default locale, so the month and
        // marker text follow it.
        SimpleDateFormat format = new SimpleDateFormat("_MMM_dd_yyyy_hh_mm_a");
        String name = APBSharedPrefrenceUtil.getString("mobileNo", "")
                + format.format(calendar.getTime()) + ".xls";

        // The file goes into an "APBLMerchant/excel" folder at the external storage root, and
        // mkdirs creates any missing parent folders.
        String directoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "APBLMerchant"+File.separator+"excel";
        File rootDir = new File(directoryPath);
        if (!rootDir.exists())
            rootDir.mkdirs();

        File file = new File(rootDir, name);
        WorkbookSettings wbSetting = new WorkbookSettings();
        wbSetting.setLocale(new Locale("en", "EN"));

        WritableWorkbook workbook;
        try {
            workbook = Workbook.createWorkbook(file, wbSetting);
            //Excel sheet name. 0 represents first sheet
            WritableSheet sheet = workbook.createSheet("TransactionHistory", 0);
            try {
                // Row 0 holds the five column headers. Label takes the column first and the row
                // second.
                sheet.addCell(new Label(0, 0, "SR No")); // column and row
                sheet.addCell(new Label(1, 0, "Date-Time"));
                sheet.addCell(new Label(2, 0, "Transaction ID"));
                sheet.addCell(new Label(3, 0, "Mobile#"));
                sheet.addCell(new Label(4, 0, "Amount"));

                // Row i holds items.get(i-1), so the data starts just under the header. For
                // example, three records fill rows 1 to 3 with SR No values "1", "2" and "3". An
                // empty list produces the header only. Every value, the amount included, is
                // written as a text cell.
                for (int i = 1; i <= items.size(); i++) {
                    sheet.addCell(new Label(0, i, "" + (i)));
                    sheet.addCell(new Label(1, i, items.get(i-1).getDateTime()));
                    sheet.addCell(new Label(2, i, items.get(i-1).getAmpTxnId()));
                    sheet.addCell(new Label(3, i, items.get(i-1).getMobNumber()));
                    sheet.addCell(new Label(4, i, items.get(i-1).getAmount()));
                }
            } catch (RowsExceededException e) {
                Toast.makeText(getContext(), "Excel Not Saved",
                        Toast.LENGTH_SHORT).show();
            } catch (WriteException e) {
                Toast.makeText(getContext(), "Excel Not Saved", Toast.LENGTH_SHORT).show();
            }
            // Any IOException from writing the workbook skips the close and falls through to the
            // outer catch.
            workbook.write();
            try {
                workbook.close();
                // The toast shows the full folder path and file name of the saved workbook.
                Toast.makeText(getContext(), "Excel Saved at " + directoryPath + File.separator +
                        "" +
                        "" + name, Toast.LENGTH_SHORT).show();
            } catch (WriteException e) {
                Toast.makeText(getContext(), "Excel Not Saved", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Toast.makeText(getContext(), "Excel Not Saved", Toast.LENGTH_SHORT).show();
        }

        DialogUtil.dismissLoadingDialog();
    }

    private void doPDFDownload() {

        // No file is written here. The method only clears the loading dialog and closes this
        // dialog.
        DialogUtil.dismissLoadingDialog();
        dismiss();
    }

    private void init(){
        mView.findViewById(R.id.btn_download_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_download_submit).setOnClickListener(this);
        ((RadioGroup) mView.findViewById(R.id.radio_group_dialog_download))
                .setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any change of selection hides the "no format chosen" error again.
        mView.findViewById(R.id.tv_dialog_download_error).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_download_submit){
            doDownloadTask();
        } else if (v.getId() == R.id.btn_download_cancel){
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_download, null);
        // requestFeature has to run before the dialog's content is shown, which is why it sits in
        // onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Registration here is matched by unregister in onDestroyView, so the fragment stays off
        // the bus once its view is gone.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    public void setDate(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * The list is stored by reference and is read only when the Excel export runs.
     */
    public void setItems(List<MerTXHistoryResponseDTO.TxnRecord> items) {
        this.items = items;
    }
}
