/*
 * Unchecked exception carrying a message, so callers need not declare it.
 */
package gov.welvovel.api.query;

public class InvalidFieldTypeException extends RuntimeException{
  public InvalidFieldTypeException(String msg){
    super(msg);
  }
}
