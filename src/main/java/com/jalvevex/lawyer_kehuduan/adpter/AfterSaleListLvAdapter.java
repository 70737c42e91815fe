/*
 * Shows after-sale records, one row each with a code, date, content and status, from a list held
 * by reference. addAll and clearAll edit that same list and then trigger a redraw. getView reuses
 * rows through a ViewHolder kept in the view tag and fills its four texts from the entry at the
 * given position.
 */
package com.jalvevex.lawyer_kehuduan.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.ItemMultClickListener;
import com.jalvevex.lawyer_kehuduan.bean.AfterSaleBean;

import java.util.List;

public class AfterSaleListLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<AfterSaleBean.DataEntity.DatasEntity> listData;
    private LayoutInflater layoutInflater;
    /**
     * Stored by setItemClickListener; getView here attaches no click handlers that read it.
     */
    private ItemMultClickListener mItemClickListener;

    public AfterSaleListLvAdapter(Context context, List<AfterSaleBean.DataEntity.DatasEntity> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listData = list;
    }

    public void addAll(List<AfterSaleBean.DataEntity.DatasEntity> info) {
        listData.addAll(info);
        AfterSaleListLvAdapter.this.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void clearAll() {
        listData.clear();
        AfterSaleListLvAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows; addAll and clearAll still need a non-null list.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Holds the four text views looked up once per inflated row.
     */
    public class ViewHolder {
        public TextView item_number_tv;
        public TextView item_date_tv;
        public TextView item_content_tv;
        public TextView item_state_tv;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_after_sale_lv, null);
            holder.item_number_tv = (TextView) convertView.findViewById(R.id.item_number_tv);
            holder.item_date_tv = (TextView) convertView.findViewById(R.id.item_date_tv);
            holder.item_content_tv = (TextView) convertView.findViewById(R.id.item_content_tv);
            holder.item_state_tv = (TextView) convertView.findViewById(R.id.item_state_tv);
            // The tag lets a recycled convertView return its holder without new lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_number_tv.setText(listData.get(position).getCode());
        // Only the text before the first space of create_time is shown; a time with no space is
        // shown whole.
        String[] time = listData.get(position).getCreate_time().split(" ");
        // A create_time made only of spaces splits into an empty array, and in that case the date
        // view keeps the text from its previous bind. A time such as "day clock" shows "day".
        if (time.length > 0) {
            holder.item_date_tv.setText(time[0]);
        }
        holder.item_content_tv.setText(listData.get(position).getContent());
        holder.item_state_tv.setText(listData.get(position).getStatus());
        return convertView;
    }
}
