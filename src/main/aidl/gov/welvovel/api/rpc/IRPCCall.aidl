package gov.welvovel.api.rpc;

parcelable IRPCCall;
