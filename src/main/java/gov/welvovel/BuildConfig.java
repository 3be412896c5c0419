package gov.welvovel;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
