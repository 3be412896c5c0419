/*
 * A query service whose factory method returns empty extended constraints.
 */
package gov.welvovel.api.query;

public interface IExtendedQueryService extends IQueryService {
    IExtendedQueryConstraints createEmptyConstraints();
}
