/*
 * Runs the vip purchase screen. It shows membership benefits and purchasable items, first from
 * cached JSON and then from a fresh server response, and starts an order when the buy button is
 * tapped. All network calls share one callback that branches on the request code, so the result
 * handling for each request sits in a single switch. Buying first fetches the payment-method
 * config, then either goes straight to Google Play billing or shows a method dialog that leads to
 * a Google order or another order endpoint. The orderId field marks an order in progress, and
 * event bus subscriptions receive list updates and pay-result refreshes.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CPayInfoModel;
import com.alledex.common.model.CPayTypeModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.dialog.HPayMethodSelectDialog;
import com.alledex.home.model.MOtherPayOrderModel;
import com.alledex.mine.R;
import com.alledex.mine.adapter.MVipGoodAdapter;
import com.alledex.mine.adapter.MVipInfoAdapter;
import com.alledex.mine.databinding.ActivityMvipBinding;
import com.alledex.mine.model.MOrderModel;
import com.alledex.mine.model.MPayListEvent;
import com.alledex.mine.model.MPayRefreshEvent;
import com.alledex.mine.model.MVipAllModel;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * vip会员页
 */
@Route(path = "/mine/activity/MVipActivity")
public class MVipActivity extends CBaseActivity {

    public ActivityMvipBinding binding;
    public MVipInfoAdapter infoAdapter;
    public MVipGoodAdapter goodAdapter;
    public CNetCallBack netCallBack;
    /**
     * Id of the order being paid; while non-empty it blocks a new Google order in getSelectedGood.
     * Set when order creation succeeds, and cleared at start, on failure, and on any
     * MPayRefreshEvent.
     */
    public String orderId;
    /**
     * Filled by ARouter.inject in onCreate from the /home/utils/HJumpUtils route; it is null
     * before injection runs.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider jumpProvider;
    /**
     * Read from the intent extra pay_start_location during injection and stays null when that key
     * is absent; initView checks it, and it is copied into Google order payloads.
     */
    @Autowired
    public String payStartLocation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMvipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must come before initView, which calls jumpProvider and reads
        // payStartLocation.
        ARouter.getInstance().inject(this);
        // Registration lets the @Subscribe methods below receive events; onDestroy undoes it.
        CEventUtils.register(this);
        // Paired with the false reset in onDestroy, so the flag is set only while this screen
        // exists.
        MyUtils.setFlagEnabled(true);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CEventUtils.unregister(this);
        MyUtils.setFlagEnabled(false);
    }

    /**
     * 初始化控件
     */
    public final void initView() {
        CBarUtils.fitStatusBar(this, binding.bar);
        // Sends the pay-init route through the jump provider with no payload, before any list is
        // loaded.
        jumpProvider.jump(this, "/home/e/payInit", null);
        // Starts with no order in progress, so getSelectedGood will allow a Google purchase.
        orderId = null;
        // Order matters: the adapters and the callback must exist before loadVipList, which uses
        // infoAdapter without a null check and passes netCallBack to the request.
        initAdapters();
        initNetCallBack();
        initListener();
        loadVipList();
        // Only the value "1" sends a tracking event; the other listed values and any unknown value
        // do nothing.
        if (payStartLocation != null) {
            switch (payStartLocation) {
                case "1":
                    MyUtils.trackAdjustEvent("tak7i4");
                    break;
                case "2":
                    break;
                case "3":
                    break;
                case "4":
                    break;
                case "5":
                    break;
            }
        }
    }

    /**
     * 初始化控件数据
     */
    public final void initAdapters() {
        binding.info.setLayoutManager(new LinearLayoutManager(this));
        binding.info.setHasFixedSize(true);
        binding.info.setNestedScrollingEnabled(false);
        infoAdapter = new MVipInfoAdapter(this);
        binding.info.setAdapter(infoAdapter);

        // Purchasable items are laid out three per row.
        binding.vip.setLayoutManager(new GridLayoutManager(this, 3));
        binding.vip.setHasFixedSize(true);
        binding.vip.setNestedScrollingEnabled(false);
        goodAdapter = new MVipGoodAdapter(this);
        binding.vip.setAdapter(goodAdapter);
    }

    /**
     * 加载可购买的vip列表
     */
    public final void loadVipList() {
        // Cached data is shown only when both keys hold non-empty JSON; otherwise the screen waits
        // for the server response.
        String authJson = CMMKVUtils.getString("pay_vip_auth_list_data");
        String rechargeJson = CMMKVUtils.getString("pay_vip_list_data");
        if (!TextUtils.isEmpty(authJson) && !TextUtils.isEmpty(rechargeJson)) {
            MVipAllModel vipModel = CGsonUtils.fromJson(authJson, MVipAllModel.class);
            List<CPayInfoModel> rechargeList = CGsonUtils.fromJson(rechargeJson, new TypeToken<List<CPayInfoModel>>() {
            });
            if (vipModel != null && vipModel.getGetVipList() != null) {
                infoAdapter.setList(vipModel.getGetVipList());
                if (rechargeList != null && rechargeList.size() > 0 && goodAdapter != null) {
                    // An existing selection is kept across reloads; only when nothing is selected
                    // is the first item made the default.
                    if (goodAdapter.getSelectedGood() == null) {
                        CPayInfoModel defaultInfo = rechargeList.get(0);
                        goodAdapter.setSelectedGood(defaultInfo);
                    }
                    goodAdapter.setList(rechargeList);
                }
            }
        }
        // The fresh request is sent whether or not the cache was used; its reply arrives in the
        // 140121 branch of netCallBack.
        CNetUtils.sendDefaultRequest(this, 140121, "https://api.vipservice.example/api/system/getVipList", netCallBack);
    }

    /**
     * 初始化网络请求回调
     */
    public final void initNetCallBack() {
        // One callback serves every request from this screen; the request code given at send time
        // decides which branch runs.
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String resultJson) {
                switch (requestCode) {
                    case 140121://会员权益项列表
                        MVipAllModel vipModel = CGsonUtils.fromJson(resultJson, MVipAllModel.class);
                        if (vipModel != null) {
                            infoAdapter.setList(vipModel.getGetVipList());
                            //缓存会员权益列表
                            CMMKVUtils.putString("pay_vip_auth_list_data", resultJson);
                            //缓存的充值项与返回的充值项有相同商品时通知刷新列表，否则跳转支付列表处理返回的充值项
                            String cacheRechargeJson = CMMKVUtils.getString("pay_vip_list_data");
                            // When the cache is empty, no comparison is made and the fresh list
                            // goes straight to the pay-list route, provided it has items.
                            if (!TextUtils.isEmpty(cacheRechargeJson)) {
                                // Becomes true when any fresh item shares a product id with any
                                // cached item. For example, fresh ids [a, b] and cached [b, c]
                                // match on b, so the cached list is posted; fresh [a] and cached
                                // [c] match nothing, so the fresh list goes to the pay-list route.
                                boolean hasNew = false;
                                List<CPayInfoModel> rechargeList = vipModel.getVip_data();
                                if (rechargeList != null && rechargeList.size() > 0) {
                                    List<CPayInfoModel> cacheRechargeList = CGsonUtils.fromJson(cacheRechargeJson, new TypeToken<List<CPayInfoModel>>() {
                                    });
                                    if (cacheRechargeList != null && cacheRechargeList.size() > 0) {
                                        for (CPayInfoModel rechargeItem : rechargeList) {
                                            for (CPayInfoModel cacheRechargeItem : cacheRechargeList) {
                                                if (TextUtils.equals(rechargeItem.getGoogle_product_id(), cacheRechargeItem.getGoogle_product_id())) {
                                                    hasNew = true;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (hasNew) {//通知用缓存的充值项更新列表数据
                                    // The posted event is handled by mPayListEvent in this
                                    // activity, which fills goodAdapter from the cached JSON.
                                    MPayListEvent listEvent = new MPayListEvent();
                                    listEvent.setFirstValue("2");
                                    listEvent.setSecondValue(cacheRechargeJson);
                                    CEventUtils.post(listEvent);
                                } else {
                                    // Pay type "2" and the serialized fresh list are handed to the
                                    // pay-list route; goodAdapter is not filled in this branch.
                                    CIPModel ipModel = new CIPModel();
                                    ipModel.setPay_type("2");
                                    ipModel.setPayList(CGsonUtils.toJson(rechargeList));
                                    jumpProvider.jump(MVipActivity.this, "/home/e/payList", ipModel);
                                }
                            } else {
                                List<CPayInfoModel> rechargeList = vipModel.getVip_data();
                                if (rechargeList != null && rechargeList.size() > 0) {
                                    CIPModel ipModel = new CIPModel();
                                    ipModel.setPay_type("2");
                                    ipModel.setPayList(CGsonUtils.toJson(rechargeList));
                                    jumpProvider.jump(MVipActivity.this, "/home/e/payList", ipModel);
                                }
                            }
                        }
                        break;
                    // Both codes take the same path. An order counts as created only when it has
                    // both an id and Google product details; otherwise the in-progress mark is
                    // cleared.
                    case 120045:
                    case 140124://创建google支付订单
                        MOrderModel orderModel = CGsonUtils.fromJson(resultJson, MOrderModel.class);
                        if (orderModel != null && orderModel.getOrder_id() != null && orderModel.getGoogleInfo() != null) {
                            // Storing the id blocks further Google purchases until a failure or a
                            // refresh event clears it.
                            orderId = orderModel.getOrder_id();
                            CIPModel ipModel = new CIPModel();
                            if (payStartLocation != null) {
                                ipModel.setPay_start_location(payStartLocation);
                            }
                            ipModel.setPay_type("2");
                            ipModel.setOrder_id(orderId);
                            ipModel.setGoogle_info(orderModel.getGoogleInfo());
                            jumpProvider.jump(MVipActivity.this, "/home/e/payGo", ipModel);
                            logPayResult("create_order_success vip");
                        } else {
                            orderId = null;
                        }
                        break;
                    case 140137://创建其它支付订单
                        MOtherPayOrderModel otherOrderModel = CGsonUtils.fromJson(resultJson, MOtherPayOrderModel.class);
                        // A reply without a URL opens nothing and logs nothing.
                        if (otherOrderModel != null && !TextUtils.isEmpty(otherOrderModel.getUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", otherOrderModel.getUrl());
                            bundle.putString("no_title", "1");
                            CRouterUtils.navigateWithBundle("/mine/activity/MWebActivity", bundle);
                            logPayResult("create_order_success currency");
                        }
                        break;
                    case 140136://获取支付方式配置
                        List<CPayTypeModel> payTypeList = CGsonUtils.fromJson(resultJson, new TypeToken<List<CPayTypeModel>>() {
                        });
                        // The dialog appears only when there are at least two methods; a null,
                        // empty or single-entry list goes straight to Google billing.
                        if (payTypeList != null && payTypeList.size() > 1) {
                            showPayMethodDialog(payTypeList);
                        } else {
                            startGooglePay();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int requestCode, int errorNo, String errorMsg) {
                switch (requestCode) {
                    // A failed order creation clears the in-progress mark so the user can try
                    // again.
                    case 120045:
                    case 140124:
                        orderId = null;
                        logPayResult("create_order_fail vip");
                        break;
                    // If the config cannot be fetched, the purchase still goes ahead with Google
                    // billing.
                    case 140136:
                        startGooglePay();
                        logPayResult("get_pay_config fail currency");
                        break;
                }
                // This runs after the switch, so the error text is shown for every failing
                // request, including the pay log.
                CToastUtils.showShortToast(MVipActivity.this, errorMsg);
            }
        };
    }

    /**
     * 初始化控件点击监听
     */
    public final void initListener() {
        //返回键点击事件
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击购买事件
        binding.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping buy only fetches the payment config; the purchase itself starts from
                // that reply.
                refreshPayConfig();
            }
        });
    }

    /**
     * 获取支付方式配置
     */
    public final void fetchPayConfig() {
        HashMap<String, String> hashMap = CNetUtils.buildCommonParams(this);
        // The app tag is added to the common parameters as channel_id; the reply is handled under
        // request code 140136.
        hashMap.put("channel_id", MyUtils.getAppTag(this));
        CNetUtils.sendRequestWithParams(this, 140136, "https://api.vipservice.example/api/pay/getPayConfig", hashMap, netCallBack);
    }

    /**
     * 获取当前选中商品：有Google商品信息且无进行中的订单时返回选中商品，
     * 无Google商品信息时按needRefresh返回选中商品或重新加载列表，否则返回null
     *
     * @param needRefresh 是否需要刷新数据
     */
    public final CPayInfoModel getSelectedGood(boolean needRefresh) {
        CPayInfoModel vipInfo = null;
        if (goodAdapter != null && goodAdapter.getSelectedGood() != null) {
            CPayInfoModel selectedInfo = goodAdapter.getSelectedGood();
            if (selectedInfo.getGoogleInfo() != null && selectedInfo.getGoogle_product_id() != null) {
                if (StringUtils.isEmpty(orderId)) {
                    vipInfo = selectedInfo;
                } else {
                    // A second Google order is refused while one is pending, and null is returned.
                    CToastUtils.showShortToast(this, getString(R.string.m_coin_paying));
                }
            } else {
                // With needRefresh true, any non-null result carries Google details, and
                // startGooglePay relies on this before calling submitGooglePay.
                if (!needRefresh) {
                    vipInfo = selectedInfo;
                } else {
                    loadVipList();
                }
            }
        }
        return vipInfo;
    }

    /**
     * Google货币支付
     */
    public final void startGooglePay() {
        // Passing true means any returned item has Google details, so googleInfo below is non-null
        // by the time submitGooglePay is called.
        CPayInfoModel vipInfo = getSelectedGood(true);
        if (vipInfo == null) return;
        SkuDetails googleInfo = vipInfo.getGoogleInfo();
        String price = vipInfo.getPrice();
        if (googleInfo != null) {
            long realPrice = googleInfo.getOriginalPriceAmountMicros();
            if (realPrice > 0) {//在价格后拼接Google原价(微单位)
                price = price + realPrice;
            }
        }
        // The checkout and launch tracking events go out before the order request is sent.
        MyUtils.logFacebookCheckout(this, vipInfo);
        MyUtils.trackTenjinEvent("EVENT_LAUNCH_GOOGLE_PAY");
        submitGooglePay(vipInfo, googleInfo, price);
        // This log request is sent right after the order request, without waiting for its reply.
        logPayResult("click create order currency");
    }

    /**
     * 提交google支付
     *
     * @param vipInfo   vip会员项
     * @param googleOld Google商品详情
     */
    public final void submitGooglePay(CPayInfoModel vipInfo, SkuDetails googleOld, String price) {
        // This local orderId shadows the field. It holds the selected item's product id, is sent
        // as recharge_id, and is not stored.
        String orderId = vipInfo.getGoogle_product_id();
        String googleInfo = googleOld.getOriginalJson();
        String currencyType = googleOld.getPriceCurrencyCode();
        createGooglePayOrder(orderId, googleInfo, currencyType, price);
    }

    /**
     * 点击购买：获取支付方式配置并上报事件
     */
    public void refreshPayConfig() {
        // The tracking event below is sent on every tap, even when shouldProceed returns false and
        // no config request goes out.
        if (MyUtils.shouldProceed()) {
            fetchPayConfig();
        }
        MyUtils.trackAdjustEvent("iyybtw");
    }

    /**
     * 生成google支付订单
     *
     * @param product_id   充值Id
     * @param orderInfoStr Google商品原始json
     */
    public final void createGooglePayOrder(String product_id, String orderInfoStr, String currencyType, String price) {
        HashMap<String, String> hashMap = CNetUtils.buildCommonParams(this);
        hashMap.put("recharge_id", product_id);
        // The raw product JSON is URL-encoded before it is put into the parameters.
        hashMap.put("googleInfo", EncodeUtils.urlEncode(orderInfoStr));
        // Currency and amount are added only when non-empty, so the request can go out without
        // them.
        if (!StringUtils.isEmpty(currencyType)) {
            hashMap.put("currency_type", currencyType);
        }
        if (!StringUtils.isEmpty(price)) {
            hashMap.put("payment_amount", price);
        }
        // The stored link id is cleared before the request is sent. Only the first order after it
        // was saved carries linkid, even if that request fails.
        String linkId = CMMKVUtils.getString("link_id_key");
        if (!TextUtils.isEmpty(linkId)) {
            CMMKVUtils.putString("link_id_key", "");
            hashMap.put("linkid", linkId);
        }
        CNetUtils.sendRequestWithParams(this, 140124, "https://api.vipservice.example/api/pay/googlePayMake", hashMap, netCallBack);
    }

    /**
     * 其它货币创建充值订单
     *
     * @param click_url 下单地址
     * @param rate      无Google商品信息时用于换算价格的汇率
     */
    public final void createOtherPayOrder(String click_url, String rate) {
        // Passing false lets through an item without Google details, because its price can be
        // converted with the rate instead.
        CPayInfoModel vipInfo = getSelectedGood(false);
        if (vipInfo == null) return;
        SkuDetails googleInfo = vipInfo.getGoogleInfo();
        String payPrice = vipInfo.getPrice();
        if (googleInfo != null) {
            long realPrice = googleInfo.getPriceAmountMicros();
            // Micros are divided by 10000 to give hundredths of the currency unit, so 4990000
            // micros becomes "499"; integer division drops any remainder.
            if (realPrice > 0) {
                payPrice = String.valueOf(realPrice / 10000);
            }
        } else {
            // Without Google details, the listed price is multiplied by the rate as decimals, so
            // "10" times "0.5" gives "5.0". A null or non-numeric price or rate makes BigDecimal
            // throw.
            payPrice = new BigDecimal(payPrice).multiply(new BigDecimal(rate)).toString();
        }
        MyUtils.trackTenjinEvent("EVENT_LAUNCH_OTHER_PAY");
        MyUtils.logFacebookCheckout(this, vipInfo);
        HashMap<String, String> hashMap = CNetUtils.buildCommonParams(this);
        hashMap.put("recharge_id", vipInfo.getGoogle_product_id());
        hashMap.put("price", payPrice);
        // The request goes to the click URL built in showPayMethodDialog, and its reply is handled
        // under request code 140137.
        CNetUtils.sendRequest(this, 5, 140137, click_url, hashMap, netCallBack);
        logPayResult("click create order currency");
    }

    /**
     * 记录用户充值结果上报
     *
     * @param pay_result 充值结果
     */
    public final void logPayResult(String pay_result) {
        HashMap<String, String> hashMap = CNetUtils.buildCommonParams(this);
        hashMap.put("pay_results", pay_result);
        // Request code 120043 has no branch in onSuccess, so a successful log reply is ignored; a
        // failure still reaches the toast in onFailure.
        CNetUtils.sendRequestWithParams(this, 120043, "https://api.vipservice.example/api/pay/pay_log", hashMap, netCallBack);
    }

    /**
     * 显示支付方式选择弹窗
     *
     * @param payTypeList 支付方式列表
     */
    public final void showPayMethodDialog(List<CPayTypeModel> payTypeList) {
        HPayMethodSelectDialog dialog = new HPayMethodSelectDialog(this, payTypeList, new HPayMethodSelectDialog.PayMethodSelectCallBack() {

            @Override
            public void onPayMethodSelected(int index) {
                // The index comes from the dialog callback and selects the matching entry of this
                // same list.
                CPayTypeModel payTypeModel = payTypeList.get(index);
                // Pay ids are compared ignoring case; every other id is treated as a non-Google
                // method with a relative click URL.
                if (payTypeModel.getPay_id().equalsIgnoreCase("GooglePay")) {
                    startGooglePay();
                } else {
                    // The relative click_url is appended to the fixed API host to form the order
                    // endpoint.
                    String absoluteUrl = "https://api.vipservice.example/" + payTypeModel.getClick_url();
                    createOtherPayOrder(absoluteUrl, payTypeModel.getRate());
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "select_pay");
    }

    /**
     * 接收支付结果刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mPayRefreshEvent(MPayRefreshEvent event) {
        try {
            // Any refresh event clears the in-progress order; only a refresh value of "1" also
            // shows the finished message and closes the screen.
            orderId = null;
            if (event != null && "1".equals(event.getRefreshValue())) {
                CToastUtils.showShortToast(this, getString(R.string.pay_over));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收到可购买的会员列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mPayListEvent(MPayListEvent event) {
        try {
            // Only events whose first value is "2" carry a recharge list; all others are ignored.
            if (event != null && "2".equals(event.getFirstValue())) {
                List<CPayInfoModel> rechargeList = CGsonUtils.fromJson(event.getSecondValue(), new TypeToken<List<CPayInfoModel>>() {
                });
                // The same default-selection rule as in loadVipList applies: the first item is
                // selected only when nothing is chosen yet.
                if (rechargeList != null && rechargeList.size() > 0 && goodAdapter != null) {
                    if (goodAdapter.getSelectedGood() == null) {
                        CPayInfoModel defaultInfo = rechargeList.get(0);
                        goodAdapter.setSelectedGood(defaultInfo);
                    }
                    goodAdapter.setList(rechargeList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
