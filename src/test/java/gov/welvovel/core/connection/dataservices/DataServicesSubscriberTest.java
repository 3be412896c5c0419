package gov.welvovel.core.connection.dataservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.Looper;
import android.preference.PreferenceManager;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.dataservices.ChannelDescriptor;
import gov.welvovel.api.dataservices.ChannelPeer;
import gov.welvovel.api.dataservices.ConnectionState;
import gov.welvovel.api.dataservices.DataServicesSyncOption;
import gov.welvovel.api.dataservices.ICommandReturnHandler;
import gov.welvovel.api.dataservices.ICustomCommand;
import gov.welvovel.api.dataservices.ICustomCommandHandler;
import gov.welvovel.api.dataservices.IDataServicesChannelConnection;
import gov.welvovel.api.dataservices.IDataServicesChannelListener;
import gov.welvovel.api.dataservices.IDataServicesConnection;
import gov.welvovel.api.dataservices.IDataServicesConnectionManager;
import gov.welvovel.api.dataservices.IDataServicesCustomCommandRegistrar;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.core.persist.PersistService;
import gov.welvovel.dataservices.persist.MapEntity;
import gov.welvovel.dataservices.protocol.CustomCommandEnvelope;
import gov.welvovel.service.RaptorService;
import gov.welvovel.stubs.dataservices.DataServicesPeer;

/**
 * A channel subscribed through the connection manager: data stored on the channel comes only
 * with a full sync (backfill), after which the backfill finds nothing missing up to the channel's
 * sequence number; peers joining are announced; custom commands come in to their
 * handler and go out addressed to one peer; a block stops a peer's commands until unblocked;
 * commands arriving on two channels at once each reach the handler once, as objects of their own;
 * once the server is gone, a disconnect still ends the channels and drops the connection.
 */
@RunWith(RobolectricTestRunner.class)
public class DataServicesSubscriberTest
{
	private DataServicesPeer peer;

	@After
	public void closePeer()
	{
		if (peer != null)
			peer.close();
	}

	@Test
	public void syncCustomPeerAndBlockCommands() throws Exception
	{
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("TRDS/MessageHandlingOnMissingPlugin", "persist").commit();
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		peer = new DataServicesPeer(Raptor.getProjectSession().getMapObjectDefinitionRegistry(), 60000);
		peer.addUser("analyst", "secret");
		peer.addChannel(3, "Ops", "Operations", true, "com.example.tracker");
		peer.addChannel(4, "Chat", "Talk", true, "com.example.tracker");
		peer.registerCustomCommand(new Note());
		peer.start();
		DataServicesPeer.Node desk = peer.join(3, "Ops desk");
		DataServicesPeer.Node talk = peer.join(4, "Chat desk");
		MapEntity truck = new MapEntity("com.example.tracker", "Truck", "1.0");
		IRaptorDataStructure position = new DataStructureBuilder("com.example.tracker", "Truck", "1.0", "Position").build();
		truck.addStructure(position.getStructure());
		for (int i = 0; i < 2; i++)
		{
			IPrePersistRaptorDataMessage report = position.createRaptorDataMessage("T-" + i);
			report.setLocation(38.0 + i, -77.0);
			desk.publish(truck, report);
		}

		final List<String> notes = new CopyOnWriteArrayList<String>();
		final List<Note> kept = new CopyOnWriteArrayList<Note>();
		final List<ChannelPeer> joined = new CopyOnWriteArrayList<ChannelPeer>();
		final List<Integer> codes = new CopyOnWriteArrayList<Integer>();
		IDataServicesConnectionManager manager = Raptor.getServiceManager().getDataServicesConnectionManager();
		manager.addRegistrar(new IDataServicesCustomCommandRegistrar()
		{
			public void registerCustomCommands(IDataServicesConnection connection)
			{
				connection.registerCustomCommand(new Note(), new ICustomCommandHandler<Note>()
				{
					public void handleCommand(Note command)
					{
						notes.add(command.text);
						kept.add(command);
					}
				});
			}
		});
		IDataServicesConnection connection = manager.createConnection("Lab", "127.0.0.1", peer.getPort(), "analyst", "secret".toCharArray(), null);
		connection.connect();
		ChannelDescriptor ops = connection.findChannel("Ops");
		final IDataServicesChannelConnection channel = connection.subscribeToChannel(ops, DataServicesSyncOption.FULL, DataServicesSyncOption.NONE);
		final IDataServicesChannelConnection chat = connection.subscribeToChannel(connection.findChannel("Chat"), DataServicesSyncOption.NONE, DataServicesSyncOption.NONE);
		connection.disconnectAccessPoint();
		channel.addChannelListener(new IDataServicesChannelListener()
		{
			public void peersJoinedChannel(ChannelDescriptor channelDesc, Collection<ChannelPeer> peers)
			{
				joined.addAll(peers);
			}

			public void peersLeftChannel(ChannelDescriptor channelDesc, Collection<ChannelPeer> peers)
			{
			}

			public void peersLost(ChannelDescriptor channelDesc, Collection<ChannelPeer> peers)
			{
			}
		});
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return channel.getConnectionState() == ConnectionState.CONNECTED && chat.getConnectionState() == ConnectionState.CONNECTED;
			}
		});
		assertEquals(2, channel.getSequenceNumber());
		assertEquals(0L, PersistService.getRDMCount(RuntimeEnvironment.getApplication()));

		channel.setSyncOption(DataServicesSyncOption.FULL);
		final DataServicesPersist persist = new DataServicesPersist();
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return PersistService.getRDMCount(RuntimeEnvironment.getApplication()) == 2
						&& persist.findBackfillGaps(channel.getChannelDefinition(), 2, 1).isEmpty();
			}
		});
		assertEquals("[[3..5]]", persist.findBackfillGaps(channel.getChannelDefinition(), 5, 1).toString());

		DataServicesPeer.Node field = peer.join(3, "Field unit");
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				for (ChannelPeer each : joined)
					if ("Field unit".equals(each.getName()))
						return true;
				return false;
			}
		});
		channel.sendPeerAddressedCommand(field.getUUID(), new Note("for the field"));
		CustomCommandEnvelope addressed = field.await(CustomCommandEnvelope.class, 10000);
		assertEquals("for the field", ((Note) addressed.getCommand()).text);
		assertNull(desk.await(CustomCommandEnvelope.class, 200));
		desk.send(new Note("hello"));

		ICommandReturnHandler code = new ICommandReturnHandler()
		{
			public void onCommandComplete(int statusCode)
			{
				codes.add(statusCode);
			}
		};
		channel.sendBlockCommand(desk.getUUID(), true, code);
		channel.sendBlockCommand(UUID.randomUUID(), true, code);
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return codes.size() == 2;
			}
		});
		desk.send(new Note("while blocked"));
		channel.sendBlockCommand(desk.getUUID(), false, code);
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return codes.size() == 3;
			}
		});
		desk.send(new Note("after"));
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return notes.contains("after");
			}
		});
		assertEquals("[hello, after]", notes.toString());
		assertEquals("[0, 2, 0]", codes.toString());

		kept.clear();
		for (int i = 1; i <= 5; i++)
		{
			desk.send(new Note("ops-" + i));
			talk.send(new Note("chat-" + i));
		}
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return kept.size() == 10;
			}
		});
		List<String> texts = new ArrayList<String>();
		for (Note note : kept)
			texts.add(note.text);
		Collections.sort(texts);
		assertEquals("[chat-1, chat-2, chat-3, chat-4, chat-5, ops-1, ops-2, ops-3, ops-4, ops-5]", texts.toString());
		channel.disconnect(true);

		// The server goes away: a disconnect then still ends the channels and drops the connection
		connection.connect();
		peer.close();
		try
		{
			connection.subscribeToChannel(ops, DataServicesSyncOption.NONE, DataServicesSyncOption.NONE);
		}
		catch (IOException gone)
		{
		}
		try
		{
			connection.disconnect();
		}
		catch (IOException gone)
		{
		}
		assertTrue(connection.listSubscribedChannels().isEmpty());
		assertFalse(manager.getConnections().contains(connection));
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception
	{
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call())
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	/** A custom command with one line of text. */
	static class Note implements ICustomCommand
	{
		String text;

		Note()
		{
		}

		Note(String text)
		{
			this.text = text;
		}

		public String getCommandIdentifier()
		{
			return "test.note";
		}

		public void read(DataInput input) throws IOException
		{
			text = input.readUTF();
		}

		public void write(DataOutput output) throws IOException
		{
			output.writeUTF(text);
		}

		public void reset()
		{
			text = null;
		}
	}
}
