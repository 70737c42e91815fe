/*
 * Single-method callback handing an int position to its implementer.
 */
package com.jalvevex.lawyer_kehuduan.activity.interfaces;

public interface FragmentChangeListener {
    public void onCurrentposition(int position);
}
