/*
 * Gives the project-session interface all of ServiceManager's services, adding nothing of its own.
 */
package gov.welvovel.core.services;

import gov.welvovel.api.services.IRaptorProjectSession;

public class RaptorProjectSession extends ServiceManager implements IRaptorProjectSession
{
}
