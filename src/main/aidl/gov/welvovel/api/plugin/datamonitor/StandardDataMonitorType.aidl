package gov.welvovel.api.plugin.datamonitor;

parcelable StandardDataMonitorType;
