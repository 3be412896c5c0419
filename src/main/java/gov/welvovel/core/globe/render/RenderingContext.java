/*
 * Builds and owns the rendering model, the style context manager and the marker attribute tracker,
 * wiring the model and manager to each other at construction. It also keeps a time base that stays
 * 0 until updateTimeBase is called.
 */
package gov.welvovel.core.globe.render;

import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.platform.IRaptorShutdownListener;

public class RenderingContext implements IRaptorShutdownListener
{
	private long timeBase;
	
	private RenderingModel renderingModel = new RenderingModel();
	private RenderingStyleContextManager scManager = new RenderingStyleContextManager();

	/**
	 * Field initializers run in textual order, so this one must stay after scManager; the
	 * tracker's constructor reads getStyleContextManager() before the constructor body below runs.
	 */
	private MarkerAttributeTracker markerAttrTracker = new MarkerAttributeTracker(this);
	
	public RenderingContext()
	{
		renderingModel.initialize(scManager);
		scManager.initialize(renderingModel);
		renderingModel.load();
	}
	
	public RenderingStyleContextManager getStyleContextManager() 
	{
		return scManager;
	}

	public MarkerAttributeTracker getMarkerAttrTracker() {
		return markerAttrTracker;
	}

	public RenderingModel getRenderingModel() {
		return renderingModel;
	}

	public long getTimeBase() {
		return timeBase;
	}
	
	public void updateTimeBase()
	{
		this.timeBase = System.currentTimeMillis();
	}

	@Override
	public void onShutdown(IProgressMonitor progressMonitor) 
	{
		// Afterwards the fields are set to null, so the getters return null once shutdown has run.
		scManager.shutdown();
		markerAttrTracker.onShutdown(progressMonitor);
		renderingModel.onShutdown(progressMonitor);
		scManager = null;
		markerAttrTracker = null;
		renderingModel = null;
	}
}
