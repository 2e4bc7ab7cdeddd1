/*
 * Builds and shows the app's modal dialogs from static helpers: plain AlertDialog prompts,
 * custom-layout dialogs with icons, titles and buttons, a rooted-device block, and a shared
 * progress dialog. Each custom-layout helper follows the same steps. It creates a Dialog without a
 * title bar, fills views looked up by id, wires button clicks to the caller's listener, attaches
 * the shared show and dismiss listeners so the dialog sits in a static list while on screen, then
 * shows and returns it. The progress dialog lives in one static field: showLoadingDialog or
 * showSBAHangInLoadingDialog sets it, and dismissLoadingDialog closes and clears it. The dialog
 * helpers touch views and so belong on the main thread.
 */
package com.zalmevex.apblib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.response.ResponseError;
import com.zalmevex.apblib.view.ProgressView;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.listeners.OnDialogClickListeners;
import com.beldeLor.utils.ErrorConstants;
import com.library.applicationcontroller.utils.RootDetection;

import java.util.ArrayList;

@SuppressWarnings({"Convert2Lambda", "unused", "CollectionAddedToSelf"})

public class DialogUtil {
    // Holds the one progress dialog shared by showLoadingDialog and showSBAHangInLoadingDialog.
    // dismissLoadingDialog sets it back to null. A non-null, showing value makes either show
    // method return without creating another.
    private static Dialog alertDialog;
    // Resolved once, when the class is first initialised. showStandardCancelableDialog shows it
    // when its message argument is null or empty.
    private static final String DEFAULT_DIALOG_MESSAGE = Resource.toString(R.string.message_default_error);
    // Custom dialogs currently on screen. sDialogRegister adds a dialog when it shows, and
    // sDialogUnregister removes it on dismiss. Only dialogs that attach these two listeners appear
    // here; the AlertDialog helpers and the progress dialog never do.
    private static final ArrayList<Dialog> sActiveDialogs = new ArrayList<>();
    // Shared show listener attached by the custom-layout helpers; it adds the shown dialog to the
    // active list.
    private static DialogInterface.OnShowListener sDialogRegister = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            if (DialogUtil.getActiveDialogs() == null)
                return;

            // Locks on the list object itself, the same lock the dismiss listener takes, so adds
            // and removes never interleave on the shared static list.
            synchronized (DialogUtil.getActiveDialogs()) {
                DialogUtil.getActiveDialogs().add((Dialog) dialog);
            }
        }
    };

    // Returns true and shows a blocking notice when RootDetection reports a rooted device;
    // otherwise returns false and shows nothing. The dialog ignores back press and outside touch,
    // so its single OK button is the only way out, and that button ends the app.
    public static Boolean checkDeviceRoot(final Activity _activity)
    {
        if (RootDetection.isDeviceRooted()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
            AlertDialog deviceRootedDialog = builder.create();
            deviceRootedDialog.setMessage("You’ll no longer be able to use our Mitra app as we find the device you’re using has been jailbroken or rooted.");
            deviceRootedDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, then System.exit(0) ends the process, so no screen is left to return
                // to.
                _activity.finishAffinity();
                System.exit(0);
            });
            deviceRootedDialog.setCancelable(false);
            deviceRootedDialog.setCanceledOnTouchOutside(false);
            deviceRootedDialog.show();
            return true;
        }
        else
            return false;
    }
    // Returns the live list itself as a raw ArrayList, not a copy. Code that iterates or changes
    // it needs to synchronize on it, as the two listeners do, to see a consistent list.
    static ArrayList getActiveDialogs() {
        return sActiveDialogs;
    }

    // Shared dismiss listener paired with sDialogRegister; it removes the dialog so the active
    // list holds only dialogs still on screen. A cancel through back press or outside touch also
    // reaches it, since a cancelled dialog is dismissed.
    private static DialogInterface.OnDismissListener sDialogUnregister = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (DialogUtil.getActiveDialogs() == null)
                return;

            synchronized (DialogUtil.getActiveDialogs()) {
                DialogUtil.getActiveDialogs().remove(dialog);
            }
        }
    };

    // Closes the shared progress dialog if it is showing. The finally block clears the field in
    // every case, even when nothing was showing or dismiss threw, so the next show call builds a
    // fresh dialog.
    public static void dismissLoadingDialog() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
                alertDialog.cancel();
            }
            LogUtils.errorLog("", " Dismissed");

        } catch (IllegalArgumentException illegalArgumentException) {
            // Dismissing a dialog whose window is no longer attached, for example after its
            // activity went away, throws IllegalArgumentException. It is logged here instead of
            // reaching the caller.
            LogUtils.errorLog("DialogUtil", illegalArgumentException.getMessage());
        } finally {
            alertDialog = null;
        }
    }


    // Walks the ContextWrapper chain through getBaseContext until it reaches an Activity. A null
    // context, or a chain ending in something that is not a wrapper, yields null. For example, an
    // Activity wrapped once returns on the second call. The application context is a
    // ContextWrapper whose base is not a wrapper, so it yields null after one step.
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        return null;
    }

    // Shows a non-cancelable AlertDialog whose text and buttons depend on conditionId. For the
    // not-registered-merchant code, the message argument is replaced, the positive button reads
    // SIGN UP and calls listeners.onClick, and a Cancel button is added. For the SIM-binding code,
    // the positive button reads Ok and logs the user out. Any other code gets an Ok button that
    // only dismisses. conditionId must be non-null, since equals is called on it directly.
    public static void showConditionalDialog(Activity activity, String conditionId, String message, final OnDialogClickListeners listeners) {
        String button = ErrorConstants.INSTANCE.getNotRegisteredMerchantCode().equals(conditionId) ? "SIGN UP" : "Ok";

        if (conditionId.equals(ErrorConstants.INSTANCE.getNotRegisteredMerchantCode()))
            message = "You're not registered as an Airtel Payments Bank Merchant. Please click below to become a merchant";

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setCancelable(false);
        // The dialog is dismissed before the follow-up action, so the sign-up callback or the
        // logout runs with the prompt already closed.
        builder.setPositiveButton(button, (dialog, which) -> {
            dialog.dismiss();
            if (conditionId.equals(ErrorConstants.INSTANCE.getNotRegisteredMerchantCode()))
                listeners.onClick();
            else if (conditionId.equals(ErrorConstants.INSTANCE.getSimBindingErrorCode())) {
                com.garnerex.retailer.core.utils.CommonUtils.INSTANCE.logoutUser(true, ResponseError.SIM_BINDING_ERROR.getMessage());
            }

        });

        if (conditionId.equals(ErrorConstants.INSTANCE.getNotRegisteredMerchantCode()))
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        final AlertDialog dialog = builder.create();
        // Button colours are set in a show listener because AlertDialog builds its buttons only
        // when the dialog is shown, and getButton returns null before that. This listener is not
        // sDialogRegister, so this prompt never enters the active list.
        dialog.setOnShowListener(dialog1 -> {
            Button alertButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            alertButton.setTextColor(ContextCompat.getColor(activity, R.color.black));

            Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            cancel.setTextColor(ContextCompat.getColor(activity, R.color.black));
        });
        dialog.show();

    }

    // Shows an icon, title, description and one button from dialog_img_title_desc, and returns the
    // dialog so callers can dismiss it later. The button calls okOnClickListener with
    // BUTTON_POSITIVE and then dismisses, or only dismisses when no listener is given. Back press
    // and outside touch keep Dialog's default cancelable behaviour, since setCancelable is not
    // called.
    public static Dialog showDialogWithIcon(Context context, int iconMipmap, String title, String desc, String buttonText,
                                            @Nullable DialogInterface.OnClickListener okOnClickListener) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_img_title_desc);

        ImageView img_icon = dialog.findViewById(R.id.img_icon);
        TextView tv_status = dialog.findViewById(R.id.tv_status);
        TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        Button btn_home = dialog.findViewById(R.id.btn_home);

        // TextUtils.isEmpty is true for both null and a zero-length string, so either hides the
        // view entirely. The text is still set afterwards, and a null text leaves the view empty.
        if (android.text.TextUtils.isEmpty(title))
            tv_status.setVisibility(View.GONE);

        if (android.text.TextUtils.isEmpty(desc))
            tv_desc.setVisibility(View.GONE);

        img_icon.setImageResource(iconMipmap);
        tv_status.setText(title);
        tv_desc.setText(desc);
        btn_home.setText(buttonText);
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so while it runs the dialog is still on screen
                // and still in the active list.
                if (okOnClickListener != null) {
                    okOnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }

        });

        dialog.setOnShowListener(sDialogRegister);
        dialog.setOnDismissListener(sDialogUnregister);

        dialog.show();
        return dialog;

    }

    // Shows dialog_error_with_icon with the given icon, the title as its text, and one OK button.
    // Unlike showDialogWithIcon, the click dismisses first and calls okOnClickListener afterwards,
    // so that listener is required. cancelable controls back press and outside touch.
    public static Dialog showDialogWithOneTitleIcon(Context context, int icon, boolean cancelable, String title,
                                                    DialogInterface.OnClickListener okOnClickListener) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_error_with_icon);

        final ImageView img_icon = dialog.findViewById(R.id.img_icon);
        final TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        final Button btn_ok = dialog.findViewById(R.id.btn_ok);


        tv_desc.setText(title);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                okOnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });

        img_icon.setImageResource(icon);
        dialog.setCancelable(cancelable);

        dialog.setOnShowListener(sDialogRegister);
        dialog.setOnDismissListener(sDialogUnregister);
        dialog.show();
        return dialog;
    }


    // Same pattern as showDialogWithIcon, with a third text line for a transaction id, using
    // dialog_icon_title_desc. Each of status, desc and transactId hides its own view when null or
    // empty. cancelable sets back-press and outside-touch dismissal.
    public static Dialog showHomeDialogWithIconWithTitle(Context context, int imageMipmap, String status, String desc, String transactId,
                                                         String buttonDesc, boolean cancelable, @Nullable DialogInterface.OnClickListener okOnClickListener) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_icon_title_desc);
        ImageView img_icon = dialog.findViewById(R.id.img_icon);
        TextView tv_status = dialog.findViewById(R.id.tv_status);
        TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        TextView tv_transaction_id = dialog.findViewById(R.id.tv_transaction_id);
        Button btn_home = dialog.findViewById(R.id.btn_home);
        if (android.text.TextUtils.isEmpty(status))
            tv_status.setVisibility(View.GONE);

        if (android.text.TextUtils.isEmpty(desc))
            tv_desc.setVisibility(View.GONE);

        if (android.text.TextUtils.isEmpty(transactId))
            tv_transaction_id.setVisibility(View.GONE);

        img_icon.setImageResource(imageMipmap);
        tv_status.setText(status);
        tv_desc.setText(desc);
        tv_transaction_id.setText(transactId);
        btn_home.setText(buttonDesc);
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okOnClickListener != null) {
                    okOnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }

        });
        dialog.setCancelable(cancelable);
        dialog.setOnShowListener(sDialogRegister);
        dialog.setOnDismissListener(sDialogUnregister);

        dialog.show();
        return dialog;

    }

    // Insurance dialog from dialog_insurance_title_desc. desc goes into the view with id tv_desc
    // and errordesc into tv_detail, and each is hidden when empty. No setCancelable call is made,
    // so the dialog stays cancelable by default.
    public static Dialog showInsuranceDialogWithIcon(Context context, int imageMipmap, String status, String desc,
                                                     String buttonDesc, String errordesc, @Nullable DialogInterface.OnClickListener okOnClickListener) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_insurance_title_desc);

        ImageView img_icon = dialog.findViewById(R.id.img_icon);
        TextView tv_status = dialog.findViewById(R.id.tv_status);
        TextView tv_error_desc = dialog.findViewById(R.id.tv_desc);
        TextView tv_details = dialog.findViewById(R.id.tv_detail);
        Button btn_home = dialog.findViewById(R.id.btn_home);


        if (android.text.TextUtils.isEmpty(status))
            tv_status.setVisibility(View.GONE);

        if (android.text.TextUtils.isEmpty(desc))
            tv_error_desc.setVisibility(View.GONE);

        if (android.text.TextUtils.isEmpty(errordesc))
            tv_details.setVisibility(View.GONE);

        img_icon.setImageResource(imageMipmap);
        tv_status.setText(status);
        tv_error_desc.setText(desc);
        tv_details.setText(errordesc);
        btn_home.setText(buttonDesc);
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okOnClickListener != null) {
                    okOnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }

        });
        dialog.setOnShowListener(sDialogRegister);
        dialog.setOnDismissListener(sDialogUnregister);

        dialog.show();
        return dialog;

    }

    // Centred variant using dialog_error_with_icon_center. Only the message text is set, so the
    // icon and the button label come from the layout. The click dismisses first and then calls the
    // required okOnClickListener.
    public static Dialog showDialogWithOneTitleIconWithCenter(Context context, boolean cancelable, String message,
                                                              DialogInterface.OnClickListener okOnClickListener) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_error_with_icon_center);

        final ImageView img_icon = dialog.findViewById(R.id.img_icon);
        final TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        final Button btn_ok = dialog.findViewById(R.id.btn_ok);

        tv_desc.setText(message);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                okOnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        dialog.setCancelable(cancelable);

        dialog.setOnShowListener(sDialogRegister);
        dialog.setOnDismissListener(sDialogUnregister);
        dialog.show();
        return dialog;
    }

    // Same centred layout, but the message is parsed as HTML. A non-empty txt replaces the button
    // label; an empty txt keeps the layout's label.
    public static Dialog showDialogWithOneTitleMsgIconWithCenter(Context context, boolean cancelable, String message,
                                                                 String txt, DialogInterface.OnClickListener okOnClickListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_error_with_icon_center);

        final ImageView img_icon = dialog.findViewById(R.id.img_icon);
        final TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        final Button btn_ok = dialog.findViewById(R.id.btn_ok);

        if (!StringUtils.isEmpty(txt))
            btn_ok.setText(txt);

        // Html.fromHtml turns tags such as <b> into styled text. Plain text passes through, though
        // characters like < and & in it are read as markup.
        tv_desc.setText(Html.fromHtml(message));
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                okOnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        dialog.setCancelable(cancelable);

        dialog.setOnShowListener(sDialogRegister);
        dialog.setOnDismissListener(sDialogUnregister);
        dialog.show();
        return dialog;
    }

    // Shows the shared four-dot progress dialog. It does nothing when context is null, a progress
    // dialog is already showing, context is not itself an Activity, or that activity is finishing.
    // The user cannot close it, so dismissLoadingDialog is the way to remove it.
    public static void showLoadingDialog(Context context) {


        if (context == null)
            return;

        if (alertDialog != null && alertDialog.isShowing())
            return;

        try {
            // Only a direct Activity instance passes, so a ContextWrapper around an Activity makes
            // the call return without showing anything.
            Activity activity = (context instanceof Activity) ? (Activity) context : null;
            if (activity == null || activity.isFinishing())
                return;

            // The field is set before show. If show throws BadTokenException, the field keeps an
            // unshown dialog; its isShowing is false, so the next call replaces it.
            alertDialog = new Dialog(context);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.dialog_progress_ret);
            ProgressView dialogBinding = alertDialog.findViewById(R.id.dotsProgressBar);
            dialogBinding.setDotsCount(4);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);

            // A transparent window background lets only the layout's own drawing show around the
            // dots.
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            if (alertDialog != null && !alertDialog.isShowing()) {
                alertDialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
            LogUtils.errorLog("TAG", " showDialog error " + e.getMessage());

        }
    }

    // Non-cancelable Ok/Cancel prompt. Ok forwards to okOnClickListener with the button index,
    // while Cancel calls cancelOnClickListener.onCancel instead of an onClick. Both listeners are
    // required, and AlertDialog closes itself after either button.
    public static void showOkCancelDialog(Context context, String msgStr, DialogInterface.OnClickListener okOnClickListener, DialogInterface.OnCancelListener cancelOnClickListener) {
        AlertDialog.Builder okCancelDialog = new AlertDialog.Builder(context);
        okCancelDialog.setMessage(msgStr);
        okCancelDialog.setCancelable(false);
        okCancelDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                okOnClickListener.onClick(dialog, which);
            }
        });
        okCancelDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                cancelOnClickListener.onCancel(dialog);
            }
        });
        okCancelDialog.create().show();
    }

    // Cancelable OK message for an Activity. A null listener leaves the button closing the dialog
    // and doing nothing else.
    public static void showOkMessageDialog(Activity context, String msgStr, DialogInterface.OnClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msgStr);
        builder.setPositiveButton("OK", listener);
        builder.create().show();
    }

    // Same as showOkMessageDialog, but typed to take any Context.
    public static void showOkMessageDialogContext(Context context, String msgStr, DialogInterface.OnClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msgStr);
        builder.setPositiveButton("OK", listener);
        builder.create().show();
    }

    // Like showOkMessageDialog but not cancelable, so back press and outside touch leave it open
    // and only OK closes it.
    public static void showOkMessageDialogIncome(Activity context, String msgStr, DialogInterface.OnClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msgStr);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", listener);
        builder.create().show();
    }

    // Takes a CharSequence, so styled spans in the message are shown as given.
    public static void showOkMessageDialogwithSpan(Activity context, CharSequence msgStr, DialogInterface.OnClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msgStr);
        builder.setPositiveButton("OK", listener);
        builder.create().show();
    }

    // Six-dot variant of the shared progress dialog, using dialog_sba_hangin. It checks only that
    // no progress dialog is already showing. It shares the alertDialog field, so
    // dismissLoadingDialog closes either kind.
    public static void showSBAHangInLoadingDialog(Context context) {


        if (alertDialog != null && alertDialog.isShowing())
            return;

        alertDialog = new Dialog(context);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_sba_hangin);
        ProgressView dialogBinding = alertDialog.findViewById(R.id.dotsProgressBar);
        dialogBinding.setDotsCount(6);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }


    // Dialog from dialog_with_cancel_button with a title, a message, an upper-cased OK label and
    // an optional upper-cased cross label. An empty crossButtonTxt makes the cross INVISIBLE,
    // which keeps its space in the layout. The cross dismisses and then reports BUTTON_NEGATIVE;
    // OK reports BUTTON_POSITIVE and then dismisses. buttonTxt must be non-null because
    // toUpperCase is called on it.
    public static Dialog showStandardCancelableDialog(Context context, boolean cancelable, CharSequence titleMessage,
                                                      CharSequence message, String buttonTxt, String crossButtonTxt, @Nullable DialogInterface.OnClickListener okOnClickListener, @Nullable DialogInterface.OnClickListener cancelOnClickListener) {


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_with_cancel_button);
        // A transparent window background replaces the default dialog frame, so only the layout's
        // own shape shows.
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.Transparent));

        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        int resolution[] = DeviceUtils.getResolution(context);
        // The window width is the first entry from DeviceUtils.getResolution minus 25 dp converted
        // to pixels. For example, with a first entry of 1080 and a conversion result of 75, the
        // dialog is 1005 pixels wide.
        param.width = (resolution[0] - Util.dpToPixels(context, 25));
        dialog.getWindow().setAttributes(param);

        TextView tv_cross = dialog.findViewById(R.id.dialog_cross);
        if (StringUtils.isEmpty(crossButtonTxt)) {
            tv_cross.setVisibility(View.INVISIBLE);
        } else {
            tv_cross.setVisibility(View.VISIBLE);
            tv_cross.setText(crossButtonTxt.toUpperCase());
            tv_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (cancelOnClickListener != null) {
                        cancelOnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }

            });
        }

        final TypefaceTextView tv_dialog_title = dialog.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(titleMessage);

        final TextView tv_dialog_message = (TextView) dialog.findViewById(R.id.tv_dialog_message);
        // A null or zero-length message falls back to DEFAULT_DIALOG_MESSAGE, so the body is never
        // blank.
        if (message != null && message.length() > 0) {
            tv_dialog_message.setText(message);
        } else {
            tv_dialog_message.setText(DEFAULT_DIALOG_MESSAGE);
        }
        final TypefaceTextView tv_dialog_ok = (TypefaceTextView) dialog.findViewById(R.id.btn_dialog_ok);
        tv_dialog_ok.setText(buttonTxt.toUpperCase());
        dialog.setCancelable(cancelable);


        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okOnClickListener != null) {
                    okOnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });


        dialog.setOnShowListener(sDialogRegister);
        dialog.setOnDismissListener(sDialogUnregister);
        dialog.show();
        return dialog;
    }


    // Icon dialog from dialog_erro with an optional warning line, an HTML message, and one or two
    // buttons. With an empty titleCancel, the cancel button is removed and OK is relabelled OK.
    // Otherwise OK keeps the layout's label, and the cancel button shows the upper-cased text and
    // calls cancelOnClickListener.onCancel after dismissing. OK dismisses and then calls the
    // required okOnClickListener.
    public static Dialog showDialogWithOneTitleIconTwoButton(Context context, int icon, boolean cancelable, String warningTitle, String title, String titleCancel,
                                                             DialogInterface.OnClickListener okOnClickListener, DialogInterface.OnCancelListener cancelOnClickListener) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_erro);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.Transparent));

        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        int resolution[] = DeviceUtils.getResolution(context);
        param.width = (resolution[0] - Util.dpToPixels(context, 25));
        dialog.getWindow().setAttributes(param);

        final ImageView img_icon = dialog.findViewById(R.id.img_icon);
        final TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        final TextView tv_warning_txt = dialog.findViewById(R.id.tv_warning_txt);
        final Button btn_ok = dialog.findViewById(R.id.btn_ok);
        final Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        if (android.text.TextUtils.isEmpty(warningTitle))
            tv_warning_txt.setVisibility(View.GONE);

        tv_warning_txt.setText(warningTitle);
        tv_desc.setText(Html.fromHtml(title));
        if (StringUtils.isEmpty(titleCancel)) {
            btn_cancel.setVisibility(View.GONE);
            btn_ok.setText("OK");
        } else {
            btn_cancel.setVisibility(View.VISIBLE);
            btn_cancel.setText(titleCancel.toUpperCase());
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    cancelOnClickListener.onCancel(dialog);
                }
            });
        }

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                okOnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });

        img_icon.setImageResource(icon);
        dialog.setCancelable(cancelable);

        dialog.setOnShowListener(sDialogRegister);
        dialog.setOnDismissListener(sDialogUnregister);
        dialog.show();
        return dialog;

    }

    // Overload without a warning line: the warning view is always hidden, and a green tick icon
    // has its tint cleared. The button rules match the longer overload.
    public static Dialog showDialogWithOneTitleIconTwoButton(Context context, int icon,
                                                             boolean cancelable, String title, String titleCancel,
                                                             DialogInterface.OnClickListener okOnClickListener,
                                                             DialogInterface.OnCancelListener cancelOnClickListener) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_erro);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.Transparent));

        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        int resolution[] = DeviceUtils.getResolution(context);
        param.width = (resolution[0] - Util.dpToPixels(context, 25));
        dialog.getWindow().setAttributes(param);

        final ImageView img_icon = dialog.findViewById(R.id.img_icon);
        final TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        final TextView tv_warning_txt = dialog.findViewById(R.id.tv_warning_txt);
        final Button btn_ok = dialog.findViewById(R.id.btn_ok);
        final Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_warning_txt.setVisibility(View.GONE);

        tv_desc.setText(Html.fromHtml(title));

        if (StringUtils.isEmpty(titleCancel)) {
            btn_cancel.setVisibility(View.GONE);
            btn_ok.setText("OK");
        } else {
            btn_cancel.setVisibility(View.VISIBLE);
            btn_cancel.setText(titleCancel.toUpperCase());
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    cancelOnClickListener.onCancel(dialog);
                }
            });
        }

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                okOnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });

        // the green tick keeps its own colours
        if (icon == R.drawable.vector_tick_green)
            img_icon.setImageTintList(null);

        img_icon.setImageResource(icon);
        dialog.setCancelable(cancelable);

        dialog.setOnShowListener(sDialogRegister);
        dialog.setOnDismissListener(sDialogUnregister);
        dialog.show();
        return dialog;

    }




    // Shows a full-image banner from dialog_aeps_banner on a transparent window. Tapping the image
    // dismisses it, and so do back press and outside touch, by Dialog's defaults.
    public static Dialog showGenericBanner(Context context, int banner) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_aeps_banner);
        final ImageView img_banner = dialog.findViewById(R.id.img_banner);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.Transparent));

        img_banner.setImageResource(banner);
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnShowListener(sDialogRegister);
        dialog.setOnDismissListener(sDialogUnregister);
        dialog.show();
        return dialog;

    }

    // Uses the same dialog_error_with_icon layout as showDialogWithOneTitleIcon but sets no icon,
    // leaving whatever the layout declares. The click dismisses before calling the required
    // okOnClickListener.
    public static Dialog showErrorDialogWithErrorIcon(Context context, boolean cancelable, String errorDesc,
                                                      DialogInterface.OnClickListener okOnClickListener) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_error_with_icon);

        final TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        final Button btn_ok = dialog.findViewById(R.id.btn_ok);

        tv_desc.setText(errorDesc);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                okOnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });

        dialog.setCancelable(cancelable);
        dialog.setOnShowListener(sDialogRegister);
        dialog.setOnDismissListener(sDialogUnregister);
        dialog.show();
        return dialog;

    }

}
