/*
 * Shows a bottom sheet where a retailer enters a customer number, fetches the promotable apps for
 * that customer, and sends the chosen apps to the customer. Submit validates the number and sends
 * an app-flags request built from the retailer record; the reply comes to onSuccess. onSuccess
 * passes the reply map to showResults, which parses it into AppRulesAndContent items for
 * AppsListAdapter. The adapter reports back through AirtelThanksViewListener. A CTA click builds a
 * message request from the adapter's selected keys and sends it with its own anonymous listener. A
 * WhatsApp click shares a message to the typed number. appsAdapter and mobileInputLayout are state
 * shared by the list display, both requests and the WhatsApp share.
 */
package com.zalmevex.agilelabs.obtevio.airteltv.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.airteltv.adapter.AppsListAdapter;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.AppRulesAndContent;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsMessageRequest;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsMessageResponse;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsRequest;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsResponse;
import com.zalmevex.agilelabs.obtevio.airteltv.listener.TextChangeListener;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.recharge.customview.AirtelThanksPromotionView;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.customview.MobileNumberTextWatcher;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppsPromotionDialogFragment extends BottomSheetDialogFragment implements OnwebServiceListener,
        View.OnClickListener, AirtelThanksPromotionView.AirtelThanksViewListener {

    /**
     * Created in onActivityCreated with this fragment as the callback for the app-flags request.
     */
    private GatewayNetworkController networkController;

    /**
     * Shown while a number is being entered; showResults hides it and reveals resultShownLayout
     * once apps arrive.
     */
    private LinearLayout resultHiddenLayout;
    private RelativeLayout resultShownLayout;


    private TextView headerTitle, descriptionView;
    private RecyclerView appsRecyclerView;

    private TextInputLayout mobileInputLayout;
    /**
     * Stays null until showAppsList runs, which is why buildMessageRequest checks it.
     */
    private AppsListAdapter appsAdapter;
    private ArrayList appsList;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        networkController = new GatewayNetworkController();
        networkController.setCallbacks(getActivity(), this);
    }


    /**
     * A request is sent only when Utils.validateMobileField accepts the input layout.
     */
    private void submitNumber() {
        View view = getView();
        if (view == null) {
            return;
        }
        RetailerUtils.getInstance().hideKeyboardFromView(getActivity(), view);
        if (Utils.validateMobileField(mobileInputLayout)) {
            requestAppFlags();
        }
    }

    /**
     * The progress dialog opens before the retailer lookup, so the missing-record branch has to
     * close it itself.
     */
    private void requestAppFlags() {
        if (getActivity() == null) {
            return;
        }
        RetailerDialogUtils.showProgress(getActivity());
        BaseApp app = (BaseApp) getActivity().getApplication();
        // With no retailer record the progress is closed and nothing is sent.
        RetailerApplicationVo rVo = app.getRetailerVo(app.getUserIdentifier());
        if (rVo == null) {
            RetailerDialogUtils.dismissProgress();
            Utils.showToast(getResources().getString(R.string.unable_to_process_request));
            return;
        }
        // The circle and retailer number come from the stored retailer record; the customer number
        // is the input text as typed.
        MultipleAppFlagsRequest request = new MultipleAppFlagsRequest();
        request.setCircleCode(rVo.getmCircleId());
        request.setRetailerNumber(rVo.getParentUserIdentifer());
        request.setCustomerNumber(mobileInputLayout.getEditText().getText().toString());
        // The reply arrives in this fragment's onSuccess or onFailure.
        networkController.getAppFlags(request, this);

    }


    /**
     * Returns null when there is no retailer record. Apps are set only when at least one key is
     * selected, and the first selected key is also passed to BannerClickUtils.setAppFlag. The
     * source is always "POST_RECHARGE".
     */
    private MultipleAppFlagsMessageRequest buildMessageRequest() {
        BaseApp app = BaseApp.getInstance();
        RetailerApplicationVo applicationVo = app.getRetailerVo(app.getUserIdentifier());
        if (applicationVo != null) {
            MultipleAppFlagsMessageRequest request = new MultipleAppFlagsMessageRequest();
            request.setCircleCode(applicationVo.getmCircleId());
            request.setRetailerNumber(applicationVo.getParentUserIdentifer());
            request.setSource("POST_RECHARGE");
            if (appsAdapter != null && appsAdapter.getSelectedKeys().size() > 0) {
                request.setApps(appsAdapter.getSelectedKeys());
                BannerClickUtils.setAppFlag(request, (String) appsAdapter.getSelectedKeys().get(0));
            }
            request.setCustomerNumber(mobileInputLayout.getEditText().getText().toString());
            return request;
        }
        return null;
    }

    private void sendAppsMessage() {
        if (getActivity() == null) {
            return;
        }
        RetailerDialogUtils.showProgress(getActivity());
        MultipleAppFlagsMessageRequest request = buildMessageRequest();
        if (request != null) {
            // Uses its own listener so the message reply is handled apart from the app-flags reply
            // in onSuccess below.
            networkController.sendAppFlagsMessage(request, new OnwebServiceListener() {
                @Override
                public void onSuccess(Object response) {
                    RetailerDialogUtils.dismissProgress();
                    try {
                        // A reply of another type or with a null status ends in the catch: the
                        // generic error toast is shown and the sheet stays open.
                        MultipleAppFlagsMessageResponse messageResponse = (MultipleAppFlagsMessageResponse) response;
                        showToast(messageResponse.getStatus().getMessage());
                        dismiss();
                    } catch (Exception ex) {
                        Utils.showToast(getResources().getString(R.string.unable_to_process_request));
                    }

                }

                @Override
                public void onFailure(String value) {
                    if (getActivity() == null) {
                        return;
                    }
                    RetailerDialogUtils.dismissProgress();
                    Utils.showToast(getResources().getString(R.string.unable_to_process_request));
                }
            });
        }
    }

    /**
     * The parameter hides the appsList field, so the field is not changed. A null entry is
     * appended to the caller's list before it goes to the adapter: 3 parsed rules give the adapter
     * 4 items, the last of them null.
     */
    private void showAppsList(ArrayList appsList) {
        if (getActivity() == null) {
            return;
        }
        appsList.add(null);
        appsAdapter = new AppsListAdapter(appsList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        appsRecyclerView.setLayoutManager(layoutManager);
        appsRecyclerView.setAdapter(appsAdapter);
    }

    /**
     * Walks the map in insertion order and converts each value with
     * BannerClickUtils.toAppRulesAndContent. Entries that convert to null are dropped, and each
     * kept rule gets its map key. For example, {a: X, b: Y} where Y converts to null gives [rule
     * a]. A key that is not a String throws ClassCastException, which the catch in onSuccess
     * handles.
     */
    private ArrayList parseAppRules(LinkedHashMap rulesMap) {
        ArrayList parsedAppRules = new ArrayList();
        Iterator iterator = rulesMap.entrySet().iterator();
        Map.Entry entry = null;
        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            AppRulesAndContent rule = BannerClickUtils.toAppRulesAndContent(entry.getValue());
            if (rule != null) {
                rule.setKey((String) entry.getKey());
                parsedAppRules.add(rule);
            }
        }
        return parsedAppRules;
    }

    private void showResults(LinkedHashMap responseObject) {
        if (responseObject != null) {
            // Removing through the values view changes the map itself, so every entry with a null
            // value is dropped before lookup and parsing.
            responseObject.values().removeAll(Collections.singleton(null));
            // The header description entry is taken out of the map so that it is not parsed as an
            // app rule.
            Object descNode = responseObject.get(BannerClickUtils.BannerConstants.ContentType.HEADER_DESCRIPTION.toString());
            if (descNode != null) {
                descriptionView.setText(descNode.toString());
                responseObject.remove(BannerClickUtils.BannerConstants.ContentType.HEADER_DESCRIPTION.toString());
            } else {
                descriptionView.setVisibility(View.GONE);
            }
            headerTitle.setText(R.string.text_available_apps);
            // The result layout is shown before parsing, so an empty result still switches views
            // and then shows the error toast.
            resultHiddenLayout.setVisibility(View.GONE);
            resultShownLayout.setVisibility(View.VISIBLE);
            ArrayList parsedAppRules = parseAppRules(responseObject);
            if (parsedAppRules.size() > 0) {
                showAppsList(parsedAppRules);
            } else {
                Utils.showToast(getResources().getString(R.string.unable_to_process_request));
            }
        } else {
            Utils.showToast(getResources().getString(R.string.unable_to_process_request));
            dismiss();
        }
    }

    private void init(View view) {
        mobileInputLayout = view.findViewById(R.id.input_customer_mobile_number);
        resultHiddenLayout = view.findViewById(R.id.result_hidden_layout);
        resultShownLayout = view.findViewById(R.id.result_shown_layout);
        headerTitle = view.findViewById(R.id.header_title);
        descriptionView = view.findViewById(R.id.desc_text);
        appsRecyclerView = view.findViewById(R.id.apps_list);

        final Button submitButton = view.findViewById(R.id.button_submit);
        submitButton.setOnClickListener(this);
        mobileInputLayout.getEditText().requestFocus();
        // The watcher reports a Boolean after each change; the submit button's enabled state
        // follows it, and any earlier error is cleared.
        mobileInputLayout.getEditText().addTextChangedListener(new MobileNumberTextWatcher(getContext(), mobileInputLayout.getEditText(), true, new TextChangeListener() {
            @Override
            public void onTextChanged(Boolean flag) {
                mobileInputLayout.setError(null);
                submitButton.setEnabled(flag);
            }
        }));


        // Touching the right-hand drawable of the header closes the sheet
        headerTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A touch counts only when its raw X is at or past the view's right edge minus
                    // its total right padding, the area where the drawable sits. Returning true
                    // consumes the touch.
                    if (event.getRawX() >= (headerTitle.getRight() - headerTitle.getTotalPaddingRight())) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * A null message shows nothing.
     */
    private void showToast(String message) {
        if (message != null) {
            Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_LONG);
            // Styles the toast's default view when one exists; on platforms where getView returns
            // null for text toasts the plain toast is shown.
            View toastView = toast.getView();
            if (toastView != null) {
                toastView.setBackgroundColor(Color.parseColor("#41B077"));
                TextView toastTextView = toastView.findViewById(android.R.id.message);
                if (toastTextView != null) {
                    toastTextView.setTextColor(Color.WHITE);
                    toastTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_toast_tick_mark_oval, 0, 0, 0);
                    toastTextView.setCompoundDrawablePadding(10);
                }
            }
            toast.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before either action runs.
        RetailerUtils.getInstance().hideKeyboardFromView(getActivity(), getView());
        switch (v.getId()) {
            case R.id.button_submit:
                submitNumber();
                break;
            case R.id.button_cancel:
                dismiss();
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before onCreateDialog builds the dialog that uses
        // it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_promotion, container, false);
        // An outside tap does not close the sheet.
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onError(String value) {
        // The given text is shown as a long toast.
        Toast.makeText(getContext(), value, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Forces the keyboard up when the sheet opens.
            imm.showSoftInput(mobileInputLayout, 0);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appsList = new ArrayList();
        init(view);
    }

    @Override
    public void onSuccess(Object object) {
        View view = getView();
        if (view == null) {
            return;
        }
        RetailerDialogUtils.dismissProgress();

        if (object instanceof MultipleAppFlagsResponse) {
            try {
                MultipleAppFlagsResponse response = (MultipleAppFlagsResponse) object;
                // Success needs status "0" (case ignored) and a non-null map; otherwise the server
                // message, or the generic error string when there is none, is shown as the input's
                // error. A null status object throws here and falls into the catch, which closes
                // the sheet.
                if ("0".equalsIgnoreCase(response.getStatus().getStatus()) && response.getResponseObject() != null) {
                    showResults(response.getResponseObject());
                } else {
                    String message = response.getStatus() != null && response.getStatus().getMessage() != null ? response.getStatus().getMessage() : getResources().getString(R.string.unable_to_process_request);
                    mobileInputLayout.setError(message);
                }
            } catch (Exception ex) {
                Utils.showToast(getResources().getString(R.string.unable_to_process_request));
                dismiss();
            }
        }
    }

    @Override
    public void onFailure(String value) {
        View view = getView();
        if (view == null) {
            return;
        }
        RetailerDialogUtils.dismissProgress();
    }

    @Override
    public void onWhatsAppClicked(String message) {
        if (getContext() != null) {
            // "91" is prepended to the typed text, so "9000000000" becomes "919000000000".
            RetailerUtils.shareViaWhatsApp(getContext(), "91" + mobileInputLayout.getEditText().getText().toString(), message);
        }
    }

    @Override
    public void onCtaClicked(String promotionType) {
        // promotionType is not used: every CTA click sends the same request, built from the
        // adapter's current selection.
        sendAppsMessage();
    }
}
