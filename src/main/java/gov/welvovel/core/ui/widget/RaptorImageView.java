/*
 * Adapts a platform ImageView to the IRaptorImageView interface so the Raptor view API can drive
 * it. Tree lookups go through static ViewWrapper helpers. Each listener setter casts the interface
 * listener to the matching core Raptor listener class and passes it to the inherited setter.
 * getRaptorViewInstance builds the remote form through IRaptorImageView.Remote.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorImageView;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.core.ui.view.view.RaptorOnClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnFocusChangeListener;
import gov.welvovel.core.ui.view.view.RaptorOnKeyListener;
import gov.welvovel.core.ui.view.view.RaptorOnLongClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnTouchListener;
import gov.welvovel.ui.RaptorView;

public class RaptorImageView extends ImageView implements IRaptorImageView, RaptorView.RemoteInstanceGenerator {

    /**
     * Held in the interface type so getRaptorOnFocusChangeListener can return exactly the object
     * passed to setOnFocusChangeListener; it stays null until that setter runs.
     */
    private IRaptorOnFocusChangeListener focusChangedListener;

    /**
     * The two-argument constructor is the one the platform calls when it inflates this view from
     * layout XML.
     */
    public RaptorImageView(Context context, AttributeSet attrs) {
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
        // Only RaptorOnClickListener instances are accepted, and any other implementation makes
        // the cast throw ClassCastException; null passes the cast and goes straight to the
        // platform setter.
        super.setOnClickListener((RaptorOnClickListener) listener);
    }

    @Override
    public RaptorView getRaptorViewInstance() {
        return IRaptorImageView.Remote.getInstance(this);
    }

    @Override
    public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
        // The field is assigned before the cast, so a listener that fails the cast is still what
        // the getter returns afterwards.
        focusChangedListener = l;
        super.setOnFocusChangeListener((RaptorOnFocusChangeListener) l);
    }

    @Override
    public void setOnKeyListener(IRaptorOnKeyListener l) {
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
