/*
 * Passes parsed pre-persist messages on to the gateway controller for their device, after filling
 * in derived fields, and can be written to and rebuilt from an Android Parcel. Both constructors
 * build a StructureMap from the factory's message structures and hand it to a
 * DerivedFieldCalculator. sendToController checks the message's family and type, recalculates
 * derived fields, then looks up the controller by family, device type, unit ID and device version.
 * writeToParcel and the Parcel constructor must agree on field order: the two remote objects
 * first, then family, deviceType, sourceName and deviceVersion.
 */
package gov.welvovel.api.plugin.gateway;

import android.os.Parcel;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.gateway.IGatewayControllerRegistry;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.api.registry.StructureMap;
import gov.welvovel.api.tracks.ISmartTrackManager;
import gov.welvovel.commons.file.FilePath;
import gov.welvovel.commons.utils.ParcelHelper;

import org.apache.log4j.Logger;

public class ParserDelegate implements IGatewayParserDelegate {
	private static final Logger logger = Logger.getLogger(ParserDelegate.class);
	
	
	public static final ParserDelegateCreator CREATOR = new ParserDelegateCreator();
	
	private final StructureMap dataStructures;
	private IDataStructureFactory factory;
	private final String family, deviceType, sourceName, deviceVersion;
	private IGatewayControllerRegistry gatewayRegistry;
	private DerivedFieldCalculator calculator;
	private final IServiceManager serviceManager; 
	
	public ParserDelegate(String family, String deviceType, String deviceVersion, String sourceName, IDataStructureFactory factory, IGatewayControllerRegistry gatewayRegistry){
		this.family = family;
		this.deviceType = deviceType;
		this.deviceVersion = deviceVersion;
		this.sourceName = sourceName;
		this.gatewayRegistry = gatewayRegistry;
		this.factory = factory;
		// The calculator shares this map, so the map has to exist before the calculator is built
		// on the next line.
		this.dataStructures = new StructureMap(factory.getMessageDataStructures());
		this.calculator = new DerivedFieldCalculator(dataStructures);
		// Only the Parcel constructor receives a service manager; instances built here keep it
		// null, and getSmartTrackManager reads this field.
		this.serviceManager = null;
	}
	
	public ParserDelegate(Parcel source, IServiceManager serviceManager) {
		this.serviceManager = serviceManager;
		final ParcelHelper p = new ParcelHelper(source);
		// The factory must be read first because the structure map below is built from it.
		factory = (IDataStructureFactory) p.readRemoteParcelable();
		gatewayRegistry = (IGatewayControllerRegistry) p.readRemoteParcelable();
		this.dataStructures = new StructureMap(factory.getMessageDataStructures());
		calculator = new DerivedFieldCalculator(dataStructures);
		
		// Read in the same order writeToParcel writes them. This differs from the other
		// constructor's parameter order, where deviceVersion comes before sourceName.
		family = source.readString();
		deviceType = source.readString();
		sourceName = source.readString();
		deviceVersion = source.readString();
	}
	
	@Override
	public void sendToController(IPrePersistRaptorDataMessage message) {
		// Throws when either the type or the family differs from this delegate's.
		if (!this.deviceType.equals(message.getType())||!family.equals(message.getFamily()))
			throw new IllegalStateException("IGatewayParser must send IPrePersistRaptorDataMessage instances only to its same family and device type. (either "+family+" != " +
					message.getFamily() + ", or" + deviceType + " != " + message.getType() + ")" );
		if(logger.isDebugEnabled()) logger.debug("Processing derived fields...");
		// Derived fields are filled in before the lookup, so the controller always receives the
		// completed message.
		calculator.recalculateDerivedFields(message);
		String deviceID = message.getUnitID();
		if(logger.isDebugEnabled()) logger.debug("Requesting controller for "+deviceType+":"+deviceID);
		
		// The message family equals this.family after the check above. If no controller is found,
		// the message is only logged and then dropped.
		IGatewayController gateway = gatewayRegistry.getController(message.getFamily(), deviceType, deviceID, deviceVersion);
		if(gateway!=null)
			gateway.processParserMessage(message);
		else logger.error("ParserDelegate error trying to find IGatewayController for devicetype = "+this.deviceType+":"+deviceID);
	}

	

	@Override
	public ISmartTrackManager getSmartTrackManager() {
		return serviceManager.getSmartTrackManager();
	}

	@Override
	public FilePath createFilePath(String name) {
		// Always returns null; no file path is built here.
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		
		// Writes the Remote wrappers of the factory and registry; the Parcel constructor reads
		// them back with readRemoteParcelable.
		parcel.writeParcelable(IDataStructureFactory.Remote.getInstance(factory),flags);
		parcel.writeParcelable(IGatewayControllerRegistry.Remote.getInstance(gatewayRegistry),flags);
		parcel.writeString(family);
		parcel.writeString(deviceType);
		parcel.writeString(sourceName);
		parcel.writeString(deviceVersion);
	}
	
	
	
	public static class ParserDelegateCreator extends ACreator<ParserDelegate>{
		 
		@Override
		public ParserDelegate createFromParcel(Parcel source) {
			ParserDelegate retVal = null;
			try {
				// Uses the creator's serviceManager as the new delegate's service manager.
				retVal = new ParserDelegate(source, serviceManager);
			} catch (Exception e) {
				logger.error("Failed to unparcel RDM",e);
			}
			return retVal;
		}
 
		@Override
		public ParserDelegate[] newArray(int size) {
			return new ParserDelegate[size];
		}

	}

}
