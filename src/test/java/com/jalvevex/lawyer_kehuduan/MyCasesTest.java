/*
 * Drives the 我的案件 tab of IndexMainActivity under Robolectric, and the lawyer, review, payment and
 * feedback screens reached from it, against Backend. Before each test a login stores the User
 * whose id and token sign the direct posts in release and cases. Every activity is opened through
 * start, so destroy can tear it down after the test. Rows are found by case id or text: item scans
 * the GMAFrag list adapter, awaitRow polls until the case is listed and returns its position, and
 * row scrolls that position into view and returns its child view. Server replies arrive
 * asynchronously, so every check on them goes through Backend.await or Backend.settle.
 */
package com.jalvevex.lawyer_kehuduan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.lawyer_kehuduan.activity.anjian.GMAFrag;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.base.IndexMainActivity;
import com.jalvevex.lawyer_kehuduan.activity.laywer.ApplyFeedbackActivity;
import com.jalvevex.lawyer_kehuduan.activity.laywer.LawyerEvaActivity;
import com.jalvevex.lawyer_kehuduan.activity.laywer.LawyerInfoActivity;
import com.jalvevex.lawyer_kehuduan.bean.AnJianBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.pay.PaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的案件 tab of IndexMainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyCasesTest {
	static {
		// Started in a static block, so the server is already up when the class loads, before
		// @Before logs in.
		Backend.start();
	}

	/**
	 * Each controller that start builds is recorded here, so destroy can take every activity of
	 * the test down, main and the screens it opened alike.
	 */
	private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();
	/**
	 * Replaced by logIn before each test; its id and token are sent as lt-id and lt-token in the
	 * direct server posts.
	 */
	private User user;
	/**
	 * Set only by openMyCases; cases, item, awaitRow and row all read it, so a test must open the
	 * tab before it looks for rows.
	 */
	private IndexMainActivity main;

	@Before
	public void logIn() throws Exception {
		// Logging in again for each test gives the app a stored user before any activity is built.
		user = Backend.login(RuntimeEnvironment.getApplication());
	}

	/** Destroyed so that no fragment stays subscribed to EventBus for later tests. */
	@After
	public void destroy() {
		// pause, stop, destroy follows the lifecycle back down from the resumed state that setup()
		// leaves each activity in.
		for (ActivityController<?> c : started) {
			c.pause().stop().destroy();
		}
	}

	/**
	 * All three parts use one opened list: grabbed case 3 opens the lawyer page, case 2's button 4
	 * opens the review screen, and a newly released case is cancelled.
	 */
	@Test
	public void grabbedCaseShowsLawyerFinishedCaseIsEvaluatedPublishedCaseIsCancelled() throws Exception {
		// Released before the tab opens, so the first load of the list already includes it; the
		// nanoTime suffix makes the text unique, and the text is the key awaitRow uses.
		final String mine = release("撤销测试 " + System.nanoTime());
		openMyCases();
		View grabbed = row(awaitRow("3"));
		assertEquals("王芳律师", text(grabbed, R.id.item_name_tv));
		assertEquals("已抢单", text(grabbed, R.id.item_status_tv));
		assertEquals("¥ 200.0", text(grabbed, R.id.item_price_tv));
		assertEquals("取消", text(grabbed, R.id.item_btn3_tv));
		assertEquals("支付", text(grabbed, R.id.item_btn4_tv));

		// Tapping a grabbed row starts LawyerInfoActivity; start asserts the intent targets that
		// class before building it.
		grabbed.performClick();
		final LawyerInfoActivity info = start(LawyerInfoActivity.class, shadowOf(main).getNextStartedActivity());
		final ListView reviews = ((PullToRefreshListView) info.findViewById(R.id.base_lv)).getRefreshableView();
		// The reviews count as loaded only once the adapter holds more entries than the header and
		// footer views together.
		assertTrue(Backend.await(new Callable<Boolean>() {
			public Boolean call() {
				return reviews.getAdapter().getCount() > reviews.getHeaderViewsCount() + reviews.getFooterViewsCount();
			}
		}));
		View page = info.getWindow().getDecorView();
		assertEquals("服务类型： 劳动争议、合同纠纷", text(page, R.id.lawyer_type_tv));
		assertEquals("服务电话： 0551-62880002", text(page, R.id.lawyer_phone_tv));
		assertEquals("办公地点： 安徽省合肥市包河区徽州大道88号 正衡律师事务所", text(page, R.id.lawyer_address_tv));
		// The permission is granted before the top-right tap, and the tap then ends in a toast
		// that names the lawyer.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		info.findViewById(R.id.top_right_tv).performClick();
		assertEquals("聊天服务不可用：王芳律师", ShadowToast.getTextOfLatestToast());

		// On finished case 2, button 4 opens LawyerEvaActivity; the intent is kept so its result
		// can be handed back to main.
		row(awaitRow("2")).findViewById(R.id.item_btn4_tv).performClick();
		Intent evaIntent = shadowOf(main).getNextStartedActivity();
		final LawyerEvaActivity eva = start(LawyerEvaActivity.class, evaIntent);
		EditText content = (EditText) eva.findViewById(R.id.score_content_et);
		// Input that holds an emoji surrogate pair is refused whole: the field stays empty and
		// does not even keep 好.
		content.setText("好\uD83D\uDE00");
		assertEquals("", content.getText().toString());
		String review = "评价测试 " + System.nanoTime();
		content.setText(review);
		// Four photos are attached through PostCaseTest's picker helper, so the review is posted
		// with uploaded images.
		PostCaseTest.pickPhotos(eva, 4, PostCaseTest.photo("review.jpg"));
		eva.findViewById(R.id.confirm_Btn).performClick();
		assertTrue(Backend.await(dialogSays("评价成功!")));
		// Confirming the success dialog is what finishes the screen, after the short settle, with
		// RESULT_OK.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.settle(100);
		assertTrue(eva.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(eva).getResultCode());
		// The review is read straight from the server for lawyer 1; it carries score 1 (the test
		// sets no score) and an image URL under the server's files/upload_ path.
		String lawyerOne = Backend.post("lawCase/reviewList", "lt-id=" + user.getmId() + "&lt-token=" + user.getmToken()
				+ "&lawyer_id=1");
		assertTrue(lawyerOne.contains("\"content\":\"" + review + "\",\"score\":\"1\",\"images\":\""
				+ Backend.start().baseUrl() + "files/upload_"));
		// Handing RESULT_OK back to main makes the list reload, and case 2 then shows 已完成.
		shadowOf(main).receiveResult(evaIntent, Activity.RESULT_OK, null);
		assertTrue(Backend.await(new Callable<Boolean>() {
			public Boolean call() {
				AnJianBean.DataEntity two = item("2");
				return two != null && "已完成".equals(two.getStatus());
			}
		}));

		// On a case no lawyer has taken, button 4 asks for the cancel confirmation; after
		// confirming, the success dialog shows and the case leaves the list.
		row(awaitRow(mine)).findViewById(R.id.item_btn4_tv).performClick();
		assertEquals("确定要取消么!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(Backend.await(dialogSays("取消成功")));
		assertTrue(Backend.await(new Callable<Boolean>() {
			public Boolean call() {
				return item(mine) == null;
			}
		}));
	}

	@Test
	public void publishedRowShowsToastInsteadOfLawyer() throws Exception {
		// Released before the tab opens, so the row is on the first load; no lawyer has taken it.
		String mine = release("未抢单 " + System.nanoTime());
		openMyCases();
		row(awaitRow(mine)).performClick();
		assertEquals("暂未有律师抢单，无法查看律师信息", ShadowToast.getTextOfLatestToast());
		// No activity may be started; only the toast answers the tap.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	/** The grabbed case's button 3 asks to cancel; the dialog's 取消 leaves the case as it was. */
	@Test
	public void cancelDialogsCancelSendsNothing() throws Exception {
		openMyCases();
		row(awaitRow("3")).findViewById(R.id.item_btn3_tv).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("button 3 asks nothing", dialog);
		assertEquals("确定要取消么!", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Half a second lets any request the dialog might have sent come back before the checks
		// below.
		Backend.settle(500);
		// The latest dialog is still the confirmation, so no 取消成功 dialog has followed it.
		assertTrue(dialog == ShadowAlertDialog.getLatestAlertDialog());
		// The server's raw list and the shown item must both still say 已抢单.
		assertTrue(cases().contains("\"id\":\"3\",\"status\":\"已抢单\""));
		assertEquals("已抢单", item("3").getStatus());
	}

	@Test
	public void paymentAnswersUnpaidAndTheListIsNotReloaded() throws Exception {
		openMyCases();
		// Button 4 of grabbed case 3 opens PaymentActivity; the intent is kept for the result
		// below.
		row(awaitRow("3")).findViewById(R.id.item_btn4_tv).performClick();
		Intent payIntent = shadowOf(main).getNextStartedActivity();
		PaymentActivity pay = start(PaymentActivity.class, payIntent);
		// The order id and the pay code are shown together on two lines.
		assertEquals("订单号:3\n支付编码:LC202405060003", ((TextView) pay.findViewById(R.id.pay_order_tv)).getText().toString());
		// The row showed ¥ 200.0, while the payment screen formats the same price to two decimals.
		assertEquals("¥200.00", ((TextView) pay.findViewById(R.id.pay_money_tv)).getText().toString());
		// The back button finishes the payment screen with RESULT_CANCELED.
		pay.findViewById(R.id.pay_back_btn).performClick();
		assertTrue(pay.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());

		// The count is taken before a new case is released on the server, so a reload after the
		// cancelled payment would list that case and raise the count.
		int rows = cases(main).getCount();
		String later = release("支付后新增 " + System.nanoTime());
		shadowOf(main).receiveResult(payIntent, Activity.RESULT_CANCELED, null);
		Backend.settle(500);
		assertEquals(rows, cases(main).getCount());
		assertNull(item(later));
	}

	@Test
	public void feedbackRefusesATenDigitPhoneAndReturnsOkAfterTheServersMessage() throws Exception {
		ApplyFeedbackActivity feedback = start(ApplyFeedbackActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ApplyFeedbackActivity.class));
		((EditText) feedback.findViewById(R.id.apply_feedback_content_tv)).setText("律师回复太慢");
		EditText phone = (EditText) feedback.findViewById(R.id.apply_feedback_phone_tv);
		// Ten digits, one short of the accepted 13800000000 below, is refused with a toast.
		phone.setText("1380000000");
		feedback.findViewById(R.id.confirm_rl).performClick();
		assertEquals("请填写正确的手机号!", ShadowToast.getTextOfLatestToast());
		// After the wait no dialog has appeared at all, so no reply came back for the refused
		// input.
		Backend.settle(300);
		assertNull(ShadowDialog.getLatestDialog());

		phone.setText("13800000000");
		feedback.findViewById(R.id.confirm_rl).performClick();
		assertTrue(Backend.await(dialogSays("反馈成功，感谢您的宝贵意见！")));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.settle(100);
		assertTrue(feedback.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
	}

	// ---- helpers ----

	private <T extends Activity> T start(Class<T> type, Intent intent) {
		// Fails at once if the app started some other screen than the one expected.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, so its views are laid out
		// when it is returned.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		started.add(controller);
		return controller.get();
	}

	/** Starts IndexMainActivity as AnjianPostSucessActivity does and selects the 我的案件 tab. */
	private void openMyCases() {
		main = start(IndexMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), IndexMainActivity.class));
		// The tab strip is the first child of tabs2; its second tab is checked to be 我的案件 before
		// it is tapped.
		ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs2)).getChildAt(0);
		assertEquals("我的案件", ((TextView) strip.getChildAt(1)).getText().toString());
		strip.getChildAt(1).performClick();
		Backend.settle(50);
	}

	private ListView cases(IndexMainActivity activity) {
		// The list belongs to whichever added fragment is a GMAFrag; the AssertionError below is
		// thrown when none is.
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f instanceof GMAFrag) {
				return ((PullToRefreshListView) f.getView().findViewById(R.id.base_plv)).getRefreshableView();
			}
		}
		throw new AssertionError("no GMAFrag");
	}

	/** The list position of the case with this id (or this text), once it is shown. */
	private int awaitRow(final String idOrText) {
		// The wait fails with the id or text that never showed up.
		assertTrue("no row " + idOrText, Backend.await(new Callable<Boolean>() {
			public Boolean call() {
				return item(idOrText) != null;
			}
		}));
		ListView list = cases(main);
		// The row is known to be present, so the scan stops at it; it compares by identity with
		// what item returns, so the position matches the same entry.
		for (int i = 0; ; i++) {
			if (list.getAdapter().getItem(i) == item(idOrText)) {
				return i;
			}
		}
	}

	private AnJianBean.DataEntity item(String idOrText) {
		// The list is looked up again on every call, so a GMAFrag view rebuilt after a reload is
		// still found.
		ListView list = cases(main);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object o = list.getAdapter().getItem(i);
			// The first entry whose id or text equals the key wins; anything that is not a
			// DataEntity, null included, is skipped.
			if (o instanceof AnJianBean.DataEntity && (idOrText.equals(((AnJianBean.DataEntity) o).getId())
					|| idOrText.equals(((AnJianBean.DataEntity) o).getText()))) {
				return (AnJianBean.DataEntity) o;
			}
		}
		return null;
	}

	/** The row view the list shows at this position, scrolled into view. */
	private View row(int position) {
		ListView list = cases(main);
		// setSelection moves the row into view and the settle lets the list lay it out; getChildAt
		// only reaches rows that are on screen.
		list.setSelection(position);
		Backend.settle(50);
		// Child views are counted from the first visible position: with position 12 and first
		// visible 10 this returns child 2.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static Callable<Boolean> dialogSays(final String message) {
		return new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				// True only while the latest alert dialog is showing with exactly that message;
				// String.valueOf turns a missing message into "null", which never matches.
				return dialog != null && dialog.isShowing() && message.equals(String.valueOf(shadowOf(dialog).getMessage()));
			}
		};
	}

	private String release(String text) throws Exception {
		// The case is released straight on the server as the logged-in user; type and text are
		// URL-encoded as UTF-8 because they are Chinese, and a reply holding "000" counts as
		// success.
		assertTrue(Backend.post("lawCase/release", "lt-id=" + user.getmId() + "&lt-token=" + user.getmToken()
				+ "&lc.type=" + URLEncoder.encode("婚姻家庭", "UTF-8") + "&lc.text=" + URLEncoder.encode(text, "UTF-8")).contains("\"000\""));
		return text;
	}

	private String cases() throws Exception {
		// Returns the server's raw list reply, so tests can check a case's status without the UI.
		return Backend.post("lawCase/list", "lt-id=" + user.getmId() + "&lt-token=" + user.getmToken());
	}
}
