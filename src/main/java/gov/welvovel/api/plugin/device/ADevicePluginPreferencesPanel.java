/*
 * Holds a title and a final view given at construction and returns them as they are.
 * validateContents returns null, getIcon returns -1 and applyAction does nothing unless a subclass
 * overrides them. A listener set later is told through setPanelDirty of changes.
 */
package gov.welvovel.api.plugin.device;

import gov.welvovel.api.ui.IPanelStateListener;
import gov.welvovel.ui.RaptorView;

/**
 * Abstract implementation of the {@code IDevicePluginPreferencesPanel}
 * interface suitable for most plugins
 */
public abstract class ADevicePluginPreferencesPanel implements
		IDevicePluginPreferencesPanel {
	
	protected IPanelStateListener listener;
	protected String panelTitle;
	/**
	 * Final, so the view cannot be swapped after construction, unlike the title.
	 */
	protected final RaptorView panel;
	
	protected ADevicePluginPreferencesPanel(String panelTitle, RaptorView panel){
		this.panelTitle = panelTitle;
		this.panel = panel;
	}

	@Override
	public void setPanelListener(IPanelStateListener listener) {
		this.listener = listener;
	}

	@Override
	public RaptorView getPanel() {
		return panel;
	}

	@Override
	public String validateContents() {
		return null;
	}

	@Override
	public String getTitle() {
		return panelTitle;
	}

	@Override
	public int getIcon() {
		return -1;
	}

	@Override
	public void applyAction() {
		//	No-op; panels must customize if they care about this
	}

	/**
	 * With no listener set yet, the dirty mark is dropped without error.
	 */
	protected void setPanelDirty() {
		if (listener != null) {
			listener.setPanelDirty();
		}
	}
}
