package gov.welvovel.api.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gov.welvovel.api.messages.constraints.ByteArrayConstraint;
import gov.welvovel.api.messages.constraints.StringConstraint;
import gov.welvovel.commons.utils.PlatformEnvironment;
import gov.welvovel.commons.utils.PlatformType;
import gov.welvovel.commons.utils.PlatformVersion;

/**
 * What is written to a Parcel and read back keeps what it was built with.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest
{
	/**
	 * Constraints read back still hold their length limits.
	 */
	@Test
	public void lengthConstraintsKeepTheirLimits()
	{
		assertRejected(parcelled(new StringConstraint(false, 3)), "abcd");
		assertRejected(parcelled(new StringConstraint(false, 1, 2)), "abc");
		assertRejected(parcelled(new ByteArrayConstraint(false, 2)), new byte[3]);
	}

	/**
	 * A nillable string constraint read back takes null, also with literals or a pattern.
	 */
	@Test
	public void nillableStringConstraintsTakeNull() throws Exception
	{
		parcelled(new StringConstraint(true, Arrays.asList("Low", "High"))).validate(value(null));
		parcelled(new StringConstraint(true, "a+")).validate(value(null));
	}

	/**
	 * An environment read back equals the one written, and finds it in a list.
	 */
	@Test
	public void platformEnvironmentEqualsItsCopy()
	{
		PlatformEnvironment environment = new PlatformEnvironment(PlatformType.WelvoVel, new PlatformVersion(1, 0, 1));
		PlatformEnvironment read = parcelled(environment, PlatformEnvironment.CREATOR);
		assertEquals(environment, read);
		assertEquals(0, PlatformEnvironment.WelvoVel__Version_1_0.indexOf(read));
	}

	private static void assertRejected(IDataFieldConstraint constraint, Object value)
	{
		try
		{
			constraint.validate(value(value));
			fail(constraint.getClass().getSimpleName() + " took " + (value instanceof byte[] ? Arrays.toString((byte[]) value) : value));
		}
		catch (InvalidConstraintException expected)
		{
		}
	}

	private static IMapPointData value(final Object value)
	{
		return new IMapPointData()
		{
			public String getFieldName() { return "f"; }
			public Object getValue() { return value; }
			public void setValue(Object o) { }
		};
	}

	private static IDataFieldConstraint parcelled(IDataFieldConstraint constraint)
	{
		return parcelled(constraint, IDataFieldConstraint.CREATOR);
	}

	private static <T> T parcelled(Parcelable value, Parcelable.Creator<T> creator)
	{
		Parcel parcel = Parcel.obtain();
		try
		{
			value.writeToParcel(parcel, 0);
			parcel.setDataPosition(0);
			return creator.createFromParcel(parcel);
		}
		finally
		{
			parcel.recycle();
		}
	}
}
