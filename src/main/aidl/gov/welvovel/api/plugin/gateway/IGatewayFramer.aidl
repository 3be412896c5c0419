package gov.welvovel.api.plugin.gateway;

parcelable IGatewayFramer.Remote;
