/*
 * Robolectric tests of the home tab in MainActivity against the server run by Backend. Its request
 * chain fills the category grid, guess-you-like list, marquee and banner. The app offers an update
 * dialog when the server's version is above the installed versionCode, adds pages on pull-up and
 * reloads on pull-down. A Geocoder shadow answers with a fixed city, so the location title can be
 * checked. start() builds the activity and waits for the first ten rows; open() clicks, idles the
 * looper and checks which screen was started.
 */
package com.jalvevex.lawyer_kehuduan.fragment;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalvevex.lawyer_kehuduan.Backend;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.base.MainActivity;
import com.jalvevex.lawyer_kehuduan.activity.goods.GoodsDetailActivity;
import com.jalvevex.lawyer_kehuduan.activity.goods.GoodsListActivity;
import com.jalvevex.lawyer_kehuduan.activity.goods.GuessLikeActivity;
import com.jalvevex.lawyer_kehuduan.activity.location.CitySelectActivity;
import com.jalvevex.lawyer_kehuduan.activity.news.CompanyInfoActivity;
import com.jalvevex.lawyer_kehuduan.activity.search.SearchGoodsActivity;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, filled by its request chain against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IndexFragmentTest.CityGeocoder.class)
public class IndexFragmentTest {
	static {
		// Runs when the class loads, before any test builds an activity.
		Backend.start();
	}

	/** The device's geocoder answer for the location the test gives. */
	@Implements(Geocoder.class)
	public static class CityGeocoder {
		@Implementation
		protected static boolean isPresent() {
			return true;
		}

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int max) {
			Address address = new Address(Locale.CHINA);
			address.setLocality("合肥市");
			address.setAdminArea("安徽省");
			return Collections.singletonList(address);
		}
	}

	/**
	 * Set by start(); each test gets a new instance and calls start() itself.
	 */
	private MainActivity activity;

	@Test
	public void homeTabShowsTheSeedAndOpensItsScreens() {
		Application app = RuntimeEnvironment.getApplication();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.82);
		here.setLongitude(117.23);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		start();
		final MarqueeView marquee = (MarqueeView) activity.findViewById(R.id.marqueeView);
		final TextView city = (TextView) activity.findViewById(R.id.top_loc_tv);
		// Waits for both the three marquee items and the geocoded city in the title.
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return marquee.getChildCount() == 3 && "合肥市".equals(city.getText().toString());
			}
		}));

		// version "2" on the server, versionCode 1 installed: the update dialog
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本2", shadowOf(dialog).getTitle().toString());
		assertEquals("1.优化案件发布流程\n2.修复已知问题", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle(); // the dialog delivers the click through its handler
		// The positive button opens the apk URL under the server's files path with ACTION_VIEW.
		Intent apk = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, apk.getAction());
		assertEquals(Backend.start().baseUrl() + "files/lawyer_kehuduan.apk", apk.getDataString());

		GridView grid = (GridView) activity.findViewById(R.id.index_goods_category_gv);
		// The server gives 8 categories and a first page of 10 guess-you-like rows.
		assertEquals(8, grid.getCount());
		ListView list = list();
		assertEquals(10, list.getCount());
		assertEquals("律师咨询平台上线啦，新用户注册即送优惠券", ((TextView) marquee.getChildAt(0)).getText().toString());
		// convenientBanner's first child is its ViewPager.
		ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.convenientBanner)).getChildAt(0);
		assertEquals(3, banner.getAdapter().getCount());
		int page = banner.getCurrentItem();
		// 3000 ms of looper time turns the banner one page; it wraps, so page 2 goes to 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals((page + 1) % 3, banner.getCurrentItem());

		Intent category = open(grid.getChildAt(0), GoodsListActivity.class);
		assertEquals("1", category.getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID));
		assertEquals("日用百货", category.getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME));
		View row = list.getChildAt(0);
		assertEquals("得力中性笔0.5mm 12支装", ((TextView) row.findViewById(R.id.item_goods_title_tv)).getText().toString());
		Intent good = open(row, GoodsDetailActivity.class);
		assertEquals("1", good.getStringExtra(Constant.CONFIG_INTENT_ID));
		assertEquals(Backend.start().baseUrl() + "files/goods_1.png", good.getStringExtra(Constant.CONFIG_INTENT_IMG));
		open(activity.findViewById(R.id.company_info_ll), CompanyInfoActivity.class);
		open(marquee.getCurrentView(), CompanyInfoActivity.class);
		open(activity.findViewById(R.id.index_more_product), GuessLikeActivity.class);
		open(activity.findViewById(R.id.mine1_title_rl), SearchGoodsActivity.class);
		open(activity.findViewById(R.id.top_loc_rl), CitySelectActivity.class);
	}

	@Test
	public void noUpdateDialogWhenTheInstalledVersionIsCurrent() {
		Application app = RuntimeEnvironment.getApplication();
		// Installed versionCode 2 matches the server's version "2", so no dialog appears.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void pullUpLoadsPagesUntilTotalRecordAndPullDownReloads() {
		start();
		final ListView list = list();
		final PullToRefreshScrollView scroll = (PullToRefreshScrollView) activity.findViewById(R.id.index_pull_refresh_scrollview);
		// The first pulls may come before the first page's total (285) has arrived; they find no more.
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Polls until the list holds 15 rows, pulling up again on each poll that falls
				// short.
				if (list.getCount() == 15) {
					return true;
				}
				pull(scroll, false);
				return false;
			}
		}));
		// Cleared so the toast read next can only come from this pull.
		ShadowToast.reset();
		pull(scroll, false);
		assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the refresh ends 200 ms later
		pull(scroll, true);
		// A pull-down reloads from the first page, so the count drops back to 10.
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getCount() == 10;
			}
		}));
	}

	@Test
	public void aRefusedReplyShowsTheServersMessage() {
		start();
		IndexFragment home = (IndexFragment) activity.getSupportFragmentManager().getFragments().get(0);
		// Feeds a refusal reply straight to getResult with tag 405; its data string must come out
		// as the toast.
		home.getResult("{\"code\":\"001\",\"data\":\"服务维护中\"}", 405);
		assertEquals("服务维护中", ShadowToast.getTextOfLatestToast());
	}

	/** Starts the app as StartApp does and waits for the guess-you-like rows. */
	private void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Drops Intents started during launch, so open() sees only the one from its click.
		shadowOf(activity).clearNextStartedActivities();
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list().getCount() == 10;
			}
		}));
	}

	private ListView list() {
		return (ListView) activity.findViewById(R.id.index_favorite_product_lv);
	}

	private Intent open(View view, Class<?> screen) {
		assertTrue(view.performClick());
		// ButterKnife's clicks re-enable themselves on the looper (a static flag, shared by later tests)
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** A finger drag on the pull-to-refresh view: down from the top, or up at the bottom. */
	private static void pull(PullToRefreshScrollView view, boolean down) {
		ScrollView scroll = view.getRefreshableView();
		// Scrolls the content to its top for a pull-down, or by the child's height to its bottom
		// for a pull-up.
		scroll.scrollTo(0, down ? 0 : scroll.getChildAt(0).getHeight());
		// The drag runs between 10% and 90% of the view's height; a 1000-pixel view gives top 100
		// and bottom 900.
		float top = view.getHeight() / 10f;
		float bottom = view.getHeight() - top;
		long time = SystemClock.uptimeMillis();
		// In steps, as a finger moves: the view arms at a short pull and fires past its loading row.
		for (int i = 0; i <= 11; i++) {
			// Twelve events: DOWN at step 0, MOVE for steps 1 to 10, and UP at step 11 at the same
			// y as step 10, since y stops at min(i, 10).
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			float y = top + (bottom - top) * Math.min(i, 10) / 10;
			// Events are 10 ms apart with x fixed at 100; for a pull-up, y is mirrored so the
			// finger moves from bottom to top.
			MotionEvent event = MotionEvent.obtain(time, time + i * 10, action, 100, down ? y : bottom + top - y, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}
}
