package gov.welvovel.remote.factory;

import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IPrePersistRaptorDataStructure;
import gov.welvovel.api.messages.IStructure;

/** Stub: gov.welvovel.api.factory.IRaptorDataStructureFactory. */
interface IRemoteRaptorDataStructureFactory {
	IPrePersistRaptorDataStructure buildFromBuilder(in DataStructureBuilder builder);
	IPrePersistRaptorDataStructure buildFromStructure(in String mapObjectFamily, in String mapObjectType, in IStructure struct);
}
