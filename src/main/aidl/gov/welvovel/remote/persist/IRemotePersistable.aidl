package gov.welvovel.remote.persist;

/** Stub: gov.welvovel.api.persist.IPersistable. */
interface IRemotePersistable {
	int getId();
	void setId(int id);
}
