/*
 * Opens NewProductRushActivity under Robolectric against Backend and checks its paging of new
 * goods, its reload and its two ways out. Pull-up and pull-down are synthesized finger drags over
 * the PullToRefreshListView (drag), each made after scrollTo has shown the right position and run
 * down the main looper's delayed work. Row counts and titles come from the adapter that
 * HeaderViewListAdapter wraps, so the pull view's headers and footers are never counted. A tapped
 * row must start GoodsDetailActivity with the good's id and image, and the 返现规则 link must start
 * NewProductRulesActivity.
 */
package com.jalvevex.lawyer_kehuduan;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.goods.GoodsDetailActivity;
import com.jalvevex.lawyer_kehuduan.activity.goods.NewProductRulesActivity;
import com.jalvevex.lawyer_kehuduan.activity.goods.NewProductRushActivity;
import com.jalvevex.lawyer_kehuduan.bean.GoodsCategoryBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** NewProductRushActivity pages the new goods; pulls reload and load more; a row opens the good. */
@RunWith(RobolectricTestRunner.class)
public class NewProductRushActivityTest {

	@BeforeClass
	public static void server() {
		// Started once for the class, before any test logs in or builds the activity.
		Backend.start();
	}

	@Test
	public void pagesTheNewGoodsAndOpensARowAndTheRules() throws Exception {
		// The login comes before the activity is built, so its first page request is made as the
		// stored user.
		Backend.login(RuntimeEnvironment.getApplication());
		NewProductRushActivity activity = Robolectric.buildActivity(NewProductRushActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NewProductRushActivity.class)).setup().get();
		PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.base_lv);
		ListView list = pull.getRefreshableView();
		// The first page holds 10 rows.
		awaitRows(list, 10);

		// the seed holds 15 goods, newest first: pull up brings the last 5, then there is no more
		drag(pull, list, list.getCount() - 2, -600);
		awaitRows(list, 15);
		assertEquals("得力中性笔0.5mm 12支装", title(list, 14));
		drag(pull, list, list.getCount() - 2, -600);
		// With all 15 rows shown, a second pull-up only toasts, and after the settle the count is
		// still 15.
		assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());
		Backend.settle(300);
		assertEquals(15, rows(list));

		// pull down starts again from the first page
		drag(pull, list, 0, 600);
		awaitRows(list, 10);

		scrollTo(list, 0);
		// The child index offsets the header count by the first visible position: with one header
		// and first visible 0, child 1 is the first good.
		View row = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
		assertEquals("乐扣乐扣保温杯500ml", ((TextView) row.findViewById(R.id.item_goods_title_tv)).getText().toString());
		row.performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Newest first, so the top row is good 15, matching the seed of 15 goods.
		assertEquals("15", detail.getStringExtra(Constant.CONFIG_INTENT_ID));
		assertTrue(detail.getStringExtra(Constant.CONFIG_INTENT_IMG).endsWith("/files/goods_15.png"));

		TextView rules = (TextView) activity.findViewById(R.id.top_right_tv);
		assertEquals("返现规则", rules.getText().toString());
		rules.performClick();
		// Lets ButterKnife re-enable clicks, which it does on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(NewProductRulesActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private static int rows(ListView list) {
		// Counts only the goods, not the pull view's header and footer entries.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	private static String title(ListView list, int row) {
		// The row index is in the wrapped adapter's terms, 0 to 14 for the 15 goods, not a list
		// position.
		return ((GoodsCategoryBean.DataEntity.DatasEntity)
				((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(row)).getTitle();
	}

	private static void awaitRows(final ListView list, final int count) {
		// The count must match exactly; the failure message shows the count reached when the wait
		// ended.
		assertTrue("rows: " + rows(list), Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(list) == count;
			}
		}));
	}

	/** Shows the list position; the 200 ms close of the pull indicator passes too. */
	private static void scrollTo(ListView list, int position) {
		list.setSelection(position);
		// Idling 300 ms of looper time runs any posted work due in that span, such as the
		// indicator close.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	/** Shows the list position, then a finger drag over the pull view: down, ten moves of dy in all, up. */
	private static void drag(View view, ListView list, int position, float dy) {
		scrollTo(list, position);
		// All events share this down time: moves come 10 ms apart and the up at 110 ms.
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			// The finger moves dy/10 per step, so a dy of -600 moves it up 60 px each time and
			// ends 600 px above the centre.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
	}
}
