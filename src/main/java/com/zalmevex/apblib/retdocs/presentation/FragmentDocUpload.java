/*
 * Hosts the retained-documents upload screen: two tabs, pending and uploaded, over one
 * RetDocListViewModel that starts fetching the document list as soon as the fragment is created.
 * The child tab fragments read their lists and upload results from the view model through this
 * fragment's fetcher and handler callbacks, and send uploads back through it together with the
 * current location. Arguments choose a forced mode. In that mode a Skip button appears, becomes
 * Done once every mandatory document is uploaded, and a refused storage permission is asked for
 * again instead of closing the screen. The loading dialog opened for a fetch, retry or skip is
 * closed by the matching LiveData observer.
 */
package com.zalmevex.apblib.retdocs.presentation;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.ViewPagerAdapter;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.retdocs.domain.model.RetDocDetailModel;
import com.zalmevex.apblib.retdocs.domain.usecase.RetDocsUseCase;
import com.zalmevex.apblib.retdocs.repository.RetDocsRemoteRepository;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.List;

/**
 * Serves as the list fetcher for both tabs, as the upload handler, and as the back-press handler
 * for its host.
 */
public class FragmentDocUpload extends FragmentAPBBase implements FragmentPendingDoc.PendingListFetcher,
        FragmentDocUploadBase.DocUploadHandler, FragmentUploadedDoc.UploadedListFetcher, BackPressHandler {

    private View mView;

    private ViewPagerAdapter mAdapter;
    private ViewPager mViewPager;
    private Button mButton;
    private TabLayout mTabLayout;
    private TextView mPageTitle, mErrorMessage;
    /**
     * Read from the "fromForceUpload" argument and false without arguments. It sets the button's
     * visibility, the onBackPress result, and whether a refused permission is requested again or
     * the activity is finished.
     */
    private boolean mNeedToForce;
    /**
     * Remaining skips, from the "skipCount" argument and 0 without arguments. Skipping needs a
     * value above 0, and the success toast shows one less.
     */
    private int mSkipsCount;
    /**
     * Created in onCreate, before onCreateView runs, so the getters below normally return it
     * rather than null.
     */
    private RetDocListViewModel mDocListVM;
    private View mGroupDocView, mErrorView;


    public FragmentDocUpload() {
    }


    public static FragmentDocUpload newInstance() {
        return new FragmentDocUpload();
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

        if(getArguments() != null)
        {
            mNeedToForce = getArguments().getBoolean("fromForceUpload");
            mSkipsCount = getArguments().getInt("skipCount");
        }
        mDocListVM = new RetDocListViewModel(new RetDocsUseCase(new RetDocsRemoteRepository()));
        // The dialog stays open until initObserver's list or error observer dismisses it. Those
        // observers are attached later, in onCreateView, and LiveData hands its latest value to a
        // new observer, so a fetch that completes first still closes the dialog.
        DialogUtil.showLoadingDialog(getContext());
        mDocListVM.startDocListFetch();
        // Starts the location source whose latitude and longitude uploadDoc reads; disposeLocation
        // in onDestroy pairs with it.
        initiateLocation(true);
        trackDeepLinkEvent("UPDOC", FirebaseEventType.DEEPLINK_DOCUMENT_UPLOAD.toString());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The storage permission is checked only once the view exists, and the answer arrives in
        // onRequestPermissionsResult with code 105.
        if (!checkPermission()) {
            requestPermission();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the inflated root keeps no layout params from the container.
        mView = inflater.inflate(R.layout.fragment_docs_upload, null);
        // init must run before initObserver, because the error observer uses the views that init
        // looks up.
        init();
        initObserver();
        return mView;
    }

    @Override
    public void onDestroy() {
        disposeLocation();
        super.onDestroy();
    }

    /**
     * API 33 and above always passes without a check. API 30 to 32 needs READ_EXTERNAL_STORAGE,
     * and anything lower needs WRITE_EXTERNAL_STORAGE. For example, on API 31 with read granted it
     * returns true.
     */
    private boolean checkPermission() {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result = true;
            } else {
                int resultR = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                result = resultR == PackageManager.PERMISSION_GRANTED;
            }
        } else {
            int readResult = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            result = readResult == PackageManager.PERMISSION_GRANTED;
        }
        return result;
    }

    /**
     * Asks only for the permission that is not already held: READ_EXTERNAL_STORAGE from API 30 up,
     * WRITE_EXTERNAL_STORAGE below that. Both branches use request code 105.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionUtil.getPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.explain_storage_permission),
                        105);
            }
        } else if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtil.getPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.explain_storage_permission),
                    105);
        }
    }


    private void init() {
        Typeface tondoBold = Util.getTondoBoldTypeFace(getContext());
        mPageTitle = mView.findViewById(R.id.tv_doc_upload_title);
        mPageTitle.setTypeface(tondoBold);
        mPageTitle.setText(R.string.doc_upload_title);
        mTabLayout = mView.findViewById(R.id.tablayout_docs_upload);
        mViewPager = mView.findViewById(R.id.viewpager_doc_upload);
        mButton = mView.findViewById(R.id.doc_done_skip_button);
        mErrorView = mView.findViewById(R.id.upload_error_view);
        mErrorMessage = mView.findViewById(R.id.tv_error_message);
        mGroupDocView = mView.findViewById(R.id.group_doc_upload);
        // Retry hides the error view, reopens the loader and fetches again. The outcome comes back
        // through the same observers set up in initObserver.
        mView.findViewById(R.id.btn_retry).setOnClickListener(v -> {
            handleErrorVisibility(false, "");
            DialogUtil.showLoadingDialog(getContext());
            mDocListVM.startDocListFetch();
        });
        // Only forced mode shows the button, and it starts out as Skip.
        handleButtonVisibility(mButton, mNeedToForce);
        setTabLayout();
    }

    private void handleButtonVisibility(Button mButton, boolean needToForce) {
        if (needToForce) {
            mButton.setVisibility(View.VISIBLE);
            mButton.setText(getString(R.string.btn_skip));
            mButton.setOnClickListener(getSkipOnClickListener());
        } else {
            mButton.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener getSkipOnClickListener() {

        // With mSkipsCount at 3, a click opens the loader, asks the view model to skip and
        // attaches the result observers. With 0, it only shows a toast.
        return v -> {
            if (mSkipsCount > 0) {
                DialogUtil.showLoadingDialog(getContext());
                mDocListVM.skipDocUpload();
                // The observers are attached after skipDocUpload is called, which still works
                // because LiveData gives a late observer the latest value.
                handleSkipResult(mSkipsCount);
            } else {
                Util.showToastS(getString(R.string.skip_not_possible));
            }
        };
    }


    /**
     * Tab order is pending, then uploaded. Each child gets this fragment in both arguments of its
     * newInstance.
     */
    private void setTabLayout() {
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.text_pending_docs));
        mAdapter.addFragment(FragmentPendingDoc.newInstance(this, this), getString(R.string.text_pending_docs));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.text_uploaded_docs));
        mAdapter.addFragment(FragmentUploadedDoc.newInstance(this, this), getString(R.string.text_uploaded_docs));
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    // This function returns the Livedata object for fetching list of pending documents.
    @Override
    public MutableLiveData<List<RetDocDetailModel>> getPendingList() {
        // Null only when the view model is missing. It is assigned in onCreate, before any tab can
        // ask.
        MutableLiveData<List<RetDocDetailModel>> result = null;
        if (mDocListVM != null) {
            result = mDocListVM.getPendingListLive();
        }
        return result;
    }

    @Override
    public MutableLiveData<List<RetDocDetailModel>> getUploadedList() {
        MutableLiveData<List<RetDocDetailModel>> result = null;
        if (mDocListVM != null) {
            result = mDocListVM.getUploadedListLive();
        }
        return result;
    }

    @Override
    public void uploadDoc(@NonNull List<File> fileList, @NonNull String docCode) {
        // Latitude and longitude come from the location started in onCreate. Without a view model
        // the upload is dropped with no feedback.
        if (mDocListVM != null) {
            mDocListVM.uploadDocument(docCode, fileList, getLatitudeString(), getLongitudeString());
        }

    }

    @Override
    public MutableLiveData<UploadResultItem> getUploadResultLive() {
        MutableLiveData<UploadResultItem> result = null;
        if (mDocListVM != null) {
            result = mDocListVM.getUploadResultLive();
        }
        return result;
    }

    @Override
    public void onAllMandatoryUploaded() {
        // Changes the button to Done, which finishes the activity. Outside forced mode the button
        // is GONE, so the change is not visible.
        handleSkipDoneBtnState(false);
    }

    private void handleErrorVisibility(boolean needToHandle, String errorMessage) {
        if (needToHandle) {
            // INVISIBLE keeps the document group's space in the layout while the error view is
            // shown in its place.
            mGroupDocView.setVisibility(View.INVISIBLE);
            mErrorView.setVisibility(View.VISIBLE);
            mErrorMessage.setText(errorMessage);
        } else {
            mGroupDocView.setVisibility(View.VISIBLE);
            mErrorView.setVisibility(View.GONE);
            mErrorMessage.setText("");
        }
    }

    private View.OnClickListener getDoneClickListener() {
        return v -> requireActivity().finish();
    }

    private void handleSkipDoneBtnState(boolean state) {
        if (state) {
            mButton.setText(getString(R.string.btn_skip));
            mButton.setOnClickListener(getSkipOnClickListener());
        } else {
            mButton.setText(getString(R.string.done));
            mButton.setOnClickListener(getDoneClickListener());
        }
    }

    private void handleSkipResult(int skipCount) {
        // On success the loader closes, the activity finishes and a toast reports the skips left,
        // computed as skipCount - 1; for example, 3 shows 2.
        mDocListVM.getSkipResultLive().observe(getViewLifecycleOwner(), result -> {
            DialogUtil.dismissLoadingDialog();
            requireActivity().finish();
            Util.showToastS(getString(R.string.skip_left_for_doc_upload, (skipCount - 1)));
        });
        // On failure only the loader closes and the error text is shown, so the user stays on the
        // screen and can skip again.
        mDocListVM.getSkipErrortLive().observe(getViewLifecycleOwner(), errorMessage -> {
            DialogUtil.dismissLoadingDialog();
            Util.showToastS(errorMessage);
        });
    }

    private void initObserver() {
        if (mDocListVM != null) {
            // A fetch error swaps the document group for the error view. The retry button in init
            // reverses this.
            mDocListVM.getFetchDocsErrorLive().observe(getViewLifecycleOwner(), errorMessage -> {
                DialogUtil.dismissLoadingDialog();
                handleErrorVisibility(true, errorMessage);
            });
            // Only the loader is handled here; the lists reach the tabs through getPendingList and
            // getUploadedList.
            mDocListVM.getDocsCompleteListLive().observe(getViewLifecycleOwner(), docsList -> {
                DialogUtil.dismissLoadingDialog();
            });
        }
    }

    @Override
    public boolean onBackPress() {
        // Returns true only in forced mode and false otherwise. How that value is used is up to
        // the caller.
        return mNeedToForce;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 105) {
            if (grantResults.length > 0) {
                // API 30 to 32 asks again for READ_EXTERNAL_STORAGE, and every other level asks
                // again for WRITE_EXTERNAL_STORAGE. A refusal is asked again in forced mode;
                // otherwise it finishes the activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        if (mNeedToForce) {
                            PermissionUtil.getPermission(
                                    this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    getString(R.string.explain_storage_permission),
                                    105);
                        } else {
                            requireActivity().finish();
                        }

                    }
                } else {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        if (mNeedToForce) {
                            PermissionUtil.getPermission(
                                    this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    getString(R.string.explain_storage_permission),
                                    105);
                        } else {
                            requireActivity().finish();
                        }

                    }
                }
            }
            else {
                // An empty result array means the request was interrupted, so the permission is
                // checked and requested again.
                if (!checkPermission()) {
                    requestPermission();
                }
            }
        }
    }
}
