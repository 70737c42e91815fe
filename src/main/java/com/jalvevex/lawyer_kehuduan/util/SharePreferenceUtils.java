/*
 * Keeps the signed-in user, the default address and the chosen area as Gson JSON strings in the
 * private preferences file "lawyer_kehuduan_user". One instance is shared, and it is rebuilt when
 * the caller's application context differs from the stored one. Each save replaces the whole JSON
 * under its key through apply(). getUser and getAddress parse the JSON back and return null when
 * the key is missing or empty.
 */
package com.jalvevex.lawyer_kehuduan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvevex.lawyer_kehuduan.bean.AddressBean;
import com.jalvevex.lawyer_kehuduan.bean.AddressListBean;
import com.jalvevex.lawyer_kehuduan.bean.Area;
import com.jalvevex.lawyer_kehuduan.bean.AreaLimited;
import com.jalvevex.lawyer_kehuduan.bean.User;

/**
 * 登录用户、默认地址和所在地区的本地存储(Gson JSON)
 */
public class SharePreferenceUtils {

	private static final String PREFERENCE_NAME = "lawyer_kehuduan_user";
	private static final String KEY_USER = "user";
	private static final String KEY_ADDRESS = "address";
	private static final String KEY_AREA_LIMITED = "area_limited";
	private static final String KEY_AREA = "area";

	private static SharePreferenceUtils mInstance;

	/**
	 * Holds the application context rather than the caller's, so the singleton never keeps an
	 * activity alive; getInstance compares it by identity.
	 */
	private final Context mAppContext;
	private final SharedPreferences mPreferences;
	private final Gson mGson = new Gson();

	private SharePreferenceUtils(Context context) {
		mAppContext = context.getApplicationContext();
		mPreferences = mAppContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	/** One store per application: a new application (as each test has) gets its own. */
	public static synchronized SharePreferenceUtils getInstance(Context context) {
		// Within one application every call gets the same instance. A different application object
		// gets a fresh instance, which opens that application's file of the same name.
		if (mInstance == null || mInstance.mAppContext != context.getApplicationContext()) {
			mInstance = new SharePreferenceUtils(context);
		}
		return mInstance;
	}

	public void saveUser(User user) {
		mPreferences.edit().putString(KEY_USER, mGson.toJson(user)).apply();
	}

	/**
	 * @return 已登录的用户，未登录时为 null
	 */
	public User getUser() {
		String json = mPreferences.getString(KEY_USER, null);
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		return mGson.fromJson(json, User.class);
	}

	public void clearUser() {
		mPreferences.edit().remove(KEY_USER).apply();
	}

	/**
	 * 运费存入用户的 mMoney 字段(下单页面按 getmMoney() 读取运费)
	 */
	public void updateFreight(User user, String freight) {
		// Mutates the given user, which must not be null, and rewrites the whole stored user
		// record.
		user.setmMoney(freight);
		saveUser(user);
	}

	/**
	 * 保存默认地址，getAddress() 按相同字段读回
	 */
	public void saveAddress(AddressListBean.DataEntity address) {
		mPreferences.edit().putString(KEY_ADDRESS, mGson.toJson(address)).apply();
	}

	/**
	 * @return 默认地址，没有时为 null
	 */
	public AddressBean.DataEntity.DatasEntity getAddress() {
		String json = mPreferences.getString(KEY_ADDRESS, null);
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		// Gson fills only the DatasEntity fields whose JSON names appear in the saved DataEntity
		// text; all other fields keep their default values.
		return mGson.fromJson(json, AddressBean.DataEntity.DatasEntity.class);
	}

	public void clearAddress() {
		mPreferences.edit().remove(KEY_ADDRESS).apply();
	}

	/**
	 * The area records are only written here; no method in this class reads them back.
	 */
	public void saveAreaLimited(AreaLimited areaLimited) {
		mPreferences.edit().putString(KEY_AREA_LIMITED, mGson.toJson(areaLimited)).apply();
	}

	public void saveArea(Area area) {
		mPreferences.edit().putString(KEY_AREA, mGson.toJson(area)).apply();
	}
}
