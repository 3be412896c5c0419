package gov.welvovel.api.plugin.gateway;

parcelable IGatewayController.Remote;
