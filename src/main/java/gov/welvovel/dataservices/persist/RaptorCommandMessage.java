/*
 * A command message carrying a structure plus family, type and unit ID, to which it adds a source
 * name and a nullable source type. writeToParcel writes the base fields first and then its own
 * two, and the private Parcel constructor reads them in the same order. Instances come from
 * RcmCreator, either by unparcelling or through createNew; both paths hand over the creator's
 * service manager.
 */
package gov.welvovel.dataservices.persist;

import android.os.Parcel;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.commons.utils.ParcelHelper;

import org.apache.log4j.Logger;

public class RaptorCommandMessage extends ARaptorStructuredMessage implements IPrePersistRaptorCommandMessage
{
    private static final Logger logger = Logger.getLogger(RaptorCommandMessage.class);	
	/**
	 * Android looks up this static CREATOR to rebuild parcelled messages, and its serviceManager
	 * is passed into every message it builds.
	 */
	public static final RcmCreator CREATOR = new RcmCreator();
	
	private CommServiceType sourceType;
    private String sourceName;
    
    public RaptorCommandMessage(IGenericStructure rds, String mapObjectFamily, String mapObjectType, String mapObjectID)
    {
        super(rds, mapObjectFamily, mapObjectType, mapObjectID);
    }
    
    /**
     * Private, so only RcmCreator rebuilds messages from a parcel, and that is how the service
     * manager gets in.
     */
    private RaptorCommandMessage(Parcel source, IServiceManager serviceManager)
    {
        super(source, serviceManager);
        
        ParcelHelper s = new ParcelHelper(source);
        // The nullable read pairs with writeNullableParcelable, so a missing source type comes
        // back as null.
        sourceType = (CommServiceType) s.readNullableParcelable(CommServiceType.class.getClassLoader());
        sourceName = s.readString();
        if (logger.isTraceEnabled())
        {
        	logger.trace("Finished unparceling RCM: " + getUUID());
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if (logger.isTraceEnabled())
        {
        	logger.trace("Parcel RCM: " + getUUID());
        }
        // The base fields must go first, because the reading constructor calls super before
        // reading the two fields below.
        super.writeToParcel(parcel, i);
        
        ParcelHelper p = new ParcelHelper(parcel);
        p.writeNullableParcelable(sourceType, i);
        p.writeString(sourceName);
    }

    @Override
    public void setSourceName(String name)
    {
        this.sourceName = name;
    }
    
    @Override
    public String getSourceName()
    {
        return this.sourceName;
    }

    @Override
    public void setSourceType(CommServiceType type)
    {
        this.sourceType = type;
    }
    
    @Override
    public CommServiceType getSourceType()
    {
        return this.sourceType;
    }
    
    @Override
    protected String coreFieldsToString()
    {
        return "sourceName=" + sourceName + ", sourceType=" + sourceType;
    }
    
    public static class RcmCreator extends ACreator<RaptorCommandMessage>
    {    	
    	@Override
        public RaptorCommandMessage createFromParcel(Parcel source)
        {
    		RaptorCommandMessage message = null;
    		// On any exception, the error is logged and null is returned instead of a message, so
    		// callers must handle null.
    		try
    		{
    			message = new RaptorCommandMessage(source, serviceManager);																			 
    		}
    		catch (Exception e)
    		{
    			logger.error("Failed to unparcel RCM", e);
    		}
            return message;
        }

        @Override
        public RaptorCommandMessage[] newArray(int size)
        {
            return new RaptorCommandMessage[size];
        }
        
		public IPrePersistRaptorCommandMessage createNew(IGenericStructure structure, String family, String type, String unitID) 
    	{
    		 RaptorCommandMessage rcm = 
    			 new RaptorCommandMessage(structure, family, type, unitID);
    		 // Attaches the creator's service manager, which the public constructor does not set.
    		 rcm.setServiceManager(serviceManager);
    		 return rcm;
		}    	
    }

}
