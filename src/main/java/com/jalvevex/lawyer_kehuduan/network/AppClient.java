/*
 * Builds the app's HTTP requests to its backend and hands each reply to a GetResultCallBack. URL
 * templates are static strings, most of them built on BASE_URL. The static request methods fill a
 * form map or format a template, store their callback in mCallback, and call one of the transports
 * get, getWithCheck, getWithOutCheck, post or postWithOutCheck with an int type. A transport
 * copies mCallback at once. It later calls getResult(body, type) on success and getResult(request
 * text, 404) on failure, and the checking variants call getResult(body, 405) when isParse finds no
 * code "000". Image uploads take separate multipart paths: uploadImgs feeds fileUpload, which
 * gathers replies into one ImgBean, while postUploadPicture and postUploadAvator each report one
 * file.
 */
package com.jalvevex.lawyer_kehuduan.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.GetBeanCallBack;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.GetResultCallBack;
import com.jalvevex.lawyer_kehuduan.bean.CartCalcBean;
import com.jalvevex.lawyer_kehuduan.bean.CountBean;
import com.jalvevex.lawyer_kehuduan.bean.ImageBeanForOrder;
import com.jalvevex.lawyer_kehuduan.bean.ImgBean;
import com.jalvevex.lawyer_kehuduan.bean.LableBean;
import com.jalvevex.lawyer_kehuduan.util.FileUtils;
import com.jalvevex.lawyer_kehuduan.util.ImageUtils;
import com.jalvevex.lawyer_kehuduan.util.LogsUtil;
import com.jalvevex.lawyer_kehuduan.util.OkHttpClientManager;
import com.jalvevex.lawyer_kehuduan.util.OkHttpClientManager.ResultCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The request methods are static and need no instance. The shared state is mCallback, set before
 * each send, and pos, which belongs to an instance and counts replies for uploadImgs and
 * fileUpload.
 */
public class AppClient {
	public static final String TAG = "AppClient";
	// Set by each request method just before it sends. The transport methods keep the value at
	// once, so a reply goes to the screen that asked even when another request starts meanwhile.
	public static GetResultCallBack mCallback;
	/**
	 * Read from the system property lawyerapp.base_url when the class loads, with a built-in
	 * default. The templates below concatenate it during the same static initialisation, so
	 * setting the property later changes none of them. The default ends in a slash and the paths
	 * below start without one, so a value given through the property needs its own trailing slash.
	 */
	public static final String BASE_URL = System.getProperty("lawyerapp.base_url", "http://203.0.113.10/lawyerapp/");

	/**
	 * Not built on BASE_URL. getUnionAcpTn sends it through get, which rewrites {} in the reply
	 * but does no code check.
	 */
	public static final String API_GET_UNION_PAY_URL = "http://101.231.204.84:8091/sim/getacptn";//银联签名接口

	/**
	 * Templates that end in '?' are either sent by post, which carries the fields in the map and
	 * not in this URL, or fetched by get as they stand. Templates with %s are filled by
	 * String.format in placeholder order, so callers must pass their arguments in that order, and
	 * a null argument is written as the text null.
	 */
	public static final String COMMOM_PROBLEM_INFO = BASE_URL
			+ "user/commonProblem?";//常见问题列表

	/**
	 * Paging names differ between templates: pageNo/size here, pageNo/pageSize, no/size elsewhere.
	 * Each caller puts its page number into whichever name its template uses.
	 */
	public static final String API_GET_GUESS_LIKE_LIST = BASE_URL
			+ "goods/guessYouLike?pageNo=%s&size=%s";//猜你喜欢列表


	public static final String API_GET_BANNER_LIST = BASE_URL
			+ "user/imgs?";//首页轮播

	//通过微信openId获取登录信息
	public static final String API_GET_LOGIN_INFO = BASE_URL
			+ "/user/sns?snsid=%s";

	/**
	 * Returns a new object on every call, so each caller gets its own pos counter. A batch upload
	 * must run from uploadImgs through all its replies on the instance that started it.
	 */
	public static AppClient getInstance() {
		return new AppClient();
	}



	public static final String INTRODUCE_FUNCTION_INFO = BASE_URL
			+ "user/activityIntro?";

	public static final String UPDATA_VERSION_INFO = BASE_URL
			+ "system/upgrade?";

	/**
	 * Not built on BASE_URL. Its three placeholders take, in order, the app id, the secret and the
	 * authorisation code.
	 */
	public static final String API_GET_WEIXIN_OPENID = "https://api.weixin.qq.com/sns/"
			+ "oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

	/**
	 * Templates with lt-id and lt-token carry the user id and session token in the query string.
	 * The form requests send the same pair as the fields lt-id and lt-token.
	 */
	public static final String API_GET_USER_INFO = BASE_URL
			+ "user/info?lt-id=%s&lt-token=%s";//用户数据 

	public static final String API_GET_VOUCHERCARDS_INFO = BASE_URL
			+ "user/vouchercards?lt-id=%s&lt-token=%s"; //代金券讯息 

	public static final String API_GET_VOUCHERCARDS_BEFORE = BASE_URL
			+ "user/nextChargeCode?lt-id=%s&lt-token=%s";      //充值前的获取订单号
	public static final String API_GET_BILL_LIST = BASE_URL
			+ "payAccount/bills?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";//账单列表 

	public static final String API_POST_VOUCHERCARDS_BEFORE = BASE_URL
			+ "user/charge?";

	public static final String API_POST_VOUCHERCARDS_AFTER = BASE_URL
			+ "payAccount/charge?";

	public static final String API_POST_ADD_ADDRESS = BASE_URL
			+ "address/add?";

	public static final String API_POST_MODIFY_ADDRESS = BASE_URL
			+ "address/edit?";

	public static final String API_POST_DEL_ADDRESS = BASE_URL
			+ "address/delete?";

	public static final String API_GET_USER_BASE_INFO = BASE_URL
			+ "user/personInfo?lt-id=%s&lt-token=%s";//用户基本数据

	public static final String API_POST_USER_REGISTER_INFO = BASE_URL
			+ "user/signup?";

	public static final String API_GET_BANNER_DETAIL = BASE_URL
			+ "user/getImgDetail?id=%s";

	public static final String API_GET_CITYS_LIST = BASE_URL
			+ "common/citys?";

	public static final String API_POST_RESERVER_INFO = BASE_URL
			+ "cleanReserve/reserve?";

	/**
	 * Shared by getPhoneCode, which takes the code kind from its caller, and getPhoneCodeFindPwd,
	 * which fixes it. The two report under different Constant values.
	 */
	public static final String API_GET_PHONE_CODE = BASE_URL
			+ "vercode/getCode?mobile=%s&vercode_type=%s";

	/**
	 * Both login templates hold the same path. postCodeLogin sends mobile and vercode,
	 * postPasswordLogin sends username and password, and both report as type 286.
	 */
	public static final String API_POST_LOGIN_BY_CODE_INFO = BASE_URL
			+ "user/login?";

	public static final String API_POST_LOGIN_BY_PASSWORD_INFO = BASE_URL
			+ "user/login?";

	public static final String API_POST_LOGOUT_INFO = BASE_URL
			+ "user/logout?";

	public static final String API_POST_FIND_PWD_INFO = BASE_URL
			+ "user/getBackPwd?";

	/**
	 * Same path as API_POST_SUGGEST_INFO. postApplyFeedback and postSuggestInfo both send lt-id,
	 * lt-token and content under type 201.
	 */
	public static final String API_POST_APPLY_FEEDBACK_INFO = BASE_URL
			+ "user/feedback?";

	public static final String API_POST_MODIFY_PWD_INFO = BASE_URL
			+ "user/updatePassword?";

	public static final String API_POST_PICTURE_INFO = BASE_URL
			+ "upload/upload?";

	public static final String API_POST_SETTLEMENT = BASE_URL
			+ "user/recharge?";

	public static final String API_POST_AVATAR_INFO = BASE_URL
			+ "user/updateAvatar?";

	public static final String API_GET_INTEGRAL_BILL_LIST = BASE_URL
			+ "user/pointsMoneyRecords?lt-id=%s&lt-token=%s&pageNo=%s&size=%s&recordType=%s";//积分明细列表

	public static final String API_GET_CROWDFUNDING_BILL_LIST = BASE_URL
			+ "user/crowdMoneyRecords?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";//众筹明细列表

	public static final String API_GET_BALANCE_HISTORY_URL = BASE_URL
			+ "user/moneyrecords?lt-id=%s&lt-token=%s&no=%s&size=%s";//余额明细接口

	public static final String API_GET_COMPANY_INFO = BASE_URL
			+ "shop/msgList?pageNo=%s&size=%s";//商家公告列表

	public static final String API_GET_BOOKING_TIME = BASE_URL
			+ "cleanReserve/rsvTime?";//有哪几天可预约

	public static final String API_GET_LAWYER_LIST_INFO = BASE_URL
			+ "lawyer/list?";//获取律师列表

	public static final String API_GET_KEFU_PHONE_NUMBER = BASE_URL
			+ "user/getMobileNumber?";

	public static final String API_POST_SUGGEST_INFO = BASE_URL
			+ "user/feedback?";

	public static final String API_POST_COMPLAINT_INFO = BASE_URL
			+ "user/complaint?";

	public static final String API_GET_ADDRESS_DEFAULT_URL = BASE_URL
			+ "address/setPreferred?";

	public static final String API_GET_ADDRESS_URL = BASE_URL
			+ "address/list?lt-id=%s&lt-token=%s&no=%s&size=%s";//获取地址列表

	public static final String API_GET_H5_URL = BASE_URL
			+ "user/share_url?";

	public static final String API_POST_SUMREWARD_INFO = BASE_URL
			+ "spread/getSumRewards?";

	public static final String API_POST_TRANSFERACCOUNTS = BASE_URL
			+ "user/transferAccounts?";

	public static final String API_POST_WITHDRAW = BASE_URL
			+ "spreadAwards/apply?";

	public static final String API_GET_RELUS = BASE_URL
			+ "activity/sharePageTip?";

	public static final String API_GET_LOGISTICS_INFORMATION_INFO = BASE_URL
			+ "logisticsInfo/weishopInfo?";//查询物流详情

	public static final String API_POST_WITHDRAW_INFO = BASE_URL
			+ "cleanReserve/withdraw?";

	public static final String API_GET_ORDER_DETAIL_INFO = BASE_URL
			+ "order/detail?lt-id=%s&lt-token=%s&order_id=%s";//订单详情

	/**
	 * The lock and unlock templates take only the order id, with no user id or token in the query.
	 */
	public static final String API_GET_ORDER_LOCK = BASE_URL
			+ "order/lock?order_id=%s";

	public static final String API_GET_ORDER_UNLOCKING = BASE_URL
			+ "order/unlock?order_id=%s";

	public static final String API_POST_PAY_AFTER_INFO = BASE_URL
			+ "pay/restmoney?";

	public static final String API_POST_INTEGRAL_PAY_AFTER_INFO = BASE_URL
			+ "order/pointsPay?";

	public static final String API_POST_PAY_BEFORE_RECHARGE_INFO = BASE_URL
			+ "user/getRechargeCode?";

	public static final String API_POST_REVERT_VOUCHER = BASE_URL
			+ "cleanReserve/alipayFailed?";//支付失败退回代金券

	public static final String API_POST_CANCEL_ORDER = BASE_URL
			+ "cleanReserve/cancel?";

	/**
	 * Same path as API_GET_UNCOMPLETED_ORDER, with status=FINISHED fixed in the query. The
	 * uncompleted template sends no status parameter at all.
	 */
	public static final String API_GET_COMPLETED_ORDER = BASE_URL
			+ "cleanReserve/ordersForUser?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s&status=FINISHED"; // 已完成订单

	public static final String API_POST_LAWYER_EVALUATION = BASE_URL
			+ "lawCase/review?";

	public static final String API_GET_UNCOMPLETED_ORDER = BASE_URL
			+ "cleanReserve/ordersForUser?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s"; // 未完成订单

	public static final String API_POST_CERTIFICATION_STATUS = BASE_URL
			+ "realnameAuth/result?";

	public static final String API_POST_WITHDRAW_STATUS = BASE_URL
			+ "payAccount/result?";

	public static final String API_POST_CERTIFICATION = BASE_URL
			+ "user/addRealInfo?";

	/**
	 * Same path as API_POST_VOUCHERCARDS_BEFORE, which postVouchercardsBefore posts to.
	 */
	public static final String API_POST_RECHARGE_INFO = BASE_URL
			+ "user/charge?";

	public static final String API_POST_REFUND_APPLY = BASE_URL
			+ "order/refund?";

	public static final String API_POST_REFUND_APPLY_PASS = BASE_URL
			+ "refund/applyPass?";

	public static final String API_POST_BINDING_MOBILE_INFO = BASE_URL
			+ "user/updateMobile?";

	public static final String API_POST_NICK_NAME_INFO = BASE_URL
			+ "user/updateNickname?";

	public static final String API_POST_RECHARGE_CARD = BASE_URL
			+ "user/chargeByCard?";

	public static final String API_POST_PAY_BEFORE_INFO = BASE_URL
			+ "cleanReserve/cleanRsvPay?";

	public static final String API_POST_CREATE_ORDER = BASE_URL
			+ "cart/createOrder?";

	public static final String API_POST_SHOP_CART_CALC = BASE_URL
			+ "cart/checkMoney?";

	public static final String API_POST_PAY_PWD = BASE_URL
			+ "user/checkPassword?";

	public static final String API_POST_GOODS_SEARCH_INFO = BASE_URL
			+ "goods/list?";

	public static final String API_POST_UPDATE_GOODS_NUM = BASE_URL
			+ "cart/updateGoodsNum?";

	public static final String API_POST_DEL_SHOP_CART = BASE_URL
			+ "cart/delete?";

	public static final String API_GET_SHOPCAR_LIST = BASE_URL
			+ "cart/list?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s";

	public static final String API_POST_ADD_TO_CARSHOP = BASE_URL
			+ "cart/add?";

	public static final String API_POST_ADD_FAVOURITES = BASE_URL
			+ "goods/addMyFavourites?";

	public static final String API_GET_MINE_COLLECTION_INFO = BASE_URL
			+ "user/favorites?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";//获取个人中心的①我的收藏列表②提交表单的i_favorites属性

	public static final String API_POST_DEL_COLLECT = BASE_URL
			+ "goods/delMyFavourites?";

	public static final String API_POST_IS_MY_FAVOURITES = BASE_URL
			+ "goods/isMyFavourites?";

	public static final String API_GET_CERTIFICATION_INTRODUCTION = BASE_URL
			+ "realnameAuth/declare?";

	public static final String API_GET_CROWD_FUNDING_INTRODUCTION = BASE_URL
			+ "crowdFunding/intro?";

	public static final String API_GET_CASH_BACK_INTRODUCTION = BASE_URL
			+ "activity/cashBackNotice?";

	public static final String API_GET_CASH_BACK_RELUS = BASE_URL
			+ "activity/cashBackRule?";

	public static final String API_POST_ORDER_IMMEDIATE_BUY = BASE_URL
			+ "cart/buyNow?";

	public static final String API_POST_ORDER_IMMEDIATE_ADD = BASE_URL
			+ "order/add?";

	public static final String API_POST_ORDER_ANOTHER_ONE = BASE_URL
			+ "order/anotherOne?";

	public static final String API_GET_BBS_LIST = BASE_URL
			+ "bbs/bbsList?pageNo=%s&size=%s&category_id=%s";

	public static final String API_GET_BBS_DETAIL = BASE_URL
			+ "bbs/bbsDetail?bbs_id=%s";

	public static final String API_POST_BBS_LOVE = BASE_URL
			+ "bbs/addFabulous?";

	public static final String API_GET_BBS_CATEGORY_LIST = BASE_URL
			+ "bbs/categoryList?";

	public static final String API_GET_BBS_CATEGORY_TYPE = BASE_URL
			+ "lawCase/types?";

	public static final String API_POST_BBS_COMMENT = BASE_URL
			+ "bbs/addReview?";

	public static final String API_POST_BBS_ADD = BASE_URL
			+ "lawCase/release?";

	public static final String API_POST_MYREWARDDETAIL_INFO = BASE_URL
			+ "spread/getRewards?";

	public static final String API_POST_MYRECOMMENDDETAIL_INFO = BASE_URL
			+ "spread/getInvitedByMe?";

	public static final String API_GET_NEWS_LIST = BASE_URL
			+ "news/newsList?pageNo=%s&size=%s&category_id=%s";

	public static final String API_GET_NEWS_DETAIL = BASE_URL
			+ "news/newsDetail?news_id=%s";

	public static final String API_POST_NEWS_LOVE = BASE_URL
			+ "news/addFabulous?";

	public static final String API_GET_NEWS_CATEGORY_LIST = BASE_URL
			+ "news/categoryList?";

	public static final String API_POST_NEWS_COMMENT = BASE_URL
			+ "news/addReview?";

	/**
	 * These four are named POST but are formatted with the credentials in the query and sent by
	 * get. The methods are getRefundRepeal, getOrderConfirm, getOrderOrderCancel and
	 * getOrderDelete.
	 */
	public static final String API_POST_REFUND_APPLY_REPEAL = BASE_URL
			+ "refund/cancel?lt-id=%s&lt-token=%s&order_id=%s";//退款申请撤销

	public static final String API_POST_ORDER_ONFIRM = BASE_URL
			+ "order/finish?lt-id=%s&lt-token=%s&order_id=%s";//订单完成确认

	/**
	 * The third placeholder is case_id. getOrderOrderCancel passes its order_id argument into it.
	 */
	public static final String API_POST_ORDER_CANCEL = BASE_URL
			+ "lawCase/cancel?lt-id=%s&lt-token=%s&case_id=%s";//案件取消

	public static final String API_POST_ORDER_DELETE = BASE_URL
			+ "order/delete?lt-id=%s&lt-token=%s&order_id=%s";//订单删除

	public static final String API_POST_ORDER_EVALUATION = BASE_URL
			+ "orderReview/review?";//添加评论

	public static final String API_POST_ORDER_CROWDFUNDING = BASE_URL
			+ "crowdFunding/support?";//商品众筹

	public static final String API_POST_ORDER_CROWDFUNDING_EVA = BASE_URL
			+ "crowdFunding/review?";//众筹评论

	public static final String API_POST_IS_CAN_DRAWBACK = BASE_URL
			+ "crowdRefund/applyIsOk?";//众筹退款确认

	public static final String API_POST_DRAWBACK = BASE_URL
			+ "crowdRefund/apply?";//众筹退款

	/**
	 * The two refund result templates share a path. getRefundStatus reports 278 and
	 * getRefunOfGoodsdStatus reports 279, which lets the receiving screen tell which one it asked
	 * for.
	 */
	public static final String API_POST_REFUND_APPLY_STATUS = BASE_URL
			+ "refund/result?lt-id=%s&lt-token=%s&order_id=%s";//退款结果

	public static final String API_POST_REFUND_OF_GOODS_APPLY_STATUS = BASE_URL
			+ "refund/result?lt-id=%s&lt-token=%s&order_id=%s";//商品批发退款

	public static final String API_POST_REFUND_APPLY_SURE = BASE_URL
			+ "refund/sure?lt-id=%s&lt-token=%s&order_id=%s";//确认退款退货

	public static final String API_GET_GOODS_LIST_CATEGORIES = BASE_URL
			+ "goods/goodsCategories?";//商品大类

	public static final String API_GET_INDEX_GOODS_CATEGORY_LIST = BASE_URL
			+ "category/querySecondClass?super_id=%s";

	public static final String API_GET_GOODS_CATEGORY_ALL_LIST = BASE_URL
			+ "category/queryFirstClass?";//首页顶部商品类型菜单

	public static final String API_GET_NOTICE_LIST = BASE_URL
			+ "shopNotice/list?";//公司公告列表

	/**
	 * Same template as API_GET_GOODS_DETAIL. getGoodsListDetailInfo reports as 235 and
	 * getGoodsDetail as 257.
	 */
	public static final String API_GET_GOODS_LIST_DETAIL = BASE_URL
			+ "goods/detail?goods_id=%s";//商品详情

	public static final String API_POST_PAY_AFTER_DELIVERY = BASE_URL
			+ "pay/cashOnDelivery?";//货到付款

	public static final String API_GET_CROWDFUNDIG_NUMBER = BASE_URL
			+ "crowdFunding/summary?crowd_funding_id=%s";//众筹订单人数

	/**
	 * Has no trailing '?', unlike most parameterless templates, and get sends it as it stands.
	 */
	public static final String API_GET_GOODS_GROUPING_LIST = BASE_URL
			+ "shop/homeShow";//展示商品分组

	public static final String API_POST_ORDER = BASE_URL
			+ "order/list?";//商品订单列表

	public static final String API_GET_NEW_GOODS_LIST = BASE_URL
			+ "goods/newGoods?pageNo=%s&pageSize=%s";//最新礼品列表

	public static final String API_POST_AWARDS_NUMBER_INFO = BASE_URL
			+ "spreadAwards/list?";//访问我的奖励列表

	public static final String API_GET_GOODS_SALES = BASE_URL
			+ "goods/sales?goods_id=%s&pageNo=%s&size=%s";

	public static final String API_GET_GOODS_REVIEW = BASE_URL
			+ "orderReview/list?goods_id=%s&pageNo=%s&size=%s";

	public static final String API_GET_CROWDFUNDING_ORDER_DETAIL = BASE_URL
			+ "crowdFunding/detail?lt-id=%s&lt-token=%s&order_id=%s";//众筹订单详情

	public static final String API_GET_CROWDFUNDIG = BASE_URL
			+ "crowdFunding/orders?crowd_funding_id=%s&pageNo=%s&size=%s";

	public static final String API_GET_CROWDFUNDING_DETAIL = BASE_URL
			+ "crowdFunding/info?";

	public static final String API_GET_ORDER_CROWDFUNDING_URL = BASE_URL
			+ "crowdFunding/personal_orders?lt-id=%s&lt-token=%s&no=%s&size=%s";//获取我的众筹列表

	public static final String API_GET_GOODS_DETAIL = BASE_URL
			+ "goods/detail?goods_id=%s";

	public static final String API_GET_CONSIGNEE_INFO_SUCESS = BASE_URL
			+ "refund/getAddress?lt-id=%s&lt-token=%s&order_id=%s";

	public static final String API_POST_IS_REFUND_APPLY = BASE_URL
			+ "refund/applyIsOk?";

	public static final String API_GET_GOODS_CATEGORY_LIST = BASE_URL
			+ "goods/list?category_id=%s";

	public static final String API_GET_GOODS_CATEGORY_FANXIAN_LIST = BASE_URL
			+ "goods/list?pageNo=%s&pageSize=%s&category_id=%s";

	public static final String API_GET_GOOD_ATTR_INFO = BASE_URL
			+ "goods/speces?lt-id=%s&lt-token=%s&goods_id=%s";

	public static final String API_POST_ATTR_GET_RESTNUM = BASE_URL
			+ "goods/num?";

	/**
	 * goods_ids is one placeholder, and getGoodsRestNumber puts its goodsId string straight into
	 * it.
	 */
	public static final String API_GET_GOODS_REST_NUMBER = BASE_URL
			+ "goods/getRestNum?lt-id=%s&lt-token=%s&goods_ids=%s";

	public static final String API_GETI_IS_CAN_BUY = BASE_URL
			+ "cart/canBuy?lt-id=%s&lt-token=%s&goods_id=%s&provice=%s&city=%s";

	public static final String API_GET_REFUND_LIST = BASE_URL
			+ "order/refundList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";

	public static final String API_GET_FRUITS_LIST = BASE_URL
			+ "goods/fruits?category_id=%s";

	public static final String API_GET_MY_VOUCHER_INFO = BASE_URL
			+ "voucher/list?lt-id=%s&lt-token=%s&no=%s&size=%s";

	public static final String API_GET_COMPANY_INFO_DETAIL = BASE_URL
			+ "shopNotice/detail?id=%s";

	public static final String API_GET_USER_VOUCHER_COUNT_INFO = BASE_URL
			+ "voucher/count?lt-id=%s&lt-token=%s";//客户端获取优惠卷个数接口

	public static final String API_GET_WASH_CLOTHES_TITLE = BASE_URL
			+ "cleanPrice/getTitle?type=%s";

	public static final String API_GET_CLOTHES_LIST_INFO = BASE_URL
			+ "cleanPrice/list?categoryId=%s&city=%s";

	/**
	 * Not built on BASE_URL. getFoodMenuDetailInfo fills id and uid and sends it through
	 * getWithOutCheck, so its reply is neither rewritten nor checked for a code.
	 */
	public static final String API_GET_DELICIOUS_FOOD_DETAIL = "http://recipes.example/api/caipu/Module_data?id=%s&uid=%s&os=android";

	public static final String API_GET_MY_REVIEW_LIST_INFO = BASE_URL
			+ "lawCase/reviewList?lt-id=%s&lt-token=%s&lawyer_id=%s";//我的律师点评列表


	public static final String API_GET_AFTER_SALES_LIST = BASE_URL
			+ "afterSales/list?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";//售后列表

	public static final String API_POST_AFTER_SALES_APPLY = BASE_URL
			+ "afterSales/apply?";//客户申请售后

	public static final String API_GET_ANJIAN_LIST = BASE_URL
			+ "lawCase/list?lt-id=%s&lt-token=%s";


	public static final String API_POST_LAWYER_INFO_INFO = BASE_URL + "lawyer/info?";//获取律师详情

	public AppClient() {
	}

	/**
	 * Counts the upload replies with code "000" so fileUpload can tell when the last one of a
	 * batch has arrived. It lives on the instance, which is why one batch has to stay on one
	 * object.
	 */
	int pos = 0;
	/**
	 * 上传图片到服务器
	 *
	 * @param imgUrl  所有原始图片文件
	 * @param imgHost 上传目录
	 * @param callback 上传结果回调
	 */
	public void uploadImgs(final String uid, final String token,
			List<String> imgUrl, final String imgHost,
			final Context context, final GetBeanCallBack<ImgBean> callback) {
		// Runs on the calling thread. For each path it pauses, decodes, saves a copy and starts an
		// asynchronous upload, and it returns once every upload has been started, not finished.
		LogsUtil.error("AppClient.uploadImgs");

		// One ImgBean wraps this list for the whole batch. Every successful fileUpload reply adds
		// its parsed item to it, in the order replies arrive rather than the order of imgUrl.
		final List<ImageBeanForOrder> imageBeanList = new ArrayList<ImageBeanForOrder>();
		ImgBean imgBean = new ImgBean(imageBeanList);

		// imgUrl.size() is also passed to fileUpload as the batch size that pos is compared
		// against. An empty list starts no upload, so the callback is never called.
		for (int i = 0; i < imgUrl.size(); i++) {

			try {
				// Spaces the upload starts 200 ms apart and holds the calling thread meanwhile;
				// five images keep it busy for one second. An interrupt is printed and the loop
				// carries on.
				Thread.sleep(200);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Decodes the image at this path through ImageUtils with the bounds 360 and 600, so
			// the file uploaded is the decoded copy, not the original.
			Bitmap bitmap = ImageUtils.decodeBitmapWithOrientationMax(
					imgUrl.get(i), 360, 600);
			try {
				// Writes the bitmap under the base path's Download folder and uploads that file.
				// If saving throws IOException, the error is only logged and no upload starts for
				// that image.
				File newFile = ImageUtils.saveToFile(FileUtils.getInst()
						.getBasePath() + "/Download", true, bitmap);
				fileUpload(uid, token, newFile, context, callback, imgBean,imgUrl.size(),imgHost);
				Log.i("TEST","上传第:"+i+"张,一共多少张:"+imgUrl.size());
			} catch (IOException e) {
				e.printStackTrace();
				Log.i("TEST","Error="+e.getMessage());
			}
		}

	}

	/**
	 * 将图片文件上传服务器
	 *
	 * @param newFile    图片文件
	 * @param callback 上传结果回调
	 */
	public void fileUpload(final String uid, final String token,
			File newFile, final Context context,
			final GetBeanCallBack<ImgBean> callback,
			final ImgBean imgBean,final int size,final String directory) {

		// Sends one file as the multipart field file, with lt-id, lt-token and directory as form
		// fields, and routes the reply into the shared imgBean. size is the batch size given by
		// uploadImgs.
		OkHttpClientManager
				.getUploadDelegate()
				.postAsyn(
						BASE_URL + "upload/upload?", "file",
						newFile,
						new OkHttpClientManager.Param[] {
								new OkHttpClientManager.Param("lt-id",uid),
								new OkHttpClientManager.Param("lt-token", token),
								new OkHttpClientManager.Param(
										"directory",directory) },
						new ResultCallback<String>() {
							@Override
							public void onError(Request request, Exception e) {
								e.printStackTrace();
								// On transport failure the caller gets the partly filled imgBean
								// with 404, and pos does not advance for this file.
								callback.getResult(imgBean, 404);
								Log.e(TAG,
										"单张上传onError:" + e.getMessage()
												+ "\nImgUrl=" + BASE_URL
												+ "upload/upload?");
							}

							@Override
							public void onResponse(String response) {
								try {
									Log.i(TAG, "单张上传onResponse:" + response);
									// A reply with code "000" is parsed whole by Gson into one
									// ImageBeanForOrder and added to the batch list. Any other
									// reply goes to the 405 branch.
									if (AppClient.isParse(response)) {
										Gson gson = new Gson();
										ImageBeanForOrder imageBean = gson
												.fromJson(
														response,
														ImageBeanForOrder.class);
										imgBean.getData()
												.add(imageBean);
										// 全部图片都上传完成后才回调
										if(size-1==pos){
											pos = 0;
											Log.i(TAG,"图片上传最终:"+imgBean.getData().size());
											// Worked case for size 3: the first good reply finds
											// pos 0 and the second finds pos 1, so neither equals
											// 2 and both only add their item. The third finds pos
											// 2 and passes the bean holding all three items with
											// REQUEST_TYPE_UPLOAD_PICS.
											callback.getResult(
													imgBean,
													Constant.REQUEST_TYPE_UPLOAD_PICS);
										}
										pos++;
									} else {
										// A rejected upload passes the bean as it stands to the
										// caller with 405 and does not advance pos.
										callback.getResult(imgBean, 405);
									}
								} catch (Exception e) {
									// A Gson failure or an exception thrown inside the callback is
									// only logged, so the caller hears nothing for that reply.
									Log.e(TAG,"图片上传Exception:" +e.getMessage());
									e.printStackTrace();
								}
							}
						}, context);
	}

	/**
	 * Reads the case list with a GET that carries the credentials in the query. Type 300 is used
	 * by no other request here.
	 */
	public static void getAnjianList(String uid, String token, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_ANJIAN_LIST, uid, token);
		AppClient.get(Url, 300);
	}


	/**
	 * The attribute string goes out as speces and the quantity as count, and the reply arrives as
	 * type 299.
	 */
	public static void postNowBuyOrderId(String uid, String token, String goodId, String attr,
			String totalNum, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("goods_id", goodId);
		params.put("speces", attr);
		params.put("count", totalNum);
		AppClient.post(API_POST_ORDER_IMMEDIATE_BUY, params,299);
	}

	/**
	 * Posts a new case to lawCase/release, with the case fields all under the lc. prefix. The user
	 * id is sent twice: as lt-id for the session and as lc.user_id.
	 */
	public static void postBbsAddNew(String uid, String token,String title,String content,String lCase_type,String lImage,String gLon,String gLat,GetResultCallBack mCallback){
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("lc.user_id", uid);
		params.put("lc.title", title);
		params.put("lc.text", content); // 案件描述
		params.put("lc.type", lCase_type); // 案件类型
		params.put("lc.images", lImage); // 案件图片
		params.put("lc.lng", gLon);
		params.put("lc.lat", gLat);
		AppClient.post(API_POST_BBS_ADD, params, 298);
	}
	/**
	 * Despite the bbs name, this reads lawCase/types and reports under type 297.
	 */
	public static void getBbsCategoryList(GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		AppClient.get(API_GET_BBS_CATEGORY_TYPE, 297);
	}


	/**
	 * The bbs comment and like posts report as 296 and 295. The news versions below mirror them
	 * with news_id and report as 294 and 293.
	 */
	public static void postBbsComment(String uid, String token,
			String bbsId, String bbsComment, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("bbs_id", bbsId);
		params.put("content", bbsComment);
		AppClient.post(API_POST_BBS_COMMENT, params, 296);
	}
	public static void postBbsLove(String uid, String token, String bbsId,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("bbs_id", bbsId);
		AppClient.post(API_POST_BBS_LOVE, params, 295);
	}
	public static void postNewsComment(String uid, String token,
			String newsId, String newsComment, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("news_id", newsId);
		params.put("content", newsComment);
		AppClient.post(API_POST_NEWS_COMMENT, params, 294);
	}
	public static void postNewsLove(String uid, String token, String newsId,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("news_id", newsId);
		AppClient.post(API_POST_NEWS_LOVE, params, 293);
	}

	/**
	 * Fills bbs_id into the detail template and reports as 291.
	 */
	public static void getBbsDetailInfo(String bbsId,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_BBS_DETAIL, bbsId);
		AppClient.get(Url, 291);
	}
	/**
	 * Fills page number, size and category into the bbs list template in that order.
	 * getBbsCategory below reports under the same type 290.
	 */
	public static void getBbsGoodsList(int no, int size,String cId,GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_BBS_LIST,no,size,cId);
		AppClient.get(Url, 290);

	}
	public static void getBbsCategory(GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		AppClient.get(API_GET_BBS_CATEGORY_LIST, 290);
	}
	/**
	 * Fills news_id into the detail template and reports as 292.
	 */
	public static void getNewsDetail(String id,GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_NEWS_DETAIL, id);
		AppClient.get(Url, 292);
	}
	/**
	 * This four-argument overload reads the news list as type 289. The three-argument
	 * getNewsGoodsList further down reads the newest goods list as 283.
	 */
	public static void getNewsGoodsList(int no, int size,String cId,GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_NEWS_LIST,no,size,cId);
		AppClient.get(Url, 289);
	}
	/**
	 * Type 288 is also used by getVoucherCountInfo.
	 */
	public static void getNewsCategory(GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		AppClient.get(API_GET_NEWS_CATEGORY_LIST, 288);
	}


	/**
	 * Type 287 is shared with the load-more branch of getGuessLikeList.
	 */
	public static void getKefuPhone(GetResultCallBack callback) {
		AppClient.mCallback = callback;
		AppClient.get(API_GET_KEFU_PHONE_NUMBER, 287);
	}


	/**
	 * type is sent as vercode_type. The reply reports under Constant.API_GET_PHONE_CODE_SUCCESS
	 * rather than a literal number.
	 */
	public static void getPhoneCode(String mobile, String type,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String URL = String.format(API_GET_PHONE_CODE, mobile, type);
		AppClient.get(URL, Constant.API_GET_PHONE_CODE_SUCCESS);
	}

	public static void postCodeLogin(String mobile, String vercode,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("vercode", vercode);
		AppClient.post(API_POST_LOGIN_BY_CODE_INFO, params, 286);
	}

	public static void postPasswordLogin(String userName, String password,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", userName);
		params.put("password", password);
		AppClient.post(API_POST_LOGIN_BY_PASSWORD_INFO, params, 286);
	}

	/**
	 * Fixes the code kind to GTE_BACK_PWD as written and reports under
	 * Constant.API_GET_PAY_PWD_PHONE_CODE_SUCCESS, so its reply can be told apart from
	 * getPhoneCode's.
	 */
	public static void getPhoneCodeFindPwd(String mobile,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String URL = String.format(API_GET_PHONE_CODE, mobile, "GTE_BACK_PWD");
		AppClient.get(URL, Constant.API_GET_PAY_PWD_PHONE_CODE_SUCCESS);
	}

	/**
	 * Sends the same three fields to the same path, with the same type 230, as
	 * postUserFindBackPwd. Only the argument order differs: mobile, newpwd, vercode here.
	 */
	public static void postForgetPwd(String mobile, String newpwd,
			String vercode, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("newpwd", newpwd);
		params.put("vercode", vercode);
		AppClient.post(API_POST_FIND_PWD_INFO, params, 230);
	}

	/**
	 * String.format with no arguments returns the template unchanged, since it holds no format
	 * specifiers. Several other parameterless requests below use the same pattern.
	 */
	public static void getCitysList(GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String URL = String.format(API_GET_CITYS_LIST);
		AppClient.get(URL, 205);
	}

	/**
	 * Only password, mobile and vercode go into the form, and the reply type is 207.
	 */
	public static void postUserRegister(String userName, String password,
			String mobile, String vercode, String referee,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();

		params.put("password", password);
		params.put("mobile", mobile);
		params.put("vercode", vercode);
		AppClient.post(API_POST_USER_REGISTER_INFO, params, 207);
	}

	/**
	 * The verification code is sent as vercode. Type 201 is used by many unrelated requests in
	 * this class, so the type alone does not say which request answered.
	 */
	public static void postUserBindingMobile(String uid, String token,
			String mobile, String code, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("mobile", mobile);
		params.put("vercode", code);
		AppClient.post(API_POST_BINDING_MOBILE_INFO, params, 201);
	}
	/**
	 * Only lt-id, lt-token and content are put into the form.
	 */
	public static void postApplyFeedback(String uid, String token,
			String mobile, String content, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("content", content);
		AppClient.post(API_POST_APPLY_FEEDBACK_INFO, params, 201);
	}
	/**
	 * The first argument is sent as lawyer_id, and it is the only field in the form.
	 */
	public static void postLawyerInfo(String uid, String token,
			String mobile, String code, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lawyer_id", uid);
		AppClient.post(API_POST_LAWYER_INFO_INFO, params, 201);
	}

	/**
	 * Posts the credentials to the logout path and reports as 231.
	 */
	public static void postUserLogOut(String uid, String token,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		AppClient.post(API_POST_LOGOUT_INFO, params, 231);
	}

	public static void postUserFindBackPwd(String mobile, String vercode,
			String newpwd, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("vercode", vercode);
		params.put("newpwd", newpwd);
		AppClient.post(API_POST_FIND_PWD_INFO, params, 230);
	}

	/**
	 * Type 200 is shared with getFoodMenuDetailInfo.
	 */
	public static void postUserModifyPwd(String uid, String token,
			String oldpwd, String newpwd, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("oldpwd", oldpwd);
		params.put("newpwd", newpwd);
		AppClient.post(API_POST_MODIFY_PWD_INFO, params, 200);
	}

	/**
	 * 获取轮播图列表
	 *
	 * @param mCallback
	 */
	public static void getBannerList(GetResultCallBack mCallback) {
		// Reads the banner list and reports as 206.
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_BANNER_LIST);
		AppClient.get(Url, 206);
	}

	/**
	 * 获取首页商品分类列表，categoryId为空时取一级分类
	 *
	 * @param mCallback
	 */
	public static void getIndexGoodsCategoryList(String categoryId,
			GetResultCallBack mCallback) {
		// An empty categoryId selects the first-level list. Any other value, null included, fills
		// super_id of the second-level template, and null is written as the text null. Both
		// branches report 232, which getGoodsListInfo also uses.
		AppClient.mCallback = mCallback;
		String URL;
		if ("".equals(categoryId)) {
			URL = String.format(API_GET_GOODS_CATEGORY_ALL_LIST);
		} else {
			URL = String.format(API_GET_INDEX_GOODS_CATEGORY_LIST, categoryId);
		}
		AppClient.get(URL, 232);
	}

	/**
	 * 获取商品分组列表
	 *
	 * @param mCallback
	 */
	public static void getGoodsGroupingAPI(GetResultCallBack mCallback) {
		// Reads the goods groups and reports as 234.
		AppClient.mCallback = mCallback;
		AppClient.get(API_GET_GOODS_GROUPING_LIST, 234);
	}


	/**
	 * 获得商家广播列表
	 *
	 * @param mCallback
	 */
	public static void getNoticeList(GetResultCallBack mCallback) {
		// Reads the notice list and reports as 284.
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_NOTICE_LIST);
		AppClient.get(Url, 284);
	}

	/**
	 * 最新礼品列表
	 *
	 * @param mCallback
	 */
	public static void getNewsGoodsList(int no, int size,
			GetResultCallBack mCallback) {
		// Reads the newest goods page as type 283. The pageNo/pageSize names come from the
		// template.
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_NEW_GOODS_LIST,no,size);
		AppClient.get(Url, 283);
	}

	/**
	 * 猜你喜欢的列表
	 *
	 * @param version
	 *            refresh 刷新，其他为加载更多
	 * @param mCallback
	 */
	public static void getGuessLikeList(int no, int size, String flag,
			GetResultCallBack mCallback) {
		// A flag equal to "refresh" gives type 285, and any other value, null included, gives 287.
		// Example: page 2, size 10, flag "more" requests pageNo=2&size=10 and reports 287.
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_GUESS_LIKE_LIST, no, size);
		if ("refresh".equals(flag)) {
			AppClient.get(Url, 285);
		} else {
			AppClient.get(Url, 287);
		}
	}

	/**
	 * 获得广版
	 *
	 * @param pid
	 * @param mCallback
	 */
	public static void getBannerDetail(String pid, GetResultCallBack mCallback) {
		// Fills the banner id into the detail template and reports as 201.
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_BANNER_DETAIL, pid);
		AppClient.get(Url, 201);
	}

	/**
	 * Fills page and size into the merchant notice template and reports as 220.
	 */
	public static void getCompanyInfo(int mPage, int mSize,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_COMPANY_INFO, mPage, mSize);
		AppClient.get(Url, 220);
	}

	public static void getCompanyInfoDetail(String Id,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_COMPANY_INFO_DETAIL, Id);
		AppClient.get(Url, 201);
	}

	/**
	 * Formats the personInfo template and reports 219. getUserBaseInfo formats the same template
	 * but reports 224.
	 */
	public static void getUserInfo(String uid, String token,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_USER_BASE_INFO, uid, token);
		AppClient.get(Url, 219);
	}


	/**
	 * POSTs only lt-id to the lawyer list and reports as 302.
	 */
	public static void getLawyerListInfo(String uid, String token,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);

		AppClient.post(API_GET_LAWYER_LIST_INFO, params, 302);
	}

	/**
	 * Fills the type id into the title template and reports as 208.
	 */
	public static void getWashClothesTitle(String typeId,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_WASH_CLOTHES_TITLE, typeId);
		AppClient.get(Url, 208);
	}

	/**
	 * 可预约的时间
	 */
	public static void getBookingTime(GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_BOOKING_TIME);
		AppClient.get(Url, 212);
	}

	/**
	 * 本天可预约的时间时间段
	 */
	public static void getCurrentTime(GetResultCallBack mCallback) {
		// Same URL as getBookingTime. The two differ only in type, 212 there and 213 here, and
		// that is how the screen routes the reply.
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_BOOKING_TIME);
		AppClient.get(Url, 213);
	}

	/**
	 * Fills category id and city into the price list template in that order and reports as 209.
	 */
	public static void getClothListInfo(String id, String city,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_CLOTHES_LIST_INFO, id, city);
		AppClient.get(Url, 209);
	}

	public static void postSuggestInfo(String uid, String token,
			String message, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("content", message);

		AppClient.post(API_POST_SUGGEST_INFO, params, 201);
	}

	/**
	 * The selected category is sent as category next to the content. Type 201.
	 */
	public static void postCompliantInfo(String uid, String token,
			String message, String seletor, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("content", message);
		params.put("category", seletor);

		AppClient.post(API_POST_COMPLAINT_INFO, params, 201);
	}

	/**
	 * 设置默认地址
	 *
	 * @param uid
	 * @param token
	 * @param aid
	 * @param mCallback
	 */
	public static void setDefaultAddress(String uid, String token,
			String aid, GetResultCallBack mCallback) {
		// Posts the chosen address id as address_id and reports as 210.
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("address_id", aid);
		AppClient.post(API_GET_ADDRESS_DEFAULT_URL, params, 210);
	}

	/**
	 * Type 203 is shared with getIntroduceFunctionInfo and getCommonProblemInfo.
	 */
	public static void getRuleInstruction(GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		AppClient.get(API_GET_RELUS, 203);
	}

	/**
	 * Posts the credentials to the share URL endpoint and reports as 201.
	 */
	public static void getRecommendInviter(String uid, String token,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		AppClient.post(API_GET_H5_URL, params, 201);
	}

	/**
	 * 注意：只组装参数，不发送请求
	 *
	 * @param userName
	 * @param account
	 * @param account_type
	 * @param uid
	 * @param token
	 * @param mCallback
	 */
	public static void postConfirmWithdrawal(String userName, String account,
			String account_type, String uid, String token,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("account_name", userName);
		params.put("account", account);
		params.put("account_type", account_type);
		params.put("lt-id", uid);
		params.put("lt-token", token);
	}

	/**
	 * Type 221 is shared with postUploadAvator.
	 */
	public static void postSumReward(String uid, String token,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		AppClient.post(API_POST_SUMREWARD_INFO, params, 221);
	}

	/**
	 * size and no are posted under those names rather than pageNo. Type 223.
	 */
	public static void postMyRecommendDetail(String size, String no,
			String uid, String token, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("size", size);
		params.put("no", no);
		params.put("lt-id", uid);
		params.put("lt-token", token);
		AppClient.post(API_POST_MYRECOMMENDDETAIL_INFO, params,223);
	}

	/**
	 * Type 222 is shared with postModifyNick.
	 */
	public static void postMyRewardDetail(String size, String no,
			String uid, String token, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("size", size);
		params.put("no", no);
		params.put("lt-id", uid);
		params.put("lt-token", token);
		AppClient.post(API_POST_MYREWARDDETAIL_INFO, params,222);
	}

	/**
	 * 我的奖励列表
	 * @param size
	 * @param no
	 * @param uid
	 * @param token
	 * @param level
	 * @param mCallback
	 */
	public static void MyAwardsNumberDetail(String size,
			String no, String uid, String token,String level,
			GetResultCallBack mCallback) {
		// Page number and size arrive as strings and are posted as pageNo and size, and level is
		// passed through unchanged. Type 251.
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", no+"");
		params.put("size", size+"");
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("level", level);
		AppClient.post(API_POST_AWARDS_NUMBER_INFO, params,251);
	}
	/**
	 * 获取介绍
	 *
	 * @param mCallback
	 */
	public static void getIntroduceFunctionInfo(GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		AppClient.get(INTRODUCE_FUNCTION_INFO, 203);
	}

	public static void getCommonProblemInfo(GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		AppClient.get(COMMOM_PROBLEM_INFO, 203);
	}

	/**
	 * The target field is fixed to CUSTOMER, and only the caller's version code varies. Type 201.
	 */
	public static void postUpdateVersionInfo(String versionCode,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("version_code", versionCode);
		params.put("target", "CUSTOMER");
		AppClient.post(UPDATA_VERSION_INFO, params, 201);
	}

	/**
	 * Reads the next charge code with the credentials in the query and reports as 241.
	 */
	public static void getVouchercardsBefore(String uid, String token,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_VOUCHERCARDS_BEFORE, uid, token);
		AppClient.get(Url, 241);
	}

	/**
	 * Fills user id, token, page and size in that order and reports as 201.
	 */
	public static void getBillList(String uid, String token, int no, int size,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_BILL_LIST, uid, token, no, size);
		AppClient.get(Url, 201);
	}

	/**
	 * 积分使用的记录，支出,充值
	 *
	 * @param uid
	 * @param token
	 * @param no
	 * @param size
	 * @param type  充值，支出
	 * @param mCallback
	 */
	public static void getIntegralBillListApi(String uid, String token, int no,
			int size, String type, GetResultCallBack mCallback) {
		// Example: page 1, size 20 and a type value produce pageNo=1&size=20&recordType= followed
		// by that value. Type 201.
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_INTEGRAL_BILL_LIST, uid, token, no,
				size, type);
		AppClient.get(Url, 201);
	}

	/**
	 * 充值
	 *
	 * @param card_number
	 *            充值卡号
	 * @param uid
	 * @param token
	 * @param mCallback
	 */

	public static void postMyRechargeCard(String card_number, String uid,
			String token, GetResultCallBack mCallback) {
		// The card number is posted under the field name password. Type 201.
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("password", card_number);
		params.put("lt-id", uid);
		params.put("lt-token", token);

		AppClient.post(API_POST_RECHARGE_CARD, params, 201);
	}

	public static void postModifyAddressInfo(String uid, String token,
			String aid, String cityName, String userName, String userPhone,
			String address_details, String lat, String lng, String region,
			String city, String region_cn, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("name", userName);
		params.put("mobile", userPhone);
		params.put("address", address_details);
		params.put("city_id", cityName);
		params.put("lat", lat);
		params.put("lng", lng);
		// With a non-empty aid, the id is sent twice, as aid and as address_id, and the edit
		// endpoint is used. A null or empty aid posts the same fields without an id to the add
		// endpoint. cityName is sent as city_id.
		if (!TextUtils.isEmpty(aid)) {
			params.put("aid", aid);
		}

		// 有地址ID时修改，否则新增
		if (!TextUtils.isEmpty(aid)) {
			params.put("address_id", aid);
			AppClient.post(API_POST_MODIFY_ADDRESS, params, 201);
		} else {
			AppClient.post(API_POST_ADD_ADDRESS, params, 201);
		}

	}

	//	lt-id,lt-token,address_id
	public static void postDelAddressInfo(String uid, String token,
			String aid, GetResultCallBack mCallback) {
		// Posts the address id as address_id and reports as 211.
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("address_id", aid);
		AppClient.post(API_POST_DEL_ADDRESS, params, 211);
	}

	/**
	 * price is sent as category, gLat/gLon as lat/lng, and messageBoard as remark. Type 201.
	 */
	public static void postReserverInfo(String uid, String token, String name,
			String mobile, String address, String gLat, String gLon,
			String price, String time, String messageBoard, String addrId,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("username", name);
		params.put("mobile", mobile);
		params.put("address", address);
		params.put("lat", gLat);
		params.put("lng", gLon);
		params.put("category", price);
		params.put("time", time);
		params.put("remark", messageBoard);
		params.put("addr_id", addrId);

		AppClient.post(API_POST_RESERVER_INFO, params, 201);
	}

	/**
	 * 取消衣服下单
	 *
	 * @param uid
	 * @param token
	 * @param orderId
	 *            lt-id,lt-token,order_id
	 * @param mCallback
	 */
	public static void postCancelOrder(String uid, String token,
			String orderId, GetResultCallBack mCallback) {
		// Posts the order id to the cancel path and reports as 218.
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("order_id", orderId);

		AppClient.post(API_POST_CANCEL_ORDER, params, 218);
	}

	/**
	 * grade is sent as mark and orderDetail as content. images and speces are passed through as
	 * given. Type 201.
	 */
	public static void postOrderEvaInfoWithPicture(String uid, String token,
			String grade, String orderId, String goodsId,
			String orderDetail, String image, String speces,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("mark", grade);
		params.put("order_id", orderId);
		params.put("goods_id", goodsId);
		params.put("content", orderDetail);
		params.put("images", image);
		params.put("speces", speces);

		AppClient.post(API_POST_ORDER_EVALUATION, params, 201);
	}

	/**
	 * The case id arrives as orderId and is sent as lawCaseId. Type 201.
	 */
	public static void postLawyerEvaInfo(String uid, String token,
			String grade, String orderId, String orderDetail,
			String images, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("mark", grade);
		params.put("content", orderDetail);
		params.put("lawCaseId", orderId);
		params.put("images", images);

		AppClient.post(API_POST_LAWYER_EVALUATION, params, 201);
	}

	public static void postCertificationInfo(String uid, String token,
			String name, String companyName, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("real_name", name);
		params.put("company_name", companyName);

		AppClient.post(API_POST_CERTIFICATION, params, 201);
	}



	/**
	 * Reads the list without a status parameter and reports 214. getCompletedOrderList uses the
	 * FINISHED template and reports 215.
	 */
	public static void getUncompletedOrderList(String uid, String token, int no,
			int size, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_UNCOMPLETED_ORDER, uid, token, no,
				size);
		AppClient.get(Url, 214);
	}

	public static void getCompletedOrderList(String uid, String token, int no,
			int size, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String Url = String
				.format(API_GET_COMPLETED_ORDER, uid, token, no, size);
		AppClient.get(Url, 215);
	}

	/**
	 * Lock and unlock send only the order id and report as 276 and 277.
	 */
	public static void getOrderLock(String orderId, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_ORDER_LOCK, orderId);
		AppClient.get(Url, 276);
	}

	public static void getOrderUnlocking(String orderId, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_ORDER_UNLOCKING, orderId);
		AppClient.get(Url, 277);
	}

	public static void getOrderDetailInfo(String uid, String token,
			String order_id, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_ORDER_DETAIL_INFO, uid, token,
				order_id);
		AppClient.get(Url, 201);
	}

	public static void getLogisticsInformationInfo(String uid, String token,
			String company, String number, GetResultCallBack mCallback) {
		// company and number are sent as express_company and express_code. Type 254.
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("express_company", company);
		params.put("express_code", number);
		AppClient.post(API_GET_LOGISTICS_INFORMATION_INFO, params, 254);
	}

	public static void postPayBeforeRecharge(String uid, String token,
			GetResultCallBack mCallback) {
		// Posts the credentials only and reports as 216.
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		AppClient.post(API_POST_PAY_BEFORE_RECHARGE_INFO, params, 216);
	}

	public static void postPayAfterInfo(String uid, String token, String code,
			String money, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("order_id", code);

		// An empty money selects cash on delivery, posting the credentials and order_id only.
		// Otherwise pay_money is added and the balance endpoint is used. money must not be null,
		// since isEmpty is called on it. Both branches report 217, as does
		// postIntegralPayAfterInfo.
		if (money.isEmpty()) {
			//货到付款
			AppClient.post(API_POST_PAY_AFTER_DELIVERY, params,217);
		} else {
			//账户余额
			params.put("pay_money", money);
			AppClient.post(API_POST_PAY_AFTER_INFO, params, 217);
		}
	}

	public static void postIntegralPayAfterInfo(String uid, String token,
			String codes, String pay_method, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("codes", codes);
		params.put("pay_method", pay_method);
		AppClient.post(API_POST_INTEGRAL_PAY_AFTER_INFO, params, 217);
	}

	/**
	 * Only the credentials and order_id are posted. Type 228.
	 */
	public static void postRevertVoucherInfo(String uid, String token,
			String code, String total_money, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("order_id", code);
		AppClient.post(API_POST_REVERT_VOUCHER, params, 228);
	}

	public static void getFoodMenuDetailInfo(String id, String time,
			GetResultCallBack mCallback) {
		// time fills the uid placeholder. The reply is delivered as type 200 without any code
		// check.
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_DELICIOUS_FOOD_DETAIL, id, time);
		AppClient.getWithOutCheck(Url, 200);
	}

	/**
	 * Type 232 is shared with getIndexGoodsCategoryList.
	 */
	public static void getGoodsListInfo(GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		AppClient.get(API_GET_GOODS_LIST_CATEGORIES, 232);
	}

	public static void getGoodsListDetailInfo(String goodsId,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_GOODS_LIST_DETAIL, goodsId);
		AppClient.get(Url, 235);
	}

	/**
	 * 商品众筹详情
	 *
	 * @param mCallback
	 */

	public static void getCrowdfundingDetailInfoApi(
			GetResultCallBack mCallback) {
		// Reads the crowdfunding info as it stands and reports as 270.
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_CROWDFUNDING_DETAIL);
		AppClient.get(Url, 270);
	}

	/**
	 * 获得我的众筹列表
	 *
	 * @param uid
	 * @param token
	 * @param no
	 * @param size
	 * @param mCallback
	 */
	public static void getOrderCrowdList(String uid, String token, int no,
			int size, GetResultCallBack mCallback) {
		// Type 246 is shared with getOrderList.
		AppClient.mCallback = mCallback;

		String Url = String
				.format(API_GET_ORDER_CROWDFUNDING_URL, uid, token, no, size);
		AppClient.get(Url, 246);
	}

	/**
	 * 获得众筹明细列表
	 *
	 * @param uid
	 * @param token
	 * @param no
	 * @param size
	 * @param mCallback
	 */
	public static void getCrowdfundingBillList(String uid, String token, int no,
			int size, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_CROWDFUNDING_BILL_LIST, uid, token, no,
				size);
		AppClient.get(Url, 201);
	}

	/**
	 * The comment text is posted as review and no as order_id. Type 201.
	 */
	public static void postCrowdfundingOrderEvaInfo(String uid, String token,
			String comment, String no, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("review", comment);
		params.put("order_id", no);
		AppClient.post(API_POST_ORDER_CROWDFUNDING_EVA, params, 201);
	}

	public static void postIsCanDrawback(String uid, String token,
			String no, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("order_id", no);
		AppClient.post(API_POST_IS_CAN_DRAWBACK, params, 201);
	}

	/**
	 * detailInfo is posted as reason and imgStr as images. Type 201.
	 */
	public static void postDrawbackWithPicture(String uid, String token, String no,
			String detailInfo, String imgStr, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("order_id", no);
		params.put("reason", detailInfo);
		params.put("images", imgStr);
		AppClient.post(API_POST_DRAWBACK, params, 201);
	}

	/**
	 * 获得众筹订单详情
	 *
	 * @param uid
	 * @param token
	 * @param goods_id
	 * @param mCallback
	 */
	public static void getCrowdFundingOrderDetail(String uid, String token,
			String goods_id, GetResultCallBack mCallback) {
		// goods_id fills the order_id placeholder. Type 271.
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_CROWDFUNDING_ORDER_DETAIL, uid,
				token, goods_id);
		AppClient.get(Url, 271);
	}

	public static void getGoodsRestNumber(String uid, String token,
			String goodsId, GetResultCallBack mCallback) {
		// Reads the remaining stock with the credentials in the query and reports as 266.
		AppClient.mCallback = mCallback;

		String Url = String
				.format(API_GET_GOODS_REST_NUMBER, uid, token, goodsId);
		AppClient.get(Url, 266);
	}

	/**
	 * The cash-back, certification and crowdfunding instruction requests all report as 252.
	 */
	public static void getCashbackInstruction(GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		AppClient.get(API_GET_CASH_BACK_INTRODUCTION, 252);
	}

	public static void getCertificationInstruction(GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		AppClient.get(API_GET_CERTIFICATION_INTRODUCTION, 252);
	}

	public static void getCrowdfundingInstruction(GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		AppClient.get(API_GET_CROWD_FUNDING_INTRODUCTION, 252);
	}

	/**
	 * 回来卡返现规则
	 *
	 * @param mCallback
	 */
	public static void getCashbackRules(GetResultCallBack mCallback) {
		// Reads the cash-back rules and reports as 253.
		AppClient.mCallback = mCallback;
		AppClient.get(API_GET_CASH_BACK_RELUS, 253);
	}

	/**
	 * 商品是否已收藏
	 *
	 * @param uid
	 * @param token
	 * @param id
	 * @param mCallback
	 */
	public static void postIsMyFavourites(String uid, String token, String id,
			GetResultCallBack mCallback) {
		// The favourite check and the add-favourite call send the same fields and report as 236
		// and 237.
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("goods_id", id);
		AppClient.post(API_POST_IS_MY_FAVOURITES, params, 236);
	}

	/**
	 * 添加收藏
	 *
	 * @param uid
	 * @param token
	 * @param id
	 * @param mCallback
	 */
	public static void postAddMyFavourites(String uid, String token, String id,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("goods_id", id);
		AppClient.post(API_POST_ADD_FAVOURITES, params, 237);
	}

	/**
	 * 我的收藏列表
	 *
	 * @param uid
	 * @param token
	 * @param mCallback
	 */
	public static void postMyFavourites(String uid, String token, int no,
			int size, GetResultCallBack mCallback) {
		// Despite the post prefix, this reads the favourites list with a GET. Type 238 is shared
		// with postAddToCarShop.
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_MINE_COLLECTION_INFO, uid, token,
				no, size);
		AppClient.get(Url, 238);
	}

	/**
	 * 收藏删除
	 *
	 * @param uid
	 * @param token
	 * @param ids
	 * @param mCallback
	 */
	public static void postDelFromCollect(String uid, String token,
			String ids, GetResultCallBack mCallback) {
		// Posts the id list as ids and reports as 256, which postCreateOrder also uses.
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("ids", ids);
		AppClient.post(API_POST_DEL_COLLECT, params, 256);
	}

	/**
	 * 商品添加到购物车
	 * @param uid
	 * @param token
	 * @param goods_id
	 *            商品ID
	 * @param goodsPrice
	 *            商品价格
	 * @param goodsNumber
	 *            数量
	 * @param goodsAttr
	 *            属性
	 * @param mCallback
	 */
	public static void postAddToCarShop(String uid, String token,
			String goods_id, String goodsPrice, String goodsNumber,
			String goodsAttr, GetResultCallBack mCallback) {
		// Unit price and count are sent as the strings given, and the reply type is 238.
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("goods_id", goods_id);  		 // 商品ID
		params.put("price", goodsPrice);  //单价
		params.put("count", goodsNumber);  //数量
		params.put("speces", goodsAttr);		   //尺码，L
		AppClient.post(API_POST_ADD_TO_CARSHOP, params, 238);
	}

	/**
	 * 获得购物车列表
	 *
	 * @param uid
	 * @param token
	 * @param no
	 * @param size
	 * @param mCallback
	 */
	public static void getShopCarList(String uid, String token, int no,
			int size, GetResultCallBack mCallback) {
		// Uses getWithCheck, so a reply whose code is not "000" arrives as 405. The body is passed
		// without the {} rewrite that get applies.
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_SHOPCAR_LIST, uid, token, no, size);
		AppClient.getWithCheck(Url, 239);
	}

	/**
	 * 购物车删除
	 *
	 * @param uid
	 * @param token
	 * @param ids
	 *            购物车ID列：：2,3
	 * @param mCallback
	 */
	public static void postDelFromShopCart(String uid, String token,
			String ids, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("ids", ids);
		// The reply type comes from Constant.API_POST_DEL_SHOP_CART_SUCCESS rather than a literal.
		AppClient.post(API_POST_DEL_SHOP_CART, params, Constant.API_POST_DEL_SHOP_CART_SUCCESS);
	}

	public static void postUpdateGoodsNum(String uid, String token,
			List<CountBean> num_info, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		// Only the first CountBean is sent, so the list must hold at least one element. Values
		// become strings by concatenation with "": cartId 7 and num 3 post cart_id=7 and count=3.
		// Type 242.
		params.put("cart_id", num_info.get(0).getCartId() + "");
		params.put("count", num_info.get(0).getNum() + "");
		AppClient.post(API_POST_UPDATE_GOODS_NUM, params, 242);
	}

	public static void postCreateOrder(String uid, String token, String id,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		// The cart ids are posted as ids. Type 256.
		params.put("ids", id);
		AppClient.post(API_POST_CREATE_ORDER, params, 256);
	}

	/**
	 * 结算调用接口
	 * @param uid
	 * @param token
	 * @param order_id
	 * @param freight
	 * @param couponsInfos
	 * @param addressID
	 * @param remark
	 * @param sumPrice
	 * @param mCallback
	 */
	public static void postShopCartCalc(String uid, String token,
			String order_id, String freight, List<CartCalcBean> couponsInfos,
			String addressID, String remark, String sumPrice,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("order_id", order_id);
		params.put("freight",freight);
		params.put("remark", remark);
		params.put("total_money", sumPrice);

		// Only the first CartCalcBean is read, and the list must not be empty. A voucher money of
		// exactly 0.0 sends voucher_money "0" and no voucher_id. Any other value, such as 5.5,
		// sends that bean's voucher_id and voucher_money "5.5". A null voucher money fails when it
		// is unboxed for the comparison.
		Double voucherMoney = couponsInfos.get(0).getVoucherMoney(); //代金券金额
		if (voucherMoney == 0.00) {
			Log.i("TTLLA", "voucherMoney为空");
			params.put("voucher_money", "0");
		} else {
			Log.i("TTLLA", "voucherMoney有值");
			params.put("voucher_id", couponsInfos.get(0).getVoucherId() + "");
			params.put("voucher_money", voucherMoney + "");
		}
		params.put("address_id", addressID);

		// Type 243 is shared with postImmediateOrderAdd, postAnotherOneOrder and
		// postCrowdfundingOrder.
		AppClient.post(API_POST_SHOP_CART_CALC, params, 243);
	}

	/**
	 * 立即购买前提交
	 *
	 * @param uid
	 * @param token
	 * @param aid
	 * @param remark
	 * @param ps_method
	 * @param total_money
	 * @param voucher_id
	 * @param voucher_money
	 * @param tag_void
	 * @param muiltSwitcher
	 * @param duofen_tag
	 * @param mCallback
	 */
	public static void postImmediateOrderAdd(String uid, String token,
			String aid, String remark, String ps_method,
			String total_money, String voucher_id, String voucher_money,
			List<LableBean> tag_void, String muiltSwitcher,
			List<LableBean> duofen_tag, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("address_id", aid);
		params.put("remark", remark);
		params.put("ps_method", ps_method);
		params.put("total_money", total_money);
		params.put("voucher_id", voucher_id);
		params.put("voucher_money", voucher_money);

		// Each LableBean becomes one goods entry, with its id as goods_id and its name as count.
		// Example: id 12 and name 2 give {"goods_id":12,"count":2}. An exception, including a null
		// list, is printed and leaves the entries added so far, so a null list sends "[]".
		JSONArray add_order_dtos = new JSONArray();
		try {
			for (int i = 0; i < tag_void.size(); i++) {
				JSONObject goodsInfo = new JSONObject();
				goodsInfo.put("goods_id", tag_void.get(i).getId());
				goodsInfo.put("count", tag_void.get(i).getName());
				add_order_dtos.put(goodsInfo);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		params.put("add_order_dtos", add_order_dtos.toString());

		// A non-empty muiltSwitcher adds is_fanxian with the fixed value 是. An empty or null one
		// leaves the field out.
		if (!TextUtils.isEmpty(muiltSwitcher)) {
			params.put("is_fanxian", "是");
		}
		// The second array swaps the roles: each LableBean's name becomes value and its id becomes
		// attr. The array goes out as the dtos field, built with the same exception handling as
		// add_order_dtos.
		JSONArray no_fanxian_examine = new JSONArray();
		try {
			for (int i = 0; i < duofen_tag.size(); i++) {
				JSONObject goodsInfo = new JSONObject();
				goodsInfo.put("value", duofen_tag.get(i).getName());
				goodsInfo.put("attr", duofen_tag.get(i).getId());
				no_fanxian_examine.put(goodsInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("dtos", no_fanxian_examine.toString());

		AppClient.post(API_POST_ORDER_IMMEDIATE_ADD, params, 243);
	}

	/**
	 * Posts the earlier order id with the delivery, freight and voucher choices as strings. Type
	 * 243.
	 */
	public static void postAnotherOneOrder(String uid, String token, String id,
			String addId, String remark, String methodId,
			String freight, String voucherId, String voucherPrice,
			GetResultCallBack mCallback) {

		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("order_id", id);
		params.put("address_id", addId);
		params.put("remark", remark);
		params.put("ps_method", methodId);
		params.put("freight", freight);
		params.put("voucher_id", voucherId);
		params.put("voucher_money", voucherPrice);

		AppClient.post(API_POST_ORDER_ANOTHER_ONE, params, 243);
	}

	/**
	 * 立即购买众筹订单
	 *
	 * @param uid
	 * @param token
	 * @param crowdfoundingid
	 *            众筹ID
	 * @param addId
	 *            地址ID
	 * @param remark
	 *            留言
	 * @param mCallback
	 */
	public static void postCrowdfundingOrder(String uid, String token,
			String crowdfoundingid, String addId, String remark,
			GetResultCallBack mCallback) {

		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("crowd_funding_id", crowdfoundingid);
		params.put("address_id", addId);
		params.put("remark", remark);
		AppClient.post(API_POST_ORDER_CROWDFUNDING, params, 243);
	}

	public static void getOrderList(String uid, String token, String status, int mPage,
			int mSize,GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", mPage+"");
		params.put("pageSize", mSize+"");
		params.put("lt-id", uid);
		params.put("lt-token", token);

		// An empty status sends none. FINISHED also adds review_status REVIEW_WAITTING, and any
		// other value is sent as status alone. A null status takes the last branch and puts null
		// into the map.
		if(!"".equals(status))
		{
			if("FINISHED".equals(status)){
				params.put("review_status", "REVIEW_WAITTING");
				params.put("status", status);
			}else{
				params.put("status", status);
			}
		}

		AppClient.post(API_POST_ORDER, params,246);
	}

	/**
	 * Sends the order id into the case_id placeholder of lawCase/cancel by GET and reports as 247.
	 */
	public static void getOrderOrderCancel(String uid, String token, String order_id,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_POST_ORDER_CANCEL, uid, token,
				order_id);
		AppClient.get(Url, 247);
	}

	/**
	 * Sends the order confirmation by GET with the credentials in the query and reports as 248.
	 */
	public static void getOrderConfirm(String uid, String token, String order_id,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_POST_ORDER_ONFIRM, uid, token,
				order_id);
		AppClient.get(Url, 248);
	}

	/**
	 * Sends the order deletion by GET with the credentials in the query and reports as 249.
	 */
	public static void getOrderDelete(String uid, String token, String order_id,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_POST_ORDER_DELETE, uid, token,
				order_id);
		AppClient.get(Url, 249);
	}

	public static void getGoodsDetail(String goods_id, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_GOODS_DETAIL, goods_id);
		AppClient.get(Url, 257);
	}

	/**
	 * 商品销售列表
	 * @param mPage
	 * @param mSize
	 * @param goods_id
	 * @param mCallback
	 */
	public static void getGoodsSales(String mPage, String mSize ,String goods_id,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		// The template wants goods_id, page, size, so the arguments go in that order even though
		// the method takes page and size first. Example: getGoodsSales("1","10","88") requests
		// goods_id=88&pageNo=1&size=10.
		String Url = String.format(API_GET_GOODS_SALES, goods_id,mPage,mSize);
		AppClient.get(Url, 201);
	}


	/**
	 * 众筹支持列表
	 * @param mPage
	 * @param mSize
	 * @param goods_id
	 * @param mCallback
	 */
	public static void getCrowdfundingSupport(String mPage, String mSize ,String goods_id,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		// The same reordering applies here: goods_id fills crowd_funding_id, followed by page and
		// size.
		String Url = String.format(API_GET_CROWDFUNDIG,goods_id,mPage,mSize);
		AppClient.get(Url, 201);
	}


	/**
	 * 商品众筹支持人数
	 * @param goods_id
	 * @param mCallback
	 */
	public static void getCrowdfundingSupportNuber(String goods_id,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		// Fills the goods id into the crowd_funding_id placeholder and reports as 272.
		String Url = String.format(API_GET_CROWDFUNDIG_NUMBER,goods_id);
		AppClient.get(Url, 272);
	}
	/**
	 * 商品评论列表
	 * @param mPage
	 * @param mSize
	 * @param goods_id
	 * @param mCallback
	 */
	public static void getGoodsReview(String mPage, String mSize ,String goods_id,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		// The same goods_id, page, size reordering as getGoodsSales. Type 201.
		String Url = String.format(API_GET_GOODS_REVIEW, goods_id,mPage,mSize);
		AppClient.get(Url, 201);
	}

	/**
	 * Formats the paged category template and reports 233. getGoodsCategoryFanxianList formats the
	 * same template but reports 258.
	 */
	public static void getGoodsCategoryList(int no,int size,String categoryId,String fanxian,GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_GOODS_CATEGORY_FANXIAN_LIST,no,size,categoryId);
		AppClient.get(Url, 233);
	}

	public static void getGoodsCategoryFanxianList(int no,int size,String categoryId,String fanxian,GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_GOODS_CATEGORY_FANXIAN_LIST,no,size,categoryId,fanxian);
		AppClient.get(Url, 258);
	}

	/**
	 * 通过省份、城市判断能否购买
	 */
	public static void getIsCanBuy(String uid, String token, String goods_id, String provice, String city,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		// A checked GET: province and city go into the query as provice and city, and a reply
		// without code "000" arrives as 405. Type 259.
		String Url = String.format(API_GETI_IS_CAN_BUY, uid, token, goods_id, provice, city);
		AppClient.getWithCheck(Url, 259);
	}


	/**
	 * 订单退款申请
	 *
	 * @param uid
	 * @param token
	 * @param oId
	 * @param reason
	 * @param imgStr
	 * @param tag
	 * @param order_money
	 * @param mCallback
	 */
	public static void postRefundApplyInfo(String uid, String token,
			String oId, String reason, String imgStr,
			String tag, String order_money, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("order_id", oId);
		params.put("reason", reason);
		// imgStr must not be null, since isEmpty is called on it. An empty imgStr leaves images
		// out of the form. Type 261.
		if (!imgStr.isEmpty()) {
			params.put("images", imgStr);
		}
		params.put("money", order_money);
		AppClient.post(API_POST_REFUND_APPLY, params, 261);
	}

	/**
	 * 是否可以申请退款
	 *
	 * @param uid
	 * @param token
	 * @param oId
	 * @param mCallback
	 */

	public static void postIsRefundApplyOk(String uid, String token,
			String oId, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("order_id", oId);
		AppClient.post(API_POST_IS_REFUND_APPLY, params, 263);
	}

	/**
	 * Same endpoint and fields as postIsRefundApplyOk, which reports 263. This one reports 264, as
	 * postAfterSaleApply does.
	 */
	public static void postIsReturnOfGoodsApplyOk(String uid, String token,
			String oId, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("order_id", oId);
		AppClient.post(API_POST_IS_REFUND_APPLY, params, 264);
	}


	/**
	 * Status, confirm and cancel requests for a refund use GET with the credentials in the query
	 * and report as 278, 280 and 281.
	 */
	public static void getRefundStatus(String uid, String token,
			String order_id, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_POST_REFUND_APPLY_STATUS, uid,
				token, order_id);
		AppClient.get(Url, 278);
	}

	public static void getRefundSureApi(String uid, String token,
			String order_id, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_POST_REFUND_APPLY_SURE, uid, token,
				order_id);
		AppClient.get(Url, 280);
	}

	public static void getRefundRepeal(String uid, String token,
			String order_id, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_POST_REFUND_APPLY_REPEAL, uid,
				token, order_id);
		AppClient.get(Url, 281);
	}

	public static void getRefunOfGoodsdStatus(String uid, String token,
			String order_id, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_POST_REFUND_OF_GOODS_APPLY_STATUS, uid,
				token, order_id);
		AppClient.get(Url, 279);
	}


	/**
	 * rId is sent as order_id, and the courier company and tracking number as company and
	 * wuliu_no. Type 262.
	 */
	public static void postRefundApplyPass(String uid, String token,
			String rId, String company, String wuliu_no,
			String money, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("order_id", rId);
		params.put("company", company);
		params.put("wuliu_no", wuliu_no);
		params.put("money", money);
		AppClient.post(API_POST_REFUND_APPLY_PASS, params, 262);
	}


	/**
	 * 获得客户的退货的列表 拒绝，待处理，撤销
	 *
	 * @param uid
	 * @param token
	 * @param page
	 * @param size
	 * @param mCallback
	 */
	public static void getRefundList(String uid, String token, int page,
			int size, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_REFUND_LIST, uid, token, page, size);
		AppClient.get(Url, 260);
	}


	/**
	 * 商品批发消费者地址
	 *
	 * @param uid
	 * @param token
	 * @param order_id
	 * @param mCallback
	 */
	public static void getConsigneeInfo(String uid, String token,
			String order_id, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_CONSIGNEE_INFO_SUCESS, uid,
				token, order_id);
		AppClient.get(Url, 282);
	}

	/**
	 * 售后申请
	 *
	 * @param uid
	 * @param token
	 * @param oId
	 * @param reason
	 * @param mCallback
	 */
	public static void postAfterSaleApply(String uid, String token,
			String oId, String reason, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("order_id", oId);
		params.put("content", reason);
		AppClient.post(API_POST_AFTER_SALES_APPLY, params, 264);
	}

	/**
	 * Fills user id, token, page and size and reports as 265.
	 */
	public static void getAfterSaleList(String uid, String token,
			int page, int size, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_AFTER_SALES_LIST, uid, token,
				page, size);
		AppClient.get(Url, 265);
	}

	/**
	 * A checked GET. Type 267 is shared with postPayPwd.
	 */
	public static void getGoodAttrInfo(String uid, String token, String gId,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_GOOD_ATTR_INFO, uid, token, gId);
		AppClient.getWithCheck(Url, 267);
	}

	/**
	 * Posts the goods id and chosen attributes as speces and reports as 268.
	 */
	public static void postAttrGetRestNum(String uid, String token, String gId,
			String speces, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("goods_id", gId);
		params.put("speces", speces);
		AppClient.post(API_POST_ATTR_GET_RESTNUM, params, 268);
	}





	public static void getWithOutCheck(String url, final int type) {
		// Copies mCallback before the asynchronous call, so the reply goes to the callback set at
		// this moment. The body reaches it untouched, with no {} rewrite and no code check. On
		// failure it gets the request's text with 404.
		final GetResultCallBack callback = mCallback;
		Log.i(TAG, "get.url=" + url);
		OkHttpClientManager.getAsyn(url,
				new ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						e.printStackTrace();
						callback.getResult(request.toString(), 404);
					}

					@Override
					public void onResponse(String response) {
						callback.getResult(response, type);

					}
				});
	}

	/**
	 * Fills user id, token, page and size into the no/size template and reports as 201.
	 */
	public static void getAddressList(String uid, String token, int no,
			int size, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_ADDRESS_URL, uid, token, no, size);
		AppClient.get(Url, 201);
	}

	public static void getVoucherList(String uid, String token, int no,
			int size, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String.format(API_GET_MY_VOUCHER_INFO, uid, token, no,
				size);
		AppClient.get(Url, 201);
	}
	/**
	 * 获取律师点评列表
	 * @param uid
	 * @param token
	 * @param no
	 * @param mCallback
	 */
	public static void getReviewList(String uid, String token,
			String no, GetResultCallBack mCallback) {
		// The third argument fills lawyer_id. Type 301.
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_MY_REVIEW_LIST_INFO, uid, token, no
				);
		AppClient.get(Url, 301);

	}
	/**
	 * The new name is posted as nickname. Type 222.
	 */
	public static void postModifyNick(String uid, String token,
			String nikeName, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("nickname", nikeName);
		AppClient.post(API_POST_NICK_NAME_INFO, params, 222);
	}

	public static void getUserBaseInfo(String uid, String token,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_USER_BASE_INFO, uid, token);
		AppClient.get(Url, 224);
	}


	/**
	 * Reads the voucher count with the credentials in the query and reports as 288.
	 */
	public static void getVoucherCountInfo(String uid, String token,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_USER_VOUCHER_COUNT_INFO, uid, token);
		AppClient.get(Url, 288);
	}

	/**
	 * Posts the credentials only and reports as 275.
	 */
	public static void postWithDrawStatus(String uid, String token,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		AppClient.post(API_POST_WITHDRAW_STATUS, params, 275);
	}

	/**
	 * 查看实名认证结果
	 * @param uid
	 * @param token
	 * @param mCallback
	 */
	public static void postCertificationStatus(String uid, String token,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		// Uses postWithOutCheck, so the result body reaches the screen under 274 whatever its
		// code, and without the {} rewrite.
		AppClient.postWithOutCheck(API_POST_CERTIFICATION_STATUS, params, 274);

	}

	/**
	 * Reads the voucher card info with the credentials in the query and reports as 225.
	 */
	public static void getVoucherCardInfo(String uid, String token,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String Url = String
				.format(API_GET_VOUCHERCARDS_INFO, uid, token);
		AppClient.get(Url, 225);
	}

	/**
	 * Posts vid, type and money as given and reports as 226.
	 */
	public static void postVouchercardsBefore(String uid, String token,
			String vid, String type, String money, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("vid", vid);
		params.put("type", type);
		params.put("money", money);

		AppClient.post(API_POST_VOUCHERCARDS_BEFORE, params, 226);
	}

	/**
	 * money is posted as chargeMoney, along with pay_code and pay_method. Type 227.
	 */
	public static void postVouchercardsAfter(String uid, String token,
			String money, String payCode, String payMethod,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("chargeMoney", money);
		params.put("pay_code", payCode);
		params.put("pay_method", payMethod);

		AppClient.post(API_POST_VOUCHERCARDS_AFTER, params, 227);
	}

	/**
	 * The method argument is sent as account_name. Type 201.
	 */
	public static void postWithDraw(String uid, String token, String price,
			String method, String account, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("cashMoney", price);
		params.put("account_name", method);
		params.put("account", account);
		AppClient.post(API_POST_WITHDRAW, params, 201);
	}

	public static void postWithDrawBank(String uid, String token, String price,
			String method, String account, String bank,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("cashMoney", price);
		params.put("username", method);
		params.put("account", account);
		params.put("bank_name", bank);
		// Unlike postWithDraw, the method argument goes out as username, and branch_name is fixed
		// to "1". Both post to the same path with type 201.
		params.put("branch_name", "1");

		AppClient.post(API_POST_WITHDRAW, params, 201);
	}

	/**
	 * The method argument is sent as mobile. Type 201.
	 */
	public static void postSettlement(String uid, String token, String price,
			String method, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("money", price);
		params.put("mobile", method);
		AppClient.post(API_POST_SETTLEMENT, params, 201);
	}

	public static void postTransferAccount(String uid, String token,
			String userName, String money, String mobile, String code,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		// userName is posted as mobile, money as points and mobile as accounts_mobile. Type 201.
		params.put("mobile", userName);
		params.put("points", money);
		params.put("accounts_mobile", mobile);
		params.put("vercode", code);

		AppClient.post(API_POST_TRANSFERACCOUNTS, params, 201);
	}

	public static void postPayPwd(String uid, String token, String payPwd,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("password", payPwd);
		AppClient.post(API_POST_PAY_PWD, params, 267);
	}

	/**
	 * Same form and path as postPayPwd. Only the type differs, 267 there and 273 here, so the
	 * reply can be told apart.
	 */
	public static void postPayPwdCrowdfunding(String uid, String token, String payPwd,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("lt-id", uid);
		params.put("lt-token", token);
		params.put("password", payPwd);
		AppClient.post(API_POST_PAY_PWD, params, 273);
	}

	/**
	 * Fills user id, token, no and size and reports as 201.
	 */
	public static void getBalanceHistory(String uid, String token, int no,
			int size, GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;

		String Url = String
				.format(API_GET_BALANCE_HISTORY_URL, uid, token, no, size);
		AppClient.get(Url, 201);
	}

	public static void postSearchContent(String content,
			GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		Map<String, String> params = new HashMap<String, String>();
		params.put("title", content);
		// Page 1 and size 1000 are fixed, so one request returns up to 1000 matches. Type 255.
		params.put("pageNo", 1 + "");
		params.put("pageSize", 1000 + "");
		AppClient.post(API_POST_GOODS_SEARCH_INFO, params, 255);
	}

	/**
	 * 发送GET请求，响应中的{}替换为空串后回调
	 *
	 * @param url
	 * @param type
	 */
	public static void get(final String url, final int type) {
		// Copies mCallback first, so a request started later cannot redirect this reply.
		final GetResultCallBack callback = mCallback;
		Log.i(TAG, "get.url=" + url);
		OkHttpClientManager.getAsyn(url,
				new ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						e.printStackTrace();
						Log.e(TAG, "API_REQUEST_FAILURE");
						// The callback gets the request's description, not a response body, with
						// 404.
						callback.getResult(request.toString(), 404);
					}

					@Override
					public void onResponse(String response) {
						// Every {} in the body becomes "", so {"code":"000","data":{}} turns into
						// {"code":"000","data":""}. Occurrences inside string values are replaced
						// as well. No code check follows: the caller's type is used whatever the
						// code.
						String s = response.replace("{}", "\"\"");
						Log.e(TAG, "API_REQUEST_SUCCESS,u=" + s);
						callback.getResult(s, type);
					}
				});
	}

	public static void getWithCheck(final String url, final int type) {
		// Unlike get, this passes the body unchanged and checks it with isParse first.
		final GetResultCallBack callback = mCallback;
		Log.i(TAG, "get.url=" + url);
		OkHttpClientManager.getAsyn(url,
				new ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						e.printStackTrace();
						Log.e(TAG, "API_REQUEST_FAILURE");
						callback.getResult(request.toString(), 404);
					}

					@Override
					public void onResponse(String response) {
						Log.e(TAG, "API_REQUEST_SUCCESS,u=" + response);

						try {
							// A code of "000" gives the caller's type. Anything else, including
							// text that is not a JSON object, gives 405.
							if (AppClient.isParse(response)) {
								Log.i(TAG, "onResponse1=");
								callback.getResult(response, type);
							} else {
								Log.i(TAG, "onResponse2=");
								callback.getResult(response, 405);
							}
						} catch (Exception e) {
							// An exception thrown by the callback is printed and goes no further.
							e.printStackTrace();
						}

					}
				});
	}

	/**
	 * Sends the fixed URL through get and reports as 244.
	 */
	public static void getUnionAcpTn(GetResultCallBack mCallback) {
		AppClient.mCallback = mCallback;
		String Url = String.format(API_GET_UNION_PAY_URL);
		AppClient.get(Url, 244);
	}

	public static void postUploadPicture(String uid, String token,
			String imgUrl, String Classify, final Context mContext,GetResultCallBack mCallback) {
		// Uploads the file at imgUrl as the multipart field img without resizing it, with Classify
		// as directory. The reply handlers below call the mCallback parameter, the same object
		// stored in the field here.
		AppClient.mCallback = mCallback;
		File file = new File(imgUrl);
		Log.i(TAG, "uploadPic.uid=" + uid + ",path="
				+ imgUrl + ",file=" + file);
		OkHttpClientManager
				.getUploadDelegate()
				.postAsyn(
						BASE_URL + "upload/upload?", "img",file,
						new OkHttpClientManager.Param[] {
								new OkHttpClientManager.Param("lt-id", uid),
								new OkHttpClientManager.Param("lt-token",
										token),
								new OkHttpClientManager.Param("directory",
										Classify) },
						new ResultCallback<String>() {
							@Override
							public void onError(Request request, Exception e) {
								// On failure the request's text goes to the caller with 404.
								mCallback.getResult(request.toString(), 404);
							}

							@Override
							public void onResponse(String response) {
								try {
									// A code of "000" reports 269, and any other reply reports
									// 405.
									if (AppClient.isParse(response)) {
										mCallback
												.getResult(response, 269);
									} else {
										mCallback.getResult(response,
												405);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						},mContext);

	}

	public static void postUploadAvator(String uid, String token,
			String imgUrl, final Context mContext,GetResultCallBack mCallback) {
		// Same flow as postUploadPicture but to the avatar path and without a directory field.
		// Success reports 221 and a rejected reply reports 405.
		AppClient.mCallback = mCallback;
		File file = new File(imgUrl);
		Log.i(TAG, "uploadPic.uid=" + uid + ",path="
				+ imgUrl + ",file=" + file);
		OkHttpClientManager
				.getUploadDelegate()
				.postAsyn(
						BASE_URL + "user/updateAvatar?", "img",file,
						new OkHttpClientManager.Param[] {
								new OkHttpClientManager.Param("lt-id", uid),
								new OkHttpClientManager.Param("lt-token",
										token)},
						new ResultCallback<String>() {
							@Override
							public void onError(Request request, Exception e) {
								mCallback.getResult(request.toString(), 404);
							}

							@Override
							public void onResponse(String response) {
								try {
									if (AppClient.isParse(response)) {
										mCallback
												.getResult(response, 221);
									} else {
										mCallback.getResult(response,
												405);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						},mContext);

	}



	public static void post(String url, Map<String, String> params,
			final int type) {
		// Copies mCallback before sending, so the reply reaches the callback that was current when
		// this request started.
		final GetResultCallBack callback = mCallback;
		String postUrl = url;
		// The loop only builds a log line: each value is masked as ***, and key order follows
		// HashMap iteration, not insertion order. The request itself goes to url with the params
		// map, and postUrl is never sent.
		StringBuilder param = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (param.length() > 0) {
					param.append("&");
				}
				param.append(entry.getKey());
				param.append("=");
				// 参数值可能含密码或令牌，日志中不输出
				param.append("***");
			}
		}
		postUrl += param.toString();
		Log.i(TAG, "postUrl=" + postUrl);
		OkHttpClientManager
				.postAsyn(url, params, new ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						Log.i(TAG, "Error=" + request.toString());
						callback.getResult(request.toString(), 404);
					}

					@Override
					public void onResponse(String response) {
						// The {} rewrite happens before the code check, so isParse and the
						// callback both see the rewritten body.
						String s = response.replace("{}", "\"\"");

						try {
							if (AppClient.isParse(s)) {
								Log.i(TAG, "onResponse1=" + s);

								callback.getResult(s, type);
							} else {
								Log.i(TAG, "onResponse2=" + s);

								callback.getResult(s, 405);
							}
						} catch (Exception e) {
							// An exception from the callback is printed and not passed on.
							e.printStackTrace();
						}

					}
				});
	}

	public static void postWithOutCheck(String url, Map<String, String> params,
			final int type) {
		// Same logging and sending as post, but the raw body goes to the callback under the
		// caller's type with no rewrite and no code check.
		final GetResultCallBack callback = mCallback;
		String postUrl = url;
		StringBuilder param = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (param.length() > 0) {
					param.append("&");
				}
				param.append(entry.getKey());
				param.append("=");
				// 参数值可能含密码或令牌，日志中不输出
				param.append("***");
			}
		}
		postUrl += param.toString();
		Log.i(TAG, "postUrl=" + postUrl);
		OkHttpClientManager
				.postAsyn(url, params, new ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						Log.i(TAG, "Error=" + request.toString());
						callback.getResult(request.toString(), 404);
					}

					@Override
					public void onResponse(String response) {

						Log.i(TAG, "onResponse=" + response);
						callback.getResult(response, type);

					}
				});
	}

	/**
	 * 响应JSON中code为"000"时视为成功
	 */
	public static boolean isParse(String response) {
		// Returns true only for a JSON object whose code member, read as a string, equals "000". A
		// numeric code 0 reads as "0" and fails. A missing code gives false, and so do text that
		// is not a JSON object and a JSON array, both through the caught exception that is logged.
		boolean result = false;
		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.has("code")) {
				if (jsonObject.getString("code").equals("000")) {
					result = true;
				} else {
					result = false;
				}
			} else {
				result = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogsUtil.error("isParse.Error="+e.getMessage());
		}
		return result;
	}

}
