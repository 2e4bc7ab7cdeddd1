/*
 * Hosts a WebView whose title and page are chosen by an integer passed to newInstance: 22 loads
 * the training URL with a progress-bar client, 24 loads the offers URL, and 28 loads the training
 * URL and exposes a JavaScript bridge named "Android". In mode 28 the page calls the bridge to
 * show or hide a Continue button and to submit answers as JSON. Continue checks location
 * permission and position, then posts a proceed-training task to a single-thread executor. Results
 * arrive as bus events: a proceed result opens the training questions screen, and a submit result
 * opens the result screen after the back stack is cleared.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.CustomWebViewClient;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.training.dto.ProceedTrainingRequestDto;
import com.garnerex.retailer.feature.training.dto.ProceedTrainingResponseDto;
import com.garnerex.retailer.feature.training.dto.QuestionDto;
import com.garnerex.retailer.feature.training.dto.SubmitHtmlAnswersResponseDto;
import com.garnerex.retailer.feature.training.event.ProceedTrainingEvent;
import com.garnerex.retailer.feature.training.event.SubmitAnswerEvent;
import com.garnerex.retailer.feature.training.fragment.FragmentTrainingQuestions;
import com.garnerex.retailer.feature.training.response.ProceedTrainingResponse;
import com.garnerex.retailer.feature.training.task.ProceedTrainingTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class FragmentWebView extends FragmentAPBBase implements View.OnClickListener {

    private WebView webView;
    /**
     * Selection code read from the arguments. If the key is absent it becomes -999, which matches
     * no branch in loadURL, so no page or title is set.
     */
    private int which;
    private String trainingUrl;
    /**
     * The value the page passes to onLastPageReached to show Continue. Any other value hides the
     * button.
     */
    private static final int IS_LAST_PAGE = 0;
    private TextView titleView;
    private FrameLayout frameProgressBar;
    private Button continueBtn;
    private View mView;
    private String TAG              = "FragmentWebView";
    /**
     * Fixed to "EN" and sent as the training language in the proceed request.
     */
    private String language         = "EN";

    /**
     * The mode and URL are stored under the keys that init and getEventJourneyName read back. The
     * URL is used only by modes 22 and 28.
     */
    public static FragmentWebView newInstance(int which, String url) {
        FragmentWebView fetchAndUpdateFragment = new FragmentWebView();
        Bundle arg = new Bundle();
        arg.putInt("whichFragmentToLoad", which);
        arg.putString("training_url", url);
        fetchAndUpdateFragment.setArguments(arg);
        return fetchAndUpdateFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Disable Screen Recording */
        ScreenRecordingDisable screenRecordingDisable = ScreenRecordingDisable.INSTANCE;
        screenRecordingDisable.screenRecordingDisable(requireActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.frag_webview, null);
        // Registering here pairs with the unregister in onDestroyView, so the @Subscribe handlers
        // receive events only while this view exists.
        BusProvider.getInstance().register(this);
        init();

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        titleView = mView.findViewById(R.id.tv_frag_elearning_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        frameProgressBar = mView.findViewById(R.id.frame_progress_bar);
        continueBtn = mView.findViewById(R.id.btn_frag_webview_continue);

        webView = (WebView) mView.findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled in every mode. Overview mode zooms out so the page fits the view
        // width.
        if (webSettings != null){
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
        }
        // With no arguments at all, which stays 0 and trainingUrl stays null, so loadURL matches
        // no branch.
        if (getArguments() != null) {
            which = getArguments().getInt("whichFragmentToLoad", -999);
            trainingUrl = getArguments().getString("training_url");
        }
        loadURL(which);
    }

    /**
     * Mode 22 uses CustomWebViewClient, which is tied to the progress frame. Modes 24 and 28 use
     * WebViewClientPayment with a "Loading ..." message. Any other selection leaves both the
     * WebView and the title unset.
     */
    public void loadURL(int selection) {

        if (selection == 22) {
            titleView.setText("MY TRAINING");
            loadCustomWebView(trainingUrl);
        } else if (selection == 24) {
            titleView.setText("MY OFFERS");
            loadWebView(APBLibApp.getMyOffersUrl());
        } else if (selection == 28) {
            titleView.setText("MY TRAINING");
            loadWebView(trainingUrl);
            // Only mode 28 exposes the bridge. Page scripts reach it as window.Android.
            webView.addJavascriptInterface(new JavaScriptInterface(), "Android");
            // Continue starts hidden. It appears only after the page reports the last page, and
            // its click handler is wired only in this mode.
            continueBtn.setVisibility(View.GONE);
            continueBtn.setOnClickListener(this);
            // Enables pinch zoom without showing the on-screen zoom buttons.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
        }
    }

    @Override
    public void onDestroyView() {
        BusProvider.getInstance().unregister(this);
        super.onDestroyView();
    }

    private void loadWebView(String url) {
        webView.setWebViewClient(new WebViewClientPayment(getActivity(), true, "", "Loading ..."));
        webView.loadUrl(url);
    }

    private void loadCustomWebView(String url) {
        webView.setWebViewClient(new CustomWebViewClient(frameProgressBar, true));
        webView.loadUrl(url);
    }

    private class JavaScriptInterface {

        @JavascriptInterface
        public void onLanguageSelected(String language) {
        }

        @JavascriptInterface
        public void onLastPageReached(int value) {
            if (value == IS_LAST_PAGE) {
                // Posting to the button moves the visibility change onto the UI thread, after a 50
                // ms delay. Views must not be touched from the bridge thread.
                getContinueBtn().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getContinueBtn().setVisibility(View.VISIBLE);
                    }
                }, 50);
            } else {
                getContinueBtn().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getContinueBtn().setVisibility(View.GONE);
                    }
                }, 50);
            }
        }

        @JavascriptInterface
        public void onSubmitAnswersClicked(String answers) {
            // Expects a JSON object string. A malformed string or a non-object makes Gson throw
            // here. The loading dialog shown below is dismissed in onSubmitAnswersSuccess.
            if (answers != null) {

                JsonObject jsonData = new JsonParser().parse(answers).getAsJsonObject();
                DialogUtil.showLoadingDialog(getActivity());
                APBLibApp.getInstance().getTrainingNetworkProvider().submitAnswers(jsonData);
            }
        }
    }

    /**
     * Returns true after stepping back in the page history, so the caller should not pop the
     * fragment. Continue is hidden on each back step. Returns false if the view was never created
     * or there is no history.
     */
    public boolean canGoBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            continueBtn.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    //Implement Firebase

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // Re-reads the mode from the arguments. 22 and 28 map to TRAINING, 24 maps to OFFER, and
        // any other value gives null.
        which = getArguments().getInt("whichFragmentToLoad", -999);

        if(which == 22) {
            return FirebaseJourneyName.TRAINING;
        } else if(which == 24) {
            return FirebaseJourneyName.OFFER;
        } else if(which == 28) {
            return FirebaseJourneyName.TRAINING;
        }
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() { return FirebaseScreenName.COMMON_WEBVIEW; }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_frag_webview_continue) {
            // The analytics event is sent on every Continue tap, before the location checks.
            eventClick(FirebaseEventType.GO_TRAINING.name());
            // The request is sent only when fine-location permission is granted, location is
            // enabled, and both LocationUtil checks return true. If they do not both return true,
            // the latlon_not_match alert is shown. If permission or location is missing,
            // initiateLocation(true) runs instead and this tap sends nothing.
            if(PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") &&
                    Util.isLocationEnabled(getActivity())) {

                if(LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                    makeProceedTrainingRequest();
                else
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));

            }else {
                initiateLocation(true);
            }
        }
    }
    private Button getContinueBtn() {
        return continueBtn;
    }
    private void makeProceedTrainingRequest(){

        // The request carries the session id, channel "RAPP", language id "001", the app version
        // name, actor type "RET" and the current language field.
        ProceedTrainingRequestDto proceedTrainingRequestDto = new ProceedTrainingRequestDto();
        proceedTrainingRequestDto.setFeSessionId(Util.sessionId());
        proceedTrainingRequestDto.setChannel("RAPP");
        proceedTrainingRequestDto.setLanguageId("001");
        proceedTrainingRequestDto.setVer(DeviceUtil.getAppVersionName(getContext()));
        proceedTrainingRequestDto.setActorType("RET");
        proceedTrainingRequestDto.setTrainingLanguage(language);

        DialogUtil.showLoadingDialog(getContext());
        LogUtils.errorLog("tag"," make p "+ new Gson().toJson(proceedTrainingRequestDto));
        // The task runs off the main thread. onProceedTrainingSuccess dismisses the loading dialog
        // shown above.
        ThreadUtils.getSingleThreadedExecutor().submit(new ProceedTrainingTask(proceedTrainingRequestDto));

    }

    @Subscribe
    public void onProceedTrainingSuccess(ProceedTrainingEvent proceedTrainingEvent) {
        DialogUtil.dismissLoadingDialog();
        ProceedTrainingResponse proceedTrainingResponse = proceedTrainingEvent.getResponse();
        LogUtils.errorLog("tag"," make res "+ new Gson().toJson(proceedTrainingResponse));
        // Code 0 counts as success. Any other code shows the server message, or "Something Went
        // Wrong!!" when that message is null or empty.
        if(proceedTrainingResponse.getCode() == 0){

            ProceedTrainingResponseDto responseDTO = proceedTrainingResponse.getResponseDTO();
            // The questions screen opens only when the whole chain is non-null and holds at least
            // one question. A success with an empty list just closes the dialog.
            if(responseDTO != null && responseDTO.getTrainingQuestions()!=null && responseDTO.getTrainingQuestions().getQuestions()!=null && responseDTO.getTrainingQuestions().getQuestions().size()>0) {
                Bundle bundle = new Bundle();
                language.equalsIgnoreCase("HIN");
                // FragmentTrainingQuestions receives the questions under the "questionlist" key.
                bundle.putParcelableArrayList("questionlist", responseDTO.getTrainingQuestions().getQuestions());
                Fragment myTrainingQuestionFrag = new FragmentTrainingQuestions();
                myTrainingQuestionFrag.setArguments(bundle);
                changeFragment(myTrainingQuestionFrag, "My Training Question");
            }

        }else{
            Toast.makeText(getContext(), ((proceedTrainingResponse.getMessageText()!=null&&proceedTrainingResponse.getMessageText().length()>0)? proceedTrainingResponse.getMessageText():"Something Went Wrong!!"),Toast.LENGTH_SHORT).show();
        }
    }

    private void convertQuestionsToHindiFormat(ProceedTrainingResponseDto dto){
        List<QuestionDto> list = dto.getTrainingQuestions().getQuestions();
        for(QuestionDto questionDto : list){
            ArrayList<String> opt = new ArrayList<>();
            questionDto.setQuestionDetail(convertUtf8(questionDto.getQuestionDetail()));
            for(String s : questionDto.getOptions()){
                s = convertUtf8(s);
                opt.add(s);
            }
            questionDto.setOptions(opt);
        }
    }

    private String convertUtf8(String base64Text){
        String text8 = null;
        try {
            byte[] bytes = Base64.decode(base64Text, Base64.DEFAULT);
            text8 = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }
        return text8;
    }

    /**
     * Replaces the content of frag_container and adds the change to the back stack under the given
     * tag, so Back returns here.
     */
    private void changeFragment(Fragment changeFragment, String tag){
        FragmentTransaction fragmentTransaction =
                getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.replace(R.id.frag_container, changeFragment, tag);
        fragmentTransaction.commit();
    }

    @Subscribe
    public void onSubmitAnswersSuccess(SubmitAnswerEvent submitAnswerEvent) {
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse<SubmitHtmlAnswersResponseDto.DataDTO> submitHtmlAnswersResponse = submitAnswerEvent.getResponse();
        // A null response shows the generic error_occured toast. An unsuccessful response shows
        // the server's error message. Only a successful response opens the result screen.
        if (submitHtmlAnswersResponse != null) {
            if (submitHtmlAnswersResponse.isSuccessful()) {
                SubmitHtmlAnswersResponseDto.DataDTO response = submitHtmlAnswersResponse.getData();
                FragmentResult fragmentResult = new FragmentResult();
                Bundle bundle = new Bundle();
                // Mode 13 tells FragmentResult what to show. The response status is passed as
                // "code", along with the score, the training flag and the message.
                bundle.putInt("whichFragmentToLoad", 13);
                bundle.putInt("code", submitHtmlAnswersResponse.getStatus());
                bundle.putString("Score", response.getScore());
                bundle.putString("product_flag", response.getTrainingFlag());
                // Stores the new training flag for this product key in the training provider, so
                // the stored flag reflects the answers just submitted.
                APBLibApp.getInstance().getTrainingNetworkProvider().updateHashMapTrainingFlag(response.getProductKey(),
                        response.getTrainingFlag());
                bundle.putString("training msg", response.getMessage());
                openFragment(fragmentResult, bundle);

            } else {
                Toast.makeText(getContext(), submitHtmlAnswersResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
        }
    }
    private void openFragment(Fragment fragment, Bundle bundle) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        // Popping with a null name and the inclusive flag removes every back-stack entry. Back
        // from the result screen therefore cannot return to the training pages.
        getActivity().getSupportFragmentManager().popBackStackImmediate(null, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack("Result");
        fragmentTransaction.replace(R.id.frag_container, fragment).commit();
    }
}
