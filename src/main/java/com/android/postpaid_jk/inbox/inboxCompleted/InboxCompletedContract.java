/*
 * Defines the two sides of the completed-inbox screen. A Presenter fetches pages of completed
 * transactions, their detail and app details, and validates search input. A View shows lists,
 * ranges, errors and loading state. InboxCompletedFragment implements View, holds an
 * InboxCompletedPresenter and feeds the range and page number it gets through showInboxList into
 * its next page request.
 */
package com.android.postpaid_jk.inbox.inboxCompleted;

import android.app.Activity;
import android.os.Bundle;

import com.android.postpaid_jk.inbox.BasePresenter;
import com.android.postpaid_jk.inbox.beans.InboxTransactionBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public interface InboxCompletedContract {

    interface Presenter extends BasePresenter {

        /**
         * The fragment passes isAppend true for its first load and for scroll paging, and false
         * for a new search; it passes null for any date, size or page it has no value for.
         */
        void fetchInboxCompleted(Long fromDate, Long toDate, Integer pageSize, Integer pageNumber, String productType, boolean isAppend, String cafNumber, String msisdn, List status);

        void fetchInboxDetail(String redirectUrl);

        void initiateAppDetailsRequest(String cafNumber);

        boolean validateSearchCriteria(Long fromDate, Long endDate, String valueType, String value, String customerIdValue, String productType);

        boolean isCafNumberValid(InboxTransactionBean inboxTransactionBean);

        boolean isOrderIdValid(InboxTransactionBean inboxTransactionBean);
    }

    interface View {

        void clearResults();

        Activity getHostActivity();

        void hideLoading();

        void showInboxDetail(ArrayList arrayList);

        void sendBundleData(Bundle bundle);

        void showInboxList(Calendar rangeFromDate, Calendar rangeToDate, String pageNumber, List list);

        void showResultsRange(Long fromDate, Long toDate);

        void showErrorMessage(String errorMessage);

        void onEmptyResult();

        void resetLoadingState();

        void setListeners();

        void showToast(String message);

        void showAlertMessage(String message);
    }
}
