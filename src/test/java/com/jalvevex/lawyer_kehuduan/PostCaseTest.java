/*
 * Robolectric tests that drive case posting end to end against the server run by Backend. A case
 * is posted with a type, photos from the device Pictures folder, a title and text; the tests then
 * check what the server stored and what the 我的案件 list shows. The tests build each activity
 * themselves from the Intent the previous screen recorded, and pass results back with
 * receiveResult in place of onActivityResult. Posted texts end with System.nanoTime(), so
 * storedCase can tell this run's case apart from any other stored case. After each click, click
 * idles the main looper, and later clicks depend on that.
 */
package com.jalvevex.lawyer_kehuduan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.activity.base.IndexMainActivity;
import com.jalvevex.lawyer_kehuduan.activity.bbs_frag.AnjianPostSucessActivity;
import com.jalvevex.lawyer_kehuduan.activity.bbs_frag.BBSPostActivity;
import com.jalvevex.lawyer_kehuduan.activity.bbs_frag.BBSTypeSelectListActivity;
import com.jalvevex.lawyer_kehuduan.selfview.photepicker.PhotoPagerActivity;
import com.jalvevex.lawyer_kehuduan.selfview.photepicker.PhotoPickerActivity;
import com.jalvevex.lawyer_kehuduan.util.OkHttpClientManager;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Post a case (type, text, photos) and find it in 我的案件. Photos decode as on the start's graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostCaseTest {

	/**
	 * Used for system services and for Backend.login.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void server() {
		// Runs once before any test so the first activity's requests have a server; later
		// Backend.start() calls in this class only read its base URL and stored cases.
		Backend.start();
	}

	@Test
	public void postACaseWithTwoPhotosAndSeeItInMyCases() throws Exception {
		Constant.IS_FIXED_ADDRESS = false; // a static flag another screen may have left set
		// A last known GPS fix; the stored case's lat and lng are later compared with exactly
		// these values, 31.82 and 117.23.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.82);
		here.setLongitude(117.23);
		shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		// Without a login, submit stops at the 请先登录 dialog, as the second test shows.
		Backend.login(app);
		// Written before the picker opens so its grid lists them.
		File a = photo("case_a.jpg");
		File b = photo("case_b.jpg");

		IndexMainActivity home = Robolectric.buildActivity(IndexMainActivity.class).setup().get();
		// The help tile first shows a dialog with the number; accepting it must start ACTION_DIAL
		// on the tel: URI of that same number.
		click(home.findViewById(R.id.help_you_case_tv));
		AlertDialog dial = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("400-000-0000", shadowOf(dial).getMessage().toString());
		click(dial.getButton(DialogInterface.BUTTON_POSITIVE));
		Intent call = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL + " tel:400-000-0000", call.getAction() + " " + call.getDataString());
		click(home.findViewById(R.id.release_legal_case_tv));
		// Built from the Intent the release tile started, so any extras it carries reach the post
		// screen.
		BBSPostActivity post = Robolectric.buildActivity(BBSPostActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();

		pickType(post, "劳动纠纷");
		assertEquals("劳动纠纷", ((TextView) post.findViewById(R.id.detail_type_tv)).getText().toString());
		// On an empty strip the allowance is 4; two photo tiles plus the trailing add tile give 3
		// children.
		pickPhotos(post, 4, a, b);
		LinearLayout strip = (LinearLayout) post.findViewById(R.id.container);
		assertEquals(3, strip.getChildCount());
		// Tapping the second photo opens the pager with every path; its title 2/2 shows it opened
		// at photo 2 of 2.
		click(strip.getChildAt(1).findViewById(R.id.phote_Iv));
		Intent browse = shadowOf(post).getNextStartedActivity();
		assertEquals(Arrays.asList(a.getPath(), b.getPath()), browse.getStringArrayListExtra("photos"));
		Activity pager = Robolectric.buildActivity(PhotoPagerActivity.class, browse).setup().get();
		assertEquals("2/2", ((TextView) pager.findViewById(R.id.top_title_tv)).getText().toString());

		// The nanoTime suffix makes the text unique per run, so storedCase matches only this post.
		String text = "邻居占用车位 " + System.nanoTime();
		((EditText) post.findViewById(R.id.detail_title_et)).setText("车位纠纷");
		((EditText) post.findViewById(R.id.detail_content_et)).setText(text);
		click(post.findViewById(R.id.confirm_Btn));
		// Awaited rather than read once, because the success screen starts only after the uploads
		// and the post request finish.
		Intent done = nextStarted(post);
		assertEquals(AnjianPostSucessActivity.class.getName(), done.getComponent().getClassName());
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		JsonObject stored = storedCase(text);
		assertEquals("劳动纠纷 车位纠纷", stored.get("type").getAsString() + " " + stored.get("title").getAsString());
		// The coordinates come from the last known fix set at the start of the test.
		assertEquals("31.82 117.23", stored.get("lat").getAsString() + " " + stored.get("lng").getAsString());
		// Image URLs are stored comma-separated: one per photo, each under the server's
		// files/upload_ path.
		String[] urls = stored.get("images").getAsString().split(",");
		assertEquals(2, urls.length);
		for (String url : urls) {
			assertTrue(url, url.startsWith(Backend.start().baseUrl() + "files/upload_"));
		}

		Activity success = Robolectric.buildActivity(AnjianPostSucessActivity.class, done).setup().get();
		// The back-home button starts the home screen again; the test builds that new instance
		// from the recorded Intent.
		click(success.findViewById(R.id.back_home_btn));
		Activity back = Robolectric.buildActivity(IndexMainActivity.class,
				shadowOf(success).getNextStartedActivity()).setup().get();
		// The first child of tabs2 holds the tab views; index 1 is checked by its label before it
		// is clicked.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) back.findViewById(R.id.tabs2)).getChildAt(0);
		assertEquals("我的案件", ((TextView) tabs.getChildAt(1)).getText().toString());
		click(tabs.getChildAt(1));
		ListView cases = ((PullToRefreshListView) back.findViewById(R.id.base_plv)).getRefreshableView();
		// The row appears only after the tab's list request returns, so the test waits for it.
		View row = awaitRow(cases, R.id.item_descrip_tv, text);
		assertEquals("已发布", ((TextView) row.findViewById(R.id.item_status_tv)).getText().toString());
	}

	@Test
	public void submitNeedsLoginThenContentThenType() throws Exception {
		BBSPostActivity post = Robolectric.buildActivity(BBSPostActivity.class).setup().get();
		click(post.findViewById(R.id.confirm_Btn));
		assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		Backend.login(app);
		click(post.findViewById(R.id.confirm_Btn));
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		String text = "没有类型的案件 " + System.nanoTime();
		((EditText) post.findViewById(R.id.detail_content_et)).setText(text);
		click(post.findViewById(R.id.confirm_Btn));
		assertEquals("请先选择一种帖子类型", ShadowToast.getTextOfLatestToast());
		// Gives any stray post time to reach the server before absence is asserted.
		Backend.settle(600);
		assertNull(storedCase(text));
	}

	@Test
	public void aFifthPhotoIsRefusedAndADeletedOneFreesItsPlace() throws Exception {
		Backend.login(app);
		BBSPostActivity post = Robolectric.buildActivity(BBSPostActivity.class).setup().get();
		pickPhotos(post, 4, photo("p1.jpg"), photo("p2.jpg"), photo("p3.jpg"), photo("p4.jpg"));
		LinearLayout strip = (LinearLayout) post.findViewById(R.id.container);
		assertEquals(5, strip.getChildCount());
		click(addTile(post));
		assertEquals("图片数量已达上限", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(post).getNextStartedActivity());

		View first = strip.getChildAt(0);
		// A long press reveals the tile's delete icon; the removal then waits for the dialog's ok
		// button.
		first.findViewById(R.id.phote_Iv).performLongClick();
		View delete = first.findViewById(R.id.delete_Iv);
		assertEquals(View.VISIBLE, delete.getVisibility());
		click(delete);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		assertEquals(4, strip.getChildCount());

		pickPhotos(post, 1, photo("p5.jpg"), photo("p6.jpg"));
		assertEquals("最多选择1张", ShadowToast.getTextOfLatestToast());
		assertEquals(5, strip.getChildCount());
	}

	@Test
	public void aFailedUploadIsReportedAndPostsNothing() throws Exception {
		Backend.login(app);
		BBSPostActivity post = Robolectric.buildActivity(BBSPostActivity.class).setup().get();
		pickType(post, "合同纠纷");
		pickPhotos(post, 4, photo("lost.jpg"));
		String text = "上传失败的案件 " + System.nanoTime();
		((EditText) post.findViewById(R.id.detail_content_et)).setText(text);

		// The network drops every upload while this runs: OkHttp reports the failure to the app.
		Interceptor networkDown = new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				if (chain.request().urlString().contains("upload/upload")) {
					throw new IOException("network down");
				}
				return chain.proceed(chain.request());
			}
		};
		// Reads the private client inside OkHttpClientManager's singleton; OkHttp 2's
		// interceptors() list is live, so the app's next calls pass through it.
		List<Interceptor> interceptors = ((OkHttpClient) ReflectionHelpers.getField(
				OkHttpClientManager.getInstance(), "mOkHttpClient")).interceptors();
		interceptors.add(networkDown);
		try {
			click(post.findViewById(R.id.confirm_Btn));
			assertTrue(Backend.await(new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return "上传图片失败，请重试!".equals(ShadowToast.getTextOfLatestToast());
				}
			}));
		} finally {
			// Removed in finally because the singleton outlives this test and later tests upload
			// through it.
			interceptors.remove(networkDown);
		}
		// After the failure toast, waits so that a late post would have shown up before absence is
		// asserted.
		Backend.settle(600);
		assertNull(storedCase(text));
		assertNull(shadowOf(post).getNextStartedActivity());
	}

	// ---- helpers ----

	/** Taps the type row, picks the named type from the server's list and hands the answer back. */
	private static void pickType(BBSPostActivity post, String type) {
		click(post.findViewById(R.id.detail_type_rl));
		Intent request = shadowOf(post).getNextStartedActivity();
		Activity types = Robolectric.buildActivity(BBSTypeSelectListActivity.class, request).setup().get();
		ListView list = ((PullToRefreshListView) types.findViewById(R.id.base_lv)).getRefreshableView();
		awaitRow(list, R.id.item_bbs_type_tv, type).performClick();
		// Picking a row finishes the list; its result code and Intent are then handed to the post
		// screen.
		assertTrue(types.isFinishing());
		ShadowActivity picked = shadowOf(types);
		shadowOf(post).receiveResult(request, picked.getResultCode(), picked.getResultIntent());
	}

	/** Taps the add tile, ticks the files in the picker (allowing max), presses 完成, hands the answer back. */
	static void pickPhotos(Activity post, int max, File... files) {
		click(addTile(post));
		Intent request = shadowOf(post).getNextStartedActivity();
		// The add tile passes the remaining allowance as EXTRA_MAX_COUNT; the test checks that it
		// equals max.
		assertEquals(max, request.getIntExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, 0));
		Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, request).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.photo_picker_gv);
		// Grid items are copied out so each file can be found by its path string with indexOf.
		List<Object> shown = new ArrayList<Object>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			shown.add(grid.getAdapter().getItem(i));
		}
		for (File file : files) {
			assertTrue(file.getPath(), grid.performItemClick(null, shown.indexOf(file.getPath()), 0));
		}
		// The top-right text is the 完成 button that sets the picker's result.
		picker.findViewById(R.id.top_right_tv).performClick();
		ShadowActivity picked = shadowOf(picker);
		shadowOf(post).receiveResult(request, picked.getResultCode(), picked.getResultIntent());
	}

	private static View addTile(Activity post) {
		LinearLayout strip = (LinearLayout) post.findViewById(R.id.container);
		// The add tile is the strip's last child; clicks go to its image view.
		return strip.getChildAt(strip.getChildCount() - 1).findViewById(R.id.phote_Iv);
	}

	/** A small JPEG in the device's Pictures folder. */
	static File photo(String name) throws IOException {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// The Pictures folder may not exist yet in the test file system.
		dir.mkdirs();
		File file = new File(dir, name);
		FileOutputStream out = new FileOutputStream(file);
		// A 48x32 bitmap saved as JPEG: real image data that the picker and pager can decode under
		// NATIVE graphics.
		Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	/** A click, then the main looper runs (ButterKnife's click guard re-arms on it). */
	private static void click(View view) {
		// performClick returns true only if a click listener ran.
		assertTrue(view.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the list's row whose text view shows the text. */
	private static View awaitRow(final ListView list, final int textId, final String text) {
		final View[] found = new View[1];
		assertTrue(text, Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				ListAdapter adapter = list.getAdapter();
				// Each poll builds rows fresh from the adapter instead of reading visible
				// children, so off-screen rows match too; if several match, the last one wins.
				for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
					View row = adapter.getView(i, null, list);
					TextView tv = (TextView) row.findViewById(textId);
					if (tv != null && text.equals(tv.getText().toString())) {
						found[0] = row;
					}
				}
				return found[0] != null;
			}
		}));
		return found[0];
	}

	private static Intent nextStarted(final Activity activity) {
		final Intent[] started = new Intent[1];
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// getNextStartedActivity removes the Intent it returns, so an activity started
				// earlier is consumed and discarded by this wait.
				return (started[0] = shadowOf(activity).getNextStartedActivity()) != null;
			}
		}));
		return started[0];
	}

	/** The case the stand-in stored with this text, or null. */
	private static JsonObject storedCase(String text) {
		// Parses the server's case list as a JSON array and returns the first object whose text
		// field equals the given text.
		for (JsonElement e : new Gson().fromJson(Backend.start().casesJson(), JsonElement.class).getAsJsonArray()) {
			if (text.equals(e.getAsJsonObject().get("text").getAsString())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}
}
