/*
 * Full-screen viewer for a list of photos passed by intent: onCreate reads the list, builds pages
 * through an inline PagerAdapter that loads each image with Glide, and keeps the title in step
 * through a page-change listener. The list is fixed after onCreate, and a missing list becomes an
 * empty one.
 */
package com.jalvevex.lawyer_kehuduan.selfview.photepicker;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvevex.lawyer_kehuduan.R;

import java.util.ArrayList;

/**
 * Shows photos one per page, starting at the page "current_item"; the title reads "i/n".
 * Extras: "photos" (ArrayList of file paths or URLs), "current_item" (int).
 */
public class PhotoPagerActivity extends Activity {

	private ArrayList<String> photos;
	private TextView titleTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_pager);
		photos = getIntent().getStringArrayListExtra("photos");
		if (photos == null) {
			photos = new ArrayList<>();
		}

		findViewById(R.id.top_back_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleTv = (TextView) findViewById(R.id.top_title_tv);

		ViewPager pager = (ViewPager) findViewById(R.id.photo_pager_vp);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return photos.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Pages are built on demand and dropped in destroyItem, so only the pages the
				// ViewPager keeps near the current one exist at a time.
				ImageView imageView = new ImageView(PhotoPagerActivity.this);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				Glide.with(PhotoPagerActivity.this).load(photos.get(position)).into(imageView);
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateTitle(position);
			}
		});
		// A start page past the end (callers count from a longer list) shows the last photo.
		int current = getIntent().getIntExtra("current_item", 0);
		// Example: with 5 photos, 7 becomes min(7, 4) = 4; with none, min(0, -1) = -1 and max
		// brings it to 0.
		current = Math.max(0, Math.min(current, photos.size() - 1));
		pager.setCurrentItem(current, false);
		// Set by hand because the listener only fires when the page changes, which it does not
		// when current is 0.
		updateTitle(current);
	}

	private void updateTitle(int position) {
		titleTv.setText(photos.isEmpty() ? "0/0" : (position + 1) + "/" + photos.size());
	}
}
