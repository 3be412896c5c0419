/*
 * Adds setters that limit a query to given map object proxies, or to the structures of one family,
 * device type and unit.
 */
package gov.welvovel.api.query;

import gov.welvovel.api.messages.IMapObjectProxy;

import java.util.Set;

public interface IExtendedQueryConstraints extends IQueryConstraints {

    void setMOP(IMapObjectProxy mop);

    void setMOPs(Set<IMapObjectProxy> mops);

	void setStructuresFromMapObject(String family, String deviceType, String unitId);

	@Override
	void clear();
}
