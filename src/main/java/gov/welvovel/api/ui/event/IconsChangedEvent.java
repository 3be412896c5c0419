package gov.welvovel.api.ui.event;

/**
 * This event can be used to communicate when an icon's associated metadata
 * state changes.
 *
 */
public class IconsChangedEvent {

	/**
	 * The reason why the icons changed.
	 *
	 */
	public static enum Reason {
		/**
		 * A set of map icon's has had their location changed.  This assumes
		 * that the set of locatable map icons did not change.  If the change
		 * containment event fires, then you should assume that this request
		 * has been grouped into the first change event fired.
		 */
		MOVED,
		CHANGED,
		/**
		 * This event needs to be fired after the containment tree for locatable
		 * map icons has been modified.  This includes:
		 * <ul>
		 * <li>Adding a child icon to a parent icon</li>
		 * <li>Removing a child icon from the containment tree</li>
		 * <li>Adding new icons to the map display</li>
		 * </ul>
		 * This event also needs to be fired after a state modification that
		 * requires a containment tree change has been completed.  Effectively,
		 * this event is most likely sent after gaining or loosing a DataMonitor
		 * on a locatable icon.
		 */
		CONTAINMENT,
		SELECTION
	}

	/**
	 * Each factory call returns a new instance, so listeners should compare getReason() rather
	 * than event identity.
	 */
	public static IconsChangedEvent makeMoved() {
		return new IconsChangedEvent(Reason.MOVED);
	}

	public static IconsChangedEvent makeChanged() {
		return new IconsChangedEvent(Reason.CHANGED);
	}

	public static IconsChangedEvent makeContainment() {
		return new IconsChangedEvent(Reason.CONTAINMENT);
	}

	public static IconsChangedEvent makeSelection() {
		return new IconsChangedEvent(Reason.SELECTION);
	}

	private Reason reason;

	/**
	 * The reason is not checked for null; getReason and toString pass it through unchanged.
	 */
	public IconsChangedEvent(Reason reason) {
		this.reason = reason;
	}

	public Reason getReason() {
		return reason;
	}
	
	@Override
	public String toString() {
		// For example "IconsChangedEvent[reason=MOVED]"; a null reason prints as "reason=null".
		return "IconsChangedEvent[reason=" + reason + "]";
	}

}
