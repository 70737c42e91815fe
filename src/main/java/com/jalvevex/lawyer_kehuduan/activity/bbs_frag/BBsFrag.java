/*
 * Shows the forum as a tab strip over a view pager, with one BBsItemFrag page per category. The
 * first time the fragment becomes visible, setUserVisibleHint asks for the category list.
 * getResult parses a type 290 reply, and when its code is "000", initFragment builds the pages and
 * the adapter. The selected category id lives in Constant.CURRENT_BBS_CATEGORY_ID: the adapter,
 * the page listener and EventBus events write it, and the pages read it when they refresh. The
 * title bar's right button opens the post screen.
 */
package com.jalvevex.lawyer_kehuduan.activity.bbs_frag;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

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

public class BBsFrag extends BaseFragment{

    private View view;
    private Context mContext;

    /**
     * Ten page fragments are created on each category load, so at most ten categories can become
     * pages.
     */
    private BBsItemFrag afrag, bfrag, cfrag, dfrag, efrag, ffrag, gfrag, hfrag, ifrag, jfrag;
    private List<String> mTitle = new ArrayList<String>();
    private List<Fragment> mChild = new ArrayList<Fragment>();

    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.top_right_tv)
    TextView top_right_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_menu, container, false);
        mContext = getActivity();
        // The injected title views stay null until this call, so the text setup below must come
        // after it.
        ButterKnife.inject(this, view);
        // Registration here is paired with the unregister in onDestroyView, so each view lifetime
        // registers exactly once.
        EventBus.getDefault().register(this);

        top_title_tv.setText("论坛");
        top_right_tv.setVisibility(View.VISIBLE);
        top_right_tv.setText("发帖");
        return view;
    }

    /**
     * isVisible mirrors the last visibility hint and gates the event handler. isFirst lets the
     * category request run once per view.
     */
    private Boolean isVisible = false;
    private Boolean isInit = false;
    private Boolean isFirst = true;

    private void loadData() {

        getBbsCategoryApi();
    }


    private void initFragment(final List<NewsCategoryBean.DataEntity> dataEntities) {
        // The first category becomes current right away, because the first page refreshes before
        // any selection is reported. For example, categories with ids 7 and 9 make "7" current.
        if(dataEntities.size() > 0) {
            Constant.CURRENT_BBS_CATEGORY_ID = dataEntities.get(0).getCategory_id() + "";
        }
        afrag = new BBsItemFrag();
        bfrag = new BBsItemFrag();
        cfrag = new BBsItemFrag();
        dfrag = new BBsItemFrag();
        efrag = new BBsItemFrag();
        ffrag = new BBsItemFrag();
        gfrag = new BBsItemFrag();
        hfrag = new BBsItemFrag();
        ifrag = new BBsItemFrag();
        jfrag = new BBsItemFrag();

        List<Fragment> allFrag = new ArrayList<Fragment>();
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

        // With more than ten categories, only a toast is shown and the pager gets no adapter. With
        // zero categories, the adapter has no pages.
        if (dataEntities.size() > allFrag.size()) {
            ToastUtil.DisplayToast(mContext, "出错了");
        } else {
            // Clearing first keeps titles and pages aligned by index when categories load again
            // for a recreated view.
            mChild.clear();
            mTitle.clear();
            for (int i = 0; i < dataEntities.size(); i++) {
                mChild.add(allFrag.get(i));
                mTitle.add(dataEntities.get(i).getName());
            }

            pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    LogsUtil.normal("<1>getItem.getCategory_id"+dataEntities.get(position).getCategory_id());
                    // Page i is mChild.get(i), which lines up with dataEntities index i and mTitle
                    // index i.
                    return mChild.get(position);
                }

                @Override
                public void setPrimaryItem(ViewGroup container, int position, Object object) {
                    // The pager makes a page primary (and visible, so it refreshes) before it
                    // reports onPageSelected: the page's category is set here first.
                    Constant.CURRENT_BBS_CATEGORY_ID = dataEntities.get(position).getCategory_id() + "";
                    super.setPrimaryItem(container, position, object);
                }

                @Override
                public int getCount() {
                    return mTitle.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return mTitle.get(position);
                }
            });

            tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Selecting a page makes its category current, the same value setPrimaryItem
                    // writes.
                    Constant.CURRENT_BBS_CATEGORY_ID = dataEntities.get(position).getCategory_id() + "";
                    LogsUtil.test("<2>setOnPageChangeListener.onPageSelected="+dataEntities.get(position).getCategory_id());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            tabs.setViewPager(pager);

            // Keeps one page on each side of the shown page alive.
            pager.setOffscreenPageLimit(1);
            // Starts on the first category, which matches the id set at the top of this method.
            pager.setCurrentItem(0);

        }
    }

    @OnClick(R.id.top_right_tv)
    public void jumpToPost(){
        Intent intent = new Intent(mContext,BBSPostActivity.class);
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){

        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // categories are loaded the first time the tab becomes visible with this view
        if(isVisibleToUser)
        {
            if(isFirst){
                isFirst = false;
                loadData();
            }
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Only type 290 is handled here; other types go to the base class alone.
        if(type == 290)
        {
            Gson gson = new Gson();
            // The bean is kept so the event handler can map a page position to a category id.
            m_getBean = gson.fromJson(result,NewsCategoryBean.class);
            if(m_getBean != null)
            {
                // A null bean or any code other than "000" leaves the pager unchanged.
                if(m_getBean.getCode().equals("000") )
                {
                    initFragment(m_getBean.getData());
                }
            }
        }
    }

    private NewsCategoryBean m_getBean = null;

    public void onEventMainThread(EventBean bean) {
        // Acts only while this fragment is visible and after categories have been parsed. The
        // category at the event's position then becomes current.
        if(bean.getAction().equals("EVENT_CURRENT_POSTION") && isVisible && m_getBean!=null ){
            int position = bean.getPosition();
            Constant.CURRENT_BBS_CATEGORY_ID = m_getBean.getData().get(position).getCategory_id() + "";

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // a recreated view has no pages yet: load the categories again when it is shown
        isFirst = true;
        EventBus.getDefault().unregister(this);
    }
}
