/*
 * A ToggleButton that also serves as a Raptor view, text view and compound button. Each Raptor
 * call is handled in one of two ways: it goes to the matching static helper in ViewWrapper,
 * TextViewWrapper or CompoundButtonWrapper, or the interface-typed listener is cast to its
 * concrete Raptor class and handed to the Android superclass. Those casts throw ClassCastException
 * for any non-null listener of another class. The only state kept here is the focus-change
 * listener, which is stored so it can be read back.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorToggleButton;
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

public class RaptorToggleButton extends ToggleButton implements
		IRaptorToggleButton, RaptorView.RemoteInstanceGenerator,
		RaptorCompoundButton.RemoteInstanceGenerator, 
		RaptorTextView.RemoteInstanceGenerator
		{
    /**
     * Last listener passed to setOnFocusChangeListener, or null until it is first called;
     * getRaptorOnFocusChangeListener returns it.
     */
    private IRaptorOnFocusChangeListener focusChangedListener;
	public RaptorToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
		
	public void setOnCheckedChangeListener(IRaptorOnCheckedChangeListener listener) {				
		CompoundButtonWrapper.setCompoundButtonOnCheckedChangeListener(this,listener);		
	}
	
	public void addTextChangedListener (IRaptorTextWatcher watcher){
		// The watcher must be a RemoteTextWatcher, because that class is also an Android
		// TextWatcher and so can be registered with the superclass.
		super.addTextChangedListener((RemoteTextWatcher)watcher);	
	}
		
	public RaptorEditable getRaptorEditableText(){
	    return TextViewWrapper.getTextViewRaptorEditableText(this);
    }

    public void removeTextChangedListener (IRaptorTextWatcher watcher){
        // The superclass removes by identity, so pass the same RemoteTextWatcher object that was
        // added.
        super.removeTextChangedListener((RemoteTextWatcher)watcher);
    }
    
    public RaptorView findRaptorViewById (int id){
        return ViewWrapper.findViewRaptorViewById(this, id);
    }
	
	public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener(){
	    return focusChangedListener;	
	}
    
    public IRaptorViewParent getRaptorParent(){
        return ViewWrapper.getViewRaptorParent(this);
    }
    
    public RaptorView getRootRaptorView(){
        return ViewWrapper.getViewRootRaptorView(this);
    }
    
    public void setOnClickListener(IRaptorOnClickListener listener){
        super.setOnClickListener((RaptorOnClickListener)listener);
    }
    
    public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l){
        // The field is assigned before the cast, so the getter returns this listener even if the
        // cast below throws.
        focusChangedListener = l;
        super.setOnFocusChangeListener((RaptorOnFocusChangeListener)l);
    }
    
    public RaptorCompoundButton getRaptorCompoundButtonInstance(){
        // All three instance getters return the result of the same
        // IRaptorToggleButton.Remote.getInstance call on this button.
        return IRaptorToggleButton.Remote.getInstance(this);
    }
    
    public RaptorView getRaptorViewInstance() {
        return IRaptorToggleButton.Remote.getInstance(this);
    }
    
    public RaptorTextView getRaptorTextViewInstance() {
        return IRaptorToggleButton.Remote.getInstance(this);
    }

    public void findViewsWithText(List<RaptorView> outViews, CharSequence searched, int flags) {
        // Matching views are appended to outViews, which the caller supplies.
        TextViewWrapper.findTextViewViewsWithText(this,outViews,searched,flags);
    }
	
	public void setOnEditorActionListener(IRaptorOnEditorActionListener l){
        TextViewWrapper.setTextViewOnEditorActionListener(this, l);
	}

    public void setOnKeyListener(IRaptorOnKeyListener l){
        super.setOnKeyListener((RaptorOnKeyListener)l);
    }

    public void setOnLongClickListener(IRaptorOnLongClickListener l){
        super.setOnLongClickListener((RaptorOnLongClickListener) l);
    }

    public void setOnTouchListener(IRaptorOnTouchListener l){
        super.setOnTouchListener((RaptorOnTouchListener) l);
    }
}
