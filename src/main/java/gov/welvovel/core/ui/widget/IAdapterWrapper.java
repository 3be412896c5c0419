/*
 * Lets an adapter wrapper hand back the RaptorListAdapter it forwards to.
 */
package gov.welvovel.core.ui.widget;

import gov.welvovel.ui.RaptorListAdapter;

public interface IAdapterWrapper
{
	RaptorListAdapter getRaptorAdapter();
}
