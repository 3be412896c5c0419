// Stand-in for mapsforge 0.3 in stubs/: the outcome of MapDatabase.openFile, with the reason when
// the file was refused.
package org.mapsforge.map.reader.header;

public final class FileOpenResult
{
	public static final FileOpenResult SUCCESS = new FileOpenResult(null);

	private final String errorMessage;

	public FileOpenResult(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}

	public boolean isSuccess()
	{
		return errorMessage == null;
	}

	@Override
	public String toString()
	{
		return isSuccess() ? "FileOpenResult[success]" : "FileOpenResult[" + errorMessage + "]";
	}
}
