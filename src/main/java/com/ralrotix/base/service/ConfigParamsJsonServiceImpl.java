/*
 * Adapts fastjson to ARouter's SerializationService: object2Json and parseObject pass straight to
 * fastjson's JSON class, init does nothing, and json2Object returns null for every input.
 */
package com.ralrotix.base.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

public class ConfigParamsJsonServiceImpl implements SerializationService {
    @Override
    public void init(Context context) {

    }

    @Override
    public String object2Json(Object o) {
        return JSON.toJSONString(o);
    }

    @Override
    public <T> T parseObject(String s, Type type) {
        return JSON.parseObject(s, type);
    }

    @Override
    public <T> T json2Object(String s, Class<T> aClass) {
        return null;
    }
}
