package gov.welvovel.api.rpc;

parcelable IRPCListener.Remote;
