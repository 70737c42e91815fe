/*
 * Shows account bill entries: the type, the creation time, the balance after the entry and a
 * signed amount. The sign comes from the type text, where four outgoing types get a minus and
 * every other type gets a plus. Rows reuse a ViewHolder through the view tag. The held list is the
 * caller's own, and addAll and clearAll change it and then redraw.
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
import com.jalvevex.lawyer_kehuduan.bean.BillBean;

import java.util.List;

public class BillLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<BillBean.DataEntity.DatasEntity> listData;
    private LayoutInflater layoutInflater;
    /**
     * Stored by setItemClickListener; getView attaches no handlers that read it.
     */
    private ItemMultClickListener mItemClickListener;

    public BillLvAdapter(Context context, List<BillBean.DataEntity.DatasEntity> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listData = list;
    }

    public void addAll(List<BillBean.DataEntity.DatasEntity> info) {
        listData.addAll(info);
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void clearAll() {
        listData.clear();
        this.notifyDataSetChanged();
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
        public TextView item_bill_type;
        public TextView item_bill_time;
        public TextView item_bill_balance;
        public TextView item_bill_reduce;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_bill, null);
            holder.item_bill_type = (TextView) convertView.findViewById(R.id.item_bill_type);
            holder.item_bill_time = (TextView) convertView.findViewById(R.id.item_bill_time);
            holder.item_bill_balance = (TextView) convertView.findViewById(R.id.item_bill_balance);
            holder.item_bill_reduce = (TextView) convertView.findViewById(R.id.item_bill_reduce);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String type = listData.get(position).getType();
        holder.item_bill_type.setText(type);
        String time = listData.get(position).getCreate_time();
        holder.item_bill_time.setText(time);
        // Joining the balance with "" means setText always receives text, whatever type getBalance
        // returns. For example, 120.5 shows "120.5".
        holder.item_bill_balance.setText(""+listData.get(position).getBalance());
        // The matches are exact, with the constant first, so a null type falls through to the plus
        // branch. For example, type "消费" with money 30 shows "-30", and an unlisted type with the
        // same money shows "+30".
        if ("提现".equals(type) || "转账".equals(type) || "消费".equals(type) || "众筹支持".equals(type)) {
            holder.item_bill_reduce.setText("-" + listData.get(position).getMoney());
        } else {
            holder.item_bill_reduce.setText("+" + listData.get(position).getMoney());
        }
        return convertView;
    }
}
