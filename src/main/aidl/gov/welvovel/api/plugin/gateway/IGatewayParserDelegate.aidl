package gov.welvovel.api.plugin.gateway;

parcelable IGatewayParserDelegate;
