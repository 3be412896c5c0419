package gov.welvovel.core.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Closes a pane on a fling: a mostly horizontal fling on the view calls the listener. The
 * detector is attached as the view's touch listener, so it sees only touches the children leave.
 */
public class FlingCloser
{
	private static final int SWIPE_MAX_OFF_PATH = 250;

	public interface OnFlingCloseListener
	{
		void onFlingClose();
	}

	public FlingCloser(Context context, View view, OnFlingCloseListener listener)
	{
		// Density-scaled system thresholds, as DeviceDetailsFragment uses for its swipe
		ViewConfiguration vc = ViewConfiguration.get(context);
		final GestureDetector gestureDetector = new GestureDetector(context,
				new CloseGestureDetector(vc.getScaledTouchSlop(), vc.getScaledMinimumFlingVelocity(), listener));
		view.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				return (gestureDetector.onTouchEvent(event)) ? true : v.onTouchEvent(event);
			}
		});
	}

	private static class CloseGestureDetector extends GestureDetector.SimpleOnGestureListener
	{
		private final int swipeMinDistance;
		private final int swipeThresholdVelocity;
		private final OnFlingCloseListener listener;

		public CloseGestureDetector(int swipeMinDistance, int swipeThresholdVelocity, OnFlingCloseListener listener)
		{
			this.swipeMinDistance = swipeMinDistance;
			this.swipeThresholdVelocity = swipeThresholdVelocity;
			this.listener = listener;
		}

		@Override
		public boolean onDown(MotionEvent e)
		{
			// The down must be taken, or the rest of the gesture never reaches this view
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			boolean handled = false;
			if (e1 != null && e2 != null && (Math.abs(e2.getX() - e1.getX()) > swipeMinDistance) && (Math.abs(velocityX) > swipeThresholdVelocity) && (Math.abs(e1.getY() - e2.getY()) < SWIPE_MAX_OFF_PATH))
			{
				listener.onFlingClose();
				handled = true;
			}
			return handled;
		}
	}
}
