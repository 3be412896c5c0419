/*
 * Runs the calculate step of every derived field on a pre-persist data message, finding the fields
 * through the data structure that the structure map holds for the message type. A missing map, an
 * unknown type, an empty field list and a remote failure in one field are each logged and skipped
 * instead of being raised.
 */
package gov.welvovel.api.plugin.gateway;

import android.os.RemoteException;

import gov.welvovel.api.mapobject.IDerivedField;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.NoSuchStructureException;
import gov.welvovel.api.registry.StructureMap;

import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class DerivedFieldCalculator
{
	private static final Logger logger = Logger.getLogger(DerivedFieldCalculator.class);
	private final StructureMap dataStructures;

	public DerivedFieldCalculator(StructureMap ds)
	{
		this.dataStructures = ds;
	}

	public void recalculateDerivedFields(IPrePersistRaptorDataMessage msg)
	{
		// A null map means the device registered no data structure factory, so nothing is
		// calculated.
		if (dataStructures != null)
		{
			try
			{
				IRaptorDataStructure rds = dataStructures.getStructure(msg
						.getMessageType());
				if (rds != null)
				{
					Map<String, IDerivedField> derivedFieldsMap = rds.getDerivedFields();
					if (derivedFieldsMap != null && derivedFieldsMap.size() > 0)
					{
						// call the calculate method on each derived field
						Set<String> derivedFieldsMapKeys = derivedFieldsMap.keySet();
						for (String key : derivedFieldsMapKeys)
						{
							IDerivedField din = derivedFieldsMap.get(key);
							if (logger.isTraceEnabled())
								logger.trace("Running calculate() on derived field " + key);
							try
							{
								// A RemoteException here is logged for this field only, and the
								// loop goes on to calculate the remaining fields.
								din.calculate(msg);
							}
							catch (RemoteException e)
							{
								logger.error("Failed to calculate derived fields", e);
							}
						}
					}
					else if (logger.isDebugEnabled())
					{
						logger.debug("Message type of " + msg.getMessageType()
									+ " has an empty derived fields list");
					}
				}
				else
					logger.info("Unrecognized message type of " + msg.getMessageType()
								+ " - skipping derived field calculations");
			}
			catch (NoSuchStructureException e)
			{
				// getStructure can report an unknown type by returning null or by throwing, and
				// both lead to the same logged skip.
				logger.info("Unrecognized message type of " + msg.getMessageType()
							+ " - skipping derived field calculations");
			}
		}
		else
		{
			logger.info("No data structure factory registered by the device"
						+ "- skipping derived field calculations");
		}
	}

}
