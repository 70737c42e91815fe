/*
 * Shows the list of post categories and returns the tapped one to the caller. `onCreate` binds the
 * list, attaches the adapter and requests the categories. `getResult` appends the parsed entries
 * for result type 297. A tap puts the category code and type name into the result intent and
 * finishes with `RESULT_OK`, which `BBSPostActivity` reads under request code 133.
 */
package com.jalvevex.lawyer_kehuduan.activity.bbs_frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.ItemMultClickListener;
import com.jalvevex.lawyer_kehuduan.adpter.BbsTypesLvAdapter;
import com.jalvevex.lawyer_kehuduan.bean.BbsTypesBean;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子类型选择的activity
 */

public class BBSTypeSelectListActivity extends BaseActivity {
    @InjectView(R.id.base_lv)
    PullToRefreshListView base_plv;
    private BbsTypesLvAdapter adapter;
    private User mUser = null;
    /**
     * Shared with the adapter, which fills it through `addAll` when results arrive.
     */
    private List<BbsTypesBean.DataEntity> dataEntities=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_type_select);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle("案件类型", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);

        // The adapter is attached before `loadData` so the results in `getResult` have a list to
        // fill.
        initAdapter();
        initView();
        initLisener();
        loadData();

    }


    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }



    private void loadData() {
        getBbsCategoryListApi();
    }


    //**********************************************************************************************************

    private void initAdapter() {
        adapter = new BbsTypesLvAdapter(this,dataEntities);
        base_plv.setAdapter(adapter);
        adapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                //执行返回活动的操作
                BbsTypesBean.DataEntity data = (BbsTypesBean.DataEntity) adapter.getItem(postion);
                Intent intent = new Intent();
                intent.putExtra(Constant.CONFIG_INTENT_ID, data.getCode()+"");
                intent.putExtra(Constant.CONFIG_INTENT_NAME, data.getType());
                // The result is set before `finish` so the caller receives it in
                // `onActivityResult`.
                setResult(RESULT_OK, intent);
                finish();

            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
            }
        });

    }

    private void initLisener() {
        // Mode `DISABLED` turns off pulling, so the refresh callbacks below are never triggered.
        base_plv.setMode(PullToRefreshBase.Mode.DISABLED);
        base_plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void onEventMainThread(EventBean bean) {

    }


    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Ends any refresh and closes the progress dialog for every result type.
        base_plv.onRefreshComplete();
        closeProcessDialog();



        if (type == 297) {
            Gson gson = new Gson();
            BbsTypesBean data = gson.fromJson(result, BbsTypesBean.class);
            if (data != null) {
                // Entries are appended, not replaced. Gson returns null for an empty result
                // string, which leads to the parse-error toast.
                adapter.addAll(data.getData());
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the `register` call in `onCreate`.
        EventBus.getDefault().unregister(this);
    }

}
