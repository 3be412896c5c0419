package gov.welvovel.api.messages;

/**
 * Implementations start with a null structured message during construction; setMessage assigns it
 * afterwards.
 */
public interface IMapPointDataStructure {
	/**
	 * During the construction of an IRaptorStructuredMessage the data object is only partially
	 * populated and its structured message is set to null. This function allows the later assignment
	 * of the structured message.
	 * @param message the structured message to assign
	 */
	public void setMessage(IRaptorStructuredMessage message);
}
