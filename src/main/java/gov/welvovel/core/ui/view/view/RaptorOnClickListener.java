/*
 * Adapts a click listener rebuilt from a Parcel to Android's View.OnClickListener so it can be set
 * on platform views. Each click is passed on with the Android view converted to its RaptorView.
 */
package gov.welvovel.core.ui.view.view;

import android.os.Parcel;
import android.view.View;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.core.ui.view.ViewWrapper;

public class RaptorOnClickListener extends IRaptorOnClickListener.Remote
								   implements View.OnClickListener
{
	public final static IRaptorOnClickListener.IRaptorOnClickListenerUnmarshaller unmarshaller=new IRaptorOnClickListener.IRaptorOnClickListenerUnmarshaller()
	{
		@Override
		public IRaptorOnClickListener.Remote newInstance(Parcel source)
		{
			return new RaptorOnClickListener(source);
		}
	};

	/**
	 * Private, so the static unmarshaller above is the only way to create an instance.
	 */
	private RaptorOnClickListener(Parcel source)
	{
		super(source);
	}

	@Override
	public void onClick(View v)
	{
		onClick(ViewWrapper.getRaptorView(v));
	}
}
