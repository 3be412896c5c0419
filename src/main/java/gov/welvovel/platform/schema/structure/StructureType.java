package gov.welvovel.platform.schema.structure;

import gov.welvovel.platform.schema.utils.MetadataType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Java class for StructureType complex type.
 */
@Root(name = "Structure")
public class StructureType {

	/**
	 * Fields, MessageType and Version are required. A Structure missing any of them fails to read.
	 */
	@Element(name = "Fields", required = true)
	protected FieldCollection fields;
	@Element(name = "MessageType", required = true)
	protected String messageType;
	/**
	 * Optional here, while each field's own Metadata is required.
	 */
	@Element(name = "Metadata", required = false)
	protected MetadataType metadata;
	@Element(name = "Version", required = true)
	protected String version;
	/**
	 * Defaults to true when the element is omitted, so only an explicit false turns it off. After
	 * setRenderable(null) the getter returns null.
	 */
	@Element(name = "Renderable", required = false)
	protected Boolean renderable = true;

	/**
	 * Gets the value of the messageType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMessageType() {
		return messageType;
	}

	/**
	 * Sets the value of the messageType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMessageType(String value) {
		messageType = value;
	}

	/**
	 * Gets the value of the renderable property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean getRenderable() {
		return renderable;
	}

	/**
	 * Sets the value of the renderable property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setRenderable(Boolean value) {
		renderable = value;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersion(String value) {
		version = value;
	}

	/**
	 * Gets the value of the fields property.
	 * 
	 * @return possible object is {@link FieldCollection }
	 * 
	 */
	public FieldCollection getFields() {
		// Not created lazily, unlike FieldCollection.getFields. It is null on objects built in
		// code until setFields is called, and writing then fails because Fields is required.
		return fields;
	}

	/**
	 * Sets the value of the fields property.
	 * 
	 * @param value
	 *            allowed object is {@link FieldCollection }
	 * 
	 */
	public void setFields(FieldCollection value) {
		fields = value;
	}

	/**
	 * Gets the value of the metadata property.
	 * 
	 * @return possible object is {@link MetadataType }
	 * 
	 */
	public MetadataType getMetadata() {
		return metadata;
	}

	/**
	 * Sets the value of the metadata property.
	 * 
	 * @param value
	 *            allowed object is {@link MetadataType }
	 * 
	 */
	public void setMetadata(MetadataType value) {
		metadata = value;
	}

}
