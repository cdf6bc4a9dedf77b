package bb.gui.company.customsearch;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds the classes of a package on the class path, in folders and in jar files.
 */
public class ClassUtil {

    /**
     * The classes of the package; with recursive, those of its sub packages too. Classes that
     * cannot be loaded are left out, and so are those of a folder or jar that cannot be read.
     */
    public static Set<Class<?>> getClasses(String packageName, boolean recursive) {
        Set<Class<?>> classes = new LinkedHashSet<Class<?>>();
        String path = packageName.replace('.', '/');
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = ClassUtil.class.getClassLoader();
        }
        try {
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    addFromDirectory(classes, packageName, new File(URLDecoder.decode(url.getFile(), "UTF-8")), recursive, loader);
                } else if ("jar".equals(url.getProtocol())) {
                    URLConnection connection = url.openConnection();
                    if (connection instanceof JarURLConnection) {
                        addFromJar(classes, path, ((JarURLConnection) connection).getJarFile(), recursive, loader);
                    }
                }
            }
        } catch (IOException e) {
            // a folder or jar that cannot be read adds no classes
        }
        return classes;
    }

    private static void addFromDirectory(Set<Class<?>> classes, String packageName, File dir, boolean recursive,
            ClassLoader loader) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            String name = file.getName();
            if (file.isDirectory()) {
                if (recursive) {
                    addFromDirectory(classes, packageName + "." + name, file, recursive, loader);
                }
            } else if (name.endsWith(".class")) {
                addClass(classes, packageName + "." + name.substring(0, name.length() - 6), loader);
            }
        }
    }

    private static void addFromJar(Set<Class<?>> classes, String path, JarFile jar, boolean recursive,
            ClassLoader loader) {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            String name = entries.nextElement().getName();
            if (!name.startsWith(path + "/") || !name.endsWith(".class")) {
                continue;
            }
            String rest = name.substring(path.length() + 1);
            if (!recursive && rest.indexOf('/') != -1) {
                continue;
            }
            addClass(classes, name.substring(0, name.length() - 6).replace('/', '.'), loader);
        }
    }

    private static void addClass(Set<Class<?>> classes, String className, ClassLoader loader) {
        try {
            classes.add(Class.forName(className, false, loader));
        } catch (Throwable e) {
            // a class that cannot be loaded is skipped
        }
    }
}
