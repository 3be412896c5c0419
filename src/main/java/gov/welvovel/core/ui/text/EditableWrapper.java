/*
 * Adapts an Android Editable to IRaptorEditable by passing each call on unchanged. Index ranges,
 * span handling and exceptions therefore follow Editable's own rules.
 */
package gov.welvovel.core.ui.text;

import android.text.Editable;

import gov.welvovel.api.ui.text.IRaptorEditable;

public class EditableWrapper implements IRaptorEditable{

	/**
	 * The wrapper holds the caller's Editable rather than a copy, so every edit changes that text
	 * directly and is seen by its owner, such as a text view.
	 */
	private final Editable editable;
	
	/**
	 * No null check is made here; a null Editable fails with a NullPointerException on the first
	 * forwarded call.
	 */
	public EditableWrapper(Editable e) {
		editable = e;
	}
	
	@Override
	public void append(CharSequence text) {
		editable.append(text);
	}

	@Override
	public void append(char text) {
		editable.append(text);
	}

	@Override
	public void append(CharSequence text, int start, int end) {
		editable.append(text, start, end);
	}

	@Override
	public void clear() {
		editable.clear();
	}

	@Override
	public void clearSpans() {
		editable.clearSpans();
	}

	@Override
	public void delete(int st, int en) {
		editable.delete(st, en);
	}

	@Override
	public void insert(int where, CharSequence text) {
		editable.insert(where, text);
	}

	@Override
	public void insert(int where, CharSequence text, int start, int end) {
		editable.insert(where, text, start, end);
	}

	@Override
	public void replace(int st, int en, CharSequence text) {
		editable.replace(st, en, text);
	}

	@Override
	public void replace(int st, int en, CharSequence source, int start, int end) {
		editable.replace(st, en, source, start, end);
	}

}
