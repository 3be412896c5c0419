package gov.welvovel.api.registry;

parcelable IMapObjectDefinitionRegistry.Remote;
