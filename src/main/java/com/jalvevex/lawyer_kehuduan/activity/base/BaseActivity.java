package com.jalvevex.lawyer_kehuduan.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.GetResultCallBack;
import com.jalvevex.lawyer_kehuduan.bean.CartCalcBean;
import com.jalvevex.lawyer_kehuduan.bean.ErrorBean;
import com.jalvevex.lawyer_kehuduan.bean.LableBean;
import com.jalvevex.lawyer_kehuduan.network.AppClient;
import com.jalvevex.lawyer_kehuduan.util.DialogUtil;
import com.jalvevex.lawyer_kehuduan.util.NetWorkUtil;
import com.jalvevex.lawyer_kehuduan.util.PreferenceUtil;
import com.jalvevex.lawyer_kehuduan.util.StatusBarUtil;
import com.jalvevex.lawyer_kehuduan.util.SystemBarTintManager;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Base for the app's screens. It provides swipe-back from the left edge, shared header views,
 * loading and upload dialogs, and one wrapper per AppClient request. Each wrapper passes this as
 * the GetResultCallBack, so every response arrives in getResult.
 */
public class BaseActivity extends SwipeBackActivity implements GetResultCallBack {

	public ImageView back_iv;
	public TextView title_tv;
	public ImageView right_iv;

	public TextView right_tv;
	public RelativeLayout top_right_rl;
	public RelativeLayout top_default_rl;

	private SwipeBackLayout mSwipeBackLayout;
	private static final int VIBRATE_DURATION = 20;


	public Dialog loadDialog;//加载网络等待的Dialog；

	public Dialog uploadDialog;//提交数据等待的Dialog；


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both dialogs are built once per activity, right after super.onCreate. The show and close
		// methods can be used from then on.
		loadDialog = DialogUtil.loadingDialog(BaseActivity.this);
		uploadDialog = DialogUtil.showUploadDialog(BaseActivity.this, "提交中,请稍后...");
		initSwipeBackActivity();
		// findViewById only sees views in the content view already set. Any header view missing
		// from that layout leaves its field null. initBaseView is public so it can be run again
		// once a layout is in place.
		initBaseView();
	}

	private void initSwipeBackActivity() {
		mSwipeBackLayout = getSwipeBackLayout();
		mSwipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
			@Override
			public void onScrollStateChange(int state, float scrollPercent) {
			}

			@Override
			public void onEdgeTouch(int edgeFlag) {
				vibrate(VIBRATE_DURATION);
			}

			@Override
			public void onScrollOverThreshold() {
				vibrate(VIBRATE_DURATION);
			}
		});
		// Only a drag from the left edge swipes this activity away. Touching the edge and passing
		// the close threshold each trigger the short vibration.
		mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
	}

	/**
	 * Plays a single pulse: the pattern {0, duration} waits 0 ms and then vibrates for duration
	 * ms, and repeat index -1 stops after one pass. With VIBRATE_DURATION of 20 each call gives a
	 * 20 ms tick.
	 */
	private void vibrate(long duration) {
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		long[] pattern = {0, duration};
		vibrator.vibrate(pattern, -1);
	}

	public void initBaseView() {
		back_iv = (ImageView) findViewById(R.id.top_back_iv);
		title_tv = (TextView) findViewById(R.id.top_title_tv);
		right_iv = (ImageView) findViewById(R.id.top_right_iv);

		right_tv = (TextView) findViewById(R.id.top_right_tv);
		top_right_rl = (RelativeLayout) findViewById(R.id.top_right_rl);

		top_default_rl = (RelativeLayout) findViewById(R.id.top_default_rl);
	}



	/**
	 * Relies on onCreate having run. Unlike closeProcessDialog, there is no null check here.
	 */
	public void showProcessDialog() {
		loadDialog.show();
	}

	public void closeProcessDialog() {
		// May be called when the dialog was never shown; dismiss is simply skipped then.
		if (loadDialog != null && loadDialog.isShowing()) {
			loadDialog.dismiss();
		}
	}

	/**
	 * Relies on onCreate having run, the same as showProcessDialog.
	 */
	public void showUploadDialog() {
		uploadDialog.show();
	}

	public void closeUploadDialog() {
		if (uploadDialog != null && uploadDialog.isShowing()) {
			uploadDialog.dismiss();
		}
	}

	/**
	 * resid must name an ImageView in the current layout. Otherwise the cast fails, or a null view
	 * throws on setOnClickListener. A tap finishes the activity.
	 */
	protected void initBackButton(int resid) {
		ImageView btnBack = (ImageView) findViewById(resid);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void setBaseTitle(String mTitle, int rTitle) {
		title_tv.setText(mTitle);
		// rTitle is a string resource id, not text, and 0 means no right title. In that case
		// right_tv is left as it was, not hidden.
		if (rTitle != 0) {
			right_tv.setVisibility(View.VISIBLE);
			right_tv.setText(rTitle);
		}
	}



	/**
	 * Returns the stored CONFIG_IS_LOGIN flag, which is false when it was never stored. Only when
	 * it is false is the login dialog shown, on the given context.
	 */
	public boolean checkLogin(Context context) {

		boolean isLogin = false;


		if (!PreferenceUtil.getBooleanSharePreference(context,
				Constant.CONFIG_IS_LOGIN, false)) {
			DialogUtil.showLoginDialog(context);
			isLogin = false;
		} else {
			isLogin = true;
		}
		return isLogin;

	}




	/**
	 * 设置标题和右侧标题
	 * @param mTitle
	 * @param rTitle
	 */
	public void setRightTitle(int mTitle, int rTitle) {
		// Both arguments are string resource ids. Unlike setBaseTitle, the right title is always
		// made visible, even for id 0.
		title_tv.setText(mTitle);

		right_tv.setVisibility(View.VISIBLE);
		right_tv.setText(rTitle);

	}

	/**
	 * 沉浸状态栏
	 */
	public void setTranslucentStatus(int color_resource) {
		translucentStatus(this, color_resource);
	}

	/**
	 * The immersive status bar for any activity; BaseFragmentActivity uses it too.
	 */
	static void translucentStatus(Activity activity, int color_resource) {
		// From API 19, the translucent status flag lets the content draw under the status bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			//透明状态栏
			Window win = activity.getWindow();
			WindowManager.LayoutParams winParams = win.getAttributes();

			winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			win.setAttributes(winParams);
		}

		// From API 23, LAYOUT_FULLSCREEN lays the content out under the bar and LIGHT_STATUS_BAR
		// switches the bar icons to dark for a light tint. setSystemUiVisibility replaces any UI
		// flags set before.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			activity.getWindow().getDecorView()
					.setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
									View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}


		// color_resource is a color resource id. The tint manager paints it behind the now
		// translucent status bar.
		SystemBarTintManager tintManager = new SystemBarTintManager(activity);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(color_resource);

		int lightModeType = StatusBarUtil.StatusBarLightMode(activity);

		StatusBarUtil.StatusBarLightMode(activity, lightModeType);


	}

	/**
	 * 软键盘隐藏
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean hideSoftInputFromWindow = false;
		if (BaseActivity.this.getCurrentFocus() != null) {

			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// This handler runs only for touches that no child view consumed, so tapping an empty
			// area hides the keyboard. While a view holds focus, super.onTouchEvent is skipped and
			// the result is true only if the keyboard was actually hidden. Flag 0 asks for no
			// special hide behaviour.
			hideSoftInputFromWindow = mInputMethodManager.hideSoftInputFromWindow(
					BaseActivity.this.getCurrentFocus().getWindowToken(), 0);
		} else {
			hideSoftInputFromWindow = super.onTouchEvent(event);
		}

		return hideSoftInputFromWindow;
	}

	/**
	 * 返回api请求的结果
	 */
	@Override
	public void getResult(String result, int type) {
		Log.i("TTSS", "BaseActivity,result="+result+",type="+type);
		// The 404 and 405 checks are independent of each other. Any other type is only logged
		// here, so screens that need more must override this method.
		if (type == 404) {
			ToastUtil.DisplayToast(BaseActivity.this, "网络请求异常!");
		}
		if (type == 405) {
			Gson gson = new Gson();
			// Gson returns null for an empty result string, and then no toast is shown. Malformed
			// JSON throws JsonSyntaxException, which is not caught here.
			ErrorBean data = gson.fromJson(result, ErrorBean.class);
			if (data != null) {
				ToastUtil.DisplayToast(BaseActivity.this, data.getData()+ "", Toast.LENGTH_SHORT);
			}
		}
	}

	/***
	 * 判断网络是否连接
	 */
	private void isNetConnect() {
		// This only warns with a toast and reports nothing back, so every wrapper below still
		// sends its request while offline.
		if (!NetWorkUtil.isNetWorkConnected(BaseActivity.this)
				&& BaseActivity.this != null) {
			ToastUtil.DisplayToast(BaseActivity.this, "当前网络未连接!");
			return;
		}
		return;
	}

	/***
	 * 获取用户基本信息
	 */
	public void getUserBaseInfoApi(String uid, String utoken) {
		isNetConnect();
		AppClient.getUserBaseInfo(uid, utoken, this);

	}

	/***
	 * 找回密码
	 */
	public void postForgetPwdAPI(String phone, String newPwd, String vercode) {
		isNetConnect();
		AppClient.postForgetPwd(phone, newPwd, vercode, this);

	}

	/***
	 * 获取手机验证码
	 */
	public void getPhoneCodeAPI(String phone, String fun_type) {
		isNetConnect();
		AppClient.getPhoneCode(phone, fun_type, this);

	}

	/***
	 * 获取手机验证码
	 */
	public void getPhoneCodeFindPwdAPI(String phone) {
		isNetConnect();
		AppClient.getPhoneCodeFindPwd(phone, this);

	}

	/***
	 * 获取首页商品分类列表
	 */
	public void getIndexGoodsCategoryListApi(String pid) {
		isNetConnect();
		AppClient.getIndexGoodsCategoryList(pid, this);

	}

	/***
	 * 忘记密码/修改密码
	 */
	public void postUserFindBackPwdAPI(String mobile, String code, String password) {
		isNetConnect();
		AppClient.postUserFindBackPwd(mobile, code, password, this);

	}

	/***
	 * 账号密码登录
	 */
	public void postPasswordLoginAPI(String name, String password) {
		isNetConnect();
		AppClient.postPasswordLogin(name, password, this);

	}

	/***
	 * 手机号验证码登录
	 */
	public void postCodeLoginAPI(String mobile, String code) {
		isNetConnect();
		AppClient.postCodeLogin(mobile, code, this);

	}

	/***
	 * 用户注册
	 */
	public void postUserRegisterApi(String userName, String password, String mobile, String code, String invite_username) {
		isNetConnect();
		AppClient.postUserRegister(userName, password, mobile, code, invite_username, this);

	}

	/***
	 * 绑定手机号
	 */
	public void postUserBindingMobileApi(String uid, String utoken, String mobile, String code) {
		isNetConnect();
		AppClient.postUserBindingMobile(uid, utoken, mobile, code, this);

	}

	/********
	 * 提交律师信息
	 ***********/

	public void postLawyerInfoApi(String uid, String utoken, String mobile, String vercode) {
		isNetConnect();
		AppClient.postLawyerInfo(uid, utoken, mobile, vercode, this);

	}

	/********
	 *意见反馈
	 *
	 ***********/

	public void postApplyFeedbackApi(String uid, String atoken, String mobile, String content) {
		isNetConnect();
		AppClient.postApplyFeedback(uid, atoken, mobile, content, this);

	}

	/***
	 * 首页广告详情
	 */
	public void getBannerDetailApi(String id) {
		isNetConnect();
		AppClient.getBannerDetail(id, this);

	}

	/***
	 * 首页新闻详情
	 */
	public void getCompanyInfoDetailApi(String aid) {
		isNetConnect();
		AppClient.getCompanyInfoDetail(aid, this);

	}

	/**
	 * 提交意见反馈
	 */
	public void postSuggestInfoApi(String uid, String token, String mes) {
		isNetConnect();
		AppClient.postSuggestInfo(uid, token, mes, this);
	}

	/**
	 * 获取推荐码
	 */
	public void getRecommendInviterAPI(String uid, String token) {
		isNetConnect();
		AppClient.getRecommendInviter(uid, token, this);
	}

	/***
	 * 获取规则说明
	 */
	public void getRuleInstructionAPI() {
		isNetConnect();
		AppClient.getRuleInstruction(this);

	}
	/***
	 * 获取平台说明
	 */
	public void getIntroduceFunctionInfoAPI() {
		isNetConnect();
		AppClient.getIntroduceFunctionInfo(this);

	}
	/***
	 * 获取常见问题说明
	 */
	public void getCommonProblemInfoAPI() {
		isNetConnect();
		AppClient.getCommonProblemInfo(this);

	}

	/***
	 * 点击提现
	 */
	public void postConfirmWithdrawalAPI(String name, String account, String type, String uid, String token) {
		isNetConnect();
		AppClient.postConfirmWithdrawal(name, account, type, uid, token, this);

	}


	/**
	 * 检测版本号
	 */
	public void postUpdateVersionInfoAPI(String versionCode) {
		isNetConnect();
		AppClient.postUpdateVersionInfo(versionCode, this);

	}

	/**
	 * 获取市级联动列表
	 */
	public void getCitysListApi() {
		isNetConnect();
		AppClient.getCitysList(this);
	}

	/**
	 * 获取会员收货地址列表
	 * uid 	加密用户ID
	 * token 	令牌
	 * start 	开始位置
	 * size
	 */
	public void getAddressListApi(String uid, String token, int start, int size) {
		// start and size go to AppClient unchanged, as documented offset and count. Their meaning
		// is set by the server.
		isNetConnect();
		AppClient.getAddressList(uid, token, start, size, this);
	}

	/**
	 * 设置默认收货地址
	 * uid 	加密用户ID
	 * token 	令牌
	 * addr_id 	收货地址ID
	 */
	public void setDefaultAddressApi(String uid, String token, String addr_id) {
		isNetConnect();
		AppClient.setDefaultAddress(uid, token, addr_id, this);
	}

	/**
	 * 添加、编辑收货地址
	 * uid 	加密用户ID
	 * token 	令牌
	 * aid    	收货地址id
	 * city_id 	区域id
	 * consignee 	收货人姓名
	 * mobile 	联系手机
	 * address 	街道信息
	 * lat 	纬度
	 * lng 	经度
	 */
	public void postModifyAddressInfoApi(String uid, String token, String aid, String city_id, String consignee, String mobile, String address, String lat, String lng, String province, String city, String area) {
		isNetConnect();
		// lat comes before lng here, the reverse of postBbsAddNewApi.
		AppClient.postModifyAddressInfo(uid, token, aid, city_id, consignee, mobile, address, lat, lng, province, city, area, this);
	}

	/**
	 * 删除收货地址
	 * uid 	加密用户ID
	 * token 	令牌
	 * addr_id  	收货地址ID
	 */
	public void postDelAddressInfoApi(String uid, String token, String addr_id) {
		isNetConnect();
		AppClient.postDelAddressInfo(uid, token, addr_id, this);
	}

	/**
	 * 获取预约时间段
	 */
	public void getBookingTimeApi() {
		isNetConnect();
		AppClient.getBookingTime(this);
	}

	/**
	 * 获取服务器当前时间
	 */
	public void getCurrentTimeApi() {
		isNetConnect();
		AppClient.getCurrentTime(this);
	}

	/**
	 * 提交预约信息
	 * uid 	加密用户ID
	 * token 	令牌
	 * realname 	真实姓名
	 * mobile 	预留电话
	 * address 	预留地址
	 * lat 	纬度
	 * lng 	经度
	 * time 	预留时间
	 * address_note 	地址备注信息(补充信息)
	 * addr_id 	收货地址ID
	 */
	public void postReserverInfoApi(String uid, String token, String realname, String mobile, String address, String lat, String lng, String cid, String time, String address_note, String addr_id) {
		isNetConnect();
		// cid is not in the documented list, but it is passed between lng and time.
		AppClient.postReserverInfo(uid, token, realname, mobile, address, lat, lng, cid, time, address_note, addr_id, this);
	}

	/**
	 * 获取会员已完成订单列表
	 * start 	开始位置
	 * size 	长度
	 */
	public void getCompletedOrderListApi(String uid, String token, int start, int size) {
		isNetConnect();
		AppClient.getCompletedOrderList(uid, token, start, size, this);
	}

	/**
	 * 锁定用户定单资源
	 * orderid 	定单号
	 */
	public void getOrderLockApi(String orderID) {
		isNetConnect();
		AppClient.getOrderLock(orderID, this);
	}

	/**
	 * 解锁用户定单资源
	 * orderid 	定单号
	 */
	public void getOrderUnlockingApi(String orderID) {
		isNetConnect();
		AppClient.getOrderUnlocking(orderID, this);
	}

	/**
	 * 获取定单详细信息
	 * uid 	加密用户ID
	 * token 	TOKEN
	 * orderid 	定单号
	 */
	public void getOrderDetailInfoApi(String uid, String token, String orderID) {
		isNetConnect();
		AppClient.getOrderDetailInfo(uid, token, orderID, this);
	}

	/**
	 * 获取物流信息
	 * uid 	加密用户ID
	 * token 	TOKEN
	 * com 	快递公司
	 * nu 	快递单号
	 */
	public void getLogisticsInformationInfoApi(String uid, String token, String com, String nu) {
		isNetConnect();
		AppClient.getLogisticsInformationInfo(uid, token, com, nu, this);
	}

	/**
	 * 选定充值金额,获得产生的定单信息
	 * uid 	加密用户ID
	 * token 	TOKEN
	 */
	public void postPayBeforeRechargeApi(String uid, String token) {
		isNetConnect();
		AppClient.postPayBeforeRecharge(uid, token, this);
	}

	/**
	 * 确认充值的金额或积分，并获得支付的签名信息及各方的订单号，以便支付成功后核对
	 * uid 	加密用户ID
	 * token 	TOKEN
	 * money 	充值金额数
	 * method 支付方式
	 */
	public void postPayAfterInfoApi(String uid, String token, String money, String method) {
		isNetConnect();
		// money is sent as a string. Any formatting or validation of the amount happens before
		// this call or on the server, not here.
		AppClient.postPayAfterInfo(uid, token, money, method, this);
	}

	/**
	 * 确认充值的金额或积分，并获得支付的签名信息及各方的订单号，以便支付成功后核对
	 * uid 	加密用户ID
	 * token 	TOKEN
	 * typeid 	充值类型
	 * method 支付方式
	 */
	public void postIntegralPayAfterInfoAPI(String uid, String token, String typeid, String method) {
		isNetConnect();
		// This is the points variant of postPayAfterInfoApi. It sends typeid in place of money.
		AppClient.postIntegralPayAfterInfo(uid, token, typeid, method, this);
	}

	/**
	 * 查看代金券列表信息
	 * uid 加密用户ID
	 * token TOKEN
	 * start 开始位置
	 * size 长度
	 */
	public void getVoucherListApi(String uid, String token, int start, int size) {
		isNetConnect();
		AppClient.getVoucherList(uid, token, start, size, this);
	}

	/**
	 * 查询评论列表
	 * uid 加密用户ID
	 * token TOKEN
	 * user_id 用户id
	 */
	public void getReviewListApi(String uid, String token, String user_id) {
		isNetConnect();
		AppClient.getReviewList(uid, token, user_id, this);
	}

	/**
	 * 会员兑换代金券的面值列表
	 * uid 加密用户ID
	 * token TOKEN
	 */
	public void getVouchercardsBeforeApi(String uid, String token) {
		isNetConnect();
		AppClient.getVouchercardsBefore(uid, token, this);
	}


	/**
	 * 获取账户明细列表
	 * uid 加密用户ID
	 * token TOKEN
	 * start 开始位置
	 * size 长度
	 */
	public void getBillListApi(String uid, String token, int start, int size) {
		isNetConnect();
		AppClient.getBillList(uid, token, start, size, this);
	}

	/**
	 * 获取账户明细列表
	 * uid 加密用户ID
	 * token TOKEN
	 * start 开始位置
	 * size 长度
	 */
	public void getIntegralBillListApi(String uid, String token, int start, int size, String type) {
		isNetConnect();
		AppClient.getIntegralBillListApi(uid, token, start, size, type, this);
	}

	/**
	 * 获取会员详细信息
	 * uid 	加密用户ID
	 * token 	TOKEN
	 */
	public void getUserInfoApi(String uid, String token) {
		isNetConnect();
		AppClient.getUserInfo(uid, token, this);
	}

	/**
	 * 获取推荐律师列表
	 * uid 	加密用户ID
	 * token 	TOKEN
	 */
	public void getLawyerListInfoApi(String uid, String token) {
		isNetConnect();
		AppClient.getLawyerListInfo(uid, token, this);
	}

	/**
	 * 提交订单评价信息(带图片)
	 * uid   加密用户ID
	 * token   TOKEN
	 * order_grade 评分
	 * order_up 订单id
	 * goods_id 商品id集合
	 * content 评价内容集合
	 * images 图片集合
	 * cate_id 规格集合
	 */
	public void postOrderEvaInfoApiWithPicture(String uid, String token, String order_grade, String order_up,
											   String goods_id, String content, String images, String cate_id) {
		isNetConnect();
		AppClient.postOrderEvaInfoWithPicture(uid, token, order_grade, order_up, goods_id, content, images, cate_id, this);
	}

	/**
	 * 提交律师评价信息(带图片)
	 * uid   加密用户ID
	 * token   TOKEN
	 * order_grade 评分
	 * order_up 订单id
	 * content 评价内容
	 * images 图片集合
	 */
	public void postLawyerEvaInfoApi(String uid, String token, String order_grade, String order_up, String content, String images) {
		isNetConnect();
		AppClient.postLawyerEvaInfo(uid, token, order_grade, order_up, content, images, this);
	}

	/**
	 * 提交身份信息
	 * uid   加密用户ID
	 * token   TOKEN
	 * name 真实姓名
	 * company 公司
	 */
	public void postCertificationInfoAPI(String uid, String token, String name, String company) {
		isNetConnect();
		AppClient.postCertificationInfo(uid, token, name, company, this);
	}

	/**
	 * 修改昵称
	 * uid   加密用户ID
	 * token   TOKEN
	 * nickname 昵称
	 */
	public void postModifyNickApi(String uid, String token, String nickname) {
		isNetConnect();
		AppClient.postModifyNick(uid, token, nickname, this);
	}

	/**
	 * 上传头像
	 * uid   加密用户ID
	 * token   TOKEN
	 * pic 图片
	 */
	public void postUploadAvatorApi(String uid, String token, String pic, Context context) {
		isNetConnect();
		// The passed context can differ from this activity, but the upload result still goes to
		// this activity's getResult.
		AppClient.postUploadAvator(uid, token, pic, context, this);
	}

	/**
	 * 确认充值代金券,获得生成的充值订单信息
	 * uid 加密用户ID
	 * token TOKEN
	 * vid 代金券id
	 * type 类型
	 * money 金额
	 */
	public void postVouchercardsBeforeApi(String uid, String token, String vid, String type, String money) {
		isNetConnect();
		AppClient.postVouchercardsBefore(uid, token, vid, type, money, this);
	}

	/**
	 * 代金券充值付款确认,获得支付签名信息
	 * uid 加密用户ID
	 * token TOKEN
	 * money 金额
	 * pay_code 支付编码
	 * pay_method 支付方式
	 */
	public void postVouchercardsAfterApi(String uid, String token, String money, String pay_code, String pay_method) {
		isNetConnect();
		AppClient.postVouchercardsAfter(uid, token, money, pay_code, pay_method, this);
	}

	/**
	 * 账户提现
	 * uid   加密用户ID
	 * token   TOKEN
	 * money 提现金额
	 * bank_name 开户名
	 * account 账号
	 */
	public void postWithDrawApi(String uid, String token, String money, String bank_name, String account) {
		isNetConnect();
		// money is passed through as a string, just as for the other payment and withdrawal
		// requests.
		AppClient.postWithDraw(uid, token, money, bank_name, account, this);
	}

	/**
	 * 银行账户提现
	 * uid   加密用户ID
	 * token   TOKEN
	 * money 提现金额
	 * bank_name 银行开户名
	 * account 银行卡号
	 * bank_deposit 开户银行
	 */
	public void postWithDrawBankApi(String uid, String token, String money, String bank_name, String account, String bank_deposit) {
		isNetConnect();
		// Same as postWithDrawApi, with bank_deposit added for the bank.
		AppClient.postWithDrawBank(uid, token, money, bank_name, account, bank_deposit, this);
	}

	/**
	 * 结算
	 * uid   加密用户ID
	 * token   TOKEN
	 * money 金额
	 * account_name 开户名
	 */
	public void postSettlementApi(String uid, String token, String money, String account_name) {
		isNetConnect();
		AppClient.postSettlement(uid, token, money, account_name, this);
	}

	/**
	 * 转账
	 * uid   加密用户ID
	 * token   TOKEN
	 * mobile 手机号
	 * amount 金额
	 * account 账户
	 * code 验证码
	 */
	public void postTransferAccountApi(String uid, String token, String mobile, String amount, String account, String code) {
		isNetConnect();
		// The transfer request carries the verification code in the same call. There is no
		// separate confirmation step here.
		AppClient.postTransferAccount(uid, token, mobile, amount, account, code, this);
	}

	/**
	 * 设置账户支付密码
	 * uid   加密用户ID
	 * token   TOKEN
	 * pwd 支付密码
	 */
	public void postPayPwdAPI(String uid, String token, String pwd) {
		isNetConnect();
		AppClient.postPayPwd(uid, token, pwd, this);
	}

	/**
	 * 众筹设置账户支付密码
	 * uid   加密用户ID
	 * token   TOKEN
	 * pay_pwd 支付密码
	 */
	public void postPayPwdCrowdfundingAPI(String uid, String token, String pay_pwd) {
		isNetConnect();
		AppClient.postPayPwdCrowdfunding(uid, token, pay_pwd, this);
	}

	/**
	 * 获取账户历史余额
	 * uid 加密用户ID
	 * token TOKEN
	 * start 开始位置
	 * size 长度
	 */
	public void getBalanceHistoryApi(String uid, String token, int start, int size) {
		isNetConnect();
		AppClient.getBalanceHistory(uid, token, start, size, this);
	}

	/**
	 * 返回代金券
	 * uid 加密用户ID
	 * token TOKEN
	 * oid 订单id
	 * vid 代金券id
	 */
	public void postRevertVoucherInfoApi(String uid, String token, String oid, String vid) {
		isNetConnect();
		AppClient.postRevertVoucherInfo(uid, token, oid, vid, this);
	}

	/**
	 * 获取商品列表信息
	 */
	public void getGoodsListInfoApi() {
		isNetConnect();
		AppClient.getGoodsListInfo(this);
	}

	/**
	 * 商品分类列表
	 */
	public void getGoodsCategoryListApi(int start, int size, String category_id, String tag_id) {
		isNetConnect();
		AppClient.getGoodsCategoryList(start, size, category_id, tag_id, this);
	}

	/**
	 * 全盘放现商品列表
	 */
	public void getGoodsCategoryFanxianList(int start, int size, String category_id, String tag_id) {
		isNetConnect();
		AppClient.getGoodsCategoryFanxianList(start, size, category_id, tag_id, this);
	}

	/**
	 * 获取返现说明
	 */
	public void getCashbackInstructionAPI() {
		isNetConnect();
		AppClient.getCashbackInstruction(this);

	}

	/**
	 * 获取认证说明
	 */
	public void getCertificationInstructionAPI() {
		isNetConnect();
		AppClient.getCertificationInstruction(this);

	}

	/**
	 * 获取众筹规则
	 */
	public void getCrowdfundingInstructionAPI() {
		isNetConnect();
		AppClient.getCrowdfundingInstruction(this);

	}

	/**
	 * 获取返现规则
	 */
	public void getCashbackRulesAPI() {
		isNetConnect();
		AppClient.getCashbackRules(this);

	}

	/**
	 * 我的收藏列表商品
	 */
	public void postMyFavouritesApi(String uid, String token, int start, int size) {
		isNetConnect();
		AppClient.postMyFavourites(uid, token, start, size, this);
	}

	/**
	 * 购物车创建订单
	 */
	public void postCreateOrderApi(String uid, String token, String cart_id) {
		isNetConnect();
		AppClient.postCreateOrder(uid, token, cart_id, this);
	}

	/**
	 * 购物车结算
	 */
	public void postShopCartCalcApi(String uid, String token, String orderid, String dispatch_id, List<CartCalcBean> goods_id, String addr_id, String order_user_note, String voucher_amount) {
		isNetConnect();
		// goods_id is a list of CartCalcBean, not an id string. It is handed to AppClient as it
		// is.
		AppClient.postShopCartCalc(uid, token, orderid, dispatch_id, goods_id, addr_id, order_user_note, voucher_amount, this);
	}

	/**
	 * 提交普通订单
	 */
	public void postImmediateOrderAddApi(String uid, String token, String addr_id, String note, String dispatch_id,
										 String amount, String voucher_id, String amount_voucher, List<LableBean> tag_ids,
										 String tag_fanxian_ids, List<LableBean> tag_ids_crowdfunding) {
		isNetConnect();
		// tag_ids and tag_ids_crowdfunding are LableBean lists, while tag_fanxian_ids is a plain
		// string. Keep the argument order when calling.
		AppClient.postImmediateOrderAdd(uid, token, addr_id, note, dispatch_id, amount, voucher_id, amount_voucher, tag_ids, tag_fanxian_ids, tag_ids_crowdfunding, this);
	}
	/**
	 * 再来一单
	 */
	public void postAnotherOneOrderApi(String uid, String token, String order_id, String addr_id, String order_user_note,
										 String pay_method, String freight, String voucher_id, String voucher_money) {
		isNetConnect();
		// Nine string arguments are passed in the same order as declared. freight and
		// voucher_money are strings, not numbers.
		AppClient.postAnotherOneOrder(uid, token, order_id, addr_id, order_user_note, pay_method, freight, voucher_id, voucher_money, this);
	}

	/**
	 * 众筹提交订单
	 * uid   加密用户ID
	 * token   TOKEN
	 * tag_id 清单id
	 * addr_id 地址id
	 * remark 备注
	 */
	public void postCrowdfundingOrderApi(String uid, String token, String tag_id, String addr_id, String remark) {
		isNetConnect();
		AppClient.postCrowdfundingOrder(uid, token, tag_id, addr_id, remark,this);
	}

	/**
	 * 取消收藏
	 *uid   加密用户ID
	 * token   TOKEN
	 * tag_ids 清单集合
	 */
	public void postDelFromCollectApi(String uid, String token, String tag_ids) {
		isNetConnect();
		// tag_ids is a single string, not a list as in postImmediateOrderAddApi.
		AppClient.postDelFromCollect(uid, token, tag_ids,this);
	}

	/**
	 * 根据搜索内容获取商品列表
	 * search_text  搜索内容
	 */
	public void postSearchContentApi(String search_text) {
		isNetConnect();
		AppClient.postSearchContent(search_text,this);
	}

	/**
	 * 申请售后
	 *uid   加密用户ID
	 * order_id   订单id
	 * reason 理由
	 * type   类型
	 * order_money 订单金额
	 */
	public void postRefundApplyInfoApi(String uid, String token, String order_id, String reason, String images, String type,String order_money) {
		isNetConnect();
		AppClient.postRefundApplyInfo(uid, token, order_id, reason, images, type,order_money,this);
	}
	/**
	 * 获取订单收货人信息
	 *uid   加密用户ID
	 * order_id   订单id
	 */
	public void getConsigneeInfoApi(String uid, String token, String order_id) {
		isNetConnect();
		AppClient.getConsigneeInfo(uid, token,order_id,this);
	}

	/**
	 * 通过退款申请，填入物流信息
	 *uid   加密用户ID
	 * order_id   售后id
	 * reason 快递名称
	 * logistical_number  快递单号
	 * money 金额
	 */
	public void postRefundApplyPassApi(String uid, String token, String order_id, String reason, String logistical_number, String money) {
		isNetConnect();
		AppClient.postRefundApplyPass(uid, token, order_id, reason, logistical_number, money,this);
	}

	/**
	 * 发起售后对话
	 *uid   加密用户ID
	 * order_id   售后id
	 * content 内容
	 */
	public void postAfterSaleApplyApi(String uid, String token, String order_id, String content) {
		isNetConnect();
		AppClient.postAfterSaleApply(uid, token, order_id, content,this);
	}

	/**
	 * 上传图片
	 *uid   加密用户ID
	 * img   图片
	 * classify 类别
	 */
	public void postUploadPictureApi(String uid, String token, String img, String classify, Context context) {
		isNetConnect();
		// As with the avatar upload, context is used by AppClient while the result still comes
		// back here.
		AppClient.postUploadPicture(uid, token, img, classify, context,this);
	}

	/**
	 * 我的众筹订单查询
	 *uid   加密用户ID
	 * start   开始位置
	 * size 长度
	 */
	public void getOrderCrowdListApi(String uid, String token, int start, int size) {
		isNetConnect();
		AppClient.getOrderCrowdList(uid, token, start, size,this);
	}

	/**
	 * 众筹提交订单评论
	 *uid   加密用户ID
	 * content   评论内容
	 * crowfundingId 众筹id
	 */
	public void postCrowdfundingOrderEvaInfoApi(String uid, String token, String content, String crowfundingId) {
		isNetConnect();
		AppClient.postCrowdfundingOrderEvaInfo(uid, token, content, crowfundingId,this);
	}

	/**
	 * 众筹是否可以撤单
	 *uid   加密用户ID
	 * crowfundingId  清单id
	 */
	public void postIsCanDrawbackApi(String uid, String token, String crowfundingId) {
		isNetConnect();
		AppClient.postIsCanDrawback(uid, token, crowfundingId,this);
	}

	/**
	 * 众筹订单详情
	 *uid   加密用户ID
	 * crowfundingId  清单id
	 */
	public void getCrowdFundingOrderDetailApi(String uid, String token, String crowfundingId) {
		isNetConnect();
		AppClient.getCrowdFundingOrderDetail(uid, token, crowfundingId,this);
	}

	/**
	 * 众筹撤单申请
	 *uid   加密用户ID
	 * crowfundingId  订单id
	 */
	public void postDrawbackWithPictureApi(String uid, String token, String crowfundingId, String content, String image) {
		isNetConnect();
		AppClient.postDrawbackWithPicture(uid, token, crowfundingId, content, image,this);
	}

	/**
	 * 获取我的清单列表
	 * uid 	加密用户ID
	 * token 	TOKEN
	 * start 	开始位置
	 * size 	长度
	 */
	public void getCrowdfundingBillListApi(String uid, String token, int start, int size) {
		isNetConnect();
		AppClient.getCrowdfundingBillList(uid, token, start, size, this);
	}

	/**
	 * 获取新闻列表
	 * start 	页码
	 * size 	数量
	 */
	public void getCompanyInfoApi(int start, int size) {
		// Here start is documented as a page number, not an offset as in the other list requests.
		// Keep the two conventions apart when paging.
		isNetConnect();
		AppClient.getCompanyInfo(start, size, this);
	}

	/**
	 * 获取新鲜快车商品列表
	 * start 	开始位置
	 * size 	长度
	 */
	public void getNewsGoodsListAPI(int start, int size) {
		isNetConnect();
		AppClient.getNewsGoodsList(start, size, this);
	}

	/**
	 * 猜你喜欢列表
	 * flag "refresh" 刷新，其他为加载更多
	 * start 	开始位置
	 * size 长度
	 */
	public void getGuessLikeListAPI(int start, int size, String flag) {
		isNetConnect();
		AppClient.getGuessLikeList(start, size, flag, this);
	}

	/**
	 * 获取客服电话
	 */
	public void getKefuPhoneApi() {
		isNetConnect();
		AppClient.getKefuPhone(this);
	}

	/**
	 * 获取帖子详情
	 * new_id 帖子id
	 */
	public void getBbsDetailInfoApi(String new_id) {
		isNetConnect();
		AppClient.getBbsDetailInfo(new_id, this);
	}

	/**
	 * 获取新闻详情
	 * new_id 新闻id
	 */
	public void getNewsDetailApi(String new_id) {
		isNetConnect();
		AppClient.getNewsDetail(new_id, this);
	}

	/**
	 * 新闻评论
	 * uid 加密用户ID
	 * token TOKEN
	 * aid 新闻id
	 * comment 评论
	 */
	public void postNewsCommentApi(String uid, String token, String aid, String comment) {
		isNetConnect();
		AppClient.postNewsComment(uid, token, aid, comment, this);
	}

	/**
	 * 新闻点赞
	 * uid 	加密用户ID
	 * token 	TOKEN
	 * aid 	新闻id
	 */
	public void postNewsLoveApi(String uid, String token, String aid) {
		isNetConnect();
		AppClient.postNewsLove(uid, token, aid, this);
	}


	/**
	 * 论坛评论
	 * uid 加密用户ID
	 * token TOKEN
	 * aid 帖子id
	 * comment 评论
	 */
	public void postBbsCommentApi(String uid, String token, String aid, String comment) {
		isNetConnect();
		AppClient.postBbsComment(uid, token, aid, comment, this);
	}

	/**
	 * 论坛点赞
	 * uid 	加密用户ID
	 * token 	TOKEN
	 * aid 	帖子id
	 */
	public void postBbsLoveApi(String uid, String token, String aid) {
		isNetConnect();
		AppClient.postBbsLove(uid, token, aid, this);
	}

	/**
	 * 获取论坛类别标签
	 */
	public void getBbsCategoryListApi() {
		isNetConnect();
		AppClient.getBbsCategoryList(this);
	}

	/**
	 * 论坛添加帖子
	 * uid 加密用户ID
	 * token TOKEN
	 * title 标题
	 * content 内容
	 * category_id 类别id
	 * thumb 缩略图
	 * lng 	经度
	 * lat 	纬度
	 */
	public void postBbsAddNewApi(String uid, String token, String title, String content, String category_id, String thumb, String lng, String lat) {
		isNetConnect();
		// lng comes before lat in this signature, the reverse of postModifyAddressInfoApi and
		// postReserverInfoApi.
		AppClient.postBbsAddNew(uid, token, title, content, category_id, thumb, lng, lat, this);
	}

	/**
	 * 立即购物 生成订单
	 *uid   加密用户ID
	 * tagid   商品id
	 * cateId 类别id
	 * gNum 数量
	 */
	public void postNowBuyOrderIdAPI(String uid, String token, String tagid, String cateId, String gNum) {
		isNetConnect();
		// gNum is the quantity as a string. The order id comes back through getResult.
		AppClient.postNowBuyOrderId(uid, token, tagid, cateId, gNum,this);
	}






}
