/*
 * Collects file and text helpers: character copying, reading an asset as text, recursive deletion,
 * extension and MIME lookup, and readable size strings. getAssetsFileContents relies on copy to
 * drain the reader. getFileMimeType chains getFileExtension into getExtensionMimeType. That method
 * asks the platform MimeTypeMap first and only then the static table, which the static block fills
 * once at class load.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.content.res.AssetManager;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.CharBuffer;
import java.util.HashMap;
import java.util.Locale;

import timber.log.Timber;

public class FileUtil {

    public static final String GENERAL_MIME_TYPE = "*/*";
    /**
     * Caps each copy read at 2048 characters.
     */
    private static final int BUF_SIZE = 2048;
    private static final long ONE_KB = 1024;
    private static final long ONE_MB = ONE_KB * ONE_KB;
    /**
     * Computed in long arithmetic: 1024 * 1024 * 1024 = 1,073,741,824.
     */
    private static final long ONE_GB = ONE_KB * ONE_MB;
    /**
     * B formats an integer with grouping; the other three format a float with two decimals, e.g.
     * 1.5 gives "1.50MB".
     */
    private static final String B = "%1$,dB";
    private static final String KB = "%1$,.2fKB";
    private static final String MB = "%1$,.2fMB";
    private static final String GB = "%1$,.2fGB";
    /**
     * Fallback table keyed by lowercase extension without the dot, used only when the platform map
     * has no match.
     */
    private static HashMap<String, String> mMimeTypes = new HashMap<String, String>();

    static {

        mMimeTypes.put("", GENERAL_MIME_TYPE);
        mMimeTypes.put("png", "image/png");
        mMimeTypes.put("gif", "image/gif");
        mMimeTypes.put("jpg", "image/jpg");
        mMimeTypes.put("jpeg", "image/jpeg");
        mMimeTypes.put("bmp", "image/bmp");
        mMimeTypes.put("mp3", "audio/mp3");
        mMimeTypes.put("wav", "audio/wav");
        mMimeTypes.put("ogg", "audio/x-ogg");
        mMimeTypes.put("mid", "audio/mid");
        mMimeTypes.put("midi", "audio/midi");
        mMimeTypes.put("amr", "audio/AMR");
        mMimeTypes.put("aac", "audio/aac");
        mMimeTypes.put("rm", "audio/x-pn-realaudio");
        mMimeTypes.put("mpeg", "video/mpeg");
        mMimeTypes.put("3gp", "video/3gpp");
        mMimeTypes.put("avi", "video/x-msvideo");
        mMimeTypes.put("rmvb", "video/x-pn-realvideo");
        mMimeTypes.put("mp4", "video/mp4");
        mMimeTypes.put("ts", "video/mp2t");
        mMimeTypes.put("mkv", "video/x-matroska");
        mMimeTypes.put("swf", "*/swf");
        mMimeTypes.put("jar", "application/java-archive");
        mMimeTypes.put("zip", "application/zip");
        mMimeTypes.put("rar", "application/x-rar-compressed");
        mMimeTypes.put("gz", "application/gzip");
        mMimeTypes.put("htm", "text/html");
        mMimeTypes.put("html", "text/html");
        mMimeTypes.put("php", "text/php");
        mMimeTypes.put("txt", "text/plain");
        mMimeTypes.put("csv", "text/csv");
        mMimeTypes.put("xml", "text/xml");
        mMimeTypes.put("epub", "application/epub+zip");
        mMimeTypes.put("apk", "application/vnd.android.package-archive");
    }

    /**
     * Returns the number of characters moved; neither side is closed here. A read returning 0 just
     * loops again.
     */
    public static long copy(Readable from, Appendable to) throws IOException {
        CharBuffer buf = CharBuffer.allocate(BUF_SIZE);
        long total = 0;
        while (from.read(buf) != -1) {
            // Flip limits the buffer to the characters just read, so append sees only those.
            buf.flip();
            to.append(buf);
            // remaining() is read after append, so the count assumes the Appendable leaves the
            // buffer position unchanged.
            total += buf.remaining();
            buf.clear();
        }
        return total;
    }

    /**
     * Deletes a file. In the event it's a directory, deletes all the files in
     * the directory as well
     */
    public static void deleteRecursive(File f) {
        // Children go first because a non-empty directory cannot be deleted; listFiles returns
        // null on an I/O error, which is skipped.
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            if (children != null)
                for (File child : children)
                    deleteRecursive(child);
        }

        // The boolean result of delete is ignored, so failures go unreported.
        f.delete();
    }

    /**
     * Returns the whole asset as UTF-8 text, or null if opening, decoding or copying throws.
     */
    public static String getAssetsFileContents(AssetManager assets, String filename) {
        StringBuilder builder = new StringBuilder();
        boolean success = true;
        InputStreamReader inputStreamReader = null;

        try {
            InputStream inputStream = assets.open(filename);
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            copy(inputStreamReader, builder);
        } catch (Exception e) {
            success = false;
            Timber.w(e, "Error reading assets file contents: %s", filename);
        } finally {
            // Closing the reader also closes the asset stream under it; close errors are ignored
            // because the content is already read.
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (IOException ignored) {

            }
        }
        // Partial content read before an exception is dropped so callers see null rather than
        // truncated text.
        if (success) {
            return builder.toString();
        }
        return null;
    }

    /**
     * @param extension Extension of a file, without the dot, and in lowercase.
     * @return The mime type of file with extension {extension} or "*\/*" if
     * none found.
     */
    public static String getExtensionMimeType(String extension) {
        // Lowercasing with Locale.US keeps "PNG" as "png" even under locales such as Turkish,
        // where default lowercasing changes the letter I.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension
                .toLowerCase(Locale.US));
        if (mimeType != null) {
            return mimeType;
        } else if (mMimeTypes.get(extension.toLowerCase(Locale.US)) != null) {
            return mMimeTypes.get(extension.toLowerCase(Locale.US));
        }
        return GENERAL_MIME_TYPE;
    }

    /**
     * Gets the file extension of the given file. Does not include the actual
     * '.' character.
     *
     * @return A string of length 0 if the file has no extension, or length > 0
     * if the file does have an extension.
     */
    public static String getFileExtension(File file) {
        String ext = "";

        String fileName = file.getName();
        int dotPos = fileName.lastIndexOf(".");
        // The dot must be neither first nor last: ".profile" and "notes." give "", while
        // "a.tar.gz" gives "gz".
        if (0 < dotPos && dotPos < fileName.length() - 1)
            ext = fileName.substring(dotPos + 1);
        return ext;
    }

    /**
     * Gets the mime type of the given file.
     *
     * @return The mime type of the image, or "*\/*" if none was found.
     */
    public static String getFileMimeType(File file) {
        return getExtensionMimeType(getFileExtension(file));
    }

    /**
     * Uses the largest unit not exceeding size: 1,572,864 is at least ONE_MB, so 1,572,864 /
     * 1,048,576 = 1.5 gives "1.50MB"; the default locale decides separators.
     */
    public static String getSizeString(long size) {
        String size_string;
        Locale locale = Locale.getDefault();
        if (size >= ONE_GB) {
            size_string = String.format(locale, GB, (float) size / ONE_GB);
        } else if (size >= ONE_MB) {
            size_string = String.format(locale, MB, (float) size / ONE_MB);
        } else if (size >= ONE_KB) {
            size_string = String.format(locale, KB, (float) size / ONE_KB);
        } else {
            // Below 1024 the long itself is passed, since the B pattern uses %d, e.g. 512 gives
            // "512B".
            size_string = String.format(locale, B, size);
        }
        return size_string;
    }
}
