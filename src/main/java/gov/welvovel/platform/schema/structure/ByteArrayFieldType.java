/*
 * Describes a byte-array field read from XML with Simple, storing its default value as Base64 text
 * and decoding it only when asked.
 */
package gov.welvovel.platform.schema.structure;

import gov.welvovel.commons.security.Base64;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class ByteArrayFieldType extends BaseFieldType {
	@Element(name = "DefaultValue", required = false)
	protected String defaultValue;
	@Element(name = "Length", required = false)
	protected Integer length;
	@Element(name = "Range", required = false)
	protected MinMaxLengthRestrictionType range;
	/**
	 * Stays false when the Nillable attribute is absent, because this initializer value is then
	 * kept.
	 */
	@Attribute(name = "Nillable", required = false)
	protected Boolean nillable = false;

	/**
	 * Decodes the stored text on every call; with no DefaultValue element the field stays null, so
	 * null is returned.
	 */
	public byte[] getDefaultValue() {
		return defaultValue != null ? Base64.decode(defaultValue) : null;
	}

	public MinMaxLengthRestrictionType getRange() {
		return range;
	}

	public Integer getLength() {
		return length;
	}

	public Boolean isNillable() {
		return nillable;
	}
}
