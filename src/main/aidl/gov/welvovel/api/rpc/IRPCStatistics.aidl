package gov.welvovel.api.rpc;

parcelable IRPCStatistics.Remote;
