/*
 * Callback passing a String result with an int tag; NewProductRushActivity.getResult has this
 * signature.
 */
package com.jalvevex.lawyer_kehuduan.activity.interfaces;

public interface GetResultCallBack {
    public void getResult(String obj, int tag);
}
