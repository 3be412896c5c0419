package gov.welvovel.remote.query;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.query.FieldQueryResult;
import gov.welvovel.api.query.FieldSelector;
import gov.welvovel.api.query.IQueryConstraints;

/** Stub: gov.welvovel.api.query.IQueryService. */
interface IRemoteQueryService {
	IQueryConstraints createEmptyConstraints();
	long count(in IQueryConstraints query, out ExceptionParcelable exceptParcel);
	List<IRaptorDataMessage> query(in IQueryConstraints query, out ExceptionParcelable exceptParcel);
	List<FieldQueryResult> queryForFields(in IQueryConstraints query, in FieldSelector fields, out ExceptionParcelable exceptParcel);
}
