/*
 * Scans storage once in onCreate into photos, keeping each path's modification time in
 * modifiedTimes for the newest-first sort, then shows the list through PhotoAdapter in a grid.
 * Taps toggle paths in selectedPhotos, which the adapter reads to tick boxes and the title button
 * reads for its count; finishing through that button hands the list back.
 */
package com.jalvevex.lawyer_kehuduan.selfview.photepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalvevex.lawyer_kehuduan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Picks photos from the device: the image files (.jpg, .jpeg, .png) directly in the public DCIM
 * and Pictures folders and in their first-level subfolders, newest first, as a grid of
 * thumbnails. The user ticks up to EXTRA_MAX_COUNT of them; 完成 returns RESULT_OK with their
 * paths in the string array list extra KEY_SELECTED_PHOTOS. Opened through PhotoPickerIntent.
 */
public class PhotoPickerActivity extends Activity {

	public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
	public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
	/**
	 * Used when the caller gives no EXTRA_MAX_COUNT.
	 */
	private static final int DEFAULT_MAX_COUNT = 9;

	private final List<String> photos = new ArrayList<>();
	private final Map<String, Long> modifiedTimes = new HashMap<>();
	/**
	 * Keeps tap order, so the result lists photos in the order they were picked; it never holds a
	 * path twice because a second tap removes it.
	 */
	private final ArrayList<String> selectedPhotos = new ArrayList<>();
	private int maxCount;
	private TextView doneTv;
	private PhotoAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_picker);
		maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, DEFAULT_MAX_COUNT);

		findViewById(R.id.top_back_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.top_title_tv)).setText("选择图片");
		doneTv = (TextView) findViewById(R.id.top_right_tv);
		doneTv.setVisibility(View.VISIBLE);
		doneTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns RESULT_OK even when nothing is ticked, with an empty list; the back
				// button leaves the default cancelled result.
				Intent data = new Intent();
				data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, selectedPhotos);
				setResult(RESULT_OK, data);
				finish();
			}
		});

		// Runs on the main thread before the adapter exists, so the grid opens already filled and
		// sorted.
		loadPhotos();
		GridView gridView = (GridView) findViewById(R.id.photo_picker_gv);
		gridView.setEmptyView(findViewById(R.id.photo_picker_empty_tv));
		adapter = new PhotoAdapter();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = photos.get(position);
				if (selectedPhotos.contains(path)) {
					selectedPhotos.remove(path);
				} else if (selectedPhotos.size() >= maxCount) {
					Toast.makeText(PhotoPickerActivity.this, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
					return;
				} else {
					selectedPhotos.add(path);
				}
				adapter.notifyDataSetChanged();
				updateDoneText();
			}
		});
		updateDoneText();
	}

	private void updateDoneText() {
		doneTv.setText("完成(" + selectedPhotos.size() + "/" + maxCount + ")");
	}

	private void loadPhotos() {
		File[] roots = {
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)};
		for (File root : roots) {
			addImages(root);
			// listFiles gives null when the folder is missing or unreadable, so such a root adds
			// nothing.
			File[] children = root.listFiles();
			if (children == null) {
				continue;
			}
			for (File child : children) {
				// Hidden folders such as .thumbnails hold no photos of the user's.
				if (child.isDirectory() && !child.getName().startsWith(".")) {
					addImages(child);
				}
			}
		}
		Collections.sort(photos, new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				// Compares by sign rather than casting the long difference to int, which for a gap
				// of 2^32 ms would give 0 and call the photos equal.
				long diff = modifiedTimes.get(b) - modifiedTimes.get(a);
				return diff > 0 ? 1 : (diff < 0 ? -1 : 0);
			}
		});
	}

	private void addImages(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			// Locale.US keeps the lowercasing of extensions such as .JPG the same on every device
			// locale.
			String name = file.getName().toLowerCase(Locale.US);
			if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
				String path = file.getAbsolutePath();
				photos.add(path);
				modifiedTimes.put(path, file.lastModified());
			}
		}
	}

	private class PhotoAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return photos.size();
		}

		@Override
		public Object getItem(int position) {
			return photos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The cell height is fixed only when a view is first inflated; recycled views keep it.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_photo_picker, parent, false);
				// Square cells: the grid has three columns across the screen.
				ImageView imageView = (ImageView) convertView.findViewById(R.id.item_photo_iv);
				// Example: on a 1080-pixel-wide screen each thumbnail is 360 pixels tall.
				imageView.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels / 3;
			}
			ImageView imageView = (ImageView) convertView.findViewById(R.id.item_photo_iv);
			CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.item_photo_cb);
			String path = photos.get(position);
			Glide.with(PhotoPickerActivity.this).load(new File(path)).centerCrop().into(imageView);
			// Recycled cells carry another photo's tick, so it is reset from selectedPhotos on
			// every bind.
			checkBox.setChecked(selectedPhotos.contains(path));
			return convertView;
		}
	}
}
