package gov.welvovel.remote.registry;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IStructure;

/** Stub: gov.welvovel.api.registry.IDataStructureRegistry. */
interface IRemoteDataStructureRegistry {
	IRaptorDataStructure getDataStructureFTH(in String family, in String type, in String structureHash, out ExceptionParcelable exceptParcel);
	IStructure getDataStructureHash(in String structureHash, out ExceptionParcelable exceptParcel);
	List<IRaptorDataStructure> getDataStructuresForMapObject(in String family, in String type, in String version);
	void putStructure(in IStructure structure);
}
