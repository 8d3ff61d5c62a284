/*
 * Adapts the routing library's JSON serialization service to CGsonUtils. Each method passes its
 * arguments unchanged to the helper and returns its result, and init does nothing, so no setup
 * order is needed.
 */
package com.alledex.common.widget;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alledex.common.three.CGsonUtils;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return CGsonUtils.fromJson(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return CGsonUtils.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return CGsonUtils.fromJsonByType(input, clazz);
    }
}
