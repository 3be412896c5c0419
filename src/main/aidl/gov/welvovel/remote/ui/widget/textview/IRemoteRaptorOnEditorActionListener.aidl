package gov.welvovel.remote.ui.widget.textview;

import android.view.KeyEvent;
import gov.welvovel.ui.RaptorTextView;

/** Stub: gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener. */
interface IRemoteRaptorOnEditorActionListener {
	boolean onEditorAction(in RaptorTextView view, int eventId, in KeyEvent keyEvent);
}
