package gov.welvovel.api.plugin.gateway;

parcelable IGatewayFramerDelegate.Remote;
