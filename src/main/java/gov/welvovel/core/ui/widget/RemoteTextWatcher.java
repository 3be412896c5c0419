/*
 * A text watcher rebuilt from a Parcel through the static unmarshaller. afterTextChanged wraps the
 * Android Editable in EditableWrapper and then RaptorEditable, and passes it to the inherited
 * Raptor overload.
 */
package gov.welvovel.core.ui.widget;

import android.os.Parcel;
import android.text.Editable;
import android.text.TextWatcher;

import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.core.ui.text.EditableWrapper;
import gov.welvovel.ui.text.RaptorEditable;

public final class RemoteTextWatcher extends IRaptorTextWatcher.Remote implements TextWatcher {
	public static final IRaptorTextWatcher.IRaptorTextWatcherUnmarshaller unmarshaller = new IRaptorTextWatcher.IRaptorTextWatcherUnmarshaller() {
		public IRaptorTextWatcher.Remote newInstance(Parcel source) {
			return new RemoteTextWatcher(source);
		}
	};

	public RemoteTextWatcher(Parcel source){
		super(source);
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Calls the RaptorEditable overload, not this method, so there is no recursion.
		afterTextChanged(new RaptorEditable(new EditableWrapper(s)));
		
	}

}
