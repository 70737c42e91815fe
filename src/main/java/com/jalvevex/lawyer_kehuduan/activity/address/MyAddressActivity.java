package com.jalvevex.lawyer_kehuduan.activity.address;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.ItemMultClickListener;
import com.jalvevex.lawyer_kehuduan.adpter.AddManageAdapter;
import com.jalvevex.lawyer_kehuduan.bean.AddressListBean;
import com.jalvevex.lawyer_kehuduan.bean.ReasultBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored user's addresses. The default icon sets the default address, delete asks first;
 * both reload the list. Tapping a row returns that address with RESULT_OK.
 * Drawing the default row saves it as the stored address (AddManageAdapter).
 */
public class MyAddressActivity extends BaseActivity {

	private User mUser;
	private List<AddressListBean.DataEntity> addressList = new ArrayList<AddressListBean.DataEntity>();
	private AddManageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_address);
		initBaseView();
		setBaseTitle("收货地址", 0);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.top_bar_bg);
		mUser = SharePreferenceUtils.getInstance(this).getUser();

		ListView address_lv = (ListView) findViewById(R.id.address_lv);
		TextView address_empty_tv = (TextView) findViewById(R.id.address_empty_tv);
		address_lv.setEmptyView(address_empty_tv);
		adapter = new AddManageAdapter(this, addressList);
		adapter.setItemClickListener(new ItemMultClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				returnAddress(addressList.get(position));
			}

			@Override
			public void onItemSubViewClick(int choice, int postion) {
				final String id = addressList.get(postion).getId();
				if (choice == 1) {
					showProcessDialog();
					setDefaultAddressApi(mUser.getmId(), mUser.getmToken(), id);
				} else if (choice == 3) {
					new AlertDialog.Builder(MyAddressActivity.this)
							.setMessage("删除该地址?")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									showProcessDialog();
									postDelAddressInfoApi(mUser.getmId(), mUser.getmToken(), id);
								}
							})
							.setNegativeButton("取消", null)
							.show();
				}
			}
		});
		address_lv.setAdapter(adapter);
		loadList();
	}

	private void loadList() {
		showProcessDialog();
		getAddressListApi(mUser.getmId(), mUser.getmToken(), 1, 100);
	}

	private void returnAddress(AddressListBean.DataEntity bean) {
		Intent intent = new Intent();
		intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_ID, bean.getId());
		intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_NAME, bean.getName());
		intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE, bean.getMobile());
		intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_DISTRICTCODE, bean.getDistrict_code());
		intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL, bean.getAddress());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		closeProcessDialog();
		// The list comes by GET, which AppClient does not check: a refusal also arrives as 201.
		if (type == 201) {
			try {
				JSONObject json = new JSONObject(result);
				if ("000".equals(json.optString("code"))) {
					AddressListBean data = new Gson().fromJson(result, AddressListBean.class);
					adapter.clearAll();
					if (data != null && data.getData() != null) {
						adapter.addAll(data.getData());
					}
				} else {
					ToastUtil.DisplayToast(this, json.optString("data"));
				}
			} catch (JSONException e) {
				ToastUtil.DisplayToast(this, "数据解析异常!");
			}
		}
		// 210: default set, 211: deleted.
		if (type == 210 || type == 211) {
			ReasultBean data = new Gson().fromJson(result, ReasultBean.class);
			if (data != null) {
				ToastUtil.DisplayToast(this, data.getData());
			}
			loadList();
		}
	}
}
