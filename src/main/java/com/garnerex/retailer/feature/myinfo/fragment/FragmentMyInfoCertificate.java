/*
 * Shows a retailer's certificate and a training certificate as decoded images, and asks the
 * backend to email either one to an address the user types. Each button click passes a location
 * permission and position gate in onClick, then either decodes a cached Base64 image or shows a
 * loading dialog and submits a download or email task to the shared executor. Results return as
 * bus events to the two @Subscribe handlers, which dismiss the dialog; the bus registration lives
 * from onCreateView to onDestroyView. The isTraining flag is set before each training request,
 * read by those handlers to choose the training cache or input field, and cleared after every
 * response.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myinfo.dto.CertificateDownloadRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.CertificateEmailRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.TrainingCertificateDownloadRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.TrainingCertificateEmailRequestDTO;
import com.garnerex.retailer.feature.myinfo.event.CertificateDownloadEvent;
import com.garnerex.retailer.feature.myinfo.event.CertificateEmailEvent;
import com.garnerex.retailer.feature.myinfo.response.CertificateDownloadResponse;
import com.garnerex.retailer.feature.myinfo.response.CertificateEmailResponse;
import com.garnerex.retailer.feature.myinfo.task.CertificateDownloadTask;
import com.garnerex.retailer.feature.myinfo.task.CertificateEmailTask;
import com.garnerex.retailer.feature.myinfo.task.TrainingCertificateDownloadTask;
import com.garnerex.retailer.feature.myinfo.task.TrainingCertificateEmailTask;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

/**
 * One onClick serves the view, submit and close buttons and both training buttons, dispatching on
 * the clicked view's id.
 */
public class FragmentMyInfoCertificate extends FragmentAPBBase implements View.OnClickListener {
    private TextInputLayout emailLayout, emailTrainingLayout;
    private Button view, submit, btnViewTrainingCert, btnSubmitTrainingCert;
    private View mView;
    /**
     * Base64 images from the first successful download of each certificate; null until then, so a
     * second view click decodes locally without a network call.
     */
    private String imageDataBase64, imageDataBase64Training;
    /**
     * Overlay holding the decoded image; shown by viewCertificate and hidden again by the close
     * button, which leaves the cached strings intact.
     */
    private FrameLayout imageLayout;
    /**
     * Shared between request and response: the training methods set it, and both event handlers
     * reset it to false on every path, so non-training requests rely on it already being false.
     */
    private boolean isTraining = false;

    /**
     * Reached only through the submit button, which setSelected keeps unclickable until the
     * watcher finds a valid email; the address goes into the request's mode field.
     */
    private void doCertificateSubmitTask() {
        String email = emailLayout.getEditText().getText().toString();
        CertificateEmailRequestDTO requestDTO = new CertificateEmailRequestDTO();
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setMode(email);

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new CertificateEmailTask(requestDTO));
    }

    /**
     * Cache first: a non-null string is decoded straight away, otherwise a download is requested
     * and the result arrives in onCertificcateDownloaded.
     */
    private void doCertificateViewTask() {
        if (imageDataBase64 != null) {
            viewCertificate(imageDataBase64);
        } else {
            downloadCertificate();
        }
    }

    /**
     * The flag is set before submitting so that onCertificatedEmailed reads and clears the
     * training field rather than the regular one.
     */
    private void doTrainingCertificateSubmitTask() {
        isTraining = true;
        String email = emailTrainingLayout.getEditText().getText().toString();
        TrainingCertificateEmailRequestDTO requestDTO = new TrainingCertificateEmailRequestDTO();
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setEmail(email);
        requestDTO.setActorType("RET");
        requestDTO.setLanguageId("001");
        requestDTO.setVer(DeviceUtil.getAppVersionName(getContext()));
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new TrainingCertificateEmailTask(requestDTO));

    }

    /**
     * The preference defaults to false when absent, so a user with no stored value is sent to the
     * web view fragment with whichFragmentToLoad 28 instead of the certificate.
     */
    private void doTrainingTask() {
        if (!APBSharedPrefrenceUtil.getBoolean("isTrainingComplete", false)) {
            Bundle bundle = new Bundle();
            bundle.putInt("whichFragmentToLoad", 28);
            openFragment(new FragmentWebView(), bundle, "MY TRAINING");
        } else {
            viewTrainingCertificateTask();
        }

    }

    /**
     * Only the session id is sent; isTraining is left untouched, so the response lands in the
     * regular cache.
     */
    private void downloadCertificate() {
        CertificateDownloadRequestDTO requestDTO = new CertificateDownloadRequestDTO();
        requestDTO.setFeSessionId(Util.sessionId());
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new CertificateDownloadTask(requestDTO));
    }

    /**
     * Sets isTraining before the task runs, so the download handler stores the attachment in
     * imageDataBase64Training.
     */
    private void downloadTrainingCertificate() {
        isTraining = true;
        TrainingCertificateDownloadRequestDTO requestDTO = new TrainingCertificateDownloadRequestDTO();
        requestDTO.setVer(DeviceUtil.getAppVersionName(getContext()));
        requestDTO.setChannel("RAPP");
        requestDTO.setActorType("RET");
        requestDTO.setLanguageId("001");
        requestDTO.setFeSessionId(Util.sessionId());
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new TrainingCertificateDownloadTask(requestDTO));
    }

    /**
     * Must run after mView is inflated, since every lookup here goes through it.
     */
    private void init() {
        Typeface tondoRegular = Util.getTondoRegularTypeFace(getContext());
        ((TextView) mView.findViewById(R.id.tv_info_certificate_header)).setTypeface(tondoRegular);

        view = (Button) mView.findViewById(R.id.btn_info_certificate_view);
        view.setTypeface(tondoRegular);
        view.setOnClickListener(this);

        submit = (Button) mView.findViewById(R.id.btn_info_certificate_submit);
        submit.setTypeface(tondoRegular);
        submit.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so disabling must follow it; in the reverse
        // order the button would start clickable with an empty field.
        setSelected(submit, false);

        mView.findViewById(R.id.btn_info_certificate_close).setOnClickListener(this);

        emailLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_info_certificate_email);
        imageLayout = (FrameLayout) mView.findViewById(R.id.frame_info_certificate_image);

        Util.setInputLayouts(emailLayout, tondoRegular);

        emailLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Re-checked on every edit, so deleting one character from a valid address turns the
            // submit button off again.
            @Override
            public void afterTextChanged(Editable s) {
                if (Util.isValidEmail(s.toString())) {
                    setSelected(submit, true);
                } else {
                    setSelected(submit, false);
                }
            }
        });


        // Wires the training views as well, reusing the same typeface.
        setTrainingView(tondoRegular);
    }


    /**
     * A null bundle leaves the fragment's arguments untouched. The transaction replaces the
     * content of frag_container and is added to the back stack under the title, so Back returns to
     * this screen.
     */
    private void openFragment(final Fragment fragment, Bundle bundle, String title) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(title);
        transaction.replace(R.id.frag_container, fragment, title);
        transaction.commit();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.INFO;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.CERTIFICATE;
    }

    /**
     * Makes the leading part of the complete_training_msg string a tappable, bold link that runs
     * doTrainingTask.
     */
    private void setCompleteTrainingLink(TextView tvCompleteTraining) {
        String linkTo = getString(R.string.complete_training_msg);

        SpannableString ss = new SpannableString(linkTo);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                doTrainingTask();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Turns off the underline ClickableSpan draws by itself; the link color set by
                // super stays.
                ds.setUnderlineText(false);
            }
        };
        // The link covers everything except the last 31 characters: for a 60-character string,
        // indices 0 to 28. The string must be at least 31 characters, or the end falls below the
        // start and setSpan throws.
        ss.setSpan(clickableSpan, 0, linkTo.length() - 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        UnderlineSpan underlineSpan = new UnderlineSpan();
        // Underline and bold use the same range as the click span, so the styled text matches the
        // tappable text.
        ss.setSpan(underlineSpan, 0, linkTo.length() - 31, 0);

        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        ss.setSpan(styleSpan, 0, linkTo.length() - 31, 0);

        tvCompleteTraining.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan; the
        // transparent highlight stops a colored block showing on press.
        tvCompleteTraining.setMovementMethod(LinkMovementMethod.getInstance());
        tvCompleteTraining.setHighlightColor(Color.TRANSPARENT);

    }

    @Subscribe
    public void onCertificatedEmailed(final CertificateEmailEvent certificateEmailEvent) {

        DialogUtil.dismissLoadingDialog();
        CertificateEmailResponse response = certificateEmailEvent.getResponse();


        if (response != null) {
            if (response.getCode() == 0 && response.getResponseDTO() != null) {
                if (isTraining) {
                    Toast.makeText(getContext(), "Certificate has been mailed to the mail ID " + emailTrainingLayout.getEditText().getText().toString(), Toast.LENGTH_SHORT).show();
                    emailTrainingLayout.getEditText().setText("");
                } else {
                    Toast.makeText(getContext(), "Certificate has been mailed to the mail ID " + emailLayout.getEditText().getText().toString(), Toast.LENGTH_SHORT).show();
                    emailLayout.getEditText().setText("");
                }
            } else {
                // A response that arrives but fails shows the server's message text; a missing
                // response shows the generic text below.
                Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Certificate cannot be emailed. Something went wrong!", Toast.LENGTH_SHORT).show();
        }
        // Reset on every path so the next non-training request is not read as a training one.
        isTraining = false;
    }

    @Subscribe
    public void onCertificcateDownloaded(final CertificateDownloadEvent certificateDownloadEvent) {
        DialogUtil.dismissLoadingDialog();
        CertificateDownloadResponse response = certificateDownloadEvent.getResponse();

        if (response != null) {
            if (response.getResponseDTO() != null && response.getCode() == 0 && response.getResponseDTO().getAttachment() != null) {
                if (isTraining) {
                    imageDataBase64Training = response.getResponseDTO().getAttachment();
                    viewCertificate(imageDataBase64Training);
                } else {
                    imageDataBase64 = response.getResponseDTO().getAttachment();
                    viewCertificate(imageDataBase64);
                }
            } else {
                // The server message is preferred; when it is null, the same generic text as a
                // missing response is shown.
                if (response.getMessageText() != null) {
                    Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Certificate cannot be shown at moment. Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(getContext(), "Certificate cannot be shown at moment. Something went wrong!", Toast.LENGTH_SHORT).show();
        }
        isTraining = false;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_info_certificate_close) {
            eventClick(FirebaseEventType.CERTIFICATE_CLOSE.name());
            // Hides the image only; cached certificate strings are kept.
            imageLayout.setVisibility(View.GONE);

        } else if (v.getId() == R.id.btn_info_certificate_view) {
            eventClick(FirebaseEventType.CERTIFICATE_VIEW.name());
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doCertificateViewTask();

                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (v.getId() == R.id.btn_info_certificate_submit) {
            eventClick(FirebaseEventType.CERTIFICATE_SUBMIT.name());
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doCertificateSubmitTask();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (v.getId() == R.id.btn_info_certificate_training_view) {
            eventClick(FirebaseEventType.CERTIFICATE_TRAINING.name());
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    viewTrainingCertificateTask();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (v.getId() == R.id.btn_info_certificate_training_submit) {
            // Logs the same event type as the regular submit button.
            eventClick(FirebaseEventType.CERTIFICATE_SUBMIT.name());
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doTrainingCertificateSubmitTask();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the view is built.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_my_info_certificate, null);
        // Paired with the unregister in onDestroyView, so events reach the handlers only while the
        // views they write to exist.
        BusProvider.getInstance().register(this);
        // The window resizes instead of panning when the keyboard opens over the email fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Toggles clickability together with the red background and text color, so the button's look
     * matches whether taps are accepted.
     */
    private void setSelected(Button button, boolean isEnable) {
        button.setClickable(isEnable);
        if (isEnable) {
            button.setBackgroundResource(R.drawable.btn_bg_red_normal);
        } else {
            button.setBackgroundResource(R.drawable.btn_bg_red_unselected);
        }
        button.setTextColor(getResources().getColor(isEnable ? R.color.btn_text_red : R.color.btn_text_red_unselected));
    }

    private void setTrainingView(Typeface tondoRegular) {
        TextView tvCompleteTraining = (TextView) mView.findViewById(R.id.tv_frag_myinfo_complete_training);
        LinearLayout llCompleteTraining = (LinearLayout) mView.findViewById(R.id.ll_frag_info_complete_training);
        tvCompleteTraining.setTypeface(tondoRegular);
        CardView tvCertificate = (CardView) mView.findViewById(R.id.card_my_info_training_certificate);
        ((TextView) mView.findViewById(R.id.tv_info_certificate_header_training)).setTypeface(tondoRegular);
        // The training card and its view and email row start hidden, although their buttons and
        // watcher are still wired below.
        tvCertificate.setVisibility(View.GONE);
        mView.findViewById(R.id.layout_view_email_training_certificate).setVisibility(View.GONE);

        emailTrainingLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_info_certificate_training_email);
        Util.setInputLayouts(emailTrainingLayout, tondoRegular);

        btnViewTrainingCert = (Button) mView.findViewById(R.id.btn_info_certificate_training_view);
        btnViewTrainingCert.setTypeface(tondoRegular);
        btnViewTrainingCert.setOnClickListener(this);

        btnSubmitTrainingCert = (Button) mView.findViewById(R.id.btn_info_certificate_training_submit);
        btnSubmitTrainingCert.setTypeface(tondoRegular);
        btnSubmitTrainingCert.setOnClickListener(this);
        // Called after setOnClickListener for the same reason as the regular submit button: the
        // listener would otherwise leave it clickable.
        setSelected(btnSubmitTrainingCert, false);

        emailTrainingLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the training submit button only while the field holds a valid email,
                // re-checked on every edit.
                if (Util.isValidEmail(s.toString())) {
                    setSelected(btnSubmitTrainingCert, true);
                } else {
                    setSelected(btnSubmitTrainingCert, false);
                }
            }
        });
    }


    private void viewCertificate(String imageDataBase64String) {
        // DEFAULT decoding tolerates line breaks in the string. Bytes that are not an image make
        // decodeByteArray return null, which lands in the toast branch rather than throwing.
        byte[] data = Base64.decode(imageDataBase64String, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) {
            ImageView imageView = (ImageView) mView.findViewById(R.id.img_info_certificate_certificate);
            imageView.setImageBitmap(bitmap);
            // The overlay is shown only after the bitmap is set, so it never appears empty.
            imageLayout.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(getContext(), "Certificate Image Decoded = NULL", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same cache-first rule as the regular certificate, using the training cache and download.
     */
    private void viewTrainingCertificateTask() {
        if (imageDataBase64Training != null) {
            viewCertificate(imageDataBase64Training);
        } else {
            downloadTrainingCertificate();
        }
    }
}
