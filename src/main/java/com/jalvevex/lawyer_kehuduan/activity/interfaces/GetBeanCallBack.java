/*
 * Generic callback passing a typed result object plus an int tag to its implementer.
 */
package com.jalvevex.lawyer_kehuduan.activity.interfaces;

public interface GetBeanCallBack<T> {
    public void getResult(T obj, int tag);
}
