/*
 * Drives MainActivity's forum tab under Robolectric against the Backend server and checks the
 * category tabs, paging by pull-up, opening a post, and liking or commenting on it, both logged in
 * and logged out. Views are reached through small lookup helpers: forum finds the BBsFrag among
 * the activity's fragments, shownPage finds the visible category page, and list and posts unwrap
 * that page's pull-to-refresh list down to its NewsListLvAdapter. Every reply arrives
 * asynchronously, so each check waits through await, which fails the test when Backend.await
 * reports that its condition never held. startMain comes first in the tab tests so the home tab's
 * request chain has ended before the forum is touched.
 */
package com.jalvevex.lawyer_kehuduan;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.base.MainActivity;
import com.jalvevex.lawyer_kehuduan.activity.bbs_frag.BBSDetailActivity;
import com.jalvevex.lawyer_kehuduan.activity.bbs_frag.BBSPostActivity;
import com.jalvevex.lawyer_kehuduan.activity.bbs_frag.BBsFrag;
import com.jalvevex.lawyer_kehuduan.adpter.BbsCommentsLvAdapter;
import com.jalvevex.lawyer_kehuduan.adpter.NewsListLvAdapter;
import com.jalvevex.lawyer_kehuduan.bean.BbsDetailBean;
import com.jalvevex.lawyer_kehuduan.bean.NewsListBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forum tab, its category pages and a post's detail with like and comment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp") // tall enough that every post row is laid out and a pull up can start
public class ForumTest {

	/**
	 * Starts the Backend once for the whole class, before any test runs.
	 */
	@BeforeClass
	public static void server() {
		Backend.start();
	}

	@Test
	public void forumTabPagesCategoriesAndACommentShowsInThePost() throws Exception {
		// startMain returns only after the home list has rows and a further 300 ms settle, so
		// forum requests do not interleave with the home tab's chain.
		MainActivity main = startMain();
		// rl_business is the second bottom-bar item, the one MainActivityTest pairs with BBsFrag.
		main.findViewById(R.id.rl_business).performClick();
		BBsFrag forum = forum(main);
		// The tabs view wraps a single container; that container's children are the category
		// labels, one per category in the reply.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) forum.getView().findViewById(R.id.tabs)).getChildAt(0);
		// The labels are built only when the category reply comes back, so the count is waited for
		// rather than read at once.
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return tabs.getChildCount() == 3;
			}
		});
		assertEquals("法律咨询", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("维权求助", ((TextView) tabs.getChildAt(2)).getText().toString());

		// 法律咨询 holds 13 posts: ten, pull up for the other three, then no more
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return posts(shownPage(forum)).getCount() == 10;
			}
		});
		// A pull up past the footer asks for the next page; with 13 posts, the second page adds
		// the last three.
		pullUp(shownPage(forum));
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return posts(shownPage(forum)).getCount() == 13;
			}
		});
		// There is nothing left after 13, so this pull should end in the no-more-data toast with
		// the row count unchanged.
		pullUp(shownPage(forum));
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "无更多数据!".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals(13, posts(shownPage(forum)).getCount());

		// Switching to the second category shows its own list, which holds two posts.
		tabs.getChildAt(1).performClick();
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return posts(shownPage(forum)).getCount() == 2;
			}
		});
		assertEquals("劳动仲裁全过程分享", post(shownPage(forum), 0).getTitle());
		// the third tab drops the first tab's view; back there before the third tab's reply
		// arrives, the first page is listed once
		tabs.getChildAt(2).performClick();
		tabs.getChildAt(0).performClick();
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The id check on the first row tells the reloaded first page apart from a list
				// still showing another category's rows.
				return posts(shownPage(forum)).getCount() == 10 && "1".equals(post(shownPage(forum), 0).getId());
			}
		});
		// Leaves time for the third tab's late reply; if it landed in the first page's list, the
		// count would no longer be 10.
		Backend.settle(500);
		assertEquals(10, posts(shownPage(forum)).getCount());
		// Paging must still work on the recreated page: 10 plus 3 again.
		pullUp(shownPage(forum));
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return posts(shownPage(forum)).getCount() == 13;
			}
		});

		// Only the started intent is checked here; the post screen itself is never built.
		forum.getView().findViewById(R.id.top_right_tv).performClick();
		assertEquals(BBSPostActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		ListView list = list(shownPage(forum));
		// ListView child indexes count header views, so the first post row sits right after them;
		// it is post id 1.
		list.getChildAt(list.getHeaderViewsCount()).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(BBSDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("1", open.getStringExtra(Constant.CONFIG_INTENT_ID));

		// Logging in first lets the like and the comment go through instead of raising the login
		// dialog that the logged-out test expects.
		Backend.login(main);
		// The detail screen is built from the very intent the row started, so the post id reaches
		// it as the list sends it.
		BBSDetailActivity detail = Robolectric.buildActivity(BBSDetailActivity.class, open).setup().get();
		TextView title = (TextView) detail.findViewById(R.id.detail_title_tv);
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "房东不退押金怎么办？".equals(title.getText().toString());
			}
		});
		assertTrue(((TextView) detail.findViewById(R.id.detail_descrip_tv)).getText().toString().startsWith("租期到了"));
		assertEquals(2, ((GridView) detail.findViewById(R.id.detail_picture_fgv)).getAdapter().getCount());
		BbsCommentsLvAdapter comments = comments(detail);
		// The count before commenting is kept so the wait below can expect exactly one more row.
		int before = comments.getCount();
		assertTrue(before >= 2);

		detail.findViewById(R.id.detail_love_iv).performClick();
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "点赞成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});

		// The nanoTime suffix makes the text unique, so the newest comment can only match this
		// run's send.
		String text = "押金的事可以先发律师函 " + System.nanoTime();
		EditText box = (EditText) detail.findViewById(R.id.detail_et);
		box.setText(text);
		box.onEditorAction(EditorInfo.IME_ACTION_SEND);
		// The box is already empty right after the send, before any reply arrives.
		assertEquals("", box.getText().toString());
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return comments.getCount() == before + 1;
			}
		});
		// The reloaded comment list is expected to put the newest comment at position 0, with the
		// logged-in user's nickname.
		BbsDetailBean.DataEntity.BbsOtherInfoEntity newest = (BbsDetailBean.DataEntity.BbsOtherInfoEntity) comments.getItem(0);
		assertEquals(text, newest.getContent());
		assertEquals("张三", newest.getNickname());
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		// only the comments reloaded: the pictures were not added a second time
		assertEquals(2, ((GridView) detail.findViewById(R.id.detail_picture_fgv)).getAdapter().getCount());
	}

	@Test
	public void anEmptyCommentSendsNothing() throws Exception {
		// Logged in, so any refusal here comes from the local empty check and not from the login
		// dialog.
		Backend.login(RuntimeEnvironment.getApplication());
		BBSDetailActivity detail = openPost("2");
		BbsCommentsLvAdapter comments = comments(detail);
		int before = comments.getCount();
		EditText box = (EditText) detail.findViewById(R.id.detail_et);
		// Whitespace only counts as empty.
		box.setText("   ");
		box.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
		Backend.settle(500);
		// a comment that reached the stand-in would be refused there with its own text, without the ！
		assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
		assertEquals(before, comments.getCount());
	}

	@Test
	public void likeOrCommentWhenLoggedOutShowsTheLoginDialog() throws Exception {
		// There is no login in this test, so both actions below meet the login dialog.
		BBSDetailActivity detail = openPost("2");
		detail.findViewById(R.id.detail_love_iv).performClick();
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请先登录", shadowOf(first).getMessage().toString());
		first.dismiss();

		EditText box = (EditText) detail.findViewById(R.id.detail_et);
		box.setText("我也想问这个");
		box.onEditorAction(EditorInfo.IME_ACTION_SEND);
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		// Each action builds its own dialog; the comment's dialog is a new one, not the like's
		// dialog left showing.
		assertNotSame(first, second);
		assertEquals("请先登录", shadowOf(second).getMessage().toString());
		Backend.settle(500);
		// The text stays in the box because nothing was sent.
		assertEquals("我也想问这个", box.getText().toString());
		assertNull(ShadowToast.getTextOfLatestToast()); // no like or comment reply came back
	}

	@Test
	public void moreThanTenCategoriesShowAnErrorAndBuildNoTabs() {
		// The forum fragment already exists after start-up even though its tab is never clicked.
		BBsFrag forum = forum(startMain());
		ViewGroup tabs = (ViewGroup) ((ViewGroup) forum.getView().findViewById(R.id.tabs)).getChildAt(0);
		// Feeds a hand-built category reply straight into getResult, with the same 290 used in
		// both calls; eleven categories must be refused with an error toast, no tabs and no pager
		// adapter.
		forum.getResult(categories(11), 290);
		assertEquals("出错了", ShadowToast.getTextOfLatestToast());
		assertEquals(0, tabs.getChildCount());
		assertNull(((ViewPager) forum.getView().findViewById(R.id.pager)).getAdapter());

		// Exactly ten categories are accepted and build ten tabs, and the first page then loads
		// its ten posts.
		forum.getResult(categories(10), 290);
		assertEquals(10, tabs.getChildCount());
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return posts(shownPage(forum)).getCount() == 10;
			}
		}); // the first page asks for category 1
	}

	/**
	 * Builds a category reply with ids and names numbered from 1; for example, count 2 gives
	 * {"code":"000","data":[{"category_id":"1","name":"类别1"},{"category_id":"2","name":"类别2"}]},
	 * with a comma before every entry except the first.
	 */
	private static String categories(int count) {
		StringBuilder data = new StringBuilder();
		for (int i = 1; i <= count; i++) {
			data.append(i > 1 ? "," : "").append("{\"category_id\":\"").append(i).append("\",\"name\":\"类别").append(i).append("\"}");
		}
		return "{\"code\":\"000\",\"data\":[" + data + "]}";
	}

	private static BbsCommentsLvAdapter comments(BBSDetailActivity detail) {
		return (BbsCommentsLvAdapter) ((ListView) detail.findViewById(R.id.detail_flv)).getAdapter();
	}

	/** Opens a post the way a row of the forum list does. */
	private static BBSDetailActivity openPost(String id) {
		// The id goes in the same Constant.CONFIG_INTENT_ID extra that the list row sets.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSDetailActivity.class);
		intent.putExtra(Constant.CONFIG_INTENT_ID, id);
		BBSDetailActivity detail = Robolectric.buildActivity(BBSDetailActivity.class, intent).setup().get();
		TextView title = (TextView) detail.findViewById(R.id.detail_title_tv);
		// The title is empty until the post detail reply is shown, so a non-empty title means the
		// screen has loaded.
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return title.getText().length() > 0;
			}
		});
		return detail;
	}

	private static MainActivity startMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// the home tab's request chain runs first
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((ListView) main.findViewById(R.id.index_favorite_product_lv)).getCount() > 0;
			}
		});
		// The extra 300 ms covers requests the home chain may still send after its list fills.
		Backend.settle(300);
		return main;
	}

	private static BBsFrag forum(MainActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof BBsFrag) {
				return (BBsFrag) f;
			}
		}
		throw new AssertionError("no BBsFrag");
	}

	private static Fragment shownPage(BBsFrag forum) {
		for (Fragment f : forum.getChildFragmentManager().getFragments()) {
			// A page counts as shown only if it has the user-visible hint and a live view, which
			// skips pages whose views the pager has dropped.
			if (f.getUserVisibleHint() && f.getView() != null) {
				return f;
			}
		}
		throw new AssertionError("no page shown");
	}

	private static ListView list(Fragment page) {
		// base_plv is the pull-to-refresh wrapper; the rows live in the ListView it wraps.
		return ((PullToRefreshListView) page.getView().findViewById(R.id.base_plv)).getRefreshableView();
	}

	private static NewsListLvAdapter posts(Fragment page) {
		// The ListView wraps the adapter in a HeaderViewListAdapter because of its header and
		// footer views, so the real adapter is unwrapped before its rows are counted.
		return (NewsListLvAdapter) ((HeaderViewListAdapter) list(page).getAdapter()).getWrappedAdapter();
	}

	private static NewsListBean.DataEntity.DatasEntity post(Fragment page, int position) {
		return (NewsListBean.DataEntity.DatasEntity) posts(page).getItem(position);
	}

	/** Drags the list's pull-to-refresh view upwards past its footer and lets go. */
	private static void pullUp(Fragment page) {
		// The gesture goes to the wrapper view, which tracks the pull, and not to the inner list.
		View view = page.getView().findViewById(R.id.base_plv);
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Moves 40, 60 and then 1000 px upward from the view's centre; all events share the
		// timestamp t, and the tall screen set in @Config leaves room for the drag.
		for (float dy : new float[]{40, 60, 1000}) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y - dy, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y - 1000, 0));
	}

	private static void await(Callable<Boolean> condition) {
		// Turns a wait that never succeeds into a failed assertion instead of a silent pass.
		assertTrue(Backend.await(condition));
	}
}
