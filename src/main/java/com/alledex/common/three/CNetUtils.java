/*
 * Every public send method funnels into call(). Form posts go through sendRequestWithParams, get()
 * puts the common parameters in the query, and uploads build a multipart body; all of them pass
 * their URL through serverUrl first. call() runs the request on OkGo's client or a fallback one,
 * parses the reply on OkHttp's thread and posts the result to the main thread, where a gone
 * activity drops it. The common parameters are read afresh from the stored user and the device on
 * each call.
 */
package com.alledex.common.three;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.alledex.common.R;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.utils.MyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.OkGo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests to the app's server. Every request goes to the one server that the setting
 * {@code server_url} names, keeping the path of the URL written at the call site, with the common
 * parameters. The server answers {"code":1,"msg":"","data":...}: code 1 hands the data, as JSON
 * text, to onSuccess; any other code hands the code and message to onFailure; a request that
 * reaches no server gives onFailure with -1. A reply for an activity that is finishing or
 * destroyed by then is not delivered.
 */
public class CNetUtils {
    /**
     * Replies are handed over on the main thread, so callbacks may touch views directly.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Built only when OkGo has no client, and guarded by the class lock.
     */
    private static OkHttpClient fallbackClient;

    /**
     * Returns a new map on each call, so callers can add their own keys. When signed out (no
     * stored user), ct_id is sent as ''. Example: a device set to French sends lang fr.
     */
    public static HashMap<String, String> buildCommonParams(Context context) {
        HashMap<String, String> params = new HashMap<>();
        CUserModel user = CMMKVUtils.getUser();
        String ctId = user == null ? null : user.getCt_id();
        params.put("ct_id", ctId == null ? "" : ctId);
        params.put("version_code", String.valueOf(MyUtils.getVersionCode(context)));
        params.put("version_name", MyUtils.getVersionName(context));
        params.put("lang", Locale.getDefault().getLanguage());
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("device_id", deviceId == null ? "" : deviceId);
        return params;
    }

    public static HashMap<String, String> getBaseParams(Context context) {
        return buildCommonParams(context);
    }

    public static HashMap<String, String> getParams(Context context) {
        return buildCommonParams(context);
    }

    public static void sendRequestWithParams(Context context, int requestCode, String url,
                                             HashMap<String, String> params, CNetCallBack callBack) {
        // The map is sent as given: the common parameters are included only if the caller started
        // from buildCommonParams.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Null values are sent as empty fields.
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        call(context, requestCode, new Request.Builder().url(serverUrl(context, url)).post(body.build()).build(), callBack);
    }

    public static void post(Context context, int requestCode, String url, HashMap<String, String> params,
                            CNetCallBack callBack) {
        sendRequestWithParams(context, requestCode, url, params, callBack);
    }

    public static void request(Context context, int requestCode, String url, HashMap<String, String> params,
                               CNetCallBack callBack) {
        sendRequestWithParams(context, requestCode, url, params, callBack);
    }

    public static void requestWithParams(Context context, int requestCode, String url,
                                         HashMap<String, String> params, CNetCallBack callBack) {
        sendRequestWithParams(context, requestCode, url, params, callBack);
    }

    /**
     * {@code type} is the callers' request kind; every kind goes out the same way.
     */
    public static void sendRequest(Context context, int type, int requestCode, String url,
                                   HashMap<String, String> params, CNetCallBack callBack) {
        sendRequestWithParams(context, requestCode, url, params, callBack);
    }

    public static void sendDefaultRequest(Context context, int requestCode, String url, CNetCallBack callBack) {
        sendRequestWithParams(context, requestCode, url, buildCommonParams(context), callBack);
    }

    public static void request(Context context, int requestCode, String url, CNetCallBack callBack) {
        sendDefaultRequest(context, requestCode, url, callBack);
    }

    public static void get(Context context, int requestCode, String url, CNetCallBack callBack) {
        // HttpUrl.get throws on a malformed address instead of returning null.
        HttpUrl.Builder builder = HttpUrl.get(serverUrl(context, url)).newBuilder();
        // The common parameters are appended after any query the call-site URL already had.
        for (Map.Entry<String, String> e : buildCommonParams(context).entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        call(context, requestCode, new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    /**
     * Uploads a local file into the server's folder {@code dir}; the server answers the file's URL.
     */
    public static void uploadFileToOss(Context context, int requestCode, String path, String dir, String suffix,
                                       CNetCallBack callBack) {
        // A null path becomes an empty one, giving a file part named ''. The file itself is read
        // only when the body is written, so a missing file ends in onFailure.
        File file = new File(path == null ? "" : path);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : buildCommonParams(context).entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue());
        }
        body.addFormDataPart("dir", dir == null ? "" : dir);
        body.addFormDataPart("suffix", suffix == null ? "" : suffix);
        // The file travels as raw octet-stream bytes under the part name file, with its own name
        // as the filename.
        body.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        call(context, requestCode, new Request.Builder().url(serverUrl(context, "/api/upload/uploadFile"))
                .post(body.build()).build(), callBack);
    }

    public static void upload(Context context, int requestCode, String path, String dir, String suffix,
                              CNetCallBack callBack) {
        uploadFileToOss(context, requestCode, path, dir, suffix, callBack);
    }

    public static void uploadFile(Context context, int requestCode, String path, String dir, String suffix,
                                  CNetCallBack callBack) {
        uploadFileToOss(context, requestCode, path, dir, suffix, callBack);
    }

    public static void uploadFile(Context context, int requestCode, String path, CNetCallBack callBack) {
        // Example: path /sdcard/a/clip.mp4 sends dir file and suffix mp4.
        uploadFileToOss(context, requestCode, path, "file", suffixOf(path), callBack);
    }

    public static void uploadVideo(Context context, int requestCode, String path, CNetCallBack callBack) {
        uploadFileToOss(context, requestCode, path, "video", suffixOf(path), callBack);
    }

    /**
     * Asks the server whether the signed-in user is a VIP; the data holds is_vip.
     */
    public static void checkVipStatus(Context context, int requestCode, CNetCallBack callBack) {
        sendDefaultRequest(context, requestCode, "/api/user/checkVip", callBack);
    }

    public static void logEvent(Context context, String event) {
        // Only writes a debug log line with the tag event; nothing is sent to the server.
        LogUtils.d("event", event);
    }

    public static void logEventMessage(Context context, String event, String message) {
        LogUtils.d("event", event, message);
    }

    private static String suffixOf(String path) {
        // Takes the text after the last dot anywhere in the path: clip.mp4 gives mp4, a path
        // without a dot gives '', and a.b/clip gives b/clip.
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }

    /**
     * The server of the setting, with the path and query of the URL written at the call site.
     */
    static String serverUrl(Context context, String url) {
        // The setting is joined as written with a path that always starts with '/'.
        String base = context.getString(R.string.server_url);
        HttpUrl parsed = HttpUrl.parse(url);
        // Not an absolute URL: a relative one such as api/user/info becomes server_url +
        // /api/user/info.
        if (parsed == null) {
            return base + (url.startsWith("/") ? url : "/" + url);
        }
        String query = parsed.encodedQuery();
        return base + parsed.encodedPath() + (query == null ? "" : "?" + query);
    }

    private static OkHttpClient client() {
        // OkGo's client is preferred, so requests share its configuration and connection pool.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        if (client != null) {
            return client;
        }
        // The check and the creation happen under the class lock, so at most one fallback client
        // is ever built.
        synchronized (CNetUtils.class) {
            if (fallbackClient == null) {
                fallbackClient = new OkHttpClient();
            }
            return fallbackClient;
        }
    }

    /** Whether the context is (or wraps) an activity that is finishing or destroyed. */
    private static boolean isGone(Context context) {
        // Activity is itself a ContextWrapper, hence the stop at the first activity. Wrappers
        // around one are peeled off, and an application context ends the loop as not gone.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    private static void call(Context context, int requestCode, Request request, CNetCallBack callBack) {
        // enqueue returns at once; both callbacks below run on an OkHttp worker thread.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> {
                    if (!isGone(context)) {
                        // -1 marks no answer at all; an exception without a message gives the text
                        // null.
                        callBack.onFailure(requestCode, -1, String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, and string() can be read only once.
                String text = response.body() == null ? "" : response.body().string();
                int code;
                String msg;
                String data;
                try {
                    JSONObject json = new JSONObject(text);
                    // A missing code counts as -1, and a missing msg as ''.
                    code = json.optInt("code", -1);
                    msg = json.optString("msg");
                    Object value = json.opt("data");
                    // Objects and arrays become their JSON text, a string value its bare text, and
                    // a number its digits; an absent data or JSON null gives ''. Example:
                    // {"code":1,"data":{"id":3}} hands {"id":3} to onSuccess.
                    data = value == null || value == JSONObject.NULL ? "" : value.toString();
                } catch (Exception e) {
                    // For text that is not JSON, an HTTP 200 counts as -1 and any other status,
                    // such as 500, is passed on, with the raw body as the message.
                    code = response.code() == 200 ? -1 : response.code();
                    msg = text;
                    data = "";
                }
                final int finalCode = code;
                final String finalMsg = msg;
                final String finalData = data;
                MAIN.post(() -> {
                    // Checked at delivery time, since the activity may have closed while the
                    // request was in flight.
                    if (isGone(context)) {
                        return;
                    }
                    // Only code 1 is success; 0, -1 or any HTTP status goes to onFailure.
                    if (finalCode == 1) {
                        callBack.onSuccess(requestCode, finalData);
                    } else {
                        callBack.onFailure(requestCode, finalCode, finalMsg);
                    }
                });
            }
        });
    }
}
