package gov.welvovel.dataservices.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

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
import gov.welvovel.api.rpc.RPCCall;
import gov.welvovel.api.rpc.RPCEndPoint;
import gov.welvovel.dataservices.persist.MapEntity;
import gov.welvovel.dataservices.persist.MapObjectProxy;
import gov.welvovel.dataservices.protocol.compression.DeltaChangeCompressor;
import gov.welvovel.service.RaptorService;

/**
 * Commands written by a client protocol and read by a server protocol come back whole: a
 * data message with more booleans than one bitmap byte holds, one whose array fields hold values
 * of other types, and an RPC call to all nodes by key from a node known only by its id. Sizes a
 * command declares beyond the data it carries allocate no more than that data.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest
{
	@Test
	public void commandsRoundTrip() throws Exception
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		IDataStructureRegistry registry = Raptor.getProjectSession().getMapObjectDefinitionRegistry();
		PipedInputStream toServer = new PipedInputStream(65536);
		PipedInputStream toClient = new PipedInputStream(65536);
		Protocol server = new Protocol("server", toServer, new PipedOutputStream(toClient), registry, true);
		Protocol client = new Protocol("client", toClient, new PipedOutputStream(toServer), registry, false);
		server.writeServerHandshake();
		client.readServerHandshake();

		DataStructureBuilder flags = new DataStructureBuilder("com.example.sensor", "Gate", "1", "Flags");
		for (int i = 1; i <= 9; i++)
			flags.addBoolean("open" + i, null, i, false);
		flags.addInt("count", null, 10, false);
		IRaptorDataStructure structure = flags.build();
		MapEntity gate = new MapEntity("com.example.sensor", "Gate", "1");
		gate.addStructure(structure.getStructure());
		IPrePersistRaptorDataMessage sent = structure.createRaptorDataMessage("G-1");
		for (int i = 2; i <= 9; i++)
			sent.setBoolean("open" + i, i % 3 == 0);
		sent.setInt("count", 42);
		sent.setMapObjectProxy(new MapObjectProxy(gate, "G-1", "com.example.sensor/Gate/G-1"));
		client.writeDefinitionCommand(gate);
		client.writeDataMessageCommand(sent);
		assertEquals(CommandType.DEFINITION, server.readNormalCommand().getCommandType());
		IRaptorDataMessage read = ((DataMessageCommand) server.readNormalCommand()).getMessage();
		assertEquals(sent.getUUID(), read.getUUID());
		assertNull(read.getField("open1"));
		for (int i = 2; i <= 9; i++)
			assertEquals("open" + i, i % 3 == 0, read.getBoolean("open" + i));
		assertEquals(42, read.getInt("count"));

		// array fields holding values stored under an older layout, of other types, are written
		// empty, so the field after them reads right
		IRaptorDataStructure arrays = new DataStructureBuilder("com.example.sensor", "Probe", "1", "Wire")
				.addByteArray("raw", null, 1, false)
				.addIntArray("samples", null, 2, false)
				.addFieldMetadata("samples", "MDK_USE_DELTA_COMPRESSION", "true")
				.addDoubleArray("levels", null, 3, false)
				.addLongArray("ticks", null, 4, false)
				.addFieldMetadata("ticks", "MDK_USE_DELTA_COMPRESSION", "true")
				.addInt("count", null, 10, false).build();
		MapEntity probe = new MapEntity("com.example.sensor", "Probe", "1");
		probe.addStructure(arrays.getStructure());
		IPrePersistRaptorDataMessage stale = new DataStructureBuilder("com.example.sensor", "Probe", "1", "Wire")
				.addInt("count", null, 10, false).build().createRaptorDataMessage("P-1");
		stale.setField("raw", "text");
		stale.setField("samples", "text");
		stale.setField("levels", "text");
		stale.setInt("count", 42);
		stale.setStructure(arrays);
		stale.setMapObjectProxy(new MapObjectProxy(probe, "P-1", "com.example.sensor/Probe/P-1"));
		client.writeDefinitionCommand(probe);
		client.writeDataMessageCommand(stale);
		assertEquals(CommandType.DEFINITION, server.readNormalCommand().getCommandType());
		read = ((DataMessageCommand) server.readNormalCommand()).getMessage();
		assertEquals(0, read.getByteArray("raw").length);
		assertEquals(0, read.getIntArray("samples").length);
		assertEquals(0, read.getDoubleArray("levels").length);
		assertEquals(42, read.getInt("count"));

		// a compressed array declaring more values than it carries reads the values it carries
		ByteArrayOutputStream wire = new ByteArrayOutputStream();
		Protocol sender = new Protocol("sender", new ByteArrayInputStream(new byte[0]), wire, registry, false);
		IPrePersistRaptorDataMessage samples = arrays.createRaptorDataMessage("P-2");
		samples.setIntArray("samples", new int[] { 5, 6, 7 });
		samples.setMapObjectProxy(new MapObjectProxy(probe, "P-2", "com.example.sensor/Probe/P-2"));
		sender.writeDefinitionCommand(probe);
		sender.writeDataMessageCommand(samples);
		sender.shutdown();
		byte[] frames = wire.toByteArray();
		// the message ends with the declared size, the byte count and the bytes
		int compressed = new DeltaChangeCompressor().compressData(new int[] { 5, 6, 7 }, new byte[15]);
		ByteBuffer.wrap(frames).putInt(frames.length - compressed - 8, Integer.MAX_VALUE);
		Protocol receiver = new Protocol("receiver", new ByteArrayInputStream(frames), new ByteArrayOutputStream(), registry, true);
		receiver.writeServerHandshake();
		assertEquals(CommandType.DEFINITION, receiver.readNormalCommand().getCommandType());
		read = ((DataMessageCommand) readInBackground(receiver).get(10, TimeUnit.SECONDS)).getMessage();
		assertArrayEquals(new int[] { 5, 6, 7 }, Arrays.copyOf(read.getIntArray("samples"), 3));
		receiver.shutdown();

		// a compressed long array whose deltas need more than 8 bytes each is sent whole, uncompressed
		long[] ticks = new long[1000];
		for (int i = 1; i < ticks.length; i += 2)
			ticks[i] = 1L << 62;
		IPrePersistRaptorDataMessage wide = arrays.createRaptorDataMessage("P-3");
		wide.setLongArray("ticks", ticks);
		wide.setMapObjectProxy(new MapObjectProxy(probe, "P-3", "com.example.sensor/Probe/P-3"));
		client.writeDataMessageCommand(wide);
		assertArrayEquals(ticks, ((DataMessageCommand) server.readNormalCommand()).getMessage().getLongArray("ticks"));

		UUID desk = UUID.randomUUID();
		byte[] payload = new byte[3000];
		payload[2999] = 7;
		client.writeCommand(new RPCCommand(new RPCCall("weather", payload, 5L, -1, null, new RPCEndPoint(desk), new RPCEndPoint("test.weather", false))));
		RPCCommand rpc = (RPCCommand) server.readNormalCommand();
		assertEquals(desk, rpc.getSource().getUUID());
		assertNull(rpc.getSource().getUniqueKey());
		assertNull(rpc.getDestination().getUUID());
		assertEquals("test.weather", rpc.getDestination().getUniqueKey());
		assertFalse(rpc.getDestination().isAnonymous());
		assertArrayEquals(payload, rpc.getPayload());

		client.shutdown();
		server.shutdown();
	}

	/**
	 * A reader waiting for a normal command ends once the protocol is shut down, and a failed
	 * connection reaches the reader even when the command before it waited more than 5 s.
	 */
	@Test
	public void readNormalCommandEndsWhenReadingEnds() throws Exception
	{
		IDataStructureRegistry registry = (IDataStructureRegistry) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IDataStructureRegistry.class }, (proxy, method, args) -> null);

		PipedInputStream toIdle = new PipedInputStream();
		PipedOutputStream idleClient = new PipedOutputStream(toIdle);
		Protocol idle = new Protocol("idle", toIdle, new ByteArrayOutputStream(), registry, true);
		idle.writeServerHandshake();
		FutureTask<Command> waiting = readInBackground(idle);
		idle.shutdown();
		idleClient.close();

		PipedInputStream toBusy = new PipedInputStream();
		PipedOutputStream busyClient = new PipedOutputStream(toBusy);
		Protocol busy = new Protocol("busy", toBusy, new ByteArrayOutputStream(), registry, true);
		busy.writeServerHandshake();
		Protocol client = new Protocol("client", new PipedInputStream(), busyClient, registry, false);
		client.writeLogoutCommand();
		client.shutdown();
		busyClient.close();
		Thread.sleep(6000);

		try {
			waiting.get(1, TimeUnit.SECONDS);
			fail();
		} catch (ExecutionException e) {
			assertTrue(e.getCause() instanceof ShutdownException);
		}
		assertEquals(CommandType.LOGOUT, busy.readNormalCommand().getCommandType());
		try {
			readInBackground(busy).get(1, TimeUnit.SECONDS);
			fail();
		} catch (ExecutionException e) {
			assertTrue(e.getCause() instanceof EOFException);
		}
		busy.shutdown();
	}

	/** A channel list declaring more channels than it carries ends at its end, before allocating them. */
	@Test
	public void channelCountBeyondItsData() throws Exception
	{
		ByteArrayOutputStream list = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(list);
		out.writeInt(100000000);
		out.writeByte(1);
		com.sun.management.ThreadMXBean threads = (com.sun.management.ThreadMXBean) ManagementFactory.getThreadMXBean();
		long before = threads.getThreadAllocatedBytes(Thread.currentThread().getId());
		try {
			new ChannelsCommand().read(new DataInputStream(new ByteArrayInputStream(list.toByteArray())), null);
			fail();
		} catch (EOFException e) {
		}
		assertTrue(threads.getThreadAllocatedBytes(Thread.currentThread().getId()) - before < 1000000);
	}

	/** A key the peer moves to another structure no longer belongs to the structure it left. */
	@Test
	public void protocolKeyMovesToAnotherStructure()
	{
		MessageProtocolKeyTracker tracker = new MessageProtocolKeyTracker();
		DefinitionResponseCommand first = new DefinitionResponseCommand();
		first.addProtocolKey("com.example.sensor/Gate/1", "hash-a", 0);
		first.updateTracker(tracker);
		DefinitionResponseCommand second = new DefinitionResponseCommand();
		second.addProtocolKey("com.example.sensor/Gate/1", "hash-b", 0);
		second.updateTracker(tracker);

		assertEquals(-1, tracker.getProtocolKey("com.example.sensor/Gate/1", "hash-a"));
		assertEquals(1, tracker.addMessage("com.example.sensor/Gate/1", "hash-a"));
		assertEquals("hash-b", tracker.getStructureTuple(0).getHash());
	}

	/** Starts a read on another thread and returns once it waits or is done. */
	private static FutureTask<Command> readInBackground(Protocol protocol) throws InterruptedException
	{
		FutureTask<Command> read = new FutureTask<Command>(protocol::readNormalCommand);
		Thread thread = new Thread(read);
		thread.setDaemon(true);
		thread.start();
		while (!read.isDone() && thread.getState() != Thread.State.WAITING && thread.getState() != Thread.State.TIMED_WAITING)
			Thread.sleep(10);
		return read;
	}
}
