package gov.welvovel.core.tracks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.connection.ISimpleConnection;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataStructure;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.tracks.ITrackStylingContext;
import gov.welvovel.core.mapobject.MapObjectController;
import gov.welvovel.dataservices.persist.MapEntity;
import gov.welvovel.dataservices.persist.MapObjectProxy;
import gov.welvovel.platform.tracks.TrackShape;
import gov.welvovel.platform.tracks.TrackStyleDefinitionBuilder;
import gov.welvovel.platform.tracks.TrackStyleDefinitionFactory;
import gov.welvovel.service.RaptorService;

/**
 * A plugin defines its structure and its track styles in XML, gives its device a style and a
 * style for stopped records; each stored message is drawn with the style it takes.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackStyleXmlTest
{
	private static final String STRUCTURES = "<Structures schemaLocation='structures.xsd'>"
			+ "<Structure><MessageType>Engine</MessageType><Version>1.0</Version>"
			+ "<Fields><IntegerField name='rpm' position='1' shared='true'><Metadata><Key>units</Key><Value>1/min</Value></Metadata>"
			+ "<DefaultValue>800</DefaultValue><InclusiveRange><MinValue>0</MinValue><MaxValue>8000</MaxValue></InclusiveRange></IntegerField>"
			+ "<StringField name='gear' position='2' shared='false' Nillable='false'><Metadata><Key>units</Key><Value>none</Value></Metadata>"
			+ "<Enumeration><Value>N</Value><Value>1</Value></Enumeration></StringField></Fields></Structure></Structures>";

	private static final String STYLES = "<TrackStyleDefinitions schemaLocation='styles.xsd'>"
			+ "<TrackStyleDefinition><Family>Vehicle</Family><Type>Truck</Type><UniqueKey>truck</UniqueKey>"
			+ "<DisplayName>Truck</DisplayName><Visible>true</Visible>"
			+ "<TrackShape><Shape>Cone</Shape><Color>-16776961</Color><Opacity>0.5</Opacity><Size>Normal</Size></TrackShape>"
			+ "<Scope>Global</Scope></TrackStyleDefinition>"
			+ "<TrackStyleDefinition><Family>Vehicle</Family><Type>Truck</Type><UniqueKey>truck-stopped</UniqueKey>"
			+ "<DisplayName>Stopped truck</DisplayName><Visible>true</Visible>"
			+ "<TrackShape><Shape>Cube</Shape><Color>-65536</Color><Size>Large</Size></TrackShape>"
			+ "<Scope>User</Scope></TrackStyleDefinition></TrackStyleDefinitions>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void messagesTakeTheXmlTrackStyles() throws Exception
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		IRaptorProjectSession session = Raptor.getProjectSession();
		IPrePersistRaptorDataStructure engine = DataStructureBuilder.buildFromXML("Vehicle", "Truck", write("s.xml", STRUCTURES)).get("Engine");
		Map<String, ITrackStyleDefinition> styles = new TrackStyleDefinitionBuilder(new TrackStyleDefinitionFactory())
				.buildFromXML(write("t.xml", STYLES));

		MapEntity entity = new MapEntity("Vehicle", "Truck", "1.0");
		entity.addStructure(engine.getStructure());
		MapObjectProxy mop = new MapObjectProxy(entity, "T1", "Vehicle/Truck/T1");
		ISimpleConnection connection = session.getRaptorConnectionManager().getConnection();
		IPrePersistRaptorDataMessage moving = engine.createRaptorDataMessage(mop);
		moving.setLocation(38.0, -77.0);
		connection.sendMessage(entity, mop, moving);
		MapObjectController truck = (MapObjectController) session.getMapObjectManager().getMapObjectController("Vehicle/Truck/T1");
		truck.setTrackStyleDefinition(session.getSmartTrackManager().registerTrackStyle(styles.get("truck")));
		ITrackStyleDefinition stopped = session.getSmartTrackManager().registerTrackStyle(styles.get("truck-stopped"));
		truck.setStopRecordsTrackStyleDefinition(stopped);

		IPrePersistRaptorDataMessage halted = engine.createRaptorDataMessage(mop);
		halted.setLocation(38.1, -77.0);
		halted.setString("gear", "N");
		halted.setHasMotion(false);
		connection.sendMessage(halted);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(800, halted.getInt("rpm"));
		assertEquals(stopped, session.getSmartTrackAssignmentManager().getActiveTSDforRDM(halted.getId()));
		ITrackStylingContext device = truck.getTrackStylingContext(moving);
		assertEquals(TrackShape.Cone, device.getTrackShape());
		assertEquals(0xff0000ff, device.getTrackShapeConstantColor());
		ITrackStylingContext stop = truck.getTrackStylingContext(halted);
		assertEquals(TrackShape.Cube, stop.getTrackShape());
		assertEquals(0xffff0000, stop.getTrackShapeConstantColor());
		assertEquals(7, stop.getTrackShapeConstantSize());
		// what the stopped style leaves out comes from the device's style
		assertEquals(0.5f, stop.getTrackShapeConstantOpacity(), 0);

		// the device's context follows a new style and that style's changes
		assertTrue(device.isVisible());
		ITrackStyleDefinition hidden = session.getSmartTrackManager().registerTrackStyle(
				new TrackStyleDefinitionBuilder("Vehicle", "Truck", "truck-hidden", true, new TrackStyleDefinitionFactory()).setVisible(false).build());
		truck.setTrackStyleDefinition(hidden);
		assertFalse(device.isVisible());
		hidden.setVisible(true);
		assertTrue(device.isVisible());
	}

	private URL write(String name, String xml) throws Exception
	{
		File file = folder.newFile(name);
		FileWriter out = new FileWriter(file);
		out.write(xml);
		out.close();
		return file.toURI().toURL();
	}
}
