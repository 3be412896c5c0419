package gov.welvovel.api.rpc;

parcelable IRPCPlatformManager.Remote;
