/*
 * Bottom dialog for buying coins that runs the whole purchase flow through one shared
 * CNetCallBack, which routes each reply by its request code. The coin list is shown from the MMKV
 * cache, can be replaced by an HPayFirstCharEvent, and a fresh list is requested as 140122.
 * Tapping buy requests the pay configuration as 140136: more than one pay type opens
 * HPayMethodSelectDialog, and otherwise Google Play is used. A Google order (140123) stores
 * orderId and jumps to the payment route, a web order (140137) opens the returned URL, and
 * reportPayResult logs each step.
 */
package com.alledex.home.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseBottomDialog;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CPayInfoModel;
import com.alledex.common.model.CPayTypeModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.R;
import com.alledex.home.adapter.HCoinAdapter;
import com.alledex.home.databinding.DialogHRechargeCoinLayoutBinding;
import com.alledex.home.model.HPayFirstCharEvent;
import com.alledex.home.model.MOrderModel;
import com.alledex.home.model.MOtherPayOrderModel;
import com.alledex.home.port.HCoinCallBack;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HRechargeCoinDialog extends CBaseBottomDialog {

    /**
     * Filled by ARouter.inject in onCreate and null before that. It is used only in the success
     * handlers for 140122 and 140123.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider jumpProvider;
    public FragmentActivity activity;
    public DialogHRechargeCoinLayoutBinding binding;
    public HCoinAdapter coinAdapter;
    public CNetCallBack netCallBack;
    /**
     * Set while a Google order is pending, and getSelectedCoin refuses new Google purchases while
     * it holds a value. It is reset to null only when order creation fails or returns an order
     * without an id or Google info.
     */
    public String orderId;

    public HRechargeCoinDialog(@NonNull FragmentActivity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void dismiss() {
        // Undoes the event-bus registration from onCreate whenever the dialog is dismissed.
        super.dismiss();
        CEventUtils.unregister(this);
    }

    public final void initViews() {
        binding.cancelButton.setOnClickListener(v -> {
            this.dismiss();
        });
        // Debounced against repeated taps. Nothing happens until the adapter has a selected coin,
        // which loadCoinList or mPayListEvent preselects from the first list entry.
        binding.buyButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {

            @Override
            public void onDebouncingClick(View v) {
                if (null != coinAdapter && null != coinAdapter.getSelectedModel()) {
                    requestPayConfigIfReady();
                }
            }
        });
        binding.coinList.setLayoutManager(new LinearLayoutManager(activity));
        binding.coinList.setHasFixedSize(true);
        binding.coinList.setHasFixedSize(true);
        coinAdapter = new HCoinAdapter(activity);
        coinAdapter.setCallBack(new HCoinCallBack() {
            @Override
            public void onPayInfoSelected(CPayInfoModel model) {

            }
        });
        binding.coinList.setAdapter(coinAdapter);
    }

    public final void loadCoinList() {
        // A non-empty cache is shown at once, and its first entry becomes the selection only if
        // nothing is selected yet. An existing selection is kept as it is.
        String str = CMMKVUtils.getString("pay_coin_list_data");
        if (!TextUtils.isEmpty(str)) {
            List<CPayInfoModel> coins = CGsonUtils.fromJsonByToken(str, new TypeToken<List<CPayInfoModel>>() {
            });
            if (null != coins && coins.size() > 0) {
                if (null != coinAdapter) {
                    if (null == coinAdapter.getSelectedModel()) {
                        CPayInfoModel model = coins.get(0);
                        coinAdapter.setSelectedModel(model);
                    }
                    coinAdapter.setList(coins);
                }
            }
        }
        // Sent whether or not the cache was used. It passes netCallBack along, so initNetCallBack
        // must have run first, which onCreate ensures.
        CNetUtils.sendDefaultRequest(activity, 140122, "https://server.example/api/system/getRechargeV2", netCallBack);
    }

    /**
     * Runs on the main thread because it updates the adapter. Only events whose pay type is "3"
     * are used, the same value the 140122 handler puts on the model it forwards, and their
     * payAmount is parsed as the coin list. A parse exception is caught and printed, leaving the
     * current list in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mPayListEvent(HPayFirstCharEvent event) {
        try {
            if (null != event && "3".equals(event.getPayType())) {
                List<CPayInfoModel> coins = CGsonUtils.fromJsonByToken(event.getPayAmount(), new TypeToken<List<CPayInfoModel>>() {
                });
                if (null != coins && coins.size() > 0) {
                    if (null != coinAdapter) {
                        if (null == coinAdapter.getSelectedModel()) {
                            CPayInfoModel model = coins.get(0);
                            coinAdapter.setSelectedModel(model);
                        }
                        coinAdapter.setList(coins);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogHRechargeCoinLayoutBinding.inflate(LayoutInflater.from(activity));
        // Order matters. Register for events, inject jumpProvider, build the adapter in initViews
        // and then the callback, all before loadCoinList, which needs coinAdapter to show cached
        // data and netCallBack for its request.
        CEventUtils.register(this);
        ARouter.getInstance().inject(this);
        initViews();
        initNetCallBack();
        setContentView(binding.getRoot());

        loadCoinList();

        MyUtils.setFlagEnabled(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MyUtils.setFlagEnabled(false);
    }

    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int code, String response) {
                switch (code) {
                    case 140122: {
                        // A non-empty fresh list is serialised back into a CIPModel with pay_type
                        // "3" and handed to jumpProvider for the pay-list route. An empty or null
                        // result changes nothing.
                        List<CPayInfoModel> coins = CGsonUtils.fromJsonByToken(response, new TypeToken<List<CPayInfoModel>>() {
                        });
                        if (null != coins && coins.size() > 0) {
                            CIPModel model = new CIPModel();
                            model.setPay_type("3");
                            model.setPayList(CGsonUtils.toJson(coins));
                            jumpProvider.jump(activity, "/home/e/payList", model);
                        }
                        break;
                    }
                    case 140136: {
                        List<CPayTypeModel> payTypes = CGsonUtils.fromJsonByToken(response, new TypeToken<List<CPayTypeModel>>() {
                        });
                        // Two or more pay types open the picker. Zero, one or a null result go
                        // straight to Google Play, so a reply holding one entry never shows the
                        // picker.
                        if (null != payTypes && payTypes.size() > 1) {
                            showPayMethods(payTypes);
                        } else {
                            startGooglePay();
                        }
                        break;
                    }
                    case 140123: {
                        MOrderModel orderModel = CGsonUtils.fromJson(response, MOrderModel.class);
                        if (null != orderModel && null != orderModel.getOrder_id() && null != orderModel.getGoogleInfo()) {
                            // Kept for getSelectedCoin, which checks it through StringUtils.isEmpty
                            // before allowing another Google order.
                            orderId = orderModel.getOrder_id();
                            CIPModel model = new CIPModel();
                            model.setPay_start_location("6");
                            model.setPay_type("1");
                            //订单id
                            model.setOrder_id(orderId);
                            model.setGoogle_info(orderModel.getGoogleInfo());
                            jumpProvider.jump(activity, "/home/e/payGo", model);
                            reportPayResult("create_order_success currency");
                        } else {
                            orderId = null;
                        }
                        break;
                    }
                    case 140137: {
                        MOtherPayOrderModel orderModel = CGsonUtils.fromJson(response, MOtherPayOrderModel.class);
                        // An order without a URL is ignored: no page opens and no result is
                        // logged.
                        if (null != orderModel && !TextUtils.isEmpty(orderModel.getUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", orderModel.getUrl());
                            bundle.putString("no_title", "1");
                            CRouterUtils.navigateWithBundle("/mine/activity/MWebActivity", bundle);
                            reportPayResult("create_order_success currency");
                        }
                        break;
                    }
                }
            }

            @Override
            public void onFailure(int code, int status, String msg) {
                // A failed order creation clears orderId so a new Google order can be made, and a
                // failed pay-config request still falls back to Google Play. Every failure,
                // including the pay log, shows the server message.
                if (code == 140123) {
                    orderId = null;
                    reportPayResult("create_order_fail currency");
                } else if (code == 140136) {
                    startGooglePay();
                    reportPayResult("get_pay_config fail currency");
                }
                CToastUtils.showShortToast(activity, msg);
            }
        };
    }

    public final void requestPayConfig() {
        HashMap<String, String> params = CNetUtils.buildCommonParams(activity);
        params.put("channel_id", MyUtils.getAppTag(activity));

        CNetUtils.sendRequestWithParams(activity, 140136, "https://server.example/api/pay/getPayConfig", params, netCallBack);
    }

    public void requestPayConfigIfReady() {
        // Both the request and the tracking event depend on MyUtils.shouldProceed, so when it
        // returns false the buy tap does nothing.
        if (MyUtils.shouldProceed()) {
            requestPayConfig();
            MyUtils.trackAdjustEvent("696u5n");
        }
    }

    public final void showPayMethods(List<CPayTypeModel> payTypes) {
        // position comes from a picker whose adapter was given this same payTypes list, so
        // get(position) returns the tapped row.
        HPayMethodSelectDialog dialog = new HPayMethodSelectDialog(activity, payTypes, new HPayMethodSelectDialog.PayMethodSelectCallBack() {
            @Override
            public void onPayMethodSelected(int position) {
                CPayTypeModel payTypeModel = payTypes.get(position);
                // pay_id is compared with "GooglePay" ignoring case. Every other method builds its
                // order URL from the server base plus the type's click_url and passes the type's
                // rate.
                if (payTypeModel.getPay_id().equalsIgnoreCase("GooglePay")) {
                    startGooglePay();
                } else {
                    createOtherPayOrder("https://server.example/" + payTypeModel.getClick_url(), payTypeModel.getRate());
                }
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "select_pay");
    }

    /**
     * A coin that has SkuDetails and a product id is returned only while orderId is empty;
     * otherwise a paying toast is shown and null comes back. A coin lacking either is returned
     * when reRequestPayList is false, but with true the list is reloaded and null comes back. So
     * the Google path (true) only receives Google-ready coins.
     */
    public final CPayInfoModel getSelectedCoin(boolean reRequestPayList) {
        if (null != coinAdapter && null != coinAdapter.getSelectedModel()) {
            CPayInfoModel model = coinAdapter.getSelectedModel();
            if (null != model.getGoogleInfo() && null != model.getGoogle_product_id()) {
                if (StringUtils.isEmpty((CharSequence) orderId)) {
                    return model;
                } else {
                    CToastUtils.showShortToast(activity, activity.getString(R.string.m_coin_paying));
                }
            } else if (reRequestPayList) {
                loadCoinList();
            } else {
                return model;
            }
        }
        return null;
    }

    public final void startGooglePay() {
        CPayInfoModel model = getSelectedCoin(true);
        if (null == model) {
            return;
        }
        // getSelectedCoin(true) only returns coins whose Google info is set, so sku is non-null
        // here and createGoogleOrderFromModel can read it.
        SkuDetails sku = model.getGoogleInfo();
        String price = model.getPrice();
        if (null != sku) {
            long cents = sku.getOriginalPriceAmountMicros();
            if (cents > 0) {
                price = price + cents;
            }
        }
        //上报充值开始
        MyUtils.logFacebookCheckout(activity, model);
        MyUtils.trackTenjinEvent("EVENT_LAUNCH_GOOGLE_PAY");

        createGoogleOrderFromModel(model, sku, price);
        reportPayResult("click create order currency");
    }

    public final void createGoogleOrderFromModel(CPayInfoModel payModel, SkuDetails skuDetails, String price) {
        createGoogleOrder(payModel.getGoogle_product_id(), skuDetails.getOriginalJson(), skuDetails.getPriceCurrencyCode(), price);
    }

    public final void createGoogleOrder(String recharge_id, String googleInfo, String currencyType, String paymentAmount) {
        HashMap<String, String> params = CNetUtils.buildCommonParams(activity);
        params.put("recharge_id", recharge_id);
        // The SkuDetails JSON is URL-encoded before sending. Currency and amount are added only
        // when non-empty, so a missing value is left out rather than sent blank.
        params.put("googleInfo", EncodeUtils.urlEncode(googleInfo));
        if (!StringUtils.isEmpty((CharSequence) currencyType)) {
            params.put("currency_type", currencyType);
        }
        if (!StringUtils.isEmpty((CharSequence) paymentAmount)) {
            params.put("payment_amount", paymentAmount);
        }
        CNetUtils.sendRequestWithParams(activity, 140123, "https://server.example/api/pay/googlePayMake", params, netCallBack);
    }

    public final void createOtherPayOrder(String requestUrl, String exchangeRate) {
        CPayInfoModel model = getSelectedCoin(false);
        if (null == model) {
            return;
        }
        SkuDetails sku = model.getGoogleInfo();
        String price = model.getPrice();

        // Google price micros are millionths of the currency unit, so dividing by 10000 gives
        // hundredths: 4,990,000 micros becomes "499". Without SkuDetails the coin price is
        // multiplied by the rate instead, so "1.99" times "7" gives "13.93". BigDecimal throws
        // NumberFormatException if either string is not a number.
        if (null != sku) {
            long cents = sku.getPriceAmountMicros();
            if (cents > 0) {
                price = String.valueOf(cents / 10000);
            }
        } else {
            BigDecimal bigDecimal = new BigDecimal(price).multiply(new BigDecimal(exchangeRate));
            price = bigDecimal.toString();
        }

        MyUtils.trackTenjinEvent("EVENT_LAUNCH_OTHER_PAY");
        //上报充值开始
        MyUtils.logFacebookCheckout(activity, model);

        HashMap<String, String> params = CNetUtils.buildCommonParams(activity);
        params.put("recharge_id", model.getGoogle_product_id());
        params.put("price", price);
        CNetUtils.sendRequest(activity, 5, 140137, requestUrl, params, netCallBack);
        reportPayResult("click create order currency");
    }

    public final void reportPayResult(String result) {
        // Sends a pay-log entry as 120043 through the shared callback. Its success has no case and
        // is ignored, and a failure only shows a toast.
        HashMap<String, String> params = CNetUtils.buildCommonParams(activity);
        params.put("pay_results", result);

        CNetUtils.sendRequestWithParams(activity, 120043, "https://server.example/api/pay/pay_log", params, netCallBack);
    }
}
