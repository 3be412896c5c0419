/*
 * Wraps a structure together with the primary map-object family and type it belongs to, and keeps
 * one shared persistent copy of each structure per hash value in the service manager's map-object
 * definition registry. persistDataStructure registers a structure, or returns the copy already
 * registered under the same hash. reassignPersistentStructure swaps a structure just read from a
 * blob for the registered copy, or clears its id when none is registered. The constructors are
 * private, so instances come from the nested creator, which supplies the service manager.
 * convertToRDSCollection wraps every structure of a collection under one family and type.
 */
package gov.welvovel.dataservices.persist;

import android.os.Parcel;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.messages.NoSuchStructureException;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

@SuppressWarnings("rawtypes")
public class RaptorDataStructure extends ARaptorDataStructure
{
	private static final Logger logger = Logger.getLogger(RaptorDataStructure.class);

	private RaptorDataStructure(IServiceManager serviceManager, DataStructureBuilder builder)
	{
		super(serviceManager, builder);
	}

	private RaptorDataStructure(IServiceManager serviceManager, String primaryMapObjectFamily, String primaryMapObjectType, IStructure struct)
	{
		super(serviceManager, primaryMapObjectFamily, primaryMapObjectType, struct);
	}

	private RaptorDataStructure(IServiceManager serviceManager, String primaryMapObjectFamily, String primaryMapObjectType, String structureHash) throws NoSuchStructureException
	{
		super(serviceManager, primaryMapObjectFamily, primaryMapObjectType, structureHash);
	}

	private RaptorDataStructure(Parcel source)
	{
		super(source);
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		super.writeToParcel(parcel, flags);
	}

	/**
	 * Asks the registry for the structure stored under this hash; callers take a null result to
	 * mean the structure is not registered yet.
	 */
	protected IStructure findDataStructure(String structureHash)
	{
		return super.serviceManager.getMapObjectDefinitionRegistry().getDataStructure(structureHash);
	}

	public IGenericStructure persistDataStructure(IStructure struct)
	{
		IStructure persistedStruct = struct;

		String structureHash = struct.getHashValue();

		// Locks on the class object so that the lookup and the put happen as one step for all
		// instances; without it, two threads with the same hash could both see null and both store
		// a structure.
		synchronized (RaptorDataStructure.class)
		{
			IStructure existingDataStructure = findDataStructure(structureHash);

			// Persist DataStructure
			if(existingDataStructure == null)
			{
				super.serviceManager.getMapObjectDefinitionRegistry().putStructure(struct);
			}
			else
			{
				// Callers get the registered instance, so all of them share one object per hash;
				// the passed struct is then not stored.
				persistedStruct = existingDataStructure;
			}
		}

		return persistedStruct;
	}

	/**
	 * Called after DataStructure deserialization from blob to synchronize Persistent DataStructure object
	 */
	public static Collection<IRaptorDataStructure> convertToRDSCollection(Collection<IGenericStructure> structCollection, String moFamily, String moType)
	{
		Collection<IRaptorDataStructure> rdsCollection = new ArrayList<IRaptorDataStructure>();

		for(IGenericStructure struct : structCollection)
		{
			// Each element is cast to IStructure, so an element of another IGenericStructure type
			// throws ClassCastException.
			rdsCollection.add(CREATOR.createNew(moFamily, moType, (IStructure)struct));
		}
		return rdsCollection;
	}

	public static void reassignPersistentStructures(Collection<IRaptorDataStructure> dataStructures)
	{
		for(IRaptorDataStructure rds : dataStructures)
			reassignPersistentStructure(rds);
	}

	public static void reassignPersistentStructure(IRaptorDataStructure rdsInterface)
	{
		// need to find persistent version of this DataStructure (rather than the one just
		// deserialized from blob)
		RaptorDataStructure rds = ((RaptorDataStructure)rdsInterface);

		// The casts to RaptorDataStructure and Structure are needed to reach the structure field
		// and resetId, and they throw ClassCastException for other implementations.
		Structure s = (Structure) rds.getStructure();
		IStructure sp = rds.findDataStructure(s.getHashValue());
		// A registered match replaces the deserialized object; with no match, the object keeps its
		// place but its id is reset, so it is not taken as already persisted.
		if(sp != null)
			rds.structure = sp;

		// if structure is not persisted - make sure it doesn't have an id
		if(sp == null)
			if(s.getId() != -1)
				s.resetId();
	}

	public static final RDSCreator CREATOR = new RDSCreator();
	public static class RDSCreator extends ACreator<RaptorDataStructure>
	{
		public RaptorDataStructure createFromParcel(Parcel source)
		{
			// on This DataStructure.structure - field contains "raw" object,
			// which was just deserialized from Parcel. instead of rebuilding object from Builder
			// like other Persist classes, we use what's implemented in super.
			RaptorDataStructure rds = new RaptorDataStructure(source);
			// The parcel constructor has no service manager argument, so the creator's manager is
			// set right after construction and before the object is returned.
			rds.setServiceManager(serviceManager);
			return rds;
		}

		public RaptorDataStructure createNew(DataStructureBuilder dsb)
		{
			return new RaptorDataStructure(serviceManager, dsb);
		}

		public RaptorDataStructure createNew(String primaryMapObjectFamily, String primaryMapObjectType, IStructure struct)
		{
			return new RaptorDataStructure(serviceManager, primaryMapObjectFamily, primaryMapObjectType, struct);
		}

		public RaptorDataStructure createNew(String primaryMapObjectFamily,
											 String primaryMapObjectType,
											 String structureHash)
		{
			return new RaptorDataStructure(serviceManager, primaryMapObjectFamily, primaryMapObjectType, structureHash);
		}

		public RaptorDataStructure[] newArray(int size)
		{
			return new RaptorDataStructure[size];
		}
	}
}
