/*
 * Persisted record pairing a version string with a message type. Equality and hashing use only
 * these two fields, so instances describing the same pair compare equal whatever their database
 * ids.
 */
package gov.welvovel.dataservices.channels;

import gov.welvovel.api.dataservices.channels.IStructureDefinition;
import gov.welvovel.api.persist.IPersistable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Persistent structure definition, identified by version and message type.
 *
 */
@Entity
@Table(name="StructureDef")
public class StructureDefinition implements IPersistable, IStructureDefinition {

	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Id
	private Integer       id;
	
	@Column(name="version")
	private String	      version;

	@Column(name="messageType")
	private String		  messageType;

	/**
	 * Used only by Hibernate when it builds instances from rows.
	 */
	private StructureDefinition(){/*For Hibernate*/}
	
	public StructureDefinition(String version, String messageType) {
		this.version      = version;
		this.messageType  = messageType;
	}

	public String getVersion() {
		return version;
	}

	@Override
	public String getMessageType() {
		return this.messageType;
	}

	@Override
	public String toString() {
		return "version=" + version + ", messageType=" + this.messageType;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Ids are ignored, so a saved and an unsaved definition with the same version and message
		// type are equal.
		return obj != null && obj instanceof StructureDefinition &&
			   ((StructureDefinition)obj).getVersion().equals(version) && ((StructureDefinition)obj).getMessageType().equals(messageType);
	}

	@Override
	public int hashCode()
	{
		// Consistent with equals: only version and messageType are hashed, and a null field
		// contributes 0.
		return 31 * (version == null ? 0 : version.hashCode()) + (messageType == null ? 0 : messageType.hashCode());
	}

	/**
	 * An unsaved definition has no id yet and reports NULL_ID.
	 */
	@Override
	public int getId() {
		// The boxed Integer lets null mark a row not yet saved.
		return id == null ? NULL_ID : id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}
	
}
