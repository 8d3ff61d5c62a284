/*
 * Bottom-sheet dialog that lets the user pick a gift from three tabs (0 gifts, 1 guard, 2 pack),
 * choose a quantity and send it to the target id read from the arguments. onCreateView binds
 * views, registers on the event bus, injects the jump providers and reads arguments before initAll
 * builds the adapters and fires four list requests. Every reply lands in the single netCallBack,
 * which branches on the request code. sendGift reads the selection from selectedGift (set by
 * MGiftEvent posts), the quantity from tvNum's text and the tab from tabIndex, while giftType
 * picks the send_source and how the result is delivered.
 */
package com.alledex.mine.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseBottomDialogFragment;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.common.widget.CMyCircleNavigator;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.adapter.VGiftNumAdapter;
import com.alledex.mine.adapter.VGiftPageAdapter;
import com.alledex.mine.model.MCoinRefreshEvent;
import com.alledex.mine.model.MGiftClearEvent;
import com.alledex.mine.model.MGiftEvent;
import com.alledex.mine.model.MGiftResultEvent;
import com.alledex.mine.model.VGiftListModel;
import com.alledex.mine.model.VGiftModel;
import com.alledex.mine.port.MGiftNumCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼物选择器
 */
public class MGiftDialog extends CBaseBottomDialogFragment {
    @BindView(R2.id.tvDiamond)
    public TextView tvDiamond;
    @BindView(R2.id.tvPay)
    public TextView tvPay;
    @BindView(R2.id.miGift)
    public MagicIndicator miGift;
    @BindView(R2.id.miPack)
    public MagicIndicator miPack;
    @BindView(R2.id.vpGift)
    public ViewPager vpGift;
    @BindView(R2.id.vpPack)
    public ViewPager vpPack;
    @BindView(R2.id.miGuard)
    public MagicIndicator miGuard;
    @BindView(R2.id.vpGuard)
    public ViewPager vpGuard;
    @BindView(R2.id.flNo)
    public FrameLayout flNo;
    @BindView(R2.id.flNum)
    public FrameLayout flNum;
    @BindView(R2.id.tvNum)
    public TextView tvNum;
    @BindView(R2.id.tvSend)
    public TextView tvSend;
    @BindView(R2.id.rvGiftNum)
    public RecyclerView rvGiftNum;
    @BindView(R2.id.llGift)
    public LinearLayout llGift;
    @BindView(R2.id.llGiftNum)
    public LinearLayout llGiftNum;
    @BindView(R2.id.tvGift)
    public TextView tvGift;
    @BindView(R2.id.tvGuard)
    public TextView tvGuard;
    @BindView(R2.id.tvPack)
    public TextView tvPack;
    @BindView(R2.id.rlBottom)
    public RelativeLayout rlBottom;

    public VGiftPageAdapter giftPageAdapter;//礼物适配器
    public VGiftPageAdapter guardPageAdapter;//守护适配器
    public VGiftPageAdapter packPageAdapter;//背包适配器

    public VGiftNumAdapter giftNumAdapter;//礼物数量适配器
    /**
     * Filled from the 140003 reply; loadGiftData resets it to an empty list so the quantity picker
     * never receives null.
     */
    public List<String> giftNumList;//礼物赠送次数

    /**
     * Decides which pager is shown, which send_type sendGift uses and whether the quantity list
     * gets the extra all-option entry.
     */
    public int tabIndex;//0礼物 1守护 2背包

    public String toCtId;//目标Id
    /**
     * Only "1" to "4" are matched; any other value, including null, adds no send_source and, on
     * success, the dialog just dismisses.
     */
    public String giftType;//礼物类型 1视频 2首页 3私聊 4语音

    /**
     * Cleared on every tab switch and in loadGiftData; sendGift refuses to send while it is null.
     */
    public VGiftModel selectedGift;//选中的礼物
    /**
     * The one callback for every request the dialog makes; the int code it receives selects the
     * branch.
     */
    public CNetCallBack netCallBack;//网络监听
    /**
     * Sent as tel_id only when giftType is "1" or "4".
     */
    public String telId;//通话记录Id

    public MGiftDialog() {}

    public MGiftDialog(FragmentActivity activity) {}

//============初始化=====================================================================================

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views must be bound and arguments read before initAll, because
        // initAdapters passes giftType to the page adapters and every init step touches bound
        // views; injection must come first too, so the send-result branches find their jump
        // providers.
        try {
            if (getDialog() != null) {
                getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            View view = inflater.inflate(R.layout.dialog_m_gift, container, false);
            ButterKnife.bind(this, view);
            // Paired with the unregister in onDestroyView so the bus stops calling into a
            // destroyed view hierarchy.
            CEventUtils.register(this);
            ARouter.getInstance().inject(this);
            readArguments();
            initAll();
            return view;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during setup falls back to the base class view instead of crashing the
            // dialog.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CEventUtils.unregister(this);
    }

    /**
     * 监听刷新钻石
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMCoinRefreshEvent(MCoinRefreshEvent event) {
        // Only re-reads the locally cached balance; no request is made here.
        refreshDiamond();
    }

    /**
     * 监听礼物
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mGiftEvent(MGiftEvent event) {
        // A null event or a null gift keeps the previous selection; otherwise the posted gift
        // replaces it.
        if (event != null) {
            if (event.getGift() != null) {
                selectedGift = event.getGift();
            }
        }
    }

    /**
     * Adapters and the callback must exist before loadGiftData, since the requests pass
     * netCallBack and the replies write into the adapters.
     */
    public final void initAll() {
        initAdapters();
        initNetCallback();
        bindClickListeners();
        loadGiftData();
        refreshDiamond();
    }

    public final void initAdapters() {
        // Each pager gets its own adapter on the child fragment manager; setPosition tells the
        // adapter which tab (0, 1 or 2) it serves.
        giftPageAdapter = new VGiftPageAdapter(getChildFragmentManager());
        giftPageAdapter.setGiftType(giftType);
        giftPageAdapter.setPosition(0);
        vpGift.setAdapter(giftPageAdapter);

        guardPageAdapter = new VGiftPageAdapter(getChildFragmentManager());
        guardPageAdapter.setGiftType(giftType);
        guardPageAdapter.setPosition(1);
        vpGuard.setAdapter(guardPageAdapter);

        packPageAdapter = new VGiftPageAdapter(getChildFragmentManager());
        packPageAdapter.setGiftType(giftType);
        packPageAdapter.setPosition(2);
        vpPack.setAdapter(packPageAdapter);

        rvGiftNum.setLayoutManager(new LinearLayoutManager(getActivity()));
        giftNumAdapter = new VGiftNumAdapter(getActivity());

        // Picking a count writes it into tvNum, which sendGift later reads as the quantity, and
        // closes the list.
        giftNumAdapter.setCallBack(new MGiftNumCallBack() {
            @Override
            public void onNumSelected(String number) {
                tvNum.setText(number);
                llGiftNum.setVisibility(View.GONE);
            }
        });
        rvGiftNum.setAdapter(giftNumAdapter);

        // Starts on the gift tab; updateTabVisibility runs after packPageAdapter exists, though
        // its pack branch also tolerates a null adapter.
        tabIndex = 0;
        updateTabSelection(tabIndex);
        updateTabVisibility(tabIndex);
    }

    public final void initNetCallback() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int code, String message) {
                // Each case parses the JSON message with Gson into the type that request returns.
                switch (code) {
                    case 140001://获取送礼列表
                        List<VGiftModel> models = CGsonUtils.fromJson(message,
                                new TypeToken<List<VGiftModel>>() {
                                });
                        // Pages of eight gifts; with no pages the navigator and adapter are left
                        // untouched, so an empty reply keeps whatever was shown before.
                        List<VGiftListModel> presentationModels = paginate(models);
                        if (presentationModels.size() > 0) {
                            // The navigator is built only after data arrives, because its circle
                            // count must equal the page count.
                            setupGiftNavigator(presentationModels.size());
                            giftPageAdapter.setModels(presentationModels);
                            giftPageAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 140002://获取守护列表
                        List<VGiftListModel> presentationModels1 = paginate(CGsonUtils.fromJson(message,
                                new TypeToken<List<VGiftModel>>() {
                                }));
                        if (presentationModels1.size() > 0) {
                            setupGuardNavigator(presentationModels1.size());
                            guardPageAdapter.setModels(presentationModels1);
                            guardPageAdapter.notifyDataSetChanged();
                        }
                        break;
                    // A null or empty reply keeps the current list, which is empty until the first
                    // non-empty reply.
                    case 140003://礼物次数
                        List<String> models1 = CGsonUtils.fromJson(message,
                                new TypeToken<List<String>>() {
                                });
                        if (models1 != null && models1.size() > 0) {
                            giftNumList = models1;
                        }
                        break;
                    // The pack pages become visible only when the pack tab is opened, because
                    // updateTabVisibility checks the adapter count at that moment.
                    case 140004://个人背包
                        List<VGiftListModel> presentationModels2 = paginate(CGsonUtils.fromJson(message,
                                new TypeToken<List<VGiftModel>>() {
                                }));
                        if (presentationModels2.size() > 0) {
                            setupPackNavigator(presentationModels2.size());
                            packPageAdapter.setModels(presentationModels2);
                            packPageAdapter.notifyDataSetChanged();
                        }
                        break;
                    // The send result is forwarded by giftType: types 1, 3 and 4 hand the raw
                    // message to their jump provider with their own route, and type 2 posts it as
                    // an MGiftResultEvent.
                    case 140005://发送礼物
                        if ("1".equals(giftType)) {
                            CIPModel model = new CIPModel();
                            model.setGiftResult(message);
                            videoJumpProvider.jump(getActivity(), "/video/e/gift", model);
                        } else if ("2".equals(giftType)) {
                            MGiftResultEvent mGiftResultEvent = new MGiftResultEvent();
                            mGiftResultEvent.setMessage(message);
                            CEventUtils.post(mGiftResultEvent);
                        } else if ("3".equals(giftType)) {
                            CIPModel iPModel = new CIPModel();
                            iPModel.setGiftResult(message);
                            newsJumpProvider.jump(getActivity(), "/news/e/gift", iPModel);
                            MyUtils.trackAdjustEvent("x6bi94");
                        } else if ("4".equals(giftType)) {
                            CIPModel model = new CIPModel();
                            model.setGiftResult(message);
                            voiceJumpProvider.jump(getActivity(), "/voice/e/gift", model);
                        }
                        // Runs after every send success, whatever giftType is.
                        dismiss();
                        break;
                }
            }

            @Override
            public void onFailure(int code, int state, String message) {
                // A failed send opens the coin activity; every other failure shows the server
                // message as a toast.
                if (code == 140005) {
                    CRouterUtils.navigate("/mine/activity/MCoinActivity");
                } else {
                    CToastUtils.showShortToast(getActivity(), message);
                }
            }
        };
    }

    /**
     * A null user or a null coin_num leaves the current text as it is.
     */
    public final void refreshDiamond() {
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            if (userModel.getCoin_num() != null) {
                tvDiamond.setText(userModel.getCoin_num());
            }
        }
    }

    public final void bindClickListeners() {
        // Each tab handler switches the tab, closes the quantity list, resets the quantity to 1,
        // clears the selection and posts MGiftClearEvent carrying the new tab index.
        tvGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabIndex = 0;
                updateTabSelection(tabIndex);
                updateTabVisibility(tabIndex);
                if (llGiftNum.getVisibility() == View.VISIBLE) {
                    llGiftNum.setVisibility(View.GONE);
                }
                tvNum.setText("1");
                selectedGift = null;
                MGiftClearEvent mGiftClearEvent = new MGiftClearEvent();
                mGiftClearEvent.setCount(tabIndex);
                CEventUtils.post(mGiftClearEvent);
            }
        });
        // Same steps as the gift tab, for tab 1.
        tvGuard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabIndex = 1;
                updateTabSelection(tabIndex);
                updateTabVisibility(tabIndex);
                if (llGiftNum.getVisibility() == View.VISIBLE) {
                    llGiftNum.setVisibility(View.GONE);
                }
                tvNum.setText("1");
                selectedGift = null;
                MGiftClearEvent mGiftClearEvent = new MGiftClearEvent();
                mGiftClearEvent.setCount(tabIndex);
                CEventUtils.post(mGiftClearEvent);
            }
        });
        // Same steps, for tab 2; updateTabVisibility chooses between the pack pager and the empty
        // view.
        tvPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabIndex = 2;
                updateTabSelection(tabIndex);
                updateTabVisibility(tabIndex);
                if (llGiftNum.getVisibility() == View.VISIBLE) {
                    llGiftNum.setVisibility(View.GONE);
                }
                tvNum.setText("1");
                selectedGift = null;
                MGiftClearEvent mGiftClearEvent = new MGiftClearEvent();
                mGiftClearEvent.setCount(tabIndex);
                CEventUtils.post(mGiftClearEvent);
            }
        });
        //充值
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                int type = -1;
                // A null giftType is switched as an empty string, because switching on a null
                // String throws NullPointerException; it then keeps type -1.
                switch (giftType == null ? "" : giftType){
                    case "1":
                        type = 0;
                        break;
                    case "2":
                        type = 1;
                        break;
                    case "3":
                        type = 2;
                        break;
                    case "4":
                        type = 3;
                        break;
                }
                // Only giftType "3" (type 2) adds a start location and tracks an event; every
                // other type opens the coin screen with an empty bundle.
                if(type == 2){
                    MyUtils.trackAdjustEvent("kbtxzj");
                    bundle.putString("pay_start_location", "3");
                }
                CRouterUtils.navigateWithBundle("/mine/activity/MCoinActivity", bundle);
                dismiss();
            }
        });
        //赠送礼物
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that MyUtils.shouldProceed() refuses does nothing.
                if (MyUtils.shouldProceed()) {
                    sendGift();
                }
            }
        });
        //选择礼物个数
        flNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the quantity list; it is refilled each time it opens, so it reflects the
                // latest giftNumList.
                if (llGiftNum.getVisibility() == View.VISIBLE) {
                    llGiftNum.setVisibility(View.GONE);
                } else {
                    llGiftNum.setVisibility(View.VISIBLE);
                    // On the pack tab a new list is built with the all-option string first,
                    // leaving giftNumList unchanged; sendGift maps that string to quantity -1.
                    if (tabIndex == 2) {
                        List<String> SuperTime = new ArrayList<>();
                        SuperTime.add(getContext().getString(R.string.quanbu_a8b0c20416853bda54120bf19477ad11));
                        SuperTime.addAll(giftNumList);
                        giftNumAdapter.setList(SuperTime);
                        giftNumAdapter.notifyDataSetChanged();
                    } else {
                        giftNumAdapter.setList(giftNumList);
                        giftNumAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public final void readArguments() {
        try {
            // Missing arguments leave toCtId, telId and giftType null.
            Bundle args = getArguments();
            if (args != null) {
                toCtId = args.getString("to_ct_id");
                telId = args.getString("tel_id");
                giftType = args.getString("giftType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//============切换tab=====================================================================================

    /**
     * 切换选择样式
     */
    public final void updateTabSelection(int index) {
        // Any index other than 1 or 2 falls through to the gift tab.
        switch (index) {
            case 1:
                tvPack.setSelected(false);
                tvGift.setSelected(false);
                tvGuard.setSelected(true);
                break;
            case 2:
                tvPack.setSelected(true);
                tvGift.setSelected(false);
                tvGuard.setSelected(false);
                break;
            default:
                tvPack.setSelected(false);
                tvGuard.setSelected(false);
                tvGift.setSelected(true);
        }
    }

    /**
     * 切换显示布局
     */
    public final void updateTabVisibility(int index) {
        // Exactly one indicator and pager pair is visible per tab; flNo shows only on the pack tab
        // when the pack adapter has no pages.
        switch (index) {
            case 1:
                flNo.setVisibility(View.GONE);
                miPack.setVisibility(View.GONE);
                miGift.setVisibility(View.GONE);
                miGuard.setVisibility(View.VISIBLE);
                vpPack.setVisibility(View.GONE);
                vpGift.setVisibility(View.GONE);
                vpGuard.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Checked each time the tab opens, since the pack reply can arrive after
                // initAdapters has run.
                if (packPageAdapter != null && packPageAdapter.getCount() > 0) {
                    miPack.setVisibility(View.VISIBLE);
                    vpPack.setVisibility(View.VISIBLE);
                    flNo.setVisibility(View.GONE);
                } else {
                    miPack.setVisibility(View.GONE);
                    vpPack.setVisibility(View.GONE);
                    flNo.setVisibility(View.VISIBLE);
                }
                miGift.setVisibility(View.GONE);
                miGuard.setVisibility(View.GONE);
                vpGift.setVisibility(View.GONE);
                vpGuard.setVisibility(View.GONE);
                break;
            default:
                flNo.setVisibility(View.GONE);
                miPack.setVisibility(View.GONE);
                miGift.setVisibility(View.VISIBLE);
                miGuard.setVisibility(View.GONE);
                vpPack.setVisibility(View.GONE);
                vpGift.setVisibility(View.VISIBLE);
                vpGuard.setVisibility(View.GONE);
        }
    }

//============分页导航=====================================================================================

    public final void setupGiftNavigator(int count) {
        // One circle per page, bound to the gift pager so page changes move the selected circle;
        // the guard and pack versions below differ only in the indicator and pager they use.
        CMyCircleNavigator navigator = new CMyCircleNavigator(getContext());
        navigator.setCircleCount(count);
        navigator.setCircleColor(Color.WHITE);
        navigator.setCircleNoSelectColor(0xFF4A4A58);
        navigator.setCircleSpacing(SizeUtils.dp2px(6));
        miGift.setNavigator(navigator);
        ViewPagerHelper.bind(miGift, vpGift);
    }

    public final void setupGuardNavigator(int count) {
        CMyCircleNavigator navigator = new CMyCircleNavigator(getContext());
        navigator.setCircleCount(count);
        navigator.setCircleColor(Color.WHITE);
        navigator.setCircleNoSelectColor(0xFF4A4A58);
        navigator.setCircleSpacing(SizeUtils.dp2px(6));
        miGuard.setNavigator(navigator);
        ViewPagerHelper.bind(miGuard, vpGuard);
    }

    public final void setupPackNavigator(int count) {
        CMyCircleNavigator navigator = new CMyCircleNavigator(getContext());
        navigator.setCircleCount(count);
        navigator.setCircleColor(Color.WHITE);
        navigator.setCircleNoSelectColor(0xFF4A4A58);
        navigator.setCircleSpacing(SizeUtils.dp2px(6));
        miPack.setNavigator(navigator);
        ViewPagerHelper.bind(miPack, vpPack);
    }

//============赠送礼物=====================================================================================

    /**
     * 赠送礼物
     */
    public final void sendGift() {
        // Without a selection only a toast is shown and no request is made.
        if (selectedGift != null) {
            HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(getActivity());
            CUserModel userModel = CMMKVUtils.getUserModel();
            if (userModel != null) {
                // The sender goes out as the cached user's user_id, while loadGiftData sends ct_id
                // for the pack request.
                paramsMap.put("ct_id", userModel.getUser_id());
            }
            if (toCtId != null) {
                paramsMap.put("to_ct_ids", toCtId);
            }
            if ("1".equals(giftType)) {
                if (telId != null) {
                    paramsMap.put("tel_id", telId);
                }
                paramsMap.put("send_source", "video");
            } else if ("2".equals(giftType)) {
                paramsMap.put("send_source", "home");
            } else if ("3".equals(giftType)) {
                paramsMap.put("send_source", "im");
            } else if("4".equals(giftType)){
                if (telId != null) {
                    paramsMap.put("tel_id", telId);
                }
                paramsMap.put("send_source", "voice");
            }
            // Example: tvNum holds "10", so quantity is "10"; if it holds the all-option string
            // picked on the pack tab, quantity is "-1".
            String numString = tvNum.getText() + "";
            paramsMap.put("quantity", getContext().getString(R.string.quanbu_a8b0c20416853bda54120bf19477ad11).equals(numString) ? "-1" : numString);
            paramsMap.put("gift_id", selectedGift.getGift_id());
            // Pack gifts are sent as send_type pack with no gift_type; guard and gift tabs pay
            // with diamonds and send gift_type 4 and 1, the same values loadGiftData uses for
            // those lists.
            if (tabIndex == 2) {
                paramsMap.put("send_type", "pack");
            } else if (tabIndex == 1) {
                paramsMap.put("send_type", "diamond");
                paramsMap.put("gift_type", "4");
            } else {
                paramsMap.put("send_type", "diamond");
                paramsMap.put("gift_type", "1");
            }
            // The reply comes back to netCallBack under code 140005, where success dismisses the
            // dialog.
            CNetUtils.sendRequestWithParams(getActivity(), 140005, "https://service.example/api/gift/send", paramsMap, netCallBack);
        } else {
            CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.qingxuanzeliwu_a1223f16d46691a887a209c049d85b69));
        }
    }

//============分页=====================================================================================

    /**
     * 礼物分页，每页8个
     */
    public final List<VGiftListModel> paginate(List<VGiftModel> models) {
        // Example: 19 gifts become pages of 8, 8 and 3; exactly 16 gives two full pages and no
        // empty third page, because a trailing page is added only when it holds items. Null or
        // empty input, or any exception, yields an empty list.
        try {
            List<VGiftListModel> presentationModels = new ArrayList<>();
            List<VGiftModel> pageItems = null;
            int pageSize = 8;
            if (models != null && models.size() > 0) {
                pageItems = new ArrayList<>();
                for (VGiftModel model : models) {
                    pageItems.add(model);
                    if (pageItems.size() >= pageSize) {
                        VGiftListModel pageModel = new VGiftListModel();
                        pageModel.setModels(pageItems);
                        pageItems = new ArrayList<>();
                        presentationModels.add(pageModel);
                    }
                }
            }
            if (pageItems != null && pageItems.size() > 0) {
                VGiftListModel pageModel = new VGiftListModel();
                pageModel.setModels(pageItems);
                presentationModels.add(pageModel);
            }
            return presentationModels;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

//============网络请求=====================================================================================

    public final void loadGiftData() {
        // giftNumList starts empty so the quantity picker can call addAll before the 140003 reply
        // arrives.
        selectedGift = null;
        giftNumList = new ArrayList<>();
        // The four requests share netCallBack and are told apart only by their codes 140001 to
        // 140004.
        CNetUtils.sendDefaultRequest((Context) getActivity(), 140003, "https://service.example/api/gift/getGiftSendNumList", netCallBack);

        HashMap<String, String> paramsMap1 = CNetUtils.buildCommonParams(getActivity());
        paramsMap1.put("gift_type", "1");
        CNetUtils.sendRequestWithParams(getActivity(), 140001, "https://service.example/api/gift/getGiftList", paramsMap1, netCallBack);

        HashMap<String, String> paramsMap2 = CNetUtils.buildCommonParams(getActivity());
        paramsMap2.put("gift_type", "4");
        CNetUtils.sendRequestWithParams(getActivity(), 140002, "https://service.example/api/gift/getGiftList", paramsMap2, netCallBack);

        // With no cached user the pack request is skipped, leaving the pack tab on its empty view.
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            HashMap<String, String> paramsMap3 = CNetUtils.buildCommonParams(getActivity());
            paramsMap3.put("ct_id", userModel.getCt_id());
            CNetUtils.sendRequestWithParams(getActivity(), 140004, "https://service.example/api/gift/getUserPackGift", paramsMap3, netCallBack);
        }
    }

//============跳转=====================================================================================

    @Autowired(name = "/video/utils/vjumputils")
    public CJumpIProvider videoJumpProvider;

    /**
     * The three providers are filled by the generated Autowired class during onCreateView; the
     * send-result branches for giftType 1, 3 and 4 call them.
     */
    @Autowired(name = "/news/utils/NJumpUtils")
    public CJumpIProvider newsJumpProvider;

    @Autowired(name = "/voice/utils/VoJumpUtils")
    public CJumpIProvider voiceJumpProvider;
}
