/*
 * Lets a user write a forum post with a title, body, category and up to four local photos, tagged
 * with the device location. `onCreate` binds the views, loads the stored user, draws the photo row
 * and starts Baidu location updates, which fill the latitude, longitude, city and province fields.
 * Category and photo picks come back through `onActivityResult`, and `refreshView` redraws the
 * whole row from `selectedPhotos`. `confirm` validates the form, shows a progress dialog and runs
 * `uploadImages` on a new thread. `uploadImages` hands the returned URLs to `submit`, which calls
 * `postBbsAddNewApi`. `getResult` closes the dialog and, for type 298 with code "000", opens the
 * success screen.
 */
package com.jalvevex.lawyer_kehuduan.activity.bbs_frag;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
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
import com.jalvevex.lawyer_kehuduan.util.LogsUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 论坛发帖子的activity
 */

public class BBSPostActivity extends BaseActivity {
    @InjectView(R.id.detail_title_et)
    EditText detail_title_et;//帖子标题
    @InjectView(R.id.detail_type_tv)
    TextView detail_type_tv;//帖子类型
    @InjectView(R.id.detail_content_et)
    EditText detail_content_et;//帖子内容
    @InjectView(R.id.detail_counts_tv)
    TextView detail_counts_tv;//发帖的数量
    /**
     * Holds one tile per photo, followed by the add tile. `refreshView` empties it and rebuilds it
     * each time.
     */
    @InjectView(R.id.container)
    LinearLayout container;
    /**
     * Sent when opening the photo picker. `onActivityResult` matches it to read back the chosen
     * paths.
     */
    public static final int REQUEST_CODE = 2;//系统提供的照片选择
    /**
     * Sent when opening `PhotoPagerActivity` in browse-only mode.
     */
    public static final int REQUEST_BROWSER_CODE = 3;//照片浏览



    /**
     * Drawn before the selected photos in `refreshView`, with no delete option. It is not part of
     * the upload.
     */
    private ArrayList<String> albumlist = new ArrayList<>();//相册中传来的照片
    /**
     * Local file paths that grow in `onActivityResult` and shrink on confirmed delete. These are
     * the files uploaded by `uploadImages`.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();// 选中图片地址数据
    /**
     * Holds the list from the most recent picker result before it is appended to `selectedPhotos`.
     */
    private ArrayList<String> photos = null;//选中的照片

    /**
     * Read in `initView` and read again when a login event arrives. Its id and token go with both
     * the image upload and the post request.
     */
    private User mUser = null;

    /**
     * Stays empty until a category is chosen, and `confirm` refuses to proceed while it is empty.
     * `mTypeName` is the value actually sent with the post.
     */
    private String mTypeId="";
    private String mTypeName="";


    //地图定位相关
    private String mLatitude;
    /**
     * Set only by the location listener, so these stay null until the first fix. They are passed
     * to the post request as they stand.
     */
    private String mLongitude;
    private String mLocCity;
    private String mProvince;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_post);
        // Views must be bound before `refreshView` touches `container`.
        ButterKnife.inject(this);
        // Registration lets `onEventMainThread` receive login refreshes. It is undone in
        // `onDestroy`.
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle("发帖", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);

        initView();
        loadIntent();
        refreshView();
        // Started last. `onDestroy` calls `stop` on the client created here, so this must have
        // run.
        initLocation();//位置解析服务开启

    }


    /**
     * 初始化定位相关
     */
    private void initLocation() {
        // Uses the application context so the client is not tied to this activity instance.
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        // `myListener` is created at field initialization, so it already exists here.
        mLocationClient.registerLocationListener( myListener );    //注册监听函数
        // Options are applied before `start` so the first request already uses them.
        initLocationOption();
        mLocationClient.start();
    }


    private void initLocationOption() {
        //初始化配置定位sdk
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(
                LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");
        //可选，默认gcj02，设置返回的定位结果坐标系
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
		mLocationClient.setLocOption(option);
    }





    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }


    private void loadIntent() {
    }


    /**
     * 刷新界面
     */
    private void refreshView() {
        // Rebuilds the row from scratch: first `albumlist` tiles, then `selectedPhotos` tiles,
        // then the add tile. The counter `i` rises once per photo tile across both loops.
        container.removeAllViews();

        int i = 0;
        if (albumlist != null && albumlist.size() > 0) {
            for (final  String malbum:albumlist) {
                View mview = View.inflate(this, R.layout.layout_imageview, null);
                final ImageView mphote = (ImageView) mview.findViewById(R.id.phote_Iv);
                // Loads a 30% size preview first, and shows `def_photo` while loading or on
                // failure.
                Glide.with(this).load(malbum)
                        .thumbnail(0.3f).placeholder(R.drawable.def_photo).error(R.drawable.def_photo).into(mphote);
                final int finalI = i;
                Log.i("TTLS", "albumlist" + albumlist + "albumlist.size()" + albumlist.size());

                mphote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(BBSPostActivity.this, PhotoPagerActivity.class);
                        // "current_item" picks the page shown first, and "editable" false opens
                        // the pager for viewing only.
                        intent.putExtra("current_item", finalI);
                        intent.putExtra("photos", albumlist);
                        intent.putExtra("editable", false);//只浏览
                        startActivityForResult(intent, REQUEST_BROWSER_CODE);

                    }
                });

                setPicParams(mview, true);
                container.addView(mview);
                i++;
            }
        }




        for (final String path : selectedPhotos) {

            View view = View.inflate(this, R.layout.layout_imageview, null);
            final ImageView phote = (ImageView) view.findViewById(R.id.phote_Iv);
            final ImageView deltete_Iv = (ImageView) view.findViewById(R.id.delete_Iv);
            // Selected entries are file system paths, so they are loaded through a file Uri.
            Uri uri = Uri.fromFile(new File(path));
            Glide.with(this).load(uri).thumbnail(0.3f).placeholder(R.drawable.def_photo).error(R.drawable.def_photo).into(phote);
            // A long press reveals the delete icon and only then attaches its handler, so deleting
            // needs a long press first. Returning true consumes the press so the plain click does
            // not also fire.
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
                    Intent intent = new Intent(BBSPostActivity.this, PhotoPagerActivity.class);
                    intent.putExtra("current_item", finalI);
                    intent.putExtra("photos", selectedPhotos);
                    intent.putExtra("editable", false);//只浏览
                    startActivityForResult(intent, REQUEST_BROWSER_CODE);
                }
            });

            setPicParams(view, true);
            container.addView(view);
            i++;
        }


        // The add tile is always appended last and has no delete handling.
        View view = View.inflate(this, R.layout.layout_default_imageview, null);
        ImageView add = (ImageView) view.findViewById(R.id.phote_Iv);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击添加图片
                LogsUtil.normal("selectedPhotos.size()="+selectedPhotos.size());
                // Caps the total at four. For example, with 3 selected the picker is allowed 1
                // more photo, and with 4 selected only a toast appears.
                if(selectedPhotos.size() >= 4){
                    //完成
                    ToastUtil.DisplayToast(BBSPostActivity.this,"图片数量已达上限");
                }else{
                    //打开图片选择器
                    PhotoPickerIntent intent = new PhotoPickerIntent(BBSPostActivity.this);
                    intent.setPhotoCount(4-selectedPhotos.size());
                    startActivityForResult(intent, REQUEST_CODE );
                }
            }
        });
        container.addView(view);
    }


    /**
     * 删除选中的图
     */
    private void doDeletePhote(final String path) {
        // The dialog is shown before its window content is set because `AlertDialog` installs its
        // own layout on first show. Setting the content afterwards replaces that layout with
        // `dialog_middle_login`.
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
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // `remove` drops only the first matching path, so a path picked twice loses one
                // copy per confirmation before the row is redrawn.
                selectedPhotos.remove(path);
                refreshView();
            }
        });
    }

    /**
     * 设置ITEM的布局参数
     *
     * @param view
     * @param requirdRightMargin
     */
    private void setPicParams(View view, boolean requirdRightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin) {
            // The margin comes from the `horizontal_spacing` dimension, converted to whole pixels
            // by the int cast.
            params.rightMargin = (int) getResources().getDimension(R.dimen.horizontal_spacing);
        }
        view.setLayoutParams(params);
    }

    /**
     * 上传所有图片到服务器
     */
    private void uploadImages() {
        LogsUtil.test("uploadImages=" + selectedPhotos.size());
        final List<String> picUrlList = new ArrayList<String>();
        // With no photos the post is submitted at once with an empty URL list, which skips the
        // network upload.
        if (selectedPhotos == null || selectedPhotos.isEmpty()) {
            //没有图片直接调用提交方法
            submit(picUrlList);
            return;
        }
        // Requires `mUser` to be set; `confirm` reaches this only after `checkLogin` passes. Only
        // a callback of type `REQUEST_TYPE_UPLOAD_PICS` with data leads to `submit`, and any other
        // type shows the failure toast.
        AppClient.getInstance().uploadImgs(mUser.getmId(), mUser.getmToken(), selectedPhotos, Constant.UPLOAD_TYPE_ORDER_REVIEW,
                this, new GetBeanCallBack<ImgBean>() {
            @Override
            public void getResult(ImgBean imgBean, int type) {
                if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                    if (imgBean != null) {
                        LogsUtil.normal("图片_上传成功");
                        if (imgBean.getData() != null) {
                            // URLs are collected in the order the server returns them, and that
                            // order becomes the order in the comma-joined string.
                            for (int i = 0; i < imgBean.getData().size(); i++) {
                                LogsUtil.normal(i + "=>" + imgBean.getData().get(i).getData());
                                picUrlList.add(imgBean.getData().get(i).getData());
                            }
                            submit(picUrlList);
                        }
                    }
                } else {
                    ToastUtil.DisplayToast(BBSPostActivity.this, "上传图片失败，请重试!");
                }
            }
        });
    }





    @OnClick({R.id.detail_type_rl})
    public void diffClick(View v) {
        switch (v.getId()) {
            case R.id.detail_type_rl:
                //帖子分类
                Intent intent = new Intent(BBSPostActivity.this, BBSTypeSelectListActivity.class);
                // Request code 133 is the value `onActivityResult` checks to read back the chosen
                // category.
                startActivityForResult(intent, 133);
                break;
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsUtil.test("requestCode=" + requestCode + ",resultCode=" + resultCode);
        //处理从相册选择传来的照片
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE && data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (requestCode == REQUEST_CODE && photos != null) {
                // New picks are appended to earlier ones, and the row is redrawn to include them.
                selectedPhotos.addAll(photos);
                refreshView();
            }
            if (requestCode == 133) {
                // These are the extras that `BBSTypeSelectListActivity` puts before finishing: the
                // category code as a string and the category type as its name.
                mTypeId = data.getStringExtra(Constant.CONFIG_INTENT_ID);
                mTypeName = data.getStringExtra(Constant.CONFIG_INTENT_NAME);
                detail_type_tv.setText(mTypeName);
            }

        }
    }


    @OnClick(R.id.confirm_Btn)
    public void confirm() {
        //提交之前判断用户是否登录
        if (!checkLogin(this)) {
            return;
        }

        String mTitle = detail_title_et.getEditableText().toString().trim();
        String mContent =detail_content_et.getEditableText().toString().trim();
        // Only content and category are required; the title may be empty.
        if(TextUtils.isEmpty(mContent)){
            ToastUtil.DisplayToast(this,"内容不能为空");
            return;
        }

        if(TextUtils.isEmpty(mTypeId)){
            ToastUtil.DisplayToast(this,"请先选择一种帖子类型");
            return;
        }
        // Rejects more than four photos, since `onActivityResult` appends without a limit.
        if(selectedPhotos .size()>4){
            ToastUtil.DisplayToast(this,"图片最多4张,可长按删除多余图片!");
            return;
        }

        // This dialog is closed in `getResult`.
        showUploadDialog();        //显示正在加载进度条

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits 100 ms on the new thread before uploading. If the thread is
                    // interrupted, only a stack trace is printed and nothing is uploaded.
                    Thread.sleep(100);
                    uploadImages();                        //先上传图片再提交帖子
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }




    private void submit(List<String> picList) {
        // Joins the URLs with commas and no trailing comma, so ["a","b","c"] gives "a,b,c" and an
        // empty list gives "".
        String picStr = "";
        for (int i = 0; i < picList.size(); i++) {
            if (i == picList.size() - 1) {
                picStr += picList.get(i);
            } else {
                picStr += picList.get(i) + ",";
            }
        }
        LogsUtil.test("picStr=" + picStr);

        // Title and content are read again from the fields at submit time rather than reused from
        // `confirm`.
        String mTitle = detail_title_et.getEditableText().toString().trim();
        String mContent =detail_content_et.getEditableText().toString().trim();

        // Sends the category name, not its id, and passes longitude before latitude.
        postBbsAddNewApi(mUser.getmId(), mUser.getmToken(), mTitle, mContent,mTypeName,picStr,mLongitude, mLatitude);
    }



    /**
     * EventBus calls this on the main thread. Only the "EVENT_REFRESH_LOGIN" action reloads
     * `mUser`, so a login made elsewhere is picked up before posting.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_REFRESH_LOGIN")) {
            initView();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);

        // The upload dialog is closed for every result type before the type is checked.
        closeUploadDialog();
        if (type == 298) {

            Gson gson = new Gson();
            ReasultBean data = gson.fromJson(result, ReasultBean.class);
            if (data != null) {
                // Only code "000" counts as success. Its data is both shown as a toast and passed
                // on as `CONFIG_INTENT_ANJIAN_ID`.
                if (data.getCode().equals("000")) {
                    ToastUtil.DisplayToast(this, data.getData());
                    //跳转到发帖成功页面
                    Intent intent = new Intent(BBSPostActivity.this, AnjianPostSucessActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_ANJIAN_ID,data.getData());
                    startActivity(intent);
                }
            }
        }


    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates on the client created in `initLocation`, then ends event
        // delivery.
        mLocationClient.stop();
        EventBus.getDefault().unregister(this);
    }







    //**********************************************************************************************************

    public LocationClient mLocationClient = null;

    public BDLocationListener myListener = new  MyLocationListener();

    /**
     * 定位SDK监听函数
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // When `IS_FIXED_ADDRESS` is true, fixes are ignored entirely. A null fix only sets
            // the city to a fixed name and leaves the coordinates unchanged.
            if(!Constant.IS_FIXED_ADDRESS){
                if (location == null)
                    mLocCity="合肥市";
                else {
                    mLatitude = String.valueOf(location.getLatitude());
                    mLongitude = String.valueOf(location.getLongitude());
                    // `String.valueOf` turns a null city or province into the text "null" rather
                    // than null.
                    mLocCity = String.valueOf(location.getCity());
                    mProvince = String.valueOf(location.getProvince());

                    LogsUtil.normal("维度=" + location.getLatitude() + ",经度:" + location.getLongitude());
                    Log.i("TTLS", "定位到的市" + mLocCity + "定位到的省" + mProvince);
                }
            }
        }
    }

}
