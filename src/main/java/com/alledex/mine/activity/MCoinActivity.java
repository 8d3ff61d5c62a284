/*
 * Screen for buying coins, with a price grid, a balance view and a buy button. Buy first asks the
 * server for pay methods. One method, or none, goes straight to Google Pay, while several open a
 * picker that leads to Google Pay or to a third-party order. All requests share netCallBack, which
 * tells replies apart by the integer type each request passes. orderId marks a pending Google
 * order and blocks further Google purchases until a failure or a refresh event clears it. The
 * price list comes from a local cache, from the server, or from an MPayListEvent, and the balance
 * is reloaded on coin-refresh events.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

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
import com.alledex.common.model.CUserModel;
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
import com.alledex.mine.adapter.MCoinAdapter;
import com.alledex.mine.databinding.ActivityMcoinBinding;
import com.alledex.mine.model.MCoinRefreshEvent;
import com.alledex.mine.model.MOrderModel;
import com.alledex.mine.model.MPayListEvent;
import com.alledex.mine.model.MPayRefreshEvent;
import com.alledex.mine.port.MCoinCallBack;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this route path so other modules can open it through ARouter navigation.
 */
@Route(path = "/mine/activity/MCoinActivity")
public class MCoinActivity extends CBaseActivity {

    public ActivityMcoinBinding binding;
    public CNetCallBack netCallBack;
    public MCoinAdapter adapter;
    /**
     * Injected by ARouter in onCreate; initView, the net callback and onStop all call jump on it,
     * so it must be injected before initView runs.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider jumpProvider;
    /**
     * Copied into the CIPModel for the Google payment page only when it is non-null.
     */
    @Autowired
    public String payStartLocation;

    /**
     * Non-null only between a successful Google order creation (type 140123) and a failure or
     * MPayRefreshEvent; while it is set, getSelectedCoin refuses Google-backed items.
     */
    public String orderId;

    /**
     * The callback passes the list index, so payTypes must still hold the same list the dialog was
     * built from.
     */
    public final void showPayMethodDialog(List<CPayTypeModel> payTypes) {
        HPayMethodSelectDialog dialog = new HPayMethodSelectDialog(this, payTypes, new HPayMethodSelectDialog.PayMethodSelectCallBack() {
            @Override
            public void onPayMethodSelected(int index) {
                CPayTypeModel payModel = payTypes.get(index);
                // Pay ids are compared ignoring case; any other id builds an order URL from its
                // click_url and sends the item's rate for price conversion.
                if (payModel.getPay_id().equalsIgnoreCase("GooglePay")) {
                    startGooglePay();
                } else {
                    //第三方支付
                    String orderUrl = "https://app.example/" + payModel.getClick_url();
                    createOtherPayOrder(orderUrl, payModel.getRate());
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "select_pay");
    }

    //返回选中的金币项，为空时不处理
    public final CPayInfoModel getSelectedCoin(boolean showLoad) {
        // Returns null when nothing is selected. A Google-backed item (SkuDetails and product id
        // present) is returned only when no order is pending; otherwise a toast is shown. An item
        // without Google data is returned as is when showLoad is false, but when it is true the
        // price list is reloaded and null is returned.
        if (adapter != null && null != adapter.getSelected()) {
            CPayInfoModel model = adapter.getSelected();
            if (model.getGoogleInfo() != null && model.getGoogle_product_id() != null) {
                if (StringUtils.isEmpty(orderId)) {
                    return model;
                } else {
                    //提示正在支付中
                    CToastUtils.showShortToast(this, getString(R.string.m_coin_paying));
                }
            } else {
                if (showLoad) {
                    loadPayList();
                } else {
                    return model;
                }
            }
        }
        return null;
    }

    //创建第三方支付订单
    public final void createOtherPayOrder(String url, String rate) {
        //参数校验
        CPayInfoModel model = getSelectedCoin(false);
        // Called with showLoad false, so an item without Google data still proceeds down the
        // third-party path.
        if (null == model) {
            return;
        }
        SkuDetails detail = model.getGoogleInfo();
        String priceMicros = model.getPrice();
        if (detail != null) {
            // Google prices come in micros; dividing by 10000 yields hundredths, e.g. 1990000
            // becomes "199". When the micros are zero or less, the item's own price string is sent
            // unchanged.
            if (detail.getPriceAmountMicros() > 0) {
                priceMicros = String.valueOf(detail.getPriceAmountMicros() / 10000);
            }
        } else {
            // Without Google data, the price is multiplied by the method's rate, e.g. "4.99" ×
            // "7.2" = "35.928". A non-numeric price or rate makes BigDecimal throw
            // NumberFormatException.
            BigDecimal priceBig = new BigDecimal(model.getPrice());
            BigDecimal rateBig = new BigDecimal(rate);
            BigDecimal finalBig = priceBig.multiply(rateBig);
            priceMicros = finalBig.toString();
        }
        MyUtils.trackTenjinEvent("EVENT_LAUNCH_OTHER_PAY");
        MyUtils.logFacebookCheckout(this, model);
        HashMap<String, String> mapData = CNetUtils.buildCommonParams(this);
        mapData.put("recharge_id", model.getGoogle_product_id());
        mapData.put("price", priceMicros);
        // The reply arrives in netCallBack as type 140137, which opens the returned URL in a web
        // page.
        CNetUtils.sendRequest(this, 5, 140137, url, mapData, netCallBack);
        reportPayResult("click create order currency");//支付结果埋点
    }

    //请求支付渠道
    public void requestPayMethods() {
        // Nothing is requested, and no event is tracked, when MyUtils.shouldProceed() returns
        // false.
        if (MyUtils.shouldProceed()) {
            requestPayConfig();
            MyUtils.trackAdjustEvent("ADJUST_EVENT_TOKEN");
        }
    }

    //获取支付方式
    public final void requestPayConfig() {
        HashMap<String, String> mapData = CNetUtils.buildCommonParams(this);
        mapData.put("channel_id", MyUtils.getAppTag(this));
        // The reply is handled as type 140136: it either opens the method picker or falls back to
        // Google Pay.
        CNetUtils.sendRequestWithParams(this, 140136, "https://app.example/api/pay/getPayConfig", mapData, netCallBack);
    }

    public final void startGooglePay() {
        // Passing true means an item without Google data triggers a list reload here rather than a
        // purchase.
        CPayInfoModel model = getSelectedCoin(true);
        if (null == model) {
            return;
        }

        SkuDetails detail = model.getGoogleInfo();
        String newPrice = model.getPrice();
        if (detail != null && detail.getOriginalPriceAmountMicros() > 0) {
            newPrice = newPrice + detail.getOriginalPriceAmountMicros();
        }
        MyUtils.logFacebookCheckout(this, model);
        MyUtils.trackTenjinEvent("EVENT_LAUNCH_GOOGLE_PAY");
        // Sends the product id, the SkuDetails JSON, its currency code and newPrice to the order
        // endpoint.
        startGoogleOrder(model, detail, newPrice);
        reportPayResult("click create order currency");//支付结果埋点
    }

    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int type, String result) {
                // Replies whose type has no case here, such as the 120043 pay-log reply, are
                // ignored.
                switch (type) {
                    case 140136: {
                        List<CPayTypeModel> payTypes = CGsonUtils.fromJsonByType(result, new TypeToken<List<CPayTypeModel>>() {
                        });
                        // For example, a config with a single method skips the picker and goes
                        // straight to Google Pay, as does a reply that cannot be parsed.
                        if (payTypes == null || payTypes.size() <= 1) {
                            startGooglePay();
                        } else {
                            showPayMethodDialog(payTypes);
                        }
                        break;
                    }
                    case 140122: {
                        List<CPayInfoModel> list = CGsonUtils.fromJsonByType(result, new TypeToken<List<CPayInfoModel>>() {
                        });
                        // A non-empty server list is not put into the adapter here; it is handed
                        // to the "/home/e/payList" route with pay type "1".
                        if (list != null && list.size() > 0) {
                            CIPModel ipModel = new CIPModel();
                            ipModel.setPay_type("1");//1：购买金币
                            ipModel.setPayList(CGsonUtils.toJson(list));
                            jumpProvider.jump(MCoinActivity.this, "/home/e/payList", ipModel);
                        }
                        break;
                    }
                    case 140137: {
                        MOtherPayOrderModel other = CGsonUtils.fromJson(result, MOtherPayOrderModel.class);
                        // Only a reply with a non-empty URL opens MWebActivity, with "no_title"
                        // set; otherwise nothing happens and no success is reported.
                        if (null != other && !TextUtils.isEmpty(other.getUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", other.getUrl());
                            bundle.putString("no_title", "1");
                            CRouterUtils.navigateWithBundle("/mine/activity/MWebActivity", bundle);
                            reportPayResult("create_order_success currency");//支付结果埋点
                        }
                        break;
                    }
                    case 140123: {
                        MOrderModel model = CGsonUtils.fromJson(result, MOrderModel.class);
                        if (model == null || TextUtils.isEmpty(model.getOrder_id()) || model.getGoogleInfo() == null) {//针对无法拉起支付的内容进行忽略
                            // Clearing here lets the user try again, since getSelectedCoin blocks
                            // Google items while orderId is set.
                            orderId = null;
                            break;
                        }
                        // From this point on, further Google purchases are blocked until a failure
                        // or MPayRefreshEvent clears orderId.
                        orderId = model.getOrder_id();
                        //生成订单成功才会打开支付界面
                        CIPModel ipModel = new CIPModel();
                        if (null != payStartLocation) {
                            ipModel.setPay_start_location(payStartLocation);
                        }
                        ipModel.setPay_type("1");//1、充值币
                        ipModel.setOrder_id(orderId);
                        ipModel.setGoogle_info(model.getGoogleInfo());
                        jumpProvider.jump(MCoinActivity.this, "/home/e/payGo", ipModel);
                        reportPayResult("create_order_success currency");//支付结果埋点
                        break;
                    }
                }
            }

            @Override
            public void onFailure(int type, int code, String msg) {
                switch (type) {
                    case 140136:
                        // Failing to load the pay methods falls back to Google Pay instead of
                        // stopping.
                        startGooglePay();
                        reportPayResult("get_pay_config fail currency");//支付结果埋点
                        break;
                    case 140123:
                        orderId = null;//失败直接将订单Id设置为空
                        reportPayResult("create_order_fail currency");//支付结果埋点
                        break;
                }
                // The toast is shown for every failed type, including a failed pay-log report.
                CToastUtils.showShortToast(MCoinActivity.this, msg);
            }
        };
    }

    public final void initAdapter() {
        // Prices are laid out three per row.
        binding.priceList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.priceList.setHasFixedSize(true);//设置固定大小
        adapter = new MCoinAdapter(this);
        adapter.setCallBack(new MCoinCallBack() {
            @Override
            public void onSelected(final CPayInfoModel model) {
                binding.selectPrice.setText(getDisplayPrice(model));
            }
        });
        binding.priceList.setAdapter(adapter);
    }

    public final void initListener() {
        //关闭
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //买币
        binding.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection the tap does nothing, so no pay config is requested.
                if (null != adapter && null != adapter.getSelected()) {
                    requestPayMethods();
                }
            }
        });
    }

    public final void loadPayList() {
        // A cached list under "pay_coin_list_data" is shown directly; without one, a server
        // request is sent and its reply goes to case 140122.
        String payListStr = CMMKVUtils.getString("pay_coin_list_data");
        if (!TextUtils.isEmpty(payListStr)) {
            List<CPayInfoModel> list = CGsonUtils.fromJsonByType(payListStr, new TypeToken<List<CPayInfoModel>>() {
            });
            if (list != null && list.size() > 0 && null != adapter) {
                // An existing selection is kept; only when there is none is the first item
                // selected and its price shown.
                if (null == adapter.getSelected()) {
                    CPayInfoModel model = list.get(0);
                    adapter.setSelected(model);
                    binding.selectPrice.setText(getDisplayPrice(model));
                }
                adapter.setList(list);
            }
        } else {
            CNetUtils.sendDefaultRequest(this, 140122,
                    "https://app.example/api/system/getRechargeV2", netCallBack);
        }
    }

    public final void refreshCoinBalance() {
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (null != userModel) {
            binding.balanceCoin.setText(MyUtils.formatCount(userModel.getCoin_num()));
        }
    }

    public final void initView() {
        CBarUtils.setStatusBarView(this, binding.bar);
        //支付初始化
        jumpProvider.jump(MCoinActivity.this, "/home/e/payInit", null);
        // Runs before loadPayList so that Google items can be bought from the start.
        orderId = null;//初始化直接置空
        // The adapter and callback must exist before loadPayList, which checks the adapter and may
        // send a request carrying netCallBack.
        initAdapter();
        initNetCallBack();
        initListener();
        loadPayList();
        refreshCoinBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mPayListEvent(MPayListEvent event) {
        try {
            // Only events whose first value is "1" fill the grid, using the same
            // keep-or-select-first rule as loadPayList; parse errors are caught and printed.
            if (event != null && "1".equals(event.getFirstValue())) {
                List<CPayInfoModel> list = CGsonUtils.fromJsonByType(event.getSecondValue(), new TypeToken<List<CPayInfoModel>>() {
                });
                if (list != null && list.size() > 0 && null != adapter) {
                    if (null == adapter.getSelected()) {
                        CPayInfoModel model = list.get(0);
                        adapter.setSelected(model);
                        binding.selectPrice.setText(getDisplayPrice(model));
                    }
                    adapter.setList(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mPayRefreshEvent(MPayRefreshEvent event) {
        try {
            // Any refresh event unlocks purchases and reloads the balance; the screen closes only
            // when the refresh value is "1".
            orderId = null;//订单Id置空，可继续购买
            refreshCoinBalance();
            if (event != null && "1".equals(event.getRefreshValue())) {
                //成功后直接关闭当前界面
                CToastUtils.showShortToast(MCoinActivity.this, getString(R.string.pay_over));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMcoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs before initView, which calls jumpProvider at once.
        ARouter.getInstance().inject(this);
        // Paired with unregister in onDestroy, so the three @Subscribe handlers receive events
        // only while the activity exists.
        CEventUtils.register(this);
        initView();
        // Set true here and back to false in onDestroy.
        MyUtils.setFlagEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CEventUtils.unregister(this);
        MyUtils.setFlagEnabled(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Called with a null context; any exception it throws is caught and printed, so
            // stopping the activity never fails.
            jumpProvider.jump(null, "/home/e/mine", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMCoinRefreshEvent(MCoinRefreshEvent event) {
        refreshCoinBalance();
    }

    public final String getDisplayPrice(CPayInfoModel model) {
        // Returns "" for a null item or an empty price, prefers the SkuDetails original price
        // string, and otherwise falls back to "$" plus the price, e.g. "4.99" gives "$4.99".
        if (model == null || StringUtils.isEmpty(model.getPrice())) {
            return "";
        }

        try {
            SkuDetails detail = model.getGoogleInfo();
            if (detail != null) {
                String res = detail.getOriginalPrice();
                if (!StringUtils.isEmpty(res)) {
                    return res;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "$" + model.getPrice();
    }

    public final void createGoogleOrder(String orderId, String orderInfo, String currency, String payment) {
        HashMap<String, String> mapData = CNetUtils.buildCommonParams(this);
        mapData.put("recharge_id", orderId);
        // The SkuDetails JSON is URL-encoded before sending; currency_type and payment_amount are
        // added only when they are non-empty.
        mapData.put("googleInfo", EncodeUtils.urlEncode(orderInfo));
        if (!StringUtils.isEmpty(currency)) {
            mapData.put("currency_type", currency);
        }
        if (!StringUtils.isEmpty(payment)) {
            mapData.put("payment_amount", payment);
        }
        // The reply is handled as type 140123, which stores orderId and opens the Google payment
        // page.
        CNetUtils.sendRequestWithParams(this, 140123, "https://app.example/api/pay/googlePayMake", mapData, netCallBack);
    }

    public final void startGoogleOrder(CPayInfoModel item, SkuDetails detailBean, String paymentAmount) {
        createGoogleOrder(item.getGoogle_product_id(), detailBean.getOriginalJson(), detailBean.getPriceCurrencyCode(), paymentAmount);
    }

    //上报支付结果
    public final void reportPayResult(String result) {
        HashMap<String, String> mapData = CNetUtils.buildCommonParams(this);
        mapData.put("pay_results", result);
        // Sent through the shared netCallBack as type 120043; a success is ignored, but a failure
        // still shows a toast.
        CNetUtils.sendRequestWithParams(this, 120043, "https://app.example/api/pay/pay_log", mapData, netCallBack);
    }
}
