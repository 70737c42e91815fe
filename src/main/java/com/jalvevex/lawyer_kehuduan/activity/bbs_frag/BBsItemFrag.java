/*
 * Shows one forum category's posts as a pull-to-refresh list with paging. refresh reads the
 * current category from Constant.CURRENT_BBS_CATEGORY_ID, empties the list and requests page 1.
 * Pulling up calls loadMore, which asks for the next page until the adapter holds mTotalRecord
 * items. getResult parses each type 290 reply and appends its posts. A refresh runs when the view
 * is created while visible, when the page becomes visible after its view exists, and when request
 * 133 returns RESULT_OK.
 */
package com.jalvevex.lawyer_kehuduan.activity.bbs_frag;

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

public class BBsItemFrag extends BaseFragment {
    private View view;
    private Context mContext;

    @InjectView(R.id.base_plv)
    PullToRefreshListView base_plv;
    @InjectView(R.id.base_load)
    View base_load;

    private NewsListLvAdapter adapter = null;
    private List<NewsListBean.DataEntity.DatasEntity> datasEntities = new ArrayList<NewsListBean.DataEntity.DatasEntity>();
    /**
     * mPage is the page last requested, starting at 1. mTotalRecord comes from the latest reply
     * and limits loadMore. mCategoryId holds "5" until the first refresh copies the current
     * category.
     */
    private int mPage = 1;
    private int mSize = 10;
    private int mTotalRecord = 0;
    private String mCategoryId = "5";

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
        // A visibility hint that came before the view existed skipped its refresh, so the refresh
        // happens here instead.
        if(isVisible)
        {
            refresh();
        }
        // Set only after the list and adapter exist, so later visibility hints can refresh safely.
        isInit = true;
        return view;
    }

    private void initLisener() {
        // BOTH turns on pull-down, which refreshes, and pull-up, which loads more.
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

    private void initAdapter() {
        adapter = new NewsListLvAdapter(mContext, datasEntities);
        base_plv.setAdapter(adapter);
        adapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                NewsListBean.DataEntity.DatasEntity data = (NewsListBean.DataEntity.DatasEntity) adapter.getItem(postion);
                Intent intent = new Intent(mContext, BBSDetailActivity.class);
                // The clicked post's id is passed as a string under CONFIG_INTENT_ID.
                intent.putExtra(Constant.CONFIG_INTENT_ID, data.getId() + "");
                startActivity(intent);

            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });
    }

    private void initView() {

    }

    private void refresh() {
        // The id is copied here, so loadMore keeps using this list's category even after another
        // page changes the current one.
        mCategoryId = Constant.CURRENT_BBS_CATEGORY_ID;
        LogsUtil.test("<3>refresh.mCategoryId="+mCategoryId);
        mPage = 1;
        mSize = 10;
        // Clearing before the request makes the reply's posts the whole list.
        adapter.clearAll();
        getBbsGoodsListApi(mPage,mSize,mCategoryId);
    }

    private void loadMore() {
        // For example, with mTotalRecord 25 and size 10, the adapter holds 20 after pages 1 and 2,
        // so page 3 is requested. Once it holds 25, no request is made.
        if (adapter.getCount() < mTotalRecord) {
            mPage++;
            getBbsGoodsListApi(mPage,mSize,mCategoryId);
        } else {
            ToastUtil.DisplayToast(mContext,"无更多数据!");
            // No request is sent on this path, so the pull-up indicator is ended here after 200
            // ms.
            base_plv.postDelayed(new Runnable() {

                @Override
                public void run() {
                    base_plv.onRefreshComplete();
                }
            }, 200);
        }

    }

    private Boolean isVisible = false;
    private Boolean isInit = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){

        super.setUserVisibleHint(isVisibleToUser);
        LogsUtil.normal("OCAFrag=" + isVisibleToUser);
        if(isVisibleToUser)
        {
            isVisible = true;
            // Before onCreateView has run, the refresh is left to onCreateView.
            if(isInit)
            {
                refresh();
            }
        }
        else
        {
            isVisible = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 133)
        {
            if(resultCode==Activity.RESULT_OK)
            {
                refresh();
            }
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Every reply ends the pull indicator and hides the loading view, even for other types or
        // bad data.
        base_plv.onRefreshComplete();
        base_load.setVisibility(View.INVISIBLE);
        // Each "{}" becomes "" before parsing; for example, "x":{} becomes "x":"".
        result = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        if(type == 290)
        {
            try {
                NewsListBean data = gson.fromJson(result, NewsListBean.class);
                if(data != null && data.getData() != null)
                {
                    mTotalRecord = data.getData().getTotalRecord();
                    // Posts are appended, so page 2 follows page 1; refresh clears the list before
                    // page 1.
                    adapter.addAll(data.getData().getDatas());
                    if(mTotalRecord == 0) {
                    }
                }else{
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (JsonSyntaxException e) {
                ToastUtil.DisplayToastDebug(mContext,"返回内容异常!\n"+e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public void onEventMainThread(EventBean bean) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Until a new view is created, visibility hints no longer trigger a refresh.
        isInit = false;
        EventBus.getDefault().unregister(this);
    }

}
