package gov.welvovel.api.gateway;

parcelable IRaptorGatewayListener.Remote;
