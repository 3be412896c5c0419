package gov.welvovel.api.ui.widget.spectraview;

parcelable ISeriesChangedListener.Remote;
