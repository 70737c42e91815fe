/*
 * Item callbacks; beyond click and sub-view choice, onItemMulViewClick hands over a TextView along
 * with type, choice and position ints.
 */
package com.jalvevex.lawyer_kehuduan.activity.interfaces;

import android.view.View;
import android.widget.TextView;

public interface ItemMore2ClickListener {
    public void onItemClick(View view, int position);

    public void onItemSubViewClick(int choice, int postion);

    public void onItemMulViewClick(TextView tvNumber, int type, int choice, int postion);
}
