/*
 * All parsers funnel into two try blocks that turn any RuntimeException, such as a
 * JsonSyntaxException, into null; the TypeToken variants only unwrap the token's Type. Empty text
 * also yields null, which is how a missing MMKV string reads as no user.
 */
package com.alledex.common.three;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * One Gson for the whole app. Text that does not parse gives null.
 */
public class CGsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        // A null object serialises as the text null, which fromJson reads back as null.
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, TypeToken<T> token) {
        // Generic types such as a list of models need a TypeToken, since a Class loses the element
        // type.
        return fromJson(json, token.getType());
    }

    public static <T> T fromJsonType(String json, TypeToken<T> token) {
        return fromJson(json, token.getType());
    }

    public static <T> T fromJsonByType(String json, TypeToken<T> token) {
        return fromJson(json, token.getType());
    }

    public static <T> T fromJsonByType(String json, Type type) {
        return fromJson(json, type);
    }

    public static <T> T fromJsonByToken(String json, TypeToken<T> token) {
        return fromJson(json, token.getType());
    }
}
