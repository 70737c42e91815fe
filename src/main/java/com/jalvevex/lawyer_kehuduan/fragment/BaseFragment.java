package com.jalvevex.lawyer_kehuduan.fragment;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.GetResultCallBack;
import com.jalvevex.lawyer_kehuduan.bean.ErrorBean;
import com.jalvevex.lawyer_kehuduan.network.AppClient;
import com.jalvevex.lawyer_kehuduan.util.DialogUtil;
import com.jalvevex.lawyer_kehuduan.util.NetWorkUtil;
import com.jalvevex.lawyer_kehuduan.util.PreferenceUtil;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

/**
 * Base for the app's fragments: the fragment twin of BaseActivity. It provides the loading
 * dialog, the login check and one wrapper per AppClient request. Each wrapper passes this as the
 * GetResultCallBack, so every response arrives in getResult.
 */
public class BaseFragment extends Fragment implements GetResultCallBack {

	public View view;

	public Dialog loadDialog;//加载网络等待的Dialog；

	/**
	 * The dialog is built on first use, since getActivity() is null before the fragment is
	 * attached.
	 */
	public void showProcessDialog() {
		if (loadDialog == null) {
			loadDialog = DialogUtil.loadingDialog(getActivity());
		}
		loadDialog.show();
	}

	public void closeProcessDialog() {
		if (loadDialog != null && loadDialog.isShowing()) {
			loadDialog.dismiss();
		}
	}

	/**
	 * Same as BaseActivity.checkLogin: returns the stored CONFIG_IS_LOGIN flag, and shows the
	 * login dialog on the given context when it is false.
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
	 * 返回api请求的结果
	 */
	@Override
	public void getResult(String result, int type) {
		Log.i("TTSS", "BaseFragment,result=" + result + ",type=" + type);
		// Same as BaseActivity.getResult. A reply that arrives after the fragment was detached
		// has no context to toast on and is only logged.
		if (getActivity() == null) {
			return;
		}
		if (type == 404) {
			ToastUtil.DisplayToast(getActivity(), "网络请求异常!");
		}
		if (type == 405) {
			Gson gson = new Gson();
			ErrorBean data = gson.fromJson(result, ErrorBean.class);
			if (data != null) {
				ToastUtil.DisplayToast(getActivity(), data.getData() + "", Toast.LENGTH_SHORT);
			}
		}
	}

	/***
	 * 判断网络是否连接
	 */
	private void isNetConnect() {
		// Only warns, as in BaseActivity; the request is still sent.
		if (getActivity() != null && !NetWorkUtil.isNetWorkConnected(getActivity())) {
			ToastUtil.DisplayToast(getActivity(), "当前网络未连接!");
		}
	}

	/***
	 * 获取用户基本信息
	 */
	public void getUserBaseInfoApi(String uid, String utoken) {
		isNetConnect();
		AppClient.getUserBaseInfo(uid, utoken, this);
	}

	/***
	 * 获取代金券数量
	 */
	public void getVoucherCountInfoApi(String uid, String utoken) {
		isNetConnect();
		AppClient.getVoucherCountInfo(uid, utoken, this);
	}

	/**
	 * 检测版本号
	 */
	public void postUpdateVersionInfoAPI(String versionCode) {
		isNetConnect();
		AppClient.postUpdateVersionInfo(versionCode, this);
	}

	/***
	 * 获取首页商品分类列表
	 */
	public void getIndexGoodsCategoryListApi(String pid) {
		isNetConnect();
		AppClient.getIndexGoodsCategoryList(pid, this);
	}

	/***
	 * 获取首页商品分组
	 */
	public void getGoodsGroupingAPI() {
		isNetConnect();
		AppClient.getGoodsGroupingAPI(this);
	}

	/**
	 * 猜你喜欢列表
	 */
	public void getGuessLikeListAPI(int start, int size, String flag) {
		isNetConnect();
		AppClient.getGuessLikeList(start, size, flag, this);
	}

	/**
	 * 获取公告列表
	 */
	public void getNoticeListApi() {
		isNetConnect();
		AppClient.getNoticeList(this);
	}

	/**
	 * 获取我的案件列表
	 */
	public void getAnjianListApi(String uid, String token) {
		isNetConnect();
		AppClient.getAnjianList(uid, token, this);
	}

	/**
	 * 取消订单
	 */
	public void getOrderCacelApi(String uid, String token, String orderId) {
		isNetConnect();
		AppClient.getOrderOrderCancel(uid, token, orderId, this);
	}

	/**
	 * 确认订单
	 */
	public void getOrderConfirmApi(String uid, String token, String orderId) {
		isNetConnect();
		AppClient.getOrderConfirm(uid, token, orderId, this);
	}

	/**
	 * 删除订单
	 */
	public void getOrderDeleteApi(String uid, String token, String orderId) {
		isNetConnect();
		AppClient.getOrderDelete(uid, token, orderId, this);
	}

	/**
	 * 是否可以申请退款
	 */
	public void postIsRefundApplyOkApi(String uid, String token, String orderId) {
		isNetConnect();
		AppClient.postIsRefundApplyOk(uid, token, orderId, this);
	}

	/**
	 * 获取论坛类别
	 */
	public void getBbsCategoryApi() {
		isNetConnect();
		AppClient.getBbsCategory(this);
	}

	/**
	 * 获取论坛帖子列表
	 */
	public void getBbsGoodsListApi(int start, int size, String categoryId) {
		isNetConnect();
		AppClient.getBbsGoodsList(start, size, categoryId, this);
	}

	/**
	 * 获取新闻类别
	 */
	public void getNewsCategoryApi() {
		isNetConnect();
		AppClient.getNewsCategory(this);
	}

	/**
	 * 获取新闻列表
	 */
	public void getNewsGoodsListApi(int start, int size, String categoryId) {
		isNetConnect();
		AppClient.getNewsGoodsList(start, size, categoryId, this);
	}

	/**
	 * 提交意见反馈
	 */
	public void postSuggestInfoApi(String uid, String token, String content) {
		isNetConnect();
		AppClient.postSuggestInfo(uid, token, content, this);
	}

	/**
	 * 提交投诉
	 */
	public void postCompliantInfoApi(String uid, String token, String content, String categories) {
		isNetConnect();
		AppClient.postCompliantInfo(uid, token, content, categories, this);
	}
}
