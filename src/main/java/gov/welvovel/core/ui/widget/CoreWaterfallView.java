/*
 * Exposes a WaterfallView through the IWaterfallView interface. Tree lookups go to static
 * ViewWrapper helpers that receive this view. Each listener setter casts the interface-typed
 * listener to its matching Raptor adapter class and installs it on the Android view. The focus
 * listener is also kept in a private field so getRaptorOnFocusChangeListener can return it.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IWaterfallView;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.core.ui.view.view.RaptorOnClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnFocusChangeListener;
import gov.welvovel.core.ui.view.view.RaptorOnKeyListener;
import gov.welvovel.core.ui.view.view.RaptorOnLongClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnTouchListener;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.widget.WaterfallView;

public class CoreWaterfallView extends WaterfallView
							   implements IWaterfallView, RaptorView.RemoteInstanceGenerator
{
	/**
	 * Written only by setOnFocusChangeListener; it is null until a listener is set.
	 */
	private IRaptorOnFocusChangeListener focusChangedListener;

	public CoreWaterfallView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public RaptorView findRaptorViewById(int id)
	{
		return ViewWrapper.findViewRaptorViewById(this, id);
	}

	@Override
	public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener()
	{
		return focusChangedListener;
	}

	@Override
	public IRaptorViewParent getRaptorParent()
	{
		return ViewWrapper.getViewRaptorParent(this);
	}

	@Override
	public RaptorView getRootRaptorView()
	{
		return ViewWrapper.getViewRootRaptorView(this);
	}

	@Override
	public void setOnClickListener(IRaptorOnClickListener listener)
	{
		// A listener that is not a RaptorOnClickListener makes this cast throw ClassCastException,
		// while null casts without error.
		super.setOnClickListener((RaptorOnClickListener)listener);
	}

	@Override
	public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l)
	{
		focusChangedListener=l;
		// The getter returns this same object, and the Android view receives it cast to
		// RaptorOnFocusChangeListener.
		super.setOnFocusChangeListener((RaptorOnFocusChangeListener)l);
	}

	@Override
	public RaptorView getRaptorViewInstance()
	{
		// Obtains this view's remote RaptorView from IWaterfallView.Remote.getInstance, passing
		// this view.
		return IWaterfallView.Remote.getInstance(this);
	}

	@Override
	public void setOnKeyListener(IRaptorOnKeyListener l)
	{
		// The cast rule from setOnClickListener holds here and in the long-click and touch setters
		// below.
		super.setOnKeyListener((RaptorOnKeyListener)l);
	}

	@Override
	public void setOnLongClickListener(IRaptorOnLongClickListener l)
	{
		super.setOnLongClickListener((RaptorOnLongClickListener)l);
	}

	@Override
	public void setOnTouchListener(IRaptorOnTouchListener l)
	{
		super.setOnTouchListener((RaptorOnTouchListener)l);
	}
}
