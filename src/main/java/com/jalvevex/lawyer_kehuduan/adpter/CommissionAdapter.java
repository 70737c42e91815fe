/*
 * Shows reward records with the inviter's phone, order status, reward amount and order date.
 * Unlike the other adapters it keeps no inflater and makes one from mContext for each new row.
 * updateList swaps in a new list reference. addAll and clearAll change whichever list is held at
 * the time, whether it came from the constructor or from updateList, and each of the three then
 * triggers a redraw.
 */
package com.jalvevex.lawyer_kehuduan.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.bean.Balance;
import com.jalvevex.lawyer_kehuduan.bean.RewardDetailBean;

import java.util.List;

public class CommissionAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference and may be null. getCount and getItem allow null, but addAll, clearAll and
     * getView need a non-null list.
     */
    private List<RewardDetailBean.DataEntity.DatasEntity> mList;

    public CommissionAdapter(Context context, List<RewardDetailBean.DataEntity.DatasEntity> list) {
        mContext = context;
        mList = list;
    }

    public void updateList(List<RewardDetailBean.DataEntity.DatasEntity> list) {
        // From now on the adapter reads the passed list itself, so later edits the caller makes to
        // it show after the next redraw.
        this.mList = list;
        this.notifyDataSetChanged();
    }

    public void addAll(List<RewardDetailBean.DataEntity.DatasEntity> list) {
        this.mList.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clearAll() {
        this.mList.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // With a null list this returns a new Balance object, which is a different type from the
        // entries returned otherwise.
        return mList != null ? mList.get(i) : new Balance();
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_commission_list, null);
            // The layout ids item_tv1 to item_tv4 map in order to phone, status, reward and date.
            holder.phone_tv = (TextView) convertView.findViewById(R.id.item_tv1);
            holder.status_tv = (TextView) convertView.findViewById(R.id.item_tv2);
            holder.reward_tv = (TextView) convertView.findViewById(R.id.item_tv3);
            holder.date_tv = (TextView) convertView.findViewById(R.id.item_tv4);
            // The tag lets a recycled convertView return its holder without new lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        mList.get(i).getInviterPhone();
        holder.phone_tv.setText(mList.get(i).getInviterPhone());
        holder.status_tv.setText(mList.get(i).getOrderStatus());
        holder.reward_tv.setText(mList.get(i).getRewardMoney());
        holder.date_tv.setText(mList.get(i).getOrderDate());
        return convertView;
    }

    /**
     * Holds the four text views looked up once per inflated row.
     */
    public class ViewHolder {
        public TextView phone_tv;
        public TextView status_tv;
        public TextView reward_tv;
        public TextView date_tv;

    }
}
