/*
 * Complaint screen: the user picks complaint categories in a grid and types a description, then
 * submits both to the server. onCreateView inflates the layout, binds views, reads the stored
 * user, fills the fixed category list and only then attaches the adapter. submit reads the checked
 * positions from the adapter's static selection map, joins the chosen titles into one
 * comma-separated string, shows a progress dialog and posts. getResult closes the dialog and, for
 * response type 201, shows the returned "data" text in a success dialog.
 */
package com.jalvevex.lawyer_kehuduan.activity.suggest;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.adpter.ComplaintsAdapter;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.fragment.BaseFragment;
import com.jalvevex.lawyer_kehuduan.util.DialogUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉Fragment
 */
public class ComplaintFragment extends BaseFragment{
    /**
     * Set to the host activity in onCreateView and used for toasts and dialogs.
     */
    private Context mContext;
    /**
     * Logged-in user read from shared preferences; its id and token sign the complaint request.
     */
    private User mUser;

    @InjectView(R.id.suggest_contentEt)
    EditText suggest_contentEt;

    @InjectView(R.id.complaint_select_gv)
    GridView complaint_select_gv;
    List<String> selectDataList = new ArrayList<String>();
    ComplaintsAdapter mcComplaintsAdapter;
    /**
     * Position-to-checked map taken from the adapter at submit time; the loop reads it for every
     * index of selectDataList.
     */
    HashMap<Integer, Boolean> isSelected;
    String selectDataList1 = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_complaint, container, false);
        mContext = getActivity();
        // Binding must happen before initAdapter, which calls setAdapter on the injected grid.
        ButterKnife.inject(this, view);
        initView();

        // The list is filled before initAdapter so the adapter is built over the full category
        // list.
        loadData();
        initAdapter();
        return view;
    }

    private void loadData() {
        // a recreated view builds the list again
        selectDataList.clear();
        selectDataList.add("商品问题");
        selectDataList.add("快递问题");
        selectDataList.add("客服人员");
        selectDataList.add("价格问题");
        selectDataList.add("提现方面");
        selectDataList.add("售后方面");
        selectDataList.add("众筹问题");
        selectDataList.add("采购人员");
        selectDataList.add("其他");
    }

    private void initAdapter() {
        mcComplaintsAdapter = new ComplaintsAdapter(getActivity(), selectDataList);
        complaint_select_gv.setAdapter(mcComplaintsAdapter);
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }
    @OnClick(R.id.suggest_submitBtn)
    public void submit()
    {
        String content=suggest_contentEt.getText().toString();
        if(TextUtils.isEmpty(content)){
            ToastUtil.DisplayToast(mContext,"填写信息不能为空!");
        }else{
            // The map is static on ComplaintsAdapter, so it holds the selection state held by the
            // adapter class, not just this instance.
            isSelected = ComplaintsAdapter.getIsSelected();

            List<String> titleList = new ArrayList<>();
            for (int i = 0; i < selectDataList.size(); i++) {
                if (isSelected.get(i)) {
                    String data = (String) mcComplaintsAdapter.getItem(i);
                    // A title that repeats ends submit at once, so nothing is posted and no dialog
                    // is shown.
                    if(titleList.contains(data)){
                        return;
                    }else{
                        titleList.add(data);
                    }
                }
            }
            // List.toString gives "[A, B]"; removing the brackets leaves "A, B", and an empty
            // selection becomes "".
            String selected = titleList.toString();
            selected = selected.replace("[", "");
            selected = selected.replace("]", "");
            Log.i("TTLS", "selectDataList1" + selected);
            // The dialog is shown before the request so getResult can close it when the response
            // arrives.
            showProcessDialog();
            postCompliantInfoApi(mUser.getmId(),mUser.getmToken() ,content,selected);
        }
    }

    @Override
    public void getResult(String result, int type) {
        Log.i("TTSS","ComplaintFragment -result="+result+",type="+type);
        closeProcessDialog();
        // Only type 201 is handled; a missing or non-string "data" throws JSONException, which is
        // only printed, so no dialog appears.
        if (type == 201) {
            try {
                JSONObject js = new JSONObject(result);
                String info= js.getString("data");
                DialogUtil.showSuccessDialog(mContext,info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
