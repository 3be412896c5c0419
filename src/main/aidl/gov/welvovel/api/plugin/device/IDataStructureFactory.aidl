package gov.welvovel.api.plugin.device;

parcelable IDataStructureFactory.Remote;
