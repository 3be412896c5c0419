/*
 * Adapts the platform Button to the IRaptorButton interface so that code written against Raptor
 * types can drive it. Each Raptor listener or watcher is cast to its core implementation and
 * passed to the inherited Button setter. Tree lookups and text queries go to the static helpers in
 * ViewWrapper and TextViewWrapper, with this button as the target. The only state of its own is
 * the focus listener, which is kept so it can be returned in its Raptor type.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorButton;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.core.ui.view.TextViewWrapper;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.core.ui.view.view.RaptorOnClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnFocusChangeListener;
import gov.welvovel.core.ui.view.view.RaptorOnKeyListener;
import gov.welvovel.core.ui.view.view.RaptorOnLongClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnTouchListener;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.text.RaptorEditable;

import java.util.List;

public class RaptorButton extends Button implements IRaptorButton,
													RaptorView.RemoteInstanceGenerator,
													RaptorTextView.RemoteInstanceGenerator {
	
	/**
	 * Holds the last listener given to the Raptor overload of setOnFocusChangeListener. The
	 * inherited platform overload is not overridden, so listeners set through it leave this field
	 * unchanged.
	 */
	private IRaptorOnFocusChangeListener focusChangedListener;
	
	/**
	 * Only the two-argument constructor is declared, which is the form the layout inflater calls
	 * for views declared in XML.
	 */
	public RaptorButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void addTextChangedListener(IRaptorTextWatcher watcher) {
		// Only a RemoteTextWatcher can be registered; any other IRaptorTextWatcher fails the cast
		// with ClassCastException. Removal casts the same way, so it must be given the object that
		// was added.
		super.addTextChangedListener((RemoteTextWatcher)watcher);
	}

	@Override
	public RaptorEditable getRaptorEditableText() {
		return TextViewWrapper.getTextViewRaptorEditableText(this);
	}

	@Override
	public void removeTextChangedListener(IRaptorTextWatcher watcher) {
		super.removeTextChangedListener((RemoteTextWatcher)watcher);
	}

	@Override
	public RaptorView findRaptorViewById(int id) {
		return ViewWrapper.findViewRaptorViewById(this, id);
	}

	@Override
	public IRaptorViewParent getRaptorParent() {
		return ViewWrapper.getViewRaptorParent(this);
	}

	@Override
	public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
		return focusChangedListener;
	}

	@Override
	public RaptorView getRootRaptorView() {
		return ViewWrapper.getViewRootRaptorView(this);
	}

	@Override
	public void setOnClickListener(IRaptorOnClickListener listener) {
		// The listener must be a RaptorOnClickListener so the platform View can call it. The key,
		// long-click and touch setters below use the same cast rule.
		super.setOnClickListener((RaptorOnClickListener)listener);
	}

	@Override
	public RaptorView getRaptorViewInstance() {
		// Both generator methods return IRaptorButton.Remote.getInstance(this), so that one result
		// has to serve as both a RaptorView and a RaptorTextView.
		return IRaptorButton.Remote.getInstance(this);
	}

	@Override
	public RaptorTextView getRaptorTextViewInstance() {
		return IRaptorButton.Remote.getInstance(this);
	}

	@Override
	public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
		this.focusChangedListener = l;
		// The field is assigned first, and then the same object is cast and installed on the
		// platform view.
		super.setOnFocusChangeListener((RaptorOnFocusChangeListener)l);
	}

	@Override
	public void findViewsWithText(List<RaptorView> outViews, CharSequence searched, int flags) {
		TextViewWrapper.findTextViewViewsWithText(this, outViews, searched, flags);
	}

	@Override
	public void setOnEditorActionListener(IRaptorOnEditorActionListener l) {
		TextViewWrapper.setTextViewOnEditorActionListener(this, l);
	}

	@Override
	public void setOnKeyListener(IRaptorOnKeyListener l) {
		super.setOnKeyListener((RaptorOnKeyListener)l);
	}

	@Override
	public void setOnLongClickListener(IRaptorOnLongClickListener l) {
		super.setOnLongClickListener((RaptorOnLongClickListener)l);
	}

	@Override
	public void setOnTouchListener(IRaptorOnTouchListener l) {
		super.setOnTouchListener((RaptorOnTouchListener)l);
	}
}
