package gov.welvovel.api;

import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

/** Stub: gov.welvovel.core.ui.CoreLayoutInflater. */
interface ICoreLayoutInflater {
	RaptorView inflateLayout(int resourceID, in RaptorViewGroup toplevelViewGroup);
	RaptorView inflate(int resource, in RaptorViewGroup root, boolean attachToRoot);
}
