package gov.welvovel.dataservices.persist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gov.welvovel.RaptorStart;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.service.RaptorService;

/**
 * A structure built from a DataStructureBuilder matches the hash it was stored under until a
 * field is added to it afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class StructureTest
{
	@Test
	public void hashValidatesUntilAFieldIsAddedAfterBuild()
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		IStructure structure = new DataStructureBuilder("Vehicle", "Truck", "1.0", "Service")
				.addInt("rpm", 800).addFloat("load", 0.5f).addString("gear", "N")
				.addDate("serviced", new Date(0)).addIntArray("wheels", new int[] { 1, 2 })
				.addFieldMetadata("rpm", "units", "1/min").addStructureMetadata("maker", "Acme")
				.build().getStructure();
		assertTrue(structure.validateHash());

		((Structure) structure).addInt("fuel");
		assertFalse(structure.validateHash());
	}
}
