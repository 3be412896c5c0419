package gov.welvovel.remote.ui.widget;

import gov.welvovel.api.ui.widget.IRaptorSpinnerAdapter;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemClickListener;

/** Stub: gov.welvovel.api.ui.widget.IRaptorSpinner. */
interface IRemoteRaptorSpinner {
	int getBaseline();
	int getDropDownHorizontalOffset();
	int getDropDownVerticalOffset();
	int getDropDownWidth();
	int getGravity();
	CharSequence getPrompt();
	void setAdapter(in IRaptorSpinnerAdapter.Remote adapter);
	void setDropDownHorizontalOffset(int pixels);
	void setDropDownVerticalOffset(int pixels);
	void setDropDownWidth(int pixels);
	void setEnabled(boolean enabled);
	void setGravity(int gravity);
	void setOnItemClickListener(in IRaptorOnItemClickListener.Remote listener);
	void setPopupBackgroundResource(int resId);
	void setPrompt(in CharSequence prompt);
	void setPromptId(int promptId);
}
