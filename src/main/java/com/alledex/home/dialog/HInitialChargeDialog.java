/*
 * Shows a new-user top-up offer with a discount, old and new price, coin count and a countdown.
 * The buy button asks the server for payment options, and netCallBack sorts every response by its
 * request code. With one option or none, the dialog starts an in-app billing order. With more
 * options it opens a picker, and the chosen option leads either to an in-app order or to a
 * web-page order. payInfo is filled from an event-bus message and is needed before an in-app order
 * can start. dismiss cancels the timer and unregisters from the bus, undoing what onCreate set up.
 */
package com.alledex.home.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseDialog;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CPayInfoModel;
import com.alledex.common.model.CPayTypeModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.R;
import com.alledex.home.databinding.DialogInitalChargeBinding;
import com.alledex.home.model.HInitialChargeModel;
import com.alledex.home.model.HPayFirstCharEvent;
import com.alledex.home.model.MOrderModel;
import com.alledex.home.model.MOtherPayOrderModel;
import com.alledex.home.utils.TimeUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新人充值Dialog
 */
public class HInitialChargeDialog extends CBaseDialog {

    private FragmentActivity activity;
    private DialogInitalChargeBinding binding;
    private HInitialChargeModel chargeModel;
    /**
     * The timer is created only once; it is reset to null when it finishes, and dismiss cancels
     * it.
     */
    private TimeCount timeCount;//计时器
    private CNetCallBack netCallBack;
    /**
     * Set from a successful order response and cleared when order creation fails or returns
     * incomplete data.
     */
    private String orderId;

    /**
     * ARouter fills this field during onCreate. It is read only when an in-app order is created
     * successfully.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    CJumpIProvider jumpProvider;
    /**
     * The first entry from the pay-amount event. The in-app path needs it to carry SkuDetails.
     */
    private CPayInfoModel payInfo;
    public HInitialChargeDialog(@NonNull FragmentActivity context, HInitialChargeModel chargeModel) {
        super(context);
        this.activity = context;
        this.chargeModel = chargeModel;
    }

    @Override
    public void dismiss() {
        // Cancelling the timer and unregistering here pairs with starting them in onCreate, so
        // later events no longer reach a closed dialog.
        super.dismiss();
        if (timeCount != null) timeCount.cancel();
        CEventUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mPayListEvent(HPayFirstCharEvent event) {
        if (event != null) {
            try {
                // The event's pay amount is a JSON list. Only its first element is kept; an empty
                // list leaves the earlier payInfo unchanged.
                List<CPayInfoModel> payInfoModels = CGsonUtils.fromJsonType(event.getPayAmount(), new TypeToken<List<CPayInfoModel>>() {
                });
                if (payInfoModels != null && payInfoModels.size() > 0) {
                    payInfo = payInfoModels.get(0);
                }
            } catch (Exception e) {
                // A parse error is only printed, so payInfo keeps its earlier value.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated from the activity rather than the dialog context.
        binding = DialogInitalChargeBinding.inflate(LayoutInflater.from(activity));
        CEventUtils.register(this);
        // Injection must run before any order response arrives, because a successful order uses
        // jumpProvider.
        ARouter.getInstance().inject(this);

        initViews();
        initCallBack();

        setContentView(binding.getRoot());

        // The countdown starts only after the content view is set, since each tick writes to
        // binding.timeText.
        startCountDown(chargeModel.getSecond());
        // This global flag is set while the dialog is shown and cleared in onDetachedFromWindow.
        MyUtils.setFlagEnabled(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MyUtils.setFlagEnabled(false);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The dim-behind flag darkens the activity under the dialog.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 开启计时器
     *
     * @param second 计时秒数
     */
    public void startCountDown(int second) {
        // Zero or a negative number starts no timer, and a second call while a timer exists is
        // ignored.
        if (second > 0 && timeCount == null) {
            // For example, 3600 seconds gives 3,600,000 ms, and onTick runs every 1000 ms.
            timeCount = new TimeCount(second * 1000, 1000);
            timeCount.start();
        }
    }

    /**
     * Falls back to a model built only from the offer's price and product id when no event has
     * arrived. The fallback carries no SkuDetails, so requestOtherPay then takes the
     * rate-multiplied price branch.
     */
    private CPayInfoModel getPayInfo() {
        if (payInfo != null) {
            return payInfo;
        }
        payInfo = new CPayInfoModel();
        payInfo.setPrice(chargeModel.getPrice());
        payInfo.setGoogle_product_id(chargeModel.getGoogle_product_id());
        return payInfo;
    }

    /**
     * The same callback serves the order, pay-config, other-pay and pay-log requests, and each
     * branch is chosen by its request code.
     */
    private void initCallBack() {
        netCallBack = new CNetCallBack() {


            @Override
            public void onFailure(int rescode, int errorcode, String msg) {
                switch (rescode) {
                    case 140123://获取google支付的订单号失败
                        orderId = null;
                        reportPayLog("create_order_fail currency");
                        break;
                    case 140136: //获取支付方式列表失败
                        // When the payment options cannot be loaded, the in-app path is tried
                        // anyway.
                        launchGooglePay();
                        reportPayLog("get_pay_config fail currency");
                        break;
                }
                // Every failure shows the server's message, including a failed pay-log request.
                CToastUtils.showShortToast(activity, msg);
            }

            @Override
            public void onSuccess(int requestCode, String response) {
                switch (requestCode) {
                    case 140123://获取google支付的订单号
                        MOrderModel orderModel = CGsonUtils.fromJson(response, MOrderModel.class);
                        // The order id and the billing data must both be present; otherwise
                        // orderId is cleared and nothing opens.
                        if (orderModel != null && orderModel.getOrder_id() != null && orderModel.getGoogleInfo() != null) {
                            orderId = orderModel.getOrder_id();
                            CIPModel cipModel = new CIPModel();
                            cipModel.setPay_start_location("6"); //新人弹框
                            cipModel.setPay_type("1"); // google 支付
                            cipModel.setOrder_id(orderId);
                            cipModel.setGoogle_info(orderModel.getGoogleInfo());
                            // This opens the payment screen through the injected jump provider,
                            // passing the order id and billing details together in one model.
                            jumpProvider.jump(activity, "/home/e/payGo", cipModel);
                            reportPayLog("create_order_success currency");
                        } else {
                            orderId = null;
                        }
                        break;
                    case 140136: //获取支付方式列表
                        List<CPayTypeModel> payTypes = CGsonUtils.fromJsonType(response, new TypeToken<List<CPayTypeModel>>() {
                        });
                        // A null or single-item list skips the picker; for example, a list of 2
                        // opens the picker and a list of 1 goes straight to in-app billing.
                        if (payTypes == null || payTypes.size() <= 1) {
                            launchGooglePay();// google 直接支付
                        } else {
                            showPayMethods(payTypes); // 选择支付方式
                        }
                        break;
                    case 140137://获取其他支付方式的订单
                        MOtherPayOrderModel orderModel1 = CGsonUtils.fromJson(response, MOtherPayOrderModel.class);
                        // The web page opens and the dialog closes only when the response has a
                        // non-empty URL.
                        if (orderModel1 != null && !TextUtils.isEmpty(orderModel1.getUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", orderModel1.getUrl());
                            // The no_title extra is passed to the web activity together with the
                            // order URL.
                            bundle.putString("no_title", "1");
                            CRouterUtils.navigateWithBundle("/mine/activity/MWebActivity", bundle);
                            reportPayLog("create_order_success currency");
                            dismiss();
                        }
                }
            }
        };
    }

    /**
     * 实例化必要的数据
     */
    private void initViews() {
        //计算折扣
        Float price = Float.parseFloat(chargeModel.getPrice());
        Float oldPrice = Float.parseFloat(chargeModel.getOld_price());
        // For example, price 4.99 and old price 9.99 give 0.4995. "#.#" rounds that to "0.5", so
        // 100 - 50 shows "50%". When the price is not below the old price, the off labels keep
        // their layout defaults.
        float discount = price / oldPrice;
        if (discount < 1) {
            // Locale.US makes the decimal separator a dot, so the Float.parseFloat call after it
            // can read the text in any device locale.
            DecimalFormat format = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
            Float discountFormat = Float.parseFloat(format.format(discount));
            int discountPrice = (int) (100 - discountFormat * 100);
            binding.offValueText.setText(discountPrice + "%");
            binding.offText.setText(R.string.text_new_user_off);
        }

        //礼包价格相关
        binding.nowPriceText.setText("USD$" +  chargeModel.getPrice());
        binding.oldPriceText.setText("USD$" +  chargeModel.getOld_price());
        // Setting the paint flags to STRIKE_THRU_TEXT_FLAG alone replaces the other paint flags on
        // that view.
        binding.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //添加中划线效果
        binding.coinNumText.setText(chargeModel.getInc_diamond() + "");

        //按钮相关
        binding.getCoinsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPayConfig();// 发起支付
            }
        });
        binding.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more button leaves the offer and opens the coin screen.
                CRouterUtils.navigate("/mine/activity/MCoinActivity");
                dismiss();
            }
        });
    }

    /**
     * Sends the result text with the common parameters. onSuccess has no case for its request
     * code, so a successful log is ignored.
     */
    private void reportPayLog(String payResult) {
        HashMap<String, String> args = CNetUtils.buildCommonParams(activity);
        args.put("pay_results", payResult);
        CNetUtils.sendRequestWithParams(activity, 120043, "https://app.server.example/api/pay/pay_log", args, netCallBack);
    }


    //获取支付方式
    private void requestPayConfig() {
        HashMap<String, String> args = CNetUtils.buildCommonParams(activity);
        // The app tag goes to the server as channel_id with the common parameters for the
        // pay-config request.
        args.put("channel_id", MyUtils.getAppTag(activity));
        CNetUtils.sendRequestWithParams(activity, 140136, "https://app.server.example/api/pay/getPayConfig", args, netCallBack);
    }

    //展示支付方式进行选择
    private void showPayMethods(final List<CPayTypeModel> payTypes) {
        HPayMethodSelectDialog selectDialog = new HPayMethodSelectDialog(activity, payTypes, new HPayMethodSelectDialog.PayMethodSelectCallBack() {
            @Override
            public void onPayMethodSelected(int position) {
                CPayTypeModel payTypeModel = payTypes.get(position);
                // The option whose pay_id equals "GooglePay" (case ignored) goes to in-app
                // billing; every other option builds its order URL from its click_url.
                if (payTypeModel.getPay_id().equalsIgnoreCase("GooglePay")) { //调起google支付
                    launchGooglePay();
                } else {
                    requestOtherPay("https://app.server.example/" + payTypeModel.getClick_url(), payTypeModel.getRate());
                }
            }
        });
        selectDialog.show(activity.getSupportFragmentManager(), "select_pay");
    }

    private void requestOtherPay(String url, String rate) {
        CPayInfoModel payInfoModel = getPayInfo();
        // getPayInfo never returns null, so the method always goes on past this check.
        if (payInfoModel == null) return;
        SkuDetails skuDetails = payInfoModel.getGoogleInfo();
        String price = payInfoModel.getPrice();
        if (skuDetails != null) {
            // With SkuDetails present, the micros amount is divided by 10000 with integer
            // division; for example, 4,990,000 micros becomes "499". When micros is 0, the offer
            // price is kept.
            if (skuDetails.getPriceAmountMicros() > 0) {
                price = String.valueOf(skuDetails.getPriceAmountMicros() / 10000);
            }
        } else {
            // Without SkuDetails, the price is multiplied by the option's rate as exact decimals;
            // for example, "4.99" × "1.5" gives "7.485". Text that is not a number makes the
            // BigDecimal constructor throw.
            BigDecimal bigDecimal1 = new BigDecimal(price);
            BigDecimal bigDecimal = new BigDecimal(rate);
            BigDecimal multiply = bigDecimal1.multiply(bigDecimal);
            price = multiply.toString();
        }
        MyUtils.logFacebookCheckout(activity, payInfoModel);
        MyUtils.trackTenjinEvent("EVENT_LAUNCH_OTHER_PAY");

        HashMap<String, String> args = CNetUtils.buildCommonParams(activity);
        args.put("recharge_id", payInfoModel.getGoogle_product_id());
        args.put("price", price);
        // The server's reply comes back to onSuccess under the other-pay request code.
        CNetUtils.sendRequest(activity, 5, 140137, url, args, netCallBack);
        reportPayLog("click create order currency");
    }

    private void launchGooglePay() {
        // The field is read directly instead of through getPayInfo, so in-app billing runs only
        // after an event has set payInfo with SkuDetails. Otherwise the click does nothing.
        CPayInfoModel payInfoModel = payInfo;
        if (payInfoModel == null) return;
        SkuDetails skuDetails = payInfoModel.getGoogleInfo();
        if (skuDetails != null) {
            MyUtils.trackTenjinEvent("EVENT_LAUNCH_GOOGLE_PAY");
            payWithGoogle(payInfoModel, skuDetails, chargeModel.getPrice());
            reportPayLog("click create order currency");
            // The dialog closes right after the order request is sent. The order response still
            // arrives through netCallBack.
            dismiss();
        }
    }

    private void payWithGoogle(CPayInfoModel payInfoModel, SkuDetails skuDetails, String price) {
        // The product id comes from payInfo, but the amount sent is the offer's own price.
        requestGooglePay(payInfoModel.getGoogle_product_id(), skuDetails.getOriginalJson(), skuDetails.getPriceCurrencyCode(), price);
    }

    private void requestGooglePay(String recharge_id, String googleInfo, String priceCode, String price) {
        HashMap<String, String> args = CNetUtils.buildCommonParams(activity);
        args.put("recharge_id", recharge_id);
        // The SkuDetails JSON is URL-encoded before it is added to the request parameters.
        args.put("googleInfo", EncodeUtils.urlEncode(googleInfo));
        // Currency and amount are sent only when they are non-empty.
        if (!StringUtils.isEmpty(priceCode)) {
            args.put("currency_type", priceCode);
        }
        if (!StringUtils.isEmpty(price)) {
            args.put("payment_amount", price);
        }
        CNetUtils.sendRequestWithParams(activity, 140123, "https://app.server.example/api/pay/googlePayMake", args, netCallBack);
    }

    /**
     * 计时器，每秒刷新一次剩余时间
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long mMillisInFuture, long countDownInterval) {
            super(mMillisInFuture, countDownInterval);
        }


        /**
         * Shows a zero time, then cancels the timer and clears the field. The cleared field lets
         * startCountDown create a new timer.
         */
        @Override
        public void onFinish() {
            try {
                binding.timeText.setText(activity.getString(R.string.text_new_user_end_in) + "00:00:00");
                if (timeCount != null) {
                    timeCount.cancel();
                    timeCount = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (timeCount != null) {
                    timeCount.cancel();
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left are the milliseconds divided by 1000, dropping any remainder; for
            // example, 5,999 ms shows as 5 seconds.
            binding.timeText.setText(activity.getString(R.string.text_new_user_end_in) + TimeUtil.formatSeconds((int) (millisUntilFinished / 1000)));
        }
    }
}
