/*
 * Adapts the platform CheckBox to IRaptorCheckBox, so Raptor-typed callers get text, view-tree and
 * checked-state behaviour from one widget. Click, key, long-click, touch and focus listeners, as
 * well as text watchers, are cast to their core classes and handed to the inherited setters. The
 * checked-change listener, editor actions, editable text and view lookups are passed to the static
 * wrapper helpers, with this checkbox as the first argument. The class exposes itself through
 * three generator interfaces, and all of them resolve to the same Remote.getInstance call. The
 * focus listener field is the only state it adds.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorCheckBox;
import gov.welvovel.api.ui.widget.compoundbutton.IRaptorOnCheckedChangeListener;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.core.ui.view.CompoundButtonWrapper;
import gov.welvovel.core.ui.view.TextViewWrapper;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.core.ui.view.view.RaptorOnClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnFocusChangeListener;
import gov.welvovel.core.ui.view.view.RaptorOnKeyListener;
import gov.welvovel.core.ui.view.view.RaptorOnLongClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnTouchListener;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.text.RaptorEditable;

import java.util.List;

public class RaptorCheckBox extends CheckBox implements IRaptorCheckBox,
														RaptorCompoundButton.RemoteInstanceGenerator,
														RaptorView.RemoteInstanceGenerator,
														RaptorTextView.RemoteInstanceGenerator {
	
	/**
	 * Keeps the Raptor-typed focus listener so getRaptorOnFocusChangeListener can return it. Only
	 * the Raptor overload of setOnFocusChangeListener writes this field.
	 */
	private IRaptorOnFocusChangeListener focusChangedListener;
	
	/**
	 * This is the constructor the layout inflater uses for a checkbox declared in XML; no other
	 * constructor exists.
	 */
	public RaptorCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void setOnCheckedChangeListener(IRaptorOnCheckedChangeListener listener) {
		// Unlike the other listener setters, this one does not cast. It passes the Raptor listener
		// to CompoundButtonWrapper together with this checkbox, and the helper does the work of
		// attaching it.
		CompoundButtonWrapper.setCompoundButtonOnCheckedChangeListener(this,listener);
	}

	@Override
	public void addTextChangedListener(IRaptorTextWatcher watcher) {
		// The watcher must be a RemoteTextWatcher or the cast throws. removeTextChangedListener
		// casts the same way, so it only detaches the object that was added.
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
		super.setOnClickListener((RaptorOnClickListener)listener);
	}

	@Override
	public RaptorView getRaptorViewInstance() {
		// The view, text-view and compound-button generators all return
		// IRaptorCheckBox.Remote.getInstance(this). That single result therefore has to fit all
		// three return types.
		return IRaptorCheckBox.Remote.getInstance(this);
	}

	@Override
	public RaptorTextView getRaptorTextViewInstance() {
		return IRaptorCheckBox.Remote.getInstance(this);
	}

	@Override
	public RaptorCompoundButton getRaptorCompoundButtonInstance() {
		return IRaptorCheckBox.Remote.getInstance(this);
	}

	@Override
	public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
		this.focusChangedListener = l;
		// The field is written before the cast, and then the listener is installed on the platform
		// view as a RaptorOnFocusChangeListener.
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
		// The key, long-click and touch setters all require the matching core Raptor listener
		// class and throw ClassCastException for any other implementation.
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
