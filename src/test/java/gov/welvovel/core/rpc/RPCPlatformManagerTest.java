package gov.welvovel.core.rpc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.RaptorServiceConnection;
import gov.welvovel.api.dataservices.ConnectionState;
import gov.welvovel.api.dataservices.DataServicesSyncOption;
import gov.welvovel.api.dataservices.IDataServicesChannelConnection;
import gov.welvovel.api.dataservices.IDataServicesConnection;
import gov.welvovel.api.ping.IGeoPingService;
import gov.welvovel.api.ping.IPingEvent;
import gov.welvovel.api.ping.IPingListener;
import gov.welvovel.api.ping.PingEvent;
import gov.welvovel.api.rpc.IIdentifiableRPCCall;
import gov.welvovel.api.rpc.IRPCCall;
import gov.welvovel.api.rpc.IRPCListener;
import gov.welvovel.api.rpc.IRPCPlatformManager;
import gov.welvovel.api.rpc.RPCCall;
import gov.welvovel.api.rpc.RPCEndPoint;
import gov.welvovel.core.ui.PluginProcess;
import gov.welvovel.dataservices.protocol.PingCommand;
import gov.welvovel.dataservices.protocol.RPCCommand;
import gov.welvovel.example.ExamplePluginService;
import gov.welvovel.remote.ping.IRemoteGeoPingService;
import gov.welvovel.service.RaptorService;
import gov.welvovel.stubs.dataservices.DataServicesPeer;

/**
 * RPC and ping over a channel: a call for this node and a key, and a call to all nodes for a
 * key, each reach only the listener with that key; a call made here reaches the peer node it
 * names, and the node's answer reaches the call's listener; a listener's reply reaches the asking
 * node and refers to its call; pings come in marked as from TRDS,
 * and only a ping that is not a plugin's goes out, whole after a plugin app sends it over a Binder.
 * A plugin app in its own process (see PluginProcess) does the same calls and answers through the
 * plugin API.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { PluginProcess.class, PluginProcess.Pid.class })
public class RPCPlatformManagerTest
{
	private DataServicesPeer peer;

	@After
	public void closePeer()
	{
		if (peer != null)
			peer.close();
	}

	@Test
	public void callsAndPingsOverTheChannel() throws Exception
	{
		ServiceController<RaptorService> service = Robolectric.buildService(RaptorService.class).create();
		RaptorStart.start(service);
		peer = new DataServicesPeer(Raptor.getProjectSession().getMapObjectDefinitionRegistry(), 60000);
		peer.addUser("analyst", "secret");
		peer.addChannel(5, "Chat", "Calls", true, "com.example.tracker");
		peer.start();
		DataServicesPeer.Node desk = peer.join(5, "Ops desk");

		IRPCPlatformManager rpc = Raptor.getServiceManager().getRPCPlatformManager();
		Listener weather = new Listener("test.weather");
		Listener traffic = new Listener("test.traffic");
		rpc.addListener(weather);
		rpc.addListener(traffic);
		final List<IPingEvent> pings = new CopyOnWriteArrayList<IPingEvent>();
		Raptor.getServiceManager().getPingService().addListener(new IPingListener()
		{
			public void onPing(IPingEvent pingEvent)
			{
				pings.add(pingEvent);
			}
		});

		IDataServicesConnection connection = Raptor.getServiceManager().getDataServicesConnectionManager()
				.createConnection("Lab", "127.0.0.1", peer.getPort(), "analyst", "secret".toCharArray(), null);
		connection.connect();
		final IDataServicesChannelConnection channel = connection.subscribeToChannel(connection.findChannel("Chat"), DataServicesSyncOption.FULL, DataServicesSyncOption.NONE);
		connection.disconnectAccessPoint();
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return channel.getConnectionState() == ConnectionState.CONNECTED;
			}
		});

		byte[] question = { 1, 2, 3 };
		desk.call(new RPCCall("traffic", question, System.currentTimeMillis(), -1, null, new RPCEndPoint(desk.getUUID()),
				new RPCEndPoint("test.traffic", false)));
		RPCCall asked = new RPCCall("weather", question, System.currentTimeMillis(), -1, null, new RPCEndPoint(desk.getUUID(), "desk.key"),
				new RPCEndPoint(Raptor.getNodeUUID(), "test.weather"));
		desk.call(asked);
		IRPCCall received = weather.await();
		assertEquals("weather", received.getProtocol());
		assertArrayEquals(question, received.getPayload());
		assertEquals(desk.getUUID(), received.getSource().getUUID());
		assertEquals("traffic", traffic.await().getProtocol());
		assertEquals(1, weather.calls.size());
		assertEquals(1, traffic.calls.size());
		received.reply(weather, new byte[] { 4 });
		RPCCommand replied = desk.await(RPCCommand.class, 10000);
		assertNotNull(replied);
		assertEquals(desk.getUUID(), replied.getDestination().getUUID());
		assertEquals("desk.key", replied.getDestination().getUniqueKey());
		assertEquals(asked.getUUID(), replied.getReferenceUUID());

		IIdentifiableRPCCall answer = rpc.createNewRPCCall("weather", new byte[] { 9 });
		answer.setDestination(desk.getUUID());
		Listener answered = new Listener("test.reply");
		answer.setListener(answered);
		answer.call();
		RPCCommand out = desk.await(RPCCommand.class, 10000);
		assertNotNull(out);
		assertEquals("weather", out.getProtocol());
		assertArrayEquals(new byte[] { 9 }, out.getPayload());
		assertEquals(desk.getUUID(), out.getDestination().getUUID());
		assertEquals(answer.getUUID(), out.getReferenceUUID());
		desk.call(new RPCCall("weather", new byte[] { 10 }, System.currentTimeMillis(), -1, out.getReferenceUUID(), new RPCEndPoint(desk.getUUID()),
				new RPCEndPoint(Raptor.getNodeUUID())));
		assertArrayEquals(new byte[] { 10 }, answered.await().getPayload());

		desk.ping(38.5, -77.5, 0xff0000, 5000);
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return pings.size() == 1;
			}
		});
		assertEquals("TRDS", pings.get(0).getSource());
		assertEquals(38.5, pings.get(0).getLatitude(), 1e-9);
		Raptor.getServiceManager().getPingService().ping(39.0, -76.0);
		PingEvent local = new PingEvent(39.5, -76.5, 0x00ff00, 5000);
		local.setPluginEvent(false);
		// As a plugin app pings: its proxy writes the event to a Parcel that Raptor's stub reads
		final IRemoteGeoPingService stub = IGeoPingService.Remote.createBinder(Raptor.getServiceManager().getPingService(), null);
		IRemoteGeoPingService.Stub.asInterface(new Binder()
		{
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
			{
				return stub.asBinder().transact(code, data, reply, flags);
			}
		}).pingEvent(local);
		PingCommand ping = desk.await(PingCommand.class, 10000);
		assertNotNull(ping);
		assertEquals(39.5, ping.getLatitude(), 1e-9);
		assertEquals(0x00ff00, ping.getColor());
		assertNull(desk.await(PingCommand.class, 300));
		pluginAppCallsAndAnswers(service, desk);
		channel.disconnect(true);
	}

	/**
	 * As a plugin app in its own process: a call to the desk gets the desk's answer at its
	 * listener, and the desk's call to the plugin's listener gets the listener's reply.
	 */
	private static void pluginAppCallsAndAnswers(ServiceController<RaptorService> service, DataServicesPeer.Node desk) throws Exception
	{
		Intent intent = new Intent(RaptorService.class.getName()).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName(RuntimeEnvironment.getApplication(), RaptorService.class), PluginProcess.fromRaptor(service.get().onBind(intent)));
		PluginProcess.inPlugin(true);
		ExamplePluginService pluginApp = Robolectric.buildService(ExamplePluginService.class).create().get();
		new RaptorServiceConnection(null).connect(pluginApp);
		shadowOf(Looper.getMainLooper()).idle();
		IServiceManager plugin = RaptorServiceConnection.getServiceManager();
		PluginProcess.serviceManagers(Raptor.getServiceManager(), plugin);
		IRPCPlatformManager rpc = plugin.getRPCPlatformManager();
		Listener answered = new Listener("plugin.reply");
		IIdentifiableRPCCall call = rpc.createNewRPCCall(answered, "tide", new byte[] { 20 });
		call.setDestination(desk.getUUID());
		call.setListener(answered);
		call.call();
		Listener tide = new Listener("plugin.tide");
		rpc.addListener(tide);
		PluginProcess.inPlugin(false);

		RPCCommand out = desk.await(RPCCommand.class, 10000);
		assertNotNull(out);
		assertEquals("tide", out.getProtocol());
		assertEquals(desk.getUUID(), out.getDestination().getUUID());
		desk.call(new RPCCall("tide", new byte[] { 21 }, System.currentTimeMillis(), -1, out.getReferenceUUID(), new RPCEndPoint(desk.getUUID()),
				new RPCEndPoint(Raptor.getNodeUUID())));
		assertArrayEquals(new byte[] { 21 }, answered.await().getPayload());

		RPCCall ask = new RPCCall("tide", new byte[] { 22 }, System.currentTimeMillis(), -1, null, new RPCEndPoint(desk.getUUID(), "some.key"),
				new RPCEndPoint(Raptor.getNodeUUID(), "plugin.tide"));
		desk.call(ask);
		IRPCCall asked = tide.await();
		assertEquals("tide", asked.getProtocol());
		assertArrayEquals(new byte[] { 22 }, asked.getPayload());
		assertEquals(desk.getUUID(), asked.getSource().getUUID());
		PluginProcess.inPlugin(true);
		asked.reply(tide, new byte[] { 23 });
		PluginProcess.inPlugin(false);
		RPCCommand reply = desk.await(RPCCommand.class, 10000);
		assertNotNull(reply);
		assertArrayEquals(new byte[] { 23 }, reply.getPayload());
		assertEquals(desk.getUUID(), reply.getDestination().getUUID());
		assertEquals("some.key", reply.getDestination().getUniqueKey());
		assertEquals(ask.getUUID(), reply.getReferenceUUID());
	}

	/** Listeners that remove themselves when called: every listener still gets the call. */
	@Test
	public void listenersRemovingThemselvesStillGetEachCall()
	{
		final RPCPlatformManager rpc = new RPCPlatformManager();
		final List<Listener> called = new CopyOnWriteArrayList<Listener>();
		for (int i = 0; i < 2; i++)
		{
			rpc.addListener(new Listener("test.once")
			{
				public void onRPCCall(IRPCCall call)
				{
					called.add(this);
					rpc.removeListener(this);
				}
			});
			rpc.addListener(new Listener("test.group")
			{
				public void onRPCCall(IRPCCall call)
				{
					called.add(this);
					rpc.removeListener(this, "group");
				}
			}, "group");
		}
		rpc.processCall(new RPCCall("once", new byte[0], 0, -1, null, new RPCEndPoint(), new RPCEndPoint("test.once", false)));
		rpc.processCall(new RPCCall("group", new byte[0], 0, -1, null, new RPCEndPoint(), new RPCEndPoint("group", true)));
		assertEquals(4, called.size());
		assertTrue(rpc.getListeners().isEmpty());
		assertTrue(rpc.getMulticastListeners("group").isEmpty());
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

	/** An RPC listener known by its unique key. */
	private static class Listener implements IRPCListener
	{
		final List<IRPCCall> calls = new CopyOnWriteArrayList<IRPCCall>();
		private final String key;

		Listener(String key)
		{
			this.key = key;
		}

		public void onRPCCall(IRPCCall call)
		{
			calls.add(call);
		}

		IRPCCall await() throws Exception
		{
			waitFor(new Callable<Boolean>()
			{
				public Boolean call()
				{
					return !calls.isEmpty();
				}
			});
			return calls.get(0);
		}

		public String getFamily()
		{
			return "test";
		}

		public String getType()
		{
			return "listener";
		}

		public String getUniqueKey()
		{
			return key;
		}

		public List<String> getMetadataKeys()
		{
			return Collections.emptyList();
		}

		public String getMetadataValue(String key)
		{
			return null;
		}
	}
}
