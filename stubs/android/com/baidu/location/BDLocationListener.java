/*
 * Stand-in for com.baidu.location.BDLocationListener (the Baidu location SDK, which is not served
 * by a package registry). Written from its two implementations (IndexFragment, BBSPostActivity):
 * LocationClient reports each fix, or null when there is none.
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
