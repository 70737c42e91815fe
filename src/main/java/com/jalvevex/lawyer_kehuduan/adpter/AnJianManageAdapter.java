/*
 * Lists cases with an avatar, user name, status, description and price, and sets four action
 * buttons whose visibility and labels depend on the case's status. getView turns the status text
 * into an index through statusList, which it fills with four labels each time it inflates a new
 * row. That index chooses a switch branch, and it is also passed to ItemMore2ClickListener,
 * together with a button number and the row position, when a button is tapped. A tap elsewhere on
 * the row shows a toast with the position and calls onItemClick. addAll and clearAll edit the
 * caller's list directly before redrawing.
 */
package com.jalvevex.lawyer_kehuduan.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.ItemMore2ClickListener;
import com.jalvevex.lawyer_kehuduan.bean.AnJianBean;
import com.jalvevex.lawyer_kehuduan.selfview.GlideCircleTransform;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AnJianManageAdapter extends BaseAdapter {
    /**
     * Ordered status labels: a label's index is the status code used by the switch in getView. The
     * list is filled only inside getView, so it stays empty until the first row is inflated.
     */
    private List<String> statusList = new ArrayList<>();
    private Context mContext;
    private List<AnJianBean.DataEntity> listData;
    private LayoutInflater layoutInflater;
    /**
     * Optional; every handler checks it for null before calling it.
     */
    private ItemMore2ClickListener mItemClickListener;

    public AnJianManageAdapter(Context context, List<AnJianBean.DataEntity> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listData = list;
    }

    public void addAll(List<AnJianBean.DataEntity> info) {
        listData.addAll(info);
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemMore2ClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    public void clearAll() {
        listData.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
     * The class is static, so a holder keeps no reference to the adapter. It caches the nine views
     * of one row.
     */
    public static class ViewHolder {
        public TextView item_btn1_tv;
        public TextView item_btn2_tv;
        public TextView item_btn3_tv;
        public TextView item_btn4_tv;
        public ImageView item_avator_iv;
        public TextView item_name_tv;
        public TextView item_status_tv;
        public TextView item_descrip_tv;
        public TextView item_price_tv;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_anjian_manage_lv, null);
            holder = new ViewHolder();
            // The same four labels are appended on each new inflation. indexOf returns the first
            // match, so getStatus still gives only 0 to 3.
            statusList.add("已发布");
            statusList.add("已抢单");
            statusList.add("待评价");
            statusList.add("已完成");
            holder.item_btn1_tv = (TextView) convertView.findViewById(R.id.item_btn1_tv);
            holder.item_btn2_tv = (TextView) convertView.findViewById(R.id.item_btn2_tv);
            holder.item_btn3_tv = (TextView) convertView.findViewById(R.id.item_btn3_tv);
            holder.item_btn4_tv = (TextView) convertView.findViewById(R.id.item_btn4_tv);
            holder.item_avator_iv = (ImageView) convertView.findViewById(R.id.item_avator_iv);
            holder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            holder.item_status_tv = (TextView) convertView.findViewById(R.id.item_status_tv);
            holder.item_descrip_tv = (TextView) convertView.findViewById(R.id.item_descrip_tv);
            holder.item_price_tv = (TextView) convertView.findViewById(R.id.item_price_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //显示数据
        Glide.with(mContext).load(listData.get(position).getAvatar()).thumbnail(0.3f)
                .placeholder(R.drawable.icon_default_avatar)
                .error(R.drawable.icon_default_avatar)
                .transform(new GlideCircleTransform(mContext)).into(holder.item_avator_iv);
        holder.item_name_tv.setText(listData.get(position).getUsername());
        holder.item_status_tv.setText(listData.get(position).getStatus());
        holder.item_descrip_tv.setText(listData.get(position).getText());
        // The price is prefixed with "¥ ", so a price of 200 shows "¥ 200".
        holder.item_price_tv.setText("¥ " + listData.get(position).getPrice());

        //显示按钮 隐藏/ 显示按钮+文本内容
        final int status = getStatus(listData.get(position).getStatus());
        // Each branch sets all four visibilities, because a recycled row keeps the visibility from
        // its previous bind.
        switch (status) {
            case 0://已发布

                holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                holder.item_btn4_tv.setVisibility(View.VISIBLE);
                holder.item_btn4_tv.setText("取消");

                break;
            case 1://已抢单
                // This compares the price's string form with "0.0". A price that prints as 0.0
                // shows only the cancel button on button 4. Any other price, such as 99.5, shows
                // cancel on button 3 and pay on button 4.
                if ("0.0".equals("" + listData.get(position).getPrice())) {
                    holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                    holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                    holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                    holder.item_btn4_tv.setVisibility(View.VISIBLE);
                    holder.item_btn4_tv.setText("取消");
                } else {
                    holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                    holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                    holder.item_btn3_tv.setVisibility(View.VISIBLE);
                    holder.item_btn4_tv.setVisibility(View.VISIBLE);
                    holder.item_btn3_tv.setText("取消");
                    holder.item_btn4_tv.setText("支付");
                }


                break;
            case 2://待评价
                holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                holder.item_btn4_tv.setVisibility(View.VISIBLE);
                holder.item_btn4_tv.setText("评价");

                break;
            case 3://已完成
                // Every button is hidden here, so the label set on button 4 does not show.
                holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                holder.item_btn4_tv.setVisibility(View.INVISIBLE);
                holder.item_btn4_tv.setText("评价");

                break;
            case 4:
                // Button 1 offers after-sale, button 3 is greyed and labelled as already reviewed,
                // and button 4 deletes. Button 2 gets text but stays invisible.
                holder.item_btn1_tv.setVisibility(View.VISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.VISIBLE);
                holder.item_btn4_tv.setVisibility(View.VISIBLE);
                holder.item_btn1_tv.setText("申请售后");
                holder.item_btn2_tv.setText("退货/退款");
                holder.item_btn3_tv.setBackgroundResource(R.color.text_font_gray);
                holder.item_btn3_tv.setText("已评价");
                holder.item_btn4_tv.setText("删除");

                break;
            case 6:
                holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                holder.item_btn4_tv.setVisibility(View.VISIBLE);
                // Unlike the other branches, this one also replaces button 4's background.
                holder.item_btn4_tv.setBackgroundResource(R.color.main_bg);
                holder.item_btn4_tv.setText("删除");
                break;
        }
        // Each click passes the status index from this bind, the button number 1 to 4 and the row
        // position.
        holder.item_btn1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemMulViewClick(holder.item_btn1_tv, status, 1, position);
                }
            }
        });
        holder.item_btn2_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemMulViewClick(holder.item_btn2_tv, status, 2, position);
                }
            }
        });
        holder.item_btn3_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemMulViewClick(holder.item_btn3_tv, status, 3, position);
                }
            }
        });
        holder.item_btn4_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemMulViewClick(holder.item_btn4_tv, status, 4, position);
                }
            }
        });
        // The toast appears only when a listener is set, and it comes before onItemClick, which
        // receives the name view rather than the row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    ToastUtil.DisplayToast(mContext, "点击跳转-" + position);
                    mItemClickListener.onItemClick(holder.item_name_tv, position);
                }
            }
        });

        return convertView;
    }

    /**
     * Returns the label's position in statusList, or 0 when the label is absent, which includes
     * every label before the first row has been inflated.
     */
    private int getStatus(String status) {
        return statusList.contains(status) ? statusList.indexOf(status) : 0;
    }


}
