/*
 * A screen for reviewing a lawyer: a star rating, required text and up to four photos picked from
 * the device. refreshView rebuilds the photo strip from selectedPhotos after each pick or delete,
 * and always ends it with an add tile. confirm() stores the stars and text in fields, then
 * uploadImages sends any photos first. It passes the returned URLs to submit, which posts the
 * review. Because the upload is asynchronous, submit reads stars and content from those fields
 * rather than from parameters. A type 201 reply with code "000" shows a success dialog, whose
 * event action makes onEventMainThread refresh the completed list and close the screen.
 */
package com.jalvevex.lawyer_kehuduan.activity.laywer;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.GetBeanCallBack;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.ImgBean;
import com.jalvevex.lawyer_kehuduan.bean.ReasultBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.network.AppClient;
import com.jalvevex.lawyer_kehuduan.selfview.photepicker.PhotoPagerActivity;
import com.jalvevex.lawyer_kehuduan.selfview.photepicker.utils.PhotoPickerIntent;
import com.jalvevex.lawyer_kehuduan.util.DialogUtil;
import com.jalvevex.lawyer_kehuduan.util.LogsUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LawyerEvaActivity extends BaseActivity {
    /**
     * Request code for the photo picker; onActivityResult only takes new photos from this one.
     */
    public static final int REQUEST_CODE = 2;
    /**
     * Request code for the read-only photo viewer; its results add no photos.
     */
    public static final int REQUEST_BROWSER_CODE = 3;
    @InjectView(R.id.confirm_Btn)
    Button submitBtn;
    @InjectView(R.id.score_content_et)
    EditText contentEt;
    @InjectView(R.id.score_rationBar)
    RatingBar scoreRatinBar;
    @InjectView(R.id.container)
    LinearLayout container;

    /**
     * Entries here are drawn before selectedPhotos but get no delete option.
     */
    private ArrayList<String> albumlist = new ArrayList<>();
    /**
     * Local file paths chosen by the user, kept at no more than four by the add tile's check.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Holds the last picker result, so onActivityResult can append it to selectedPhotos.
     */
    private ArrayList<String> photos = null;
    private User mUser = null;
    /**
     * Taken from the launching intent in loadIntent and sent as the reviewed lawyer's id.
     */
    private String m_LawyerId = "";
    private String speces = "";
    private String stars = "";
    private String content = "";
    private Boolean isFanxian = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_eva);
        // Views must be injected before initView and refreshView use them.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.lawyer_evalutaion),0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        loadIntent();
        // Draws the initial strip; with no photos selected it holds only the add tile.
        refreshView();
        InputFilter[] emojiFilters={emojiFilter};
        // setFilters replaces any filters the field already had, so emojiFilter is then its only
        // input filter.
        contentEt.setFilters(emojiFilters);
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        // The listener only logs; confirm() reads the rating directly from the bar.
        scoreRatinBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                LogsUtil.normal("rating=" + rating + ",fromUser=" + fromUser);
            }
        });
    }

    private void loadIntent() {
        // Null if the extra is absent, and then sent as is.
        m_LawyerId = getIntent().getStringExtra(Constant.CONFIG_INTENT_LAWYER_ID);
    }

    private void refreshView() {
        // The strip is rebuilt from scratch each time, so listeners and indexes always match the
        // current lists.
        container.removeAllViews();
        // Counts tiles across both lists and is captured per tile as the viewer's start position.
        int i = 0;
        if (albumlist != null && albumlist.size() > 0) {
            for (String malbum : albumlist) {
                final View mview = View.inflate(this, R.layout.layout_imageview, null);
                ImageView mphote = (ImageView) mview.findViewById(R.id.phote_Iv);
                // thumbnail(0.3f) shows a 30% size load first, and the default photo covers
                // loading and errors.
                Glide.with(this).load(malbum)
                        .thumbnail(0.3f)
                        .placeholder(R.drawable.def_photo)
                        .error(R.drawable.def_photo)
                        .into(mphote);
                final int finalI = i;
                Log.i("TTLS", "albumlist" + albumlist + "albumlist.size()" + albumlist.size());
                mphote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LawyerEvaActivity.this, PhotoPagerActivity.class);
                        intent.putExtra("current_item", finalI);
                        intent.putExtra("photos", albumlist);
                        intent.putExtra("editable", false);
                        startActivityForResult(intent, REQUEST_BROWSER_CODE);
                    }
                });
                setPicParams(mview, true);
                container.addView(mview);
                i++;
            }
        }
        for (final String path : selectedPhotos) {
            final View view = View.inflate(this, R.layout.layout_imageview, null);
            ImageView phote = (ImageView) view.findViewById(R.id.phote_Iv);
            final ImageView deltete_Iv = (ImageView) view.findViewById(R.id.delete_Iv);
            Uri uri = Uri.fromFile(new File(path));
            Glide.with(this).load(uri)
                    .thumbnail(0.3f)
                    .placeholder(R.drawable.def_photo)
                    .error(R.drawable.def_photo)
                    .into(phote);
            // A long press only reveals this tile's delete icon; the photo is removed only after
            // the confirmation in doDeletePhote.
            phote.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deltete_Iv.setVisibility(View.VISIBLE);
                    deltete_Iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doDeletePhote(path);
                        }
                    });
                    return true;
                }
            });
            final int finalI = i;
            phote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LawyerEvaActivity.this, PhotoPagerActivity.class);
                    intent.putExtra("current_item", finalI);
                    intent.putExtra("photos", selectedPhotos);
                    intent.putExtra("editable", false);
                    startActivityForResult(intent, REQUEST_BROWSER_CODE);
                }
            });
            setPicParams(view, true);
            container.addView(view);
            i++;
        }

        View view = View.inflate(this, R.layout.layout_default_imageview, null);
        ImageView add = (ImageView) view.findViewById(R.id.phote_Iv);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsUtil.normal("selectedPhotos.size()=" + selectedPhotos.size());
                // Caps the selection at four, and the picker is limited to the remaining slots,
                // e.g. with 1 selected it may return at most 3.
                if (selectedPhotos.size() >= 4) {
                    ToastUtil.DisplayToast(LawyerEvaActivity.this, "图片数量已达上限");
                } else {
                    PhotoPickerIntent intent = new PhotoPickerIntent(LawyerEvaActivity.this);
                    intent.setPhotoCount(4 - selectedPhotos.size());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });
        // Added last without setPicParams, so the add tile always sits at the end with no right
        // margin.
        container.addView(view);
    }

    /**
     * Shows a confirm dialog before removing path from selectedPhotos and redrawing the strip.
     * Cancel only dismisses.
     */
    private void doDeletePhote(final String path) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(this, R.layout.dialog_middle_login, null);
        window.setContentView(view);
        TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
        TextView messageTv = (TextView) view.findViewById(R.id.middle_tv);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel);
        TextView okTv = (TextView) view.findViewById(R.id.ok);
        titleTv.setText("提 示");
        messageTv.setText("你确定要删除这个选择吗?");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // ArrayList.remove(Object) drops only the first equal path, so a path picked twice
                // leaves one copy.
                selectedPhotos.remove(path); //删除这个图片
                refreshView();
            }
        });
    }

    /**
     * Gives each photo tile wrap-content size, plus the horizontal_spacing dimension as a right
     * margin when requested.
     */
    private void setPicParams(View view, boolean requirdRightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin) {
            params.rightMargin = (int) getResources().getDimension(R.dimen.horizontal_spacing);
        }
        view.setLayoutParams(params);
    }

    private void uploadImages() {
        LogsUtil.error("OrderEvaActivity.uploadImages");
        final List<String> picUrlList = new ArrayList<String>();
        // With no photos the review is posted at once with an empty URL list, so no upload is
        // made.
        if (selectedPhotos == null || selectedPhotos.isEmpty()) {
            submit(picUrlList);
        } else {
            AppClient.getInstance().uploadImgs(mUser.getmId(), mUser.getmToken(), selectedPhotos, Constant.UPLOAD_TYPE_ORDER_REVIEW, this, new GetBeanCallBack<ImgBean>() {
                @Override
                public void getResult(final ImgBean imgBean, int type) {
                    // With the upload type and a non-null bean whose data list is null, nothing is
                    // submitted and no toast appears.
                    if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                        if (imgBean != null) {
                            LogsUtil.normal("图片_上传成功");
                            if (imgBean.getData() != null) {
                                // Keeps the server's order of URLs, which submit joins in that
                                // order.
                                for (int i = 0; i < imgBean.getData().size(); i++) {
                                    LogsUtil.normal(i + "=>" + imgBean.getData().get(i).getData());
                                    picUrlList.add(imgBean.getData().get(i).getData());
                                }
                                submit(picUrlList);
                            }
                        }
                    } else {
                        ToastUtil.DisplayToast(LawyerEvaActivity.this, "上传图片失败，请重试!");
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker or viewer results change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE && data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // Viewer results are skipped so browsing photos never re-adds them.
            if (requestCode != REQUEST_BROWSER_CODE && photos != null) {
                selectedPhotos.addAll(photos);
                refreshView();
            }
        }
    }

    @OnClick(R.id.confirm_Btn)
    public void confirm() {
        // An untouched bar (0) is sent as "1". Other ratings use float text, e.g. 3.5 gives "3.5"
        // and 4 gives "4.0".
        if (scoreRatinBar.getRating() == 0) {
            stars = "1";
        } else {
            stars = scoreRatinBar.getRating() + "";
        }
        // Trimmed text must be non-empty, so input of only spaces is rejected.
        content = contentEt.getEditableText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            ToastUtil.DisplayToast(this, "填写信息不能为空!");
        } else {
            int length = content.length();
            // This dialog stays up until getResult calls closeUploadDialog.
            showUploadDialog();
            //先上传图片，再由submit发送服务器
            uploadImages();
        }
    }

    /**
     * 拼接图片地址，发送评价
     */
    private void submit(List<String> picList) {
        // Joins the URLs with single spaces and no trailing space, e.g. [a, b, c] gives "a b c".
        // An empty list gives "". The review is then sent with them.
        String picStr = "";
        for (int i = 0; i < picList.size(); i++) {
            if (i == picList.size() - 1) {
                picStr += picList.get(i);
            } else {
                picStr += picList.get(i) + " ";
            }
        }
        // Stars and content come from the fields set in confirm(), not from this call's arguments.
        postLawyerEvaInfoApi(mUser.getmId(), mUser.getmToken(), stars, m_LawyerId, content, picStr);
    }

    public void onEventMainThread(EventBean bean) {
        Log.i("TTSS", "onEventMainThread,Main,action=" + bean.getAction());
        // The action checked here is the one passed to showSuccessDialog in getResult.
        if (bean.getAction().equals("EVENT_ORDER_EVALUATION_SUCCESS")) {
            //刷新已完成列表
            EventBus.getDefault().post(new EventBean("EVENT_REFRESH_COMPLETED_LIST"));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Closed for every result type, before the type is checked.
        closeUploadDialog();
        if (type == 201) {
            try {
                Gson gson = new Gson();
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    // Any code other than "000" closes the dialog silently. If getCode returns
                    // null, the exception lands in the catch below.
                    if (data.getCode().equals("000")) {
                        DialogUtil.showSuccessDialog(this, "评价成功!", "EVENT_ORDER_EVALUATION_SUCCESS");
                    }

                }
            } catch (Exception e) {
                LogsUtil.error("Error=" + e.getMessage());
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks only the text being inserted, not the existing content. If any character of it falls
     * in the pattern's ranges, the whole insertion becomes "" and is dropped. For example, pasting
     * "ok☀" (U+2600) inserts nothing.
     */
    private static InputFilter emojiFilter=new InputFilter() {
        Pattern emoji=Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",Pattern.UNICODE_CASE|Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMathcer=emoji.matcher(source);
            if (emojiMathcer.find()){
                return "";
            }
            // Null tells the framework to keep the inserted text unchanged.
            return null;
        }
    };
}
