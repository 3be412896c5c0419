package gov.welvovel.api.mapobject;

import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;

/**
 * A field of a data structure whose value is calculated from the rest of the message before the
 * message is persisted. Implementations are Parcelable so they travel with their structure.
 */
public interface IDerivedField extends Parcelable
{
	/**
	 * Calculates the derived value and sets it on the message.
	 */
	public void calculate(IPrePersistRaptorDataMessage message) throws RemoteException;
}
