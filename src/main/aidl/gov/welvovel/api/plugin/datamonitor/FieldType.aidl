package gov.welvovel.api.plugin.datamonitor;

parcelable FieldType;
