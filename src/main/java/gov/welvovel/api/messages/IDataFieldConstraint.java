package gov.welvovel.api.messages;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.messages.constraints.ByteArrayConstraint;
import gov.welvovel.api.messages.constraints.DateConstraint;
import gov.welvovel.api.messages.constraints.DoubleConstraint;
import gov.welvovel.api.messages.constraints.EmptyFieldConstraint;
import gov.welvovel.api.messages.constraints.FloatConstraint;
import gov.welvovel.api.messages.constraints.IntegerConstraint;
import gov.welvovel.api.messages.constraints.LongConstraint;
import gov.welvovel.api.messages.constraints.ShortConstraint;
import gov.welvovel.api.messages.constraints.StringConstraint;

import org.apache.log4j.Logger;

/**
 * <h1>DataFieldConstraint</h1>
 * 
 * {@link DataFieldPrototype} has a constructor that accepts a
 * {@link IDataFieldConstraint} object that is used to validate data for map
 * objects. This interface is implemented by the constraint classes
 * that determine this constraint.
 * 
 */
public interface IDataFieldConstraint extends Parcelable {
	/**
	 * Each code is the first int a constraint puts in a parcel and selects the class that reads
	 * the rest. The values must stay stable so existing parcels still decode.
	 */
	static final int CONSTRAINT_BYTE_ARRAY = 0;
	static final int CONSTRAINT_DATE = 1;
	static final int CONSTRAINT_DOUBLE = 2;
	static final int CONSTRAINT_EMPTY = -1;
	static final int CONSTRAINT_FLOAT = 3;
	static final int CONSTRAINT_INTEGER = 4;
	static final int CONSTRAINT_LONG = 5;
	static final int CONSTRAINT_SHORT = 6;
	static final int CONSTRAINT_STRING = 7;
	
	public static final Parcelable.Creator<IDataFieldConstraint> CREATOR = new ACreator<IDataFieldConstraint>() {
		private final Logger logger = Logger.getLogger(IDataFieldConstraint.class);
		
		public IDataFieldConstraint createFromParcel(Parcel in) {
			IDataFieldConstraint constraint;
			
			// Only the tag is read here; the chosen constructor reads the rest of that
			// constraint's data.
			int constraintType = in.readInt();
			switch (constraintType) {
				case CONSTRAINT_BYTE_ARRAY:
					constraint = new ByteArrayConstraint(in);
					break;
				
				case CONSTRAINT_DATE:
					constraint = new DateConstraint(in);
					break;
					
				case CONSTRAINT_DOUBLE:
					constraint = new DoubleConstraint(in);
					break;
					
				case CONSTRAINT_FLOAT:	
					constraint = new FloatConstraint(in);
					break;
					
				// An empty constraint reads nothing past its tag.
				case CONSTRAINT_EMPTY:
					constraint = new EmptyFieldConstraint();
					break;
					
				case CONSTRAINT_INTEGER:
					constraint = new IntegerConstraint(in);
					break;
					
				case CONSTRAINT_LONG:
					constraint = new LongConstraint(in);
					break;
					
				case CONSTRAINT_SHORT:
					constraint = new ShortConstraint(in);
					break;
					
				case CONSTRAINT_STRING:
					constraint = new StringConstraint(in);
					break;
					
				// An unknown code falls back to an empty constraint instead of failing, and
				// nothing further is read for it.
				default:
					logger.error("Unknown Field Constraint type: " + constraintType);
					constraint = new EmptyFieldConstraint();
					break;
					
			}
			
			return constraint;
		}
		
		public IDataFieldConstraint[] newArray(int size) {
			return new IDataFieldConstraint[size];
		}
	};
	
	/**
	 * <p>Validate the data contained within the shared section of the
	 * geo location object and throw an exception if something is
	 * wrong.</p>
	 * 
	 * @param data
	 *            the geo location object whose shared section is to be
	 *            validated
	 * @throws InvalidConstraintException
	 */
	void validate(IMapPointData data) throws InvalidConstraintException;
}
