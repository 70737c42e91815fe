package com.jalvevex.lawyer_kehuduan.activity.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started and stopped by MainActivity; it needs no more here, so it only exists.
 */
public class LocationService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
