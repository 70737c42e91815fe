/*
 * Checks five row adapters by building each one from a bean that Gson parses out of a short inline
 * JSON, then inflating rows with getView into a fresh FrameLayout parent, never a recycled view.
 * The JSON uses unquoted keys and single quotes, which Gson's fromJson accepts. The assertions
 * read the rows back through three helpers: text for a TextView's content, shown for a button's
 * label only while it is visible, and icon for the resource a drawable was created from. The
 * address test also checks a side effect: rendering the default row writes that address into
 * SharePreferenceUtils. It also checks that the delete view reports its choice and position to the
 * listener.
 */
package com.jalvevex.lawyer_kehuduan;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.ItemMultClickListener;
import com.jalvevex.lawyer_kehuduan.adpter.AddManageAdapter;
import com.jalvevex.lawyer_kehuduan.adpter.AfterSaleListLvAdapter;
import com.jalvevex.lawyer_kehuduan.adpter.AnJianManageAdapter;
import com.jalvevex.lawyer_kehuduan.adpter.BillLvAdapter;
import com.jalvevex.lawyer_kehuduan.adpter.CommissionAdapter;
import com.jalvevex.lawyer_kehuduan.bean.AddressBean;
import com.jalvevex.lawyer_kehuduan.bean.AddressListBean;
import com.jalvevex.lawyer_kehuduan.bean.AfterSaleBean;
import com.jalvevex.lawyer_kehuduan.bean.AnJianBean;
import com.jalvevex.lawyer_kehuduan.bean.BillBean;
import com.jalvevex.lawyer_kehuduan.bean.RewardDetailBean;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The row adapters render their rows as their code says. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

	/**
	 * The Robolectric application serves as both the adapters' context and the parent views'
	 * context.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	private final Gson gson = new Gson();

	@Test
	public void billRowsSignOutgoingTypesMinusAndOthersPlus() {
		// The first four types are outgoing and the last two are incoming; only the 充值 row carries
		// balance and time.
		BillLvAdapter adapter = new BillLvAdapter(context, gson.fromJson("{data:{datas:["
				+ "{type:'提现',money:'50'},{type:'转账',money:'5'},{type:'消费',money:'6'},{type:'众筹支持',money:'7'},"
				+ "{type:'充值',money:'8',balance:'108.00',create_time:'2016-05-01 12:30'},{type:'奖励',money:'9'}]}}",
				BillBean.class).getData().getDatas());
		// Expected signs follow the six rows in order: 提现, 转账, 消费 and 众筹支持 get a minus sign, 充值
		// and 奖励 get a plus.
		String[] signs = {"-50", "-5", "-6", "-7", "+8", "+9"};
		for (int i = 0; i < signs.length; i++) {
			assertEquals(signs[i], text(adapter, i, R.id.item_bill_reduce));
		}
		assertEquals("充值", text(adapter, 4, R.id.item_bill_type));
		assertEquals("2016-05-01 12:30", text(adapter, 4, R.id.item_bill_time));
		assertEquals("108.00", text(adapter, 4, R.id.item_bill_balance));
	}

	@Test
	public void afterSaleAndCommissionRowsShowTheirFields() {
		AfterSaleListLvAdapter afterSale = new AfterSaleListLvAdapter(context, gson.fromJson("{data:{datas:["
				+ "{code:'SH001',create_time:'2016-05-01 12:30:00',content:'屏幕坏了',status:'处理中'}]}}",
				AfterSaleBean.class).getData().getDatas());
		assertEquals("SH001", text(afterSale, 0, R.id.item_number_tv));
		// create_time holds a date and a time, but the row shows only the date part: 2016-05-01
		// 12:30:00 becomes 2016-05-01.
		assertEquals("2016-05-01", text(afterSale, 0, R.id.item_date_tv));
		assertEquals("屏幕坏了", text(afterSale, 0, R.id.item_content_tv));
		assertEquals("处理中", text(afterSale, 0, R.id.item_state_tv));

		CommissionAdapter commission = new CommissionAdapter(context, gson.fromJson("{data:{datas:["
				+ "{inviterPhone:'13911112222',orderStatus:'已完成',rewardMoney:'12.50',orderDate:'2016-05-02'}]}}",
				RewardDetailBean.class).getData().getDatas());
		assertEquals("13911112222", text(commission, 0, R.id.item_tv1));
		assertEquals("已完成", text(commission, 0, R.id.item_tv2));
		assertEquals("12.50", text(commission, 0, R.id.item_tv3));
		assertEquals("2016-05-02", text(commission, 0, R.id.item_tv4));
	}

	@Test
	public void anJianButtonsFollowTheStatus() {
		// Six rows cover 已发布, 已抢单 at price 0 and at price 200, 待评价, 已完成 and an unknown status, so
		// the buttons are checked for each case.
		AnJianManageAdapter adapter = new AnJianManageAdapter(context, gson.fromJson("{data:["
				+ "{status:'已发布',username:'李四',text:'合同纠纷',price:0},{status:'已抢单',price:0},"
				+ "{status:'已抢单',price:200},{status:'待评价',price:200},{status:'已完成',price:200},"
				+ "{status:'其他',price:200}]}", AnJianBean.class).getData());
		// buttons 3 and 4 per row: label when visible, "" when invisible (buttons 1 and 2 stay hidden)
		String[][] buttons = {{"", "取消"}, {"", "取消"}, {"取消", "支付"}, {"", "评价"}, {"", ""}, {"", "取消"}};
		for (int i = 0; i < buttons.length; i++) {
			// A new row is inflated for every position, so no visibility state carries over from
			// an earlier row.
			View row = adapter.getView(i, null, new FrameLayout(context));
			assertEquals(View.INVISIBLE, row.findViewById(R.id.item_btn1_tv).getVisibility());
			assertEquals(View.INVISIBLE, row.findViewById(R.id.item_btn2_tv).getVisibility());
			assertEquals("row " + i, buttons[i][0], shown(row, R.id.item_btn3_tv));
			assertEquals("row " + i, buttons[i][1], shown(row, R.id.item_btn4_tv));
		}
		View first = adapter.getView(0, null, new FrameLayout(context));
		assertEquals("李四", ((TextView) first.findViewById(R.id.item_name_tv)).getText().toString());
		assertEquals("合同纠纷", ((TextView) first.findViewById(R.id.item_descrip_tv)).getText().toString());
		// The price 0 is shown as ¥ 0.0 because it is formatted as a decimal number.
		assertEquals("¥ 0.0", ((TextView) first.findViewById(R.id.item_price_tv)).getText().toString());
	}

	@Test
	public void addressRowsMarkAndStoreTheDefault() {
		AddManageAdapter adapter = new AddManageAdapter(context, gson.fromJson("{data:["
				+ "{id:'7',name:'王五',mobile:'13700000007',address:'北京市朝阳区1号',status:'普通'},"
				+ "{id:'8',name:'赵六',mobile:'13700000008',address:'上海市浦东新区2号',status:'默认'}]}",
				AddressListBean.class).getData());
		// Holds choice and position in a two-slot array so the anonymous listener can write to it.
		final int[] clicked = new int[2];
		adapter.setItemClickListener(new ItemMultClickListener() {
			@Override
			public void onItemClick(View view, int position) {
			}

			@Override
			public void onItemSubViewClick(int choice, int position) {
				clicked[0] = choice;
				clicked[1] = position;
			}
		});

		View other = adapter.getView(0, null, new FrameLayout(context));
		// Rendering the 普通 row stores nothing, so the stored address is still null.
		assertNull(SharePreferenceUtils.getInstance(context).getAddress());
		assertEquals("收货地址：北京市朝阳区1号", ((TextView) other.findViewById(R.id.iaddm_address)).getText().toString());
		assertEquals(R.drawable.icon_address_undefault, icon(other));
		// Rendering the row whose status is 默认 stores that address as a side effect of getView, as
		// the checks below show.
		View main = adapter.getView(1, null, new FrameLayout(context));
		assertEquals(R.drawable.icon_address_default, icon(main));
		AddressBean.DataEntity.DatasEntity stored = SharePreferenceUtils.getInstance(context).getAddress();
		assertEquals("8", stored.getId());
		assertEquals("赵六", stored.getName());
		assertEquals("13700000008", stored.getMobile());
		assertEquals("上海市浦东新区2号", stored.getAddress());

		// The delete view reports choice 3 together with its row's position, here 1.
		main.findViewById(R.id.iaddm_delete).performClick();
		assertEquals(3, clicked[0]);
		assertEquals(1, clicked[1]);
	}

	private String text(BaseAdapter adapter, int position, int id) {
		// Inflates a fresh row for the given position and reads the text of one of its TextViews.
		return ((TextView) adapter.getView(position, null, new FrameLayout(context)).findViewById(id)).getText().toString();
	}

	private static String shown(View row, int id) {
		TextView button = (TextView) row.findViewById(id);
		// An invisible button reads as "" so that the expected tables can mark a hidden button as
		// empty.
		return button.getVisibility() == View.VISIBLE ? button.getText().toString() : "";
	}

	private static int icon(View row) {
		// The drawable's resource id shows which icon was set; the drawable itself cannot be
		// compared directly.
		return shadowOf(((ImageView) row.findViewById(R.id.iaddm_select)).getDrawable()).getCreatedFromResId();
	}
}
