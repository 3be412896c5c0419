/*
 * Persists a map entity keyed by family, type and version, and links it many-to-many to Structure
 * rows through the StructureAssociation join table. addStructure keeps both sides of that link in
 * step: the entity lists the structure, and the structure's definitions list the entity. An id of
 * -1 marks an unsaved row; resetId pushes that marker down to every linked structure, and
 * needsSaving reads it back. Only the id and the three key strings travel through a parcel; the
 * structures and the source do not.
 */
package gov.welvovel.dataservices.persist;

import android.os.Parcel;

import gov.welvovel.api.ACachedParcelable;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IStructure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.apache.log4j.Logger;

/**
 * The unique constraint covers the same three fields that equals and hashCode use, so database
 * uniqueness and in-memory identity agree.
 */
@Entity
@Table(name = "MapEntity", uniqueConstraints = { @UniqueConstraint(columnNames = { "family", "type", "version" }) })
public class MapEntity extends ACachedParcelable implements IMapEntity
{	
	private static final Logger logger = Logger.getLogger(MapEntity.class);	
	
	// -1 is the unsaved marker checked by needsSaving; the IDENTITY-generated value replaces it
	// once the row is stored.
	@Id @GeneratedValue(strategy = GenerationType.IDENTITY)
	private int id = -1;
	private String family;
	private String type;
	private String version;
	
	@ManyToMany(targetEntity = Structure.class)
	@JoinTable(
		name="StructureAssociation", 
		joinColumns = @JoinColumn(name="mapentity_id"), 
		inverseJoinColumns = @JoinColumn(name="structure_id")
	)
	private List<IStructure> dataStructures = new ArrayList<IStructure>();
	
	// Not mapped to a column, so it is lost on reload, and realWriteToParcel does not write it
	// either.
	@Transient 
	private String source;
			
	public MapEntity(){}
	
	// Reads in exactly the order realWriteToParcel writes: int id, then family, type and version.
	public MapEntity(Parcel source)
	{
		id = source.readInt();
		family = source.readString();
		type = source.readString();
		version = source.readString();
	}

	public MapEntity(final String pfamily, final String ptype, final String pversion)
	{
		family = pfamily;
		type = ptype;
		version = pversion;
	}

	@Override
	public void realWriteToParcel(Parcel parcel, int flags)
	{
		parcel.writeInt(id);
		parcel.writeString(family);
		parcel.writeString(type);
		parcel.writeString(version);
	}

	@Override
	public int getId()
	{
		return id;
	}

	@Override
	public void setId(int id)
	{
		this.id = id;
	}
	
	// Casts each structure to Structure, so a list holding another IStructure implementation
	// throws ClassCastException here.
	@Override
	public void resetId()
	{
		id = -1;
		for (IStructure struct : dataStructures)
		{
			((Structure)struct).resetId();
		}
	}

	@Override
	public String getFamily()
	{
		return family;
	}
	@Override
	public void setFamily(String family) {
		this.family = family;
	}
	@Override
	public String getType() {
		return type;
	}
	@Override
	public void setType(String type) {
		this.type = type;
	}
	@Override
	public String getVersion() {
		return version;
	}
	@Override
	public void setVersion(String version) {
		this.version = version;
	}

	// Delegates each element to addStructure, so structures already linked are skipped rather than
	// duplicated.
	@Override
	public void addStructures(List<IGenericStructure> structs)
	{
		for (IGenericStructure struct : structs)
		{
			addStructure(struct);
		}
	}
	
	// Expects struct to be a Structure, since both casts below throw ClassCastException otherwise.
	// Each side is added only when missing, so a second call with the same structure changes
	// nothing. The debug line wraps whichever side actually changed in << >>. For example, it logs
	// "Added <<Structure>>:... to MapEntity:..." when only this entity's list grew.
	@Override
	public void addStructure(IGenericStructure struct)
	{
		boolean defsAdded = false;
		boolean structAdded = false;
		if (!containsStructure(struct))
		{
			dataStructures.add((IStructure)struct);
			structAdded = true;
		}
		// Mutates the structure's own definitions collection directly, which keeps the inverse
		// side of the many-to-many in step.
		Collection<IMapEntity> defs = ((Structure)struct).getModifiableDefinitions();
		if (!containsDefinition(defs, this))
		{
			defs.add(this);
			defsAdded = true;
		}
		if (logger.isDebugEnabled() && (defsAdded || structAdded))
		{
			logger.debug("Added " + (structAdded?"<<":"") + "Structure" + (structAdded?">>":"") + ":" + struct.toString() + 
									" to " + (defsAdded?"<<":"") + "MapEntity" + (defsAdded?">>":"") + ":" + toString());
		}
	}
	
	/*
	 * Structures must be unique within this entity
	 */
	private boolean containsStructure(IGenericStructure struct)
	{
		// Linear scan using IStructure.equals, so uniqueness follows that class's equality rather
		// than object identity.
		for (IStructure s : dataStructures)
		{
			if (s.equals(struct))
				return true;
		}
		return false;
	}
	
	// The same scan for the reverse side, relying on this class's key-based equals.
	private boolean containsDefinition(Collection<IMapEntity> definitions, IMapEntity entity)
	{
		for (IMapEntity me : definitions)
		{
			if (me.equals(entity))
				return true;
		}
		return false;		
	}
	
	public List<IStructure> getModifiableDataStructures()
	{
		return dataStructures;
	}
	
	@Override
	public List<IGenericStructure> getDataStructures()
	{
		// Returns a fresh copy on each call; adding to it does not affect the entity.
		return new ArrayList<IGenericStructure>(dataStructures);
	}
	
	@Override
	public List<IRaptorDataStructure> getRaptorDataStructures() 
	{
		// Builds one IRaptorDataStructure per linked structure, in list order, each tagged with
		// this entity's family and type.
		List<IRaptorDataStructure> rds_list = new ArrayList<IRaptorDataStructure>();
		for( IStructure s : dataStructures)
		{
			DataStructureBuilder builder = new DataStructureBuilder( this.family, this.type, s);
			rds_list.add(builder.build());
		}		
		
		return rds_list;
	}

	@Override
	public IRaptorDataStructure getRaptorDataStructure(String name)
	{
		IStructure struct = null;
		// The first structure whose message type equals name wins; each element's getMessageType()
		// must be non-null for the call to succeed.
		for (IStructure s : dataStructures){
			if (s.getMessageType().equals(name)){
				struct = s;
				break;
			}
		}
		// When nothing matches, only a warning is logged, and the builder below still receives
		// null.
		if (struct == null)
		{
			logger.warn("Can't find data structure " + name + " for map entity " + getFamily() + "/" + getType() + "/" + getVersion());
		}
		DataStructureBuilder builder = new DataStructureBuilder( this.family, this.type, struct);
		return builder.build();		
	}
	
	@Override
	public String getSource()
	{
		return source;
	}
	
	@Override
	public void setSource(String source)
	{
		this.source = source;
	}

	@Override
	public String toString()
	{
		return String.format("%s{key=%s:%s:%s}", getClass().getSimpleName(), family, type, version);
	}
	
	// The format is id:family_type_version source. For example, id 4, family "A", type "B",
	// version "1" and source null give "4:A_B_1 null". With includeCollections, each structure
	// follows on its own line, printed with false so its own collections are not listed.
	public String fullString(boolean includeCollections)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(id).append(":").append(family).append("_").append(type).append("_").append(version).append(" ").
				append(source);
		if (includeCollections)
		{
			for (IStructure me : dataStructures)
			{
				sb.append("\r    ");
				sb.append(((Structure)me).fullString(false));
			}
		}

		return sb.toString();
	}	
	
	@Override
	public boolean needsSaving()
	{
		// The entity is unsaved if it has no id yet, or failing that if any linked structure still
		// carries -1; the loop stops at the first such structure.
		boolean needsSave = (getId() == -1);
		if (!needsSave)
		{
			for (IStructure structure : dataStructures)
			{
				if (structure.getId() == -1)
				{
					needsSave = true;
					break;
				}
			}
		}
		return needsSave;
	}	
	
	@Override
	public boolean equals(Object o)
	{
		boolean result = false;
		if (o != null)
		{
			if (o == this)
			{
				result = true;
			}
			else if (o instanceof MapEntity)
			{
				MapEntity me = (MapEntity)o;
				// Compares all three key fields by value, so another MapEntity with the same
				// family, type and version is equal regardless of id or structures.
				result = !(!family.equals(me.family) || !type.equals(me.type) || !version.equals(me.version));
			}
		}
		return result;
	}
	
	/*
	 * Required when .equals() is overridden.
	 */
	@Override
	public int hashCode()
	{
		// Equal keys concatenate to the same string, so equal entities hash alike. Splits such as
		// "ab","c" and "a","bc" share a hash, but equals still tells them apart.
		return (family + type + version).hashCode();
	}	
}
