package gov.welvovel.remote.ui.text;

/** Stub: gov.welvovel.api.ui.text.IRaptorEditable. */
interface IRemoteRaptorEditable {
	void append(in CharSequence text);
	void appendWithStartAndEnd(in CharSequence text, int start, int end);
	void appendChar(char text);
	void clear();
	void clearSpans();
	void delete(int st, int en);
	void insertWithStartAndEnd(int where, in CharSequence text, int start, int end);
	void insert(int where, in CharSequence text);
	void replaceWithStartAndEnd(int st, int en, in CharSequence source, int start, int end);
	void replace(int st, int en, in CharSequence text);
}
