/*
 * Shows the signed-in user's case orders in a pull-to-refresh list and routes each row button to a
 * follow-up screen or an order action. A load runs only once the views exist and the fragment is
 * visible, whichever of onCreateView and setUserVisibleHint comes second. Row buttons store the
 * chosen order's id in m_id and open a confirm dialog; the confirmation comes back as an EventBus
 * event whose handler sends the delete, cancel or confirm request with that id. Replies handled
 * here arrive in getResult, keyed by a type code, which ends the refresh indicator, fills the
 * adapter or shows the outcome, and reloads.
 */
package com.jalvevex.lawyer_kehuduan.activity.anjian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.ItemMore2ClickListener;
import com.jalvevex.lawyer_kehuduan.activity.laywer.LawyerEvaActivity;
import com.jalvevex.lawyer_kehuduan.activity.laywer.LawyerInfoActivity;
import com.jalvevex.lawyer_kehuduan.activity.my_order.OrderAfterSaleActivity;
import com.jalvevex.lawyer_kehuduan.activity.my_order.OrderDetailActivity;
import com.jalvevex.lawyer_kehuduan.activity.my_order.OrderRefundApplyActivity;
import com.jalvevex.lawyer_kehuduan.adpter.AnJianManageAdapter;
import com.jalvevex.lawyer_kehuduan.bean.AnJianBean;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.ReasultBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.fragment.BaseFragment;
import com.jalvevex.lawyer_kehuduan.pay.PaymentActivity;
import com.jalvevex.lawyer_kehuduan.util.CommonUtils;
import com.jalvevex.lawyer_kehuduan.util.DialogUtil;
import com.jalvevex.lawyer_kehuduan.util.LogsUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GMAFrag extends BaseFragment  {
    private View view;
    private Context mContext;
    /**
     * Set by setUserVisibleHint; it gates the first load and every EventBus branch, so only the
     * fragment the user is looking at reacts.
     */
    private Boolean isVisible = false;
    /**
     * True from the end of onCreateView until onDestroyView, the span in which the list views are
     * bound and a refresh can use them.
     */
    private Boolean isInit = false;
    @InjectView(R.id.base_plv)
    PullToRefreshListView base_plv;
    @InjectView(R.id.base_load)
    View base_load;
    private List<AnJianBean.DataEntity> datasEntityList = new ArrayList<>();
    private AnJianManageAdapter adapter = null;
    private User mUser = null;
    /**
     * Page counter, raised by loadMore before each further request.
     */
    private int mPage = 1;
    /**
     * Size of the latest list reply, not a running sum; loadMore compares it against the adapter's
     * row count.
     */
    private int mTotalRecord = 0;
    /**
     * List filter read by dealWithData; within this class it only ever holds 全部, so every row of a
     * reply is added.
     */
    private String mStatus = "全部";
    /**
     * Id of the order whose row button was pressed last; the confirm-event handlers and the 263
     * reply read it later, so it must be set before a dialog opens.
     */
    private String m_id = "";
    String pay_status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_pulllistview, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);

        initView();
        initAdapter();
        initLisener();
        // If setUserVisibleHint(true) ran before the views existed, its refresh was skipped, so
        // the load happens here instead.
        if (isVisible) {
            refresh();
        }
       // Set after the first load so a visible hint arriving from now on triggers its own refresh.
       isInit = true;
        return view;

    }

    private void initView() {
        // The stored user may be null; refresh then shows a login prompt instead of loading.
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }


    private void initAdapter() {
        adapter = new AnJianManageAdapter(mContext, datasEntityList);
        base_plv.setAdapter(adapter);

        adapter.setItemClickListener(new ItemMore2ClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                AnJianBean.DataEntity data = (AnJianBean.DataEntity) adapter.getItem(postion);
                // Rows with status 已发布 have no lawyer attached yet, so there is no profile to
                // open.
                if ("已发布".equals(data.getStatus())) {
                    ToastUtil.DisplayToast(mContext, "暂未有律师抢单，无法查看律师信息");
                } else {
                    Intent intent = new Intent(mContext, LawyerInfoActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_LAWYER_ID, data.getLawyer_id());
                    intent.putExtra(Constant.CONFIG_INTENT_CONTACT_USERNAME, data.getUsername());
                    // Request 133: a RESULT_OK return makes onActivityResult reload the list.
                    startActivityForResult(intent, 133);
                }

            }

            @Override
            public void onItemMulViewClick(TextView view, int type, int choice, int postion) {
                LogsUtil.normal("type=" + type + ",choice=" + choice);
                AnJianBean.DataEntity bean = (AnJianBean.DataEntity) adapter.getItem(postion);
                // Captured before branching so the cancel and delete confirmations, which arrive
                // later as events, act on this row's order.
                m_id = bean.getId() + "";
                pay_status = bean.getPay_status()+"";
                // The button's current label, needed below where one button position can carry
                // different actions.
                String text = view.getText().toString();
                // type selects the row's button set and choice the pressed button; any pair
                // without a case here does nothing.
                if (type == 0) {
                    switch (choice) {
                        case 4:
                            // The action string matches the CONFIRM_ORDER_CANCEL branch in
                            // onEventMainThread, which sends the cancel request for m_id.
                            DialogUtil.showDeleteDialog(mContext, "温馨提示", "确定要取消么!", "CONFIRM_ORDER_CANCEL");
                            break;
                    }
                } else if (type == 1) {
                    switch (choice) {
                        case 3:
                        case 4:
                            // Button 3 shows "取消" next to pay; button 4 is labelled either "取消" or a
                            // pay action. The label text decides which one runs.
                            if("取消".equals(text)){
                                DialogUtil.showDeleteDialog(mContext, "温馨提示", "确定要取消么!", "CONFIRM_ORDER_CANCEL");
                            }else {
                                // Any label other than 取消 opens payment with the row's pay code,
                                // price and id.
                                Intent intent1 = new Intent(mContext, PaymentActivity.class);
                                intent1.putExtra(Constant.CONFIG_INTENT_PAY_CODE, bean.getPay_code());
                                intent1.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, m_id);
                                intent1.putExtra(Constant.CONFIG_INTENT_PAY_MONEY, bean.getPrice());
                                intent1.putExtra(Constant.CONFIG_INTENT_ORDER_IS_FROM_ORDER, true);
                                startActivityForResult(intent1, 133);
                            }
                            break;
                    }
                } else if (type == 2) {
                    switch (choice) {
                        case 4:
                            Intent intent2 = new Intent(mContext, LawyerEvaActivity.class);
                            intent2.putExtra(Constant.CONFIG_INTENT_LAWYER_ID, bean.getId() + "");
                            startActivityForResult(intent2, 133);
                            break;
                    }
                } else if (type == 3) {

                    switch (choice) {
                        case 1:
                            Intent intent1 = new Intent(mContext, OrderAfterSaleActivity.class);
                            intent1.putExtra(Constant.CONFIG_INTENT_ID, m_id);
                            startActivity(intent1);
                            break;
                        case 2:
                            // Sends a check request instead of opening a screen; the refund form
                            // for m_id is opened by getResult's 263 branch.
                            postIsRefundApplyOkApi(mUser.getmId(), mUser.getmToken(), bean.getId() + "");
                            break;
                        case 3:
                            Intent intent = new Intent(mContext, OrderDetailActivity.class);
                            intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, bean.getId() + "");
                            intent.putExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, 1 );
                            // Request 146 is not handled in onActivityResult, so returning from
                            // the detail screen does not reload the list.
                            startActivityForResult(intent, 146);
                            break;
                    }
                } else if (type == 4) {
                    switch (choice) {
                        case 1:
                            Intent intent1 = new Intent(mContext, OrderAfterSaleActivity.class);
                            intent1.putExtra(Constant.CONFIG_INTENT_ID, m_id);
                            startActivity(intent1);
                            break;
                        case 2:
                            postIsRefundApplyOkApi(mUser.getmId(), mUser.getmToken(), bean.getId() + "");
                            break;
                        case 4:
                            // Same handshake as cancel but with CONFIRM_ORDER_DELETE, so the
                            // delete request runs only after the user confirms.
                            DialogUtil.showDeleteDialog(mContext, "温馨提示", "您确认要删除该订单!", "CONFIRM_ORDER_DELETE");
                            break;
                    }
                } else if (type == 5) {
                    switch (choice) {
                        case 1:
                            // Opens the form with the refund flag false, unlike the 263 reply,
                            // which opens it with true.
                            Intent intent2 = new Intent(mContext, OrderRefundApplyActivity.class);
                            intent2.putExtra(Constant.CONFIG_INTENT_IS_REFUND, false);
                            intent2.putExtra(Constant.CONFIG_INTENT_PAY_MONEY, bean.getPrice());
                            intent2.putExtra(Constant.CONFIG_INTENT_ID, m_id);
                            startActivityForResult(intent2, 133);
                            break;
                        case 3:
                            DialogUtil.showDeleteDialog(mContext, "温馨提示", "您确认要删除该订单!", "CONFIRM_ORDER_DELETE");
                            break;
                        case 4:
                            Intent intent = new Intent(mContext, OrderDetailActivity.class);
                            intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, bean.getId() + "");
                            intent.putExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, 1 );
                            startActivityForResult(intent, 146);
                            break;
                    }
                } else if (type == 6) {
                    switch (choice) {
                        case 4:
                            DialogUtil.showDeleteDialog(mContext, "温馨提示", "您确认要删除该订单!", "CONFIRM_ORDER_DELETE");
                            break;
                    }
                }
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
            }
        });
    }

    private void initLisener() {
        // BOTH enables pull-down, which reloads from scratch, and pull-up, which asks for the next
        // page.
        base_plv.setMode(PullToRefreshBase.Mode.BOTH);
        base_plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });

    }

    private void loadMore() {
        // Example: a reply of 10 rows leaves 10 in the adapter and mTotalRecord at 10, so 10 < 10
        // fails and no further page is fetched.
        if (adapter.getCount() < mTotalRecord) {
            mPage++;
            getAnjianListApi(mUser.getmId(), mUser.getmToken());
        } else {
            ToastUtil.DisplayToast(mContext, "无更多数据!");
            // No request goes out on this path, so getResult never ends the pull-up indicator; it
            // is ended here after 200 ms.
            base_plv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_plv.onRefreshComplete();
                }
            }, 200);
        }
    }


    private void refresh() {
        // Rows are cleared before the request so the reply replaces the old list instead of adding
        // to it; without a user the list stays empty.
        adapter.clearAll();
        if (mUser != null)
            getAnjianListApi(mUser.getmId(), mUser.getmToken());


        else
            ToastUtil.DisplayToast(mContext, " 请先登录! ");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            // Before onCreateView the list views are not bound, so the load is left to
            // onCreateView's isVisible check.
            if (isInit) {
                refresh();
            }
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 133 leads to a reload, and only when the child screen reports RESULT_OK.
        if (requestCode == 133) {
            if (resultCode == Activity.RESULT_OK) {
                refresh();
            }
        }
    }

    private void dealWithData(List<AnJianBean.DataEntity> data) {
        // A null list adds nothing and leaves the current rows as they are.
        if (data != null) {
            List<AnJianBean.DataEntity> selectList = new ArrayList<>();
            // 全部 adds every row; 处理中 and 已完成 keep only rows whose status equals the filter text;
            // any other value adds nothing.
            switch (mStatus) {
                case "全部":
                    adapter.addAll(data);
                    break;
                case "处理中":
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getStatus().equals(mStatus)) {
                            selectList.add(data.get(i));
                        }
                    }
                    adapter.addAll(selectList);
                    break;
                case "已完成":
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getStatus().equals(mStatus)) {
                            selectList.add(data.get(i));
                        }
                    }
                    adapter.addAll(selectList);
                    break;
            }

        }
    }

    /***
     * 此处为eventbus的回调响应方法,
     * 响应刷新列表及订单操作确认等事件
     */
    public void onEventMainThread(EventBean bean) {
        // Each branch also needs isVisible, so with several such fragments alive only the one on
        // screen reacts to a broadcast.
        if (bean.getAction().equals("EVENT_REFRESH_ORDER_LIST") && isVisible) {
            refresh();
        }

        if (bean.getAction().equals("EVENT_REFRESH_UI") && isVisible) {
            // Re-reads the stored user so later requests use the current id and token.
            initView();
        }

        if (bean.getAction().equals("EVENT_JUMP_TO_SHOPCART") && isVisible) {
            getActivity().finish();
        }

        if (bean.getAction().equals("CONFIRM_ORDER_DELETE") && isVisible) {
            // m_id is the id stored by the last row button press in onItemMulViewClick.
            getOrderDeleteApi(mUser.getmId(), mUser.getmToken(), m_id);
        }

        if (bean.getAction().equals("CONFIRM_ORDER_CANCEL") && isVisible) {
            getOrderCacelApi(mUser.getmId(), mUser.getmToken(), m_id);
        }
        if (bean.getAction().equals("CONFIRM_ORDER_RECEPT") && isVisible) {
            getOrderConfirmApi(mUser.getmId(), mUser.getmToken(), m_id);
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Ends any pull indicator and hides the loading view for every reply type before parsing,
        // so a parse failure still clears them.
        base_plv.onRefreshComplete();
        base_load.setVisibility(View.INVISIBLE);
        String jsonString = CommonUtils.removeBrace(result);
        Gson gson = new Gson();
        ReasultBean reasultBean;
        try {
            switch (type) {
                case 300:
                    AnJianBean data = gson.fromJson(jsonString, AnJianBean.class);
                    if (data != null) {
                        // The size of this reply, not a server total; loadMore relies on it. A
                        // reply whose data list is null throws here and lands in the catch below.
                        mTotalRecord = data.getData().size();
                        dealWithData(data.getData());

                        if (mTotalRecord == 0) {
                            ToastUtil.DisplayToast(mContext, "还没有数据哦~~!");
                        }

                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                    break;

                // Cases 247, 248 and 249 are handled identically: success needs code 000, the
                // dialog shows the server's message, and the list reloads to reflect the change.
                case 247:
                    reasultBean = gson.fromJson(jsonString, ReasultBean.class);
                    if (reasultBean != null && reasultBean.getCode().equals("000")) {
                        DialogUtil.showSuccessDialog(mContext, reasultBean.getData(), "EVENT_EMPTY");
                        refresh();
                    } else
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    break;

                case 248:
                    reasultBean = gson.fromJson(jsonString, ReasultBean.class);
                    if (reasultBean != null && reasultBean.getCode().equals("000")) {
                        DialogUtil.showSuccessDialog(mContext, reasultBean.getData(), "EVENT_EMPTY");
                        refresh();
                    } else
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    break;

                case 249:
                    reasultBean = gson.fromJson(jsonString, ReasultBean.class);
                    if (reasultBean != null && reasultBean.getCode().equals("000")) {
                        DialogUtil.showSuccessDialog(mContext, reasultBean.getData(), "EVENT_EMPTY");
                        refresh();
                    } else
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    break;

                case 405:
                    // The failure text is read from the reply's data field; a body without it
                    // throws JSONException, which is only logged.
                    if (jsonString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            DialogUtil.showFailureDialog(mContext, jsonObject.getString("data"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    break;

                case 263:
                    reasultBean = gson.fromJson(jsonString, ReasultBean.class);
                    // Any parsed reply opens the refund form, whatever its code; m_id still holds
                    // the order chosen by the last button press.
                    if (reasultBean != null) {
                        Intent intent = new Intent(mContext, OrderRefundApplyActivity.class);
                        intent.putExtra(Constant.CONFIG_INTENT_IS_REFUND, true);
                        intent.putExtra(Constant.CONFIG_INTENT_ID, m_id);
                        startActivity(intent);
                    }

                    break;
            }
        } catch (Exception e) {
            ToastUtil.DisplayToastDebug(mContext, "返回内容异常!" + "\n" + e.getMessage());
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the next onCreateView loads again; until then a visible hint must not refresh
        isInit = false;
        // Pairs with the register call in onCreateView; each new view registers again.
        EventBus.getDefault().unregister(this);
    }
}
