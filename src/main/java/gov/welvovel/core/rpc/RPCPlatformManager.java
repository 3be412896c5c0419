/*
 * Routes RPC calls between local listeners and the data-services channels. Outgoing calls go
 * through call or dispatchCall, which count each call and hand it to every open channel. Channels
 * enter and leave the channel list only through the data-services callbacks, which onLoadState
 * registers for. Incoming calls arrive at processCall, which first looks for a per-call listener
 * that call stored under the call's UUID. Failing that, it picks listeners from the multicast map
 * or from the unicast/broadcast set, according to the destination. The same object also serves as
 * its own statistics view over two atomic counters.
 */
package gov.welvovel.core.rpc;

import gov.welvovel.Raptor;
import gov.welvovel.api.dataservices.IDataServiceListener;
import gov.welvovel.api.dataservices.IDataServicesChannelConnection;
import gov.welvovel.api.dataservices.IDataServicesConnectionManager;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.api.rpc.IIdentifiableRPCCall;
import gov.welvovel.api.rpc.IRPCCall;
import gov.welvovel.api.rpc.IRPCEndPoint;
import gov.welvovel.api.rpc.IRPCListener;
import gov.welvovel.api.rpc.IRPCPlatformManager;
import gov.welvovel.api.rpc.IRPCStatistics;
import gov.welvovel.api.rpc.PendingRPCCall;
import gov.welvovel.core.connection.dataservices.DataServicesConnection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

public class RPCPlatformManager implements IRPCPlatformManager, IRPCStatistics, IDataServiceListener, IRaptorLifecycleListener
{		
	private static final Logger logger = Logger.getLogger(RPCPlatformManager.class);
	
	/**
	 * A copy-on-write set keeps one entry per listener even if it is added twice, and lets
	 * processCall iterate while listeners are added or removed.
	 */
	private Collection<IRPCListener> unicastBroadcastListeners = new CopyOnWriteArraySet<IRPCListener>();
	/**
	 * Maps a group address to its listener list. The lists are plain ArrayLists, so every read and
	 * write of this map and its lists happens under this object's monitor.
	 */
	private Map<String, List<IRPCListener>> multicastListenerMap = new HashMap<String, List<IRPCListener>>();
	/**
	 * Holds listeners keyed by the UUID of the call they were attached to. call adds the entries,
	 * and processCall looks them up by a reply's reference UUID; nothing in this class removes
	 * them.
	 */
	private Map<UUID, IRPCListener> specificCallListenerMap = Collections.synchronizedMap(new HashMap<UUID, IRPCListener>());
	
	/**
	 * Counts every call passed to dispatchCall, including calls that found no channel;
	 * resetStatistics clears it.
	 */
	private AtomicInteger sessionCallCount = new AtomicInteger();
	/**
	 * Counts every call handed to processCall, whether or not any listener takes it.
	 */
	private AtomicInteger sessionCallReceivedCount = new AtomicInteger();	
		
	/**
	 * Copy-on-write, so dispatchCall can iterate while channels are added or removed from the
	 * connection callbacks.
	 */
	private Collection<IDataServicesChannelConnection> channelList = new CopyOnWriteArrayList<IDataServicesChannelConnection>();
	
	public void addListener(IRPCListener listener) 
	{
	    unicastBroadcastListeners.add(listener);		
	}
	
	public void removeListener(IRPCListener listener) 
	{
		unicastBroadcastListeners.remove(listener);
	}

	/**
	 * Creates the group's list on first use. Adding the same listener twice to a group puts it in
	 * the list twice, so it is called twice for each multicast call.
	 */
	public synchronized void addListener(IRPCListener listener, String multicastGroupAddress)
	{
		List<IRPCListener> multicastListeners = multicastListenerMap.get(multicastGroupAddress);
		if (multicastListeners == null)
		{
			multicastListeners = new ArrayList<IRPCListener>();
			multicastListenerMap.put(multicastGroupAddress, multicastListeners);
		}
		
		multicastListeners.add(listener);
	}

	/**
	 * An unknown group is ignored. The group's map entry stays even when its list becomes empty,
	 * so getMulticastGroups still reports that group.
	 */
	public synchronized void removeListener(IRPCListener listener, String multicastGroupAddress)
	{
		Collection<IRPCListener> multicastListeners = multicastListenerMap.get(multicastGroupAddress);
		if (multicastListeners != null) multicastListeners.remove(listener);
	}

	public IIdentifiableRPCCall createNewRPCCall(String protocol, byte[] payload) 
	{
		return new PendingRPCCall(protocol, payload);
	}

	public IIdentifiableRPCCall createNewRPCCall(IRaptorObject source, String protocol, byte[] payload) 
	{
		return new PendingRPCCall(source, protocol, payload);
	}
	
	/**
	 * The listener is stored before dispatch, so a reply processed on another thread can already
	 * find it.
	 */
	public void call(IIdentifiableRPCCall call) 
	{
		//Add this uuid to our list of specific call listeners
		UUID callUUID = call.getUUID();
		IRPCListener callListener = call.getListener();
		if (callListener != null)
			specificCallListenerMap.put(callUUID, callListener);
		
	    dispatchCall(call);
	}

	/**
	 * Returns a snapshot copy; later add or remove calls do not change the returned list.
	 */
	public List<IRPCListener> getListeners()
	{
		List<IRPCListener> listeners = new ArrayList<IRPCListener>(unicastBroadcastListeners.size());
		for (IRPCListener listener : unicastBroadcastListeners)
			listeners.add(listener);
		return listeners;		
	}
	
	/**
	 * An unknown group yields an empty list, never null.
	 */
	public synchronized List<IRPCListener> getMulticastListeners(String multicastGroupAddress)
	{
		List<IRPCListener> multiCastListeners = new ArrayList<IRPCListener>();
		
		List<IRPCListener> listeners = multicastListenerMap.get(multicastGroupAddress);
		if (listeners != null)
		{
			for (IRPCListener listener : listeners)
				multiCastListeners.add(listener);
		}
		
		return multiCastListeners;
	}

	public synchronized List<String> getMulticastGroups()
	{
		return new ArrayList<String>(multicastListenerMap.keySet());
	}	

	public IRPCStatistics getStatistics() 
	{
		return this;
	}

	/**
	 * Every open channel gets the same call object. With no channels, the call is still counted
	 * and, at debug level, logged.
	 */
	public void dispatchCall(IRPCCall call) 
	{
		sessionCallCount.incrementAndGet();		
				
		boolean sent = false;
		for (IDataServicesChannelConnection channel : channelList)
		{
			channel.sendRPC(call);
			sent = true;
		}
		
		if (logger.isDebugEnabled() && !sent)
			logger.debug("RPC call made with no active connections - nothing sent");
	}

	/**
	 * Routing order: a reference UUID with a stored listener wins. Otherwise a multicast address
	 * sends only to that group's listeners. Otherwise a null destination UUID matches local
	 * listeners by unique key, or by family and type. A destination UUID equal to this node's does
	 * the same, and any other UUID reaches no listener.
	 */
	public void processCall(IRPCCall call)
	{
		sessionCallReceivedCount.incrementAndGet();
		
		UUID refUUID = call.getReferenceUUID();
		
		// A reply to a call made through call goes only to the listener registered for it, never
		// to the general listeners.
		if (refUUID != null && specificCallListenerMap.containsKey(refUUID))
		{
			IRPCListener listener = specificCallListenerMap.get(refUUID);
			listener.onRPCCall(call);
		}
		else
		{						
			IRPCEndPoint destination = call.getDestination();
			
			if (destination.getMulticastAddress() != null)  //Dispatch to multicast listeners
			{			
				String multicastAddress = destination.getMulticastAddress();
				
				List<IRPCListener> multicastListeners = null;
				// The list is copied under the lock, so listeners run without holding it and may
				// add or remove group listeners during their callback.
				synchronized (this)
				{
					if (multicastListenerMap.containsKey(multicastAddress))
						multicastListeners = new ArrayList<IRPCListener>(multicastListenerMap.get(multicastAddress));
				}
				if (multicastListeners != null)
				{
					for (IRPCListener multicastListener : multicastListeners)
						multicastListener.onRPCCall(call);
				}				
			}
			
			else if (destination.getUUID() == null) //Dispatch to all nodes
			{
				//If they specified a unique key, but not a family, dispatch only to listeners with that unique key specifically
				if (destination.getFamily() == null)
				{
					for(IRPCListener listener : unicastBroadcastListeners)
					{
						// Family and type are not compared here. For example, a destination key
						// "abc" reaches every listener whose unique key equals "abc".
						if (listener.getUniqueKey().equals(destination.getUniqueKey()))
							listener.onRPCCall(call);						
					}	
				}
				else
				{
					for(IRPCListener listener : unicastBroadcastListeners)
					{
						// Both family and type must match; the unique key is not looked at in this
						// branch.
						if (listener.getFamily().equals(destination.getFamily()) &&
							listener.getType().equals(destination.getType()))
						{
							listener.onRPCCall(call);
						}								
					}
				}
			}
			else if (destination.getUUID().equals(DataServicesConnection.getNodeUUID()))
			{
				// A call addressed to this node that sets neither a family nor a unique key
				// reaches no listener.
				if(destination.getFamily() != null || destination.getUniqueKey() != null)	//If they specified a family or unique key, take those into account
				{
					if (destination.getFamily() == null)
					{
						for(IRPCListener listener : unicastBroadcastListeners)
						{
							if (listener.getUniqueKey().equals(destination.getUniqueKey()))
								listener.onRPCCall(call);						
						}	
					}
					else
					{
						for(IRPCListener listener : unicastBroadcastListeners)
						{
							if (listener.getFamily().equals(destination.getFamily()) &&
								listener.getType().equals(destination.getType()))
							{
								listener.onRPCCall(call);
							}								
						}
					}
				}
			}
		}
	}

	public long getRPCCallsMade() 
	{
		return sessionCallCount.get();
	}

	public long getRPCCallsReceived() 
	{
		return sessionCallReceivedCount.get();
	}

	/**
	 * Sets both counters to zero. onLoadState calls this, so each loaded session starts counting
	 * from zero.
	 */
	public void resetStatistics() 
	{
		sessionCallCount.set(0);
		sessionCallReceivedCount.set(0);
	}

	public void onLoadState(IProgressMonitor progressMonitor)
	{
	    // Casts the manager registered as "DataServices"; another type there would throw
	    // ClassCastException. Registering this object is what makes onChannelAdded, the only
	    // writer of channelList, receive channels.
	    IDataServicesConnectionManager dscm = (IDataServicesConnectionManager) Raptor.getProjectSession().getRaptorConnectionService().getConnectionManager("DataServices");
	    dscm.addListener(this);
	    
	    resetStatistics();
	}

	public void onClearState(IProgressMonitor progressMonitor) 
	{
		
	}

	public void onShutdown(IProgressMonitor progressMonitor) 
	{
		
	}

	public void onChannelAdded(IDataServicesChannelConnection channel) 
	{
		channelList.add(channel);
	}

	public void onChannelRemoved(IDataServicesChannelConnection channel) 
	{
		channelList.remove(channel);
	}

	public void onChannelStateChanged(IDataServicesChannelConnection channel)
	{
		//Don't care at this level
	}

}
