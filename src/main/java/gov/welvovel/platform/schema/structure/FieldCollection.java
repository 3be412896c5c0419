package gov.welvovel.platform.schema.structure;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;

/**
 * Java class for FieldCollection complex type.
 */
public class FieldCollection {

	/**
	 * On read, the element name picks the subclass. On write, the object's class picks the element
	 * name, so each type must map to exactly one entry. A subclass not listed here cannot be read
	 * or written. Entries are inline and keep their mixed order in this one list.
	 */
	@ElementListUnion({ @ElementList(entry = "BooleanField", inline = true, type = BooleanFieldType.class),
			@ElementList(entry = "DateTimeField", inline = true, type = DateTimeFieldType.class),
			@ElementList(entry = "FloatField", inline = true, type = FloatFieldType.class),
			@ElementList(entry = "IntegerField", inline = true, type = IntegerFieldType.class),
			@ElementList(entry = "DoubleField", inline = true, type = DoubleFieldType.class),
			@ElementList(entry = "StringField", inline = true, type = StringFieldType.class),
			@ElementList(entry = "ShortField", inline = true, type = ShortFieldType.class),
			@ElementList(entry = "BytesField", inline = true, type = ByteArrayFieldType.class),
			@ElementList(entry = "LongField", inline = true, type = LongFieldType.class) })
	protected List<BaseFieldType> fields;

	/**
	 * Gets the value of the fields property.
	 * <p/>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside this object. This is why there is not a
	 * <CODE>set</CODE> method for the fields property.
	 * <p/>
	 * For example, to add a new item, do as follows:
	 * <p/>
	 * <pre>
	 * getFields().add(newItem);
	 * </pre>
	 * <p/>
	 * <p/>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ByteArrayFieldType } {@link IntegerFieldType }
	 * {@link StringFieldType } {@link FloatFieldType } {@link DoubleFieldType }
	 * {@link LongFieldType } {@link DateTimeFieldType }
	 * {@link BooleanFieldType } {@link ShortFieldType }
	 * 
	 * 
	 */
	public List<BaseFieldType> getFields() {
		// Created lazily so callers never get null, even when no field elements were read.
		// Additions to the returned list change this object.
		if (fields == null) {
			fields = new ArrayList<BaseFieldType>();
		}
		return this.fields;
	}

}
