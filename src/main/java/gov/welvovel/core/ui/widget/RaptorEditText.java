/*
 * Adapts the platform EditText to IRaptorEditText, so Raptor-typed callers can read and edit its
 * text and attach listeners. Listener and watcher setters cast the Raptor interface to its core
 * class and call the inherited EditText method. Lookups and editor actions go through the static
 * ViewWrapper and TextViewWrapper helpers. The text is exposed in two ways: through the
 * TextViewWrapper helper, and through a RaptorEditable built here around getText(). A stored focus
 * listener is the only state the class adds.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorEditText;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.core.ui.text.EditableWrapper;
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

public class RaptorEditText extends EditText implements IRaptorEditText,
															RaptorView.RemoteInstanceGenerator,
															RaptorTextView.RemoteInstanceGenerator  {
	
	/**
	 * Raptor-typed copy of the focus listener, returned by getRaptorOnFocusChangeListener. It is
	 * updated only by the Raptor overload of setOnFocusChangeListener.
	 */
	private IRaptorOnFocusChangeListener focusChangedListener;
	
	public RaptorEditText(Context context, AttributeSet attrs) {
		// Declared only in the two-argument form that is used when inflating from XML.
		super(context, attrs);
	}
	
	@Override
	public void addTextChangedListener(IRaptorTextWatcher watcher) {
		// Registration and removal both require a RemoteTextWatcher; any other watcher type fails
		// the cast.
		super.addTextChangedListener((RemoteTextWatcher)watcher);
	}

	@Override
	public RaptorEditable getRaptorEditableText() {
		// Goes through TextViewWrapper, whereas getRaptorText below builds its own wrapper
		// directly from getText().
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
	public RaptorEditable getRaptorText() {
		// Each call creates a new EditableWrapper and a new RaptorEditable around the Editable
		// that getText() returns at that moment. Two calls therefore give distinct wrapper
		// objects.
		return new RaptorEditable(new EditableWrapper(getText()));
	}

	@Override
	public RaptorView getRaptorViewInstance() {
		// The view and text-view generators both return IRaptorEditText.Remote.getInstance(this),
		// so that result must serve as both types.
		return IRaptorEditText.Remote.getInstance(this);
	}

	@Override
	public RaptorTextView getRaptorTextViewInstance() {
		return IRaptorEditText.Remote.getInstance(this);
	}

	@Override
	public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
		this.focusChangedListener = l;
		// The field is stored before the cast, and then the same object is handed to the platform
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
