/*
 * A screen where the signed-in user enters a phone number and a text message and sends them to the
 * server. Tapping confirm runs register(), which checks the input, shows a progress dialog and
 * posts the request. getResult closes that dialog and, for type 201, parses the reply and shows a
 * success dialog carrying an event action. The same action string is what onEventMainThread waits
 * for to return RESULT_OK and close the screen.
 */
package com.jalvevex.lawyer_kehuduan.activity.laywer;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.ReasultBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.util.DialogUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class ApplyFeedbackActivity extends BaseActivity{

    private User mUser;

    @InjectView(R.id.apply_feedback_phone_tv)
    EditText reg_phone_et;

    @InjectView(R.id.apply_feedback_content_tv)
    EditText reg_content_et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_feedback);
        // Must run right after setContentView so the injected EditText fields are set before
        // anything reads them.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        // Paired with the unregister in onDestroy so the finished activity stops receiving events.
        EventBus.getDefault().register(this);
        setBaseTitle(getResources().getText(R.string.user_binding_mobile).toString(), 0);
        initBackButton(R.id.top_back_iv);
        // Read once here and used for the id and token in every request; register() assumes it is
        // non-null.
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    @OnClick(R.id.confirm_rl)
    public void register(){
        String phone = reg_phone_et.getText().toString();
        String content = reg_content_et.getText().toString();

        // Only the length is checked, so a 10-character entry is rejected and any 11 characters
        // pass, digits or not.
        if(phone.length() != 11) {
            ToastUtil.DisplayToast(this,"请填写正确的手机号!");
        }else if(TextUtils.isEmpty(content)){
            ToastUtil.DisplayToast(this,"验证码不能为空!");
        }else{
            showProcessDialog();
            // The progress dialog opened here is closed in getResult.
            postApplyFeedbackApi(mUser.getmId(),mUser.getmToken(),phone,content);
        }
    }

    public void onEventMainThread(EventBean bean) {
        // Matches the action string given to the success dialog in getResult.
        if(bean.getAction().equals("EVENT_CONFIRM_REGISTER_SUCCESS_INFO")){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getResult(String result,int type) {
        super.getResult(result,type);
        closeProcessDialog();
        // Results of other types only close the dialog and are otherwise ignored.
        if(type==201){
            Gson gson = new Gson();
            ReasultBean data = gson.fromJson(result, ReasultBean.class);
            if(data!=null){
                DialogUtil.showRechargeSuccessDialog(this,data.getData(),"EVENT_CONFIRM_REGISTER_SUCCESS_INFO");
            }else{
                ToastUtil.DisplayToast(this,"数据解析异常!");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
