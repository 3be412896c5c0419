package gov.welvovel.api.persist;

/**
 * This interface provides callbacks for lifecycle phases of object instances.
 *
 */
public interface Lifecycle {
	/**
	 * The callbacks take no arguments, so the instance acts on its own state.
	 */
	public void onSave();
	
	public void onUpdate();
	
	public void onDelete();
}
