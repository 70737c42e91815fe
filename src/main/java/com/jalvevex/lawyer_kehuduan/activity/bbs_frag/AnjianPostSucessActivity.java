/*
 * Screen shown after a case has been posted. onCreate builds the layout and binds views, then sets
 * the title, status bar and back button. It also loads the stored user and reads the lawyer id
 * from the intent. The back-home button opens IndexMainActivity, and getResult reacts only to
 * request type 222, toasting either success or the server's message.
 */
package com.jalvevex.lawyer_kehuduan.activity.bbs_frag;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.base.IndexMainActivity;
import com.jalvevex.lawyer_kehuduan.bean.ReasultBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

/**
 * Reuses the change-nick title string and binds change_nick_et, but nothing in this class reads or
 * writes that field; its only action is the back-home button.
 */
public class AnjianPostSucessActivity extends BaseActivity {
    @InjectView(R.id.change_nick_et)
    TextView change_nick_et;
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anjian_post_sucess);
        initBaseView();
        // Injection runs after setContentView so the bound ids can be found in the inflated
        // layout.
        ButterKnife.inject(this);
        // The second argument is passed through to BaseActivity unchanged; its meaning lives
        // there.
        setBaseTitle(getResources().getString(R.string.mine_change_nick), 0);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        initBackButton(R.id.top_back_iv);
        loadIntent();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    /**
     * 获取上一个界面传过来的值
     */
    private void loadIntent() {
        getIntent().getStringExtra(Constant.CONFIG_INTENT_LAWYER_ID);

    }


    @OnClick(R.id.back_home_btn)
    public void confirmBack() {
        // Starts the main screen with a plain intent and sets no flags. This activity is not
        // finished here.
        Intent intent = new Intent(this, IndexMainActivity.class);
        startActivity(intent);
    }


    @Override
    public void getResult(String result, int type) {
        // Results of any other request type are ignored without feedback.
        if (type == 222) {
            try {
                Gson gson = new Gson();
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                // The server code "000" marks success; any other code falls to the else branch.
                if (data != null && (data.getCode().equals("000"))) {
                    ToastUtil.DisplayToast(this, "修改昵称成功!");

                } else {
                    // If the parse gave null, this call throws, so the catch below shows the
                    // generic content-error toast instead.
                    ToastUtil.DisplayToast(this, data.getData() + "");
                }
            } catch (Exception e) {
                // This also covers malformed JSON, which Gson reports by throwing.
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }

}
