/*
 * Hosts a routed WebView screen that loads the injected url and exposes one JSCallBack object to
 * page scripts under many global names. It also passes page file inputs to the system image
 * picker. onCreate binds the views, injects the router parameters and registers for events, then
 * loadPage sets up the clients and starts the load. The loading overlay shown there is dismissed
 * in onPageFinished, and a legacy load error swaps the WebView for a reload panel. File chooser
 * callbacks wait in fields until onActivityResult answers them and clears them, and an anchor
 * event from the bus routes to the anchor screen through the injected jump provider.
 */
package com.alledex.mine.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.utils.CLoadUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.model.JSCallBack;
import com.alledex.mine.model.MJumpAnchorEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/activity/MWebActivity")
public class MWebActivity extends CBaseActivity {
    @BindView(R2.id.v_bar)
    public View vBar;
    @BindView(R2.id.btn_back)
    public ImageView btnBack;
    @BindView(R2.id.rl_back)
    public RelativeLayout rlBack;//返回
    @BindView(R2.id.tv_title)
    public TextView tvTitle;//标题
    @BindView(R2.id.rl_toprl)
    public RelativeLayout rlToprl;
    @BindView(R2.id.ll_top_banner)
    public LinearLayout llTopBanner;
    @BindView(R2.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R2.id.tv_reload)
    public TextView tvReload;//重新加载
    @BindView(R2.id.ll_no_data)
    public LinearLayout llNoData;
    @BindView(R2.id.webview)
    public WebView webview;
    @BindView(R2.id.ll_bottom_banner)
    public LinearLayout llBottomBanner;
    @BindView(R2.id.rl_all)
    public RelativeLayout rlAll;

    /**
     * Starting page. It is loaded once in loadPage and is also where back navigation stops in
     * onKeyUp.
     */
    @Autowired
    public String url;
    @Autowired
    public String title;
    /**
     * Compared with the literal "1" through equals, so a null value keeps the title bar visible.
     */
    @Autowired(name = "no_title")
    public String noTitle;// 1无标题，其余有标题

    /**
     * Injected by its service path rather than by type. Only mJumpAnchorEvent uses it.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider jumpProvider;

    /**
     * Created in loadPage before configWebSettings, which registers this same instance under every
     * JavaScript name, so those two calls must stay in that order.
     */
    public JSCallBack jsCallBack;
    /**
     * Single-URI file callback. When it is set and no array callback is pending, onActivityResult
     * gives it the single data URI or null.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Array callback saved by onShowFileChooser. Each result path calls it once and then nulls it,
     * so the WebView gets one answer per chooser.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Request code that links the chooser launched in openImageChooser to the branch in
     * onActivityResult.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;//File 选择

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mweb);
        ButterKnife.bind(this);
        // Injection must come before initView because loadPage reads url, title and noTitle.
        ARouter.getInstance().inject(this);
        // Paired with the unregister in onDestroy; mJumpAnchorEvent only receives events while
        // registered.
        CEventUtils.register(this);
        initView();
    }

    public void initView() {
        CBarUtils.setStatusBarLightMode(this, true);
        initListener();
        loadPage();
    }

    //取消接收器的注册,当需要取消EventBus注册的时候,传入相同的引用,即可完成解绑操作
    @Override
    public void onDestroy() {
        // Each cleanup step has its own try block, so a failure while unregistering or detaching
        // does not skip destroying the WebView.
        try {
            CEventUtils.unregister(this);
            // The WebView is taken out of its parent layout before it is stopped and destroyed
            // below.
            rlAll.removeView(webview);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (webview != null) {
                webview.stopLoading();
                webview.destroy();
                webview = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Resets to the web view, builds the JS bridge with the stored user's ct id (or an empty
     * string when no user is stored) and applies settings. It then shows the loading overlay,
     * installs both clients and loads url. A null title becomes empty text through nullToEmpty.
     */
    public void loadPage() {
        showWebView();
        if ("1".equals(noTitle)) {
            rlTop.setVisibility(View.GONE);
        }
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            jsCallBack = new JSCallBack(MWebActivity.this, userModel.getCt_id());
        } else {
            jsCallBack = new JSCallBack(MWebActivity.this, "");
        }
        configWebSettings();
        // The overlay stays up until onPageFinished dismisses it.
        CLoadUtils.getInstance().show(this);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the result will be delivered later; here
                // it always arrives through onActivityResult.
                uploadMessageAboveL = filePathCallback;
                openImageChooser();
                return true;
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            //加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                CLoadUtils.getInstance().dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The older four-argument callback is the one that switches to the no-data panel;
                // the reload button brings the web view back.
                llNoData.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("url=====" + url);
                if ((url.startsWith("http:") || url.startsWith("https:")) && url.endsWith(".apk")) {
                    return false;
                } else if (url.startsWith("http:")
                        || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);

                    } catch (Exception e) {
                    }
                    return true;
                }
            }

            // The newer error callback only defers to super and changes no views.
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        LogUtils.d("H5_URL = " + url);
        // Loaded after both clients are installed, so the first load already reports to them.
        webview.loadUrl(url);
        tvTitle.setText(MyUtils.nullToEmpty(title));
    }

    /**
     * Turns off caching for every load, enables JavaScript and DOM storage, blocks file access and
     * uses a wide viewport. It then registers the bridge under each name.
     */
    public final void configWebSettings() {
        webview.getSettings().setLoadWithOverviewMode(true);
        WebSettings settings = webview.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);

        // Every name below is bound to the same jsCallBack, so a page can reach any of its exposed
        // methods through any of these names.
        webview.addJavascriptInterface(jsCallBack, "JumpActive");
        webview.addJavascriptInterface(jsCallBack, "GetWowoID");
        webview.addJavascriptInterface(jsCallBack, "GetUserID");
        webview.addJavascriptInterface(jsCallBack, "ShowUserInfoDialog");

        webview.addJavascriptInterface(jsCallBack, "Finish");
        webview.addJavascriptInterface(jsCallBack, "JsCallGetBaseParam");
        webview.addJavascriptInterface(jsCallBack, "UpdateApp");
        webview.addJavascriptInterface(jsCallBack, "InvitationUser");
        webview.addJavascriptInterface(jsCallBack, "SetSystemBarColor");
        webview.addJavascriptInterface(jsCallBack, "ShareActive");
        webview.addJavascriptInterface(jsCallBack, "JumpPay");

        webview.addJavascriptInterface(jsCallBack, "JumpUrl");
        webview.addJavascriptInterface(jsCallBack, "JumpRoom");
        webview.addJavascriptInterface(jsCallBack, "JumpActiveAndShare");
        webview.addJavascriptInterface(jsCallBack, "JumpBag");
        webview.addJavascriptInterface(jsCallBack, "JumpTaskCenter");

        webview.addJavascriptInterface(jsCallBack, "JumpBagForName");
        webview.addJavascriptInterface(jsCallBack, "JumpQQAddGroup");

        webview.addJavascriptInterface(jsCallBack, "JumpRoomNew");
        webview.addJavascriptInterface(jsCallBack, "RefreshUserInfo");
        webview.addJavascriptInterface(jsCallBack, "showToastWebView");
        webview.addJavascriptInterface(jsCallBack, "jumpAnchor");
        webview.addJavascriptInterface(jsCallBack, "ShareInvitationUser");
        webview.addJavascriptInterface(jsCallBack, "copy");
    }

    /**
     * Example: the screen opens at A and the user follows a link to B. On back, canGoBack is true
     * and B differs from url, so the view returns to A. On A the URL equals url, so the screen
     * finishes even if history remains. Any exception, such as from a null current URL, also
     * finishes.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 点击back退出webview
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (webview.canGoBack()) {
                    if (!webview.getUrl().equals(url)) {
                        webview.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                finish();

            }

            // Consuming the back key here stops the default handling from finishing the activity a
            // second time.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void initListener() {
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The web view is shown again before reloading; if the reload fails too,
                // onReceivedError hides it again.
                showWebView();
                webview.reload();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        });
    }

    public final void showWebView() {
        llNoData.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
    }

    /**
     * 打开 文件选择器
     */
    public final void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // 默认多选
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        Intent intentChooser = Intent.createChooser(intent, "Image Chooser");
        startActivityForResult(intentChooser, FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Answers pending file callbacks. For the chooser request code, the array callback takes
     * precedence when both are set. For any other request code, whichever callback is pending is
     * released with null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // No callback is pending, so there is nothing to answer.
            if (uploadMessage == null && uploadMessageAboveL == null) {
                return;
            }
            // Null when the picker was cancelled or returned no intent; only the single-URI path
            // uses this value.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null){
                handleFileResult(requestCode, resultCode, intent);
            } else if (uploadMessage != null) { // 上传一个文件
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else {
            // Another activity result arriving while a chooser is pending cancels that chooser by
            // sending null.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageAboveL != null) {

                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }
    }

    /**
     * Builds the URI array for the array callback. Example: three images picked arrive as ClipData
     * with three items, giving an array of three. If the intent also carries a data string, the
     * array is replaced by that one URI. A cancelled pick sends null, which the WebView treats as
     * no file chosen.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void handleFileResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) { //选择了文件
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {//多选
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }

        // Called even when results is null so the page's file input is released; nulling it
        // afterwards stops a second answer.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Runs on the main thread. The event's contents are ignored, and each event jumps to
     * "/home/e/anchor" with null arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mJumpAnchorEvent(MJumpAnchorEvent event) {
        jumpProvider.jump(null, "/home/e/anchor", null);
    }
}
