/*
 * Stores and looks up map object definitions and structures through the map object persist
 * service, fetched once when the registry is built. It also turns generic structures from a
 * definition or a message into concrete data structures tagged with a map object family and type.
 * Definition and structure reads and writes go straight to the persist service, while the builders
 * use the data structure creator without caching.
 */
package gov.welvovel.core.dataportal;

import gov.welvovel.Raptor;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IRaptorMessage;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.messages.NoSuchStructureException;
import gov.welvovel.api.persist.IMapObjectPersist;
import gov.welvovel.api.registry.IMapObjectDefinitionRegistry;
import gov.welvovel.dataservices.persist.RaptorDataStructure;

import java.util.ArrayList;
import java.util.List;

public class MapObjectDefinitionRegistry implements IMapObjectDefinitionRegistry
{
	private final IMapObjectPersist mapObjectPersist;
	
	/**
	 * The service manager's persist service must be available when the registry is built; the
	 * reference is kept for all later calls.
	 */
	public MapObjectDefinitionRegistry()
	{
		mapObjectPersist = Raptor.getServiceManager().getPersistService().getMapObjectPersist();
	}
	
	@Override
	public IMapEntity getMapObjectDefinition(String family, String type, String version)
	{
		return mapObjectPersist.findMapEntity(family, type, version);
	}
	
	@Override
	public void putMapObjectDefinition(IMapEntity mapEntity)
	{
	    mapObjectPersist.persistMapEntity(mapEntity);
	}
	   
	@Override
	public List<IMapEntity> getAllDefinitions()
	{
	    return mapObjectPersist.queryAllMapEntities();
	}
	
	@Override
	public List<IRaptorDataStructure> getDataStructuresForMapObject(String mapObjectFamily, String mapObjectType, String version)
	{
		IMapEntity def = getMapObjectDefinition(mapObjectFamily, mapObjectType, version);
		List<IRaptorDataStructure> rdsSet = new ArrayList<IRaptorDataStructure>();
		// Each generic structure in the definition is cast to IStructure and wrapped with the
		// requested family and type, and the list follows the definition's structure order.
		for (IGenericStructure struct : def.getDataStructures())
		{
			// since we can determine the type class at this time, go ahead
			// and create the concrete type rather than the generic type
			RaptorDataStructure rds = RaptorDataStructure.CREATOR.createNew(mapObjectFamily, mapObjectType, (IStructure)struct);
			rdsSet.add(rds);
		}
		return rdsSet;
	}
	
    /* (non-Javadoc)
     * @see gov.welvovel.api.registry.IMapObjectDefinitionRegistry#getDataStructure(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public IRaptorDataStructure getDataStructure(String mapObjectFamily, String mapObjectType, String structureHash) throws NoSuchStructureException
    {
        // Builds a new data structure from the hash, family and type through the creator; nothing
        // is read from the persist service here.
        return RaptorDataStructure.CREATOR.createNew(mapObjectFamily, mapObjectType, structureHash);
    }
    
    @Override
    public IRaptorDataStructure getDataStructure(IRaptorMessage message)
    {     
        IGenericStructure structure = message.getStructure();
        // Family and type come from the message itself, and its generic structure is cast to
        // IStructure before wrapping.
        return RaptorDataStructure.CREATOR.createNew(message.getFamily(), message.getType(), (IStructure) structure);
    }
    

    @Override
    public IStructure getDataStructure(String structureHash) throws NoSuchStructureException
    {
        // Looks up a stored structure by hash through the persist service, which is where
        // NoSuchStructureException can come from.
        return mapObjectPersist.findStructure(structureHash);
    }
    
    @Override
    public void putStructure(IStructure structure)
    {
        mapObjectPersist.persistStructure(structure);
    }

}
