/*
 * Turns a content or file Uri into a filesystem path string. On API 24 and later, getPath copies
 * the Uri's bytes into the app's files directory under a timestamped name ending in .jpg and
 * returns the copy's path. On older versions it looks the path up in the provider's _data column,
 * or takes the Uri's own path for file Uris. Most failures are swallowed, so callers get null or a
 * path whose file may be empty or absent rather than an exception.
 */
package com.caldetec.chat.base.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriPathUtils {

    /**
     * Creates or truncates destinationFile and writes all of the Uri's bytes into it. A null
     * stream returns before the file is opened, and any exception is printed and dropped, so the
     * caller cannot tell whether the copy succeeded.
     */
    private static void copyUriToFile(Context context, Uri uri, File destinationFile) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return;
            }
            OutputStream outputStream = new FileOutputStream(destinationFile);
            UriPathUtils.copyStream(inputStream, outputStream);
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row's _data value, or null when the cursor is null or empty, the column is
     * absent (getColumnIndexOrThrow throws) or the query fails; the cursor is closed in finally on
     * every path.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String result = null;
        String[] columns = {"_data"};
        try {
            cursor = context.getContentResolver().query(uri, columns, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(columns[0]);
                result = cursor.getString(column_index);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Reads chunks until read returns -1. An error mid-copy is caught rather than rethrown:
     * buffered bytes are flushed and both streams are closed, so the destination can hold a
     * partial copy.
     */
    private static void copyStream(InputStream input, OutputStream output) throws Exception {
        // 1024 * 2 = 2048 bytes, used for the chunk array and for each buffered wrapper's internal
        // buffer.
        int DEFAULT_BUFFER_SIZE = 1024 * 2;
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(input, DEFAULT_BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, DEFAULT_BUFFER_SIZE);
        try {
            int len;
            while ((len = in.read(buffer, 0, DEFAULT_BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (Exception e) {
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e2) {
            }
        }
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Branches on platform level: from API 24 (N) the content is copied into private storage and
     * the copy's path is returned; below that the path is only looked up, with no copy.
     */
    public static String getPath(final Context context, Uri uri) {
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = copyToFilesDir(context, uri);
        } else {
            path = getPathFromUri(context, uri);
        }
        return path;
    }

    /**
     * The name is the current time in milliseconds followed by the last path segment. For example,
     * path /document/image:42 at 12345 ms gives 12345image:42. With no slash the suffix is the
     * text "null", so for a non-null Uri the name is never empty.
     */
    private static String generateFileName(Uri uri) {
        if (uri == null) {
            return null;
        }
        String result = null;
        String path = uri.getPath();
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            result = path.substring(cut + 1);
        }
        return System.currentTimeMillis() + result;
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static String getDataColumnPath(Context context, Uri uri) {
        return getDataColumn(context, uri, null, null);
    }

    /**
     * Media documents are looked up by their id in the external images table whatever their media
     * type. Download documents use the whole document id as a row id under public_downloads. Other
     * content Uris query their own _data column, file Uris return their path, and anything else
     * yields null. A media id without a colon, or a non-numeric download id, throws out of this
     * method.
     */
    @SuppressLint("NewApi")
    private static String getPathFromDocumentUri(Context context, Uri uri) {
        String path = null;
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);

            if (isMediaDocument(uri)) {
                // MediaProvider
                String id;
                // For example, docId "image:42" splits into ["image", "42"], so the row with _id
                // 42 is queried.
                String[] split = docId.split(":");
                id = split[1];
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{id};
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                path = getDataColumn(context, contentUri, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                // DownloadsProvider
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                path = getDataColumn(context, contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // MediaStore (and general)
            path = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // File
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Returns the absolute path of the target file whether or not the copy wrote anything. It
     * returns null only when the generated name is empty, which happens only for a null Uri.
     */
    private static String copyToFilesDir(Context context, Uri uri) {
        File filesDir = context.getFilesDir();
        String fileName = generateFileName(uri);
        if (!TextUtils.isEmpty(fileName)) {
            // The .jpg suffix is added whatever the content's actual type.
            File destinationFile = new File(filesDir + File.separator + fileName + ".jpg");
            copyUriToFile(context, uri, destinationFile);
            return destinationFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * Below API 19 only the Uri's own _data column is queried; from 19 up, document, content and
     * file Uris each take their own branch.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getPathFromDocumentUri(context, uri);
        } else {
            return getDataColumnPath(context, uri);
        }
    }
}
