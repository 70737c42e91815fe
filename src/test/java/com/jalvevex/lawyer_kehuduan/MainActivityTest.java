/*
 * Builds MainActivity against the Backend server and checks that the bottom bar switches among
 * four pager tabs, each holding the expected fragment, with only the selected label painted white.
 * It then checks key handling: volume presses leave the activity alone, the first back press shows
 * a warning toast, and the second back press finishes the activity.
 */
package com.jalvevex.lawyer_kehuduan;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jalvevex.lawyer_kehuduan.activity.base.MainActivity;
import com.jalvevex.lawyer_kehuduan.activity.bbs_frag.BBsFrag;
import com.jalvevex.lawyer_kehuduan.activity.news_frag.NewsFrag;
import com.jalvevex.lawyer_kehuduan.fragment.IndexFragment;
import com.jalvevex.lawyer_kehuduan.fragment.MineFragment;
import com.jalvevex.lawyer_kehuduan.selfview.CustomViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start screen, its four tabs, the bottom bar and the double back press (other keys pass). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@BeforeClass
	public static void server() {
		// Starts the Backend once, before the test runs.
		Backend.start();
	}

	@Test
	public void bottomBarSwitchesTheFourTabsAndBackTwiceExits() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		CustomViewPager pager = (CustomViewPager) activity.findViewById(R.id.container);
		assertEquals(4, pager.getAdapter().getCount());
		assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof IndexFragment);

		int[] items = {R.id.rl_index, R.id.rl_business, R.id.rl_group, R.id.rl_my};
		int[] labels = {R.id.main_indexTv, R.id.main_businessTv, R.id.main_groupTv, R.id.main_myTv};
		String[] names = {"首页", "论坛", "新闻", "我的"};
		Class<?>[] pages = {IndexFragment.class, BBsFrag.class, NewsFrag.class, MineFragment.class};
		int white = activity.getResources().getColor(R.color.white);
		// The loop runs from the last tab to the first, because the pager starts on tab 0, so
		// every click is a real change.
		for (int tab = 3; tab >= 0; tab--) {
			activity.findViewById(items[tab]).performClick();
			assertEquals(tab, pager.getCurrentItem());
			assertTrue(pages[tab].isInstance(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab)));
			for (int i = 0; i < 4; i++) {
				TextView label = (TextView) activity.findViewById(labels[i]);
				assertEquals(names[i], label.getText().toString());
				// Only the selected tab's label is white; the other three are some other colour.
				assertEquals(i == tab, label.getCurrentTextColor() == white);
			}
		}

		// other keys keep their own meaning: two volume presses neither warn nor exit
		for (int i = 0; i < 2; i++) {
			// Two presses, matching the two back presses below, so a double-press rule on this key
			// would show up here.
			activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		}
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// The first back press only warns.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// A second back press right after the first finishes the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
