/*
 * Pass-through gateway controller. Each data message (parser, connection or device) goes to the
 * delegate's sendToRaptor, and each device-controller command goes to sendToFramer. Its unique key
 * is built from family, type and unit ID. shutdown drops the delegate, so the process methods can
 * only be used before it.
 */
package gov.welvovel.api.plugin.gateway;

import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.plugin.ARaptorObject;
import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.platform.KeyUtils;

import java.io.IOException;

import org.apache.log4j.Logger;

public class GenericGatewayController extends ARaptorObject implements IGatewayController
{
	protected IDataStructureFactory factory;

	private static final Logger logger = Logger.getLogger(GenericGatewayController.class);
	protected String unitID;
	protected IGatewayControllerDelegate delegate;

	public GenericGatewayController(String family, String type, String unitID, IGatewayControllerDelegate delegate)
	{
		// Set the family, type, unit ID and delegate
		logger.warn("Construct GGC: " + family + "/" + type + "/" + unitID);
		// family and type are not declared in this class, so they are fields inherited from
		// ARaptorObject.
		this.family = family;
		this.type = type;
		this.unitID = unitID;
		this.delegate = delegate;

		if (logger.isDebugEnabled())
		{
			logger.debug("Created Gateway Controller of Unit ID " + unitID);
		}
	}
	
	@Override
	public String getUniqueKey()
	{
		// The key changes if any of the three parts changes, so two controllers of the same family
		// and type are told apart by unit ID.
		return KeyUtils.getUniqueKey(family, type, unitID);
	}

	@Override
	public void processParserMessage(IPrePersistRaptorDataMessage rdm)
	{
		delegate.sendToRaptor(rdm);
	}

	@Override
	public void processConnectionMessage(IPrePersistRaptorDataMessage rdm)
	{
		delegate.sendToRaptor(rdm);
	}

	@Override
	public void processDeviceControllerMessage(IPrePersistRaptorCommandMessage rpm) throws IOException
	{
		// An IOException from the framer side is not caught here and reaches the caller.
		delegate.sendToFramer(rpm);
	}

	@Override
	public void processDeviceMessage(IPrePersistRaptorDataMessage rdm)
	{
		delegate.sendToRaptor(rdm);
	}

	@Override
	public void setDataStructureFactory(IDataStructureFactory factory)
	{
		this.factory = factory;
	}

	@Override
	public void shutdown()
	{
		delegate = null;
	}

}
