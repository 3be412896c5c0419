/*
 * FileFilter that also exposes a mapsforge FileOpenResult.
 */
package gov.welvovel.core.ui.filepicker;

import java.io.FileFilter;

import org.mapsforge.map.reader.header.FileOpenResult;

public interface ValidFileFilter extends FileFilter{
	FileOpenResult getFileOpenResult();
}
