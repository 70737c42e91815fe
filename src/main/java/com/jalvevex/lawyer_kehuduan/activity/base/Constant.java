/*
 * Constants only, shared by all screens: reply type codes, Intent-extra and preference keys as
 * strings equal to their own names, plus four mutable static fields. Those fields act as
 * process-wide state that any screen can read or overwrite, and they fall back to false or null
 * when the process starts again.
 */
package com.jalvevex.lawyer_kehuduan.activity.base;

/**
 * 常量: reply type codes, Intent-extra and preference keys, and a few shared values.
 */
public class Constant {

	// reply type codes handed to AppClient.get/post and back to getResult; they stay clear of the
	// 200-310 codes and of 404/405
	public static final int API_GET_PHONE_CODE_SUCCESS = 1001;
	/**
	 * Each code must differ from all the others, since getResult tells replies apart by this
	 * number alone.
	 */
	public static final int API_GET_PAY_PWD_PHONE_CODE_SUCCESS = 1002;
	public static final int API_POST_DEL_SHOP_CART_SUCCESS = 1003;
	/**
	 * The type code for a picture upload request.
	 */
	public static final int REQUEST_TYPE_UPLOAD_PICS = 1004;

	// upload directory of review and case pictures
	public static final String UPLOAD_TYPE_ORDER_REVIEW = "order_review";
	// shared password of the chat accounts
	public static final String HUANXIN_PASSWORD = "123456";

	// Intent extras
	public static final String CONFIG_INTENT_ID = "CONFIG_INTENT_ID";
	/**
	 * A value put under one of these keys can be read back only through the same constant, on both
	 * the sending and the receiving screen.
	 */
	public static final String CONFIG_INTENT_IMG = "CONFIG_INTENT_IMG";
	public static final String CONFIG_INTENT_NAME = "CONFIG_INTENT_NAME";
	public static final String CONFIG_INTENT_LAWYER_ID = "CONFIG_INTENT_LAWYER_ID";
	public static final String CONFIG_INTENT_CONTACT_USERNAME = "CONFIG_INTENT_CONTACT_USERNAME";
	public static final String CONFIG_INTENT_ANJIAN_ID = "CONFIG_INTENT_ANJIAN_ID";
	public static final String CONFIG_INTENT_ORDER_ID = "CONFIG_INTENT_ORDER_ID";
	public static final String CONFIG_INTENT_ORDER_CODE = "CONFIG_INTENT_ORDER_CODE";
	public static final String CONFIG_INTENT_PAY_CODE = "CONFIG_INTENT_PAY_CODE"; // String
	public static final String CONFIG_INTENT_PAY_MONEY = "CONFIG_INTENT_PAY_MONEY"; // double
	public static final String CONFIG_INTENT_ORDER_IS_FROM_ORDER = "CONFIG_INTENT_ORDER_IS_FROM_ORDER";
	public static final String CONFIG_INTENT_EVALUATE_FLAG = "CONFIG_INTENT_EVALUATE_FLAG";
	public static final String CONFIG_INTENT_IS_REFUND = "CONFIG_INTENT_IS_REFUND";
	public static final String CONFIG_INTENT_IS_FROM_SEARCH = "CONFIG_INTENT_IS_FROM_SEARCH";
	public static final String CONFIG_IS_BACKTO_LIST = "CONFIG_IS_BACKTO_LIST";
	public static final String CONFIG_INTENT_GOOGS_CATEGORY_ID = "CONFIG_INTENT_GOOGS_CATEGORY_ID";
	public static final String CONFIG_INTENT_GOOGS_CATEGORY_NAME = "CONFIG_INTENT_GOOGS_CATEGORY_NAME";
	/**
	 * MyAddressActivity.returnAddress fills these five keys in the result Intent of a chosen
	 * address.
	 */
	public static final String CONFIG_INTENT_ADDRESS_ID = "CONFIG_INTENT_ADDRESS_ID";
	public static final String CONFIG_INTENT_ADDRESS_NAME = "CONFIG_INTENT_ADDRESS_NAME";
	public static final String CONFIG_INTENT_ADDRESS_PHONE = "CONFIG_INTENT_ADDRESS_PHONE";
	public static final String CONFIG_INTENT_ADDRESS_DISTRICTCODE = "CONFIG_INTENT_ADDRESS_DISTRICTCODE";
	public static final String CONFIG_INTENT_ADDRESS_DETAIL = "CONFIG_INTENT_ADDRESS_DETAIL";
	public static final String CONFIG_INENT_ORDER_BEAN_LIST = "CONFIG_INENT_ORDER_BEAN_LIST";
	public static final String CONFIG_INENT_ORDER_ATTR = "CONFIG_INENT_ORDER_ATTR";
	public static final String CONFIG_INENT_IS_CASH_BACK = "CONFIG_INENT_IS_CASH_BACK";
	public static final String CONFIG_INENT_IS_BUY_NOW = "CONFIG_INENT_IS_BUY_NOW";
	public static final String CONFIG_INENT_IS_ANOTHER_ONE = "CONFIG_INENT_IS_ANOTHER_ONE";
	public static final String TAG_EXIT = "TAG_EXIT";
	public static final String CONFIG_PREFERENCE_FLAG_ID = "CONFIG_PREFERENCE_FLAG_ID"; // int extra: tab to show

	// preference keys
	public static final String CONFIG_IS_LOGIN = "CONFIG_IS_LOGIN";
	public static final String CONFIG_PREFERENCE_IS_SEARCH_DIRECT = "CONFIG_PREFERENCE_IS_SEARCH_DIRECT";
	public static final String CONFIG_PREFERENCE_BANNER = "CONFIG_PREFERENCE_BANNER";
	public static final String CONFIG_PREFERENCE_BANNER_TYPE = "CONFIG_PREFERENCE_BANNER_TYPE";

	// shared state
	public static boolean IS_FIXED_ADDRESS = false;
	/**
	 * Null until some screen assigns it; readers must allow for that.
	 */
	public static String CURRENT_BBS_CATEGORY_ID;
	public static String CURRENT_NEWS_CATEGORY_ID;
	public static String CURRENT_AVATAR;
}
