package gov.welvovel.remote.ui.view;

import android.view.KeyEvent;
import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.ui.view.IRaptorOnKeyListener. */
interface IRemoteRaptorOnKeyListener {
	boolean onKey(in RaptorView v, int keyCode, in KeyEvent event);
}
