/*
 * Implements the progress monitor interface by ignoring every status, maximum, increment,
 * visibility and dispose call; only setText has an effect, writing its message to this class's
 * logger when debug level is enabled.
 */
package gov.welvovel.logging;

import gov.welvovel.api.platform.IProgressMonitor;

import org.apache.log4j.Logger;

public class NullProgressMonitor implements IProgressMonitor {

  private static final Logger logger = Logger.getLogger(NullProgressMonitor.class);
  
  @Override
  public void dispose() {
  }

  @Override
  public void incrementSubstatus() {
  }

  @Override
  public void setMaximum(int value) {
  }

  @Override
  public void setSubstatusMaximum(int value) {
  }

  @Override
  public void increment() {
  }

  @Override
  public void setText(String message) {
    if (logger.isDebugEnabled())
      logger.debug(message);
  }

  @Override
  public void setSubstatus(String message) {
  }

  @Override
  public void setVisible(boolean visible) {
  }

}
