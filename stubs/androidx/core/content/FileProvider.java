// Stand-in for androidx.core's FileProvider: content URIs for files under the roots its paths file exports.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = file.getAbsolutePath();
        for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
            String rootPath = root.getValue().getAbsolutePath() + "/";
            if (path.startsWith(rootPath)) {
                return Uri.parse("content://" + authority + "/" + root.getKey() + "/"
                        + Uri.encode(path.substring(rootPath.length()), "/"));
            }
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + path);
    }

    /** The name and folder of each files-path and cache-path of the provider's paths file. */
    private static Map<String, File> roots(Context context, String authority) {
        Map<String, File> roots = new HashMap<>();
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo info = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        try (XmlResourceParser parser = info.loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS")) {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Only cache-path and files-path are mapped here; the library also maps tags such
                // as external-path and root-path, which this stub skips.
                File base = "cache-path".equals(parser.getName()) ? context.getCacheDir()
                        : "files-path".equals(parser.getName()) ? context.getFilesDir() : null;
                if (parser.getEventType() == XmlPullParser.START_TAG && base != null) {
                    roots.put(parser.getAttributeValue(null, "name"), new File(base, parser.getAttributeValue(null, "path")));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse " + authority + " paths", e);
        }
        return roots;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        File root = roots(getContext(), uri.getAuthority()).get(segments.get(0));
        File file = new File(root, String.join("/", segments.subList(1, segments.size())));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
