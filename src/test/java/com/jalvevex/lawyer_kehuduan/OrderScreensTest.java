/*
 * Checks the cart order screen (OrderConfirmActivity) and the buy-now screen
 * (OrderImmediateActivity), both built from the CART JSON passed as an intent extra, together with
 * the address screen, vouchers, freight and the hand-off to PaymentActivity, against Backend.
 * Before each test the user logs in again and any stored address is cleared, so a screen shows
 * only an address the test stored or picked. Results from the address, voucher and payment screens
 * are handed back by hand with receiveResult on the order activity. submit taps the submit button
 * and returns the intent it started for PaymentActivity, after checking its pay code and total.
 */
package com.jalvevex.lawyer_kehuduan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvevex.lawyer_kehuduan.activity.address.MyAddressActivity;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.base.IntentBundleKey;
import com.jalvevex.lawyer_kehuduan.activity.mine.MyVoucherActivity;
import com.jalvevex.lawyer_kehuduan.activity.order.OrderConfirmActivity;
import com.jalvevex.lawyer_kehuduan.activity.order.OrderImmediateActivity;
import com.jalvevex.lawyer_kehuduan.bean.AddressListBean;
import com.jalvevex.lawyer_kehuduan.bean.LableBean;
import com.jalvevex.lawyer_kehuduan.bean.ShopCartBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.pay.PaymentActivity;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart and buy-now order screens, the address screen they open, submitting to payment,
 * vouchers and freight. Runs in name order: e_ deletes the seeded address the others pick.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OrderScreensTest {
	// goods total 12.50 × 2 + 3 × 1 = 28.00; buy-now keeps only the first line: 25.00
	private static final String CART = "[{id:'3',cart_id:'3',goods_id:'1',title:'得力中性笔',price:'12.50',count:2},"
			+ "{id:'7',cart_id:'7',goods_id:'2',title:'笔记本',price:'3',count:1}]";
	/**
	 * The address as the order screens show it, after the label with an ASCII colon; rows in the
	 * address list use a full-width colon instead.
	 */
	private static final String SEEDED = "收货地址:安徽省合肥市蜀山区长江西路100号";

	/**
	 * The application context, set in login; it is used for preferences and for the intents start
	 * builds.
	 */
	private Context context;
	/**
	 * Logged in again before each test; c_ stales its token only locally, and the next test starts
	 * fresh.
	 */
	private User user;

	@BeforeClass
	public static void server() {
		Backend.start();
	}

	@Before
	public void login() throws Exception {
		context = RuntimeEnvironment.getApplication();
		user = Backend.login(context);
		// Clearing the stored address keeps one test's pick from showing on the next test's order
		// screen.
		SharePreferenceUtils.getInstance(context).clearAddress();
	}

	@Test
	public void a_cartOrderListsItemsTakesPickedAddressAndPays() {
		Activity order = start(OrderConfirmActivity.class, new Intent());
		// Two lines are listed, with a total of 12.50 × 2 + 3 = 28.00 and a freight of 0.
		assertEquals("产品清单(共2件)", text(order, R.id.order_sum_tv));
		assertEquals(2, ((ListView) order.findViewById(R.id.order_info_detail_lv)).getAdapter().getCount());
		assertEquals("¥28.00 + 配送费 ¥0", text(order, R.id.order_botton_sum_tv));

		pickAddress(order);
		assertEquals("张三", text(order, R.id.order_person_name_tv));
		assertEquals(SEEDED, text(order, R.id.order_person_address_tv));
		// Picking an address also stores it in preferences, here id 1.
		assertEquals("1", SharePreferenceUtils.getInstance(context).getAddress().getId());

		Intent pay = submit(order, 28.0);
		PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
		assertEquals("¥28.00", text(payment, R.id.pay_money_tv));
		payment.findViewById(R.id.pay_back_btn).performClick();
		// The result the payment screen left on back is handed to the order screen, which then
		// finishes with RESULT_OK.
		shadowOf(order).receiveResult(pay, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
		assertTrue(order.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
	}

	@Test
	public void b_buyNowKeepsFirstItemTakesPickedAddressAndPays() {
		// Buy-now keeps only the first cart line, so the total is 25.00.
		Activity order = start(OrderImmediateActivity.class, buyNow("1"));
		assertEquals("产品清单(共1件)", text(order, R.id.order_sum_tv));
		assertEquals(1, ((ListView) order.findViewById(R.id.order_info_detail_lv)).getAdapter().getCount());
		assertEquals("¥25.00 + 配送费 ¥0", text(order, R.id.order_botton_sum_tv));
		pickAddress(order);
		assertEquals(SEEDED, text(order, R.id.order_person_address_tv));
		submit(order, 25.0);
	}

	@Test
	public void c_refusalsShowTheirMessageAndOpenNoPayment() {
		Activity order = start(OrderConfirmActivity.class, new Intent());
		// With no address the submit is refused locally with a toast, and nothing is started.
		order.findViewById(R.id.order_submit_tv).performClick();
		assertEquals("地址尚未选择~~", ShadowToast.getTextOfLatestToast());
		Backend.settle(300);
		assertNull(shadowOf(order).getNextStartedActivity());

		storeAddress("999"); // stored, but unknown to the server
		order = start(OrderConfirmActivity.class, new Intent());
		// The stored address is shown without asking the server; only submitting reveals that the
		// server does not know id 999.
		assertEquals(SEEDED, text(order, R.id.order_person_address_tv));
		refused(order, "请选择收货地址");

		storeAddress("1");
		// Goods id 999 is refused by the server with 商品不存在.
		refused(start(OrderImmediateActivity.class, buyNow("999")), "商品不存在");

		// The stale token is saved, so the address screen's request is rejected: a toast and an
		// empty list.
		user.setmToken("stale");
		SharePreferenceUtils.getInstance(context).saveUser(user);
		Activity address = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
		assertTrue(Backend.await(toast("登录已失效，请重新登录")));
		assertEquals(0, ((ListView) address.findViewById(R.id.address_lv)).getAdapter().getCount());
	}

	@Test
	public void d_voucherAndFreightChangeShownAndPaidTotals() {
		// A freight of 10 is stored for the user before the screens are built, so both show it.
		SharePreferenceUtils.getInstance(context).updateFreight(user, "10");
		storeAddress("1");
		voucherAndFreight(start(OrderConfirmActivity.class, new Intent()), 28.0, "18.00");
		voucherAndFreight(start(OrderImmediateActivity.class, buyNow("1")), 25.0, "15.00");
	}

	/** Deletes the seeded address. */
	@Test
	public void e_addressScreenSetsDefaultAndDeletesAfterConfirm() {
		Activity activity = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.address_lv);
		assertTrue(Backend.await(rows(list)));
		assertEquals("张三", ((TextView) list.getChildAt(0).findViewById(R.id.iaddm_name)).getText().toString());
		// Setting the default reloads the list, so the rows are awaited again before the delete.
		list.getChildAt(0).findViewById(R.id.iaddm_select).performClick();
		assertTrue(Backend.await(toast("设置默认地址成功")));
		assertTrue(Backend.await(rows(list)));

		list.getChildAt(0).findViewById(R.id.iaddm_delete).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("删除该地址?", shadowOf(dialog).getMessage().toString());
		// The dialog's negative button keeps the address: one row remains.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Backend.settle(300);
		assertEquals(1, list.getAdapter().getCount());

		list.getChildAt(0).findViewById(R.id.iaddm_delete).performClick();
		// Confirming deletes: after the toast the list is empty and the empty-list text is
		// visible.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(Backend.await(toast("删除成功")));
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter().getCount() == 0;
			}
		}));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.address_empty_tv).getVisibility());
	}

	@Test
	public void f_userWithoutAddressesAddsTwoEditsOneAndOrdersWithIt() throws Exception {
		// The user's address 1 is deleted straight on the server, so the address screen opens with
		// an empty list.
		Backend.post("address/delete", "lt-id=" + user.getmId() + "&lt-token=" + user.getmToken() + "&address_id=1");
		Activity order = start(OrderConfirmActivity.class, new Intent());
		order.findViewById(R.id.order_address_select_rl).performClick();
		// The address screen is built from the intent the order screen started for a result, so
		// its later result can be handed back.
		ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
		Activity address = Robolectric.buildActivity(MyAddressActivity.class, pick.intent).setup().get();
		final ListView list = (ListView) address.findViewById(R.id.address_lv);
		Backend.settle(300);
		assertEquals(0, list.getAdapter().getCount());

		address.findViewById(R.id.top_right_tv).performClick();
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		fill(form, "李四", "", "合肥市包河区徽州大道1号");
		form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// An empty phone is refused with a toast and the form stays open for the second fill.
		assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
		assertTrue(form.isShowing());
		fill(form, "李四", "13900000001", "合肥市包河区徽州大道1号");
		form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(Backend.await(toast("添加地址成功")));
		// The second address is awaited by its row count: first one row, then two.
		assertTrue(Backend.await(rowCount(list, 1)));
		address.findViewById(R.id.top_right_tv).performClick();
		form = ShadowAlertDialog.getLatestAlertDialog();
		fill(form, "王五", "13900000002", "合肥市瑶海区长江东路2号");
		form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(Backend.await(rowCount(list, 2)));

		list.getChildAt(1).findViewById(R.id.iaddm_change).performClick();
		form = ShadowAlertDialog.getLatestAlertDialog();
		// The edit form opens filled with the row's current values.
		assertEquals("王五", ((EditText) form.findViewById(R.id.address_name_et)).getText().toString());
		fill(form, "王五", "13900000002", "合肥市瑶海区长江东路8号");
		form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(Backend.await(toast("修改地址成功")));
		// The edit is confirmed only once the second row shows the new address, with a full-width
		// colon.
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getChildCount() == 2 && "收货地址：合肥市瑶海区长江东路8号".equals(
						((TextView) list.getChildAt(1).findViewById(R.id.iaddm_address)).getText().toString());
			}
		}));
		assertEquals("李四", ((TextView) list.getChildAt(0).findViewById(R.id.iaddm_name)).getText().toString());

		list.getChildAt(1).performClick();
		// Tapping a row sets the screen's result; handing it to the order screen shows the edited
		// address there.
		shadowOf(order).receiveResult(pick.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
		assertEquals("收货地址:合肥市瑶海区长江东路8号", text(order, R.id.order_person_address_tv));
		submit(order, 28.0);
	}

	private static void fill(AlertDialog form, String name, String phone, String detail) {
		((EditText) form.findViewById(R.id.address_name_et)).setText(name);
		((EditText) form.findViewById(R.id.address_phone_et)).setText(phone);
		((EditText) form.findViewById(R.id.address_detail_et)).setText(detail);
	}

	private static Callable<Boolean> rowCount(final ListView list, final int count) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Counts laid-out child rows, not adapter entries, so it waits for the list to
				// redraw.
				return list.getChildCount() == count;
			}
		};
	}

	private void voucherAndFreight(Activity order, double goods, String lowered) {
		// With the freight of 10, a goods total of 28.0 shows as ¥28.00 + 配送费 ¥10.
		assertEquals(String.format("¥%.2f + 配送费 ¥10", goods), text(order, R.id.order_botton_sum_tv));
		order.findViewById(R.id.recharge_coupon_rl).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
		assertEquals(MyVoucherActivity.class.getName(), pick.intent.getComponent().getClassName());
		// The voucher screen is given the goods total, so it can offer only vouchers the order
		// reaches.
		assertEquals(goods, pick.intent.getDoubleExtra(IntentBundleKey.VOUCHER_MONEY, 0), 0.001);
		// The result carries a 10 off voucher that needs a total of 20; the result code is the 137
		// given here.
		shadowOf(order).receiveResult(pick.intent, 137, new Intent().putExtra(IntentBundleKey.VOUCHER_EXTRA, 5)
				.putExtra(IntentBundleKey.VOUCHER_MONEY, 10.0).putExtra(IntentBundleKey.VOUCHER_NEEDED, 20.0));
		assertEquals("满20.0减10.0", text(order, R.id.recharge_coupon_tv));
		// The shown total drops by 10: 28.00 becomes 18.00, and 25.00 becomes 15.00, with the
		// freight still listed.
		assertEquals("¥" + lowered + "\n(优惠卷减去:¥10.0) + 配送费 ¥10", text(order, R.id.order_botton_sum_tv));
		submit(order, goods); // goods − 10 voucher + 10 freight
		submit(order, goods); // a second tap before payment shows takes the voucher off once
	}

	private Intent buyNow(String goodsId) {
		// Marks the order as buy-now and passes the goods id with a single attribute, id 1
		// labelled 黑色.
		return new Intent().putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true)
				.putExtra(Constant.CONFIG_INTENT_ORDER_ID, goodsId)
				.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, new ArrayList<LableBean>(Arrays.asList(new LableBean("1", "黑色"))));
	}

	private Activity start(Class<? extends Activity> screen, Intent intent) {
		// The class is set on the given intent, which may already carry buy-now extras; both
		// screens always get the same CART list.
		intent.setClass(context, screen);
		ArrayList<ShopCartBean.DataEntity.DatasEntity> items = new Gson().fromJson(CART,
				new TypeToken<ArrayList<ShopCartBean.DataEntity.DatasEntity>>() {}.getType());
		intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, items);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Stores an address as drawing the default row of the address list does. */
	private void storeAddress(String id) {
		// Writes the same address fields as the seeded one, only with the given id, in the form
		// the address list saves for its default row.
		SharePreferenceUtils.getInstance(context).saveAddress(new Gson().fromJson("{id:'" + id
				+ "',name:'张三',mobile:'13800000000',address:'安徽省合肥市蜀山区长江西路100号',status:'默认'}",
				AddressListBean.DataEntity.class));
	}

	private void pickAddress(Activity order) {
		// The address row must start MyAddressActivity for a result.
		order.findViewById(R.id.order_address_select_rl).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
		assertEquals(MyAddressActivity.class.getName(), pick.intent.getComponent().getClassName());
		Activity address = Robolectric.buildActivity(MyAddressActivity.class, pick.intent).setup().get();
		ListView list = (ListView) address.findViewById(R.id.address_lv);
		// Waits until the address list has drawn a row, then taps the first row, which must finish
		// the screen with its result.
		assertTrue(Backend.await(rows(list)));
		list.getChildAt(0).performClick();
		assertTrue(address.isFinishing());
		shadowOf(order).receiveResult(pick.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
	}

	/** Submits and returns the payment intent, checking it carries the server's pay code and total. */
	private Intent submit(Activity order, double total) {
		shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes no second tap in the same frame
		order.findViewById(R.id.order_submit_tv).performClick();
		final ShadowActivity shadow = shadowOf(order);
		// Waits until the submit reply has started an activity for a result.
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadow.peekNextStartedActivityForResult() != null;
			}
		}));
		Intent pay = shadow.getNextStartedActivityForResult().intent;
		assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
		String orderId = pay.getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE);
		// The pay code is PAY, then 14 digits, then the order code: with order code 12 it ends in
		// those same two digits.
		assertTrue(pay.getStringExtra(Constant.CONFIG_INTENT_PAY_CODE).matches("PAY\\d{14}" + orderId));
		// The total passed to payment must match within 0.001.
		assertEquals(total, pay.getDoubleExtra(Constant.CONFIG_INTENT_PAY_MONEY, 0), 0.001);
		return pay;
	}

	private void refused(Activity order, String message) {
		// The refusal must come as a toast; after the settle no screen has been started.
		order.findViewById(R.id.order_submit_tv).performClick();
		assertTrue(Backend.await(toast(message)));
		Backend.settle(300);
		assertNull(shadowOf(order).getNextStartedActivity());
	}

	private static Callable<Boolean> toast(final String text) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// True once the latest toast has exactly this text.
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		};
	}

	private static Callable<Boolean> rows(final ListView list) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// True once the list has drawn at least one row.
				return list.getChildCount() > 0;
			}
		};
	}

	private static String text(Activity activity, int id) {
		// Reads a TextView of the activity by id, as shown text.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
