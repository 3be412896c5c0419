package gov.welvovel.api.tracks;

import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.utils.EventListener;

public interface ISmartTrackAssignmentListener extends EventListener
{
  /**
   * Receives the id of the definition this assignment replaced alongside the new definition and
   * the message it was assigned to.
   */
  public void onTSDAssignedToRDM(int oldTsdId, ITrackStyleDefinition tsd, IRaptorDataMessage msg);
}
