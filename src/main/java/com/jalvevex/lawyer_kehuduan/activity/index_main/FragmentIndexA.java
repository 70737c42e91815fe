/*
 * Fragment with two action buttons: one opens the BBS post screen, the other shows a dial dialog
 * for a fixed number. onCreateView inflates the layout, binds the click handlers and keeps the
 * hosting activity as mContext.
 */
package com.jalvevex.lawyer_kehuduan.activity.index_main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.bbs_frag.BBSPostActivity;
import com.jalvevex.lawyer_kehuduan.util.DialogUtil;

/***
 *
 * 社区
 */
public class FragmentIndexA extends Fragment {

    /**
     * Set in onCreateView; both click handlers use it, and they can only fire after the bind that
     * happens just before it.
     */
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_a, container, false);
        ButterKnife.inject(this, view);
        // Saved after binding is safe because clicks cannot arrive until the view is returned and
        // shown.
        mContext = getActivity();
        return view;
    }


    @OnClick({R.id.release_legal_case_tv})
    public void releaseLegalInfo() {
        Intent intent = new Intent(mContext, BBSPostActivity.class);
        startActivity(intent);
    }


    @OnClick({R.id.help_you_case_tv})
    public void companyInfo() {
        DialogUtil.showDialDialog(mContext, "400-000-0000");
    }


}
