/*
 * Item callbacks; NewProductRushActivity opens goods details from onItemClick and leaves
 * onItemSubViewClick empty.
 */
package com.jalvevex.lawyer_kehuduan.activity.interfaces;

import android.view.View;

public interface ItemMultClickListener {
    public void onItemClick(View view, int position);

    public void onItemSubViewClick(int choice, int postion);
}
