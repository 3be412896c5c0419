/*
 * Exposes an Android CompoundButton through IRaptorCompoundButton, forwarding checked-state and
 * drawable calls to the wrapped button. Lookups reuse one wrapper per button from a cache with
 * weak keys and weakly held wrappers, making a new one when none is cached or the old one was
 * collected. Setting a checked-change listener installs a platform listener that reports each
 * change with the button's Raptor form and its new state.
 */
package gov.welvovel.core.ui.view;

import android.widget.CompoundButton;

import gov.welvovel.api.ui.widget.IRaptorCompoundButton;
import gov.welvovel.api.ui.widget.compoundbutton.IRaptorOnCheckedChangeListener;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class CompoundButtonWrapper extends TextViewWrapper<CompoundButton> implements IRaptorCompoundButton, RaptorCompoundButton.RemoteInstanceGenerator, RaptorView.RemoteInstanceGenerator, RaptorTextView.RemoteInstanceGenerator {
	/**
	 * Keys and wrappers are both held weakly, so an entry by itself keeps neither the button nor
	 * its wrapper alive.
	 */
	private static final WeakHashMap<CompoundButton, WeakReference<CompoundButtonWrapper>> wrappedCompoundButtons = new WeakHashMap<CompoundButton, WeakReference<CompoundButtonWrapper>>();
	
	
	/**
	 * Null gives null; a button that generates its own Raptor instance is used directly, otherwise
	 * its cached wrapper is passed to IRaptorCompoundButton.Remote.getInstance.
	 */
	public static final RaptorCompoundButton getRaptorCompoundButton(CompoundButton compoundButton) {
		if (compoundButton == null)
            return null;
        if (compoundButton instanceof RaptorCompoundButton.RemoteInstanceGenerator)
            return ((RaptorCompoundButton.RemoteInstanceGenerator)compoundButton).getRaptorCompoundButtonInstance();
		return IRaptorCompoundButton.Remote.getInstance(wrapCompoundButton(compoundButton));
	}
	
	/**
	 * Creates and caches a wrapper when the button has no entry or its weak reference was cleared;
	 * the map is used without locking.
	 */
	public static final CompoundButtonWrapper wrapCompoundButton(CompoundButton compoundButton) {
		WeakReference<CompoundButtonWrapper> ref = wrappedCompoundButtons.get(compoundButton);
		CompoundButtonWrapper wrapper = ref == null ? null : ref.get();
		if (wrapper == null) {
			wrapper = new CompoundButtonWrapper(compoundButton);
			wrappedCompoundButtons.put(compoundButton, new WeakReference<CompoundButtonWrapper>(wrapper));
		}
		return wrapper;		
	}
	
	public CompoundButtonWrapper(CompoundButton cButton) {
		super(cButton);
	}

	@Override
	public RaptorView getRaptorViewInstance() {
		// Each Raptor instance getter builds the Remote from this wrapper, so a caller asking for
		// a plain view or text view gets one carrying the compound button interface.
		return IRaptorCompoundButton.Remote.getInstance(this);
	}
	
	@Override
	public RaptorCompoundButton getRaptorCompoundButtonInstance() {
		return IRaptorCompoundButton.Remote.getInstance(this);
	}
	
	@Override
	public RaptorTextView getRaptorTextViewInstance() {
		return IRaptorCompoundButton.Remote.getInstance(this);
	}
	
	@Override
	public boolean isChecked() {
        return realView.isChecked();
	}
	
	/**
	 * Static so it works on any CompoundButton without a wrapper. A null listener installs null,
	 * clearing the platform listener. The callback ignores its buttonView argument and converts
	 * the captured cButton, the button this listener was set on.
	 */
	public static final void setCompoundButtonOnCheckedChangeListener(final CompoundButton cButton, final IRaptorOnCheckedChangeListener listener) {
		 CompoundButton.OnCheckedChangeListener changeListener = null;
         if (listener != null) {
             changeListener = new CompoundButton.OnCheckedChangeListener() {
                 @Override
                 public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                     listener.onCheckedChanged(CompoundButtonWrapper.getRaptorCompoundButton(cButton), isChecked);
                 }
             };
         }
         cButton.setOnCheckedChangeListener(changeListener);
	}
	
	@Override
	public void setChecked(boolean checked) {
		realView.setChecked(checked);
	}
	
	@Override
	public void toggle() {
		realView.toggle();
	}
	
	@Override
	public void setButtonDrawable(int resid) {
		realView.setButtonDrawable(resid);
	}
	
	@Override
	public void setOnCheckedChangeListener(IRaptorOnCheckedChangeListener listener) {
		// The listener is not kept on this wrapper; it is held only inside the platform listener.
		setCompoundButtonOnCheckedChangeListener(realView, listener);
	}
}
