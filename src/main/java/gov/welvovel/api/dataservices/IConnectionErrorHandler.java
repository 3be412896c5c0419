package gov.welvovel.api.dataservices;

public interface IConnectionErrorHandler
{
	/**
	 * Receives the failing channel connection and its cause, plus whether the user should be told.
	 */
	void onConnectionError(IDataServicesChannelConnection channelConnection, Throwable e, boolean notifyUser);
}
