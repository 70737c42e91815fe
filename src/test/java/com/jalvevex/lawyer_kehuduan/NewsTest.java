/*
 * Opens the news tab of MainActivity and NewsDetailActivity under Robolectric and checks them
 * against Backend. The news tab is the fragment at index 2 of main.mFragments; list finds a
 * category page's inner ListView once the ViewPager shows that page and it has news, and news and
 * row count and index only the data rows, past headers and footers. In the detail screen the body
 * goes to the WebView through loadDataWithBaseURL, loaded waits for that, and the comments list
 * fills only when the WebChromeClient is told of progress. pullUp is a synthesized finger drag
 * from the bottom of the pull view upward.
 */
package com.jalvevex.lawyer_kehuduan;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.base.MainActivity;
import com.jalvevex.lawyer_kehuduan.activity.news_frag.NewsDetailActivity;
import com.jalvevex.lawyer_kehuduan.bean.NewsDetailBean;
import com.jalvevex.lawyer_kehuduan.bean.NewsListBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news tab, its category tabs and lists, and NewsDetailActivity (body, comments, like, comment). */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	@BeforeClass
	public static void server() {
		// Started once for the class; only some tests log in, and
		// commentsAppearOnceThePageHasLoadedAndOnlyOnce reads a detail without logging in.
		Backend.start();
	}

	@Test
	public void newsTabListsEachCategoryAndADetailTakesANewComment() throws Exception {
		Backend.login(RuntimeEnvironment.getApplication());
		MainActivity main = newsTab();
		ListView first = list(main, 0);
		// The tab views sit inside the first child of the news fragment's tabs view.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) main.mFragments.get(2).getView().findViewById(R.id.tabs)).getChildAt(0);
		assertEquals(3, tabs.getChildCount());
		assertEquals("法治要闻", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("新法速递", ((TextView) tabs.getChildAt(1)).getText().toString());
		assertEquals("普法课堂", ((TextView) tabs.getChildAt(2)).getText().toString());
		assertEquals("最高法发布劳动争议典型案例", row(first, 0).getTitle());

		tabs.getChildAt(1).performClick();
		ListView second = list(main, 1);
		assertEquals(2, news(second));
		assertEquals("《中华人民共和国民法典》婚姻家庭编要点", row(second, 0).getTitle());

		// the third tab drops the first tab's view; back there before the third tab's reply
		// arrives, the first page is listed once
		tabs.getChildAt(2).performClick();
		tabs.getChildAt(0).performClick();
		first = list(main, 0);
		// The wait lets the third tab's reply arrive; a count of 10, one page, shows the first
		// list was not filled twice.
		Backend.settle(500);
		assertEquals(10, news(first));
		// The first child past the headers is the top story, since the list is at its top; the
		// intent must open NewsDetailActivity for id 1.
		first.getChildAt(first.getHeaderViewsCount()).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra(Constant.CONFIG_INTENT_ID));

		NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
		final WebView body = (WebView) detail.findViewById(R.id.detail_wv);
		final ListView comments = (ListView) detail.findViewById(R.id.detail_flv);
		ShadowWebView.LoadDataWithBaseURL page = loaded(body);
		assertTrue(page.data.contains("最高人民法院发布一批劳动争议典型案例"));
		// Images in the body get a width style of 100% inserted before their src.
		assertTrue(page.data.contains("<img style=\"width:100% !important;\" src="));
		// Comments are only loaded once progress is reported, so 100 is reported by hand.
		shadowOf(body).getWebChromeClient().onProgressChanged(body, 100);
		assertTrue(contents(comments).contains("案例很有参考价值，学到了。"));

		final String text = "新闻评论 " + System.nanoTime();
		EditText box = (EditText) detail.findViewById(R.id.detail_et);
		box.setText(text);
		// The send action posts the comment; success puts it first in the list, followed by a
		// newline as contents joins them.
		box.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return contents(comments).startsWith(text + "\n");
			}
		}));
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		assertTrue(contents(comments).contains("案例很有参考价值，学到了。"));
		assertEquals("", box.getText().toString());
		// The same LoadDataWithBaseURL object is still the last one, so commenting did not reload
		// the body.
		assertSame(page, shadowOf(body).getLastLoadDataWithBaseURL());
	}

	@Test
	public void commentsAppearOnceThePageHasLoadedAndOnlyOnce() {
		NewsDetailActivity detail = detail("1");
		WebView body = (WebView) detail.findViewById(R.id.detail_wv);
		ListView comments = (ListView) detail.findViewById(R.id.detail_flv);
		loaded(body);
		Backend.settle(300);
		// With the body loaded and the replies settled, the comments list is still empty until
		// progress is reported.
		assertEquals(0, comments.getAdapter().getCount());
		shadowOf(body).getWebChromeClient().onProgressChanged(body, 80);
		assertEquals(0, comments.getAdapter().getCount());
		// 80 is not enough but 90 is; the count is checked right after the call, with no wait.
		shadowOf(body).getWebChromeClient().onProgressChanged(body, 90);
		int count = comments.getAdapter().getCount();
		assertTrue(count > 0);
		// Reporting 100 after 90 must not add the comments a second time.
		shadowOf(body).getWebChromeClient().onProgressChanged(body, 100);
		assertEquals(count, comments.getAdapter().getCount());
	}

	@Test
	public void aSecondLikeShowsTheServersRefusal() throws Exception {
		// Liking needs a logged-in user; item 16 is liked twice, so the second tap must bring the
		// server's refusal as a toast.
		Backend.login(RuntimeEnvironment.getApplication());
		NewsDetailActivity detail = detail("16");
		loaded((WebView) detail.findViewById(R.id.detail_wv));
		detail.findViewById(R.id.detail_love_iv).performClick();
		awaitToast("点赞成功");
		detail.findViewById(R.id.detail_love_iv).performClick();
		awaitToast("您已经赞过了");
	}

	@Test
	public void pullingUpPagesUntilTotalRecordThenStops() {
		MainActivity main = newsTab();
		ListView list = list(main, 0);
		// The list's parent is its wrapper, and the wrapper's parent is the pull view.
		PullToRefreshListView pull = (PullToRefreshListView) list.getParent().getParent(); // list, its wrapper, the pull view
		assertEquals(10, news(list));
		pullUp(pull);
		// One pull-up adds two news, 10 to 12, and the twelfth is index 11.
		assertTrue(Backend.await(sizeIs(list, 12)));
		assertEquals("农村土地承包纠纷案例解读", row(list, 11).getTitle());

		pullUp(pull);
		assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());
		// After the 无更多数据! toast the indicator is still refreshing, and it stops only once 200 ms
		// of looper time have passed.
		assertTrue(pull.isRefreshing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertFalse(pull.isRefreshing());
	}

	/** Opens the news tab of a new MainActivity once the home tab's requests are answered. */
	private static MainActivity newsTab() {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waiting for the home tab's guess list keeps its replies from landing after the switch to
		// the news tab.
		Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				ListView guess = (ListView) main.findViewById(R.id.index_favorite_product_lv);
				return guess != null && guess.getCount() > 0;
			}
		});
		Backend.settle(300);
		// rl_group is the view tapped to switch to the news tab.
		main.findViewById(R.id.rl_group).performClick();
		return main;
	}

	/** The list of the news tab's category page, once that page is current and has news. */
	private static ListView list(MainActivity main, final int page) {
		final ViewPager pager = (ViewPager) main.mFragments.get(2).getView().findViewById(R.id.pager);
		// A one-element array carries the found list out of the anonymous Callable.
		final ListView[] list = new ListView[1];
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Until the adapter is set and the wanted page is current, the page's fragment is
				// not looked up.
				if (pager.getAdapter() == null || pager.getCurrentItem() != page) {
					return false;
				}
				Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
				list[0] = ((PullToRefreshListView) fragment.getView().findViewById(R.id.base_plv)).getRefreshableView();
				return news(list[0]) > 0;
			}
		}));
		// The final idle runs what is still posted to the main looper, so the returned list is
		// laid out.
		shadowOf(Looper.getMainLooper()).idle();
		return list[0];
	}

	private static int news(ListView list) {
		// Only data rows count: headers and footers are taken off the list's count.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static NewsListBean.DataEntity.DatasEntity row(ListView list, int index) {
		// The index counts data rows only, so the header count is added to get the list position.
		return (NewsListBean.DataEntity.DatasEntity) list.getItemAtPosition(list.getHeaderViewsCount() + index);
	}

	private static Callable<Boolean> sizeIs(final ListView list, final int size) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return news(list) == size;
			}
		};
	}

	/** Drags the list up from its last row and lets go, as a finger would. */
	private static void pullUp(PullToRefreshListView pull) {
		ListView list = pull.getRefreshableView();
		// Selects the last data row, the one before the footers, and idles so the list sits at its
		// end.
		list.setSelection(list.getCount() - list.getFooterViewsCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		float x = pull.getWidth() / 2f;
		// The finger starts 10 px above the bottom and moves up 20 px a step until y falls to 0 or
		// below; with a height of 500 it moves from 490 to 10 and lets go at -10.
		float y = pull.getHeight() - 10;
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (; y > 0; y -= 20) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static NewsDetailActivity detail(String id) {
		// Only the news id is put in the intent; this helper logs no one in.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
		intent.putExtra(Constant.CONFIG_INTENT_ID, id);
		return Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
	}

	/** What the WebView was given, once the detail reply has been handled. */
	private static ShadowWebView.LoadDataWithBaseURL loaded(final WebView body) {
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(body).getLastLoadDataWithBaseURL() != null;
			}
		}));
		ShadowWebView.LoadDataWithBaseURL page = shadowOf(body).getLastLoadDataWithBaseURL();
		// Mime type and encoding are checked together as one string.
		assertEquals("text/html UTF-8", page.mimeType + " " + page.encoding);
		return page;
	}

	/** The listed comments' texts, newest first, one a line. */
	private static String contents(ListView comments) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < comments.getAdapter().getCount(); i++) {
			// Each adapter item is read as a comment entry and its content is added with a
			// trailing newline.
			text.append(((NewsDetailBean.DataEntity.NewsOtherInfoEntity) comments.getAdapter().getItem(i)).getContent()).append('\n');
		}
		return text.toString();
	}

	private static void awaitToast(final String text) {
		// The toast text is also the failure message when the wait times out.
		assertTrue(text, Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		}));
	}
}
