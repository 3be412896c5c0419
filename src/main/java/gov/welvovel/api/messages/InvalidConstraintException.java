/*
 * Checked exception raised when a field value breaks a constraint. It carries the field name, the
 * numeric data type code and a readable message, all fixed at construction.
 */
package gov.welvovel.api.messages;

public class InvalidConstraintException extends Exception {

	private static final long serialVersionUID = 4122295193801086445L;

	private final String fieldName, constraintMessage;
	private final int dataType;

	public InvalidConstraintException(String fieldName, int dataType, String constraintMessage) {
		this.fieldName = fieldName;
		this.dataType = dataType;
		this.constraintMessage = constraintMessage;
	}

	public String getConstraintMessage() {
		return constraintMessage;
	}

	public int getDataType() {
		return dataType;
	}

	public String getFieldName() {
		return fieldName;
	}
}
