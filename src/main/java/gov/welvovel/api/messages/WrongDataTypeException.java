/*
 * Unchecked exception for assigning a value of the wrong Java type to a field.
 */
package gov.welvovel.api.messages;

public class WrongDataTypeException extends RuntimeException {

    public WrongDataTypeException(String msg) {
        super(msg);
    }

    public WrongDataTypeException(String fieldName, int fieldType, Class valueType) {
        // Builds the message from the field name, the type name looked up through DataTypeUtils,
        // and the value's class name.
        this("Field " + fieldName + " is of type " + DataTypeUtils.getNameForType(fieldType) + " can't assign a " + valueType.getName());
    }

}
