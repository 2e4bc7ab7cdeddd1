/*
 * Builds a FrameLayout in code as the activity's only content and shows the number fragment inside
 * it. The container's generated id is saved in the state bundle. After recreation the container
 * gets the same id again, so the fragment the manager restored is found there and only its
 * listener is set again, instead of a second fragment being added. Only the CHOOSE_NUMBER_FRAGMENT
 * interaction ends the activity; it returns RESULT_OK with no result data.
 */
package com.android.postpaid_jk.activites;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.postpaid_jk.number.fragments.ChooseNumberButterflyFragment;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;

/**
 * Hosts the number selection screen for the CAF form: the intent's extras (is_back_enable, ...)
 * become the fragment's arguments, and when the fragment reports a confirmed number the
 * activity returns RESULT_OK to the form, which reads the number from TransactionBean.
 */
public class ChooseButterflyNumberActivity extends AppCompatActivity implements IControllerFragmentInteractionButterfly {

    /**
     * Bundle key under which the container's generated id survives recreation.
     */
    private static final String KEY_CONTAINER_ID = "container_id";

    /**
     * Set in onCreate before any fragment lookup, and written out in onSaveInstanceState.
     */
    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // generateViewId is used as the fallback when the bundle lacks the key, as well as on
        // first start.
        containerId = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_CONTAINER_ID, View.generateViewId())
                : View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        // The restored fragment sits in a container with the old id, which is why the id must
        // match. Skipping this check would stack a new fragment over the restored one.
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentById(containerId) instanceof ChooseNumberButterflyFragment) {
            ((ChooseNumberButterflyFragment) getSupportFragmentManager().findFragmentById(containerId)).setInteractionListener(this);
            return;
        }
        ChooseNumberButterflyFragment fragment = new ChooseNumberButterflyFragment();
        // The fragment always gets a non-null arguments bundle, empty when the intent carries no
        // extras.
        fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        fragment.setInteractionListener(this);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved after super so the key is in the same bundle onCreate reads back.
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }

    @Override
    public void onFragmentInteraction(Fragments fragments, View view, Bundle bundle) {
        // Any other Fragments value is ignored, and the activity stays open.
        if (fragments == Fragments.CHOOSE_NUMBER_FRAGMENT) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
