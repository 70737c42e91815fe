/*
 * List item callbacks for a click, a long click and a sub-view click, each given the view and its
 * position.
 */
package com.jalvevex.lawyer_kehuduan.activity.interfaces;

import android.view.View;

public interface ItemClickListener {
    public void onItemClick(View view, int position);

    public void onItemLongClick(View view, int position);

    public void onItemSubViewClick(View view, int position);
}
