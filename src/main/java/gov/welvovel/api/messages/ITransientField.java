/*
 * A named field with an int type code and a value that can be read and replaced.
 */
package gov.welvovel.api.messages;

public interface ITransientField {

    String getName();

    int getDataType();

    Object getValue();

    Object setValue(Object value);

}
