/*
 * Binds a list of address entries to rows that show a name, phone, address and default marker, and
 * passes taps on each row's parts to one ItemMultClickListener. The constructor keeps the caller's
 * list itself, so addAll and clearAll change that list and then ask the ListView to redraw.
 * getView reuses a row's ViewHolder through the view tag and rebinds the texts and icon. When it
 * binds a row whose status is "默认", it stores that entry through SharePreferenceUtils, so the
 * saved address follows the default row drawn most recently.
 */
package com.jalvevex.lawyer_kehuduan.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.ItemMultClickListener;
import com.jalvevex.lawyer_kehuduan.bean.AddressListBean;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;

import java.util.List;

public class AddManageAdapter extends BaseAdapter {
    private Context mContext;
    private List<AddressListBean.DataEntity> listData;
    private LayoutInflater layoutInflater;
    /**
     * Optional receiver of row and sub-view taps; every click handler checks it for null, so if it
     * is left unset the taps do nothing.
     */
    private ItemMultClickListener mItemClickListener;

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public AddManageAdapter(Context context, List<AddressListBean.DataEntity> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listData = list;
    }

    public void addAll(List<AddressListBean.DataEntity> info) {
        listData.addAll(info);
        this.notifyDataSetChanged();
    }

    public void clearAll() {
        listData.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView can be built before data arrives;
        // addAll and clearAll still need a non-null list.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }


    /**
     * Caches the six child views found once per inflated row, so later binds skip findViewById.
     */
    class ViewHolder {
        private TextView name_tv;
        private TextView phone_tv;
        private TextView address_tv;
        private ImageView default_iv;
        private TextView change_tv;
        private TextView delete_tv;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_address_lv, null);
            holder.name_tv = (TextView) convertView.findViewById(R.id.iaddm_name);
            holder.phone_tv = (TextView) convertView.findViewById(R.id.iaddm_phone);
            holder.address_tv = (TextView) convertView.findViewById(R.id.iaddm_address);
            holder.default_iv = (ImageView) convertView.findViewById(R.id.iaddm_select);
            holder.change_tv = (TextView) convertView.findViewById(R.id.iaddm_change);
            holder.delete_tv = (TextView) convertView.findViewById(R.id.iaddm_delete);
            // Storing the holder on the row lets a recycled convertView hand it back in the else
            // branch below.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name_tv.setText(listData.get(position).getName());
        holder.phone_tv.setText(listData.get(position).getMobile());
        holder.address_tv.setText("收货地址：" + listData.get(position).getAddress());
        // Only the exact status text "默认" selects the filled icon, and any other text selects the
        // empty one. The save runs on every bind of that row, for example each time it scrolls
        // back into view.
        if (listData.get(position).getStatus().equals("默认")) {
            holder.default_iv.setImageResource(R.drawable.icon_address_default);
            SharePreferenceUtils.getInstance(mContext).saveAddress(listData.get(position));

        } else {
            holder.default_iv.setImageResource(R.drawable.icon_address_undefault);
        }
        // Listeners are attached again on every bind, so the captured position belongs to the row
        // shown now and not to an earlier occupant of a recycled view. The codes passed are 1 for
        // the default icon, 2 for change and 3 for delete.
        holder.default_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(1,position);
                }
            }
        });
        holder.change_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(2,position);
                }
            }
        });
        holder.delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(3,position);
                }
            }
        });
        // A tap anywhere else on the row goes to onItemClick, and the change view is passed as its
        // view argument instead of the row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.change_tv, position);
                }
            }
        });
        return convertView;
    }
}
