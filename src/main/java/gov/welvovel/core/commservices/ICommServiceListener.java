package gov.welvovel.core.commservices;

public interface ICommServiceListener {

    /**
     * CommService undergoes cycle of opening, receiving comm, and closing.
     * CommServiceListeners can hear about major phases with these events.
     */
	void commPathRestarted(ICommService commService);
	/**
	 * wasExpected is false when the path closed through a failure, as on a failed TCP/IP connect.
	 */
	void commPathClosed(ICommService commService, boolean wasExpected);
	void commPathStopped(ICommService commService, boolean wasExpected);
}
