package gov.welvovel.api.messages.internal;

parcelable ITerraRaptorMessageManager.Remote;
