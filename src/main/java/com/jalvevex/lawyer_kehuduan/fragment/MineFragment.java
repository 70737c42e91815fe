/*
 * Shows the user's profile page: nickname, identity level, avatar, account balance and coupon
 * count, with rows that open other screens once checkLogin passes. Data is reloaded through
 * initView whenever the fragment becomes visible, when a refresh event arrives while visible, or
 * when a screen returns result code 145. initView reads the stored user: with none it shows
 * placeholders, otherwise it requests the user's base info, and getResult parses replies by type
 * code (224 for the profile, which also triggers the coupon count request answered as 288). Views
 * are bound in onCreateView, so initView and updateView depend on that having run first.
 */
package com.jalvevex.lawyer_kehuduan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.orhanobut.logger.Logger;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.address.MyAddressActivity;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.mine.CertificationActivity;
import com.jalvevex.lawyer_kehuduan.activity.mine.MyCollectActivity;
import com.jalvevex.lawyer_kehuduan.activity.mine.MyVoucherActivity;
import com.jalvevex.lawyer_kehuduan.activity.mine.PersonDataActivity;
import com.jalvevex.lawyer_kehuduan.activity.mine.RecommendSharedActivity;
import com.jalvevex.lawyer_kehuduan.activity.mine.ShopCarActivity;
import com.jalvevex.lawyer_kehuduan.activity.more.MoreActivity;
import com.jalvevex.lawyer_kehuduan.activity.my_order.MyOrderMenuActivity;
import com.jalvevex.lawyer_kehuduan.activity.my_return_goods.MyReturnGoodsMenuActivity;
import com.jalvevex.lawyer_kehuduan.activity.recharge.MembershipGradeActivity;
import com.jalvevex.lawyer_kehuduan.activity.user.LoginActivity;
import com.jalvevex.lawyer_kehuduan.bean.CertificationStatusBean;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.ReasultBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.bean.UserInfo;
import com.jalvevex.lawyer_kehuduan.util.DialogUtil;
import com.jalvevex.lawyer_kehuduan.util.ImageLoaderUtil;
import com.jalvevex.lawyer_kehuduan.util.LogsUtil;
import com.jalvevex.lawyer_kehuduan.util.PreferenceUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {

    @InjectView(R.id.imageView)
    ImageView imageView;
    /**
     * Root of the inflated layout, kept public and returned from onCreateView.
     */
    public View view;

    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.mineloginTv)
    TextView mineloginTv;
    @InjectView(R.id.mine_identityTv)
    TextView mine_identityTv;
    @InjectView(R.id.mine_coupon_amount)
    TextView mine_coupon_amount;

    @InjectView(R.id.mine_balance_amount)
    TextView mine_balance_amount;

    private Context mContext;
    /**
     * Mirrors the last setUserVisibleHint value; onEventMainThread uses it so refresh events are
     * ignored while the page is off screen.
     */
    private Boolean isVisible = false;
    private Boolean isShowSettlement = false;
    /**
     * Last parsed profile reply; the coupon count branch of getResult writes its text only once
     * this is non-null.
     */
    private UserInfo userInfo;
    /**
     * Refreshed on every initView call and later read by getResult for the id and token of the
     * coupon count request.
     */
    private User mUser;
    private SharePreferenceUtils mPreferenceUtils;

    public MineFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine, null);
        // Must run before any injected field is used, including top_title_tv on the next lines.
        ButterKnife.inject(this, view);
        // 注册EventBus事件接收
        EventBus.getDefault().register(this);
        mContext = getActivity();
        top_title_tv.setText(R.string.mine_center);
        mPreferenceUtils =SharePreferenceUtils.getInstance(mContext);
        return view;
    }

    private void initView() {
        // Reads the stored user on every call rather than caching, so a login or logout done
        // elsewhere is reflected on the next refresh.
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
        LogsUtil.test("mUser=" + mUser);
        if (mUser != null) {
            // getResult's 224 branch parses a UserInfo reply and passes its data to updateView.
            getUserBaseInfoApi(mUser.getmId(), mUser.getmToken());
        } else {
            // This placeholder text doubles as the logged-out marker that mineloginclick compares
            // against; changing it here requires changing it there.
            mineloginTv.setText("立即登录");
            mine_identityTv.setText("用户身份");
            imageView.setImageResource(R.drawable.icon_default_avatar);
        }
    }

    /**
     * 清空数据 客户被加入黑名单
     */
    public void hasjoinBlacklist() {
        // 清空用户数据
        mPreferenceUtils.clearUser();
        // 清空地址
        mPreferenceUtils.clearAddress();
        // Drops the saved login flag together with the user and address data, then initView
        // redraws the page from whatever user remains stored.
        PreferenceUtil.clearBooleanSharePreference(mContext,Constant.CONFIG_IS_LOGIN);
        // 从新初始化界面数据
        initView();
    }


    /**
     * A null data entry leaves every view as it was.
     */
    private void updateView(UserInfo.DataEntity data) {
        if (data != null) {
            mineloginTv.setText(data.getNickname());
            String identity = data.getLevel();
            mine_identityTv.setText(identity);

            // 账户余额
            mine_balance_amount.setText("" + data.getMoney());

            String img = data.getAvatar();
            // Null or empty avatar values become "", so Constant.CURRENT_AVATAR never holds null
            // and the loader receives an empty URI.
            if (TextUtils.isEmpty(img)) {
                img = "";
            }
            Constant.CURRENT_AVATAR = img;
            Logger.t("logger").d("img--" + img);
            ImageLoader.getInstance().displayImage(img, imageView, ImageLoaderUtil.mAvatorIconLoaderOptions);
            Logger.t("logger").d("img--" + img);

            // 运费
            try {
                // Freight is stored against the current user; any exception is caught so a failure
                // here does not reach the caller, and it is the last step so the views are already
                // updated.
                SharePreferenceUtils.getInstance(getActivity()).updateFreight(mUser, data.getFreight() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it reloads, so data changed on other tabs shows up.
        isVisible = isVisibleToUser;
        LogsUtil.test("setUserVisibleHint");
        if (isVisibleToUser) {
            initView();
        }
    }

    @OnClick(R.id.rl1_shopcar)
    public void jumpToShopcar() {
        // Every row handler below is gated by checkLogin from BaseFragment; when it fails, no
        // screen is opened here.
        if (checkLogin(mContext)) {
            Intent intent = new Intent(mContext, ShopCarActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.mine_coupon_linear)
    public void jumpToCoupon() {
        if (checkLogin(mContext)) {
            Intent intent = new Intent(mContext, MyVoucherActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.mine_balance_linear)
    public void jumpToRecharge() {
        if (checkLogin(mContext)) {
            Intent intent = new Intent(mContext, MembershipGradeActivity.class);
                // Request code 133 is shared with the login and certification screens;
                // onActivityResult handles 133 together with result code 136.
                startActivityForResult(intent,
                        133);
        }
    }

    /**
     * 登录
     */
    @OnClick(R.id.mineloginTv)
    public void mineloginclick() {
        // Only the logged-out placeholder opens login; once a nickname is shown, tapping it does
        // nothing.
        if (mineloginTv.getText().equals("立即登录")) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, 133);
        }

    }

    /**
     * 我的分享
     */
    @OnClick(R.id.rl_mine1_share)
    public void myrecommendclick() {
        if (checkLogin(mContext)) {

            Intent intent = new Intent(mContext, RecommendSharedActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 我的会员认证
     */
    @OnClick(R.id.rl_mine2_recommend)
    public void jumpToCertificationClick() {
        if (checkLogin(mContext)) {
            Intent intent = new Intent(mContext, CertificationActivity.class);
            startActivityForResult(intent, 133);

        }
    }

    /**
     * 个人资料
     */
    @OnClick(R.id.imageView)
    public void jumpToPersonData() {
        if (checkLogin(mContext)) {
            Intent intent = new Intent(mContext, PersonDataActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 收货地址管理
     */
    @OnClick(R.id.rl_mine3_address)
    public void add_addressclick() {
        if (checkLogin(mContext)) {
            Intent intent = new Intent(mContext, MyAddressActivity.class);
            startActivity(intent);
        }

    }

    /**
     * 我的购物订单
     */
    @OnClick(R.id.rl_mine5_order)
    public void myshoppingOrderclick() {

        if (checkLogin(mContext)) {
            Intent intent = new Intent(mContext, MyOrderMenuActivity.class);
            // Request code 145 is used here and for settings; onActivityResult refreshes on result
            // code 145 regardless of which request it came from.
            startActivityForResult(intent, 145);
        }

    }

    /**
     * 我的退货
     */
    @OnClick(R.id.rl_mine5_my_return_goods)
    public void myreturngoodsclick() {
        if (checkLogin(mContext)) {
            Intent intent = new Intent(mContext, MyReturnGoodsMenuActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 我的收藏
     */
    @OnClick(R.id.rl_mine6_collect)
    public void my_collectclick() {
        if (checkLogin(mContext)) {
            Intent intent = new Intent(mContext, MyCollectActivity.class);
            startActivity(intent);
        }

    }

    /**
     * 设置
     */
    @OnClick(R.id.rl_mine7_setting_info)
    public void mysettingclick() {
        if (checkLogin(mContext)) {
            Intent intent = new Intent(mContext, MoreActivity.class);
            startActivityForResult(intent, 145);
        }

    }

    /**
     * Delivered on the main thread, so views can be touched directly; an event arriving while
     * hidden is dropped, and the next setUserVisibleHint(true) reloads instead.
     */
    public void onEventMainThread(EventBean event) {
        if (event.getAction().equals("EVENT_REFRESH_UI") && isVisible)
            initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before and independently of the request code switch, so any returning screen can
        // ask for a full reload.
        if (resultCode == 145) {
            initView();
        }

        switch (requestCode) {
            case 133:
                switch (resultCode) {
                    // Result 136 for request 133 redraws only the nickname and avatar from the
                    // stored user, without a network request; the options use the default avatar
                    // while loading, for an empty URI and on failure, cache in memory but not on
                    // disk, and round corners with radius 100.
                    case 136:
                        User user = SharePreferenceUtils.getInstance(mContext).getUser();
                        mineloginTv.setText(user.getmNick());
                        DisplayImageOptions options = new DisplayImageOptions.Builder()
                                .showImageOnLoading(R.drawable.icon_default_avatar)
                                .showImageForEmptyUri(R.drawable.icon_default_avatar)
                                .showImageOnFail(R.drawable.icon_default_avatar).cacheInMemory(true).cacheOnDisc(false)
                                .resetViewBeforeLoading(false).displayer(new RoundedBitmapDisplayer(100)).build();
                        ImageLoader.getInstance().displayImage(user.getmImage(), imageView,
                                options);
                        break;

                }
                break;

        }
    }

    /**
     * The first two status values both show the success dialog with the reason, the third shows
     * the other dialog, and any other value, including null, opens the certification screen.
     */
    public void isHasCertification(CertificationStatusBean.DataEntity certification) {
        String auth_status = certification.getStatus();
        String reason = certification.getReason();
        if ("待审核".equals(auth_status)) {
            DialogUtil.showCertificationSuccessDialog(mContext,reason);
        } else if ("审核通过".equals(auth_status)) {
            DialogUtil.showCertificationSuccessDialog(mContext,reason);
        } else if ("审核不通过".equals(auth_status)) {
            DialogUtil.showCertificationDialog(mContext,reason);
        }else {
            Intent intent = new Intent(mContext, CertificationActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Every "{}" becomes an empty string literal before parsing, so a reply such as
        // {"data":{}} is read as {"data":""} and Gson can map it onto a String field.
        result = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        if (type == 224) {
            // Issued before parsing, so the coupon count is requested even if the profile reply
            // fails to parse; it relies on mUser set by initView.
            getVoucherCountInfoApi(mUser.getmId(), mUser.getmToken());
            try {
                userInfo = gson.fromJson(result, UserInfo.class);
                if (userInfo != null) {
                    updateView(userInfo.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (type == 288) {
            try {
                ReasultBean mVCountBean = gson.fromJson(result, ReasultBean.class);
                if (userInfo != null) {
                    mine_coupon_amount.setText(mVCountBean.getData());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (type == 274) {
            try {
                JSONObject jsonObject=new JSONObject(result);
                // Code "000" means success and leads to the status dialogs; any other code opens
                // the certification screen directly, and a reply with no code is only logged.
                // getString throws when "data" is absent, and the catch below logs it.
                if (jsonObject.has("code")) {
                    String code = jsonObject.getString("code");
                    String data=jsonObject.getString("data");

                    if (code.equals("000")) {
                        CertificationStatusBean certificationStatus = gson.fromJson(result, CertificationStatusBean.class);
                        if (certificationStatus != null) {
                            isHasCertification(certificationStatus.getData());
                        }
                    }else{
                        Intent intent = new Intent(mContext, CertificationActivity.class);
                        startActivity(intent);
                    }
                } else {
                    LogsUtil.error("数据异常");

                }
            } catch (Exception e) {
                e.printStackTrace();
                LogsUtil.error("isParse.Error=" + e.getMessage());
            }
        }

        if (type == 405) {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String data = jsonObject.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else
                ToastUtil.DisplayToast(mContext, "数据解析异常!");

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters when the view is torn down, matching the registration in onCreateView so
        // events stop reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

}
