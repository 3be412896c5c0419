/*
 * Holds a title and a view given at construction and returns them as they are. A listener set
 * after construction is told through setPanelDirty when the contents change. validateContents
 * returns null and getIcon returns -1 unless a subclass overrides them.
 */
package gov.welvovel.api.plugin.device;

import gov.welvovel.api.ui.IPanelStateListener;
import gov.welvovel.ui.RaptorView;

/**
 * Abstract implementation of the {@code IDevicePluginConfigurationPanel}
 * interface suitable for most plugins
 */

public abstract class ADevicePluginConfigurationPanel implements
		IDevicePluginConfigurationPanel {
	
	protected IPanelStateListener listener;
	protected String panelTitle;
	protected RaptorView panel;
	
	protected ADevicePluginConfigurationPanel(String panelTitle, RaptorView panel){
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

	/**
	 * May be called before setPanelListener; with no listener set, the dirty mark is dropped.
	 */
	protected void setPanelDirty() {
		if (listener != null) {
			listener.setPanelDirty();
		}
	}
	
	@Override
	public boolean isEngineeringPanel() {
		return false;
	}
}
