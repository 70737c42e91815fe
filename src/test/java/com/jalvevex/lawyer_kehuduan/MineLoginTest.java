/*
 * Checks the Mine tab against the Backend server: logging in from the tab fills in the user's
 * name, level, balance and coupons, and the 设置 screen's suggestion and complaint forms are then
 * sent. Other tests check that a refused login stores nothing, and that every Mine row tapped
 * while logged out shows the login dialog instead of opening a screen. Before each test loggedOut
 * clears the stored user and re-enables ButterKnife's debouncer, since both are static and survive
 * between tests. Every tap goes through click, which idles the main looper afterwards.
 * startMineTab waits until OkHttp has no running or queued calls before it opens the tab.
 */
package com.jalvevex.lawyer_kehuduan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.base.MainActivity;
import com.jalvevex.lawyer_kehuduan.activity.more.MoreActivity;
import com.jalvevex.lawyer_kehuduan.activity.suggest.ComplaintFragment;
import com.jalvevex.lawyer_kehuduan.activity.suggest.SuggestFragment;
import com.jalvevex.lawyer_kehuduan.activity.user.LoginActivity;
import com.jalvevex.lawyer_kehuduan.util.OkHttpClientManager;
import com.jalvevex.lawyer_kehuduan.util.PreferenceUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, login, and the suggestion and complaint forms of 设置. */
@RunWith(RobolectricTestRunner.class)
public class MineLoginTest {

	static {
		// Started in a static block, so the server is up as soon as the class is loaded, before
		// any test.
		Backend.start();
	}

	@Before
	public void loggedOut() {
		// Both outlive a test: the stored-user singleton, and ButterKnife's click debouncer, which a
		// click whose re-enable post never ran (looper not idled) leaves off.
		SharePreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).clearUser();
		// Sets ButterKnife's static enabled flag by reflection, since a test that ended before its
		// re-enable post ran would otherwise block every later click.
		ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
	}

	@Test
	public void logInFromMineTabThenSendSuggestionAndComplaint() {
		final MainActivity main = startMineTab();
		// Index 3 of mFragments is the Mine page, the fourth tab.
		View mine = main.mFragments.get(3).getView();
		final TextView name = (TextView) mine.findViewById(R.id.mineloginTv);
		assertEquals("立即登录", name.getText().toString());
		assertEquals(R.drawable.icon_default_avatar,
				shadowOf(((ImageView) mine.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());

		// Tapping the name while logged out starts LoginActivity for a result, and that intent is
		// reused to build the login screen.
		click(name);
		Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		((EditText) login.findViewById(R.id.login_name_et)).setText(Backend.USER);
		((EditText) login.findViewById(R.id.login_pwd_et)).setText(Backend.PASSWORD);
		click(login.findViewById(R.id.login_btn));
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return login.isFinishing();
			}
		}));
		// LoginActivity finishes with result code 136 on success, and that code is passed back to
		// MainActivity below.
		assertEquals(136, shadowOf(login).getResultCode());
		// Hands the result to MainActivity as if LoginActivity had returned; the Mine page then
		// reloads the user data that the following checks wait for.
		shadowOf(main).receiveResult(toLogin, 136, null);
		final TextView coupons = (TextView) mine.findViewById(R.id.mine_coupon_amount);
		// The coupon count is waited for because it arrives in a later reply than the login.
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "2".equals(coupons.getText().toString());
			}
		}));
		assertEquals("张三", name.getText().toString());
		assertEquals("普通会员", text(mine, R.id.mine_identityTv));
		assertEquals("100.00", text(mine, R.id.mine_balance_amount));

		click(mine.findViewById(R.id.rl_mine7_setting_info));
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// The suggestion and complaint forms are fragments in MoreActivity, found by type.
		View suggest = fragment(more, SuggestFragment.class).getView();
		((EditText) suggest.findViewById(R.id.suggest_contentEt)).setText("希望增加夜间模式");
		click(suggest.findViewById(R.id.suggest_submitBtn));
		assertTrue(Backend.await(dialogSays("反馈成功，感谢您的宝贵意见！")));

		View complaint = fragment(more, ComplaintFragment.class).getView();
		// With no category ticked and no text, the complaint is refused locally with a toast and
		// no dialog.
		click(complaint.findViewById(R.id.suggest_submitBtn));
		assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
		GridView grid = (GridView) complaint.findViewById(R.id.complaint_select_gv);
		// Ticks the checkboxes in the first and third grid cells.
		click(grid.getChildAt(0).findViewById(R.id.item_complaint_cb));
		click(grid.getChildAt(2).findViewById(R.id.item_complaint_cb));
		// The nanoTime suffix makes the content unique, so the server can find exactly this
		// complaint.
		String content = "快递员态度差 " + System.nanoTime();
		((EditText) complaint.findViewById(R.id.suggest_contentEt)).setText(content);
		click(complaint.findViewById(R.id.suggest_submitBtn));
		assertTrue(Backend.await(dialogSays("投诉已提交，我们会尽快处理！")));
		// Reads back the categories the server saved with this content: the two ticked cells'
		// labels, joined by a comma and a space.
		assertEquals("商品问题, 客服人员", Backend.start().complaintCategory(content));
	}

	@Test
	public void refusedLoginShowsMessageAndStoresNothing() {
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The empty fields are checked in order: the user name first, then the password.
		click(login.findViewById(R.id.login_btn));
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.login_name_et)).setText(Backend.USER);
		click(login.findViewById(R.id.login_btn));
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

		((EditText) login.findViewById(R.id.login_pwd_et)).setText("wrong");
		click(login.findViewById(R.id.login_btn));
		// The wrong-password message comes from the server's reply, so it is waited for.
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		// A refused login keeps the screen open and writes neither the user nor the logged-in
		// flag.
		assertFalse(login.isFinishing());
		assertNull(SharePreferenceUtils.getInstance(login).getUser());
		assertFalse(PreferenceUtil.getBooleanSharePreference(login, Constant.CONFIG_IS_LOGIN, false));
	}

	@Test
	public void rowTappedLoggedOutAsksForLoginAndOpensNothing() {
		MainActivity main = startMineTab();
		View mine = main.mFragments.get(3).getView();
		// Every row that needs a user, the avatar included, must ask for login and start nothing.
		int[] rows = {R.id.rl1_shopcar, R.id.mine_coupon_linear, R.id.mine_balance_linear, R.id.rl_mine1_share,
				R.id.rl_mine2_recommend, R.id.imageView, R.id.rl_mine3_address, R.id.rl_mine5_order,
				R.id.rl_mine5_my_return_goods, R.id.rl_mine6_collect, R.id.rl_mine7_setting_info};
		for (int row : rows) {
			click(mine.findViewById(row));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("请先登录", shadowOf(dialog).getMessage().toString());
			assertNull(shadowOf(main).getNextStartedActivity());
			// The dialog is dismissed so the next row's check sees a new dialog.
			dialog.dismiss();
		}
		click(mine.findViewById(R.id.rl_mine3_address));
		// Taking the dialog's positive button is what finally opens LoginActivity.
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(LoginActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** MainActivity as launched, all its start-up requests answered, then the bottom bar's 我的. */
	private static MainActivity startMineTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Let the tabs' start-up chains end first.
		final Dispatcher http = ((OkHttpClient) ReflectionHelpers.getField(OkHttpClientManager.getInstance(),
				"mOkHttpClient")).getDispatcher();
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The looper is idled only once no call is running or queued, and the count is
				// checked again afterwards because replies handled by idle may send new requests.
				if (http.getRunningCallCount() + http.getQueuedCallCount() > 0) {
					return false;
				}
				shadowOf(Looper.getMainLooper()).idle(); // replies already posted, which may ask again
				return http.getRunningCallCount() + http.getQueuedCallCount() == 0;
			}
		}));
		// Drops the activity started at first launch so that later getNextStartedActivity checks
		// see only what the taps started.
		shadowOf(main).clearNextStartedActivities(); // the first launch's permission request
		click(main.findViewById(R.id.rl_my));
		return main;
	}

	private static Callable<Boolean> dialogSays(final String message) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				// String.valueOf keeps a dialog without a message from throwing; its message then
				// simply does not match.
				return dialog != null && dialog.isShowing()
						&& message.equals(String.valueOf(shadowOf(dialog).getMessage()));
			}
		};
	}

	private static Fragment fragment(MoreActivity more, Class<? extends Fragment> type) {
		for (Fragment f : more.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return f;
			}
		}
		throw new AssertionError(type.getSimpleName() + " is not shown");
	}

	/** A tap, then the main looper runs what it posted (ButterKnife re-enables clicks so). */
	private static void click(View view) {
		// performClick must return true, proving that a listener actually handled the tap.
		assertTrue(view.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
