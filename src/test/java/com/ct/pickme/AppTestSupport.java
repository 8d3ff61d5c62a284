package com.ct.pickme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alledex.common.R;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.utils.MyUtils;
import com.ct.pickme.server.StubServer;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the app's tests share: the stub server on the port of the app's setting, waiting for the
 * app's asynchronous answers on the main looper, and the started activities.
 */
public final class AppTestSupport {
    /** The port of the server that the app's setting names. */
    public static final int PORT = HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.server_url)).port();

    /** The topics that MQTT clients hold on the stub server's broker, as "client id/topic". */
    private static Set<String> subscriptions;

    private AppTestSupport() {
    }

    public static StubServer server() {
        routeFromThisApplication();
        try {
            StubServer server = StubServer.start(PORT);
            watchSubscriptions();
            return server;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized void watchSubscriptions() throws ReflectiveOperationException {
        if (subscriptions != null) {
            return;
        }
        subscriptions = ConcurrentHashMap.newKeySet();
        Field field = Class.forName("com.ct.pickme.server.CallApi").getDeclaredField("broker");
        field.setAccessible(true);
        // The broker tells its handlers in order, after it has stored a subscription.
        ((Server) field.get(null)).addInterceptHandler(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "tests";
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage message) {
                subscriptions.add(message.getClientID() + "/" + message.getTopicFilter());
            }

            @Override
            public void onUnsubscribe(InterceptUnsubscribeMessage message) {
                subscriptions.remove(message.getClientID() + "/" + message.getTopicFilter());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        });
    }

    /**
     * Waits until a call that the server rings reaches the signed-in app: its home screen's MQTT
     * client holds the user's call topic on the broker, and the app takes an invite again
     * (MyUtils.shouldProceed drops one that comes within 666 ms of the last tap or invite).
     */
    public static void waitUntilRingable(String userId) {
        waitFor(() -> subscriptions.contains("tel_" + userId + "/tel_" + userId)
                && System.currentTimeMillis() - MyUtils.lastCallMillis >= 666);
    }

    /** Calls the stub server as another user's app would; answers the reply's data. */
    public static JsonObject post(String path, String... keyValues) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            body.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + PORT + path).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (reply.get("code").getAsInt() != 1) {
                throw new IOException(reply.toString());
            }
            return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
        }
    }

    /**
     * Registers a new user on the stub server and signs the app in as that user, as a finished
     * registration leaves it: the user stored in MMKV and logged in to IM.
     */
    public static CUserModel signIn(String nickname) throws IOException {
        JsonObject data = post("/api/user/registerNew", "nickname", nickname, "sex", "1", "login_type", "quick");
        CUserModel user = CGsonUtils.fromJson(data.toString(), CUserModel.class);
        CMMKVUtils.saveUser(user);
        EMClient.getInstance().login(user.getYunxin_accid(), user.getYunxin_token(), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new IllegalStateException(error);
            }
        });
        return user;
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The next activity the app started, from an activity or from the application (ARouter). */
    public static Intent nextStarted(Activity activity) {
        Intent intent = activity == null ? null : shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * ARouter initialises once per JVM and keeps the Application of the test that ran first; each
     * test has an Application of its own, from which routes must start.
     */
    private static void routeFromThisApplication() {
        try {
            Field field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            field.setAccessible(true);
            field.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts of a view tree, one per line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
