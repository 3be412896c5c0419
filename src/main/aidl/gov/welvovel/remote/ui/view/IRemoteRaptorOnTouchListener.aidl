package gov.welvovel.remote.ui.view;

import android.view.MotionEvent;
import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.ui.view.IRaptorOnTouchListener. */
interface IRemoteRaptorOnTouchListener {
	boolean onTouch(in RaptorView v, in MotionEvent event);
}
