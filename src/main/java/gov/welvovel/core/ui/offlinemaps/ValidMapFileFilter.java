package gov.welvovel.core.ui.offlinemaps;

import gov.welvovel.core.ui.filepicker.ValidFileFilter;

import java.io.File;

import org.mapsforge.map.reader.MapDatabase;
import org.mapsforge.map.reader.header.FileOpenResult;

/**
 * Accepts a file only if mapsforge's MapDatabase can open it, and closes the file immediately. The
 * outcome of the most recent accept call is kept so the picker can report why a file was refused.
 */
public final class ValidMapFileFilter implements ValidFileFilter{

		private FileOpenResult fileOpenResult;
		
		@Override
		public boolean accept(File mapFile) {
			MapDatabase mapDatabase = new MapDatabase();
			fileOpenResult = mapDatabase.openFile(mapFile);
			mapDatabase.closeFile();
			return fileOpenResult.isSuccess();
		}
		
		@Override
		public FileOpenResult getFileOpenResult(){
			return fileOpenResult;
		}
	}
