/*
 * Checked exception that carries only a message string.
 */
package gov.welvovel.api.query;

public class InvalidFieldSelectorException extends Exception {
  public InvalidFieldSelectorException(String msg) {
    super(msg);
    
  }
}
