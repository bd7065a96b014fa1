/*
 * Stands in for ARouter's class-name scan under Robolectric. It asks the test class loader for
 * every class-path root that holds the package directory and collects the classes found directly
 * in that directory. Directory roots are listed on disk, and jar roots are walked entry by entry.
 * ARouter.init loads its route tables from the returned set of fully qualified names, so a route
 * table that is not on the test class path is never registered.
 */
package com.ralrotix.testsupport;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Plays the host's dex scan for ARouter under Robolectric: on a device ARouter.init lists the route tables
 * (com.alibaba.android.arouter.routes.*) from the APK's dex files; here they are listed from the class path.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        // Resource lookups take slash-separated paths, so "a.b" becomes "a/b". That form serves
        // both getResources and the jar entry prefix.
        String path = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.toURI()).listFiles();
                // listFiles returns null when the URL does not name a readable directory, and such
                // a root is skipped.
                if (files == null) continue;
                for (File file : files) {
                    String name = file.getName();
                    if (name.endsWith(".class")) {
                        // Drops the six-character ".class" suffix, so Foo.class in package a.b
                        // gives a.b.Foo. Nested class files such as Foo$1.class are kept as well.
                        names.add(packageName + "." + name.substring(0, name.length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // Keeps only direct children. With path "a/b", "a/b/Foo.class" passes, but
                        // "a/b/c/Foo.class" is rejected because another slash follows the prefix.
                        if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }
}
