/*
 * Hands out one lazily created shared instance whose getBasePath returns the "lawyer_kehuduan"
 * folder on external storage, creating the folder whenever it is missing.
 */
package com.jalvevex.lawyer_kehuduan.util;

import android.os.Environment;

import java.io.File;

/**
 * 应用文件目录
 */
public class FileUtils {

	private static FileUtils mInstance;

	public static synchronized FileUtils getInst() {
		if (mInstance == null) {
			mInstance = new FileUtils();
		}
		return mInstance;
	}

	/**
	 * @return 外部存储上的应用目录(不存在时创建)
	 */
	public String getBasePath() {
		File dir = new File(Environment.getExternalStorageDirectory(), "lawyer_kehuduan");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}
}
