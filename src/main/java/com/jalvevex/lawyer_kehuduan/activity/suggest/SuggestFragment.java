/*
 * Feedback screen where the logged-in user types a suggestion and sends it. onCreateView inflates
 * the layout, binds the text field, and loads the stored user whose id and token sign the request.
 * submit rejects empty text with a toast, otherwise posts the text and shows a progress dialog.
 * getResult closes that dialog and, for response type 201, shows the server's "data" string in a
 * success dialog; a JSON parse error is only printed.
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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.fragment.BaseFragment;
import com.jalvevex.lawyer_kehuduan.util.DialogUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈Fragment
 */
public class SuggestFragment extends BaseFragment{
    private Context mContext;
    private User mUser;

    @InjectView(R.id.suggest_contentEt)
    EditText suggest_contentEt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is stored in the inherited view field and returned.
        view = inflater.inflate(R.layout.fragment_mine_suggest01, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Read once per view creation; submit uses its id and token.
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }

    @OnClick(R.id.suggest_submitBtn)
    public void submit()
    {
        String content=suggest_contentEt.getText().toString();
        // Text made of only spaces is not empty and passes this check.
        if(TextUtils.isEmpty(content)){
            ToastUtil.DisplayToast(mContext,"填写信息不能为空!");
        }else{
            // Unlike the complaint screen, the request is sent before the progress dialog is
            // shown.
            postSuggestInfoApi(mUser.getmId(),mUser.getmToken() ,content);
            showProcessDialog();
        }
    }

    @Override
    public void getResult(String result, int type) {
        Log.i("TTSS","BaseActivity,suggest -result="+result+",type="+type);
        closeProcessDialog();
        // Responses of any other type only close the dialog.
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
