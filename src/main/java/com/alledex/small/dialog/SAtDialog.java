/*
 * Shows a bottom sheet listing users and reports the tapped user to an outside SAtCallBack. The
 * list is first filled from the current user's relations and can then be replaced by keyword
 * search results. onCreate inflates and binds the layout, and initViews then builds the shared
 * network callback, wires clicks, creates the adapter and sends the relations request. Both
 * requests use one netCallBack, which tells them apart by the integer type sent with the request
 * and compared on return.
 */
package com.alledex.small.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseBottomDialog;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.small.R;
import com.alledex.small.R2;
import com.alledex.small.adapter.SAtAdapter;
import com.alledex.small.port.SAtCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SAtDialog extends CBaseBottomDialog {
    @BindView(R2.id.tv_close)
    public TextView tvClose;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.et_search)
    public EditText etSearch;
    @BindView(R2.id.rl_search)
    public RelativeLayout rlSearch;
    @BindView(R2.id.rv_list)
    public RecyclerView rvList;


    public FragmentActivity activity;
    public SAtCallBack callBack;
    public SAtAdapter adapter;
    public CNetCallBack netCallBack;

    public SAtDialog(@NonNull FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_s_at, null);
        // Binding must come before initViews, because initClicks and initList dereference the
        // bound fields.
        ButterKnife.bind(this, view);
        initViews(view);
        setContentView(view);
    }


    /**
     * The order matters. netCallBack must exist before loadRelations hands it to the request, and
     * the adapter must exist before any response reaches onSuccess.
     */
    public final void initViews(View view) {
        initNetCallBack();
        initClicks();
        initList();
        loadRelations();
    }

    public final void loadRelations() {
        //关系列表
        HashMap<String, String> params = CNetUtils.buildCommonParams(activity);
        // With no stored user model, ct_id and to_ct_id are omitted, and only the common params
        // plus status and page are sent.
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            params.put("ct_id", userModel.getCt_id());
            params.put("to_ct_id", userModel.getCt_id());
        }
        params.put("status", "2");
        // Only page 1 is requested, and no later page is ever fetched.
        params.put("page", "1");
        CNetUtils.sendRequestWithParams(activity, 160014, "https://backend.example/api/user/getUserRelationsList", params, netCallBack);
    }

    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int netWorkType, String response) {
                // search results and the relation list fill the same list
                if (netWorkType == 160009 || netWorkType == 160014) {
                    // A null or empty parse result sets an empty list, so a search with no hits
                    // clears any relations shown before.
                    List<CUserModel> list = CGsonUtils.fromJson(response, new TypeToken<List<CUserModel>>(){});
                    if (list != null && list.size() > 0) {
                        adapter.setList(list);
                    } else {
                        adapter.setList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onFailure(int netWorkType, int code, String errorMsg) {
                // A failure of either request shows the error message and leaves the current list
                // as it was.
                CToastUtils.showShortToast(activity, errorMsg);
            }
        };
    }

    public final void initClicks() {
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable edit = etSearch.getText();
                // Any non-empty text starts a search, sent exactly as typed without trimming.
                if (edit != null && edit.length() > 0) {
                    search("" + edit);
                } else {
                    CToastUtils.showShortToast(activity, "");
                }
            }
        });
    }

    public final void search(String keyword) {
        //搜索
        HashMap<String, String> params = CNetUtils.buildCommonParams(activity);
        params.put("keyword", keyword);
        params.put("type", "2");
        CNetUtils.sendRequestWithParams(activity, 160009, "https://backend.example/api/room/search", params, netCallBack);
    }

    public final void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SAtAdapter(activity);
        adapter.setCallBack(new SAtCallBack() {
            @Override
            public void onUserAt(CUserModel userModel) {
                // The user is forwarded only if an outer callback was set, but the dialog closes
                // either way. callBack is read at tap time, so setCallBack may run after show.
                if (callBack != null) {
                    callBack.onUserAt(userModel);
                }
                dismiss();
            }
        });
        rvList.setAdapter(adapter);
    }

    public void setCallBack(SAtCallBack callBack) {
        this.callBack = callBack;
    }
}
