package com.jalvevex.lawyer_kehuduan.selfview.photepicker.utils;

import android.content.Context;
import android.content.Intent;

import com.jalvevex.lawyer_kehuduan.selfview.photepicker.PhotoPickerActivity;

/**
 * Intent that opens PhotoPickerActivity. Start it for a result: with RESULT_OK the picked file
 * paths are in the string array list extra PhotoPickerActivity.KEY_SELECTED_PHOTOS.
 */
public class PhotoPickerIntent extends Intent {

	public PhotoPickerIntent(Context packageContext) {
		super(packageContext, PhotoPickerActivity.class);
	}

	/** The most photos the user may tick. */
	public void setPhotoCount(int photoCount) {
		putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
	}
}
