/*
 * Shows one page of gifts as a four-column grid and keeps its highlighted gift in step with
 * selections made on other pages. onCreate reads the gift type, page index and gift list from the
 * arguments. onCreateView then binds views, registers for bus events and builds the adapter from
 * those values, so the arguments are in place before the list is set up. Two main-thread
 * subscribers keep the selection in step: a gift event marks a gift on the page whose index
 * matches, and a clear event drops the selection on every other page. Registration ends in
 * onDestroyView.
 */
package com.alledex.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.base.CBaseFragment;
import com.alledex.common.three.CEventUtils;
import com.alledex.mine.R;
import com.alledex.mine.adapter.VGiftAdapter;
import com.alledex.mine.model.MGiftClearEvent;
import com.alledex.mine.model.MGiftEvent;
import com.alledex.mine.model.VGiftListModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VGiftListFragment extends CBaseFragment {


    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * Page index of this fragment; compared with the count carried by both events and also passed
     * to the adapter as its display mode.
     */
    public int position;
    public String giftType;
    public VGiftAdapter adapter;

    public VGiftListModel model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure reading the bundle, such as a value of another type under "models", is
        // printed and leaves the fields at their defaults: position 0, null type and null model.
        try {
            if (getArguments() != null) {
                giftType = getArguments().getString("giftType");
                position = getArguments().getInt("mPosition", 0);
                model = (VGiftListModel) getArguments().getSerializable("models");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_v_gift_list, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so each view lifetime registers exactly once.
        CEventUtils.register(this);
        initViews(view);
        return view;
    }

    public final void initViews(View view) {
        setupList();
    }

    public final void setupList() {
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvList.setHasFixedSize(true);
        adapter = new VGiftAdapter(getActivity());
        adapter.onGiftIdChanged(giftType);
        adapter.setDisplayMode(position);
        rvList.setAdapter(adapter);
        // With no model the grid stays empty, though the adapter still receives the type and
        // display mode.
        if(model!=null){
            adapter.setList(model.getModels());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mGiftEvent(MGiftEvent mGiftEvent) {
        try {
            // Only the page whose index equals the event count reacts, and only when the event
            // carries a gift; a count of 2 selects on page 2 and is ignored on pages 0 and 1.
            if (mGiftEvent != null && position == mGiftEvent.getCount() && mGiftEvent.getGift() != null) {
                adapter.setSelectedGiftId(mGiftEvent.getGift().getGift_id());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mGiftClearEvent(MGiftClearEvent event) {
        try {
            // Opposite test to mGiftEvent: every page except the one named by the count clears its
            // selection, so after a pick on page 2 only page 2 keeps a highlighted gift.
            if (event != null && position != event.getCount()) {
                adapter.setSelectedGiftId(null);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CEventUtils.unregister(this);
    }
}
