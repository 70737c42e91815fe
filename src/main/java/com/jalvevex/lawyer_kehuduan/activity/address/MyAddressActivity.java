/*
 * Loads the stored user's addresses from the server, asking for page 1 with 100 per page, and
 * turns row taps and the adapter's sub-view choices into server calls. Each call opens the
 * progress dialog, and each reply comes back through getResult, which closes it and sorts replies
 * by type code: 201 carries both the list and a saved address, 210 a new default, 211 a deletion.
 * Every successful change ends in loadList, so the screen is always redrawn from the server's list
 * and never patched locally.
 */
package com.jalvevex.lawyer_kehuduan.activity.address;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored user's addresses. The default icon sets the default address, delete asks first;
 * both reload the list. 新增 and a row's 编辑 open the address form; a save reloads the list.
 * Tapping a row returns that address with RESULT_OK.
 * Drawing the default row saves it as the stored address (AddManageAdapter).
 */
public class MyAddressActivity extends BaseActivity {

	/**
	 * Read once in onCreate; its id and token go with every request this screen sends.
	 */
	private User mUser;
	/**
	 * The adapter is built on this same list, and the listeners read rows from it by the adapter's
	 * position, so both must keep working on one list object.
	 */
	private List<AddressListBean.DataEntity> addressList = new ArrayList<AddressListBean.DataEntity>();
	private AddManageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_address);
		initBaseView();
		setBaseTitle("收货地址", R.string.address_add);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.top_bar_bg);
		mUser = SharePreferenceUtils.getInstance(this).getUser();
		// The header's right text button opens an empty form, which saves as a new address.
		right_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editAddress(null);
			}
		});

		ListView address_lv = (ListView) findViewById(R.id.address_lv);
		TextView address_empty_tv = (TextView) findViewById(R.id.address_empty_tv);
		// Shown whenever the adapter has no rows, for example after a list reply with no data.
		address_lv.setEmptyView(address_empty_tv);
		adapter = new AddManageAdapter(this, addressList);
		adapter.setItemClickListener(new ItemMultClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				returnAddress(addressList.get(position));
			}

			@Override
			public void onItemSubViewClick(int choice, int postion) {
				// The id is taken at tap time, so a delete confirmed later still targets the row
				// that was tapped, even if the list reloads meanwhile.
				final String id = addressList.get(postion).getId();
				// Sub-view choices: 1 sets the default, 2 edits, 3 asks before deleting; any other
				// value does nothing.
				if (choice == 1) {
					showProcessDialog();
					setDefaultAddressApi(mUser.getmId(), mUser.getmToken(), id);
				} else if (choice == 2) {
					editAddress(addressList.get(postion));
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
		// First load; later loads follow each successful change.
		loadList();
	}

	private void loadList() {
		showProcessDialog();
		getAddressListApi(mUser.getmId(), mUser.getmToken(), 1, 100);
	}

	/** The address form, filled from the row when editing; a new address has no id. */
	private void editAddress(final AddressListBean.DataEntity bean) {
		// Inflated fresh on each call, so a new address always starts with empty fields.
		View form = getLayoutInflater().inflate(R.layout.dialog_address_edit, null);
		final EditText name = (EditText) form.findViewById(R.id.address_name_et);
		final EditText phone = (EditText) form.findViewById(R.id.address_phone_et);
		final EditText detail = (EditText) form.findViewById(R.id.address_detail_et);
		if (bean != null) {
			name.setText(bean.getName());
			phone.setText(bean.getMobile());
			detail.setText(bean.getAddress());
		}
		final AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(bean == null ? "新增地址" : "编辑地址")
				.setView(form)
				.setPositiveButton("保存", null)
				.setNegativeButton("取消", null)
				.show();
		// Set after show, so a refused save keeps the form open.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String consignee = name.getText().toString().trim();
				String mobile = phone.getText().toString().trim();
				String address = detail.getText().toString().trim();
				// Fields are trimmed first, so a field of only spaces counts as empty; the toast
				// shows and the form stays open.
				if (consignee.isEmpty() || mobile.isEmpty() || address.isEmpty()) {
					ToastUtil.DisplayToast(MyAddressActivity.this, "填写信息不能为空!");
					return;
				}
				dialog.dismiss();
				showProcessDialog();
				// A null bean sends an empty id, which asks for a new address. Only consignee,
				// mobile and address come from the form; the other text arguments go empty.
				postModifyAddressInfoApi(mUser.getmId(), mUser.getmToken(), bean == null ? "" : bean.getId(), "",
						consignee, mobile, address, "", "", "", "", "");
			}
		});
	}

	private void returnAddress(AddressListBean.DataEntity bean) {
		Intent intent = new Intent();
		// The caller reads these five extras back with the same Constant keys.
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
		// Closed for every reply type, including those this screen ignores.
		closeProcessDialog();
		// The list comes by GET, which AppClient does not check: a refusal also arrives as 201.
		// A saved address also answers 201, with a message where the list has an array.
		if (type == 201) {
			try {
				JSONObject json = new JSONObject(result);
				// A text "data" under code "000" is a save confirmation: it is shown, then the
				// list reloads. An array under "000" is the list itself.
				if ("000".equals(json.optString("code")) && !(json.opt("data") instanceof JSONArray)) {
					ToastUtil.DisplayToast(this, json.optString("data"));
					loadList();
				} else if ("000".equals(json.optString("code"))) {
					AddressListBean data = new Gson().fromJson(result, AddressListBean.class);
					// Cleared before adding, so a reload replaces the rows instead of appending; a
					// missing array leaves the list empty and the empty view shows.
					adapter.clearAll();
					if (data != null && data.getData() != null) {
						adapter.addAll(data.getData());
					}
				} else {
					// Any code other than "000" shows the server's "data" text as the message.
					ToastUtil.DisplayToast(this, json.optString("data"));
				}
			} catch (JSONException e) {
				ToastUtil.DisplayToast(this, "数据解析异常!");
			}
		}
		// 210: default set, 211: deleted.
		if (type == 210 || type == 211) {
			// The list reloads whatever the reply says, so the rows follow the server's state even
			// when the change was refused.
			ReasultBean data = new Gson().fromJson(result, ReasultBean.class);
			if (data != null) {
				ToastUtil.DisplayToast(this, data.getData());
			}
			loadList();
		}
	}
}
