/*
 * Shows two cards, one for the user's own past queries and one for customers' queries. Tapping a
 * card puts a FragmentCasesList into the child container, with a "query" argument of 0 for self or
 * 1 for customers. The list is committed under tag "query" on this fragment's child back stack,
 * and both doBack and onActivityResult use that tag to find it. doBack lets the list handle back
 * first; otherwise it pops the list to bring back the cards.
 */
package com.garnerex.retailer.feature.helpsupport.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.helpsupport.sr.fragment.FragmentCasesList;

/**
 * Fragment which lets the user open past queries for self or for customers
 */

public class FragmentPastQueries extends Fragment implements View.OnClickListener {
    private View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the inflater ignores the root view's layout parameters.
        mView = inflater.inflate(R.layout.frag_past_queries, null);
        init();
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    private void init() {
        Typeface regularTypeFace = Util.getTondoRegularTypeFace(getContext());

        TextView customer = mView.findViewById(R.id.tv_past_queries_customer);
        customer.setTypeface(regularTypeFace);
        TextView self = mView.findViewById(R.id.tv_past_queries_self);
        self.setTypeface(regularTypeFace);
        mView.findViewById(R.id.card_past_queries_customer).setOnClickListener(this);
        mView.findViewById(R.id.card_past_queries_self).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The self card maps to 0 and the customer card to 1. Clicks from any other view are
        // ignored.
        if (v.getId() == R.id.card_past_queries_self) {
            openPastQueries(0);

        } else if (v.getId() == R.id.card_past_queries_customer) {
            openPastQueries(1);
        }
    }


    private void openPastQueries(int val) {
        Fragment fragmentCasesList = new FragmentCasesList();
        Bundle bundle = new Bundle();
        bundle.putInt("query", val);
        fragmentCasesList.setArguments(bundle);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The back-stack entry is what lets doBack pop the list and show the cards again. Each tap
        // adds another entry.
        transaction.addToBackStack("query");
        transaction.replace(R.id.frag_container_past, fragmentCasesList, "query");
        transaction.commit();

    }

    /**
     * Returns true whenever a FragmentCasesList is showing, whether the list handled back itself
     * or was popped here. It returns false when only the cards are visible, so the parent can
     * handle the press.
     */
    public boolean doBack() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment f1 = fragmentManager.findFragmentByTag("query");
        if (f1 != null && f1 instanceof FragmentCasesList) {
            FragmentCasesList fQueries = (FragmentCasesList) f1;
            boolean handled = fQueries.doBack();
            if (!handled) {
                // Popping immediately removes the list before returning, so the next back press
                // finds no "query" fragment and returns false.
                fragmentManager.popBackStackImmediate();
                LogUtils.errorLog("", "Fragment PastQueries Popped : True Return");
                return true;
            }
            return handled;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getChildFragmentManager();
        // The result goes only to the list, if one is showing. Otherwise it is logged and dropped.
        Fragment f1 = fragmentManager.findFragmentByTag("query");
        if (f1 != null) {
            f1.onActivityResult(requestCode, resultCode, data);
        } else {
            LogUtils.errorLog("", "FragmentQueries NULL");
        }
    }
}
