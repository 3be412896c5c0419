package gov.welvovel.remote.database;

/** Stub: gov.welvovel.api.database.IRaptorDataSetObserver. */
interface IRemoteRaptorDataSetObserver {
	void onChanged();
	void onInvalidated();
}
