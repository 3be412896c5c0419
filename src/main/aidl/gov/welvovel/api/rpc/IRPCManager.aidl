package gov.welvovel.api.rpc;

parcelable IRPCManager.Remote;
