/*
 * Exercises the cash pickup screen in Robolectric with ApbServer stubs. Two tests walk the
 * server-built form, the summary, the mobile and OTP dialogs and the result's email receipt. Two
 * check that form objects survive a Bundle round trip through a Parcel, and one checks a
 * calculative group's running total. The form arrives as JSON and is rendered in a RecyclerView
 * whose rows are reached through row, which lays the list out first. Screens and dialogs are found
 * by tag, with ApbServer.idleUntil polling between steps, and requests are checked through the
 * server's recorded paths and bodies.
 */
package com.zalmevex.apblib.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto;
import com.zalmevex.apblib.cms.fragment.CashPickupSummaryFragmentK;
import com.zalmevex.apblib.cms.fragment.FragmentCashPickUpResultK;
import com.zalmevex.apblib.cms.fragment.FragmentCashPickup;
import com.zalmevex.apblib.formbuilder.dto.FieldCheckBox2;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.stream.IntStream;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Cash pickup from the bank home (screen 33) builds its first form from the server's
 * fields: an empty amount is refused on the field, an amount above 50,000 needs a PAN the form
 * can't give, and a smaller one opens the summary with the form's values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class CashPickupFormTest {

    /**
     * The form has three fields but renders two rows. The isPanReq field has isVisible false, so
     * it takes no row; the amount input sits at position 0 and the Proceed button at position 1.
     * The amount regex accepts one to six digits, so 60000 passes it, and the refusal it gets
     * below comes from a separate check.
     */
    private static final String FORM = "{\"meta\":{\"status\":0,\"code\":\"000\"},\"formId\":\"CashPickupFirstForm\",\"data\":["
            + "{\"id\":\"1\",\"formId\":\"CashPickupFirstForm\",\"type\":\"N\",\"label\":\"amount\",\"postKey\":\"amount\",\"isVisible\":\"true\",\"isEditable\":\"true\",\"orderId\":\"1\",\"isRequired\":\"true\",\"validation\":{\"regex\":\"^[0-9]{1,6}$\"}},"
            + "{\"id\":\"2\",\"formId\":\"CashPickupFirstForm\",\"type\":\"AN\",\"label\":\"pan required\",\"postKey\":\"isPanReq\",\"value\":\"true\",\"isVisible\":\"false\",\"orderId\":\"2\"},"
            + "{\"id\":\"3\",\"formId\":\"CashPickupFirstForm\",\"type\":\"SUBMIT\",\"label\":\"Proceed\",\"postKey\":\"proceed\",\"actionUrl\":\"/cashPickup/submit\",\"isVisible\":\"true\",\"orderId\":\"3\"}]}";

    /** The form row at the position, laid out as on a phone screen. */
    public static View row(RecyclerView list, int position) {
        // A RecyclerView creates its children only during layout, so the list is measured and laid
        // out at an exact 1080 by 1920 size on every call. getChildAt indexes the laid-out
        // children, which matches the adapter position only while all rows fit on screen and the
        // list is not scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void theServerFormIsCheckedBeforeTheSummary() throws Exception {
        // Every path gets the form back. The final size check shows that the form fetch is the
        // only request this test makes.
        try (ApbServer server = new ApbServer((path, body) -> FORM)) {
            // Extra 33 chooses the cash pickup screen inside APBActivity.
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 33);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            ApbServer.idleUntil(() -> true);
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(screen instanceof FragmentCashPickup);
            // The initiate button triggers the form request that fills the list.
            screen.requireView().findViewById(R.id.btn_cp_initiate_tran).performClick();
            RecyclerView list = screen.requireView().findViewById(R.id.recycler_view);
            // The first request of a run is slow (the library's classes load then).
            for (int i = 0; i < 4 && list.getAdapter().getItemCount() != 2; i++) {
                // Up to four waits are allowed for the two rows to appear; the loop stops as soon
                // as the count reaches 2.
                ApbServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
            }
            // The form is fetched under v3/cms/forms by its form id.
            assertTrue(server.paths.get(0), server.paths.get(0).endsWith("v3/cms/forms/CashPickupFirstForm"));
            assertEquals(2, list.getAdapter().getItemCount());

            // Submitting with the amount empty sends nothing. Instead it sets an error on the
            // amount's layout: the empty-data message followed by the label, so the label amount
            // appears capitalised as Amount.
            row(list, 1).findViewById(R.id.item_form_post_button_button_submit).performClick();
            ApbServer.idleUntil(() -> true);
            TextInputLayout amount = row(list, 0).findViewById(R.id.item_form_input_text_textInputLayout);
            assertEquals(activity.getString(R.string.message_empty_data) + "Amount", String.valueOf(amount.getError()));

            ((EditText) row(list, 0).findViewById(R.id.item_form_input_text_editText)).setText("60000");
            row(list, 1).findViewById(R.id.item_form_post_button_button_submit).performClick();
            // The over-limit refusal appears as a Material snackbar in the window's decor view,
            // and no summary fragment is added.
            ApbServer.idleUntil(() -> activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text) != null);
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Summary") == null);
            TextView snack = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals(activity.getString(R.string.amount_max), String.valueOf(snack.getText()));

            ((EditText) row(list, 0).findViewById(R.id.item_form_input_text_editText)).setText("5000");
            row(list, 1).findViewById(R.id.item_form_post_button_button_submit).performClick();
            // With 5000 the summary opens. Its arguments carry the entered values as a HashMap
            // keyed by postKey, so amount maps to 5000, together with the submit button's
            // actionUrl.
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Summary") != null);
            Fragment summary = activity.getSupportFragmentManager().findFragmentByTag("Summary");
            assertTrue(String.valueOf(summary), summary instanceof CashPickupSummaryFragmentK);
            HashMap<?, ?> data = (HashMap<?, ?>) summary.requireArguments().getSerializable("EXTRA_SUMMARY_DATA");
            assertEquals("5000", data.get("amount"));
            assertEquals("/cashPickup/submit", summary.requireArguments().getString("form_submit_url"));
            // Moving to the summary makes no request, so the form fetch is still the only recorded
            // path.
            assertEquals(1, server.paths.size());
        }
    }

    /**
     * From the summary through the depositor's number, the OTP and mPIN to the result screen, whose
     * email receipt sends both addresses with the result's rows and then hides the email option.
     */
    @Test
    public void theResultScreenSendsTheReceiptByEmail() throws Exception {
        // A mobileNo preference is stored before the screen is built.
        APBSharedPrefrenceUtil.putString("mobileNo", "9000000001");
        // ok is left without its closing brace. Each reply then appends either a data member and a
        // brace, or just a brace.
        String ok = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"Sent\"}";
        // Replies are chosen by path suffix, and every other path, including the form fetch, gets
        // the form. The submit reply's rows make up the result screen, and the transaction id
        // row's value T-1 reappears later in the email request.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("merchant/validation")
                ? "{\"meta\":{\"status\":\"0\",\"code\":\"000\"},\"data\":{\"panValidationRequired\":false,\"denominationsConfigured\":false}}"
                : path.endsWith("otp/send") ? ok + ",\"data\":{\"verificationToken\":\"V-1\"}}"
                : path.endsWith("cashPickup/submit") ? ok + ",\"data\":[{\"type\":\"AN\",\"label\":\"Success!\",\"isVisible\":true,\"value\":\"Done\"},"
                + "{\"type\":\"AN\",\"label\":\"Volt TXN ID\",\"isVisible\":true,\"value\":\"T-1\"},{\"type\":\"RM\",\"label\":\"mode\",\"value\":\"SE\"}]}"
                : path.endsWith("cmscomm/sendEmail") ? ok + "}" : FORM)) {
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 33);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            ApbServer.idleUntil(() -> true);
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            screen.requireView().findViewById(R.id.btn_cp_initiate_tran).performClick();
            RecyclerView list = screen.requireView().findViewById(R.id.recycler_view);
            for (int i = 0; i < 4 && list.getAdapter().getItemCount() != 2; i++) {
                ApbServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
            }
            ((EditText) row(list, 0).findViewById(R.id.item_form_input_text_editText)).setText("5000");
            row(list, 1).findViewById(R.id.item_form_post_button_button_submit).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Summary") != null);
            Fragment summary = activity.getSupportFragmentManager().findFragmentByTag("Summary");
            ((CheckBox) summary.requireView().findViewById(R.id.chk_box_desc_cash_Pickup)).setChecked(true);
            // The description checkbox must be ticked first. Confirming then opens the
            // DialogMobile dialog for the depositor's number.
            summary.requireView().findViewById(R.id.btn_summary_confirm_apb).performClick();
            ApbServer.idleUntil(() -> true);
            DialogFragment mobile = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogMobile");
            ((TextInputLayout) mobile.requireView().findViewById(R.id.input_layout_dialog_mobile)).getEditText().setText("9876543210");
            // Proceeding sends an OTP, and the OTP dialog appears with an OTP field and an mPIN
            // field.
            mobile.requireView().findViewById(R.id.btn_dialog_proceed).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CashPickupOTPDialog") != null);
            DialogFragment otp = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CashPickupOTPDialog");
            ((TextInputLayout) otp.requireView().findViewById(R.id.inputOTPLayout)).getEditText().setText("123456");
            ((TextInputLayout) otp.requireView().findViewById(R.id.inputMpinLayout)).getEditText().setText("1234");
            // Verifying posts to cashPickup/submit, and the result opens under the
            // CmsResultFragment tag.
            otp.requireView().findViewById(R.id.btnVerify).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CmsResultFragment") != null);
            Fragment result = activity.getSupportFragmentManager().findFragmentByTag("CmsResultFragment");
            assertTrue(String.valueOf(result), result instanceof FragmentCashPickUpResultK);

            result.requireView().findViewById(R.id.tvSendEmail).performClick();
            ApbServer.idleUntil(() -> true);
            DialogFragment email = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SendEmailReceiptDialog");
            EditText address = email.requireView().findViewById(R.id.etEmail);
            address.setText("a@example.com");
            // The add icon takes the first address into the recipient list, so the same field can
            // hold a second one. Proceed then sends both in the order they were entered.
            email.requireView().findViewById(R.id.imgAddEmail).performClick();
            address.setText("b@example.com");
            email.requireView().findViewById(R.id.btn_dialog_proceed).performClick();
            // The wait ends when the email option is hidden on the result screen.
            ApbServer.idleUntil(() -> result.requireView().findViewById(R.id.tvSendEmail).getVisibility() == View.GONE);
            // The send request's index is searched for rather than fixed, because this test does
            // not assert how many requests come before it; -1 means none was found.
            int sent = IntStream.range(0, server.paths.size()).filter(i -> server.paths.get(i).endsWith("v3/cms/cmscomm/sendEmail")).findFirst().orElse(-1);
            assertTrue(server.paths.toString(), sent >= 0);
            // The recorded body goes through ApbServer.open before it is parsed. The request must
            // carry the recipients as a JSON array and each result row as a top-level key named by
            // its label.
            JSONObject request = new JSONObject(ApbServer.open(server.bodies.get(sent)));
            assertEquals("[\"a@example.com\",\"b@example.com\"]", request.getJSONArray("emailRecipient").toString());
            assertEquals("T-1", request.getString("Volt TXN ID"));
            assertEquals(View.GONE, result.requireView().findViewById(R.id.tvSendEmail).getVisibility());
            // Only the email option is hidden; the SMS option stays visible.
            assertEquals(View.VISIBLE, result.requireView().findViewById(R.id.tvSendSms).getVisibility());
        }
    }

    /** The result screen's form (its arguments) is read back after the app's state was saved. */
    @Test
    public void theResultFormIsReadBackFromSavedState() {
        // Writes the Bundle to a Parcel and reads it back with the DTO's class loader, as happens
        // when saved state is restored. The form id must survive the trip.
        CmsSendMoneyResponseDto form = new CmsSendMoneyResponseDto();
        form.setFormId("CashPickupResultForm");
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_CMS_RESULT_FORM", form);
        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts where writing began; without this, readBundle
        // would start reading at the end of the written data.
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(CmsSendMoneyResponseDto.class.getClassLoader());

        // A Bundle read from a parcel unparcels its values lazily, so this first access is where
        // the DTO is recreated from the parcel.
        CmsSendMoneyResponseDto back = restored.getParcelable("EXTRA_CMS_RESULT_FORM");
        parcel.recycle();
        assertEquals("CashPickupResultForm", back.getFormId());
    }

    /** A ticked checkbox field of a form is read back ticked from saved state. */
    @Test
    public void aTickedCheckboxIsReadBackFromSavedState() {
        // Gson builds the field from JSON, so isChecked comes from the JSON key. The round trip
        // must keep both the ticked state and the id 7.
        FieldCheckBox2 box = new Gson().fromJson("{\"id\":\"7\",\"type\":\"CHK\",\"label\":\"consent\",\"isChecked\":true}", FieldCheckBox2.class);
        Bundle args = new Bundle();
        args.putParcelable("box", box);
        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(FieldCheckBox2.class.getClassLoader());

        Object back = restored.getParcelable("box");
        parcel.recycle();
        assertTrue(String.valueOf(back), back instanceof FieldCheckBox2);
        assertTrue(((FieldCheckBox2) back).isChecked());
        assertEquals("7", ((FieldCheckBox2) back).getId());
    }

    @Test
    public void anEmptiedAmountOfACalculativeGroupCountsAsZero() throws Exception {
        // rows is an array of row arrays, escaped twice because it is embedded as a string value
        // inside the form JSON. Its single row has a name, an editable amount of 100 and a due of
        // 50.
        String rows = "[[{\\\"orderId\\\":\\\"1\\\",\\\"value\\\":\\\"Loan 1\\\",\\\"isVisible\\\":\\\"true\\\"},"
                + "{\\\"orderId\\\":\\\"2\\\",\\\"value\\\":\\\"100\\\",\\\"isEditable\\\":\\\"true\\\",\\\"isVisible\\\":\\\"true\\\"},"
                + "{\\\"orderId\\\":\\\"3\\\",\\\"label\\\":\\\"due\\\",\\\"value\\\":\\\"50\\\",\\\"isVisible\\\":\\\"true\\\"}]]";
        // The CAG field has an empty validation object and carries the rows as its value. With the
        // submit button, the list has two rows.
        String form = "{\"meta\":{\"status\":0,\"code\":\"000\"},\"formId\":\"CashPickupFirstForm\",\"data\":["
                + "{\"id\":\"1\",\"formId\":\"CashPickupFirstForm\",\"type\":\"CAG\",\"label\":\"loans\",\"postKey\":\"loans\",\"isVisible\":\"true\",\"orderId\":\"1\",\"validation\":{},\"value\":\"" + rows + "\"},"
                + "{\"id\":\"2\",\"formId\":\"CashPickupFirstForm\",\"type\":\"SUBMIT\",\"label\":\"Proceed\",\"postKey\":\"proceed\",\"actionUrl\":\"/cashPickup/submit\",\"isVisible\":\"true\",\"orderId\":\"2\"}]}";
        try (ApbServer server = new ApbServer((path, body) -> form)) {
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 33);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            ApbServer.idleUntil(() -> true);
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            screen.requireView().findViewById(R.id.btn_cp_initiate_tran).performClick();
            RecyclerView list = screen.requireView().findViewById(R.id.recycler_view);
            for (int i = 0; i < 4 && list.getAdapter().getItemCount() != 2; i++) {
                ApbServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
            }
            // The group's total is shown in the input text view of row 0. It starts at 100: the
            // editable amount counts and the due of 50 does not.
            TextView total = row(list, 0).findViewById(R.id.item_form_input_text_editText);
            ApbServer.idleUntil(() -> "100".equals(String.valueOf(total.getText())));
            assertEquals("100", String.valueOf(total.getText()));

            ((EditText) row(list, 0).findViewById(R.id.textField2)).setText("");
            // Emptying the amount field textField2 makes the total 0, so an empty amount counts as
            // zero instead of failing or being skipped.
            ApbServer.idleUntil(() -> "0".equals(String.valueOf(total.getText())));
            assertEquals("0", String.valueOf(total.getText()));
        }
    }
}
