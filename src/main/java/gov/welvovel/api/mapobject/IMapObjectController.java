package gov.welvovel.api.mapobject;

import gov.welvovel.api.dataportal.IRaptorDataListener;
import gov.welvovel.api.dataportal.IRaptorPropertyListener;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.api.plugin.device.IDevicePluginController;
import gov.welvovel.api.plugin.device.IDevicePluginDelegate;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.commons.constants.CommServiceType;

import java.util.Collection;

/**
 * Controller for a MapObject. 
 *
 */
public interface IMapObjectController extends IMinimalMapObjectController, IDevicePluginDelegate, IRaptorDataListener,
        IRaptorPropertyListener {
    /**
     * Name constants; no method in this interface uses them.
     */
    public static final String RSS_FEEDS = "RSSFeeds";
    public static final String UNITRAC = "Unitrac";

    public void addMapObjectControllerListener(IMapObjectControllerListener listener);

    /**
     * The *DialogClosed callbacks match the show*Dialog methods, and isDialogOpen depends on them.
     */
    public void configurationDialogClosed();

    /**
     * Separate from shutdown(boolean deleting), which ends the controller with a flag for whether
     * a delete follows.
     */
    public void delete();

    public void deleteExtraData();

    public Collection<IRaptorDataStructure> getDataStructures();

    public String getDefaultCommName();

    public CommServiceType getDefaultCommType();

    public IDevicePluginController getPluginController();

    public ITrackStyleDefinition getStopRecordsTrackStyleDefinition();

    /**
     * @return the trackStyle
     */
    public ITrackStyleDefinition getTrackStyleDefinition();

    public void helpDialogClosed();

    public boolean isAudioAlarmPlaybackEnabled();

    public boolean isDialogOpen();

    public void mapObjectDialogClosed();

    public void preferencesDialogClosed();

    /**
     * Takes inbound messages that are already persisted; sendMessage takes messages in their
     * pre-persist form.
     */
    public void receiveMessage(IRaptorDataMessage message);

    public void receivePropertyMessage(IRaptorPropertyMessage message);

    public void removeMapObjectControllerListener(IMapObjectControllerListener l);

    public void sendMessage(IPrePersistRaptorDataMessage message);

    public void sendMessage(IPrePersistRaptorPropertyMessage message);

    /**
     * Containment and dragging are switched on and off per controller.
     */
    public void setAllowContainment(boolean allowContainment);

    public void setAllowDrag(boolean allowDrag);

    public void setAudioAlarmPlayback(boolean enabled);

    public void setStopRecordsTrackStyleDefinition(ITrackStyleDefinition stopRecordsTrackStyleDefinition);

    /**
     * @param trackStyle
     *            the trackStyle to set
     */
    public void setTrackStyleDefinition(ITrackStyleDefinition trackStyle);

    /**
     * Shows the Configuration Dialog, if one exists.
     */
    public void showConfigurationDialog();

    public void showHelpDialog();

    public void showPluginDialog();

    /**
     * Shows the Simulation Configuration Dialog for map objects which do not
     * have preselected starting coordinates.
     * 
     * @throws UnsupportedOperationException
     */
    public void showSimulationConfigurationDialog() throws UnsupportedOperationException;

    /**
     * Call suppress() first so no messages arrive while shutting down.
     */
    public void shutdown(boolean deleting);

    /**
     * Prevent map object from reacting to messages, stop playback, etc. Used
     * when stopping map object controller to prevent problems when shutting
     * down and deleting.
     */
    public void suppress();

    /**
     * Reverses the suppress() action.
     */
    public void unsuppress();

    /**
     * Keeps the comm type and name together as the default path used by getDefaultCommType and
     * getDefaultCommName.
     */
    public void updateDefaultCommPath(CommServiceType commType, String commName);
}
