/*
 * Stand-in for com.baidu.location.LocationClient (the Baidu location SDK, which is not served by
 * a package registry and needs Baidu's service). Written from the calls in IndexFragment and
 * BBSPostActivity: registerLocationListener, setLocOption, start, stop.
 *
 * A device stand-in: start() reads Android's last known location (GPS, then network, then
 * passive provider), looks up city and province with the Geocoder when the option asks for an
 * address, and reports the result once to every listener on the main thread; null when the
 * device knows no location or the app lacks the location permission; nothing after stop(). The
 * coordinates are not converted to the requested coordinate type.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

	private static final String[] PROVIDERS = {
			LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

	private final Context mContext;
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
	private LocationClientOption mOption = new LocationClientOption();
	private boolean mStarted;

	public LocationClient(Context context) {
		mContext = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		mListeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		mOption = option;
	}

	public void start() {
		if (mStarted) {
			return;
		}
		mStarted = true;
		final boolean needAddress = mOption.mIsNeedAddress;
		// The Geocoder may go to the network, so the lookup runs off the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final BDLocation location = locate(needAddress);
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (!mStarted) {
							return;
						}
						for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
							listener.onReceiveLocation(location);
						}
					}
				});
			}
		}).start();
	}

	public void stop() {
		mStarted = false;
	}

	private BDLocation locate(boolean needAddress) {
		LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null) {
			return null;
		}
		Location last = null;
		for (String provider : PROVIDERS) {
			try {
				last = manager.getLastKnownLocation(provider);
			} catch (SecurityException e) {
				// no location permission
			} catch (IllegalArgumentException e) {
				// the device has no such provider
			}
			if (last != null) {
				break;
			}
		}
		if (last == null) {
			return null;
		}
		String city = null;
		String province = null;
		if (needAddress && Geocoder.isPresent()) {
			try {
				List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
						.getFromLocation(last.getLatitude(), last.getLongitude(), 1);
				if (addresses != null && !addresses.isEmpty()) {
					Address address = addresses.get(0);
					city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
					province = address.getAdminArea();
				}
			} catch (IOException e) {
				// no geocoding service reachable: city and province stay null
			} catch (IllegalArgumentException e) {
				// coordinates out of range
			}
		}
		return new BDLocation(last.getLatitude(), last.getLongitude(), city, province);
	}
}
