package gov.welvovel.commons.file;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;

/**
 * A copy that fails part way (as on a full disk) is reported to the caller, not taken for a full one.
 */
public class FileUtilsTest
{
	@Test(expected = IOException.class)
	public void aFailedWriteReachesTheCaller() throws Exception
	{
		FileUtils.copy(new ByteArrayInputStream(new byte[3000]), new OutputStream()
		{
			@Override
			public void write(int b) throws IOException
			{
				throw new IOException("No space left on device");
			}
		});
	}
}
