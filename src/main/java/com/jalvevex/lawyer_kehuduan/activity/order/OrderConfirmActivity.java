/*
 * Shows the cart items passed in by the intent, with their count and price subtotal, and lets the
 * user pick a delivery address and a voucher in child screens before submitting. Submit calls
 * postCreateOrderApi with the comma-joined cart ids. getResult handles two reply types: 256 yields
 * the order id and triggers postShopCartCalcApi with the voucher bean, address id, remark and
 * computed total, and 243 opens PaymentActivity with request code 133. When that payment screen
 * returns, this screen sets RESULT_OK and finishes. Address, voucher and subtotal live in fields
 * shared by these steps.
 */
package com.jalvevex.lawyer_kehuduan.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.address.MyAddressActivity;
import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.base.IntentBundleKey;
import com.jalvevex.lawyer_kehuduan.activity.mine.MyVoucherActivity;
import com.jalvevex.lawyer_kehuduan.adpter.OrderConfirmLvAdapter;
import com.jalvevex.lawyer_kehuduan.bean.AddressBean;
import com.jalvevex.lawyer_kehuduan.bean.CalcOrderBean;
import com.jalvevex.lawyer_kehuduan.bean.CartCalcBean;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.GoodsBean;
import com.jalvevex.lawyer_kehuduan.bean.ReasultBean;
import com.jalvevex.lawyer_kehuduan.bean.ShopCartBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.pay.PaymentActivity;
import com.jalvevex.lawyer_kehuduan.util.LogsUtil;
import com.jalvevex.lawyer_kehuduan.util.RegexUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单信息
 */
public class OrderConfirmActivity extends BaseActivity {

    @InjectView(R.id.order_person_name_tv)
    TextView order_person_name_tv;
    @InjectView(R.id.order_person_phone_tv)
    TextView order_person_phone_tv;
    @InjectView(R.id.order_person_address_tv)
    TextView order_person_address_tv;
    @InjectView(R.id.order_info_detail_lv)
    ListView order_info_detail_lv;
    @InjectView(R.id.order_sum_tv)
    TextView order_sum_tv;

    @InjectView(R.id.order_botton_sum_tv)
    TextView order_botton_sum_tv;
    @InjectView(R.id.recharge_coupon_tv)
    TextView recharge_coupon_tv;
    @InjectView(R.id.item_remark_et)
    EditText item_remark_et;
    private OrderConfirmLvAdapter orderConfirmLvAdapter;
    private final static int REQUESTCODE_SELECT = 1;// 选择地址Code
    private final static int REQUEST_VOUCHER = 100;// 优惠卷
    /**
     * Delivery address fields, filled from the saved address in initView or from the address
     * picker; an empty a_id blocks submission.
     */
    private String a_id = "";
    private String a_name = "";
    private String a_phone = "";
    private String a_district = "";
    private String a_districtCode = "";
    private String a_detail = "";
    private List<GoodsBean> goodsListBeans = new ArrayList<>();

    private AddressBean.DataEntity.DatasEntity mAddress = null;

    @InjectView(R.id.recharge_coupon_rl)
    RelativeLayout recharge_coupon_rl;
    /**
     * sum (item quantity) and getSumPrice (goods subtotal) are accumulated in updataView, which
     * adds to their current values, so it must run only once per screen.
     */
    private int sum = 0;
    List<ShopCartBean.DataEntity.DatasEntity> getBeanList = new ArrayList<>();
    String order_id;
    private List<Integer> cartIdList = new ArrayList<>();
    private Double getSumPrice = 0.00;
    private Double v_value = 0.00;//要计算的优惠券价格


    /**
     * Voucher id sent with the order; it stays 0 until a voucher is chosen.
     */
    int voucher_id;
    private User mUser = null;
    /**
     * Delivery fee as text, taken from the user record; it must parse as a double when getResult
     * computes the order total.
     */
    private String mFreight = "0";
    private String deliveryType = "快递";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getText(R.string.order_confirm).toString(), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        // initAdapter runs before initIntent, so the adapter starts over the initial empty list
        // and receives the intent's items through addAll.
        initView();
        initAdapter();
        initIntent();

    }


    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        mAddress = SharePreferenceUtils.getInstance(this).getAddress();
        mFreight = mUser.getmMoney();
        // An empty fee is stored as "0" so that both the display and Double.parseDouble see a
        // number.
        if (TextUtils.isEmpty(mFreight)) {
            mFreight = "0";
        }
        LogsUtil.test("mFreight="+mFreight);
        // Without a saved address, the labels and a_id stay empty, and submit asks the user to
        // pick one.
        if (mAddress != null) {
            order_person_name_tv.setText(mAddress.getName());
            order_person_phone_tv.setText(mAddress.getMobile());
            order_person_address_tv.setText("收货地址:" + mAddress.getAddress());
            a_name = mAddress.getName();
            a_phone = mAddress.getMobile();
            a_detail = mAddress.getAddress();
            a_id = mAddress.getId();
        }
    }


    private void initAdapter() {
        orderConfirmLvAdapter = new OrderConfirmLvAdapter(OrderConfirmActivity.this, getBeanList);
        order_info_detail_lv.setAdapter(orderConfirmLvAdapter);
    }

    private void initIntent() {
        // The intent must carry the item list under this key, and each item id must be a numeric
        // string for Integer.valueOf below.
        getBeanList = (List<ShopCartBean.DataEntity.DatasEntity>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST);
        updataView(getBeanList);
        order_sum_tv.setText("产品清单(共" + getBeanList.size() + "件)");
        for (int i = 0; i < getBeanList.size(); i++) {
            cartIdList.add(Integer.valueOf(getBeanList.get(i).getId()));
        }
        orderConfirmLvAdapter.addAll(getBeanList, false);
    }


    private void updataView(List<ShopCartBean.DataEntity.DatasEntity> bean) {
        for (int i = 0; i < bean.size(); i++) {
            sum = sum + bean.get(i).getCount();
            // Example: items (count 2, price "3.5") and (count 1, price "10") give sum 3 and
            // getSumPrice 17.0, shown with a fee of "0" as "¥17.00 + 配送费 ¥0".
            getSumPrice = getSumPrice + bean.get(i).getCount() * Double.valueOf(bean.get(i).getPrice());
        }
        LogsUtil.test("mFreight2="+mFreight);
        order_botton_sum_tv.setText("¥" + RegexUtil.numberFormat("0.00", getSumPrice) + " + 配送费 ¥"+mFreight);
    }


    public void onEventMainThread(EventBean eventBean) {

    }

    @OnClick(R.id.order_address_select_rl)
    public void jumpToSelectAddress() {
        Intent intent = new Intent(OrderConfirmActivity.this, MyAddressActivity.class);
        startActivityForResult(intent, REQUESTCODE_SELECT);
    }

    @OnClick(R.id.recharge_coupon_rl)
    public void jumpToSelectVouchers() {
        Intent intent = new Intent(OrderConfirmActivity.this, MyVoucherActivity.class);
        // Passes the goods subtotal, before the voucher and delivery fee are applied, along with
        // the flag value 1.
        intent.putExtra(IntentBundleKey.VOUCHER_EXTRA, 1);
        intent.putExtra(IntentBundleKey.VOUCHER_MONEY, getSumPrice);
        startActivityForResult(intent, REQUEST_VOUCHER);
    }

    @OnClick(R.id.order_submit_tv)
    public void jumpToSubmit() {
        if (TextUtils.isEmpty(a_id)) {
            ToastUtil.DisplayToast(this, "地址尚未选择~~");
        } else {
            String cartIds = getListIds(cartIdList);
            String mark = item_remark_et.getText().toString();
            LogsUtil.normal("提交前结果:" + cartCalcBeans.toString());
            // With no voucher picked, voucher_id is 0 and v_value is 0.00, and the bean is still
            // built and sent.
            CartCalcBean bean = new CartCalcBean(voucher_id, 0, 0.00, v_value, mark);
            // One bean per submit: a repeated tap sends the voucher chosen now, not the first one.
            cartCalcBeans.clear();
            cartCalcBeans.add(bean);
            // The calc request carrying this bean is sent later, from getResult, once an order id
            // arrives.
            postCreateOrderApi(mUser.getmId(), mUser.getmToken(), cartIds);
        }

    }

    /**
     * Joins the ids with commas and no trailing separator: [3, 7, 9] gives "3,7,9", a single id
     * gives "7", and an empty list gives an empty string.
     */
    private String getListIds(List<Integer> ids) {
        String joinedIds = "";
        for (int i = 0; i < ids.size(); i++) {
            if (i == ids.size() - 1) {
                joinedIds = joinedIds + String.valueOf(ids.get(i));
            } else {
                joinedIds = joinedIds + String.valueOf(ids.get(i)) + ",";
            }
        }
        return joinedIds;

    }

    /**
     * Holds the single calc bean built in jumpToSubmit; getResult sends it on once the order id
     * arrives.
     */
    private List<CartCalcBean> cartCalcBeans = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 133 is the payment screen started from getResult; whatever its result code, this
        // screen reports RESULT_OK to its caller and closes.
        if (requestCode == 133) {
            setResult(RESULT_OK);
            finish();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_SELECT:// 选择地址
                    if (data != null) {
                        a_id = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_ID);
                        a_name = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_NAME);
                        a_phone = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE);
                        a_districtCode = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_DISTRICTCODE);
                        a_detail = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL);
                        order_person_name_tv.setText(a_name);
                        order_person_phone_tv.setText(a_phone);
                        order_person_address_tv.setText("收货地址:" + a_detail);
                    }

                    break;
            }
        }
        //选择优惠券后的返回
        if (requestCode == REQUEST_VOUCHER && resultCode == 137) {
            LogsUtil.normal("优惠券返回");
            voucher_id = data.getIntExtra(IntentBundleKey.VOUCHER_EXTRA, 0);
            v_value = data.getDoubleExtra(IntentBundleKey.VOUCHER_MONEY, 0);
            Double v_need = data.getDoubleExtra(IntentBundleKey.VOUCHER_NEEDED, 0);
            // The Doubles print in Double form, e.g. a threshold of 50.0 and a value of 5.0 give
            // "满50.0减5.0".
            String descrip = String.format("满%1$s减%2$s", v_need, v_value);
            recharge_coupon_tv.setText(descrip);
            // Example: a subtotal of 17.0 with a 5.0 voucher shows ¥12.00; the delivery fee is
            // shown separately and is added only to the total sent from getResult.
            order_botton_sum_tv.setText("¥" + RegexUtil.numberFormat("0.00", (getSumPrice - v_value)) + "\n(优惠卷减去:¥" + v_value + ") + 配送费 ¥"+mFreight);

        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The progress dialog closes on every call, before the type is checked.
        closeProcessDialog();
        if (type == 256) {
            Gson gson = new Gson();
            ReasultBean data = gson.fromJson(result, ReasultBean.class);
            if (data != null) {
                // Kept in a field because the later type 243 reply passes it on to
                // PaymentActivity.
                order_id = data.getData();

                Log.i("TTLLA", "去下单");
                String remark = item_remark_et.getEditableText().toString().trim();
                // Example: a subtotal of 17.0, a voucher of 5.0 and a fee of "8" give 20.0, which
                // is sent as "20.00".
                Double total = getSumPrice - v_value + Double.parseDouble(mFreight);
                postShopCartCalcApi(mUser.getmId(), mUser.getmToken(), order_id, mFreight, cartCalcBeans, a_id, remark, RegexUtil.numberFormat("0.00", total));
                Log.i("TTLLA", "下单");
            }
        }
        if (type == 243) {
            Gson gson = new Gson();
            CalcOrderBean data = gson.fromJson(result, CalcOrderBean.class);
            if (data != null) {
                Intent intent = new Intent(OrderConfirmActivity.this, PaymentActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_PAY_CODE, data.getData().getPay_code());
                intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, order_id);
                intent.putExtra(Constant.CONFIG_INTENT_PAY_MONEY, data.getData().getTotal_money());
                // Request code 133 routes the payment screen's return to the branch in
                // onActivityResult that finishes this screen.
                startActivityForResult(intent, 133);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
