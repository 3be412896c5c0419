/*
 * Holds the platform version this program reports, as a mutable static.
 */
package gov.welvovel.api;

import gov.welvovel.commons.utils.PlatformVersion;

public class ProgramVersion
{
    public static PlatformVersion PROGRAM_VERSION = PlatformVersion.Version_1_0;
}
