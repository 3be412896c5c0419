/*
 * Checked message-only exception; within this package it hides java.lang.NoSuchFieldException.
 */
package gov.welvovel.api.query;

public class NoSuchFieldException extends Exception {
  public NoSuchFieldException(String msg) {
    super(msg);
    
  }
}
