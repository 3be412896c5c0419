/*
 * Adapts a platform ProgressBar to the IRaptorProgressBar interface so the Raptor view API can
 * drive it. Tree lookups go through static ViewWrapper helpers. Each listener setter casts the
 * interface listener to the matching core Raptor listener class and passes it to the inherited
 * setter. getRaptorViewInstance builds the remote form through IRaptorProgressBar.Remote.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorProgressBar;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.core.ui.view.view.RaptorOnClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnFocusChangeListener;
import gov.welvovel.core.ui.view.view.RaptorOnKeyListener;
import gov.welvovel.core.ui.view.view.RaptorOnLongClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnTouchListener;
import gov.welvovel.ui.RaptorView;

public class RaptorProgressBar extends ProgressBar implements IRaptorProgressBar, RaptorView.RemoteInstanceGenerator {

    /**
     * Stored in the interface type so getRaptorOnFocusChangeListener returns the same object that
     * was set; it stays null until setOnFocusChangeListener runs.
     */
    private IRaptorOnFocusChangeListener focusChangedListener;

    /**
     * The two-argument constructor is the one the platform uses when inflating this widget from
     * layout XML.
     */
    public RaptorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RaptorView findRaptorViewById(int id) {
        return ViewWrapper.findViewRaptorViewById(this, id);
    }

    @Override
    public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
        return focusChangedListener;
    }

    @Override
    public IRaptorViewParent getRaptorParent() {
        return ViewWrapper.getViewRaptorParent(this);
    }

    @Override
    public RaptorView getRootRaptorView() {
        return ViewWrapper.getViewRootRaptorView(this);
    }

    @Override
    public void setOnClickListener(IRaptorOnClickListener listener) {
        // Accepts only RaptorOnClickListener instances, since any other implementation makes the
        // cast throw ClassCastException; null passes through to the platform setter.
        super.setOnClickListener((RaptorOnClickListener) listener);
    }

    @Override
    public void setOnFocusChangeListener(IRaptorOnFocusChangeListener listener) {
        // The field is assigned before the cast, so a listener that fails the cast is still
        // returned by the getter afterwards.
        focusChangedListener = listener;
        super.setOnFocusChangeListener((RaptorOnFocusChangeListener) listener);
    }

    @Override
    public RaptorView getRaptorViewInstance() {
        return IRaptorProgressBar.Remote.getInstance(this);
    }

    @Override
    public void setOnKeyListener(IRaptorOnKeyListener l) {
        // Like the other listener setters, this needs the core RaptorOnKeyListener class behind
        // the interface, or the cast throws.
        super.setOnKeyListener((RaptorOnKeyListener) l);
    }

    @Override
    public void setOnLongClickListener(IRaptorOnLongClickListener l) {
        super.setOnLongClickListener((RaptorOnLongClickListener) l);
    }

    @Override
    public void setOnTouchListener(IRaptorOnTouchListener l) {
        super.setOnTouchListener((RaptorOnTouchListener) l);
    }

}
