package gov.welvovel.commons.constants;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Parcel;
import gov.welvovel.commons.file.FilePath;

/**
 * States rise in severity in declaration order, and the highest of a list wins.
 */
@RunWith(RobolectricTestRunner.class)
public class StateTest
{
	@Test
	public void theMostSevereStateIsTheHighest()
	{
		assertEquals(Arrays.asList(State.Unknown, State.Inactive, State.Active, State.Warning, State.Serious, State.Critical), Arrays.asList(State.values()));
		assertEquals(State.Critical, State.getHighestState(Arrays.asList(State.Warning, null, State.Critical, State.Serious)));
		assertEquals(State.Inactive, State.getHighestState(Arrays.asList(State.Inactive, State.Unknown)));
		assertEquals(State.Unknown, State.getHighestState(Collections.<State> singletonList(null)));
		assertEquals(State.Unknown, State.getHighestState(Collections.<State> emptyList()));
	}

	/** A file path sent in a Parcel (as to a plugin's process) comes back with its segments. */
	@Test
	public void aFilePathCrossesAParcel()
	{
		Parcel parcel = Parcel.obtain();
		new FilePath("logs/2024/run 1.csv").writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		assertEquals("logs/2024/run 1.csv", FilePath.CREATOR.createFromParcel(parcel).toString());
		parcel.recycle();
	}
}
