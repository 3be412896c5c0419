package gov.welvovel.remote.registry;

import gov.welvovel.api.messages.IMapEntity;

/** Stub: gov.welvovel.api.registry.IMapObjectDefinitionRegistry. */
interface IRemoteMapObjectDefinitionRegistry {
	IMapEntity getMapObjectDefinition(in String family, in String type, in String version);
	void putMapObjectDefinition(in IMapEntity def);
	List<IMapEntity> getAllDefinitions();
}
