/*
 * Adapts a touch listener rebuilt from a Parcel to Android's View.OnTouchListener. The static
 * unmarshaller creates instances, and each touch event is forwarded with the view converted to its
 * RaptorView.
 */
package gov.welvovel.core.ui.view.view;

import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;

import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.core.ui.view.ViewWrapper;

public class RaptorOnTouchListener extends IRaptorOnTouchListener.Remote
								   implements View.OnTouchListener
{
	public final static IRaptorOnTouchListener.IRaptorOnTouchListenerUnmarshaller unmarshaller=new IRaptorOnTouchListener.IRaptorOnTouchListenerUnmarshaller()
	{
		@Override
		public IRaptorOnTouchListener.Remote newInstance(Parcel source)
		{
			return new RaptorOnTouchListener(source);
		}
	};

	private RaptorOnTouchListener(Parcel source)
	{
		super(source);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// The returned boolean tells Android whether the touch was consumed; the MotionEvent is
		// passed through unchanged.
		return onTouch(ViewWrapper.getRaptorView(v), event);
	}
}
