/*
 * Builds the message list: a header view of system messages, then one row per chat conversation
 * that has a last message, sorted by SortComparator. Rows are CUserModel entries cached in users
 * by IM id. An unseen id gets a placeholder named by the id and one server request, which later
 * fills in name and icon and redraws the adapter. Loading runs on resume, on pull to refresh and
 * on each HRefreshMsgListEvent. It needs initViews to have created the adapter first.
 */
package com.alledex.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alledex.common.base.CBaseFragment;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.home.R;
import com.alledex.home.adapter.HNewsFriendAdapter;
import com.alledex.home.model.HRefreshMsgListEvent;
import com.alledex.home.utils.SortComparator;
import com.alledex.home.widget.HNewsListView;
import com.blankj.utilcode.util.StringUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表: the system-message row (HNewsListView) above the chat conversations, newest first.
 * A row opens the chat with that user; HRefreshMsgListEvent and pull to refresh reload both.
 */
public class HNewsListFragment extends CBaseFragment {
    public RecyclerView rvListNews;
    public SmartRefreshLayout slRefreshNews;
    public HNewsListView newsListView;
    public HNewsFriendAdapter newsAdapter;
    // Rows by IM id, kept so that each user is asked of the server once; a failed request is asked again.
    public final Map<String, CUserModel> users = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_h_news_list, container, false);
        rvListNews = mView.findViewById(R.id.rv_list_list_news);
        slRefreshNews = mView.findViewById(R.id.sl_refresh_list_news);
        initViews();
        // Registered together with the view so the event handler can use the views; onDestroyView
        // unregisters.
        CEventUtils.register(this);
        return mView;
    }

    @Override
    public void onDestroyView() {
        CEventUtils.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen rebuilds the rows from the chat SDK, so new messages show.
        loadConversations();
    }

    public final void initViews() {
        // Without an activity the views stay unset and newsAdapter stays null, so
        // loadConversations returns early.
        if (getActivity() == null) return;
        rvListNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsAdapter = new HNewsFriendAdapter(getActivity());
        newsListView = new HNewsListView(getActivity());
        newsListView.setmActivity(getActivity());
        newsListView.bindListeners();
        // The system-message view is the adapter's header, so it sits above the conversation rows
        // and is not part of the setList data.
        newsAdapter.addHeaderView(newsListView);
        rvListNews.setAdapter(newsAdapter);
        slRefreshNews.setRefreshHeader(new MaterialHeader(getActivity()));
        slRefreshNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadConversations();
                // The refresh indicator closes as soon as the local reload returns. Server lookups
                // it started finish later.
                slRefreshNews.finishRefresh();
            }
        });
    }

    /**
     * 刷新消息列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hRefreshMsgListEvent(HRefreshMsgListEvent event) {
        loadConversations();
    }

    public final void loadConversations() {
        try {
            // Skips loads that arrive before initViews has created the adapter.
            if (newsAdapter == null) return;
            newsListView.updateMessageInfo();
            Map<String, EMConversation> all = EMClient.getInstance().chatManager().getAllConversations();
            List<EMConversation> conversations = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (Map.Entry<String, EMConversation> entry : all.entrySet()) {
                // Conversations without a last message are skipped. conversations and ids are
                // filled in step, so the same index gives a conversation's IM id.
                if (entry.getValue() != null && entry.getValue().getLastMessage() != null) {
                    conversations.add(entry.getValue());
                    ids.add(entry.getKey());
                }
            }
            List<EMConversation> sorted = new ArrayList<>(conversations);
            // Sorting works on a copy, so the unsorted conversations list keeps its index match
            // with ids.
            Collections.sort(sorted, new SortComparator());
            List<CUserModel> rows = new ArrayList<>();
            for (EMConversation conversation : sorted) {
                // indexOf finds the conversation's place in the unsorted list; the ids entry at
                // that place is its map key.
                String id = ids.get(conversations.indexOf(conversation));
                CUserModel model = users.get(id);
                // A cached model is reused, so a name already fetched shows at once and no new
                // request is sent.
                if (model == null) {
                    // The IM id stands in until the server names the user.
                    model = new CUserModel();
                    model.setYunxin_accid(id);
                    model.setNickname(id);
                    // Cached before the request, so a reload while the request is in flight reuses
                    // the placeholder instead of asking twice.
                    users.put(id, model);
                    fetchUser(model);
                }
                rows.add(model);
            }
            newsAdapter.setList(rows);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The server's user info for a row (an IM id is the user's ct_id), as the chat screen asks
     * for it: its name and icon replace the IM id.
     */
    public final void fetchUser(CUserModel model) {
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        // The IM id is sent as to_ct_id.
        params.put("to_ct_id", model.getYunxin_accid());
        CNetUtils.sendRequestWithParams(getActivity(), 150001, "https://app.chatservice.example/api/user/getUserRelationOne", params, new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String result) {
                try {
                    // The reply needs anchor_info with a non-empty nickname. Otherwise the
                    // placeholder stays, and since it is still cached, it is not requested again.
                    JSONObject anchor = new JSONObject(result).optJSONObject("anchor_info");
                    if (anchor != null && !StringUtils.isEmpty(anchor.optString("nickname"))) {
                        model.setNickname(anchor.optString("nickname"));
                        model.setIcon_url(anchor.optString("icon_url"));
                        // The row's model object is updated in place, then the whole adapter is
                        // redrawn.
                        newsAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, String msg) {
                // Dropping the cached entry lets the next loadConversations create a new
                // placeholder and ask again.
                users.remove(model.getYunxin_accid());
            }
        });
    }
}
