/*
 * Adapts a focus-change listener rebuilt from a Parcel to Android's View.OnFocusChangeListener.
 * The static unmarshaller creates instances, and each focus change is passed on with the view
 * converted to its RaptorView.
 */
package gov.welvovel.core.ui.view.view;

import android.os.Parcel;
import android.view.View;

import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.core.ui.view.ViewWrapper;

public class RaptorOnFocusChangeListener extends IRaptorOnFocusChangeListener.Remote
										 implements View.OnFocusChangeListener
{
	public final static IRaptorOnFocusChangeListener.IRaptorOnFocusChangeListenerUnmarshaller unmarshaller=new IRaptorOnFocusChangeListener.IRaptorOnFocusChangeListenerUnmarshaller()
	{
		@Override
		public IRaptorOnFocusChangeListener.Remote newInstance(Parcel source)
		{
			return new RaptorOnFocusChangeListener(source);
		}
	};

	private RaptorOnFocusChangeListener(Parcel source)
	{
		super(source);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		// Only the view is converted; hasFocus is forwarded unchanged.
		onFocusChange(ViewWrapper.getRaptorView(v), hasFocus);
	}
}
