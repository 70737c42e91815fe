/*
 * Item callbacks for a click and a sub-view choice, plus onItemMulViewClick carrying three int
 * values.
 */
package com.jalvevex.lawyer_kehuduan.activity.interfaces;

import android.view.View;

public interface ItemMoreClickListener {
    public void onItemClick(View view, int position);

    public void onItemSubViewClick(int choice, int postion);

    public void onItemMulViewClick(int choice, int daYan, int tiping);
}
