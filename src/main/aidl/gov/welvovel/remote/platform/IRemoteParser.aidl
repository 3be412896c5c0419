package gov.welvovel.remote.platform;

/** Stub: gov.welvovel.api.platform.IParser. */
interface IRemoteParser {
	void parseBytes(in byte[] data, int size, in String source);
}
