/*
 * Static helpers that locate a plugin's external files directory and copy a bundled asset to a
 * file, both reached through the running Raptor activity.
 */
package gov.welvovel.commons;

import android.content.res.AssetManager;

import gov.welvovel.Raptor;
import gov.welvovel.api.plugin.IRaptorPlugin;
import gov.welvovel.platform.KeyUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.log4j.Logger;

public class CoreFileUtils
{

    private final static Logger logger = Logger.getLogger(CoreFileUtils.class);

    private CoreFileUtils()
    {
    }

    public static File getPluginDirectory(IRaptorPlugin plugin)
    {
        // Uses the plugin's unique key as the directory name, giving each plugin its own folder;
        // Android returns null when external storage is unavailable.
        return Raptor.getRaptorActivity().getApplicationContext().getExternalFilesDir(KeyUtils.getUniqueKey(plugin));
    }

    /**
     * Failures while opening or copying are logged here and rethrown to the caller.
     */
    public static void copyAsset(String assetName, File outputFile) throws IOException
    {
        AssetManager assetManager = Raptor.getRaptorActivity().getAssets();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try
        {
            inputStream = assetManager.open(assetName);
            outputStream = new FileOutputStream(outputFile);
            // Copies in 2 KB chunks until read reports no more bytes; FileOutputStream replaces
            // any existing content of outputFile.
            byte[] buffer = new byte[2 * 1024];
            int read;
            while ((read = inputStream.read(buffer)) > 0)
            {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
        }
        catch (IOException e)
        {
            logger.error("Failed to open asset: " + assetName, e);
            throw e;
        }
        finally
        {
            // Exceptions from closing are swallowed, so they cannot replace the exception already
            // being rethrown.
            try
            {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            }
            catch (IOException e)
            {
            }
        }
    }
}
