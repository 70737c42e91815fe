/*
 * Shows the given message as a short toast on the given context.
 */
package com.jalvevex.lawyer_kehuduan.util;

import android.content.Context;
import android.widget.Toast;

public class ContentUtil {

	public static void makeToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
