package gov.welvovel.remote.plugin.commservices;

/** Stub: gov.welvovel.api.plugin.commservices.IWritableCommService. */
interface IRemoteWritableCommService {
	void write(in byte[] dataBuffer, int numberOfBytes);
	void writeHost(in byte[] dataBuffer, int numberOfBytes, in String host);
	void writeString(in String s);
}
