/*
 * Static file helpers for path-string slicing, recursive copying with exclusions, stream copying
 * with percentage progress, recursive deletion, directory statistics, size formatting, picking
 * free file names, and zip creation and extraction. Each zip method in FileUtils builds a fresh
 * ZipUtility and delegates to it. ZipUtility walks the given files recursively and names each
 * entry by its absolute path relative to a root path. Extraction resolves each entry's destination
 * canonically against the target directory. The openZip, addFileToOpenZip and closeZip calls must
 * run in that order, because they share the output stream and root path kept in the ZipUtility
 * fields.
 */
package gov.welvovel.commons.file;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

/**
 * Utility class for common file operations such as copying and deleting files
 */
public final class FileUtils {

    /**
     * Buffer size for the copy loops in copyExceptExcluded, copyProgress, copyInputStream,
     * addToZip and open, and the divisor copyProgress uses to estimate how many reads a stream
     * needs; the zip entry writers use their own 2048-byte buffers instead.
     */
    public static final int CHUNK_SIZE = 1024;

    /**
     * Shared by the outer class and the nested ZipUtility, so all zip and copy failures are logged
     * under the FileUtils category.
     */
    private static final Logger logger = Logger.getLogger(FileUtils.class);

    // Private constructor so the class will not get instantiated
    // This is just a utility class
    private FileUtils() {
        // Empty constructor
    }

    /**
     * Lists all the directories only in a parent directory.
     *
     * @param parent parent directory where to look for subdirectories
     * @return all directories within the parent directory.
     */
    public static File[] listDirs(File parent) {
        // The filter keeps only directory children; File.listFiles returns null instead of an
        // array when parent is not a directory or cannot be read.
        return parent.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isDirectory();
            }
        });
    }

    /**
     * Extracts the last "word" from a string that contains either "/"' or "\""
     * as the separator depending on the platform that it is processed on
     *
     * @param filePath
     * @return the calculation as described above
     */
    public static String extractLastWordFromPath(String filePath) {
        String separator;

        // Here, for the purpose of setting the separator, we want to go to the
        // last occurrence of each type of separator then check which one comes
        // after the other
        if (filePath.lastIndexOf(File.separatorChar) > filePath.lastIndexOf('\\')) {
            // On a system whose File.separatorChar is '/', "a\\b/c.txt" has its last '/' at 3 and
            // its last '\\' at 1, so "/" is chosen; where File.separatorChar is '\\' both indexes
            // are equal, the test fails, and "\\" is used, which is the same character.
            separator = File.separator;
        } else {
            separator = "\\";
        }

        // With neither separator present, nameIndex is -1 and substring(0) returns the whole
        // string, so a bare name comes back unchanged; for "dir/sub/f.txt" the result is "f.txt",
        // and for a trailing separator it is "".
        int nameIndex = filePath.lastIndexOf(separator);
        return filePath.substring(nameIndex + 1, filePath.length());
    }

    /**
     * Extracts the directory path from a file path string
     *
     * @param filePath
     * @return the path shown with the highest dir in the tree being on top
     */
    public static String extractFullDirectoryPathFromPath(String filePath) {
        String separator;

        // Here, for the purpose of setting the separator, we want to
        // go to the last occurrence of each type of separator then check
        // which one comes after the other
        if (filePath.lastIndexOf(File.separatorChar) > filePath.lastIndexOf('\\')) {
            separator = File.separator;
        } else {
            separator = "\\";
        }

        // Unlike the last-word variant, a path with no separator gives nameIndex -1, and
        // substring(0, -1) throws StringIndexOutOfBoundsException; "dir/sub/f.txt" yields
        // "dir/sub" and "dir/sub/" yields "dir/sub".
        int nameIndex = filePath.lastIndexOf(separator);
        return filePath.substring(0, nameIndex);
    }

    /**
     * Returns the last word (ignores directories) for a given argument
     * separated by given separator argument
     *
     * @param stringVal
     * @param separator
     */
    public static String extractLastWordFromStringWithSeparators(String stringVal, String separator) {
        // The result starts one character after where the match begins, so the separator is
        // expected to be a single character; "a.b.c" with "." gives "c", and a string with no
        // match is returned whole.
        int nameIndex = stringVal.lastIndexOf(separator);
        return stringVal.substring(nameIndex + 1, stringVal.length());
    }

    /**
     * Copies the source file or directory to the target, excluding files and directories with the name in the excluded
     * list and skipping hidden files
     *
     * @param source
     * @param target
     * @param excluded (may be null)
     * @throws IOException
     */
    public static void copyExceptExcluded(File source, File target, List<String> excluded) throws IOException {
        // Hidden sources are skipped in this form, because includeHidden is passed as false.
        copyExceptExcluded(source, target, excluded, false);
    }

    /**
     * Copies the source file or directory to the target, excluding files and directories with the name in the excluded
     * list, optionally copying hidden files depending on the includeHidden parameter
     *
     * @param source
     * @param target
     * @param excluded (may be null)
     * @throws IOException
     */
    public static void copyExceptExcluded(File source, File target, List<String> excluded, boolean includeHidden)
            throws IOException {
        // First check if it's excluded
        if (excluded != null && excluded.contains(source.getName())) {
            // Exclusion compares the bare name at every level of the recursion, so an entry such
            // as "build" skips any file or directory with that name anywhere under source,
            // including source itself.
            return;
        }

        // A missing source is a silent no-op rather than an error, and a hidden one is dropped
        // along with everything beneath it.
        if ((source.isHidden() && !includeHidden) || !source.exists()) {
            return;
        }

        // Second, do the copy
        if (source.isDirectory()) {
            // An existing target directory is reused, so files already there and not present in
            // source are left in place.
            if (!target.exists()) {
                if (!target.mkdirs()) {
                    throw new IOException("Unable to create directory: " + target);
                }
            }

            // The target tree mirrors source name by name, and exclusion and hidden checks are
            // applied again to each child.
            for (String aChildren : source.list()) {
                copyExceptExcluded(new File(source, aChildren), new File(target, aChildren), excluded, includeHidden);
            }
        } else {
            // The parent chain and an empty target file are created first, so a failure to create
            // either is reported as an IOException naming the path rather than as a stream error.
            if (!target.exists()) {
                File parent = target.getParentFile();
                if (!parent.exists()) {
                    if (!parent.mkdirs()) {
                        throw new IOException("Unable to create directory: " + target.getParent());
                    }
                }
                if (!target.createNewFile()) {
                    throw new IOException("Unable to create file: " + target);
                }
            }

            // FileOutputStream truncates an existing target, so repeated copies overwrite rather
            // than append.
            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buf = new byte[CHUNK_SIZE];
                int len;
                // read returns -1 at end of stream, which ends the loop; each block is written
                // with its actual length, so a short final read is not padded.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                // Close failures are swallowed so that the second stream is still closed and any
                // exception from the copy loop is the one that propagates.
                try {
                    in.close();
                } catch (IOException e) {
                    // noop
                }
                try {
                    out.close();
                } catch (IOException e) {
                    // noop
                }
            }
        }
    }

    /**
     * Copies the source file or directory to the target
     *
     * @param source
     * @param target
     * @throws IOException
     */
    public static void copy(File source, File target) throws IOException {
        // Same as copy with includeHidden false: no name exclusions and hidden files skipped.
        copyExceptExcluded(source, target, null, false);
    }

    /**
     * Copies the source file or directory to the target, optionally copying hidden files depending on the includeHidden
     * parameter
     *
     * @param source
     * @param target
     * @param includeHidden
     * @throws IOException
     */
    public static void copy(File source, File target, boolean includeHidden) throws IOException {
        // Passing no exclusion list means only the hidden and existence checks can skip entries.
        copyExceptExcluded(source, target, null, includeHidden);
    }

    /**
     * Copies the source file or directory to the target
     *
     * @param source
     * @param target
     * @param progress an IFileProgress to be updated as the copy progresses
     * @throws IOException
     */
    public static void copyProgress(File source, File target, IFileProgress progress) throws IOException {
        File targetFile;
        // When target is an existing directory the copy lands inside it under the source name,
        // e.g. source /a/x.txt and target /b gives /b/x.txt; otherwise target is the destination
        // file path itself.
        if (target.isDirectory()) {
            targetFile = new File(target, source.getName());
        } else {
            targetFile = target;
        }

        if (!targetFile.exists()) {
            File parent = targetFile.getParentFile();
            if (!parent.exists()) {
                if (!parent.mkdirs()) {
                    throw new IOException("Unable to create directory: " + targetFile.getParent());
                }
            }
            // Failure here only warns, because the FileOutputStream opened below creates the file
            // itself or fails with its own exception.
            if (!targetFile.createNewFile()) {
                logger.warn("Unable to create file: " + targetFile);
            }
        }

        // The stream overload closes both streams; the source length lets it turn the count of
        // reads into a percentage.
        copyProgress(new FileInputStream(source), new FileOutputStream(targetFile), progress, source.length());
    }

    public static void copy(InputStream input, OutputStream output) throws IOException {
        // A null progress disables tracking, so the -1 length is never used in the chunk
        // arithmetic.
        copyProgress(input, output, null, -1);
    }

    /**
     * Failures are logged and rethrown, so a partial copy is never taken for a full one.
     * Both streams are always closed here, even when they came from the caller.
     */
    public static void copyProgress(InputStream input, OutputStream output, IFileProgress progress, long length)
            throws IOException {
        try {
            byte[] buffer = new byte[CHUNK_SIZE];
            int size;
            boolean trackingProgress = progress != null;
            long chunks = 0;
            long chunk = 0;

            if (trackingProgress) {
                // Rounded-up count of CHUNK_SIZE blocks: for length 2500, 2500/1024 is 2 with
                // remainder 452, giving 3 chunks, and progress then reports 33, 66 and 100 after
                // successive full reads. The counter counts reads, not bytes, so it tracks the
                // estimate only when each read fills the buffer.
                chunks = (length / CHUNK_SIZE) + ((length % CHUNK_SIZE) > 0 ? 1 : 0);

                // The range is fixed at 0 to 100 before any bytes move, so setFileProgress values
                // below are percentages.
                progress.setFileMinimum(0);
                progress.setFileMaximum(100);
            }

            while ((size = input.read(buffer)) > 0) {
                if (logger.isTraceEnabled()) {
                    logger.trace("Writing out " + size + " bytes");
                }
                output.write(buffer, 0, size);
                if (trackingProgress) {
                    // Multiplying by 100 before dividing keeps integer precision, e.g. 100*1/3 =
                    // 33 rather than 0.
                    progress.setFileProgress((int) ((100 * ++chunk) / chunks));
                }
            }
        } catch (Exception e) {
            // The same exception object is rethrown after logging, so callers still see the
            // original IOException or unchecked exception.
            logger.error("Unable to copy the file", e);
            throw e;
        } finally {
            // Both streams are closed separately, each close failure ignored, so one failed close
            // does not leave the other open.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    // Do nothing
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Returns the last directory for a given argument path. e.g. //someRoot/dir1/dir2/dir3 would return dir3
     *
     * @param filePath
     */
    public static String extractLastDirectoryNameFromPath(String filePath) {
        String separator;

        // Here, for the purpose of setting the separator, we want to
        // go to the last occurrence of each type of separator then check
        // which one comes after the other
        if (filePath.lastIndexOf(File.separatorChar) > filePath.lastIndexOf('\\')) {
            separator = File.separator;
        } else {
            separator = "\\";
        }

        int nameIndex = filePath.lastIndexOf(separator);

        // Cuts the last component off and then takes the last component of what remains, so the
        // name before the final separator is returned: "/root/dir1/dir2/file.txt" gives "dir2", as
        // does "/someRoot/dir1/dir2/dir3". A path with no separator throws
        // StringIndexOutOfBoundsException at the first cut.
        String dirPath = filePath.substring(0, nameIndex);

        // Now find the last occurrence (again) of the separator on the new string
        return dirPath.substring(dirPath.lastIndexOf(separator) + 1, dirPath.length());
    }

    /**
     * Return the name of the file for the given argument path without the extension type. e.g. dir/dir/test.txt would
     * return test
     *
     * @param filePath
     */
    public static String extractFileNameWithoutExtensionFromPath(String filePath) {
        // File.getName drops the directories, then everything from the last dot is removed:
        // "dir/dir/archive.tar.gz" gives "archive.tar" and ".bashrc" gives "", while a name with
        // no dot is returned whole.
        String fileName = new File(filePath).getName();
        int i = fileName.lastIndexOf('.');
        if (i >= 0) {
            fileName = fileName.substring(0, i);
        }

        return fileName;
    }

    /**
     * This method deletes a directory including sub-directories
     *
     * @param path a directory
     * @return boolean if successfully deleted
     */
    public static boolean deleteDirectory(File path) {
        // Children are removed first because File.delete fails on a non-empty directory; failures
        // inside subdirectories are not reported separately but leave their parent non-empty, so
        // the final delete returns false.
        if (path.exists()) {
            File[] files = path.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    if (!file.delete()) {
                        logger.warn("Failed to delete file: " + file);
                    }
                }
            }
        }
        // The result reflects only the top-level delete, so true means the whole tree is gone; for
        // a path that does not exist it is false.
        return (path.delete());
    }

    /**
     * A fresh DirInfo accumulates totals across all arguments, so several roots give one combined
     * count.
     */
    public static DirInfo getDirectoryInfo(File... fileOrDir) {
        DirInfo dirInfo = new DirInfo();
        fillDirectoryInfo(dirInfo, fileOrDir);
        return dirInfo;
    }

    private static void fillDirectoryInfo(DirInfo dirInfo, File... fileOrDir) {
        for (File file : fileOrDir) {
            // Every directory reached is counted, including the roots passed in; the "System
            // Volume Information" directory is counted but not descended into.
            if (file.isDirectory()) {
                ++dirInfo.dirCount;
                if (!file.getName().equalsIgnoreCase("System Volume Information")) {
                    fillDirectoryInfo(dirInfo, file.listFiles());
                }
            } else {
                ++dirInfo.fileCount;
                // Size sums plain file lengths only; directories add nothing to it.
                dirInfo.size += file.length();
            }
        }
    }

    public static String formatFileSize(long fileSize) {
        String units = "Bytes";

        double size = fileSize;
        // Zero and negative sizes skip all branches and print as-is with "Bytes", e.g. "0 Bytes".
        if (fileSize > 0) {
            // Unit thresholds are decimal while the divisors are binary: 15000 is at least 10000,
            // so it becomes 15000/1024 = 14.65 and prints as "14.6 KB"; 9999 stays "9999 Bytes",
            // and 1 prints "1 Byte".
            if (fileSize < 10000) {
                if (fileSize == 1) {
                    units = "Byte";
                } else {
                    units = "Bytes";
                }
            } else if (fileSize < 1000000) {
                size /= 1024.0;
                units = "KB";
            } else if (fileSize < 1000000000) {
                size /= (1024.0 * 1024);
                units = "MB";
            } else {
                size /= (1024.0 * 1024 * 1024);
                units = "GB";
            }
        }

        // "#0.#" keeps at most one decimal place and always at least one integer digit; 2,500,000
        // bytes is 2.38 MB and prints as "2.4 MB".
        NumberFormat formatter = new DecimalFormat("#0.#");
        return formatter.format(size) + " " + units;
    }

    public static void zipDirectory(String source, String target, Set<String> excludedFromZip) {
        // The two-argument-set form defaults to includeParentDirectory true, so entry names start
        // with the source directory's own name.
        zipDirectory(source, target, excludedFromZip, null);
    }

    public static void zipDirectory(String source, String target, Set<String> excludedFromZip,
                                    IZipFileProgress zipFileProgress) {
        zipDirectory(source, target, excludedFromZip, true, zipFileProgress);
    }

    public static void zipDirectory(String source, String target, Set<String> excludedFromZip,
                                    boolean includeParentDirectory) {
        zipDirectory(source, target, excludedFromZip, includeParentDirectory, null);
    }

    public static void zipDirectory(String source, String target, Set<String> excludedFromZip,
                                    boolean includeParentDirectory, IZipFileProgress zipFileProgress) {
        // The single source becomes the only root, and its absolute path becomes the base from
        // which entry names are cut.
        Set<File> filesToZip = new HashSet<File>();
        filesToZip.add(new File(source));

        zipCollection(filesToZip, new File(target), excludedFromZip, includeParentDirectory, zipFileProgress);
    }

    /**
     * A null filter makes extractSpecificFile take every entry; files that already exist under
     * target are kept, not overwritten.
     */
    public static boolean unzipFile(File source, File target) {
        ZipUtility udZipUtility = new ZipUtility();
        return udZipUtility.unzip(source, target);
    }

    public static boolean extractFileFromZip(File source, File target, String FileToExtract) {
        return extractFileFromZip(source, target, FileToExtract, null);
    }

    /**
     * Entries under the given prefix are always overwritten, unlike unzipFile and
     * extractFileFromZip, which skip existing files.
     */
    public static void extractDirectoryFromZipRoot(File source, File target, String FileToExtract) {
        ZipUtility udZipUtility = new ZipUtility();
        udZipUtility.extractDirectoryFromZipRoot(source, target, FileToExtract);
    }

    /**
     * Entries whose name contains FileToExtract are extracted, and when renameStr is given every
     * occurrence of that text in the entry name is replaced with it.
     */
    public static boolean extractFileFromZip(File source, File target, String FileToExtract, String renameStr) {
        ZipUtility udZipUtility = new ZipUtility();
        return udZipUtility.extractSpecificFile(source, target, FileToExtract, renameStr);
    }

    public static void zipCollection(Set<File> filesToZip, File zipPath, Set<String> excludedFromZip) {
        // The casts on null select the overload taking a Set of excluded File objects and a
        // progress callback rather than the one taking a listener.
        zipCollection(filesToZip, zipPath, excludedFromZip, (Set<File>) null, (IZipFileProgress) null);
    }

    public static void zipCollection(Set<File> filesToZip, File zipPath, Set<String> excludedFromZip,
                                     IZipFileProgress zipFileProgress) {
        zipCollection(filesToZip, zipPath, excludedFromZip, (Set<File>) null, zipFileProgress);
    }

    public static void zipCollection(Set<File> filesToZip, File zipPath, Set<String> excludedFromZip,
                                     boolean includeParentDirectory) {
        zipCollection(filesToZip, zipPath, excludedFromZip, includeParentDirectory, null);
    }

    public static void zipCollection(Set<File> filesToZip, File zipPath, Set<String> excludedFromZip,
                                     boolean includeParentDirectory, IZipFileProgress zipFileProgress) {
        ZipUtility udZipUtility = new ZipUtility();
        // This path supports name exclusions only; excludedFiles is null and is replaced with an
        // empty set inside zip.
        udZipUtility.zip(filesToZip, zipPath, excludedFromZip, null, includeParentDirectory, zipFileProgress);
    }

    public static void zipCollection(Set<File> filesToZip, File zipPath, Set<File> excludedFiles,
                                     IPackageZipListener listener) {
        zipCollection(filesToZip, zipPath, excludedFiles, listener, null);
    }

    public static void zipCollection(Set<File> filesToZip, File zipPath, Set<File> excludedFiles,
                                     IPackageZipListener listener, IZipFileProgress zipFileProgress) {
        // Only File-object exclusions apply here, and the listener receives each entry name and
        // supplies a manifest added at the end.
        zipCollection(filesToZip, zipPath, null, excludedFiles, listener, zipFileProgress);
    }

    public static void zipCollection(Set<File> filesToZip, File zipPath, Set<String> excludedFromZip,
                                     Set<File> excludedFiles) {
        zipCollection(filesToZip, zipPath, excludedFromZip, excludedFiles, null, null);
    }

    public static void zipCollection(Set<File> filesToZip, File zipPath, Set<String> excludedFromZip,
                                     Set<File> excludedFiles, IZipFileProgress zipFileProgress) {
        zipCollection(filesToZip, zipPath, excludedFromZip, excludedFiles, null, zipFileProgress);
    }

    public static void zipCollection(Set<File> filesToZip, File zipPath, Set<String> excludedFromZip,
                                     Set<File> excludedFiles, IPackageZipListener listener,
                                     IZipFileProgress zipFileProgress) {
        ZipUtility udZipUtility = new ZipUtility();
        // Always includes the parent directory name as the first segment of every entry name.
        udZipUtility.zip(filesToZip, zipPath, excludedFromZip, excludedFiles, true, listener, zipFileProgress);
    }

    /**
     * Rewrites the whole archive through a temporary file, keeping old entries except any that the
     * new file replaces.
     */
    public static void addFileToZip(File fileToZip, File zipPath, String originalDirToZip) {
        ZipUtility udZipUtility = new ZipUtility();
        Set<File> files = new HashSet<File>();
        files.add(fileToZip);
        udZipUtility.addToZip(files, zipPath, originalDirToZip);
    }

    /**
     * Returns null when nothing matches or the archive cannot be read, whereas the prefix variant
     * throws in both cases.
     */
    public static String findFirstFileWithGivenExtension(File source, String ext) {
        ZipUtility udZipUtility = new ZipUtility();
        return udZipUtility.findFirstFileWithGivenExtension(source, ext);
    }

    public static String findFirstFileWithGivenPrefixAndExtensions(File source, String prefix, String ext)
            throws IOException {
        ZipUtility udZipUtility = new ZipUtility();
        return udZipUtility.findFirstFileWithGivenPrefixAndExtensions(source, prefix, ext);
    }

    public static String findFileSize(File file) {
        return formatFileSize(file.length());
    }

    public static String getNextNameIteration(File dir, String file) {
        // Numbering starts at 2, so the first alternative to "report.txt" is "report(2).txt"; for
        // "archive.tar.gz" the split is at the last dot, giving "archive.tar(2).gz".
        int suffixNumber = 2;
        String ext = "";
        if (file.contains(".")) {
            ext = file.substring(file.lastIndexOf('.'));
        }

        String root = "";
        if (file.contains(".")) {
            root = file.substring(0, file.lastIndexOf('.'));
        } else {
            root = file;
        }

        File nameToCreate = new File(dir, file);

        // Only existence is checked and nothing is created, so the name is free only at the moment
        // of the check; the loop stops at the first missing candidate.
        while (nameToCreate.exists()) {
            nameToCreate = new File(dir + File.separator + root + "(" + suffixNumber + ")" + ext);
            suffixNumber++;
        }

        return nameToCreate.getName();
    }

    /**
     * open copies the archive's existing entries into a new stream that stays open; callers must
     * add files and then call closeZip, or the archive is left without its central directory.
     */
    public static ZipUtility openZip(File zipPath, String originalDirToZip) {
        ZipUtility udZipUtility = new ZipUtility();
        udZipUtility.open(zipPath, originalDirToZip);
        return udZipUtility;
    }

    public static void addFileToOpenZip(ZipUtility zip, File fileToZip) {
        zip.addToOpenZip(fileToZip);
    }

    public static void closeZip(ZipUtility zip) {
        zip.close();
    }

    public static String getExtension(String fileName) {
        String ext = null;
        int i = fileName.lastIndexOf('.');

        // A dot in the first or last position does not count, so ".hidden" and "file." both give
        // null; otherwise the extension is lower-cased, so "A.TXT" gives "txt".
        if (i > 0 && i < fileName.length() - 1) {
            ext = fileName.substring(i + 1).toLowerCase();
        }
        return ext;
    }

    public static String getExtension(File f) {
        return getExtension(f.getName());
    }

    public static String getNameWithoutExtension(File f) {
        return getNameWithoutExtension(f.getName());
    }

    /**
     * Uses the same dot rule as getExtension, so ".bashrc" and "file." come back unchanged, unlike
     * extractFileNameWithoutExtensionFromPath, which returns "" for ".bashrc".
     */
    public static String getNameWithoutExtension(String s) {
        int i = s.lastIndexOf('.');
        if (i > 0 && i < s.length() - 1) {
            return s.substring(0, i);
        } else {
            return s;
        }
    }

    public static File getUniqueFileName(File rootDir, File file) {
        int i = 0;
        String name = getNameWithoutExtension(file);
        String ext = getExtension(file);
        String extension;
        // A null extension becomes an empty suffix so that names without an extension get no
        // trailing dot.
        if (ext == null) {
            extension = "";
        } else {
            extension = "." + ext;
        }

        for (; ; ) {
            FilePath testPath = new FilePath();

            // The first try is the original name; after that "name(i).ext" with i from 1, and the
            // extension is the lower-cased one, so "Photo.JPG" is tried as "Photo.JPG" and then
            // "Photo(1).jpg".
            if (i == 0) {
                testPath.append(file.getName());
            } else {
                testPath.append(name + "(" + i + ")" + extension);
            }

            // The candidate is resolved against rootDir through FilePath, and the loop only ends
            // when a path that does not exist is found.
            File target = new File(testPath.toSystemPath(rootDir));

            if (!target.exists()) {
                return target;
            }

            i++;
        }
    }

    private static boolean isWinOS() {
        String osName = System.getProperty("os.name");
        // A null os.name counts as not Windows; otherwise any value containing "win" in any case
        // matches.
        return (osName != null && osName.toLowerCase().contains("win"));
    }

    public static String makeSafeName(String filename) {
        String safeName = filename;
        // Exactly nine characters are mapped to '_', and all others, including spaces, are kept:
        // "a:b/c?.txt" becomes "a_b_c_.txt".
        safeName = safeName.replace(':', '_');
        safeName = safeName.replace('?', '_');
        safeName = safeName.replace('\\', '_');
        safeName = safeName.replace('*', '_');
        safeName = safeName.replace('%', '_');
        safeName = safeName.replace('|', '_');
        safeName = safeName.replace('<', '_');
        safeName = safeName.replace('>', '_');
        safeName = safeName.replace('/', '_');
        return safeName;
    }

    /**
     * Mutable totals filled in place by fillDirectoryInfo: directories reached, plain files
     * reached, and the summed byte length of those files.
     */
    public static final class DirInfo {
        public long dirCount;
        public long fileCount;
        public long size;
    }

    public static int countFiles(Collection<File> files) {
        int total = 0;

        // Each element counts once, and a directory adds everything beneath it: a file plus a
        // directory holding two files and a subdirectory with one file gives 1 + 1 + 4 = 6.
        for (File f : files) {
            total++;
            if (f.isDirectory()) {
                total += countFilesAndDirectories(f);
            }
        }

        return total;
    }

    public static int countFilesAndDirectories(File directory) {
        int count = 0;
        File files[] = null;
        // A null directory, or one that listFiles cannot read, counts as 0 rather than failing.
        if (directory != null) {
            files = directory.listFiles();
        }
        if (files != null) {
            for (File file : files) {
                count++;

                if (file.isDirectory()) {
                    count += countFilesAndDirectories(file);
                }
            }
        }
        return count;
    }

    /**
     * Only open, addToOpenZip and close use the two fields; the other methods keep their streams
     * local, so one instance per call is enough for them.
     */
    public static class ZipUtility {
        private String originalDirToZip;
        private ZipOutputStream zos;

        public void zip(Set<File> filesToZip, File zipPath, Set<String> excludedFromZip, Set<File> excludedFiles,
                        boolean includeParentDirectory) {
            zip(filesToZip, zipPath, excludedFromZip, excludedFiles, includeParentDirectory, null, null);
        }

        public void zip(Set<File> filesToZip, File zipPath, Set<String> excludedFromZip, Set<File> excludedFiles,
                        boolean includeParentDirectory, IZipFileProgress zipFileProgress) {
            zip(filesToZip, zipPath, excludedFromZip, excludedFiles, includeParentDirectory, null, zipFileProgress);
        }

        public void zip(Set<File> filesToZip, File zipPath, Set<String> excludedFromZip, Set<File> excludedFiles,
                        boolean includeParentDirectory, IPackageZipListener listener) {
            zip(filesToZip, zipPath, excludedFromZip, excludedFiles, includeParentDirectory, listener, null);
        }

        public void zip(Set<File> filesToZip, File zipPath, Set<String> excludedFromZip, Set<File> excludedFiles,
                        boolean includeParentDirectory, IPackageZipListener listener,
                        IZipFileProgress zipFileProgress) {
            logger.info(filesToZip + " into zipPath: " + zipPath + " ,excluding" + excludedFromZip);

            // Null exclusion sets are swapped for empty ones so the contains checks in zipFiles
            // can run without null tests.
            if (excludedFromZip == null) {
                excludedFromZip = new HashSet<String>();
            }

            if (excludedFiles == null) {
                excludedFiles = new HashSet<File>();
            }

            try {
                if (zipFileProgress != null) {
                    // An estimate for the progress display: one is subtracted per excluded name
                    // whatever it matches, and the excluded File objects are counted with their
                    // contents.
                    int filesCount = countFiles(filesToZip) - excludedFromZip.size() - countFiles(excludedFiles);
                    zipFileProgress.setText("Adding " + filesCount + " files to the archive...");
                    zipFileProgress.setFileCount(filesCount);
                }

                // FileOutputStream replaces any existing archive at zipPath rather than adding to
                // it.
                FileOutputStream fos = new FileOutputStream(zipPath);
                ZipOutputStream zipOutputStream = new ZipOutputStream(fos);

                zipOutputStream.setLevel(Deflater.BEST_COMPRESSION);

                for (File fileToZip : filesToZip) {
                    // Roots that are neither a file nor a directory, such as missing paths, are
                    // logged and skipped while the rest are still zipped.
                    if (fileToZip.isFile() || fileToZip.isDirectory()) {
                        // The root's own absolute path is the base that entry names are cut from,
                        // so each root's contents are named relative to that root.
                        zipFiles(fileToZip, zipOutputStream, fileToZip.getAbsolutePath(), zipPath, excludedFromZip,
                                excludedFiles, includeParentDirectory, listener, zipFileProgress);
                    } else {
                        logger.error("\nSource file/directory Not Found: " + fileToZip);
                    }
                }

                if (listener != null) {
                    // The manifest is written after every entry has gone through onAddZipEntry,
                    // and it is stored at the archive root under its bare file name.
                    File manifestFile = listener.writeManifest();
                    if (logger.isDebugEnabled()) {
                        logger.debug("Generated a manifest file at " + manifestFile.getAbsolutePath());
                    }
                    String absPath = manifestFile.getAbsolutePath();
                    String zipEntryName = absPath.substring(absPath.lastIndexOf(File.separator) + 1,
                            absPath.length());
                    if (logger.isDebugEnabled()) {
                        logger.debug("Manifest File zipEntryName: " + zipEntryName);
                    }

                    FileInputStream cpFileInputStream = null;

                    try {
                        cpFileInputStream = new FileInputStream(manifestFile);
                        ZipEntry cpZipEntry = new ZipEntry(zipEntryName);
                        zipOutputStream.putNextEntry(cpZipEntry);
                        byte[] b = new byte[2048];
                        int byteCount;

                        // An interrupt stops copying the manifest partway; the entry is still
                        // closed, so the archive holds a shortened manifest.
                        while (((byteCount = cpFileInputStream.read(b, 0, 2048)) != -1) &&
                                !Thread.currentThread().isInterrupted()) {
                            zipOutputStream.write(b, 0, byteCount);
                        }

                        zipOutputStream.closeEntry();
                    } finally {
                        if (cpFileInputStream != null) {
                            cpFileInputStream.close();
                        }
                    }
                }

                // Any failure in the steps above is logged and rethrown as a RuntimeException
                // carrying only the message, so callers do not get a checked exception.
                zipOutputStream.finish();
                zipOutputStream.close();
                logger.info("\n Finished creating zip file " + zipPath + " from filesToZip " + filesToZip);
            } catch (Exception e) {
                logger.error("Failed to create zip", e);
                throw new RuntimeException(e.getMessage());
            }

        }

        public boolean unzip(File source, File target) {
            // A null name filter selects every entry; the boolean is true if the archive had at
            // least one entry and was read without error.
            return extractSpecificFile(source, target, null);
        }

        public boolean extractSpecificFile(File source, File target, String entryToExtract) {
            return extractSpecificFile(source, target, entryToExtract, null);
        }

        public void extractDirectoryFromZipRoot(File source, File target, String rootEntryToExtract) {
            try {
                ZipFile zipFile = new ZipFile(source);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();

                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();

                    if (logger.isTraceEnabled()) {
                        logger.trace(
                                "Evaluating ZipEntry " + entry.getName() + " for startsWith match " + rootEntryToExtract +
                                        "  :: " + entry.getName().startsWith(rootEntryToExtract + "/"));
                    }

                    // Selection is a plain startsWith on the given name without a trailing slash,
                    // and a null name extracts nothing; matching entries keep their full names
                    // under target and overwrite existing files.
                    if (rootEntryToExtract != null && entry.getName().startsWith(rootEntryToExtract)) {
                        extractEntry(target, zipFile, entry, rootEntryToExtract, null, true);
                    }
                }

                zipFile.close();
            } catch (IOException ioe) {
                logger.error("Failed to extract directory named " + rootEntryToExtract + " from zip root", ioe);
            }
        }

        public boolean extractSpecificFile(File source, File target, String entryToExtract, String renameStr) {
            boolean extractedFile;
            try {
                extractedFile = false;
                ZipFile zipFile = new ZipFile(source);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();

                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();

                    // Matching is by substring anywhere in the entry name, so "app.xml" also
                    // matches "config/app.xml.bak".
                    if (entryToExtract == null || entry.getName().contains(entryToExtract)) {
                        // The flag becomes true as soon as an entry matches, even when
                        // extractEntry then skips it because the destination file already exists.
                        extractedFile = true;
                        extractEntry(target, zipFile, entry, entryToExtract, renameStr);
                    }
                }

                zipFile.close();
            } catch (IOException ioe) {
                if (ioe.getCause() != null) {
                    logger.error("Unexpected exception extracting directory", ioe.getCause());
                } else {
                    logger.error("Failed to extract file from zip", ioe);
                }
                // Any IOException, including an outside-target rejection from extractEntry, makes
                // the result false, but entries already written before the failure stay on disk.
                extractedFile = false;
            }

            return extractedFile;
        }

        private void extractEntry(File target, ZipFile zipFile, ZipEntry entry, String entryToExtract, String renameStr)
                throws IOException {
            // Extraction through this form never overwrites existing files.
            extractEntry(target, zipFile, entry, entryToExtract, renameStr, false);

        }

        private void extractEntry(File target, ZipFile zipFile, ZipEntry entry, String entryToExtract, String renameStr,
                                  boolean alwaysOverwrite) throws IOException {
            String newEntry;
            if (renameStr != null) {
                // Every literal occurrence of entryToExtract is replaced; renameStr is still a
                // replacement string, so '$' and '\\' in it have their regex meaning. For example
                // "config/app.xml" with "app.xml" renamed to "app-local.xml" becomes
                // "config/app-local.xml".
                newEntry = entry.getName().replaceAll(Pattern.quote(entryToExtract), renameStr);
            } else {
                newEntry = entry.getName();
            }

            // Reject entries that would resolve outside of the target directory
            String targetPath = target.getCanonicalPath();
            // Both paths end with a separator, so a target "/out" cannot prefix-match "/out2/..."
            // and an entry resolving to target itself still passes; "../x" under "/out" resolves
            // to "/x/" and is refused with an IOException.
            if (!targetPath.endsWith(File.separator)) {
                targetPath += File.separator;
            }
            String entryPath = new File(target, newEntry).getCanonicalPath() + File.separator;
            if (!entryPath.startsWith(targetPath)) {
                throw new IOException("Zip entry is outside of the target directory: " + entry.getName());
            }

            // Directory entries only create folders; an existing folder is accepted, and a failed
            // mkdirs becomes an IOException.
            if (entry.isDirectory()) {
                File file = new File(target, newEntry);

                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        throw new IOException("Failed to make dirs for: " + file);
                    }
                }
            } else {
                File destFile = new File(target, newEntry);
                File destinationParent = destFile.getParentFile();

                // The mkdirs result is not trusted, because it is false when the directory already
                // exists; the existence check that follows decides instead.
                destinationParent.mkdirs();

                if (!destinationParent.exists()) {
                    throw new IOException("Failed to create destination parent directory: " + destinationParent);
                }

                // copyInputStream closes both the entry stream and the file stream once the bytes
                // are copied.
                if (alwaysOverwrite) { // always overwrites
                    copyInputStream(zipFile.getInputStream(entry),
                            new BufferedOutputStream(new FileOutputStream(destFile)));
                } else { // skip if exists
                    if (!destFile.exists()) {
                        copyInputStream(zipFile.getInputStream(entry),
                                new BufferedOutputStream(new FileOutputStream(destFile)));
                    }
                }
            }
        }

        private void zipFiles(File fileToZip, ZipOutputStream zipOutputStream, String originalDirToZip, File zipPath,
                              Set<String> excludedFromZip, Set<File> excludedFiles, boolean includeParentDirectory,
                              IPackageZipListener listener, IZipFileProgress zipFileProgress) {
            // An interrupted thread stops the walk at the next file, and exclusions by name apply
            // at every depth, while excluded File objects are compared with File.equals.
            if (!Thread.currentThread().isInterrupted() &&
                    !excludedFromZip.contains(fileToZip.getName()) &&
                    !excludedFiles.contains(fileToZip)) {
                // A directory entry is written before its children are visited, so folder entries
                // come before their contents in the archive; ".svn" directories in any letter case
                // are skipped with everything under them.
                if (fileToZip.isDirectory()) {
                    // SKIPPING SVN Directories
                    if (!fileToZip.getName().equalsIgnoreCase(".svn")) {

                        try {
                            if (logger.isTraceEnabled()) {
                                logger.trace("Adding dir to zip stream: " + fileToZip.getAbsolutePath());
                            }
                            addDirToZipStream(fileToZip, zipOutputStream, originalDirToZip, includeParentDirectory,
                                    listener, zipFileProgress);
                        } catch (IOException e) {
                            logger.error("Error:", e);
                        }

                        for (File subFileToZip : fileToZip.listFiles()) {
                            zipFiles(subFileToZip, zipOutputStream, originalDirToZip, zipPath, excludedFromZip,
                                    excludedFiles, includeParentDirectory, listener, zipFileProgress);
                        }
                    }
                } else {
                    // The archive is compared by absolute path ignoring case, so an output file
                    // inside the tree being zipped is not fed back into itself.
                    try {
                        // Don't compress the zip file as we are generating that
                        if (!fileToZip.getAbsolutePath().equalsIgnoreCase(zipPath.getAbsolutePath())) {
                            addToZipStream(fileToZip, zipOutputStream, originalDirToZip, includeParentDirectory,
                                    listener, zipFileProgress);
                        }
                    } catch (Exception e) {
                        // A failure on one file is logged and the walk carries on, so the archive
                        // can lack that file while zip still completes normally.
                        logger.error(excludedFromZip);
                        logger.error("Unable to Zip: " + fileToZip.getName(), e);
                    }
                }
            }
        }

        private void addToZipStream(File fileToZip, ZipOutputStream zipOutputStream, String originalDirToZip,
                                    boolean includeParentDirectory, IPackageZipListener listener,
                                    IZipFileProgress zipFileProgress) throws IOException {
            if (zipFileProgress != null) {
                zipFileProgress.setSubstatusText("Compressing and adding " + fileToZip.getName());
            }
            String absPath = fileToZip.getAbsolutePath();
            // With includeParentDirectory the base is cut back to the root's parent: for root
            // "/data/proj" and file "/data/proj/src/A.java" the entry is "proj/src/A.java", and
            // without it the entry is "src/A.java".
            if (includeParentDirectory) {
                originalDirToZip = originalDirToZip.substring(0, originalDirToZip.lastIndexOf(File.separator));
            }
            String zipEntryName = absPath.substring(originalDirToZip.length() + 1, absPath.length());
            // The listener sees the entry name before any bytes are written, including for files
            // whose copy later fails.
            if (listener != null) {
                listener.onAddZipEntry(zipEntryName);
            }

            FileInputStream cpFileInputStream = null;

            try {
                cpFileInputStream = new FileInputStream(fileToZip);
                ZipEntry cpZipEntry = new ZipEntry(zipEntryName);
                zipOutputStream.putNextEntry(cpZipEntry);

                byte[] b = new byte[2048];
                int byteCount;

                // An interrupt ends the copy partway, and the entry is then closed, so it holds
                // only the bytes read so far.
                while (((byteCount = cpFileInputStream.read(b, 0, 2048)) != -1) &&
                        !Thread.currentThread().isInterrupted()) {
                    zipOutputStream.write(b, 0, byteCount);
                }

                zipOutputStream.closeEntry();
            } finally {
                if (cpFileInputStream != null) {
                    cpFileInputStream.close();
                }
            }

            // Progress moves once per file, after its entry is complete.
            if (zipFileProgress != null) {
                zipFileProgress.increment();
            }
        }

        private void addDirToZipStream(File fileToZip, ZipOutputStream zipOutputStream, String originalDirToZip,
                                       boolean includeParentDirectory, IPackageZipListener listener,
                                       IZipFileProgress zipFileProgress) throws IOException {
            if (zipFileProgress != null) {
                zipFileProgress.setSubstatusText("Compressing and adding " + fileToZip.getName());
            }
            String absPath = fileToZip.getAbsolutePath();

            if (includeParentDirectory) {
                originalDirToZip = originalDirToZip.substring(0, originalDirToZip.lastIndexOf(File.separator));
            }

            // The root directory with includeParentDirectory false gives a name the same length as
            // the base, so no entry is written for it, but progress is still incremented.
            if (originalDirToZip.length() + 1 < absPath.length()) {
                String zipEntryName = absPath.substring(originalDirToZip.length() + 1, absPath.length());

                if (!zipEntryName.endsWith("/")) { //$NON-NLS-1$
                    zipEntryName += "/"; //$NON-NLS-1$
                }

                // ALWAYS adds the final "/" for the directory
                ZipEntry cpZipEntry = new ZipEntry(zipEntryName);
                // A name ending in "/" is what ZipEntry.isDirectory reports as a directory, and
                // the entry carries no data.
                zipOutputStream.putNextEntry(cpZipEntry);
                zipOutputStream.closeEntry();
            }

            if (zipFileProgress != null) {
                zipFileProgress.increment();
            }
        }

        private static void copyInputStream(InputStream in, OutputStream out) throws IOException {
            byte[] buffer = new byte[CHUNK_SIZE];
            int len;

            // The streams are closed only after the loop reaches end of stream.
            while ((len = in.read(buffer)) >= 0) {
                out.write(buffer, 0, len);
            }

            in.close();
            out.close();
        }

        public String findFirstFileWithGivenPrefixAndExtensions(File source, String prefix, String ext)
                throws IOException {
            String ret = null;
            try {
                ZipFile zipFile = new ZipFile(source);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();

                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();

                    // Returns the first matching name in the archive's entry order, so with
                    // several matches the result depends on how the archive was written.
                    if (entry.getName().startsWith(prefix) && entry.getName().endsWith(ext)) {
                        ret = entry.getName();
                        break;
                    }
                }

                zipFile.close();
            } catch (IOException ioe) {
                logger.error("Failed to locate file in zip", ioe);
                throw new RuntimeException(ioe.getMessage());
            }

            if (ret == null) {
                throw new FileNotFoundException("No file matches prefix='" + prefix + "' and ext='" + ext + "'");
            }

            return ret;
        }

        public String findFirstFileWithGivenExtension(File source, String ext) {
            String ret = null;
            try {
                ZipFile zipFile = new ZipFile(source);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();

                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();

                    if (entry.getName().endsWith(ext)) {
                        ret = entry.getName();
                        break;
                    }
                }

                zipFile.close();
            } catch (IOException ioe) {
                logger.error("Failed to locate file in zip", ioe);
            }

            return ret;
        }

        public void addToZip(Set<File> files, File zipFile, String originalDirToZip) {
            addToZip(files, zipFile, originalDirToZip, null);
        }

        public void addToZip(Set<File> files, File zipFile, String originalDirToZip, IZipFileProgress zipFileProgress) {
            try {
                // createTempFile only reserves a unique name; the file is deleted at once so that
                // renameTo can move the archive onto that name.
                File tempFile = File.createTempFile(zipFile.getName(), null);

                // Delete the file
                if (!tempFile.delete()) {
                    throw new IOException("Failed to delete tempFile: " + tempFile);
                }

                // A missing archive is created empty so the rename succeeds, and an empty file
                // then yields no entries from the ZipInputStream.
                if (!zipFile.exists()) {
                    if (!zipFile.createNewFile()) {
                        throw new IOException("Failed to create zip file: " + zipFile);
                    }
                }

                // Move the existing zip aside to the temp file
                boolean renameOk = zipFile.renameTo(tempFile);

                if (!renameOk) {
                    throw new IOException(
                            "could not rename the file " + zipFile.getAbsolutePath() + " to " + tempFile.getAbsolutePath());
                }

                byte[] buf = new byte[CHUNK_SIZE];
                ZipInputStream zis = new ZipInputStream(new FileInputStream(tempFile));
                ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile));

                zos.setLevel(Deflater.BEST_COMPRESSION);

                // Copy from temp...
                ZipEntry entry = zis.getNextEntry();

                // Each kept entry is written under its name only and its bytes are recompressed at
                // the new level.
                while (entry != null) {
                    String name = entry.getName();
                    boolean notInFiles = true;

                    // Old entries whose full name equals the entry name a new file will get are
                    // dropped so the new copy replaces them.
                    for (File file : files) {
                        // The name is cut after the last separator in originalDirToZip, so for
                        // "/data/proj" and "/data/proj/src/A.java" it is "proj/src/A.java", which
                        // is also the name addToZipStream gives with includeParentDirectory true.
                        String newName = file.getAbsolutePath().substring(originalDirToZip.lastIndexOf(File.separator) + 1);
                        if (newName.equals(name)) {
                            notInFiles = false;
                            break;
                        }
                    }

                    if (notInFiles) {
                        //Add ZIP entry to output stream.
                        zos.putNextEntry(new ZipEntry(name));

                        //Transfer bytes from the ZIP file to the output file
                        int len;

                        while ((len = zis.read(buf)) > 0) {
                            zos.write(buf, 0, len);
                        }
                    }

                    // getNextEntry skips any unread data of a dropped entry, so replaced entries
                    // are not copied.
                    entry = zis.getNextEntry();
                }

                // Close the streams
                zis.close();

                // New files are written after every kept entry, with the parent directory name
                // included in their entry names.
                for (File f : files) {
                    // ...to new. Note, this might not be in the correct location
                    addToZipStream(f, zos, originalDirToZip, true, null, zipFileProgress);
                }

                zos.close();
            } catch (IOException e) {
                logger.error("Error", e);
                throw new RuntimeException(e.getMessage());
            }
        }

        public void open(File zipFile, String originalDirToZip) {
            try {
                // The root path is kept in the field so that later addToOpenZip calls can name
                // their entries relative to it.
                this.originalDirToZip = originalDirToZip;
                File tempFile = File.createTempFile(zipFile.getName(), null);

                // Delete the file
                if (!tempFile.delete()) {
                    throw new IOException("Failed to delete tempFile: " + tempFile);
                }

                if (!zipFile.exists()) {
                    if (!zipFile.createNewFile()) {
                        throw new IOException("Failed to create zip file: " + zipFile);
                    }
                }

                // Move the existing zip aside to the temp file
                boolean renameOk = zipFile.renameTo(tempFile);

                if (!renameOk) {
                    throw new IOException(
                            "could not rename the file " + zipFile.getAbsolutePath() + " to " + tempFile.getAbsolutePath());
                }

                byte[] buf = new byte[CHUNK_SIZE];
                ZipInputStream zis = new ZipInputStream(new FileInputStream(tempFile));

                // The output stream is stored in the field and deliberately left open; only the
                // input side is closed here.
                zos = new ZipOutputStream(new FileOutputStream(zipFile));

                zos.setLevel(Deflater.BEST_COMPRESSION);

                // Copy from temp...
                ZipEntry entry = zis.getNextEntry();

                // Unlike addToZip, every existing entry is kept, so adding a file whose name is
                // already present adds a second entry with that name.
                while (entry != null) {
                    String name = entry.getName();
                    //Add ZIP entry to output stream.
                    zos.putNextEntry(new ZipEntry(name));

                    //Transfer bytes from the ZIP file to the output file
                    int len;

                    while ((len = zis.read(buf)) > 0) {
                        zos.write(buf, 0, len);
                    }

                    entry = zis.getNextEntry();
                }

                // Close the streams
                zis.close();
            } catch (FileNotFoundException e) {
                logger.error("Error", e);
                throw new RuntimeException(e.getMessage());
            } catch (IOException e) {
                logger.error("Error", e);
                throw new RuntimeException(e.getMessage());
            }
        }

        /**
         * The one-argument form passes no progress object.
         */
        public void addToOpenZip(File fileToZip) {
            addToOpenZip(fileToZip, null);
        }

        public void addToOpenZip(File fileToZip, IZipFileProgress zipFileProgress) {
            try {
                // Requires a prior open, since zos and originalDirToZip are set there; names are
                // relative to originalDirToZip itself, without its directory name, unlike
                // addToZip.
                addToZipStream(fileToZip, zos, originalDirToZip, false, null, null);
            } catch (IOException e) {
                logger.error("Error", e);
                throw new RuntimeException(e.getMessage());
            }
        }

        public void close() {
            try {
                // Closing writes the central directory, so the archive is only complete after this
                // call, and a failure surfaces as a RuntimeException.
                zos.close();
            } catch (IOException e) {
                logger.error("Error", e);
                throw new RuntimeException(e.getMessage());
            }
        }
    }
}
