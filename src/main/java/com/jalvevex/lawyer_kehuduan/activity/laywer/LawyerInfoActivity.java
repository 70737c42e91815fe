/*
 * Shows a lawyer's profile header and a pull-to-refresh list of reviews for that lawyer. onCreate
 * binds views, registers with EventBus, wires the pull listeners and the adapter, then reads the
 * lawyer id and chat username from the intent and requests the lawyer details while a progress
 * dialog shows. Server responses arrive in getResult. Type 201 fills the header and also starts a
 * review reload through refresh(). Type 301 replaces the adapter contents with the parsed reviews.
 * The call order in onCreate matters: base_lv is used only after injection, and mUser must be
 * loaded before any review request reads it.
 */
package com.jalvevex.lawyer_kehuduan.activity.laywer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.adpter.LawyerReviewLvAdapter;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.LawyerBeanBean;
import com.jalvevex.lawyer_kehuduan.bean.LawyerReviewListBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.util.HuanxinUtils;
import com.jalvevex.lawyer_kehuduan.util.PermissionUtils;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 律师信息页
 */
public class LawyerInfoActivity extends BaseActivity {

    @InjectView(R.id.base_lv)
    PullToRefreshListView base_lv;
    @InjectView(R.id.lawyer_pic_iv)
    ImageView lawyer_pic_iv;
    @InjectView(R.id.lawyer_type_tv)
    TextView lawyer_type_tv;
    @InjectView(R.id.lawyer_phone_tv)
    TextView lawyer_phone_tv;
    @InjectView(R.id.lawyer_address_tv)
    TextView lawyer_address_tv;
    /**
     * Read once from the intent and reused for the detail request and for every review request.
     */
    private String lawyerId;
    /**
     * Passed as the chat target when the user taps the contact button.
     */
    private String contact_username;// 约谈律师的环信iD
    private List<LawyerReviewListBean.DataEntity> datasEntityList = new ArrayList<>();
    private LawyerReviewLvAdapter mLawyerReviewLvAdapter = null;
    private User mUser = null;
    /**
     * Reset to 1 by refresh and advanced by mSize in loadMore; for example, one pull-up from 1
     * makes it 11.
     */
    private int mPage = 1;
    private int mSize = 10;
    /**
     * loadMore asks for more only while the adapter holds fewer items than this value.
     */
    private int mTotalRecord = 0;
    private String m_cur_aid = "";
    private int m_default  = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laywer_info);
        // Must run before initLisener and initAdapter, because both dereference base_lv.
        ButterKnife.inject(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBackButton(R.id.top_back_iv);
        initView();
        initLisener();
        initAdapter();
        // Runs after initView and initAdapter because the detail response calls refresh, which
        // uses mUser and the adapter.
        loadIntent();
        // Closed again in getResult when any response arrives.
        showProcessDialog();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    /**
     * Description:加载意图
     */
    private void loadIntent() {
        lawyerId = getIntent().getStringExtra(Constant.CONFIG_INTENT_LAWYER_ID);
        // 环信iD
        contact_username = getIntent().getStringExtra(Constant.CONFIG_INTENT_CONTACT_USERNAME);
        postLawyerInfoApi(lawyerId, "", "", "");
    }

    /**
     * Description: 约谈律师
     */
    @OnClick(R.id.top_right_tv)
    public void contactLawyerClick() {
        // The && short-circuits, so permission is requested (code 11) only for a logged-in user,
        // and chat starts only if that call returns true.
        if (checkLogin(this) && PermissionUtils.requestRecordingPermissions(11, this)) {
            // Logs in with the stored user's phone and a constant password, then opens a chat with
            // the lawyer's username from the intent.
            HuanxinUtils.loginAndChat(this, mUser.getmPhone(), Constant.HUANXIN_PASSWORD, contact_username);
        }
    }

    /**
     * Description: 反馈
     */
    @OnClick(R.id.top_apply_feedback_iv)
    public void applyFeedbackclick() {
        Intent intent = new Intent(this, ApplyFeedbackActivity.class);
        // Opened for a result with request code 133.
        startActivityForResult(intent, 133);
    }

    /**
     * Description: 初始化监听
     */
    private void initLisener() {
        // BOTH enables pull-down, routed to refresh, and pull-up, routed to loadMore.
        base_lv.setMode(PullToRefreshBase.Mode.BOTH);
        base_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
    }

    /**
     * Description: 查看更多
     */
    private void loadMore() {
        if (checkLogin(this)) {
            // Compares the number of reviews shown against mTotalRecord before requesting another
            // page.
            if (mLawyerReviewLvAdapter.getCount() < mTotalRecord) {
                mPage += mSize;
                getReviewListApi(mUser.getmId(), mUser.getmToken(), lawyerId);
            } else {
                ToastUtil.DisplayToast(this, "无更多数据!");
                // When there is nothing more to load, the pull-up indicator is finished after a
                // 200 ms delay rather than at once.
                base_lv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        base_lv.onRefreshComplete();
                    }
                }, 200);
            }
        } else {
            // Without a login no request is made, so the indicator is stopped here; otherwise it
            // would keep spinning.
            base_lv.onRefreshComplete();
        }
    }

    /**
     * Description: 刷新操作
     */
    private void refresh() {
        if (checkLogin(this)) {
            mPage = 1;
            mSize = 10;
            // Empties the list before the request so no earlier reviews remain while the first
            // page loads.
            mLawyerReviewLvAdapter.clearAll();
            // 获取评论列表
            getReviewListApi(mUser.getmId(), mUser.getmToken(), lawyerId);
        } else {
            // Same as in loadMore: no request is made, so the indicator is ended directly.
            base_lv.onRefreshComplete();
        }
    }

    private void initAdapter() {
        mLawyerReviewLvAdapter = new LawyerReviewLvAdapter(this, datasEntityList);
        base_lv.setAdapter(mLawyerReviewLvAdapter);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Runs for every result type, so the pull indicator and the dialog end even when parsing
        // fails.
        base_lv.onRefreshComplete();
        closeProcessDialog();
        Gson gson = new Gson();
        if (type == 201) {
            try {
                // Called before parsing, so the review reload starts even if the details then fail
                // to parse; an exception thrown from refresh is caught below too.
                refresh();
                LawyerBeanBean data = gson.fromJson(result, LawyerBeanBean.class);
                if (data != null) {
                    // 刷新界面
                    updataView(data);
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
        if (type == 301) {
            try {
                LawyerReviewListBean data = gson.fromJson(result, LawyerReviewListBean.class);
                if (data != null) {
                    // Clears before adding, so the list shows only the reviews from the latest 301
                    // response.
                    mLawyerReviewLvAdapter.clearAll();
                    mLawyerReviewLvAdapter.addAll(data.getData());
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    /**
     * Description:界面更新
     *
     * @param data LawyerBeanBean
     */
    private void updataView(LawyerBeanBean data) {
        // 头像
        Glide.with(this).load(data.getData().getAvatar()).thumbnail(0.3f).placeholder
                (R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into
                (lawyer_pic_iv);
        // 服务类型
        lawyer_type_tv.setText("服务类型： " + data.getData().getServ_type());
        // 手机
        lawyer_phone_tv.setText("服务电话： " + data.getData().getPhone());
        // 律师地址
        lawyer_address_tv.setText("办公地点： " + data.getData()
                .getAddress());
    }

    /**
     * Empty handler; it gives the registered activity an EventBus subscriber method for EventBean,
     * and incoming events do nothing.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(EventBean bean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity from the default bus so it is no longer kept as a subscriber after
        // destruction.
        EventBus.getDefault().unregister(this);
    }
}
