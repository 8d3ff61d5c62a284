// Stand-in for the Hyphenate IM SDK (not served by any registry here): profiles of the accounts
// that logged in on this device, kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class EMUserInfoManager {
    private final Map<String, EMUserInfo> infos = new HashMap<>();

    /** Stores the profile under the current user and answers it as JSON text. */
    public void updateOwnInfo(EMUserInfo info, EMValueCallBack<String> callBack) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            callBack.onError(201, "not logged in");
            return;
        }
        synchronized (infos) {
            infos.put(me, info);
        }
        try {
            callBack.onSuccess(new JSONObject().put("userId", me).put("nickName", info.nickName)
                    .put("avatarUrl", info.avatarUrl).toString());
        } catch (JSONException e) {
            callBack.onError(1, e.getMessage());
        }
    }
}
