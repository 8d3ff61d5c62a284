/*
 * Shows a paged list of incoming friend requests and lets the user accept or decline each one.
 * onCreate binds the views, then initView creates the shared network callback, the back listener
 * and the adapter, and requests page 1. Every request goes through CNetUtils with the one
 * callBack, which tells responses apart by message code: 140072 for the list and 150003 for
 * relation updates. The page field is shared by load-more, the list request and the callback,
 * which rolls it back on failure. Accepting or declining calls the Hyphenate contact manager
 * first, then records the relation on the server.
 */
package com.alledex.news.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.news.R;
import com.alledex.news.adapter.NFriendAdapter;
import com.alledex.news.model.NFriendModel;
import com.alledex.news.port.NChatCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义的朋友页面
 */
@Route(path = "/news/activity/nfriendactivity")
public class NFriendActivity extends CBaseActivity {
    @BindView(R.id.v_bar)
    public View vBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_no)
    public TextView tvNo;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * Handles responses for both request kinds. It must exist before any request, because each
     * send passes it in.
     */
    public CNetCallBack callBack;
    public NFriendAdapter adapter;
    /**
     * The 1-based number of the most recently requested page. Load-more raises it and a failed
     * list request lowers it again.
     */
    public int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n_friend);
        ButterKnife.bind(this);
        initView();
    }

    public final void initView() {
        CBarUtils.setStatusBarView(this, vBar);
        // The callback is created before the adapter, but both exist before requestFriendList,
        // because a list response uses the adapter.
        initNetCallBack();
        initListener();
        initAdapter();
        // Starting at 1 makes the first successful response replace the adapter contents instead
        // of appending to them.
        page = 1;
        requestFriendList();
    }

    /**
     * 创建适配者
     */
    public final void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NFriendAdapter(this);
        // Routes a row's accept and decline actions to the chat SDK and to the relation request.
        adapter.setCallBack(new NChatCallBack() {
            @Override
            public void onMessageSent(String username) {
                try {
                    // If acceptInvitation throws HyphenateException, the relation update and the
                    // message below are skipped, because they share this try block.
                    EMClient.getInstance().contactManager().acceptInvitation(username);
                    // The username becomes to_ct_id in setUserRelation. Status "2" is sent on
                    // accept here and "3" on decline below.
                    setUserRelation(150003, username, "2");
                    // The text message to the requester carries friend_accept "1", plus an
                    // em_apns_ext object with push name and content strings.
                    EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.wotongguolenidehaoyo_b0fefebc7d5f16d3e144742054a0ad6e), username);
                    message.setAttribute("friend_accept", "1");
                    JSONObject json = new JSONObject();
                    try {
                        json.put("em_push_name", getString(R.string.ninyouyitiaoxinxiaox_0ab7b9263065a7acb17a0b6a6aa3017d));
                        json.put("em_push_content", getString(R.string.wotongguolenidehaoyo_b0fefebc7d5f16d3e144742054a0ad6e));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    message.setAttribute("em_apns_ext", json);
                    EMClient.getInstance().chatManager().sendMessage(message);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessageFailed(String userName) {
                try {
                    // A HyphenateException from declineInvitation skips the server relation
                    // update.
                    EMClient.getInstance().contactManager().declineInvitation(userName);
                    setUserRelation(150003, userName, "3");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request and is rolled back if the request fails.
                page++;
                requestFriendList();
            }
        });
        rvList.setAdapter(adapter);
    }

    /**
     * 设置关系
     */
    public final void setUserRelation(int netMsg, String type, String status) {
        // ct_id is added only when a stored user model exists; otherwise the request goes out
        // without it.
        HashMap<String, String> map = CNetUtils.buildCommonParams(this);
        CUserModel model = CMMKVUtils.getUserModel();
        if (model != null) {
            map.put("ct_id", model.getCt_id());
        }
        map.put("to_ct_id", type);
        map.put("status", status);
        // The reply comes back under code 150003. onSuccess ignores that code, and onFailure only
        // shows a toast for it.
        CNetUtils.sendRequestWithParams(this, netMsg, "https://app.service.example/api/user/setUserRelation", map, callBack);
    }

    /**
     * 网络请求返回
     */
    public final void initNetCallBack() {
        callBack = new CNetCallBack() {
            @Override
            public void onFailure(int netMsg, int errorCode, String errorMsg) {
                // Only list failures touch paging. For example, if page 3 fails, page goes back to
                // 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
                if (netMsg == 140072) {
                    if (page > 1) {
                        page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // The error toast is shown for failures of both request kinds.
                CToastUtils.showShortToast(NFriendActivity.this, errorMsg);
            }

            @Override
            public void onSuccess(int netMsg, String logOut) {
                if (netMsg == 140072) {
                    List<NFriendModel> list = CGsonUtils.fromJson(logOut, new TypeToken<List<NFriendModel>>() {
                    });
                    // A null or empty result counts as "no more data".
                    if (list != null && list.size() > 0) {
                        // Page 1 replaces the adapter contents, and later pages are appended. For
                        // example, a refresh after page 3 must reset page to 1 first, or the old
                        // rows would stay.
                        if (page == 1) {
                            adapter.setList(list);
                        } else {
                            adapter.addData(list);
                        }
                        tvNo.setVisibility(View.GONE);
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        // An empty first page clears the list and shows the empty-state text. An
                        // empty later page keeps the existing rows and only ends load-more.
                        if (page == 1) {
                            adapter.setList(new ArrayList<NFriendModel>());
                            tvNo.setVisibility(View.VISIBLE);
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }
        };
    }

    /**
     * 请求朋友列表
     */
    public final void requestFriendList() {
        HashMap<String, String> map = CNetUtils.buildCommonParams(this);
        CUserModel model = CMMKVUtils.getUserModel();
        if (model != null) {
            map.put("ct_id", model.getCt_id());
        }
        // The page number is sent as a decimal string.
        map.put("page", page + "");
        // The result arrives in callBack under code 140072, where onSuccess and onFailure update
        // the adapter and page.
        CNetUtils.sendRequestWithParams(this, 140072, "https://app.service.example/api/user/getFriendAddList", map, callBack);
    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
