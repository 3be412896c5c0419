/*
 * Holds one shared AudioManager thread, created lazily by getInstance under
 * AUDIO_MANAGER_INSTANCE_LOCK. stopThread sets the stop flag, interrupts the thread and clears the
 * shared reference, so the next getInstance call builds a new instance rather than returning the
 * stopped one.
 */
package gov.welvovel.core.mapobject;

import gov.welvovel.api.mapobject.IMapObjectController;

import org.apache.log4j.Logger;

public class AudioManager extends Thread {

	private static AudioManager instance;
    private static final Logger logger = Logger.getLogger(AudioManager.class);
    private static final Object AUDIO_MANAGER_INSTANCE_LOCK = new Object();
	private volatile boolean stopThreadFlag = false;

	private AudioManager() {
	}

	public static AudioManager getInstance() {
        synchronized (AUDIO_MANAGER_INSTANCE_LOCK) {
            if (instance == null) {
                instance = new AudioManager();
            }
        }
        return instance;
	}

    public void clearAudioAlarms(IMapObjectController moc){
	}

	public void processDataMonitors(IMapObjectController moc) {
	}

	public void stopThread() {
        logger.info("Stopping the AudioManager thread...");
        stopThreadFlag = true;
        interrupt();
        // The reference is cleared under the same lock getInstance uses, so clearing and lazy
        // creation cannot interleave.
        synchronized (AUDIO_MANAGER_INSTANCE_LOCK) {
            instance = null;
        }
    }
}
