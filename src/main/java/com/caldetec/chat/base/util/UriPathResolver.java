/*
 * Turns a content or file Uri into a filesystem path string. On API 24 and later, getPath copies
 * the Uri's bytes into a new file in the app's internal files directory and returns that file's
 * absolute path. On older versions, getPathCompat asks the content providers for the MediaStore
 * _data column, using document IDs on KitKat and later. copyUriToFile and copyStream do the
 * copying, and queryDataColumn runs every provider query. All methods are static and share no
 * state.
 */
package com.caldetec.chat.base.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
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

public class UriPathResolver {
    // 将Uri指向的内容复制到给定的文件中
    private static void copyUriToFile(Context context, Uri uri, File file) {
        // Any exception from opening or copying is printed and swallowed, so the caller still gets
        // a path and the file may be missing or only partly written.
        try {
            // 从Context中获取ContentResolver
            ContentResolver contentResolver = context.getContentResolver();
            // 通过contentResolver获取Uri的输入流
            final InputStream inputStream = contentResolver.openInputStream(uri);
            // A null stream returns before the FileOutputStream is opened, so no target file is
            // created in that case.
            if (inputStream == null) {
                return;
            }
            // 创建一个文件输出流
            OutputStream os = new FileOutputStream(file);
            // 使用copyStream方法将输入流内容复制到输出流中
            copyStream(inputStream, os);
            // 关闭输入流
            inputStream.close();
            // 关闭输出流
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 定义一个方法，用于从Uri中获取文件路径
    private static String queryDataColumn(
            Context context, Uri uri, String where, String[] whereArgs) {
        // 查询参数，这里只有一个字段
        String[] select = new String[]{MediaStore.MediaColumns.DATA};
        // Only the _data column of the first row is read. A null cursor, an empty result, a
        // missing column (getColumnIndexOrThrow throws) or any query exception all lead to null.
        Cursor cursor = null;
        try {
            // 通过ContentResolver查询文件路径
            cursor = context.getContentResolver().query(uri, select, where, whereArgs, null);
            // 如果查询到结果
            if (cursor != null && cursor.moveToFirst()) {
                // 返回文件路径
                return cursor.getString(cursor.getColumnIndexOrThrow(select[0]));
            }
        } catch (Exception e) {
            // 查询失败时返回null
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies in 2048-byte chunks through buffered wrappers. Closing the wrappers in finally also
     * closes the passed streams, so the later close calls in copyUriToFile act on streams that are
     * already closed. A read failure is caught and followed by a flush, so bytes read before it
     * still reach the output.
     */
    private static void copyStream(InputStream in, OutputStream out) throws Exception {
        /* 缓冲区大小 */
        int BUFFER = 2048;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            byte[] data = new byte[BUFFER];
            int count;
            bis = new BufferedInputStream(in, BUFFER);
            bos = new BufferedOutputStream(out, BUFFER);
            // read returns -1 at end of stream, and only count bytes are written because the last
            // chunk can be shorter than the buffer.
            while ((count = bis.read(data, 0, BUFFER)) != -1) {
                // 将输入流写入到BufferedOutputStream，缓冲区大小为BUFFER
                bos.write(data, 0, count);
            }
            // 刷新BufferedOutputStream，将缓冲区中的数据写入到文件中
            bos.flush();
        } catch (Exception e) {
            // 刷新数据
            bos.flush();
        } finally {
            // 关闭输出流
            try {
                bos.close();
            } catch (IOException e) {
            }
            try {
                bis.close();
            } catch (IOException e) {
            }
        }
    }

    // 判断Uri是否为下载文件
    private static boolean isDownloadsDocument(Uri uri) {
        // 返回是否为下载文档
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * From Android N on, the result is always a fresh private copy, never the source location, so
     * each call writes a new file.
     */
    public static String getPath(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return copyToAppFile(context, uri);
        } else {
            return getPathCompat(context, uri);
        }
    }

    /**
     * The name is the current millisecond count followed by the last path segment, so path
     * /media/42 at millis 5000 gives "500042". With no '/' in the path, displayName stays null and
     * the concatenation appends the text null.
     */
    private static String buildTempFileName(Uri contentUri) {
        if (contentUri == null) {
            return null;
        }
        String path = contentUri.getPath();
        String displayName = null;
        int lastIndex = path.lastIndexOf('/');
        if (lastIndex != -1) {
            displayName = path.substring(lastIndex + 1);
        }
        return System.currentTimeMillis() + displayName;
    }

    // 判断Uri是否为媒体文件
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static String getContentPath(Context context, Uri uri) {
        // 通过查询_data列获取路径
        return queryDataColumn(context, uri, null, null);
    }

    // 定义一个注解，忽略新版本错误
    @SuppressLint("NewApi")
    private static String getPathFromDocumentOrContent(Context context, Uri uri) {
        // For media documents, the docId is split on ':' and the second part is used as the _id,
        // always queried against the external images table. A docId without ':' throws
        // ArrayIndexOutOfBoundsException. For download documents, the docId must parse as a long
        // or NumberFormatException is thrown. Other document Uris return null.
        String path = null;
        if (uri == null) return path;
        // Uri是DocumentsContract

        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 获取文档ID
            final String docId = DocumentsContract.getDocumentId(uri);
            // 如果Uri是媒体文档
            if (isMediaDocument(uri)) {
                final String[] split = docId.split(":");
                String[] whereArgs = new String[]{split[1]};
                // 返回文件路径
                return queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", whereArgs);
            } else if (isDownloadsDocument(uri)) {
                // 如果Uri是下载文档
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                // 返回文件路径
                return queryDataColumn(context, contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果Uri是content
            return queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return path;
    }

    // 将文件复制到APP沙盒下，返回复制后的文件路径
    private static String copyToAppFile(Context context, Uri uri) {
        File noBackupFilesDir = context.getFilesDir();
        String tempFileName = buildTempFileName(uri);
        if (!TextUtils.isEmpty(tempFileName)) {
            // Every copy gets a .jpg suffix, whatever the content type.
            File file = new File(noBackupFilesDir + File.separator + tempFileName + ".jpg");
            copyUriToFile(context, uri, file);
            return file.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * Below KitKat only the direct _data query on the Uri itself is tried.
     */
    public static String getPathCompat(Context context, Uri uri) {
        String path = null;
        final int version = Build.VERSION.SDK_INT;
        if (version >= android.os.Build.VERSION_CODES.KITKAT) {
            path = UriPathResolver.getPathFromDocumentOrContent(context, uri);
        } else {
            path = UriPathResolver.getContentPath(context, uri);
        }
        return path;
    }
}
