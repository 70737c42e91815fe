/*
 * Shows a pull-to-refresh list of new goods, fetched ten at a time. onCreate binds views,
 * registers with EventBus, wires the refresh listener and adapter, then calls refresh for page 1.
 * Pulling down clears the adapter and restarts at page 1. Pulling up advances mPage only while the
 * adapter holds fewer items than mTotalRecord. getResult handles replies tagged 283: it sets
 * mTotalRecord and appends the returned items. Every reply closes the pull indicator. Tapping an
 * item opens GoodsDetailActivity; the title's right text opens the rules screen.
 */
package com.jalvevex.lawyer_kehuduan.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.ItemMultClickListener;
import com.jalvevex.lawyer_kehuduan.adpter.IndexNewProductRushLvAdapter;
import com.jalvevex.lawyer_kehuduan.bean.AddressBean;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.GoodsCategoryBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.util.DialogUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * 新品抢购
 *
 */
public class NewProductRushActivity extends BaseActivity {

    private static final int REQUESTCODE_ADD = 1;
    private static final int REQUESTCODE_CHANGE = 2;
    @InjectView(R.id.base_lv)
    PullToRefreshListView base_lv;

    IndexNewProductRushLvAdapter mIndexNewProductRushLvAdapter;


    private List<AddressBean.DataEntity.DatasEntity> datasEntityList = new ArrayList<AddressBean.DataEntity.DatasEntity>();
    /**
     * Backs the adapter; addAll and clearAll on the adapter are the only ways items change here.
     */
    List<GoodsCategoryBean.DataEntity.DatasEntity> newGoodsBeanList = new ArrayList<>();

    /**
     * Read from shared preferences in initView and read again when an EVENT_REFRESH_UI event
     * arrives.
     */
    private User mUser = null;
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Server-reported item count; it stays 0 until the first list reply, so an early pull-up
     * reports no more data.
     */
    private int mTotalRecord = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product_rush);
        ButterKnife.inject(this);
        // Paired with unregister in onDestroy; without it onEventMainThread never receives refresh
        // events.
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.index_new_product_rush), R.string.goods_cashback);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        initLisener();
        // Must run before refresh, which calls clearAll on the adapter and would hit a null field
        // otherwise.
        initAdapter();
        refresh();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }


    private void initLisener() {
        // BOTH enables pull-down (refresh) and pull-up (loadMore) on the same list.
        base_lv.setMode(PullToRefreshBase.Mode.BOTH);
        base_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载更多
                loadMore();
            }
        });
    }

    /**
     * Without a login it only closes the pull indicator. When every record is already shown, it
     * toasts and closes the pull indicator after 200 ms rather than inside this callback.
     */
    private void loadMore() {
        if (checkLogin(this)) {
            // Example: 10 items shown of 25 total, so mPage goes to 2 and the next ten are
            // requested.
            if (mIndexNewProductRushLvAdapter.getCount() < mTotalRecord) {
                mPage++;
                getNewsGoodsListAPI(mPage, mSize);
            } else {
                ToastUtil.DisplayToast(this, "无更多数据!");
                base_lv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        base_lv.onRefreshComplete();
                    }
                }, 200);
            }

        } else {
            base_lv.onRefreshComplete();
        }
    }


    private void refresh() {
        mPage = 1;
        mSize = 10;
        // Clearing first means the page-1 reply replaces the list instead of being appended after
        // old items.
        mIndexNewProductRushLvAdapter.clearAll();
        getNewsGoodsListAPI(mPage, mSize);
    }

    @OnClick(R.id.top_right_tv)
    public void rules() {
        Intent intent = new Intent(this, NewProductRulesActivity.class);
        startActivity(intent);
    }

    private void initAdapter() {
        mIndexNewProductRushLvAdapter = new IndexNewProductRushLvAdapter(this, newGoodsBeanList, 1);
        base_lv.setAdapter(mIndexNewProductRushLvAdapter);
        mIndexNewProductRushLvAdapter.setItemClickListener(new ItemMultClickListener() {
                                                               @Override
                                                               public void onItemClick(View view, int postion) {
                                                                   // The position comes from the adapter, so the item
                                                                   // is read back from it rather than from
                                                                   // newGoodsBeanList directly.
                                                                   GoodsCategoryBean.DataEntity.DatasEntity bean = (GoodsCategoryBean.DataEntity.DatasEntity) mIndexNewProductRushLvAdapter.getItem(postion);
                                                                   Intent intent = new Intent(NewProductRushActivity.this, GoodsDetailActivity.class);
                                                                   // The numeric id is turned into a String extra by
                                                                   // prefixing an empty string.
                                                                   intent.putExtra(Constant.CONFIG_INTENT_ID, "" + bean.getId());
                                                                   intent.putExtra(Constant.CONFIG_INTENT_IMG, bean.getImg());
                                                                   startActivity(intent);
                                                               }

                                                               @Override
                                                               public void onItemSubViewClick(int choice, int postion) {

                                                               }
                                                           }

        );

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; codes 1 and 2 differ only in the dialog text
        // before reloading.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_ADD:
                    DialogUtil.showSuccessDialog(this, "添加成功!");
                    refresh();
                    break;
                case REQUESTCODE_CHANGE:
                    DialogUtil.showSuccessDialog(this, "修改成功!");
                    refresh();
                    break;
            }
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Runs for every reply type, so a pull gesture never leaves the indicator spinning.
        base_lv.onRefreshComplete();
        // Every empty object literal becomes an empty string before parsing, e.g. {"img":{}}
        // becomes {"img":""}, so such fields can map to String.
        String json = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        // 新品列表接口返回
        if (type == 283) {
            try {
                GoodsCategoryBean newGoods = gson.fromJson(json, GoodsCategoryBean.class);
                if (newGoods != null) {
                    // A null getData() throws here; the catch below reports it.
                    mTotalRecord = newGoods.getData().getTotalRecord();
                    // Appends rather than replaces; refresh's clearAll is what makes page 1 start
                    // from an empty list.
                    mIndexNewProductRushLvAdapter.addAll(newGoods.getData().getDatas());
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
     * EventBus delivers this on the main thread, so the list and adapter can be touched directly.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_REFRESH_UI")) {
            initView();
            refresh();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
