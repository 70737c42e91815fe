/*
 * Shows one news article in a WebView with its comment list underneath, and lets a logged-in user
 * like the article or post a comment. onCreate reads the article id from the intent and requests
 * the detail. getResult dispatches responses by type code. A detail response renders the page and
 * then the comments; a successful comment response sets isJustComments and asks for the detail
 * again, so only the comment list is redrawn. A login-refresh bus event re-reads the stored user.
 */
package com.jalvevex.lawyer_kehuduan.activity.news_frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.jalvevex.lawyer_kehuduan.adpter.NewsCommentsLvAdapter;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.NewsDetailBean;
import com.jalvevex.lawyer_kehuduan.bean.ReasultBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.selfview.ForbidScrollListView;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailActivity extends BaseActivity {


    @InjectView(R.id.detail_wv)
    WebView detailWv;

    @InjectView(R.id.detail_flv)
    ForbidScrollListView detailFlv;

    @InjectView(R.id.detail_et)
    EditText detailEt;

    @InjectView(R.id.detail_love_iv)
    ImageView detailLoveIv;
    /**
     * Article id from the launching intent; it is sent with the detail, like and comment requests.
     */
    private String m_getIntentId = "";
    /**
     * Stored user whose id and token go with like and comment requests; initView refreshes it
     * after a login event.
     */
    private User mUser = null;
    /**
     * False for the first detail load, which renders the whole page. It is set true after a
     * successful comment so later detail responses only replace the comment list. Nothing sets it
     * back to false.
     */
    private Boolean isJustComments = false;
    private NewsCommentsLvAdapter adapter = null;
    /**
     * Backing list handed to the comment adapter when it is created.
     */
    private List<NewsDetailBean.DataEntity.NewsOtherInfoEntity> datasEntities = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Injection must precede initView, which attaches a listener to detailEt. The adapter is
        // built before loadIntent so it exists when the first response arrives.
        ButterKnife.inject(this);
        // Registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initBaseView();
        setBaseTitle(getResources().getString(R.string.banner_detail), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initAdapter();
        loadIntent();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        // Only the keyboard's send action, with checkLogin passing, posts a comment. Returning
        // false lets the default handling of the action go on.
        detailEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND && checkLogin(NewsDetailActivity.this)) {
                    // The text is trimmed, so input made only of spaces counts as empty and only
                    // shows the toast.
                    String content = detailEt.getEditableText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.DisplayToast(NewsDetailActivity.this, "评论内容不能为空！");
                    } else {
                        postNewsCommentApi(mUser.getmId(), mUser.getmToken(), m_getIntentId, content);
                        // The field is cleared and the keyboard hidden as soon as the request is
                        // sent, before any response arrives.
                        detailEt.setText("");
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(detailEt.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        adapter = new NewsCommentsLvAdapter(NewsDetailActivity.this, datasEntities);
        detailFlv.setAdapter(adapter);
    }

    private void loadIntent() {
        m_getIntentId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ID);
        showProcessDialog();
        getNewsDetailApi(m_getIntentId);
    }

    /**
     * Two modes. In comment-only mode the adapter's contents are replaced. Otherwise the article
     * HTML is rendered, and the comments are appended once the page is nearly loaded.
     */
    private void updateView(NewsDetailBean.DataEntity data, Boolean isJustComment) {
        if (isJustComment) {
            // Clearing first makes a reload replace the comments instead of appending a second
            // copy.
            adapter.clearAll();
            adapter.addAll(data.getNews_other_info());
        } else {
            String m_content = data.getNews().getDescription();
            WebSettings webSettings = detailWv.getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //设置空间自适应屏幕大小
            m_content = m_content.replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
            detailWv.getSettings().setDefaultTextEncodingName("UTF-8");
            // Loaded as text, not as a data URL, so "#" and "%" in the body show as they are.
            detailWv.loadDataWithBaseURL(null, m_content, "text/html", "UTF-8", null);

            // A one-element array lets the anonymous client flip the flag, so the comments are
            // added only once even though progress is reported several times between 90 and 100.
            final Boolean[] isCommentArray = {true};
            detailWv.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress >= 90 && isCommentArray[0]) {
                        isCommentArray[0] = false;
                        /*** 数据都加载完成了.添加评论数据*/
                        adapter.addAll(data.getNews_other_info());
                    }
                }
            });
        }
    }

    /**
     * Like handler, reached through the injector's click listener; it sends nothing unless
     * checkLogin passes.
     */
    @OnClick(R.id.detail_love_iv)
    public void onViewClicked() {
        if (checkLogin(this)) {
            postNewsLoveApi(mUser.getmId(), mUser.getmToken(), m_getIntentId);
        }
    }

    @Override
    public void getResult(String result, final int type) {
        // The dialog is closed for every response type, including the detail reload after a
        // comment, which opened no dialog.
        super.getResult(result, type);
        closeProcessDialog();
        // type = 292 新闻详情查询
        // type = 293 点赞
        // type = 294 评论
        Gson gson = new Gson();
        if (type == 292) {
            try {
                NewsDetailBean data = gson.fromJson(result, NewsDetailBean.class);
                // Code "000" is treated as success. A null bean or any other code shows the
                // parse-error toast, and malformed JSON lands in the catch block instead.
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
        if (type == 293) {
            ReasultBean data = gson.fromJson(result, ReasultBean.class);
            if (data != null && data.getCode().equals("000")) {
                ToastUtil.DisplayToast(this, data.getData());
            }
        }
        if (type == 294) {
            ReasultBean data = gson.fromJson(result, ReasultBean.class);
            if (data != null && data.getCode().equals("000")) {
                ToastUtil.DisplayToast(this, data.getData());
                // The flag must be set before the reload so that the coming type 292 response only
                // refreshes the comment list.
                isJustComments = true;
                getNewsDetailApi(m_getIntentId);
            }
        }
    }

    /**
     * Runs on the main thread for EventBus events. After a login it re-reads the user through
     * initView, which also sets a new editor listener.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_REFRESH_LOGIN")) { // 刷新登录
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping a reference to this finished activity; the
        // WebView is then destroyed to release it.
        EventBus.getDefault().unregister(this);
        if (detailWv != null) {
            detailWv.destroy();
        }
    }

}
