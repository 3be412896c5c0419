/*
 * Hands one service manager to both APIInterfacesHelper and ACreator together.
 */
package gov.welvovel.api;

public class ServiceInjector {

	public static void injectServiceManager(IServiceManager serviceManager) {
		APIInterfacesHelper.injectServiceManager(serviceManager);
		ACreator.setServiceManager(serviceManager);
	}
}
