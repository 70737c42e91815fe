/*
 * Shows a paged news list in a pull-to-refresh list: page one loads whenever the fragment becomes
 * visible with its view built, and pull-up appends the next page. isVisible and isInit together
 * decide where the first load starts, since visibility can be reported before or after
 * onCreateView. Pages are requested through getNewsGoodsListApi. For type 289, getResult parses
 * the reply, stores the total count and appends the items to the adapter, and loadMore compares
 * the adapter's count against that total. Tapping an item opens NewsDetailActivity with its id.
 */
package com.jalvevex.lawyer_kehuduan.activity.news_frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.ItemMultClickListener;
import com.jalvevex.lawyer_kehuduan.adpter.NewsListLvAdapter;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.NewsListBean;
import com.jalvevex.lawyer_kehuduan.fragment.BaseFragment;
import com.jalvevex.lawyer_kehuduan.util.LogsUtil;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewsItemFrag extends BaseFragment {

    @InjectView(R.id.base_plv)
    PullToRefreshListView base_plv;
    @InjectView(R.id.base_load)
    View base_load;
    private Context mContext;
    private NewsListLvAdapter adapter = null;
    /**
     * Passed to the adapter at construction; later changes go through the adapter's clearAll and
     * addAll.
     */
    private List<NewsListBean.DataEntity.DatasEntity> datasEntities = new ArrayList<>();
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Total reported by the last parsed reply; loadMore requests another page only while the
     * adapter holds fewer items than this.
     */
    private int mTotalRecord = 0;
    private String mCategoryId = "5";
    private View view;
    /**
     * isInit is true only from the end of onCreateView until onDestroyView.
     */
    private Boolean isVisible = false;
    private Boolean isInit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_pulllistview, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        initView();
        initAdapter();
        initLisener();
        // If visibility was reported before the view existed, setUserVisibleHint skipped loading,
        // so page one is fetched here.
        if (this.isVisible) {
            refresh();
        }
        // Set after the adapter and list exist, so setUserVisibleHint cannot refresh into unbuilt
        // views.
        isInit = true;
        return view;
    }

    private void initView() {
    }

    private void initAdapter() {
        adapter = new NewsListLvAdapter(mContext, datasEntities);
        base_plv.setAdapter(adapter);
        adapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                NewsListBean.DataEntity.DatasEntity data = (NewsListBean.DataEntity.DatasEntity) adapter.getItem(postion);
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, data.getId() + "");
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });
    }

    private void initLisener() {
        base_plv.setMode(PullToRefreshBase.Mode.BOTH);
        base_plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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

    private void loadMore() {
        // Example: with a total of 25 and a page size of 10, the adapter grows to 10, 20, then 25
        // items, and at 25 no request is sent.
        if (adapter.getCount() < mTotalRecord) {
            mPage++;
            getNewsGoodsListApi(mPage, mSize, mCategoryId);
        } else {
            ToastUtil.DisplayToast(mContext, "无更多数据!");
            // No request is sent, so getResult will not end the pull-up gesture; the indicator is
            // reset here after 200 ms instead.
            base_plv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_plv.onRefreshComplete();
                }
            }, 200);
        }
    }

    private void refresh() {
        // Re-read on every refresh, replacing the initial category; loadMore keeps using the value
        // set here.
        mCategoryId = Constant.CURRENT_NEWS_CATEGORY_ID;
        LogsUtil.test("<3>refresh.mCategoryId=" + mCategoryId);
        mPage = 1;
        mSize = 10;
        // Cleared before the request, so page one replaces earlier rows rather than being appended
        // to them.
        adapter.clearAll();
        getNewsGoodsListApi(mPage, mSize, mCategoryId);
    }

    public void onEventMainThread(EventBean eventBean) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsUtil.normal("OCAFrag=" + isVisibleToUser);
        // Becoming visible with a built view reloads page one every time, not only the first time.
        if (isVisibleToUser) {
            isVisible = true;
            if (isInit) {
                refresh();
            }
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 133:
                if (resultCode == Activity.RESULT_OK) {
                    //修改
                    refresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Both indicators are reset on every call, before the type is checked.
        base_plv.onRefreshComplete();
        base_load.setVisibility(View.INVISIBLE);
        // Turns every empty object literal into an empty string, e.g. {"pic":{}} becomes
        // {"pic":""}, so such fields can be read by Gson into String fields.
        result = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        if (type == 289) {
            try {
                NewsListBean data = gson.fromJson(result, NewsListBean.class);
                if (data != null && data.getData() != null) {
                    mTotalRecord = data.getData().getTotalRecord();
                    adapter.addAll(data.getData().getDatas());
                    if (mTotalRecord == 0) {


                    }
                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (JsonSyntaxException e) {
                ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a visibility change after the view is gone does not call refresh; the next
        // onCreateView sets it again.
        isInit = false;
        EventBus.getDefault().unregister(this);
    }
}
