/*
 * Adapts a long-click listener rebuilt from a Parcel to Android's View.OnLongClickListener. The
 * static unmarshaller creates instances, and each long click is forwarded with the view converted
 * to its RaptorView.
 */
package gov.welvovel.core.ui.view.view;

import android.os.Parcel;
import android.view.View;

import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.core.ui.view.ViewWrapper;

public class RaptorOnLongClickListener extends IRaptorOnLongClickListener.Remote
									   implements View.OnLongClickListener
{
	public final static IRaptorOnLongClickListener.IRaptorOnLongClickListenerUnmarshaller unmarshaller=new IRaptorOnLongClickListener.IRaptorOnLongClickListenerUnmarshaller()
	{
		@Override
		public IRaptorOnLongClickListener.Remote newInstance(Parcel source)
		{
			return new RaptorOnLongClickListener(source);
		}
	};

	private RaptorOnLongClickListener(Parcel source)
	{
		super(source);
	}

	@Override
	public boolean onLongClick(View v)
	{
		// The returned boolean tells Android whether the long click was consumed.
		return onLongClick(ViewWrapper.getRaptorView(v));
	}
}
