/*
 * Exposes an Android TextView through the IRaptorTextView interface. View lookups, editable text,
 * text search and editor actions are handled by static ViewWrapper and TextViewWrapper helpers
 * that receive this view. The other listener setters and the text-watcher methods cast their
 * interface-typed argument to the matching adapter class and pass it to TextView. The focus
 * listener is also kept in a private field so getRaptorOnFocusChangeListener can return it.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorTextView;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.core.ui.view.TextViewWrapper;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.core.ui.view.view.RaptorOnClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnFocusChangeListener;
import gov.welvovel.core.ui.view.view.RaptorOnKeyListener;
import gov.welvovel.core.ui.view.view.RaptorOnLongClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnTouchListener;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.text.RaptorEditable;

import java.util.List;

public class CoreTextView extends TextView
						  implements IRaptorTextView, RaptorView.RemoteInstanceGenerator
{
	/**
	 * Written only by setOnFocusChangeListener; it is null until a listener is set.
	 */
	private IRaptorOnFocusChangeListener focusChangedListener;

	public CoreTextView(Context context, AttributeSet attrs)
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
	public void addTextChangedListener(IRaptorTextWatcher watcher)
	{
		// Watchers must be RemoteTextWatcher instances, otherwise the cast throws
		// ClassCastException.
		super.addTextChangedListener((RemoteTextWatcher)watcher);
	}

	@Override
	public RaptorEditable getRaptorEditableText()
	{
		// TextViewWrapper builds the RaptorEditable from this TextView.
		return TextViewWrapper.getTextViewRaptorEditableText(this);
	}

	@Override
	public void removeTextChangedListener(IRaptorTextWatcher watcher)
	{
		// Removes a watcher added through addTextChangedListener, and it goes through the same
		// cast.
		super.removeTextChangedListener((RemoteTextWatcher)watcher);
	}

	@Override
	public RaptorView getRaptorViewInstance()
	{
		// Obtains this view's remote RaptorView from IRaptorTextView.Remote.getInstance, passing
		// this view.
		return IRaptorTextView.Remote.getInstance(this);
	}

	@Override
	public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l)
	{
		focusChangedListener=l;
		// The getter returns this same object, and the TextView receives it cast to
		// RaptorOnFocusChangeListener.
		super.setOnFocusChangeListener((RaptorOnFocusChangeListener)l);
	}

	@Override
	public void findViewsWithText(List<RaptorView> outViews, CharSequence searched, int flags)
	{
		// TextViewWrapper appends any matches to outViews, because this method returns nothing
		// itself.
		TextViewWrapper.findTextViewViewsWithText(this, outViews, searched, flags);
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

	@Override
	public void setOnEditorActionListener(IRaptorOnEditorActionListener l)
	{
		// Unlike the other listener setters, this one does no cast; TextViewWrapper installs the
		// listener on this TextView.
		TextViewWrapper.setTextViewOnEditorActionListener(this, l);
	}
}
