/*
 * Screen for binding a new mobile number to the logged-in account. sendCode validates the number,
 * requests a verification code and starts a 60-second countdown thread that posts each remaining
 * second to a main-thread Handler, which updates the code button and reopens sending at zero.
 * register validates the number and code and posts the binding request. getResult handles the code
 * reply and the binding reply. A success dialog posts an EventBus action that onEventMainThread
 * answers by returning RESULT_OK and finishing; the bus is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.jalvevex.lawyer_kehuduan.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.bean.CodeBean;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.ReasultBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.util.ContentUtil;
import com.jalvevex.lawyer_kehuduan.util.DialogUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class BindingMobileActivity extends BaseActivity {
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.register_check_codeTv)
    TextView time;
    @InjectView(R.id.reg_phone_et)
    EditText reg_phone_et;
    @InjectView(R.id.reg_code_et)
    EditText reg_code_et;

    private User mUser;
    /**
     * Gate for sending a code: sendCode clears it and the handler sets it again when the countdown
     * reaches 0.
     */
    private boolean isOk = true;
    private timeThread thread;
    /**
     * Created in onCreate on the main thread, so handleMessage runs there and may touch the views.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_mobile);
        ButterKnife.inject(this);
        initBaseView();
        // Registration is needed for onEventMainThread to receive the dialog's action; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        setBaseTitle(getResources().getText(R.string.user_binding_mobile).toString(), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // arg1 carries the seconds left, from 60 down to 0 as sent by timeThread.
                int num = msg.arg1;
                if (num > 0) {//正在读秒
                    time.setEnabled(false);
                    time.setText("" + num + "秒后重发");
                    time.setBackgroundResource(R.drawable.button_getcode_shape_bg2);

                } else {//读秒完毕
                    isOk = true;
                    time.setEnabled(true);
                    time.setText("重新获取");
                    time.setBackgroundResource(R.drawable.button_getcode_shape_bg3);
                }
            }
        };
    }
    @OnClick(R.id.register_check_codeTv)
    public void sendCode() {
        String telephone = reg_phone_et.getText().toString();
        // Only the length is checked: any 11 characters pass, e.g. "13800000000".
        if (TextUtils.isEmpty(telephone) || telephone.length() != 11) {
            ContentUtil.makeToast(this, "请输入正确格式的手机号码");
        } else {
            if (isOk) {
                isOk = false;
                // The purpose string tells the code API that the code is for changing the mobile
                // number.
                getPhoneCodeAPI(telephone,"UPDATE_MOBILE");
                thread = null;
                // The countdown starts right after the request, without waiting for the reply.
                thread = new timeThread();
                thread.start();
            }

        }
    }
    @OnClick(R.id.register_Btn)
    public  void register(){
        String phone = reg_phone_et.getText().toString();
        String code=reg_code_et.getText().toString();
        // The phone number is checked by length only, and the code only for being non-empty.
        if (phone.length() != 11) {
            ToastUtil.DisplayToast(this, "请填写正确的手机号!");
        }else if(TextUtils.isEmpty(code)){
            ToastUtil.DisplayToast(this, "验证码不能为空!");
        }else{
            showProcessDialog();
            postUserBindingMobileApi(mUser.getmId(), mUser.getmToken(),phone,code);
        }
    }

    // 注册成功
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_CONFIRM_REGISTER_SUCCESS_INFO")) {
            setResult(RESULT_OK);
            finish();
        }
    }
    @Override
    public void getResult(String result, int type) {
        // The base class handles the result first; this method then closes the progress dialog.
        super.getResult(result, type);
        closeProcessDialog();
        if (type == Constant.API_GET_PHONE_CODE_SUCCESS) {
            Gson gson = new Gson();
            CodeBean data= gson.fromJson(result, CodeBean.class);
            // Only code "000" counts as sent; a null parse or any other code shows the parse-error
            // toast.
            if (data!=null && data.getCode().equals("000")) {
                ToastUtil.DisplayToast(BindingMobileActivity.this, "验证码发送成功!");
                thread = null;
                thread = new timeThread();
                thread.start();
            }else {
                ToastUtil.DisplayToast(BindingMobileActivity.this, "数据解析异常!");
            }
        }
        if (type == 201) {
            Gson gson = new Gson();
            ReasultBean data= gson.fromJson(result, ReasultBean.class);
            // Any non-null parse is taken as success; the fields of the result are not checked.
            if (data!=null) {
                DialogUtil.showRechargeSuccessDialog(BindingMobileActivity.this,"注册成功", "EVENT_CONFIRM_REGISTER_SUCCESS_INFO");
            }else {
                ToastUtil.DisplayToast(BindingMobileActivity.this, "数据解析异常!");
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Sends 61 messages (60 down to 0) one second apart, so the button reopens about 60 seconds
     * after the start.
     */
    private class timeThread extends Thread {
        @Override
        public void run() {
            for (int i = 60; i >= 0; i--) {
                try {
                    Message msg = handler.obtainMessage();
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                    // Sleeping after each send means the 0 message arrives about 60 seconds after
                    // the first; an interrupt is printed and the loop goes on.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
