package gov.welvovel.api.messages;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.dataservices.persist.RaptorDataStructure;
import gov.welvovel.platform.schema.structure.StructureType;
import gov.welvovel.platform.schema.structure.StructuresCollection;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.Strategy;

/**
 * <p>This class is provided to support the construction of "Raptor
 * Data Structures", which are used to store data fields.</p> 
 */


public class DataStructureBuilder extends AbstractStructureBuilder<DataStructureBuilder> {
	
	/**
	 * Structures generated from manual (location-based) interaction with the map
	 * must have this message type.
	 */
	
	public static final String LOCATION_MESSAGE_TYPE = "_ManualLocation";
	public static final String LOCATION_MESSAGE_VERSION = "1.0.1";	
	public static final String LOCATION_MESSAGE_DESCRIPTION = "Manual Location Message";
	
	public static final String LOCATION_MESSAGE_DETAILS = "Manual locations usually occur from explicit user interaction.\n" 
														+ "Clicking on a map object and dragging it to another part of the\n"
														+ "globe will generate this type of record. It is rare for a manual\n"
														+ "location to occur without user interaction.";
	private String mapObjectType;
	private IStructure struct;
	private boolean isRenderable = true;
	private static final Logger logger = Logger.getLogger(DataStructureBuilder.class);
	
	public static final Parcelable.Creator<DataStructureBuilder> CREATOR = new ACreator<DataStructureBuilder>() {		
		public DataStructureBuilder[] newArray(int size) {
			return new DataStructureBuilder[size];
		}

		public DataStructureBuilder createFromParcel(Parcel source) {
			return new DataStructureBuilder(source);
		}
	};
	
	/**
	 * Superclass state is read first, then these three fields in the order writeToParcel writes
	 * them.
	 */
	private DataStructureBuilder(Parcel source){
		super(source);
		this.mapObjectType = source.readString();
		this.struct = source.readParcelable(IStructure.class.getClassLoader());
		// 1 means renderable; any other value reads as false.
		this.isRenderable = source.readInt() == 1 ? true : false;
	}
	
	/**
	 * Message type and version are taken from the given structure, and build() later creates the
	 * result from that structure.
	 */
	public DataStructureBuilder(String mapObjectFamily, String mapObjectType, IStructure struct) {		
		super(mapObjectFamily, struct.getMessageType(), struct.getVersion());
			
		if(mapObjectType == null)
			throw new IllegalArgumentException("Parameter mapObjectType must not be null");			

		this.mapObjectType = mapObjectType;
		this.struct = struct;
	}

	/**
	 * With no structure, build() creates the result from the fields added to this builder.
	 */
	public DataStructureBuilder(String mapObjectFamily, String mapObjectType, String version, String messageType){
		super(mapObjectFamily, messageType, version);
			
		if(mapObjectType == null)
			throw new IllegalArgumentException("Parameter mapObjectType must not be null");			

		this.mapObjectType = mapObjectType;
	}

	/**
	 * The superclass writes first so the parcel constructor can read in the same order.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.mapObjectType);
		dest.writeParcelable(this.struct, 0);
		dest.writeInt(this.isRenderable ? 1 : 0);
	}

	/**
	 * Sets whether or not the contents of the data structure should be
	 * displayed within a map object.
	 * 
	 * @param flag
	 *        <p>Flag indicating whether or not the contents of the
	 *        structure should be displayed within a map object</p>
	 * 
	 * @return this builder
	 */
	public DataStructureBuilder setRenderable(boolean flag){
		this.isRenderable = flag;
		return this;
	}
	
	/**
	 * <p>Builds one data structure for each structure defined in the
	 * given XML document, keyed by message type. Message types defined
	 * more than once are only built the first time.</p>
	 * 
	 * @param mapObjectFamily
	 *        <p>A value indicating the family to which the given
	 *        map object belongs</p>
	 * 
	 * @param mapObjectType
	 *        <p>A value indicating the map object type to which the
	 *        data structures apply</p>
	 * 
	 * @param xmlStructDefn
	 * 		  The location of an XML document that defines the desired
	 *        Raptor Data Structures
	 */
	public static Map<String,IPrePersistRaptorDataStructure> buildFromXML(String mapObjectFamily, String mapObjectType, URL xmlStructDefn) throws Exception {
		if (mapObjectFamily == null) {
			throw new IllegalArgumentException("Parameter mapObjectFamily must not be null");
		}
		
		if (mapObjectType == null) {
			throw new IllegalArgumentException("Parameter mapObjectType must not be null");
		}

		if (xmlStructDefn == null) {
			throw new IllegalArgumentException("Parameter xmlStructDefn must not be null");
		}
		
		// Keyed by message type; the first definition wins and later ones are logged and skipped.
		Map<String, IPrePersistRaptorDataStructure> structureMap = new HashMap<String, IPrePersistRaptorDataStructure>();
		
		InputStream xmlDefnStream = xmlStructDefn.openStream();		
		StructuresCollection structCollection = processXML(xmlDefnStream);
		
		for (StructureType struct : structCollection.getStructure()) {
			
			String structMsgType = struct.getMessageType();
			// Renderability is set per structure from the XML rather than defaulting to true.
			boolean renderable = struct.getRenderable();
			if (structureMap.containsKey(structMsgType)) {
				logger.warn("Message type '" + structMsgType + "' was already defined within the XML document- definition skipped");
			}
			else {
				String version = struct.getVersion();
				// Every structure in the document shares the given family and map object type.
				DataStructureBuilder dsb = new DataStructureBuilder(mapObjectFamily, mapObjectType, version, structMsgType);
				dsb.setRenderable(renderable);
				dsb.processStructureFromXML(struct);
				IPrePersistRaptorDataStructure ippRDS = dsb.build();
				structureMap.put(structMsgType, ippRDS);
				
				if (logger.isDebugEnabled()) {
					logger.debug("Successfully processed structure " + structMsgType);
				}
			}
		}
		
		xmlDefnStream.close();
		
		return structureMap;
	}

	private static StructuresCollection processXML(InputStream stream) throws Exception {
		// AnnotationStrategy makes Simple XML apply the converter annotations on the schema
		// classes.
		Strategy strategy = new AnnotationStrategy();
		Serializer serializer = new Persister(strategy);
		return serializer.read(StructuresCollection.class, stream);
	}
	
	/**
	 * Build the data structure
	 */
	public IPrePersistRaptorDataStructure build() {
		if(logger.isDebugEnabled())
			logger.debug("build: fields=" + this.getDataFieldMap().keySet());
		
		// A builder given a structure at construction ignores fields added to it and builds from
		// that structure.
		return this.struct != null ? RaptorDataStructure.CREATOR.createNew(this.family, this.mapObjectType, this.struct) :
			  						 RaptorDataStructure.CREATOR.createNew(this);	
	}
	
	public boolean isRenderable(){
		return this.isRenderable;
	}

	public String getMapObjectFamily() {
		return this.family;
	}

	public String getMapObjectType() {
		return this.mapObjectType;
	}

	public String getMessageType() {
		return this.type;
	}

	@Override
	protected DataStructureBuilder addField(String fieldName, int fieldType, Object defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
		// The match ignores case, so "_manuallocation" is refused as well.
		if (this.type.equalsIgnoreCase(LOCATION_MESSAGE_TYPE)) {
			throw new IllegalStateException("LOCATION_MESSAGE_TYPE structures don't support user-defined fields");
		}
		return super.addField(fieldName, fieldType, defaultValue, ordinalPosition, isSharedFlag, constraint);
	}
}
