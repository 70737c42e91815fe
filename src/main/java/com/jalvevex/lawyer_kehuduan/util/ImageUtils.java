/*
 * Loads photos shrunk to fit a bounding size and turned upright by their EXIF orientation, and
 * writes bitmaps out as JPEG files with unique names. decodeBitmapWithOrientationMax first reads
 * only the image bounds and the rotation from readDegree. It then picks a power-of-two sample
 * size, decodes, and rotates only when needed. saveToFile writes into a folder it creates on
 * demand.
 */
package com.jalvevex.lawyer_kehuduan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缩放、旋转和保存
 */
public class ImageUtils {

	/**
	 * Counter shared by every save and changed only under the class lock, so two saves in the same
	 * millisecond still get different names.
	 */
	private static int mFileIndex = 0;

	/**
	 * 按最大宽高缩小读取图片，并按 EXIF 方向旋转摆正
	 *
	 * @return 图片，读取失败时为 null
	 */
	public static Bitmap decodeBitmapWithOrientationMax(String path, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Reads only the size into outWidth and outHeight, without allocating pixels, so a huge
		// photo costs no memory at this stage.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		int degree = readDegree(path);
		int width = options.outWidth;
		int height = options.outHeight;
		// A 90 or 270 degree photo is stored sideways, so width and height swap to compare the
		// upright size with the limits.
		if (degree == 90 || degree == 270) {
			width = options.outHeight;
			height = options.outWidth;
		}
		int sampleSize = 1;
		// Doubles until both sides fit. For a 4000x3000 photo with 1280x1280 limits, 1 gives 4000,
		// 2 gives 2000, and 4 gives 1000x750, so the sample is 4 and the decode is about 1000x750.
		while (width / sampleSize > maxWidth || height / sampleSize > maxHeight) {
			sampleSize *= 2;
		}

		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		// A null means the file could not be decoded, and 0 degrees needs no rotation, so both
		// return at once.
		if (bitmap == null || degree == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		// createBitmap can return the same object when no change is needed. The source is recycled
		// only when a new bitmap came back, so the returned one is never freed.
		Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		if (rotated != bitmap) {
			bitmap.recycle();
		}
		return rotated;
	}

	/**
	 * ROTATE_90, ROTATE_180 and ROTATE_270 map to degrees. Any other value, including flips and a
	 * missing tag, and any IOException while reading, count as 0.
	 */
	private static int readDegree(String path) {
		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			return 0;
		}
	}

	/**
	 * 把图片以 JPEG 存入目录(不存在时创建)，文件名不重复
	 *
	 * @param compress true 时按 80 质量压缩，否则 100
	 * @return 保存的文件
	 */
	public static File saveToFile(String dir, boolean compress, Bitmap bitmap) throws IOException {
		// A null bitmap, for example from a failed decode, is reported as IOException rather than
		// writing an empty file.
		if (bitmap == null) {
			throw new IOException("no bitmap to save");
		}
		File folder = new File(dir);
		// mkdirs runs only when the folder is missing, and its failure aborts the save.
		if (!folder.exists() && !folder.mkdirs()) {
			throw new IOException("cannot create " + dir);
		}
		File file;
		// Names look like IMG_<millis>_<n>.jpg, with n incremented under the lock.
		synchronized (ImageUtils.class) {
			mFileIndex++;
			file = new File(folder, "IMG_" + System.currentTimeMillis() + "_" + mFileIndex + ".jpg");
		}
		FileOutputStream out = new FileOutputStream(file);
		try {
			// Quality 80 when compress is true, otherwise 100. A false return from compress
			// becomes an IOException, and finally closes the stream either way.
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, compress ? 80 : 100, out)) {
				throw new IOException("cannot write " + file);
			}
			out.flush();
		} finally {
			out.close();
		}
		return file;
	}
}
