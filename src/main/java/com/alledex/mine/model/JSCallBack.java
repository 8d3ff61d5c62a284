/*
 * Exposes methods to JavaScript running in a WebView through @JavascriptInterface; the page calls
 * them by name on the object the host registers. Calls close the screen, show toasts, route to
 * other screens, read the stored user model or the common request params, copy text, or post a bus
 * event. Most of them act on the FragmentActivity given at construction. WebView delivers bridge
 * calls on a background thread, so the methods that start activities or touch the clipboard post
 * their work with runOnUiThread.
 */
package com.alledex.mine.model;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.HInvitationShareUtils;
import com.alledex.mine.R;
import com.alledex.mine.activity.MWebActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class JSCallBack {
    public FragmentActivity activity;

    public JSCallBack(FragmentActivity activity, String webIp) {
        this.activity = activity;
    }

    /**
     * Static accessor through which the anonymous Runnables below reach the activity via
     * JSCallBack.this.
     */
    public static FragmentActivity getActivity(JSCallBack callBack) {
        return callBack.activity;
    }

    // 与js交互时用到的方法，在js里直接调用的

    // 关闭页面
    @JavascriptInterface
    public String Finish() {

        // Called from the bridge thread; the fixed string is returned to the page as the call's
        // result.
        activity.finish();
        return "关闭页面";
    }

    // 提示信息
    @JavascriptInterface
    public String showToastWebView(String hello) {
        try {
            // A toast failure is printed, and the same fixed string is returned either way.
            CToastUtils.showShortToast(activity, hello);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "显示Toast";
    }

    // 进入主播个人主页
    @JavascriptInterface
    public void ShowUserInfoDialog(String ct_id) {
        // Routes to the info screen with ct_id passed as the "infoId" extra; the value is not
        // checked.
        CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", ct_id);

    }

    @JavascriptInterface
    public void RefreshUserInfo() {
    }

    // 返回用户唯一ID
    @JavascriptInterface
    public String GetUserID() {
        // Reads the user saved in MMKV on every call; with no saved user the page gets an empty
        // string rather than null.
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            String userId = userModel.getUser_id();
            return userId;
        } else {
            return "";
        }
    }

    // 返回用户微窝ID
    @JavascriptInterface
    public String GetWowoID() {
        // Same lookup as GetUserID but returns the ct_id field.
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            String wowoId = userModel.getCt_id();
            return wowoId;
        } else {
            return "";
        }
    }

    @JavascriptInterface
    public void JumpRoom(String pars) {
        LogUtils.d("进入房间");
    }

    @JavascriptInterface
    public void JumpRoomNew(String roomId, int type, String pars) {
        LogUtils.d("test_webview", "进入房间");
    }

    @JavascriptInterface
    public void JumpTaskCenter() {
        LogUtils.d("跳转到任务中心");
    }

    @JavascriptInterface
    public void ShareActive(String isShowWeixin, String isShowMoments, String title, String imgUrl) {

    }

    // 进入外链
    @JavascriptInterface
    public void JumpUrl(final String url) {
        // Starting the activity is posted to the UI thread; an error, such as no matching
        // activity, is printed and never reported back to the page.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(getActivity(JSCallBack.this), MWebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("no_title", "1");
                    getActivity(JSCallBack.this).startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @JavascriptInterface
    public void JumpActive(String isScroll, String weiboID, String roomID, String LinkProps, String BtnText, String ShowRank) {

    }

    @JavascriptInterface
    public void JumpActiveAndShare(String isScroll, String weiboID, String roomID, String LinkProps, String BtnText, String ShowRank, String invitation) {

    }

    @JavascriptInterface
    public void InvitationUser(String BtnName, String BtnLink) {

    }

    // 分享活动邀请用户的页面
    @JavascriptInterface
    public void ShareInvitationUser(final String shareTitle, final String shareContent, final String shareUrl, final String shareImage) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first argument names the target ("facebook", "twitter" or "whatsapp"),
                    // the only keys shareToApp knows.
                    HInvitationShareUtils.shareToApp(getActivity(JSCallBack.this), shareContent, shareImage, shareUrl,
                            shareTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //复制链接
    @JavascriptInterface
    public void copy(final String info) {
        // Both the clipboard copy and the success toast built from the copy_success resource run
        // on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ClipboardUtils.copyText(info);
                    ToastUtils.showShort(getActivity(JSCallBack.this).getString(R.string.copy_success));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public HashMap getBaseParams() {
        return CNetUtils.buildCommonParams(activity);
    }

    @JavascriptInterface
    public String JsCallGetBaseParam() {
        String jsonParams = "";
        try {
            HashMap pairs = getBaseParams();
            // Each entry of the raw HashMap from buildCommonParams becomes a member of the JSON
            // object.
            JSONObject jsMap = new JSONObject(pairs);
            jsonParams = jsMap.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d("js base param json==" + jsonParams);
        return jsonParams;
    }

    @JavascriptInterface
    public void JumpQQAddGroup(String key) {
        Intent intent = new Intent();
        // key is appended as-is, without further encoding, to the end of the fixed deep-link URI.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        // FLAG_ACTIVITY_NEW_TASK opens the target app in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            CToastUtils.showShortToast(activity, "正在跳转QQ");
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // URI, which leads to the second toast.
            activity.startActivity(intent);
        } catch (Exception e) {
            CToastUtils.showShortToast(activity, "未安装手Q或安装的版本不支持");
        }
    }

    @JavascriptInterface
    public void jumpAnchor() {
        // Posts an MJumpAnchorEvent on the bus; subscribers decide what follows, and the activity
        // is not used here.
        CEventUtils.post(new MJumpAnchorEvent());
    }

}
