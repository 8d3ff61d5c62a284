/*
 * Shows the signed-in user's profile page: cached user data from MMKV fills the header views, and
 * a three-column grid menu is built from the user's identity and a server pay switch. Every
 * network request sent here shares one callback, netCallBack, which tells responses apart by
 * request code and updates views, storage or navigation. The views are bound, the fragment is
 * registered on the event bus and the router fields are injected in onCreateView, and only then
 * does initView run. Inside initView, the adapter and callback are created before the listeners
 * and the first requests that use them. Lazy load, pull-to-refresh and a refresh event all
 * re-fetch the user, and a jump event fetches anchor info.
 */
package com.alledex.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.model.CDeployModel;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.R;
import com.alledex.home.adapter.HMineMenuAdapter;
import com.alledex.home.model.HAttestModel;
import com.alledex.home.model.HJumpAnchorEvent;
import com.alledex.home.model.HMineMenuModel;
import com.alledex.home.model.HRefreshMineEvent;
import com.alledex.home.model.HShowMineEvent;
import com.alledex.home.model.HVideoBannerModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import com.alledex.common.base.CBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HMineFragment extends CBaseFragment {

    /**
     * The numeric ids must match views in fragment_h_mine; ButterKnife.bind in onCreateView
     * assigns every field below, so none may be read before that call.
     */
    @BindView(3091)
    public Banner       mBanner;
    @BindView(3344)
    public ImageView     ivPhoto;
    @BindView(3327)
    public ImageView     ivGo;
    @BindView(3388)
    public LinearLayout  llAttention;
    @BindView(3742)
    public TextView      tvAttention;
    @BindView(3394)
    public LinearLayout  llFans;
    @BindView(3772)
    public TextView      tvFans;
    @BindView(3824)
    public TextView      tvSetting;
    @BindView(3760)
    public TextView      tvClient;
    @BindView(3408)
    public LinearLayout  llVisitor;
    @BindView(3838)
    public TextView      tvVisitor;
    @BindView(3330)
    public ImageView     ivHMineEdit;
    @BindView(3565)
    public RelativeLayout rlHMineCoin;
    @BindView(3783)
    public TextView      tvHMineCoinTitle;
    @BindView(3782)
    public TextView      tvHMineCoin;
    @BindView(3803)
    public TextView      tvName;
    @BindView(3785)
    public TextView      tvId;
    @BindView(3784)
    public TextView      tvHMineSex;
    @BindView(3631)
    public SmartRefreshLayout slRefreshMine;
    @BindView(3396)
    public LinearLayout  llHMineName;
    @BindView(3574)
    public RelativeLayout rlTop;
    @BindView(3589)
    public RecyclerView  rv_menu_layout;

    /**
     * Created on the first showBanner call and kept, so later calls only swap the banner data.
     */
    public BannerImageAdapter bannerAdapter;

    /**
     * Single callback passed to every request this fragment sends; it is built in initCallbacks,
     * so requests issued from initView must come after that call.
     */
    public CNetCallBack netCallBack;

    /**
     * Kept between buildMenu calls and cleared instead of reallocated, so the adapter always
     * receives the same list object.
     */
    public List<HMineMenuModel> menuModels;

    public HMineMenuAdapter menuAdapter;

    /**
     * Both providers are set by ARouter inject in onCreateView; homeJumpUtils opens the charge
     * page from the banner, and mineJumpUtils is called after a successful user fetch.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider homeJumpUtils;

    @Autowired(name = "/mine/utils/mjumputils")
    public CJumpIProvider mineJumpUtils;

    public HMineFragment() {}

    @Override
    public void onLazyLoad() {
        // The server reply arrives in netCallBack under request code 120010.
        fetchUserInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_h_mine, container, false);
        // Views must be bound before initView, which reads them all.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so event handlers only run while the bound
        // views exist.
        CEventUtils.register(this);
        // Runs the generated injector so both jump providers are set before any callback that uses
        // them can fire.
        ARouter.getInstance().inject(this);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops bus events from reaching views that are being torn down.
        CEventUtils.unregister(this);
    }

    /**
     * 初始化视图组件、设置点击监听、显示用户数据及埋点统计。
     * @param view 当前页面的根视图
     */
    public final void initView(View view) {
        // The adapter must exist before bindListeners sets its item listener and before buildMenu
        // hands it the list.
        menuAdapter = new HMineMenuAdapter();
        rv_menu_layout.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_menu_layout.setAdapter(menuAdapter);
        CMMKVUtils.putString("hidden", "show");
        // Must run before fetchPaySwitch and any other request, since they pass netCallBack to the
        // network layer.
        initCallbacks();
        initRefreshLayout();
        bindListeners();
        // Shows the cached user at once; fresh data from the lazy-load fetch replaces it later.
        refreshUserInfo();
        // Builds the menu either locally or after a server reply, depending on the cached
        // identity.
        fetchPaySwitch();
        MyUtils.trackAdjustEvent("l6vsgx");
    }

    /**
     * 设置界面上各个TextView的值，包括昵称、关注数、粉丝数、ID、性别、年龄、金币/积分数量和头像
     * @param model 包含用户信息的对象，可能为null
     */
    public final void showUserInfo(CUserModel model) {
        // A null model leaves every view with its previous text.
        if (model != null) {
            tvName.setText(MyUtils.nullToEmpty(model.getNickname()));
            tvAttention.setText(MyUtils.nullToEmpty(model.getFollow_num()));
            tvFans.setText(MyUtils.nullToEmpty(model.getFan_num()));
            tvId.setText("ID:" + MyUtils.nullToEmpty(model.getCt_id()));
            // The selected state is true only when sex is "2"; any other value, null included,
            // clears it.
            tvHMineSex.setSelected("2".equals(model.getSex()));
            tvHMineSex.setText(MyUtils.nullToEmpty(model.getAge()));
            // Identity "55" switches the title to the points label and shows points; for any other
            // identity the title keeps its layout text and coins are shown, e.g. coin_num "30"
            // gives the gold-coin label followed by ":30".
            if ("55".equals(model.getIdentity())) {
                tvHMineCoinTitle.setText(getString(R.string.jifenmingxi_2076e88c4fef65433c471b264188dbd2));
                tvHMineCoin.setText(getString(R.string.my_points) + ":" + MyUtils.nullToZero(model.getPoints_num()));
            } else {
                tvHMineCoin.setText(getString(R.string.my_gold_coin) + ":" + MyUtils.nullToZero(model.getCoin_num()));
            }
            CGlideUtils.loadAvatar(getActivity(), model.getIcon_url(), ivPhoto);
        }
    }

    public void showBanner(List<HVideoBannerModel> datas) {
        // Only the first call attaches the lifecycle observer and indicator; later calls pass the
        // new list to setDatas so they are not added again.
        if (bannerAdapter == null) {
            bannerAdapter = new BannerImageAdapter<HVideoBannerModel>(datas) {
                @Override
                public void onBindView(BannerImageHolder holder, HVideoBannerModel data, int position, int size) {
                    String h5Url = data.getH5_url();
                    // Corner radius is 8 dp converted to pixels for the current screen density.
                    CGlideUtils.loadRoundImage(getActivity(), data.getBanner_url(), holder.imageView, SizeUtils.dp2px(8.0F));
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Types "first_charge" and "card" open the charge page with the type
                            // carried in a CIPModel; every other type, null included, opens the
                            // fixed web page with no_title set to "1".
                            if ("first_charge".equals(data.getType()) || "card".equals(data.getType())) {
                                CIPModel cipModel = new CIPModel();
                                cipModel.setCharge_show(data.getType());
                                homeJumpUtils.jump(null, "/home/e/charge", cipModel);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", "https://app.example/h5/chutian.html#/treaty/anchor");
                                bundle.putString("no_title", "1");
                                CRouterUtils.navigateWithBundle("/mine/activity/MWebActivity", bundle);
                            }
                        }
                    });
                }
            };
            mBanner.setAdapter(bannerAdapter).addBannerLifecycleObserver(getActivity()).setIndicator(new CircleIndicator(getActivity()));
        } else {
            mBanner.setDatas(datas);
        }
    }

    /**
     * 构建用户中心功能菜单列表。
     * @param isMale 用户身份是否为"55"，为true时不请求支付开关，直接显示金币/积分入口
     * @param isOpenPay 支付开关，"1"时隐藏金币/积分入口和VIP菜单
     */
    public final void buildMenu(boolean isMale, String isOpenPay) {
        // Reusing the list means a second call replaces the menu instead of appending to it.
        if (menuModels == null) {
            menuModels = new ArrayList<>();
        } else {
            menuModels.clear();
        }
        // When isMale is true the coin row is always shown and no VIP item is added; otherwise pay
        // switch "1" hides the coin row and leaves out VIP, and any other value shows the row and
        // puts VIP first.
        if (isMale) {
            if (rlHMineCoin.getVisibility() == View.GONE) {
                rlHMineCoin.setVisibility(View.VISIBLE);
            }
        } else {
            //如果屏蔽成功，积分和VIP隐藏掉
            if ("1".equals(isOpenPay)) {
                if (rlHMineCoin.getVisibility() == View.VISIBLE) {
                    rlHMineCoin.setVisibility(View.GONE);
                }
            } else {
                if (rlHMineCoin.getVisibility() == View.GONE) {
                    rlHMineCoin.setVisibility(View.VISIBLE);
                }
                menuModels.add(new HMineMenuModel(getString(R.string.vip), R.drawable.mine_icon_vip, "vip"));
            }
        }
        // Any exception from reading the deploy config is caught, so the fixed items below are
        // still added.
        try {
            boolean isOpenInvitation = "1".equals(CMMKVUtils.getDeploy().getInvitation_is_open());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These five items are always added after the optional VIP one, so, for example, switch
        // "0" gives six items with VIP at position 0, and switch "1" gives five.
        menuModels.add(new HMineMenuModel(getString(R.string.my_visitor), R.drawable.mine_icon_visitor, "visitor"));
        menuModels.add(new HMineMenuModel(getString(R.string.my_video), R.drawable.mine_icon_video, "video"));
        menuModels.add(new HMineMenuModel(getString(R.string.my_photo), R.drawable.mine_icon_my_photo, "photo"));
        menuModels.add(new HMineMenuModel(getString(R.string.feedback), R.drawable.mine_icon_feedback, "feedback"));
        menuModels.add(new HMineMenuModel(getString(R.string.setting), R.drawable.mine_icon_setting, "setting"));
        // setList replaces the adapter contents with the rebuilt list.
        menuAdapter.setList(menuModels);
    }

    /**
     * 初始化网络请求回调接口，处理不同请求码的响应结果和错误情况
     */
    public final void initCallbacks() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String result) {
                // Request codes not listed here are ignored.
                switch (requestCode) {
                    case 120010:
                        // A reply counts as valid only when it parses and carries a non-empty
                        // user_id; it is then saved and re-read through refreshUserInfo, so the
                        // header shows exactly what storage holds.
                        CUserModel userModel = CGsonUtils.fromJson(result, CUserModel.class);
                        if (userModel != null && !StringUtils.isEmpty(userModel.getUser_id())) {
                            CMMKVUtils.saveUser(userModel);
                            refreshUserInfo();
                            mineJumpUtils.jump(getActivity(), "/mine/e/refreshAdAddCoin", null);
                        } else {
                            CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.wangluozhuangtaiyich_bfa092d2a4560a07939a1eef7726a135));
                        }
                        // Runs for both a valid and an invalid reply, so the pull-to-refresh
                        // spinner always stops.
                        finishRefresh();
                        break;
                    case 120025:
                        HAttestModel attestModel = CGsonUtils.fromJson(result, HAttestModel.class);
                        // Only status "2" opens the add page; a null parse or any other status
                        // opens the attest page.
                        if (attestModel != null && "2".equals(attestModel.getStatus())) {
                            CRouterUtils.navigate("/mine/activity/MAddActivity");
                        } else {
                            CRouterUtils.navigate("/mine/activity/mattestactivity");
                        }
                        break;
                    case 120001:
                        List<HVideoBannerModel> videoBannerModels = (List<HVideoBannerModel>) CGsonUtils.fromJson(result, new TypeToken<List<HVideoBannerModel>>() {
                        }.getType());
                        // A null or empty list hides the banner instead of showing an empty
                        // carousel.
                        if (videoBannerModels != null && videoBannerModels.size() > 0) {
                            showBanner(videoBannerModels);
                            mBanner.setVisibility(View.VISIBLE);
                        } else {
                            mBanner.setVisibility(View.GONE);
                        }
                        break;
                    case 120033:
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result);
                            // optString returns an empty string when the key is missing, so
                            // {"pay_switch":"1"} gives a menu without VIP, while {} gives "" and
                            // VIP is shown.
                            String pay_switch = jsonObject.optString("pay_switch");
                            buildMenu(false, pay_switch);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A reply that is not valid JSON falls back to the same menu as a
                            // missing switch, so the grid is never left empty.
                            buildMenu(false, "");
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, String msg) {
                // Failures mirror the success paths: 120010 stops the refresh and shows the
                // message, 120025 opens the attest page, 120033 builds the menu with an empty
                // switch, and 120001 leaves the banner as it was.
                switch (requestCode) {
                    case 120010:
                        finishRefresh();
                        CToastUtils.showShortToast(getActivity(), msg);
                        break;
                    case 120025:
                        CRouterUtils.navigate("/mine/activity/mattestactivity");
                        break;
                    case 120033:
                        buildMenu(false, "");
                        break;
                }
            }
        };
    }

    /**
     * 绑定界面上各控件的点击监听器，用于处理用户交互事件，如头像点击、关注、粉丝、设置等功能入口的跳转逻辑。
     */
    public final void bindListeners() {
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar and the arrow both open the same profile page with the cached
                // user_id; with no cached user the tap does nothing.
                CUserModel userModel = CMMKVUtils.getUser();
                if (userModel != null) {//个人资料
                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userModel.getUser_id());
                }
            }
        });
        ivGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //个人资料
                CUserModel userModel = CMMKVUtils.getUser();
                if (userModel != null) {
                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userModel.getUser_id());
                }
            }
        });
        llAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关注
                CUserModel userModel = CMMKVUtils.getUser();
                if (userModel != null) {
                    Bundle bundle = new Bundle();
                    // Attention and fans open the same activity; jumpType 0 selects the attention
                    // list and 1 selects the fans list, both keyed by the user's ct_id.
                    bundle.putInt("jumpType", 0);
                    bundle.putString("to_wowo_id", userModel.getCt_id());
                    CRouterUtils.navigateWithBundle("/mine/activity/mattentionactivity", bundle);
                    MyUtils.trackAdjustEvent("nsrecz");
                }
            }
        });
        llFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 粉丝
                CUserModel userModel = CMMKVUtils.getUser();
                if (userModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("jumpType", 1);
                    bundle.putString("to_wowo_id", userModel.getCt_id());
                    CRouterUtils.navigateWithBundle("/mine/activity/mattentionactivity", bundle);
                    MyUtils.trackAdjustEvent("ft9y3p");
                }
            }
        });
        llVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 访客
                CRouterUtils.navigate("/mine/activity/mvisitoractivity");
            }
        });
        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 设置
                CRouterUtils.navigate("/mine/activity/mdeployactivity");
            }
        });
        tvClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //平台客服
                Bundle mBundle = new Bundle();
                // The chat target uses a fixed id and icon, with the display name taken from the
                // static CDeployModel.onlineService.
                mBundle.putString("em_id", "1008600");
                mBundle.putString("em_name", CDeployModel.onlineService);
                mBundle.putString("em_icon", "https://oss.example/assets/20201203/16069660210155.png");
                CRouterUtils.navigateWithBundle("/news/activity/nchatactivity", mBundle);
            }
        });
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Every menu tap goes through MyUtils.shouldProceed first; a false result drops it
                // before any tracking or navigation.
                if (!MyUtils.shouldProceed()) {
                    return;
                }
                // getItem is checked for null before the type switch.
                HMineMenuModel model = menuAdapter.getItem(position);
                if (model != null) {
                    switch (model.getType()) {
                        case "vip"://vip
                            MyUtils.trackAdjustEvent("hwb7l6");
                            Bundle bundle = new Bundle();
                            bundle.putString("pay_start_location", "4");
                            CRouterUtils.navigateWithBundle("/mine/activity/MVipActivity", bundle);
                            break;
                        case "invitation"://邀请
                            Bundle mBundle = new Bundle();
                            mBundle.putString("url", "https://app.example/h5/share.html#/");
                            mBundle.putString("no_title", "1");
                            CRouterUtils.navigateWithBundle("/mine/activity/MWebActivity", mBundle);
                            break;
                        case "visitor"://visitor
                            MyUtils.trackAdjustEvent("qkgd6d");
                            // The visitor list is reached only after a VIP check sent with request
                            // code 2200 and its own callback, not netCallBack.
                            CNetUtils.checkVipStatus(
                                    getActivity(),
                                    2200,
                                    new CNetCallBack() {
                                        @Override
                                        public void onSuccess(int requestCode, String result) {
                                            // isVip starts at 0 and optInt also returns 0 for a
                                            // missing key, so a bad reply or {"is_vip":0} opens
                                            // the VIP page, while {"is_vip":1} opens the visitor
                                            // list.
                                            int isVip = 0;
                                            try {
                                                JSONObject mJsonObject = new JSONObject(result);
                                                isVip = mJsonObject.optInt("is_vip");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            if (isVip == 0) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("pay_start_location", "4");
                                                CRouterUtils.navigateWithBundle("/mine/activity/MVipActivity", bundle);
                                            } else {
                                                // 访客
                                                CRouterUtils.navigate("/mine/activity/mvisitoractivity");
                                            }
                                        }

                                        @Override
                                        public void onFailure(int requestCode, int errorCode, String msg) {
                                            CToastUtils.showShortToast(getActivity(), msg);
                                        }
                                    }
                            );
                            break;
                        case "video"://video
                            MyUtils.trackAdjustEvent("4ukilr");
                            Bundle bundleVideo = new Bundle();
                            // Video and photo open the same activity; jump_page 0 selects the
                            // video tab and 1 the photo tab.
                            bundleVideo.putInt("jump_page", 0);
                            //视频
                            CRouterUtils.navigateWithBundle("/small/activity/SSendSecretActivity", bundleVideo);
                            break;
                        case "photo"://我的相册
                            MyUtils.trackAdjustEvent("za6te4");
                            Bundle bundlePhoto = new Bundle();
                            bundlePhoto.putInt("jump_page", 1);
                            //图片
                            CRouterUtils.navigateWithBundle("/small/activity/SSendSecretActivity", bundlePhoto);
                            break;
                        case "feedback":
                            //意见反馈
                            CRouterUtils.navigateWithString("/mine/activity/MReportActivity", "from_type", "1");
                            break;
                        case "setting"://setting
                            // 设置
                            MyUtils.trackAdjustEvent("cdogk4");
                            CRouterUtils.navigate("/mine/activity/mdeployactivity");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        ivHMineEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CRouterUtils.navigate("/mine/activity/minfoeditactivity");
            }
        });
        rlHMineCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no cached user the tap is ignored.
                CUserModel userModel = CMMKVUtils.getUser();
                if (userModel == null) {
                    return;
                }
                // Identity "55" opens the detail page titled with the points label and sType "2";
                // every other identity opens the coin page with pay_start_location "4".
                if ("55".equals(userModel.getIdentity())) {
                    Bundle diamondBundle = new Bundle();
                    diamondBundle.putString("sTitle", getString(R.string.jifenmingxi_2076e88c4fef65433c471b264188dbd2));
                    diamondBundle.putString("sType", "2");
                    CRouterUtils.navigateWithBundle("/mine/activity/MDiamondDetailActivity", diamondBundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("pay_start_location", "4");
                    CRouterUtils.navigateWithBundle("/mine/activity/MCoinActivity", bundle);
                    MyUtils.trackAdjustEvent("q0dsyb");
                }
            }
        });
    }

    /**
     * 读取本地缓存的用户信息并调用showUserInfo方法进行展示
     */
    public final void refreshUserInfo() {
        // A null result is passed through, and showUserInfo then leaves the views unchanged.
        CUserModel userInfo = CMMKVUtils.getUser();
        showUserInfo(userInfo);
    }

    /**
     * 从服务器拉取当前用户信息
     */
    public final void fetchUserInfo() {
        // The result is handled by netCallBack under code 120010, which saves the user, refreshes
        // the header and stops pull-to-refresh.
        CNetUtils.sendDefaultRequest(
                getActivity(),
                120010,
                "https://app.example/api/user/getUserInfo",
                netCallBack
        );
    }

    public final void fetchAnchorInfo() {
        CUserModel userModel = CMMKVUtils.getUser();
        // A request is sent only when the fragment is attached and a cached user has a ct_id;
        // otherwise the attest page opens at once without a request.
        if (getActivity() != null && userModel != null && userModel.getCt_id() != null) {
            HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
            params.put("ct_id", userModel.getCt_id());
            // The reply is handled under code 120025, which picks the add page or the attest page
            // from the status.
            CNetUtils.sendRequestWithParams(
                    getActivity(),
                    120025,
                    "https://app.example/api/user/getAnchorInfo",
                    params,
                    netCallBack
            );
        } else {
            CRouterUtils.navigate("/mine/activity/mattestactivity");
        }
    }

    public final void fetchPaySwitch() {
        CUserModel userModel = CMMKVUtils.getUser();
        // For identity "55" the menu is built locally with no request; every other user, or no
        // cached user, triggers the pay-switch request answered under code 120033.
        if (userModel != null && "55".equals(userModel.getIdentity())) {
            buildMenu(true, "");
        } else {
            CNetUtils.sendDefaultRequest(
                    getActivity(),
                    120033,
                    "https://app.example/api/system/tag",
                    netCallBack
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hRefreshMineEvent(HRefreshMineEvent event) {
        // Any exception thrown while sending the request is printed and dropped, so it does not
        // reach the event bus caller.
        try {
            fetchUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hJumpAnchorEvent(HJumpAnchorEvent event) {
        try {
            // Same guard as above; fetchAnchorInfo either sends the request or navigates directly.
            fetchAnchorInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hJumpAnchorEvent(HShowMineEvent event) {
    }

    /**
     * 初始化下拉刷新控件，设置头部样式和刷新监听器，在下拉刷新时从服务器拉取用户信息
     */
    public final void initRefreshLayout() {
        try {
            // If the fragment is not attached, neither the header nor the listener is set, and a
            // pull then triggers no fetch.
            if (getActivity() != null) {
                slRefreshMine.setRefreshHeader(new MaterialHeader(getActivity()));
                slRefreshMine.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // A pull re-fetches the user, and finishRefresh in the 120010 success or
                        // failure path ends the spinner.
                        fetchUserInfo();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void finishRefresh() {
        try {
            // Called from both the success and failure paths of the user fetch; any exception is
            // printed instead of thrown.
            slRefreshMine.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
