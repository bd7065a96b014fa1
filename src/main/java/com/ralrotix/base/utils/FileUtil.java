/*
 * Creates a file at a path and makes any missing parent directories, optionally replacing an
 * existing file with an empty one; failures show up as a null return.
 */
package com.ralrotix.base.utils;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /**
     * 创建文件（父目录不存在时一并创建）
     *
     * @param path   文件路径
     * @param append true 时已有文件保留不动；false 时先删除已有文件，重新创建一个空文件
     * @return 创建好的文件，失败返回 null
     */
    public static File createNewFile(String path, boolean append) {
        File file = new File(path);
        // With append false an existing file is deleted first, so the branch below always
        // recreates it empty.
        if (!append && file.exists()) {
            file.delete();
        }
        if (!file.exists()) {
            File parent = file.getParentFile();
            // getParentFile is null for a bare name such as "a.txt", so no directory is made in
            // that case.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return file;
    }
}
