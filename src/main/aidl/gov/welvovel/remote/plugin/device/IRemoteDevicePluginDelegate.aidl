package gov.welvovel.remote.plugin.device;

import android.graphics.Bitmap;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.api.query.IQueryService;
import gov.welvovel.api.tracks.ISmartTrackManager;
import gov.welvovel.api.ui.view.ICustomDialogOnClickListener;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.commons.constants.State;
import gov.welvovel.platform.tracks.TrackStyleDefinitionBuilder;
import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.plugin.device.IDevicePluginDelegate. */
interface IRemoteDevicePluginDelegate {
	String getName();
	ISmartTrackManager.Remote getSmartTrackManager();
	TrackStyleDefinitionBuilder getTrackStyleDefinitionBuilderFTUR(in String family, in String objectType, in String UNID, boolean reachBackToParent);
	TrackStyleDefinitionBuilder getTrackStyleDefinitionBuilder();
	IDevicePlugin.Remote getDevicePlugin();
	ILocation getLocationOnGlobe();
	void sendMessage(in IPrePersistRaptorCommandMessage rcm);
	IMapObject.Remote getMapObject();
	void lockInvisible();
	void setDescription(in String description);
	void setName(in String name);
	void setIcon(int iconResource);
	void setIconBitmap(in Bitmap newIcon);
	void setIconURLandBitmap(in String url, in Bitmap newIcon);
	boolean setVisible(boolean flag);
	void unlockInvisible();
	void setDefaultCommPath(in CommServiceType type, in String name);
	void setDefaultPreferencesTab(in String name);
	void logDeviceEvent(in String type, in String content);
	void logDeviceEventWithState(in String eventType, in String content, in State state);
	void setSnapIconToSurface(boolean flag);
	void showDialogWithView(in String title, in RaptorView view);
	void showDialogWithViewAndButtons(in String title, in RaptorView view, in ICustomDialogOnClickListener.Remote onClickListener);
	void showDialogWithMessage(in String title, in String message);
	void showDialogWithMessageAndButtons(in String title, in String message, in ICustomDialogOnClickListener.Remote onClickListener);
	IQueryService.Remote getQueryService();
}
