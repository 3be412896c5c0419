package gov.welvovel.api.plugin.gateway;

parcelable IGatewayControllerDelegate.Remote;
