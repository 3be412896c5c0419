/*
 * An IOException that keeps its timeout value, which also appears in the message text.
 */
package gov.welvovel.dataservices.protocol;

import java.io.IOException;

public class AcknowledgeTimeoutException extends IOException {

  private long timeout_;

  AcknowledgeTimeoutException(long timeout) {
    super("Timeout: " + timeout);
    timeout_ = timeout;
  }

  public long getTimeout() {
    return timeout_;
  }
}
