/*
 * Stand-in for me.imid.swipebacklayout.lib.app.SwipeBackActivity (the SwipeBackLayout library,
 * which is not served by a package registry). Written from what BaseActivity calls:
 * getSwipeBackLayout().
 *
 * The layout exists from onCreate on (BaseActivity configures it before its subclass sets the
 * content view) and is put around the content in onPostCreate, once the content view is set.
 */
package me.imid.swipebacklayout.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends FragmentActivity {

	private SwipeBackLayout mSwipeBackLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSwipeBackLayout = new SwipeBackLayout(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mSwipeBackLayout.attachToActivity(this);
	}

	public SwipeBackLayout getSwipeBackLayout() {
		return mSwipeBackLayout;
	}
}
