package gov.welvovel.dataservices.protocol;

import static org.junit.Assert.assertEquals;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.registry.IDataStructureRegistry;
import gov.welvovel.dataservices.persist.MapEntity;
import gov.welvovel.dataservices.persist.MapObjectProxy;
import gov.welvovel.service.RaptorService;

/**
 * Array fields holding a value of the wrong type are still written in full, so the receiver
 * reads the fields that follow them right.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolWireTest
{
	@Test
	public void wrongTypedArraysKeepStreamInStep() throws Exception
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		IDataStructureRegistry registry = Raptor.getProjectSession().getMapObjectDefinitionRegistry();
		PipedInputStream toServer = new PipedInputStream(65536);
		PipedInputStream toClient = new PipedInputStream(65536);
		Protocol server = new Protocol("server", toServer, new PipedOutputStream(toClient), registry, true);
		Protocol client = new Protocol("client", toClient, new PipedOutputStream(toServer), registry, false);
		server.writeServerHandshake();
		client.readServerHandshake();

		IRaptorDataStructure structure = new DataStructureBuilder("com.example.sensor", "Probe", "1", "Wire")
				.addByteArray("raw", null, 1, false)
				.addIntArray("samples", null, 2, false)
				.addFieldMetadata("samples", "MDK_USE_DELTA_COMPRESSION", "true")
				.addDoubleArray("levels", null, 3, false)
				.addInt("count", null, 10, false).build();
		MapEntity probe = new MapEntity("com.example.sensor", "Probe", "1");
		probe.addStructure(structure.getStructure());
		// values stored under an older layout of the message, whose fields had other types
		IPrePersistRaptorDataMessage sent = new DataStructureBuilder("com.example.sensor", "Probe", "1", "Wire")
				.addInt("count", null, 10, false).build().createRaptorDataMessage("P-1");
		sent.setField("raw", "text");
		sent.setField("samples", "text");
		sent.setField("levels", "text");
		sent.setInt("count", 42);
		sent.setStructure(structure);
		sent.setMapObjectProxy(new MapObjectProxy(probe, "P-1", "com.example.sensor/Probe/P-1"));
		client.writeDefinitionCommand(probe);
		client.writeDataMessageCommand(sent);
		assertEquals(CommandType.DEFINITION, server.readNormalCommand().getCommandType());
		IRaptorDataMessage read = ((DataMessageCommand) server.readNormalCommand()).getMessage();
		assertEquals(0, read.getByteArray("raw").length);
		assertEquals(0, read.getIntArray("samples").length);
		assertEquals(0, read.getDoubleArray("levels").length);
		assertEquals(42, read.getInt("count"));

		client.shutdown();
		server.shutdown();
	}
}
