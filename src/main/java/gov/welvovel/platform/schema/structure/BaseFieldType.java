package gov.welvovel.platform.schema.structure;

import gov.welvovel.platform.schema.utils.MetadataType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

/**
 * Java class for BaseFieldType complex type.
 */
public abstract class BaseFieldType {

	/**
	 * Metadata is required, so reading a field without a Metadata element fails.
	 */
	@Element(name = "Metadata", required = true)
	protected MetadataType metadata;
	@Attribute(required = true)
	protected String name;
	@Attribute
	protected Short position;
	@Attribute
	protected Boolean shared;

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

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		name = value;
	}

	/**
	 * Gets the value of the position property.
	 * 
	 * @return possible object is {@link Short }
	 * 
	 */
	public Short getPosition() {
		return position;
	}

	/**
	 * Sets the value of the position property.
	 * 
	 * @param value
	 *            allowed object is {@link Short }
	 * 
	 */
	public void setPosition(Short value) {
		position = value;
	}

	/**
	 * Gets the value of the shared property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isShared() {
		// Returns the boxed value. It is null on an unset object, so unboxing it directly would
		// throw.
		return shared;
	}

	/**
	 * Sets the value of the shared property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setShared(Boolean value) {
		shared = value;
	}

}
