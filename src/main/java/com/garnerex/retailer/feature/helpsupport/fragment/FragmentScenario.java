/*
 * Walks a decision tree fetched for a single scenario and shows the path taken in a RecyclerView.
 * init reads the arguments, seeds itemsTraversed with the headers and sends a ScenarioTask; the
 * bus reply stores the tree and shows the first module. Each tapped choice does one of three
 * things: it opens a case-creation screen when the CRM code is "SR", it moves the activity to a
 * linked screen, or it replaces the current module with the chosen text and appends the next
 * module. previousList stacks the replaced modules so that doBack can undo one step at a time,
 * while the activity uses this fragment as its scenario back listener.
 */
package com.garnerex.retailer.feature.helpsupport.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.customer.fragment.FragmentCustomerMPINResetTab;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.cashdeposit.FragmentDeposit;
import com.garnerex.retailer.feature.cashwithdrawal.FragmentWithdrawal;
import com.garnerex.retailer.feature.helpsupport.adapter.TraverseScenarioAdapter;
import com.garnerex.retailer.feature.helpsupport.dto.ScenarioRequestDTO;
import com.garnerex.retailer.feature.helpsupport.dto.ScenarioResponseDTO;
import com.garnerex.retailer.feature.helpsupport.event.ScenerioEvent;
import com.garnerex.retailer.feature.helpsupport.response.ScenarioResponse;
import com.garnerex.retailer.feature.helpsupport.sr.fragment.FragmentCreateCase;
import com.garnerex.retailer.feature.helpsupport.task.ScenarioTask;
import com.garnerex.retailer.feature.myprofile.FragmentChangeMPIN;
import com.garnerex.retailer.feature.myprofile.FragmentMyProfile;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Fragment for Dynamic Traversal of Search Text Data
 */

public class FragmentScenario extends Fragment implements TraverseScenarioAdapter.TraverseItemListenerClickListener, APBActivity.OnBackPressedListener {

    public static final String TAG = "FragmentScenario";
    /**
     * A mixed list of header strings, chosen display texts and Module objects, which the adapter
     * renders in order. When its last element is a Module, setNextView treats that module as the
     * question being answered.
     */
    private ArrayList<Object> itemsTraversed;
    private String mSearchHeader;
    private String mScenerioHeader = "";
    /**
     * This is the fragment's own argument bundle. Keys are added to it later, and it is passed on
     * as arguments to both linked screens and the case-creation screen.
     */
    private Bundle bundle;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private ScenarioResponseDTO.DecisionTree tree;
    /**
     * Holds the "Type" argument, which is passed on unchanged to FragmentCreateCase.
     */
    private int pos = -1;
    private View mView;
    /**
     * A stack of Modules replaced by chosen answers. The number of entries equals the number of
     * steps doBack can undo.
     */
    private ArrayList<Object> previousList;
    private String tabName;

    public FragmentScenario() {
        super();
        itemsTraversed = new ArrayList<>();
        previousList = new ArrayList<>();
        pos = -1;
    }

    ArrayList<Object> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_scenario, null);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        ((APBActivity) getActivity()).setScenerioBackPressedListener(null);

    }

    private void init() {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.list_help);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((APBActivity) getActivity()).setScenerioBackPressedListener(this);

        mRecyclerView.setLayoutManager(layoutManager);
        bundle = getArguments();
        // Arguments are required here, because a missing bundle would fail on this call.
        pos = bundle.getInt("Type");
        mSearchHeader = bundle.getString("SearchDTHeader");
        tabName = bundle.getString("tabName");
        // A "NOT AVAILABLE" header, compared without regard to case, is left out of the path. The
        // scenario header is always added, even when it is null.
        if (mSearchHeader != null && !mSearchHeader.equalsIgnoreCase("NOT AVAILABLE")) {
            itemsTraversed.add(mSearchHeader);
        }
        mScenerioHeader = bundle.getString("scenarioHeader");
        itemsTraversed.add(mScenerioHeader);

        makeScenerioRequest(getArguments().getString("scenarioID"));
    }

    private void makeScenerioRequest(String scenarioID) {

        ScenarioRequestDTO dto = new ScenarioRequestDTO();
        dto.setFeSessionId(Util.sessionId());
        dto.setId(scenarioID);
        dto.setActorType("RET");
        dto.setChannel("RAPP");
        dto.setTabName(tabName);
        dto.setVer(Constants.DEFAULT_VERSION);
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new ScenarioTask(dto));
    }

    @Subscribe
    public void onScenarioResponseReceived(ScenerioEvent event) {
        DialogUtil.dismissLoadingDialog();
        ScenarioResponse scenerioEvent = event.getResponse();
        if (scenerioEvent != null) {
            // Success needs code 0, a body, a result and a decision tree. Each missing level gets
            // its own toast, and in that case the tree stays unset.
            if (scenerioEvent.getCode() == 0 && scenerioEvent.getResponseDTO() != null) {
                ScenarioResponseDTO dto = scenerioEvent.getResponseDTO();
                if (dto.getResult() != null && dto.getResult().getDecisionTree() != null) {
                    tree = dto.getResult().getDecisionTree();
                    showTreeData();


                } else {
                    Toast.makeText(getContext(), "Decision Tree not fetched.", Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(getContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Something went wrong. Service Down4", Toast.LENGTH_SHORT).show();
        }

    }

    private void showTreeData() {
        // The root is the first key returned by the map's iterator, so which module comes first
        // depends on the map's ordering. An empty map throws NoSuchElementException.
        Set<Map.Entry<String, ScenarioResponseDTO.Module>> choices = tree.getChoiceLists().entrySet();
        showTreeData(choices.iterator().next().getKey());

    }

    private void showTreeData(String choice) {
        ScenarioResponseDTO.Module module = tree.getChoiceLists().get(choice);

        // A key missing from the map adds null here.
        itemsTraversed.add(module);
        if (mSearchHeader != null && !mSearchHeader.equalsIgnoreCase("NOT AVAILABLE")) {
            items.add(mSearchHeader);
        }
        items.add(mScenerioHeader);
        items.add(module);
        // The adapter gets the itemsTraversed list itself. Later steps change that list in place
        // and call notifyDataSetChanged instead of building a new adapter.
        mAdapter = new TraverseScenarioAdapter(getActivity(), itemsTraversed);
        mRecyclerView.setAdapter(mAdapter);

        ((TraverseScenarioAdapter) mAdapter).setTraverseItemClickListener(this);
    }


    @Override
    public void onTraverseItemClickListener(ScenarioResponseDTO.ChoiceList choiceList, ScenarioResponseDTO.Module module) {
        setNextView(choiceList);
    }

    /**
     * The order of checks matters: an "SR" CRM code wins over a link, and a link handled by
     * openedLinkedView skips the in-tree step completely.
     */
    private void setNextView(ScenarioResponseDTO.ChoiceList choiceList) {
        if (choiceList.getCrmCode() != null && choiceList.getCrmCode().equalsIgnoreCase("SR")) {
            openSRView(choiceList);
            return;
        }
        if (choiceList.getLink() != null && !choiceList.getLink().isEmpty()) {
            if (openedLinkedView(choiceList.getLink()))
                return;
        }

        // Example: with [search header, scenario header, Module A], choosing "Yes" with next step
        // "B" moves A to previousList and gives [search header, scenario header, "Yes", Module B].
        Object object = itemsTraversed.get(itemsTraversed.size() - 1);
        if (object instanceof ScenarioResponseDTO.Module) {
            itemsTraversed.remove(itemsTraversed.size() - 1);
            previousList.add(object);
            itemsTraversed.add(choiceList.getDisplayText());
        }

        String nextStep = choiceList.getNextStep();
        // When the next step is empty or not a key in the tree, nothing is appended, so the path
        // ends with the chosen text.
        if (nextStep != null && nextStep.length() > 0) {
            ScenarioResponseDTO.Module module = getNextModule(nextStep);
            if (module != null)
                itemsTraversed.add(module);
        }
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Matches the link without regard to case against a fixed set of module links, each of which
     * maps to one screen. Any other link opens in FragmentWebView, with the link passed as "url".
     * The result is true once a fragment has been committed.
     */
    private boolean openedLinkedView(String link) {
        Fragment fragment = null;
        String tag = null;
        if (link.equalsIgnoreCase("https://assisted.portal.example/home?module=cashdeposit")) {
            fragment = new FragmentDeposit();
            tag = "Cash Deposit";
        } else if (link.equalsIgnoreCase("https://assisted.portal.example/home?module=cashwithdrawal")) {
            fragment = new FragmentWithdrawal();
            tag = "Cash Withdrawal";
        } else if (link.equalsIgnoreCase("https://assisted.portal.example/home?module=mpinchange")) {
            fragment = new FragmentChangeMPIN();
            tag = "Change mPIN";
        } else if (link.equalsIgnoreCase("https://assisted.portal.example/home?module=mpincustomerreset")) {
            fragment = new FragmentCustomerMPINResetTab();
            // These flags go into the shared bundle, so the reset screen receives them together
            // with this fragment's own arguments.
            bundle.putBoolean("linking", true);
            bundle.putInt("linkingWhich", 0);
            tag = "mPIN Reset Customer";
        } else if (link.equalsIgnoreCase("https://assisted.portal.example/home?module=myprofile")) {
            fragment = new FragmentMyProfile();
            tag = "My Profile";
        } else if (link.equalsIgnoreCase("https://assisted.portal.example/home?module=onboarding")) {
            ((APBActivity) getActivity()).setIsOnBoarding(true);
            fragment = Util.instantiateOnboardingFragment("SBA", bundle);
            tag = "ONBOARD CUSTOMER";
        } else {
            fragment = new FragmentWebView();
            bundle.putString("url", link);
            fragment.setArguments(bundle);
            tag = FragmentWebView.class.getSimpleName();
        }
        if (fragment != null) {
            fragment.setArguments(bundle);
            ((APBActivity) getActivity()).setIsDT(false);

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // A flag of 1 is POP_BACK_STACK_INCLUSIVE, and with a null name it clears the
            // activity's entire back stack before the linked screen is shown.
            fragmentManager.popBackStackImmediate(null, 1);

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.addToBackStack(tag);
            transaction.replace(R.id.frag_container, fragment, tag);
            transaction.commit();
            return true;
        }

        return false;
    }

    private void openSRView(ScenarioResponseDTO.ChoiceList choiceList) {
        String queryType = choiceList.getCrmCode();
        if (queryType.equalsIgnoreCase("SR")) {
            // The search header is used whenever it is non-empty, including the value "NOT
            // AVAILABLE" that init leaves out of the path. Otherwise the scenario header is used.
            if (mSearchHeader != null && !mSearchHeader.isEmpty()) {
                bundle.putString("srtitle", mSearchHeader);
            } else {
                bundle.putString("srtitle", mScenerioHeader);
            }
            Fragment fragment = new FragmentCreateCase();
            bundle.putInt("Type", pos);
            bundle.putString("tabName", tabName);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.addToBackStack("createsr");
            // The case screen is added on top rather than replacing the tree, so the tree is still
            // there after the pop. The back listener is cleared until doScenerioBack sets it
            // again.
            transaction.add(R.id.frag_container_scenerio, fragment, "createsr");
            ((APBActivity) getActivity()).setScenerioBackPressedListener(null);
            transaction.commit();
        }
    }

    /**
     * Each back step removes the chosen text and any module after it, then restores the saved
     * Module. With nothing saved, back goes to the activity.
     */
    @Override
    public void doBack() {
        if (previousList.size() > 0) {
            Object object = previousList.remove(previousList.size() - 1);
            // Example: with [headers, "Yes", Module B] and previousList [Module A], Module B and
            // "Yes" are removed and Module A is put back. If the path ended in text without a
            // module, only that text is removed.
            if (itemsTraversed.get(itemsTraversed.size() - 1) instanceof ScenarioResponseDTO.Module)
                itemsTraversed.remove(itemsTraversed.size() - 1);
            itemsTraversed.remove(itemsTraversed.size() - 1);
            itemsTraversed.add(object);
            mRecyclerView.setAdapter(mAdapter);
            // Scrolls to the last row so that the restored module is visible.
            mRecyclerView.getLayoutManager().smoothScrollToPosition(mRecyclerView, null, mAdapter.getItemCount() - 1);
            mAdapter.notifyDataSetChanged();


        } else {
            ((APBActivity) getActivity()).setScenerioBackPressedListener(null);
            getActivity().onBackPressed();
        }
    }


    /**
     * Returns true and pops only while the case-creation screen is showing, and sets this fragment
     * as the back listener again to match the clear done in openSRView.
     */
    public boolean doScenerioBack() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("createsr");
        if (fragment != null && fragment instanceof FragmentCreateCase) {
            fragmentManager.popBackStackImmediate();
            ((APBActivity) getActivity()).setScenerioBackPressedListener(this);
            return true;
        }

        return false;
    }

    private ScenarioResponseDTO.Module getNextModule(String nextStep) {
        // Returns null for a step that is not in the tree, and setNextView then adds nothing.
        return tree.getChoiceLists().get(nextStep);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.errorLog("", "FragmentScenario RESULT");
        FragmentManager fragmentManager = getChildFragmentManager();
        // The result goes only to the case-creation screen, if one is showing. Otherwise it is
        // logged and dropped.
        Fragment f1 = fragmentManager.findFragmentByTag("createsr");
        if (f1 != null) {
            f1.onActivityResult(requestCode, resultCode, data);
        } else {
            LogUtils.errorLog("", "FragmentCaseCreate NULL");
        }
    }
}
