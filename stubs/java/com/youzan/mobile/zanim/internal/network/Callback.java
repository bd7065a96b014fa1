/* Stand-in for the part of the Youzan IM SDK (zanim) that isn't bundled: the reply callback CoreClient keeps per
 * request id. CoreClient turns the reply body into getType() with Gson and hands it to call(), or hands the
 * failure (a MessageException carrying the status code) to onError(). */
package com.youzan.mobile.zanim.internal.network;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public abstract class Callback {

    private final TypeToken<?> type;

    /** @param type what the reply body is read as (a class, or a generic type such as a List type) */
    protected Callback(Type type) {
        this.type = TypeToken.get(type);
    }

    public TypeToken<?> getType() {
        return type;
    }

    /** The reply body, read as getType(). */
    public abstract void call(Object data);

    public abstract void onError(Exception e);
}
