package gov.welvovel.api.rpc;

parcelable IIdentifiableRPCCall;
