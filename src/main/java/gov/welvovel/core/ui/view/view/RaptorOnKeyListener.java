/*
 * Adapts a key listener rebuilt from a Parcel to Android's View.OnKeyListener. The static
 * unmarshaller creates instances, and each key event is forwarded with the view converted to its
 * RaptorView.
 */
package gov.welvovel.core.ui.view.view;

import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;

import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.core.ui.view.ViewWrapper;

public class RaptorOnKeyListener extends IRaptorOnKeyListener.Remote
								 implements View.OnKeyListener
{
	public final static IRaptorOnKeyListener.IRaptorOnKeyListenerUnmarshaller unmarshaller=new IRaptorOnKeyListener.IRaptorOnKeyListenerUnmarshaller()
	{
		@Override
		public IRaptorOnKeyListener.Remote newInstance(Parcel source)
		{
			return new RaptorOnKeyListener(source);
		}
	};

	private RaptorOnKeyListener(Parcel source)
	{
		super(source);
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		// The returned boolean tells Android whether the key event was consumed; keyCode and event
		// pass through as received.
		return onKey(ViewWrapper.getRaptorView(v), keyCode, event);
	}
}
