/*
 * Hosts the app's four main screens in a CustomViewPager and keeps a four-button bottom bar
 * matched to the visible page. Bottom-bar clicks, page changes, the launch intent and EventBus
 * events all switch tabs through setTabSelection, which moves the pager and restyles the bar.
 * Events that jump to the cart tab also store a goods id and arm a flag, which the next back press
 * spends to reopen GoodsDetailActivity. Otherwise back needs two presses within 2000 ms to finish.
 * onDestroy undoes the EventBus registration made in onCreate, along with the location receiver
 * and service when they were started.
 */
package com.jalvevex.lawyer_kehuduan.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.bbs_frag.BBsFrag;
import com.jalvevex.lawyer_kehuduan.activity.goods.GoodsDetailActivity;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.FragmentChangeListener;
import com.jalvevex.lawyer_kehuduan.activity.location.LocationService;
import com.jalvevex.lawyer_kehuduan.activity.more.MoreActivity;
import com.jalvevex.lawyer_kehuduan.activity.news_frag.NewsFrag;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.fragment.IndexFragment;
import com.jalvevex.lawyer_kehuduan.fragment.MineFragment;
import com.jalvevex.lawyer_kehuduan.selfview.CustomViewPager;
import com.jalvevex.lawyer_kehuduan.util.DialogUtil;
import com.jalvevex.lawyer_kehuduan.util.HuanxinUtils;
import com.jalvevex.lawyer_kehuduan.util.LogsUtil;
import com.jalvevex.lawyer_kehuduan.util.NetWorkUtil;
import com.jalvevex.lawyer_kehuduan.util.PermissionUtils;
import com.jalvevex.lawyer_kehuduan.util.PreferenceUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity implements
        View.OnClickListener, FragmentChangeListener {
    @InjectView(R.id.container)
    CustomViewPager mViewPager;

    @InjectView(R.id.rl_index)
    RelativeLayout rl_index;
    @InjectView(R.id.rl_business)
    RelativeLayout rl_business;
    @InjectView(R.id.rl_group)
    RelativeLayout rl_group;
    @InjectView(R.id.rl_my)
    RelativeLayout rl_my;


    @InjectView(R.id.main_indexTv)
    TextView main_indexTv;
    @InjectView(R.id.main_businessTv)
    TextView main_businessTv;
    @InjectView(R.id.main_groupTv)
    TextView main_groupTv;
    @InjectView(R.id.main_myTv)
    TextView main_myTv;
    @InjectView(R.id.main_indexIv)
    ImageView main_indexIv;
    @InjectView(R.id.main_businessIv)
    ImageView main_businessIv;
    @InjectView(R.id.main_groupIv)
    ImageView main_groupIv;
    @InjectView(R.id.main_myIv)
    ImageView main_myIv;



    /**
     * The four tabs fill pager positions 0 to 3 in this order, matching the indexes used by
     * setTabSelection and onClick.
     */
    private IndexFragment mTab01; // 首页
    private BBsFrag mTab02;
    private NewsFrag mTab03;
    private MineFragment mTab04; // 个人中心
    public FragmentPagerAdapter mAdapter;
    /**
     * The adapter's only source of pages, so it must be filled before the pager asks the adapter
     * for its count.
     */
    public List<Fragment> mFragments = new ArrayList<Fragment>();
    MoreActivity mMoreActivity;
    private LocationReceiver mReceiver;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always fall outside the 2000 ms window.
     */
    private long exitTime = 0;
    private Boolean isJumpIndex = false;
    /**
     * Set by the cart-jump events and cleared by any tab switch or by the back press that uses it.
     */
    private boolean isBackToGoodDetail = false;
    private boolean isBackToGoodSearch = false;
    /**
     * Goods id carried by the last cart-jump event, passed back to GoodsDetailActivity on back.
     */
    private String m_goodId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must come before initView and setTabSelection, which both dereference the
        // bound views.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        // Pairs with the unregister in onDestroy, so onEventMainThread only receives posts between
        // the two calls.
        EventBus.getDefault().register(this);
        initBaseView();
        // initView fills mFragments before the adapter below is created and set, so the pager sees
        // all four pages.
        initView();
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        mViewPager.setAdapter(mAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabSelection(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With four pages, a limit of 3 keeps every hidden page alive, so switching tabs never
        // recreates a fragment.
        mViewPager.setOffscreenPageLimit(3);

        // Highlights tab 0 explicitly. loadIntent below may then replace it with tab 2.
        setTabSelection(0);
        if (!NetWorkUtil.isNetWorkConnected(MainActivity.this)) {
            DialogUtil.showNetWorkDialog(MainActivity.this);
        }
        loadIntent();

        // IS_FIRST_LOAD reads true when unset and is written false right after. The permission
        // request therefore runs on the first launch only, and only on API 23 or later, where
        // runtime permissions exist.
        if (PreferenceUtil.getBooleanSharePreference(MainActivity.this, "IS_FIRST_LOAD", true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                LogsUtil.normal("6.0系统。。。");
                new PermissionUtils(MainActivity.this);
                PermissionUtils.needPermission(200);

            }
            PreferenceUtil.putBooleanSharePreference(MainActivity.this,
                    "IS_FIRST_LOAD", false);
        }

        initOtherSdk();

    }

    private void initOtherSdk() {

        // 登陆环信
        User user = SharePreferenceUtils.getInstance(MainActivity.this).getUser();
        // Chat login is skipped when no user is stored. The stored phone number is used as the
        // account, with a shared constant password.
        if (user != null) {
            HuanxinUtils.justLogin(
                    MainActivity.this,
                    user.getmPhone(),
                    Constant.HUANXIN_PASSWORD);
        }


    }

    private User mUser;

    /**
     * Only a stored user of type "2" together with index 0 starts LocationService and registers
     * LocationReceiver for its broadcast action. The receiver is kept in mReceiver so onDestroy
     * can unregister it.
     */
    private void initService(int index) {
        mUser = SharePreferenceUtils.getInstance(MainActivity.this).getUser();
        if (mUser != null && "2".equals(mUser.getmType())) {
            if (index == 0) {
                startService(new Intent(MainActivity.this, LocationService.class));
                mReceiver = new LocationReceiver();
                IntentFilter iFilter = new IntentFilter();
                iFilter.addAction("com.jalvevex.liutaitai.LocationService");
                registerReceiver(mReceiver, iFilter);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra reads as false, so only an intent that explicitly sets
            // Constant.TAG_EXIT finishes the activity.
            boolean isExit = intent.getBooleanExtra(Constant.TAG_EXIT, false);
            if (isExit) {
                this.finish();
            }
        }
    }

    private void loadIntent() {
        // A missing extra gives 0 and the tab chosen in onCreate stays. Only the value 2 switches
        // to tab 2.
        int flag_id = getIntent().getIntExtra(
                Constant.CONFIG_PREFERENCE_FLAG_ID, 0);
        Log.i("TTLS", "跳转到购物车");
        if (flag_id == 2) {// 购物车
            setTabSelection(2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_index:
                setTabSelection(0);
                break;
            case R.id.rl_business:
                setTabSelection(1);
                break;
            case R.id.rl_group:
                setTabSelection(2);
                break;
            case R.id.rl_my:
                setTabSelection(3);
                break;
            default:
                break;
        }
    }

    /**
     * Every switch first clears both back-to-goods flags and the search-direct preference, so a
     * pending return to goods detail lasts only until the tab changes. setCurrentItem with false
     * jumps without animation. The resulting onPageSelected re-enters this method for the page
     * that is already current, which the pager does not select again, so the recursion stops.
     */
    private void setTabSelection(int index) {
        isBackToGoodDetail = false;
        isBackToGoodSearch = false;
        PreferenceUtil.putBooleanSharePreference(MainActivity.this, Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT, false);
        switch (index) {
            case 0:
                mViewPager.setCurrentItem(0, false);
                // All four tabs are reset to gray before the chosen one turns white, so for
                // indexes 0 to 3 exactly one tab looks selected.
                initBottomBtn();
                main_indexIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_home_click));
                main_indexTv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                mViewPager.setCurrentItem(1, false);
                initBottomBtn();
                main_businessIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_second_click));
                main_businessTv.setTextColor(getResources().getColor(R.color.white));

                break;
            case 2:
                mViewPager.setCurrentItem(2, false);
                initBottomBtn();
                main_groupIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_third_click));
                main_groupTv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                mViewPager.setCurrentItem(3, false);
                initBottomBtn();
                main_myIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_mine_click));
                main_myTv.setTextColor(getResources().getColor(R.color.white));
                break;
            // An index outside 0 to 3 leaves the pager and the bar unchanged, although the flags
            // and preference above are already cleared.
            default:
                break;
        }
    }

    private void initBottomBtn() {
        main_indexIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_home));
        main_indexTv.setTextColor(getResources().getColor(R.color.text_font_gray));
        main_businessIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_second));
        main_businessTv.setTextColor(getResources().getColor(R.color.text_font_gray));
        main_groupIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_third));
        main_groupTv.setTextColor(getResources().getColor(R.color.text_font_gray));
        main_myIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_mine));
        main_myTv.setTextColor(getResources().getColor(R.color.text_font_gray));
    }

    /**
     * 初始化控件
     */
    private void initView() {
        rl_index.setOnClickListener(this);
        rl_business.setOnClickListener(this);
        rl_group.setOnClickListener(this);
        rl_my.setOnClickListener(this);
        mTab01 = new IndexFragment();
        mTab02 = new BBsFrag();
        mTab03 = new NewsFrag();
        mTab04 = new MineFragment();
        mFragments.add(mTab01);
        mFragments.add(mTab02);
        mFragments.add(mTab03);
        mFragments.add(mTab04);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key runs this logic, and it is always consumed. Other keys keep their
        // default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Only the down action acts, so one physical press triggers at most one branch. The up
        // event is still consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            LogsUtil.normal("onKeyDown...1," + isBackToGoodDetail);
            // A pending goods-detail return takes priority over exiting. It reopens
            // GoodsDetailActivity with the stored id, and the flag is cleared first so the next
            // press reaches the exit logic.
            if (isBackToGoodDetail) {
                isBackToGoodDetail = false;
                Intent intent = new Intent(MainActivity.this, GoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, m_goodId);
                intent.putExtra(Constant.CONFIG_IS_BACKTO_LIST, true);
                startActivity(intent);
            } else if (isBackToGoodSearch) {
                isBackToGoodSearch = false;
                Intent intent = new Intent(MainActivity.this, GoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, m_goodId);
                intent.putExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, true);
                startActivity(intent);
            } else {
                LogsUtil.normal("onKeyDown...3," + isBackToGoodDetail);
                if (isJumpIndex) {
                    mViewPager.setCurrentItem(0, false);
                } else {
                    // With exitTime 10000, a press at 11500 gives 1500, which is not over 2000, so
                    // the activity finishes. A press at 13000 gives 3000, so it shows the toast
                    // and restarts the window at 13000.
                    if ((System.currentTimeMillis() - exitTime) > 2000) {
                        ToastUtil.DisplayToast(MainActivity.this, "再按一次退出！");
                        exitTime = System.currentTimeMillis();
                    } else {
                        finish();
                    }
                }

            }

        }
        return true;
    }

    public void onEventMainThread(EventBean bean) {
        // The three checks are separate ifs, so each bean is compared against every action. A null
        // action would throw at this call.
        if (bean.getAction().equals("EVENT_END")) {
            this.finish();
        }
        if (bean.getAction().equals("EVENT_JUMP_TO_SHOPCART")) {//商品详情界面，立即购买，直接返回到购物车界面
            // setTabSelection clears isBackToGoodDetail, so the flag has to be set after the
            // switch or it would be wiped at once.
            setTabSelection(2);
            isBackToGoodDetail = true;
            // The event's message carries the goods id that the back key later sends to the detail
            // screen.
            m_goodId = bean.getMsg();
        }

        if (bean.getAction().equals("EVENT_JUMP_TO_SHOPCART_SEARCH")) {//搜索界面，立即购买，直接返回到购物车界面
            // Same ordering as the event above: switch first, then arm the search flag that
            // setTabSelection would otherwise clear.
            setTabSelection(2);
            isBackToGoodSearch = true;
            m_goodId = bean.getMsg();
        }
    }

    @Override
    public void onCurrentposition(int postion) {
    }


    public class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String lon = bundle.getString("lon");
            String lat = bundle.getString("lat");
            // The user is reread from storage on every broadcast, so a user removed since
            // registration is noticed here.
            mUser = SharePreferenceUtils.getInstance(MainActivity.this).getUser();
            // The whole condition reduces to mUser == null. Empty coordinates alone leave the
            // receiver registered; only a missing stored user unregisters it and stops
            // LocationService.
            if (("".equals(lat) || "".equals(lon) || mUser == null) && mUser == null) {
                unregisterReceiver(mReceiver);
                stopService(new Intent(MainActivity.this, LocationService.class));
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mReceiver is non-null only after initService registered it, so this skips unregistering
        // a receiver that was never registered.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            stopService(new Intent(this, LocationService.class));
        }
        // Resets the process-wide static flag, since static state outlives this activity's
        // instance.
        Constant.IS_FIXED_ADDRESS = false;
        EventBus.getDefault().unregister(this);
    }

}
