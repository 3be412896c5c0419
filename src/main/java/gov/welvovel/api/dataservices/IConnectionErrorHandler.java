package gov.welvovel.api.dataservices;

public interface IConnectionErrorHandler
{
	/**
	 * Receives the failing channel connection and its cause, plus whether a reconnect is in progress.
	 */
	void onConnectionError(IDataServicesChannelConnection channelConnection, Throwable e, boolean reconnectInProgress);
}
