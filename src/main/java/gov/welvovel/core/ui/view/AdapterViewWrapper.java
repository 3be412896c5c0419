/*
 * Exposes an Android AdapterView through the IRaptorAdapterView interface, forwarding queries and
 * settings to the wrapped view and converting between platform views and RaptorView objects
 * through ViewWrapper. The static lookup methods reuse one wrapper per AdapterView from a weak
 * cache, so listeners recorded through one lookup can be read back through a later one. Each
 * listener setter installs a platform listener on the real view that translates every callback
 * into the matching Raptor listener call, and the instance setters also keep the Raptor listener
 * so the getters can return it.
 */
package gov.welvovel.core.ui.view;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import gov.welvovel.api.ui.widget.IRaptorAdapterView;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemLongClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemSelectedListener;
import gov.welvovel.ui.RaptorAdapterView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class AdapterViewWrapper extends ViewGroupWrapper<AdapterView<? extends Adapter>> implements IRaptorAdapterView, RaptorView.RemoteInstanceGenerator, RaptorViewGroup.RemoteInstanceGenerator, RaptorAdapterView.RemoteInstanceGenerator {
	/**
	 * Holds one wrapper per AdapterView, so the listeners recorded on it survive later lookups. Keys
	 * and values are weak and the view holds its wrapper, so an entry can go once its view is collected.
	 */
	private static final WeakHashMap<AdapterView<?>, WeakReference<AdapterViewWrapper>> wrappedAdapterViews = new WeakHashMap<AdapterView<?>, WeakReference<AdapterViewWrapper>>();
	/**
	 * Kept only so the getters can return what was set; the static setters below do not update
	 * these fields.
	 */
	private IRaptorOnItemClickListener itemClickListener;
    private IRaptorOnItemLongClickListener itemLongClickListener;
    private IRaptorOnItemSelectedListener itemSelectedListener;
	
	/**
	 * Returns null for null input. A view that can produce its own Raptor instance is asked
	 * directly and skips the cache; any other view gets its cached or newly made wrapper passed to
	 * IRaptorAdapterView.Remote.getInstance.
	 */
	public static final RaptorAdapterView getRaptorAdapterView(AdapterView<?> adapterView) {
        if (adapterView == null)
            return null;

        if (adapterView instanceof RaptorAdapterView.RemoteInstanceGenerator)
            return ((RaptorAdapterView.RemoteInstanceGenerator)adapterView).getRaptorAdapterViewInstance();

        return IRaptorAdapterView.Remote.getInstance(wrapAdapterView(adapterView));
    }
	
	/**
	 * Makes a new wrapper when the view has no entry or the entry's weak reference has been
	 * cleared because the old wrapper was collected; a new wrapper starts with no recorded
	 * listeners. The shared map is read and written without locking.
	 */
	public static final AdapterViewWrapper wrapAdapterView(AdapterView<?> adapterView) {
        WeakReference<AdapterViewWrapper> wrapperRef = wrappedAdapterViews.get(adapterView);
        AdapterViewWrapper adapterViewWrapper = wrapperRef != null ? wrapperRef.get() : null;
        if (adapterViewWrapper == null) {
            adapterViewWrapper = new AdapterViewWrapper(adapterView);
            wrappedAdapterViews.put(adapterView, new WeakReference<AdapterViewWrapper>(adapterViewWrapper));
        }
        return adapterViewWrapper;
    }
	
	public AdapterViewWrapper(AdapterView<?> realView) {
		super(realView);
	}

	@Override
	public RaptorAdapterView getRaptorAdapterViewInstance() {
		// All three instance getters build the Remote from this wrapper with
		// IRaptorAdapterView.Remote.getInstance, so a caller asking for a view or view group still
		// gets one carrying the full adapter view interface.
		return IRaptorAdapterView.Remote.getInstance(this);
	}
	
	@Override
	public RaptorViewGroup getRaptorViewGroupInstance() {
		return IRaptorAdapterView.Remote.getInstance(this);
	}
	
	@Override
	public RaptorView getRaptorViewInstance() {
		return IRaptorAdapterView.Remote.getInstance(this);
	}

	@Override
	public RaptorView getEmptyRaptorView() {
		// The empty view is converted to its Raptor form through ViewWrapper on each call.
		return ViewWrapper.getRaptorView(realView.getEmptyView());
	}
	
	@Override
	public int getCount() {
		return realView.getCount();
	}
	
	@Override
	public int getFirstVisiblePosition() {
		return realView.getFirstVisiblePosition();
	}
	
	@Override
	public long getItemIdAtPosition(int position) {
		return realView.getItemIdAtPosition(position);
	}
	
	@Override
	public int getLastVisiblePosition() {
		return realView.getLastVisiblePosition();
	}
	
	@Override
	public IRaptorOnItemClickListener getRaptorOnItemClickListener() {
		return itemClickListener;
	}

    @Override
    public IRaptorOnItemLongClickListener getRaptorOnItemLongClickListener() {
        return itemLongClickListener;
    }

    @Override
    public IRaptorOnItemSelectedListener getRaptorOnItemSelectedListener() {
        return itemSelectedListener;
    }

    @Override
	public int getPositionForView(RaptorView view) {
		// The Raptor view is unwrapped to its platform view before the position lookup.
		return realView.getPositionForView(ViewWrapper.unwrapView(view));
	}
	
	@Override
	public long getSelectedItemId() {
		return realView.getSelectedItemId();
	}
	
	@Override
	public int getSelectedItemPosition() {
		return realView.getSelectedItemPosition();
	}
	
	@Override
	public RaptorView getSelectedRaptorView() {
		return ViewWrapper.getRaptorView(realView.getSelectedView());
	}
	
	@Override
	public void setEmptyView(RaptorView emptyView) {
		realView.setEmptyView(ViewWrapper.unwrapView(emptyView));
	}
	
	@Override
	public void setFocusable(boolean focusable) {
		realView.setFocusable(focusable);
	}
	
	@Override
	public void setFocusableInTouchMode(boolean focusableInTouchMode) {
		realView.setFocusableInTouchMode(focusableInTouchMode);
	}
	
	/**
	 * Static so it can act on any AdapterView without a wrapper. A null listener produces a null
	 * platform listener, which clears whatever listener the view had. The parent and clicked view
	 * are converted to Raptor objects at each callback, not when the listener is set.
	 */
	public static final void setAdapterViewItemClickListener(AdapterView<?> v, final IRaptorOnItemClickListener raptorListener) {
		AdapterView.OnItemClickListener listener = null;		
		if (raptorListener != null) {
			listener = new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					raptorListener.onItemClick(AdapterViewWrapper.getRaptorAdapterView(parent), ViewWrapper.getRaptorView(view), position, id);
				}
			};
		}
		v.setOnItemClickListener(listener);
	}
	
	@Override
	public void setOnItemClickListener(IRaptorOnItemClickListener listener) {
		// Installs the platform listener first, then records the Raptor listener for
		// getRaptorOnItemClickListener; passing null clears both.
		setAdapterViewItemClickListener(realView, listener);
        itemClickListener = listener;
	}

    public static final void setAdapterViewItemLongClickListener(AdapterView<?> v, final IRaptorOnItemLongClickListener raptorListener) {
        AdapterView.OnItemLongClickListener listener = null;
        if (raptorListener != null) {
            listener = new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // The Raptor listener's result is returned to the framework, so true marks the
                    // long click as handled.
                    return raptorListener.onItemLongClick(AdapterViewWrapper.getRaptorAdapterView(parent), ViewWrapper.getRaptorView(view), position, id);
                }
            };
        }
        v.setOnItemLongClickListener(listener);
    }

    @Override
    public void setOnItemLongClickListener(IRaptorOnItemLongClickListener listener) {
        setAdapterViewItemLongClickListener(realView, listener);
        itemLongClickListener = listener;
    }

    /**
     * Both selection callbacks are forwarded; onNothingSelected has no item view, so only the
     * parent is converted.
     */
    public static final void setAdapterViewItemSelectedListener(AdapterView<?> v, final IRaptorOnItemSelectedListener raptorListener) {
		AdapterView.OnItemSelectedListener listener = null;		
		if (raptorListener != null) {
			listener = new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					raptorListener.onItemSelected(AdapterViewWrapper.getRaptorAdapterView(parent), ViewWrapper.getRaptorView(view), position, id);
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					raptorListener.onNothingSelected(AdapterViewWrapper.getRaptorAdapterView(parent));
				}
			};
		}
		v.setOnItemSelectedListener(listener);
	}
	
	@Override
	public void setOnItemSelectedListener(IRaptorOnItemSelectedListener listener) {
		setAdapterViewItemSelectedListener(realView, listener);
        itemSelectedListener = listener;
	}
	
	@Override
	public void setSelection(int position) {
		realView.setSelection(position);
	}
}
