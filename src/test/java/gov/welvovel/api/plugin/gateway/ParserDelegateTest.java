package gov.welvovel.api.plugin.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.NoSuchStructureException;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.api.plugin.device.ADevicePluginController;
import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.api.query.FieldQueryResult;
import gov.welvovel.api.query.FieldSelector;
import gov.welvovel.api.query.IQueryConstraints;
import gov.welvovel.api.query.IQueryService;
import gov.welvovel.api.rpc.IRPCStatistics;
import gov.welvovel.api.tracks.ISmartTrackMetadataPair;
import gov.welvovel.api.ui.IPanelStateListener;
import gov.welvovel.api.ui.view.ICustomDialogOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.core.plugin.gateway.ControllerDelegate;
import gov.welvovel.dataservices.persist.TrackStyleDefinitionMetadataPair;
import gov.welvovel.example.ExamplePlugin;
import gov.welvovel.service.RaptorService;

/**
 * The parser delegate the gateway hands a plugin's parser takes messages of that plugin's
 * family and type only.
 */
@RunWith(RobolectricTestRunner.class)
public class ParserDelegateTest
{
	@Test
	public void messagesOfAnotherFamilyOrTypeAreRefused()
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		ExamplePlugin.Structures factory = new ExamplePlugin.Structures();
		factory.resetStructures();
		ParserDelegate delegate = new ParserDelegate(ExamplePlugin.FAMILY, ExamplePlugin.TYPE, "1.0", "path", factory, Raptor.getProjectSession().getDeviceGateway());

		IPrePersistRaptorDataMessage otherType = factory.getDataStructure(ExamplePlugin.POSITION).createRaptorDataMessage("3");
		otherType.setType("Other");
		IPrePersistRaptorDataMessage otherFamily = factory.getDataStructure(ExamplePlugin.POSITION).createRaptorDataMessage("3");
		otherFamily.setFamily("gov.welvovel.other");
		for (IPrePersistRaptorDataMessage message : new IPrePersistRaptorDataMessage[] { otherType, otherFamily })
		{
			try
			{
				delegate.sendToController(message);
				fail("sent " + message.getFamily() + "/" + message.getType());
			}
			catch (IllegalStateException expected)
			{
			}
		}
	}

	/** A wrapper written to a parcel and read back, as the other end of a binder gets it. */
	private static <T extends Parcelable> T parcelled(T remote, Parcelable.Creator<T> creator)
	{
		Parcel parcel = Parcel.obtain();
		remote.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		T result = creator.createFromParcel(parcel);
		parcel.recycle();
		return result;
	}

	@Test
	public void framerFailuresAndMissingStructuresReachThePlugin() throws Exception
	{
		// A framer that cannot write: the controller's delegate across the binder must throw.
		IGatewayControllerDelegate failing = new ControllerDelegate(null, ExamplePlugin.FAMILY, ExamplePlugin.TYPE, "3", "1.0", null)
		{
			@Override
			public void sendToFramer(IPrePersistRaptorCommandMessage message) throws IOException
			{
				throw new IOException("port closed");
			}
		};
		try
		{
			parcelled(IGatewayControllerDelegate.Remote.getInstance(failing), IGatewayControllerDelegate.Remote.CREATOR).sendToFramer(null);
			fail("IOException dropped");
		}
		catch (IOException expected)
		{
			assertEquals("port closed", expected.getMessage());
		}

		// A command the plugin's structures (reached across the binder) do not define.
		ExamplePlugin.Structures structures = new ExamplePlugin.Structures();
		structures.resetStructures();
		class Controller extends ADevicePluginController
		{
			Controller() { super(ExamplePlugin.FAMILY, ExamplePlugin.TYPE, "3"); }
			@Override public void receiveMessage(IRaptorDataMessage rdm) { }
			IPrePersistRaptorCommandMessage command(String name) { return createCommandMessage(name); }
		}
		Controller controller = new Controller();
		controller.setDataStructureFactory(parcelled(IDataStructureFactory.Remote.getInstance(structures), IDataStructureFactory.Remote.CREATOR));
		try
		{
			controller.command("Reboot");
			fail("no exception");
		}
		catch (NoSuchStructureException expected)
		{
			assertEquals("Reboot", expected.getStructureName());
		}
	}

	@Test
	public void wrappersNotYetParcelledReachTheirImplementation() throws Exception
	{
		final int[] calls = new int[1];
		IQueryService service = new IQueryService()
		{
			public IQueryConstraints createEmptyConstraints() { return null; }
			public long count(IQueryConstraints query) { return 7; }
			public List<IRaptorDataMessage> query(IQueryConstraints query) { return null; }
			public List<FieldQueryResult> queryForFields(IQueryConstraints query, FieldSelector fields) { return null; }
		};
		assertEquals(7, IQueryService.Remote.getInstance(service).getLocalInterface().count(null));

		IRPCStatistics statistics = new IRPCStatistics()
		{
			public long getRPCCallsMade() { return 5; }
			public long getRPCCallsReceived() { return 0; }
			public void resetStatistics() { }
		};
		assertEquals(5, IRPCStatistics.Remote.getInstance(statistics).getLocalInterface().getRPCCallsMade());

		TrackStyleDefinitionMetadataPair pair = new TrackStyleDefinitionMetadataPair(null, "colour", "red");
		ISmartTrackMetadataPair.Remote.getInstance(pair).getLocalInterface().setMetadataValue("blue");
		assertEquals("blue", pair.getMetadataValue());
		ISmartTrackMetadataPair.Remote.getInstance(pair).setMetadataKey("shade");
		assertEquals("blue", ISmartTrackMetadataPair.Remote.getInstance(pair).getMetadataValue());
		assertEquals("shade", pair.getMetadataKey());

		ICustomDialogOnClickListener dialog = new ICustomDialogOnClickListener()
		{
			public String getPositiveButtonText() { return "Yes"; }
			public String getNegativeButtonText() { return "No"; }
			public void onClick(int button) { calls[0] += button; }
		};
		ICustomDialogOnClickListener.Remote.getInstance(dialog).onClick(10);
		assertEquals("Yes", ICustomDialogOnClickListener.Remote.getInstance(dialog).getPositiveButtonText());
		assertEquals(10, calls[0]);

		IRaptorObject object = new IRaptorObject()
		{
			public String getFamily() { return "family"; }
			public String getType() { return "type"; }
			public String getUniqueKey() { return "key"; }
			public List<String> getMetadataKeys() { return null; }
			public String getMetadataValue(String key) { return key + "!"; }
		};
		assertEquals("family", IRaptorObject.Remote.getInstance(object).getFamily());
		assertEquals("a!", IRaptorObject.Remote.getInstance(object).getMetadataValue("a"));
		calls[0] = 0;

		IPanelStateListener listener = new IPanelStateListener()
		{
			public void setPanelDirty() { calls[0]++; }
			public void setPanelClean() { calls[0]++; }
		};
		IPanelStateListener.Remote.getInstance(listener).getLocalInterface().setPanelDirty();
		IPanelStateListener.Remote.getInstance(listener).getLocalInterface().setPanelClean();
		assertEquals(2, calls[0]);

		IRaptorOnTouchListener touch = (v, event) -> true;
		assertTrue(IRaptorOnTouchListener.Remote.getInstance(touch).getLocalInterface().onTouch(null, null));
	}
}
