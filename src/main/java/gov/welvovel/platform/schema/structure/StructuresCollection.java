package gov.welvovel.platform.schema.structure;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Java class for anonymous complex type.
 */
@Root(name = "Structures")
public class StructuresCollection {

	@Attribute
	protected String schemaLocation;
	/**
	 * Inline, so Structure elements sit directly under the Structures root with no wrapper.
	 */
	@ElementList(inline = true, required = true, name = "Structure")
	protected List<StructureType> structure;

	/**
	 * Gets the value of the structure property.
	 * <p/>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside this object. This is why there is not a
	 * <CODE>set</CODE> method for the structure property.
	 * <p/>
	 * For example, to add a new item, do as follows:
	 * <p/>
	 * 
	 * <pre>
	 * getStructure().add(newItem);
	 * </pre>
	 * <p/>
	 * <p/>
	 * Objects of the following type(s) are allowed in the list
	 * {@link StructureType }
	 * 
	 * 
	 */
	public List<StructureType> getStructure() {
		// Created lazily so callers never get null. Additions to the returned list change this
		// object.
		if (this.structure == null) {
			this.structure = new ArrayList<StructureType>();
		}
		return this.structure;
	}

}
