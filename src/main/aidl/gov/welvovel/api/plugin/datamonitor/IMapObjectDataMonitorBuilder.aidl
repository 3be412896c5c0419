package gov.welvovel.api.plugin.datamonitor;

parcelable IMapObjectDataMonitorBuilder.Remote;
