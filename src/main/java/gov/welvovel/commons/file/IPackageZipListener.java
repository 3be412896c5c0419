/*
 * Callbacks that supply a manifest file and receive each zip entry's filename.
 */
package gov.welvovel.commons.file;

import java.io.File;

public interface IPackageZipListener
{

   public File writeManifest();

   public void onAddZipEntry(String filename);

}
