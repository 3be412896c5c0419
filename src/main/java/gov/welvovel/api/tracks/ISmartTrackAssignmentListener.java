package gov.welvovel.api.tracks;

import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.utils.EventListener;

public interface ISmartTrackAssignmentListener extends EventListener
{
  /**
   * Receives the definition's id alongside the definition and the message it was assigned to.
   */
  public void onTSDAssignedToRDM(int TSDid, ITrackStyleDefinition tsd, IRaptorDataMessage msg);
}
