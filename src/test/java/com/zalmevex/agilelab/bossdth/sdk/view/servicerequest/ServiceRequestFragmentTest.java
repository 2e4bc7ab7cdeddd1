/*
 * Runs a service request from the customer search through to the success screen. answer echoes the
 * requested srCategory back as the single problem, so each category level shows exactly one row.
 * The loop walks three levels by tapping that row. A short contact number must be refused without
 * a POST, and a valid number must POST. The success fragment's argument then carries the request
 * number from the reply.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.servicerequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossBottomSheetProblemRowBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentCustomerAccountSelectionBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentServiceRequestBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.view.success.SuccessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.Request;

/**
 * Raising a service request (the landing screen's tile and its customer search): the customer's connection is
 * picked, the problem is narrowed down through three category levels fetched from the server, a wrong contact number is
 * refused, and the request with a valid one is submitted and its number shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceRequestFragmentTest {

    /**
     * One path serves both uses: GET fetches a category level, POST submits the request.
     */
    private static final String SR = "customerActions/v1.0/serviceRequest";

    /**
     * The GET reply builds one problem from the srCategory query value. For SR_TYPE it yields id
     * SR_TYPE-1 with description SR_TYPE. Any other method on the same path is the submission and
     * returns request number SR-77.
     */
    private static String answer(Request request) {
        String path = request.url().encodedPath();
        if (path.endsWith("customerActions/v1.0/accounts")) {
            return "{\"status\":200,\"data\":{\"accountIds\":[\"ACC1\"],\"customerAccounts\":{\"ACC1\":{\"accountId\":\"ACC1\","
                    + "\"rtn\":\"9123456780\",\"firstName\":\"Ravi\",\"circle\":\"DL\",\"services\":["
                    + "{\"si\":\"SI-11\",\"status\":\"ACTIVE\",\"stbType\":\"HD\"}]}}}}";
        } else if (path.endsWith(SR) && "GET".equals(request.method())) {
            String level = request.url().queryParameter("srCategory");
            return "{\"status\":200,\"data\":{\"serviceProblems\":[{\"problemId\":\"" + level + "-1\",\"description\":\"" + level + "\"}]}}";
        } else if (path.endsWith(SR)) {
            return "{\"status\":200,\"data\":{\"requestId\":\"1\",\"requestNumber\":\"SR-77\"}}";
        }
        return null;
    }

    @Test
    public void problemIsNarrowedThroughThreeLevelsThenRequestIsRaised() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(ServiceRequestFragmentTest::answer);
        SRActivity activity = DthLanding.open(AppFeature.SERVICE_REQUEST).tapAndSearch(AppFeature.SERVICE_REQUEST, "9123456780", SRActivity.class);
        Fragment selection = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        RecyclerView accounts = MbossFragmentCustomerAccountSelectionBinding.bind(selection.requireView()).firstList;
        // Both the adapter count and the laid-out child count must be 1, so getChildAt(0) below
        // finds a real row.
        DthNetwork.await(() -> accounts.getAdapter().getItemCount() == 1 && accounts.getChildCount() == 1);
        // Clicking the row's item_container picks the connection and opens the service request
        // screen.
        accounts.getChildAt(0).findViewById(R.id.item_container).performClick();
        DthNetwork.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ServiceRequestFragment);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(String.valueOf(screen), screen instanceof ServiceRequestFragment);

        // The problem list and the two edit fields are bound from the first child of
        // problemBottomView.
        MbossBottomSheetProblemRowBinding problems = MbossBottomSheetProblemRowBinding.bind(
                MbossFragmentServiceRequestBinding.bind(screen.requireView()).problemBottomView.getChildAt(0));
        for (String level : new String[]{"SR_TYPE", "SR_SUB_TYPE", "SR_SUB_SUB_TYPE"}) {
            // This wait reads the newest recorded request of any path, while the assertion below
            // reads the newest one on SR. Each level must be the most recent request before its
            // row is tapped.
            DthNetwork.await(() -> problems.problemList.getChildCount() == 1
                    && level.equals(server.requests.get(server.requests.size() - 1).url().queryParameter("srCategory")));
            assertEquals(level, server.last(SR).url().queryParameter("srCategory"));
            // Tapping the only row is expected to fetch the next level; after the last level it
            // leaves the form to fill in.
            problems.problemList.getChildAt(0).performClick();
            DthNetwork.await(() -> false);
        }

        problems.firstEditText.setText("No picture since morning");
        problems.secondEditText.setText("12");
        problems.submitButton.performClick();
        DthNetwork.await(() -> false);
        // "12" is refused as a contact number with the Invalid RTN error. The newest SR request
        // still being a GET shows nothing was submitted.
        assertEquals("Invalid RTN", String.valueOf(problems.secondEditText.getError()));
        assertEquals("GET", server.last(SR).method());

        problems.secondEditText.setText("9123456780");
        problems.submitButton.performClick();
        DthNetwork.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof SuccessFragment);
        assertEquals("POST", server.last(SR).method());
        Fragment success = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(String.valueOf(success), success instanceof SuccessFragment);
        // The expected text includes a leading space and a space before the colon.
        assertEquals(" Your Number :SR-77", success.requireArguments().getString("key_text_result"));
    }
}
