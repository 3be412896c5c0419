/*
 * Session-level service manager that adds no members of its own to IRaptorServiceManager.
 */
package gov.welvovel.api.services;

public interface IRaptorProjectSession extends IRaptorServiceManager
{
  
}
