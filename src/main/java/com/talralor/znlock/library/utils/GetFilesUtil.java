/*
 * Turns one folder into a list of string-keyed maps for a file browser, and supplies a comparator
 * and a size text for those entries. getSonNode reads the folder once, then reads each sub-folder
 * one level deeper only to count its children, so a folder of n entries costs up to n+1 directory
 * reads. defaultOrder casts values that getSonNode stores under its own keys, so it only works on
 * maps built here. Sort the returned list with defaultOrder, because File.listFiles gives no
 * order.
 */
package com.talralor.znlock.library.utils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lists a folder for the file browser. Each node has fName, fPath, fIsDir; a folder also
 * fSonDirs and fSonFiles (counts), a file fFileType (lower-case extension, "" if none).
 */
public class GetFilesUtil {
    /**
     * Created eagerly when the class loads; it holds no fields, so every caller shares this one
     * instance.
     */
    private static final GetFilesUtil INSTANCE = new GetFilesUtil();

    public static GetFilesUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Null when path is not a readable folder.
     */
    public List<Map<String, Object>> getSonNode(String path) {
        File[] files = new File(path).listFiles();
        // listFiles is null when the path is not a directory or cannot be read, while an empty
        // folder gives an empty list, so callers can tell the two apart.
        if (files == null) return null;
        List<Map<String, Object>> nodes = new ArrayList<>();
        for (File file : files) {
            Map<String, Object> node = new HashMap<>();
            node.put("fName", file.getName());
            node.put("fPath", file.getAbsolutePath());
            node.put("fIsDir", file.isDirectory());
            if (file.isDirectory()) {
                int dirs = 0, sonFiles = 0;
                // A sub-folder that cannot be listed counts as 0 folders and 0 files instead of
                // failing the whole listing.
                File[] sons = file.listFiles();
                if (sons != null) for (File son : sons) {
                    if (son.isDirectory()) dirs++;
                    else sonFiles++;
                }
                node.put("fSonDirs", dirs);
                node.put("fSonFiles", sonFiles);
            } else {
                String name = file.getName();
                // Only the text after the last dot counts: "Photo.JPG" gives "jpg", "a.tar.gz"
                // gives "gz", ".hidden" gives "hidden", and "README" or "name." give "".
                int dot = name.lastIndexOf('.');
                node.put("fFileType", dot == -1 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT));
            }
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * Folders first, then by name ignoring case.
     */
    public Comparator<Map<String, Object>> defaultOrder() {
        return new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                boolean dirA = (Boolean) a.get("fIsDir"), dirB = (Boolean) b.get("fIsDir");
                if (dirA != dirB) return dirA ? -1 : 1;
                return ((String) a.get("fName")).compareToIgnoreCase((String) b.get("fName"));
            }
        };
    }

    /**
     * Readable size, e.g. "1.50MB".
     */
    public String getFileSize(String path) {
        long size = getFileSize2(path);
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024 * 1024 * 1024) return df.format(size / 1024.0 / 1024) + "MB";
        return df.format(size / 1024.0 / 1024 / 1024) + "GB";
    }

    /**
     * Size in bytes.
     */
    public long getFileSize2(String path) {
        return new File(path).length();
    }
}
