/*
 * Every call goes to MMKV's default instance, which needs MMKV initialised first. The user and the
 * config are kept as Gson JSON under the keys user and config, so each read parses them again into
 * new objects. The other getters and the aliases pass straight through.
 */
package com.alledex.common.three;

import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CUserModel;
import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store (MMKV): the signed-in user, the server's config and plain values.
 * A missing string reads as "", a missing user or config as null.
 */
public class CMMKVUtils {
    private static final String KEY_USER = "user";
    private static final String KEY_CONFIG = "config";

    private static MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    public static void putString(String key, String value) {
        mmkv().encode(key, value);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static String getString(String key) {
        // A missing key gives '', which CGsonUtils turns into null for getUser and getConfig.
        return mmkv().decodeString(key, "");
    }

    public static void putInt(String key, int value) {
        mmkv().encode(key, value);
    }

    public static int getInt(String key) {
        // A missing int reads 0, the same as a stored 0.
        return mmkv().decodeInt(key, 0);
    }

    public static void putBoolean(String key, boolean value) {
        mmkv().encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return mmkv().decodeBool(key, defaultValue);
    }

    public static void saveUser(CUserModel user) {
        putString(KEY_USER, CGsonUtils.toJson(user));
    }

    public static void saveUserModel(CUserModel user) {
        saveUser(user);
    }

    public static CUserModel getUser() {
        // Each call parses anew, so edits to the returned user stay local until saveUser.
        return CGsonUtils.fromJson(getString(KEY_USER), CUserModel.class);
    }

    public static CUserModel getUserModel() {
        return getUser();
    }

    public static CUserModel getUserInfo() {
        return getUser();
    }

    public static CUserModel getCurrentUser() {
        return getUser();
    }

    public static void saveConfig(CConfigModel config) {
        putString(KEY_CONFIG, CGsonUtils.toJson(config));
    }

    public static CConfigModel getConfig() {
        return CGsonUtils.fromJson(getString(KEY_CONFIG), CConfigModel.class);
    }

    public static CConfigModel getDeploy() {
        return getConfig();
    }

    public static void clearAll() {
        // Wipes every key in the default instance, user and config included, not just this class's
        // own keys.
        mmkv().clearAll();
    }

    public static void clear() {
        clearAll();
    }
}
