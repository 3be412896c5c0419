package gov.welvovel.api.globe;

/**
 * This interface allows objects that implement IGlobeMapObject to receive notification 
 * when an IGlobeMapObject has been (de)highlighted. 
 *
 */
public interface IGlobeMapObjectHighlightListener 
{
	/**
	 * Call back to notify that an IGlobeMapObject identified by id has been (de)highlighted.
	 * 
	 * @param id
	 * @param highlighted
	 */
	public void globeMapObjectHighlighted(Integer id, boolean highlighted);
}
