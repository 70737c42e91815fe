/*
 * Holds the string keys used to put and read Intent and Bundle extras, loosely grouped into order,
 * product, address, location, picture, payment, voucher and user data. A sender and a receiver
 * must use the same constant for a value to pass between screens.
 */
package com.jalvevex.lawyer_kehuduan.activity.base;

/**
 * Every key's string value differs from every other key's value in this class. Extras put under
 * two different constants therefore never overwrite each other in the same Intent.
 */
public class IntentBundleKey {

    public static final String ORDER = "order";
    public static final String DATA = "data";
    public static final String ID = "id";
    public static final String CATEGORY = "category";

    public static final String PRODUCT = "product";
    public static final String PRODUCT_ID = "product_id";
    public static final String PRODUCT_NAME = "product_name";
    public static final String PRODUCT_STOCK = "product_stock";
    public static final String PRODUCT_PRICE = "product_price";
    public static final String PRODUCT_IMG_URL = "product_img_url";
    public static final String PRODUCT_TYPE = "product_type";
    public static final String PRODUCT_COUNT = "product_count";
    public static final String PRODUCT_REQ_FLAG = "product_req_flag";
    public static final String PRODUCT_STANDARD = "product_standard";
    /**
     * The key text is "from_order", so code that reads the raw string rather than the constant
     * must use that value.
     */
    public static final String IS_FROM_ORDER = "from_order";// 是否来自下单
    /**
     * The stored key is "from_where", which does not follow the constant's name. A receiver
     * reading it by hand must use that exact string.
     */
    public static final String IS_FROM_HOME_CART = "from_where";
    public static final String ORDER_DETAIL = "is_from_order_detail";// 是否来自订单详情

    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String DISTRICT = "district";
    public static final String AREA = "area";
    public static final String ADDRESS = "address";
    public static final String ADDRESS_EXTRA = "address_extra";
    public static final String ADDRESS_VALUES = "address_values";

    /**
     * Latitude and longitude travel as two separate extras, so a receiver needs both keys to
     * rebuild one position.
     */
    public static final String LAT_LNG_EXTRA_LAT = "lat_lng_extra_lat";
    public static final String LAT_LNG_EXTRA_LNG = "lat_lng_extra_lng";

    /**
     * Unlike the keys above, this group is not declared final. Any assignment to one of these
     * fields changes the key that every later put and get sees.
     */
    public static String ORDER_SERVICE = "order_service";
    public static String PICTURE_TITLE = "picture_title";
    public static String PICTURE_URL = "picture_url";
    public static String PICTURE_INDEX = "picture_index";
    public static String PICTURE_DEL = "picture_del";
    public static String PICTURE_ENTITY = "picture_entity";
    /**
     * 重定向类型
     */
    public static String REDIRECT_TYPE = "redirect_type";
    public static String IMAGE_PATH = "image_path";
    public static String URL = "url";// 链接地址
    public static String PATH = "path";

    public static String LOCCITY = "loc_city";

    public static String TYPE = "type";
    public static String SERVICE_ID = "service_id";// 服务id
    public static String TECH_ORDER_DETAIL = "tech_order_detail";
    public static String TECH_MONEY = "tech_money";
    public static String TECH_CASH_ID = "tech_cash_id";

    public static String BALANCE_PRICE = "balance_price";
    public static String USER_NAME = "user_name";
    public static String USER_PASS = "user_pass";
    /**
     * The order payment keys are final again. They cannot be reassigned, unlike the neighbouring
     * non-final keys.
     */
    public static final String ORDER_PAY_METHOD = "order_pay_method";
    public static final String ORDER_MONEY = "order_money";
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_PRODUCT = "order_product";

    public static String VOUCHER_EXTRA = "voucher_extra";
    public static String VOUCHER_MONEY = "voucher_money";
    public static String VOUCHER_NEEDED = "voucher_needed";
    public static String TECH_ID = "tech_id";
    public static String PUSH = "push";
    public static String CHANGEADD_ID = "changeadd_id";

}
