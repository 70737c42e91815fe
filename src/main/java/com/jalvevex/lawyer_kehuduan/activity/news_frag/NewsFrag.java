/*
 * News tab fragment. The first time it becomes visible it requests the news categories, then
 * builds one NewsItemFrag page per category, up to ten, in a ViewPager with a tab strip. The
 * selected category is kept in the static Constant.CURRENT_NEWS_CATEGORY_ID, which is written by
 * setPrimaryItem, by the strip's page-change callback and by EVENT_CURRENT_POSTION bus events.
 * onDestroyView resets isFirst, so a recreated view loads the categories again.
 */
package com.jalvevex.lawyer_kehuduan.activity.news_frag;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.NewsCategoryBean;
import com.jalvevex.lawyer_kehuduan.fragment.BaseFragment;
import com.jalvevex.lawyer_kehuduan.selfview.PagerSlidingTabStrip;
import com.jalvevex.lawyer_kehuduan.util.LogsUtil;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewsFrag extends BaseFragment {

    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    /**
     * Parallel to mChild: index i holds the title of category i and mChild holds its page. The
     * adapter reads both, so they must stay the same length.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mChild = new ArrayList<>();
    /**
     * Ten pre-built pages cap the number of categories that can be shown at ten.
     */
    private NewsItemFrag afrag, bfrag, cfrag, dfrag, efrag, ffrag, gfrag, hfrag, ifrag, jfrag; //目前支持10个导航分类
    private View view;
    private Context mContext;
    /**
     * Latest visibility hint; EVENT_CURRENT_POSTION events are ignored while it is false.
     */
    private Boolean isVisible = false;
    private Boolean isInit = false;
    private Boolean isFirst = true;
    /**
     * Last successful category response, used to map event positions to category ids.
     */
    private NewsCategoryBean m_getBean = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_menu, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        // Registered for each created view and matched by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        top_title_tv.setText("新闻");
        return view;
    }

    private void loadData() {
        getNewsCategoryApi();
    }

    private void initFragment(final List<NewsCategoryBean.DataEntity> dataEntities) {
        if (dataEntities.size() > 0) {
            // The first category's id is set at once, so it is current before any page is
            // selected.
            Constant.CURRENT_NEWS_CATEGORY_ID = "" + dataEntities.get(0).getCategory_id();
            LogsUtil.test("<1>CURRENT_NEWS_CATEGORY_ID=" + Constant.CURRENT_NEWS_CATEGORY_ID);
        }
        afrag = new NewsItemFrag();
        bfrag = new NewsItemFrag();
        cfrag = new NewsItemFrag();
        dfrag = new NewsItemFrag();
        efrag = new NewsItemFrag();
        ffrag = new NewsItemFrag();
        gfrag = new NewsItemFrag();
        hfrag = new NewsItemFrag();
        ifrag = new NewsItemFrag();
        jfrag = new NewsItemFrag();
        List<Fragment> allFrag = new ArrayList<>();
        allFrag.add(afrag);
        allFrag.add(bfrag);
        allFrag.add(cfrag);
        allFrag.add(dfrag);
        allFrag.add(efrag);
        allFrag.add(ffrag);
        allFrag.add(gfrag);
        allFrag.add(hfrag);
        allFrag.add(ifrag);
        allFrag.add(jfrag);
        // More than ten categories shows the error toast and builds no pages; for example 11
        // categories fail while exactly 10 fit.
        if (dataEntities.size() > allFrag.size()) {
            ToastUtil.DisplayToast(mContext, "出错了");
        } else {
            // Clearing prevents duplicate pages when the categories load again after the view is
            // recreated.
            mChild.clear();
            mTitle.clear();
            // For example, with 3 categories mChild gets afrag, bfrag and cfrag, and the other
            // seven pages go unused.
            for (int i = 0; i < dataEntities.size(); i++) {
                mChild.add(allFrag.get(i));
                mTitle.add(dataEntities.get(i).getName());
            }
            LogsUtil.normal("size1=" + mChild.size() + ",size2=" + mTitle.size());
            // Child fragment manager, so the pages are nested under this fragment. getItem is only
            // called for a position whose fragment the manager does not already hold.
            pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    LogsUtil.normal("<1>getItem.getCategory_id" + dataEntities.get(position).getCategory_id());
                    return mChild.get(position);
                }

                @Override
                public int getCount() {
                    return mTitle.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return mTitle.get(position);
                }

                @Override
                public void setPrimaryItem(ViewGroup container, int position, Object object) {
                    // The page becomes visible (and refreshes) before onPageSelected runs.
                    Constant.CURRENT_NEWS_CATEGORY_ID = "" + dataEntities.get(position).getCategory_id();
                    super.setPrimaryItem(container, position, object);
                }
            });
            // Page changes are observed through the strip, which takes over the pager's
            // page-change callback once setViewPager runs.
            tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Constant.CURRENT_NEWS_CATEGORY_ID = "" + dataEntities.get(position).getCategory_id();
                    LogsUtil.test("<22>setOnPageChangeListener.onPageSelected=" + position + "," + dataEntities.get(position).getCategory_id());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            tabs.setViewPager(pager);
            // One page on each side of the current one is kept alive.
            pager.setOffscreenPageLimit(1);
            // Starts on the first category, matching the id set at the top of this method.
            pager.setCurrentItem(0);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        LogsUtil.normal("" + isVisibleToUser);
        isVisible = isVisibleToUser;
        // isFirst ensures the category request is sent once per view, however often visibility
        // toggles.
        if (isVisibleToUser && isFirst) {
            // The flag is cleared before the request is sent, so a later true hint does not send
            // it again.
            isFirst = false;
            loadData();
        }

    }

    @Override
    public void getResult(String result, final int type) {
        super.getResult(result, type);
        // Type 288 carries the category list; other types are only passed to the base class.
        if (type == 288) {
            Gson gson = new Gson();
            m_getBean = gson.fromJson(result, NewsCategoryBean.class);
            // Pages are built only for code "000"; any other response leaves the pager as it was.
            if (m_getBean != null && m_getBean.getCode().equals("000")) {
                initFragment(m_getBean.getData());
            }
        }
    }

    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_CURRENT_POSTION")) {
            if (isVisible) {
                if (m_getBean != null) {
                    int position = bean.getPosition();
                    // The event position indexes the loaded category list; for example, position 2
                    // selects the third category's id.
                    Constant.CURRENT_NEWS_CATEGORY_ID = "" + m_getBean.getData().get(position).getCategory_id();
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // a recreated view has no pages yet: load the categories again when it is shown
        isFirst = true;
        // Matches the registration in onCreateView, so each view lifetime registers once.
        EventBus.getDefault().unregister(this);
    }
}
