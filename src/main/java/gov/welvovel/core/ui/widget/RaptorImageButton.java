/*
 * Adapts the platform ImageButton to IRaptorImageButton, covering view lookups and listener
 * setters only. Lookups go to static ViewWrapper helpers with this button as the target. Each
 * listener setter casts the Raptor interface to its core class and calls the inherited platform
 * setter. Unlike RaptorButton, it implements no remote-instance generator interfaces and no text
 * methods.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorImageButton;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.core.ui.view.view.RaptorOnClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnFocusChangeListener;
import gov.welvovel.core.ui.view.view.RaptorOnKeyListener;
import gov.welvovel.core.ui.view.view.RaptorOnLongClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnTouchListener;
import gov.welvovel.ui.RaptorView;

public class RaptorImageButton extends ImageButton implements IRaptorImageButton {

	/**
	 * Stores the Raptor-typed focus listener for getRaptorOnFocusChangeListener. Listeners set
	 * through the platform overload do not change it.
	 */
	private IRaptorOnFocusChangeListener focusChangedListener;
	
	public RaptorImageButton(Context context, AttributeSet attrs) {
		// The only constructor is the two-argument form that the layout inflater uses.
		super(context, attrs);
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
		// The listener must be a RaptorOnClickListener or the cast throws ClassCastException. The
		// key, long-click and touch setters below follow the same rule with their own core
		// classes.
		super.setOnClickListener((RaptorOnClickListener)listener);
	}

	@Override
	public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
		this.focusChangedListener = l;
		// The field is set before the cast, and then the listener is installed on the platform
		// view as a RaptorOnFocusChangeListener.
		super.setOnFocusChangeListener((RaptorOnFocusChangeListener)l);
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
