package gov.welvovel.api.commservices;

import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.core.commservices.IAsyncCommServiceListener;
import gov.welvovel.core.commservices.ICommManagerListener;
import gov.welvovel.core.commservices.ICommService;
import gov.welvovel.core.commservices.ICommSocketListener;
import gov.welvovel.core.commservices.IServerSocket;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.List;

/**
 * Manages server sockets and comm paths and follows the platform lifecycle.
 */
public interface ICommServiceManager extends IRaptorLifecycleListener {

	/**
	 * A server socket is identified by its port and binding pair, which closeServerSocket takes
	 * again to close it.
	 */
	boolean openServerSocket(int portNumber, InetAddress binding, ICommSocketListener listener, String commFormat);
	
	void closeServerSocket(int portNumber, InetAddress binding);
	
    List<IServerSocket> getServerSockets();
	
	List<ICommService> getCommServices();
	
	void registerCommManagerListener(ICommManagerListener listener);
	
	void unregisterCommManagerListener(ICommManagerListener listener);

	/**
	 * Only looks up a path by type and name and never creates one. The createCommPath overloads
	 * create paths, and closeCommPath closes one by the same pair.
	 */
	ICommService getExistingCommPath(CommServiceType commServiceType, String commPathName);
	
	
	/**
	 * blocking create, will block until a connection is created or an exception is thrown
	 * 
	 * @param commServiceType
	 * @param commPathName
	 * @param commFormat
	 * @throws IOException
	 */
	ICommService createCommPath(CommServiceType commServiceType, String commPathName, String commFormat) throws IOException;
	
	/**
	 * non-blocking create, will try to do a blocking create but will timeout after given time
	 * 
	 * @param commServiceType
	 * @param commPathName
	 * @param commFormat
	 * @param listener
	 * @throws IOException
	 */
	ICommService createCommPath(CommServiceType commServiceType, String commPathName, String commFormat, IAsyncCommServiceListener listener) throws IOException;
	
	/**
	 * non-blocking create, will try to do a blocking create but will timeout after given time
	 * 
	 * @param commServiceType
	 * @param commPathName
	 * @param commFormat
	 * @param listener
	 * @param bufferSize
	 * @throws IOException
	 */
	ICommService createCommPath(CommServiceType commServiceType, String commPathName, String commFormat, IAsyncCommServiceListener listener, int bufferSize) throws IOException;

	/**
	 * used by plugin's that have their own commservice implementations
	 * 
	 * @param commPathName
	 * @param inputStream
	 * @throws IOException
	 */
	ICommService createCommPath(String commPathName, InputStream inputStream) throws IOException;
	
	/**
	 * Registers a comm service that was built outside the createCommPath overloads.
	 */
	void addCommService(ICommService commService);
	
	void terminateCommService(ICommService commService, boolean wasExpected);
	
	void closeCommPath(CommServiceType commServiceType, String commPathName);

}
