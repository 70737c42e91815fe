/*
 * Declares an item click with its view and position, and a sub-view click given as an int choice
 * plus position.
 */
package com.jalvevex.lawyer_kehuduan.activity.interfaces;

import android.view.View;

// 点击界面的某个控件的回调
public interface ItemExamClickListener {
    public void onItemClick(View view, int position);

    public void onItemSubViewClick(int choice, int postion);
}
