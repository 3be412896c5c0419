/*
 * Holds permission names as string constants, so code can refer to each one by field rather than
 * repeating the literal.
 */
package gov.welvovel;

public final class Manifest {
  public static final class permission {
    public static final String MAPS_RECEIVE="gov.welvovel.permission.MAPS_RECEIVE";
    /**
     * These three names use a plural "permissions" segment, unlike MAPS_RECEIVE.
     */
    public static final String access_plugin="gov.welvovel.permissions.access_plugin";
    public static final String access_service="gov.welvovel.permissions.access_service";
    public static final String plugin_discovery="gov.welvovel.permissions.plugin_discovery";
  }
}
