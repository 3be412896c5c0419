package gov.welvovel.remote.ui.widget;

/** Stub: gov.welvovel.api.ui.widget.IRaptorProgressBar. */
interface IRemoteRaptorProgressBar {
	void setMax(int max);
	int getMax();
	void setProgress(int progress);
	void setSecondaryProgress(int secondaryProgress);
	int getProgress();
	int getSecondaryProgress();
	void incrementProgressBy(int diff);
	void incrementSecondaryProgressBy(int diff);
	void setIndeterminate(boolean indeterminate);
	boolean isIndeterminate();
	void setVisibility(int visibility);
}
