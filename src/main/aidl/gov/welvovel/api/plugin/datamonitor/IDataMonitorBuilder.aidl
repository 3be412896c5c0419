package gov.welvovel.api.plugin.datamonitor;

parcelable IDataMonitorBuilder.Remote;
