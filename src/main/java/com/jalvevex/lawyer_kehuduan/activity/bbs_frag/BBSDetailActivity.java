/*
 * Forum post detail screen that shows a post and its comments and lets the user like the post or
 * add a comment. onCreate binds views and registers for EventBus events. It then prepares the
 * comment input, the title bar and the two adapters, and finally requests the post detail for the
 * id passed in the intent. Server replies come back through getResult, keyed by request type: 291
 * renders the detail, 295 reports a like, and 296 reports a posted comment and triggers a fresh
 * detail request. isJustComments is shared between the 296 and 291 paths so that, after a comment,
 * only the comment list is rebuilt. A login event reloads the stored user, and onDestroy
 * unregisters from EventBus.
 */
package com.jalvevex.lawyer_kehuduan.activity.bbs_frag;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.adpter.BbsCommentsLvAdapter;
import com.jalvevex.lawyer_kehuduan.adpter.BbsPictureGvAdapter;
import com.jalvevex.lawyer_kehuduan.bean.BbsDetailBean;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.ReasultBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.selfview.ForbidScrollGridView;
import com.jalvevex.lawyer_kehuduan.selfview.ForbidScrollListView;
import com.jalvevex.lawyer_kehuduan.util.LogsUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * bbs论坛 详情界面
 */

public class BBSDetailActivity extends BaseActivity {
    /**
     * Post id taken from the intent; it is sent with every detail, like and comment request.
     */
    private String m_getIntentId = "";
    /**
     * Read from shared preferences at creation and again after a login event, so requests use the
     * current user's id and token.
     */
    private User mUser = null;
    @InjectView(R.id.detail_title_tv)
    TextView detail_title_tv;
    @InjectView(R.id.detail_descrip_tv)
    TextView detail_descrip_tv;
    @InjectView(R.id.detail_picture_fgv)
    ForbidScrollGridView detail_picture_fgv;
    @InjectView(R.id.detail_flv)
    ForbidScrollListView detailFlv;     //评论列表
    @InjectView(R.id.detail_et)
    EditText detailEt;          //发评论地方
    @InjectView(R.id.detail_love_iv)
    ImageView detailLoveIv;     //点赞的图片

    /**
     * Set to true when a comment succeeds and never reset, so every later detail reply only
     * refreshes the comments.
     */
    private Boolean isJustComments = false; //是否即点击了评论，若是则不用更新整个页面

    /**
     * The adapters wrap these two lists, which start empty.
     */
    private BbsCommentsLvAdapter commentsAdapter = null;
    private List<BbsDetailBean.DataEntity.BbsOtherInfoEntity> commentList = new ArrayList<>();
    private BbsPictureGvAdapter pictureAdapter = null;
    private List<String> pictureList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_detail);
        // Must run before initView, which uses detailEt.
        ButterKnife.inject(this);
        // 注册EventBus
        EventBus.getDefault().register(this);
        initView();
        initBaseView();
        setBaseTitle(getResources().getString(R.string.banner_detail), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        // Runs before loadIntent so the adapters exist before the detail request is sent.
        initAdapter();
        loadIntent();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();

        detailEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Nothing is sent unless checkLogin passes.
                    if (checkLogin(BBSDetailActivity.this)) {
                        String content = detailEt.getEditableText().toString().trim();
                        // The text is trimmed first, so an input of only spaces counts as empty
                        // and is rejected.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.DisplayToast(BBSDetailActivity.this, "评论内容不能为空！");
                        } else {
                            postBbsCommentApi(mUser.getmId(), mUser.getmToken(), m_getIntentId, content);
                            // The input is cleared and the keyboard hidden as soon as the request
                            // is sent, without waiting for the server reply.
                            detailEt.setText("");
                            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputmanger.hideSoftInputFromWindow(detailEt.getWindowToken(), 0);
                        }
                    }
                }
                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });
    }

    private void initAdapter() {
        commentsAdapter = new BbsCommentsLvAdapter(this, commentList);
        detailFlv.setAdapter(commentsAdapter);
        pictureAdapter = new BbsPictureGvAdapter(this, pictureList);
        detail_picture_fgv.setAdapter(pictureAdapter);
    }

    private void loadIntent() {
        // getStringExtra returns null if the extra is absent.
        m_getIntentId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ID);
        // The dialog is closed in getResult, whatever the request type.
        showProcessDialog();
        getBbsDetailInfoApi(m_getIntentId);

    }

    private void updateView(BbsDetailBean.DataEntity data, Boolean isJustComment) {
        // The comment list is replaced in full, while the title, text and pictures stay as they
        // were on the first load.
        if (isJustComment) {
            commentsAdapter.clearAll();
            commentsAdapter.addAll(data.getBbs_other_info());//更新
        } else {
            detail_title_tv.setText(data.getBbs_info().getTitle());
            detail_descrip_tv.setText(data.getBbs_info().getContent());
            // The img value is a comma-separated list. For example, "a.jpg,,b.jpg" splits into
            // three parts, and the empty middle part is skipped, leaving two pictures.
            String imgs = data.getBbs_info().getImg();
            if (!TextUtils.isEmpty(imgs)) {
                List<String> imgList = new ArrayList<>();
                String[] imgArray = imgs.split(",");

                for (int i = 0; i < imgArray.length; i++) {
                    LogsUtil.test(i + "=imgArray=>" + imgArray[i]);
                    if (!TextUtils.isEmpty(imgArray[i]))
                        imgList.add(imgArray[i]);
                }
                LogsUtil.test("imgList.size=" + imgList.size());
                // Pictures are appended without clearing; this branch runs only while
                // isJustComments is still false.
                pictureAdapter.addAll(imgList);
            }
            // On the first load the comment list is empty, so appending gives the full list.
            commentsAdapter.addAll(data.getBbs_other_info());//更新

        }
    }

    @OnClick(R.id.detail_love_iv)
    public void onViewClicked() {
        // The like result arrives in getResult as type 295.
        if (checkLogin(this)) {
            postBbsLoveApi(mUser.getmId(), mUser.getmToken(), m_getIntentId);
        }
    }


    @Override
    public void getResult(String result, int type) {
        // The dialog is closed for every reply, including types this method does not handle.
        super.getResult(result, type);
        closeProcessDialog();
        Gson gson = new Gson();
        if (type == 291) {  //获取详情信息
            try {
                BbsDetailBean data = gson.fromJson(result, BbsDetailBean.class);
                if (data != null && data.getCode().equals("000")) {
                    updateView(data.getData(), isJustComments);
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
        // A like reply is toasted only on success; a failed like shows nothing.
        if (type == 295) {
            // Unlike the 291 branch, this parse is not wrapped in a try, so a parse exception
            // leaves getResult.
            ReasultBean data = gson.fromJson(result, ReasultBean.class);
            if (data != null && data.getCode().equals("000")) {
                ToastUtil.DisplayToast(BBSDetailActivity.this, data.getData());
            }
        }
        if (type == 296) {  //上传评论内容
            ReasultBean data = gson.fromJson(result, ReasultBean.class);
            if (data != null && data.getCode().equals("000")) {
                ToastUtil.DisplayToast(BBSDetailActivity.this, data.getData());
                // The flag is set before the new request so that its 291 reply rebuilds only the
                // comments.
                isJustComments = true;
                getBbsDetailInfoApi(m_getIntentId);
            }
        }
    }

    /**
     * 定义方法接收事件   更新
     */
    public void onEventMainThread(EventBean bean) {
        // Only the login-success action is handled; other events are ignored.
        if (bean.getAction().equals("EVENT_REFRESH_LOGIN")) {   //登录成功
            // Besides reloading mUser, this installs a new editor listener, which replaces the
            // earlier one.
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
    }



}
