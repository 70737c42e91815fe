/*
 * Single-method callback reporting a current position as an int.
 */
package com.jalvevex.lawyer_kehuduan.activity.interfaces;

public interface PagerCurPositionListener {
    public void onCurPosition(int position);
}
