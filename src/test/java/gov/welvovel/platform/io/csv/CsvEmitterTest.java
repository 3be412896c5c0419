package gov.welvovel.platform.io.csv;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataStructure;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.query.IQueryService;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.dataservices.persist.MapEntity;
import gov.welvovel.dataservices.persist.MapObjectProxy;
import gov.welvovel.platform.utils.UnitsFormat;
import gov.welvovel.service.RaptorService;

/**
 * A device's stored messages exported as CSV, one column per standard field and per field of
 * the structure.
 */
@RunWith(RobolectricTestRunner.class)
public class CsvEmitterTest
{
	@Test
	public void storedMessagesExportAsCsv() throws Exception
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		IRaptorProjectSession session = Raptor.getProjectSession();
		IPrePersistRaptorDataStructure engine = new DataStructureBuilder("Vehicle", "Truck", "1.0", "Engine")
				.addInt("rpm").addString("gear").addDoubleArray("temps").addByteArray("raw").build();
		MapEntity entity = new MapEntity("Vehicle", "Truck", "1.0");
		entity.addStructure(engine.getStructure());
		MapObjectProxy mop = new MapObjectProxy(entity, "T1", "Vehicle/Truck/T1");
		IPrePersistRaptorDataMessage rdm = engine.createRaptorDataMessage(mop);
		rdm.setLocation(38.5, -77.25, 100.0);
		rdm.setTime(1000000060000L);
		rdm.setReceiveTime(1000000000000L);
		rdm.setSpeed(100.0);
		rdm.setInt("rpm", 3000);
		rdm.setString("gear", "4, \"high\"");
		rdm.setDoubleArray("temps", new double[] { 90.5, 91.0 });
		rdm.setByteArray("raw", new byte[] { 1, (byte) 0xAB });
		session.getRaptorConnectionManager().getConnection().sendMessage(entity, mop, rdm);

		IQueryService queries = session.getMapObjectManager().getMapObjectController("Vehicle/Truck/T1").getQueryService();
		IRaptorDataMessage stored = queries.query(queries.createEmptyConstraints()).get(0);
		CsvEmitter emitter = new CsvEmitter();
		emitter.setUnitsFormat(new UnitsFormat("UnitsFormat.Feet", "UnitsFormat.SquareFeet"));
		emitter.initializeMapping(session.getMapObjectDefinitionRegistry().getDataStructure(stored));
		StringWriter out = new StringWriter();
		emitter.writeHeader(out);
		emitter.write(stored, out);
		assertEquals("\"type\",\"version\",\"id\",\"key\",\"latitude\",\"longitude\",\"elevation (ft)\",\"manually_generated_location\","
				+ "\"pitch\",\"heading\",\"roll\",\"speed (mph)\",\"motion\",\"time\",\"receive_time\",\"raw\",\"temps\",\"rpm\",\"gear\"\n"
				+ "\"Engine\",\"1.0\",\"T1\",\"Vehicle/Truck/T1\",\"38.5\",\"-77.25\",\"328.08398950000003\",\"false\",\"0.0\",\"0.0\",\"0.0\","
				+ "\"62.1371192\",\"true\",\"2001-09-09 01:47:40 UTC\",\"2001-09-09 01:46:40 UTC\",\"01AB\",\"90.5|*|91.0\",\"3000\",\"4, \"\"high\"\"\"\n",
				out.toString());
	}
}
