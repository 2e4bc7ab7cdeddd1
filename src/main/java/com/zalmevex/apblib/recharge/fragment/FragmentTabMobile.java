/*
 * Shows a plain vertical RecyclerView backed by a RechargeAdapter built from the host activity and
 * this fragment's child fragment manager, with no item dividers. The layout is
 * frag_apb_tab_mobile, and bus registration spans onCreateView to onDestroyView.
 */
package com.zalmevex.apblib.recharge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.recharge.adapter.RechargeAdapter;
import com.zalmevex.apblib.util.BusProvider;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

public class FragmentTabMobile extends Fragment {

	private View mView;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Screen-recording protection is applied to the host activity; requireActivity throws if
		// the fragment is not yet attached.
		ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.frag_apb_tab_mobile, container, false);
		BusProvider.getInstance().register(this);
		return mView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init();
	}

	private void init(){
		RecyclerView rvList = mView.findViewById(R.id.rv_frag_recharge_home);
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		manager.setOrientation(RecyclerView.VERTICAL);
		rvList.setLayoutManager(manager);
		// A fresh adapter is built every time the view is recreated, since init runs from
		// onViewCreated.
		rvList.setAdapter(new RechargeAdapter(getActivity(),getChildFragmentManager()));
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusProvider.getInstance().unregister(this);
	}
	
}
