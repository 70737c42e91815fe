/*
 * Stand-in for me.imid.swipebacklayout.lib.SwipeBackLayout (the SwipeBackLayout library, which is
 * not served by a package registry). Written from what BaseActivity calls: addSwipeListener,
 * setEdgeTrackingEnabled(EDGE_LEFT) and the three SwipeListener callbacks.
 *
 * A FrameLayout that wraps the activity's content. A drag that starts at the left edge moves the
 * content to the right; released past the threshold the content slides out and the activity
 * finishes, otherwise it slides back.
 */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {

	public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;

	/** Share of the width past which a release closes the activity. */
	private static final float THRESHOLD = 0.3f;

	private final Activity mActivity;
	private final ViewDragHelper mDragHelper;
	private final List<SwipeListener> mListeners = new ArrayList<SwipeListener>();
	private View mContentView;
	private int mEdgeFlags;
	private int mContentLeft;
	private float mScrollPercent;
	private boolean mEdgeTouchReported;
	private boolean mOverThreshold;

	public interface SwipeListener {
		void onScrollStateChange(int state, float scrollPercent);

		void onEdgeTouch(int edgeFlag);

		void onScrollOverThreshold();
	}

	public SwipeBackLayout(Activity activity) {
		super(activity);
		mActivity = activity;
		mDragHelper = ViewDragHelper.create(this, new DragCallback());
	}

	public void addSwipeListener(SwipeListener listener) {
		mListeners.add(listener);
	}

	public void setEdgeTrackingEnabled(int edgeFlags) {
		mEdgeFlags = edgeFlags;
		mDragHelper.setEdgeTrackingEnabled(edgeFlags);
	}

	/**
	 * Moves the decor view's content into this layout. The content takes over the window
	 * background, so the area it uncovers while dragged is see-through.
	 */
	public void attachToActivity(Activity activity) {
		TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
		int background = a.getResourceId(0, 0);
		a.recycle();
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View decorChild = decor.getChildAt(0);
		if (background != 0) {
			decorChild.setBackgroundResource(background);
		}
		activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		decor.removeView(decorChild);
		addView(decorChild);
		mContentView = decorChild;
		decor.addView(this, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mEdgeFlags == 0 || mContentView == null) {
			return false;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// The helper sees a down here and again in onTouchEvent; the edge touch is reported once.
			mEdgeTouchReported = false;
			mOverThreshold = false;
		}
		return mDragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mEdgeFlags == 0 || mContentView == null) {
			return false;
		}
		mDragHelper.processTouchEvent(event);
		// A touch that starts away from the edge is left to the activity.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			return event.getX() <= mDragHelper.getEdgeSize();
		}
		return mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// A layout pass during a drag keeps the content where the drag put it.
		if (mContentView != null && mContentLeft != 0) {
			mContentView.offsetLeftAndRight(mContentLeft);
		}
	}

	@Override
	public void computeScroll() {
		if (mDragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	private class DragCallback extends ViewDragHelper.Callback {

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			// Only a drag from the edge captures the content (onEdgeDragStarted).
			return false;
		}

		@Override
		public void onEdgeTouched(int edgeFlags, int pointerId) {
			if (mEdgeTouchReported) {
				return;
			}
			mEdgeTouchReported = true;
			for (SwipeListener listener : mListeners) {
				listener.onEdgeTouch(edgeFlags);
			}
		}

		@Override
		public void onEdgeDragStarted(int edgeFlags, int pointerId) {
			mDragHelper.captureChildView(mContentView, pointerId);
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			return getWidth();
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			return Math.min(getWidth(), Math.max(left, 0));
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {
			return 0;
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			mContentLeft = left;
			mScrollPercent = getWidth() == 0 ? 0 : (float) left / getWidth();
			for (SwipeListener listener : mListeners) {
				listener.onScrollStateChange(mDragHelper.getViewDragState(), mScrollPercent);
			}
			if (!mOverThreshold && mScrollPercent >= THRESHOLD
					&& mDragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
				mOverThreshold = true;
				for (SwipeListener listener : mListeners) {
					listener.onScrollOverThreshold();
				}
			}
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			int finalLeft = mScrollPercent > THRESHOLD ? getWidth() : 0;
			mDragHelper.settleCapturedViewAt(finalLeft, 0);
			invalidate();
		}

		@Override
		public void onViewDragStateChanged(int state) {
			for (SwipeListener listener : mListeners) {
				listener.onScrollStateChange(state, mScrollPercent);
			}
			if (state == ViewDragHelper.STATE_IDLE && mScrollPercent >= 1f && !mActivity.isFinishing()) {
				mActivity.finish();
				mActivity.overridePendingTransition(0, 0);
			}
		}
	}
}
