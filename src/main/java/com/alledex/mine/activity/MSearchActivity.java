/*
 * Search screen whose list and request depend on type: 1 searches rooms and first shows
 * recommendations, 2 searches videos, and any other value searches rooms but shows the results in
 * the people list. onCreate binds views, then injects type and jumpProvider, then builds
 * everything in initView. That order matters because initRecyclerView reads type, and the room
 * callback uses jumpProvider. Every request shares one netCallBack, which routes each response by
 * request code to whichever adapter was created.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.adapter.MSearchPeopleAdapter;
import com.alledex.mine.adapter.MSearchRoomAdapter;
import com.alledex.mine.adapter.MSearchVideoAdapter;
import com.alledex.mine.model.NSearchModel;
import com.alledex.mine.port.MVideoCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/mine/activity/msearchactivity")
public class MSearchActivity extends CBaseActivity {
    /**
     * Resolved by route path during injection. It is only used by the room adapter's video-call
     * callback.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider jumpProvider;
    /**
     * Only one of the three adapters is created, chosen by type. The other two stay null, which is
     * why every list update checks for null first.
     */
    public MSearchRoomAdapter roomAdapter;
    public MSearchPeopleAdapter peopleAdapter;
    public MSearchVideoAdapter videoAdapter;
    @BindView(R2.id.v_bar)
    public View vBar;
    @BindView(R2.id.iv_back)
    public ImageView ivBack;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.et_search)
    public EditText etSearch;
    @BindView(R2.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R2.id.rv_list)
    public RecyclerView rvList;
    @BindView(R2.id.tv_top)
    public TextView tvTop;
    @BindView(R2.id.et_close)
    public ImageView etClose;
    /**
     * Any other value, including 0 when the intent has no extra, selects the people list.
     * Searching with such a value still goes through the room endpoint.
     */
    @Autowired
    public int type; //1:搜诊室, 2:搜视频
    /**
     * Shared by the recommend and search requests. It is assigned in initNetCallBack, so it must
     * run before any request is sent.
     */
    public CNetCallBack netCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_search);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initView();
    }

    public final void initView() {
        CBarUtils.fitStatusBar(this, vBar);
        initListener();
        initRecyclerView();
        // Must precede loadRecommend, because the recommend request is sent with whatever
        // netCallBack holds at that moment.
        initNetCallBack();
        loadRecommend();
    }

    public final void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        if (type == 1) {
            // tvTop marks the rows as recommendations. It starts visible only for rooms and is
            // hidden once the user types.
            tvTop.setVisibility(View.VISIBLE);
            rvList.setBackgroundResource(R.color.whitef);
            roomAdapter = new MSearchRoomAdapter(this);
            roomAdapter.setCallBack(new MVideoCallBack() {
                @Override
                public void onVideoCall(String id, String type) {
                    CIPModel ipModel = new CIPModel();
                    ipModel.setTo_ct_id(id);
                    ipModel.setIdentity_type(type);
                    CMMKVUtils.put("mpoint", "");

                    jumpProvider.jump(MSearchActivity.this, "/home/e/call", ipModel);
                    // Finishing after the jump removes the search screen, so going back skips it.
                    MSearchActivity.this.finish();
                }
            });
            rvList.setAdapter(roomAdapter);
        } else if (type == 2) {
            tvTop.setVisibility(View.GONE);
            rvList.setBackgroundResource(R.color.whitef);
            videoAdapter = new MSearchVideoAdapter(this);
            rvList.setAdapter(videoAdapter);
        } else {
            tvTop.setVisibility(View.GONE);
            // Only the people list uses the gray background.
            rvList.setBackgroundResource(R.color.grayf4);
            peopleAdapter = new MSearchPeopleAdapter(this);
            rvList.setAdapter(peopleAdapter);
        }
    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MSearchActivity.this.finish();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editable text = etSearch.getText();
                // A search is only sent for non-empty text; empty input shows a prompt toast
                // instead.
                if (text != null && text.length() > 0) {
                    search(text);
                    MyUtils.hideSoftKeyboard(MSearchActivity.this);
                } else {
                    CToastUtils.showShortToast(MSearchActivity.this, getString(R.string.qingshurusousuoneiro_063e9a054a0da4622b295ea7e63760a7));
                }
            }
        });
        etClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with length 0, which hides this close
                // icon.
                etSearch.setText("");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    etClose.setVisibility(View.VISIBLE);
                    // The first typed character while the recommendation header is showing hides
                    // the header and empties the list. This keeps recommended rooms from being
                    // mistaken for search results. It runs once, because the header is gone
                    // afterwards and recommendations are not reloaded.
                    if (tvTop.getVisibility() == View.VISIBLE) {
                        tvTop.setVisibility(View.GONE);
                        if (roomAdapter != null) {
                            roomAdapter.setList(new ArrayList<>());
                        }
                        if (peopleAdapter != null) {
                            peopleAdapter.setList(new ArrayList<>());
                        }
                        if (videoAdapter != null) {
                            videoAdapter.setList(new ArrayList<>());
                        }
                    }
                } else {
                    etClose.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 推荐
     */
    public final void loadRecommend() {
        // Only the room screen (type 1) loads recommendations; the other screens start with an
        // empty list.
        if (type == 1) {
            CNetUtils.sendDefaultRequest(this, 120007, "https://app.service.example/api/room/searchRecomment", netCallBack);
        }
    }

    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String result) {
                // Request codes are 120007 for recommendations, 120008 for room search and 120016
                // for video search. Any other code is ignored.
                switch (requestCode) {
                    case 120007: //推荐诊室
                        List<NSearchModel> roomRecommendList = CGsonUtils.fromJson(result, new TypeToken<List<NSearchModel>>() {}.getType());
                        // A null or empty recommendation list leaves the list and header
                        // untouched. If the response arrives after typing has hidden the header,
                        // this shows the header again and fills the list with recommendations.
                        if (roomRecommendList != null && roomRecommendList.size() > 0) {
                            tvTop.setVisibility(View.VISIBLE);
                            if (roomAdapter != null) {
                                roomAdapter.setList(roomRecommendList);
                            }
                        }
                        break;
                    case 120008: //搜索诊室
                        List<NSearchModel> roomList = CGsonUtils.fromJson(result, new TypeToken<List<NSearchModel>>() {}.getType());
                        // A null or empty result clears the current rows.
                        if (roomList == null) {
                            roomList = new ArrayList<>();
                        }
                        // Type 1 sends results to roomAdapter. For any type other than 1 or 2,
                        // roomAdapter is null, so the same room results fill peopleAdapter.
                        // Example: type 0 sends code 120008, and the rows land in the people list.
                        if (roomAdapter != null) {
                            roomAdapter.setList(roomList);
                        } else {
                            if (peopleAdapter != null) {
                                peopleAdapter.setList(roomList);
                            }
                        }
                        break;
                    case 120016: //搜索视频
                        List<NSearchModel> videoList = CGsonUtils.fromJson(result, new TypeToken<List<NSearchModel>>() {}.getType());
                        if (videoList == null) {
                            videoList = new ArrayList<>();
                        }
                        if (videoAdapter != null) {
                            videoAdapter.setList(videoList);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, String msg) {
                // The server message is shown as a toast, and the current list is left unchanged.
                CToastUtils.showShortToast(MSearchActivity.this, msg);
            }
        };
    }

    public final void search(Editable text) {
        // The emptiness check is repeated here because the method is public and may be called with
        // any Editable, including null.
        if (text != null && !StringUtils.isEmpty(text.toString())) {
            HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(this);
            // Every type except 2 uses room search. The "type" value of "2" sent here is a request
            // parameter, not the screen type. For example, screen type 1 or 0 both send type=2
            // with code 120008.
            if (type != 2) {
                paramsMap.put("type", "2");
                paramsMap.put("keyword", text.toString());
                CNetUtils.sendRequestWithParams(this, 120008, "https://app.service.example/api/room/search", paramsMap, netCallBack);
            } else {
                paramsMap.put("keyword", text.toString());
                // Video search sends only the keyword on top of the common parameters, and answers
                // under code 120016.
                CNetUtils.sendRequestWithParams(this, 120016, "https://app.service.example/video/api/user/user_post/searchPost", paramsMap, netCallBack);
            }
        } else {
            CToastUtils.showShortToast(this, getString(R.string.qingshurusousuoneiro_063e9a054a0da4622b295ea7e63760a7));
        }
    }
}
