/*
 * Reads one named column from a cursor using the value loader picked for its Java type.
 */
package gov.welvovel.core.messagequery;

import android.database.Cursor;

import gov.welvovel.core.persist.ValueLoader;
import gov.welvovel.core.persist.ValueLoaderFactory;

public class FieldValueLoader {
  private final String fieldName;
  private final ValueLoader valueLoader;
  
  /**
   * The loader is chosen once here from the type rather than on every read.
   */
  public FieldValueLoader(String fieldName, Class valueType) {
    this.fieldName = fieldName;
    this.valueLoader = ValueLoaderFactory.getValueLoader(valueType);
  }
  
  public String getFieldName() {
    return fieldName;
  }
  
  public Object getValue(Cursor cursor, int index) {
    return valueLoader.getValue(cursor, index);
  }
}
