package com.jalvevex.lawyer_kehuduan.util;

import com.jalvevex.lawyer_kehuduan.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Universal Image Loader 的显示参数
 */
public class ImageLoaderUtil {

	/** 头像：加载中、地址为空和失败时都显示默认头像 */
	public static DisplayImageOptions mAvatorIconLoaderOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.icon_default_avatar)
			.showImageForEmptyUri(R.drawable.icon_default_avatar)
			.showImageOnFail(R.drawable.icon_default_avatar)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();
}
