/*
 * Shows an order confirmation screen for goods passed in the launching intent and drives checkout.
 * onCreate reads the saved user and address, builds the list adapter, then reads the goods and
 * flags from the intent and sums count and price. Picking an address or voucher returns through
 * onActivityResult, which updates the shown address or total. Submit calls postNowBuyOrderIdAPI.
 * getResult then posts the calc request with cartCalcBeans and the computed total, and the reply
 * to that opens PaymentActivity, whose return closes this screen.
 */
package com.jalvevex.lawyer_kehuduan.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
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
import com.jalvevex.lawyer_kehuduan.bean.LableBean;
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

public class OrderImmediateActivity extends BaseActivity {
    private static final int REQUESTCODE_SELECT = 1;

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
    /**
     * Receiver fields for the chosen address. An empty a_id blocks submit. They are filled from
     * the saved address or from the address picker's result.
     */
    private String a_id = "";
    private String a_name = "";
    private String a_phone = "";
    private String a_district = "";
    private String a_districtCode = "";
    private String a_detail = "";

    private List<GoodsBean> goodsListBeans = new ArrayList<GoodsBean>();
    private OrderConfirmLvAdapter orderConfirmLvAdapter;
    private AddressBean.DataEntity.DatasEntity mAddress = null;
    /**
     * updataView adds to sum and getSumPrice and nothing resets them, so each call adds its list
     * on top of the earlier totals.
     */
    private int sum = 0;
    private List<ShopCartBean.DataEntity.DatasEntity> getBeanList = new ArrayList<ShopCartBean.DataEntity.DatasEntity>();
    private List<LableBean> getAttrList = new ArrayList<LableBean>();
    private List<Integer> cartIdList = new ArrayList<Integer>();
    private Double getSumPrice = 0.0;//商品总价
    private Double v_value = 0.0;//获得优惠劵价格

    private User mUser = null;
    /**
     * Freight as text from the user record. It is forced to "0" when empty because getResult
     * parses it with Double.parseDouble.
     */
    private String mFreight = "0";

    private Boolean isCashBack = false;
    private Boolean isBuyNowFromGoodsDetail = false;//是否是立即购买
    private Boolean isAnotherOne = false;//是否是再来一单
    private String m_orderId = "";//取得订单的id
    private String deliveryType = "快递";

    /**
     * Request codes: REQUESTCODE_SELECT for the address picker, REQUEST_VOUCHER for the voucher
     * screen, and the literal 133 for PaymentActivity.
     */
    private final static int REQUEST_VOUCHER = 100;

    private List<CartCalcBean> cartCalcBeans = new ArrayList<CartCalcBean>();
    private List<LableBean> lableBeans = new ArrayList<LableBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.inject(this);
        // EventBus delivers EventBean posts to onEventMainThread; onDestroy undoes this
        // registration.
        EventBus.getDefault().register(this);
        initBaseView();

        setBaseTitle(getResources().getText(R.string.order_confirm).toString(), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);

        // Order matters: initView sets mFreight, which updataView's total text uses, and
        // initAdapter creates the adapter that initIntent fills.
        initView();
        initAdapter();
        initIntent();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        mAddress = SharePreferenceUtils.getInstance(this).getAddress();
        // mUser must not be null here. getmMoney supplies the freight that is shown and added to
        // the payable total.
        mFreight = mUser.getmMoney();
        if (TextUtils.isEmpty(mFreight)) {
            mFreight = "0";
        }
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
        orderConfirmLvAdapter = new OrderConfirmLvAdapter(this, getBeanList);
        order_info_detail_lv.setAdapter(orderConfirmLvAdapter);
    }

    private void initIntent() {
        // Replaces getBeanList and getAttrList with the intent's serialized lists, and a missing
        // extra leaves them null.
        getBeanList = (List<ShopCartBean.DataEntity.DatasEntity>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST);
        getAttrList = (List<LableBean>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_ATTR);
        isCashBack = getIntent().getBooleanExtra(Constant.CONFIG_INENT_IS_CASH_BACK, false);
        isBuyNowFromGoodsDetail = getIntent().getBooleanExtra(Constant.CONFIG_INENT_IS_BUY_NOW, false);
        isAnotherOne = getIntent().getBooleanExtra(Constant.CONFIG_INENT_IS_ANOTHER_ONE, false);
        m_orderId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_ID);
        // Buy-now keeps only the first passed item, so the list needs at least one element. For
        // example, a list of three gives 共1件 and one cart id.
        if (isBuyNowFromGoodsDetail) {
            List<ShopCartBean.DataEntity.DatasEntity> buyNowGoodsList = new ArrayList<ShopCartBean.DataEntity.DatasEntity>();
            for (int i = 0; i < 1; i++) {
                buyNowGoodsList.add(getBeanList.get(i));
            }
            updataView(buyNowGoodsList);
            order_sum_tv.setText("产品清单(共" + buyNowGoodsList.size() + "件)");
            for (int i = 0; i < buyNowGoodsList.size(); i++) {
                // Each cart id must be a numeric string, because Integer.valueOf fails on anything
                // else.
                cartIdList.add(Integer.valueOf(buyNowGoodsList.get(i).getCart_id()));
            }
            orderConfirmLvAdapter.addAll(buyNowGoodsList, false);
        } else {
            updataView(getBeanList);
            order_sum_tv.setText("产品清单(共" + getBeanList.size() + "件)");
            for (int i = 0; i < getBeanList.size(); i++) {
                cartIdList.add(Integer.valueOf(getBeanList.get(i).getCart_id()));
            }
            orderConfirmLvAdapter.addAll(getBeanList, false);
        }
    }

    //更新视图
    private void updataView(List<ShopCartBean.DataEntity.DatasEntity> bean) {
        // For each item, records a goods id and count pair, then adds the count and price times
        // count to the totals. Example: items priced "12.5" ×2 and "3" ×1 give sum 3 and
        // getSumPrice 28.0, shown as ¥28.00 + 配送费 ¥0 when the freight was empty.
        for (int i = 0; i < bean.size(); i++) {
            LableBean lable = new LableBean(bean.get(i).getGoods_id() + "", bean.get(i).getCount() + "");
            lableBeans.add(lable);
            sum += bean.get(i).getCount();
            getSumPrice += (Double.valueOf(bean.get(i).getPrice()) * bean.get(i).getCount());
        }

        order_botton_sum_tv.setText("¥" + RegexUtil.numberFormat("0.00", getSumPrice) + " + 配送费 ¥" + mFreight);
    }

    /**
     * Receives EventBean posts on the main thread and does nothing with them.
     */
    public void onEventMainThread(EventBean bean) {
    }

    @OnClick(R.id.recharge_coupon_rl)
    public void jumpToSelectVouchers() {
        Intent intent = new Intent(this, MyVoucherActivity.class);
        intent.putExtra(IntentBundleKey.VOUCHER_EXTRA, 1);
        // Passes flag 1 and the goods total as a Double extra. A pick comes back with result code
        // 137, which onActivityResult handles.
        intent.putExtra(IntentBundleKey.VOUCHER_MONEY,getSumPrice);
        startActivityForResult(intent, REQUEST_VOUCHER);
    }


    @OnClick(R.id.order_address_select_rl)
    public void jumpToSelectAddress() {
        Intent intent = new Intent(this, MyAddressActivity.class);
        startActivityForResult(intent, REQUESTCODE_SELECT);
    }

    /**
     * Id of the chosen voucher. It stays 0 until a voucher result arrives, and submit sends 0 when
     * none was picked.
     */
    private int voucher_id;

    @OnClick(R.id.order_submit_tv)
    public void jumpToSubmit() {
        // Submit is refused until an address id is known, and the toast is its only effect.
        if (TextUtils.isEmpty(a_id)) {
            ToastUtil.DisplayToast(this, "地址尚未选择~~");
        } else {
            getListIds(cartIdList);
            String mark = item_remark_et.getText().toString();
            LogsUtil.normal("提交前结果:" + cartCalcBeans.toString());
            //可用优惠券
            CartCalcBean bean = new CartCalcBean(voucher_id, 0, 0.0, v_value, mark);
            // One bean per submit: a repeated tap sends the voucher chosen now, not the first one.
            cartCalcBeans.clear();
            cartCalcBeans.add(bean);
            // getSumPrice stays the goods total; getResult takes the voucher off and adds the
            // freight, so a repeated tap pays the same.
            // getAttrList must be non-empty. Its first name is sent as the spec.
            String spece = getAttrList.get(0).getName();
            LogsUtil.test("spece=" + spece);
            // Checkout continues in getResult: a type 299 reply sends the cartCalcBeans built
            // above together with the returned order id.
            postNowBuyOrderIdAPI(mUser.getmId(), mUser.getmToken(), m_orderId, spece, "1");
        }
    }

    /**
     * Joins the ids with commas and no trailing comma: [3, 7, 9] gives "3,7,9", and an empty list
     * gives "".
     */
    private String getListIds(List<Integer> list) {
        String ids = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                ids += (String.valueOf(list.get(i)));
            } else {
                ids += (String.valueOf(list.get(i)) + ",");
            }
        }
        return ids;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 133 is the payment screen's request code. On any result from it, this screen reports
        // RESULT_OK to its caller and closes.
        if (requestCode == 133) {
            setResult(RESULT_OK);
            finish();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_SELECT:
                    if (data != null) {
                        // Each field is overwritten with what the picker returned, so a missing
                        // extra becomes null. a_district is not touched.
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

                default:
                    break;
            }
        }
        // The voucher screen signals a pick with result code 137 rather than RESULT_OK, so this
        // branch sits outside the switch.
        if (requestCode == REQUEST_VOUCHER && resultCode == 137) {
            LogsUtil.normal("优惠券返回");
            voucher_id = data.getIntExtra(IntentBundleKey.VOUCHER_EXTRA, 0);
            v_value = data.getDoubleExtra(IntentBundleKey.VOUCHER_MONEY, 0.0);
            Double v_need = data.getDoubleExtra(IntentBundleKey.VOUCHER_NEEDED, 0.0);
            // Example: need 50.0 and value 5.0 give 满50.0减5.0, because %s prints each Double as
            // is.
            String descrip = String.format("满%1$s减%2$s", v_need, v_value);
            recharge_coupon_tv.setText(descrip);
            // Only the display subtracts the voucher here. getSumPrice itself stays the goods total.
            order_botton_sum_tv.setText("¥" + RegexUtil.numberFormat("0.00", getSumPrice - v_value) + "\n(优惠卷减去:¥"+v_value+") + 配送费 ¥" + mFreight);
        }
    }

    /**
     * Order id taken from the type 299 reply. The calc call uses it, and so does the payment
     * intent built for the type 243 reply.
     */
    String order_id;

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        if (type == 299) {
            Gson gson = new Gson();
            ReasultBean data = gson.fromJson(result, ReasultBean.class);
            if (data != null) {
                order_id = data.getData();
                Log.i("TTLLA","去下单");
                String remark = item_remark_et.getEditableText().toString().trim();
                // Goods minus voucher plus freight.
                Double total = getSumPrice - v_value + Double.parseDouble(mFreight);
                // Example: goods 28.0, voucher 5.0 and freight "10" give 33.0, sent as "33.00".
                // mFreight must parse as a number.
                postShopCartCalcApi(mUser.getmId(), mUser.getmToken(), order_id, mFreight, cartCalcBeans, a_id, remark, RegexUtil.numberFormat("0.00", total));
            }
        }
        // The 243 reply carries the pay code and the amount to pay. PaymentActivity is started
        // with 133, so its return closes this screen through onActivityResult.
        if (type == 243) {
            Gson gson = new Gson();
            CalcOrderBean data = gson.fromJson(result, CalcOrderBean.class);
            if (data != null) {
                Intent intent = new Intent(this, PaymentActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_PAY_CODE, data.getData().getPay_code());
                intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, order_id);
                intent.putExtra(Constant.CONFIG_INTENT_PAY_MONEY, data.getData().getTotal_money());
                startActivityForResult(intent, 133);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
