package gov.welvovel.api.plugin.gateway;

parcelable IGatewayParser.Remote;
