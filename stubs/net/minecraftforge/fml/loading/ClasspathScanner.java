// Stand-in for Forge's mod-file scanner: lists the files of every class-path root (directories and jars).
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

public final class ClasspathScanner {
    private ClasspathScanner() {
    }

    /** A file found on the class path: its '/'-separated name inside its root, and its bytes. */
    public interface Visitor {
        void visit(String name, byte[] bytes) throws IOException;
    }

    /**
     * The class-path roots: java.class.path (with the Class-Path of manifest-only jars, as test runners
     * use), the URLs of URL class loaders, and the directory roots the class loader reports.
     */
    public static List<Path> roots() {
        Set<Path> roots = new LinkedHashSet<>();
        String classPath = System.getProperty("java.class.path", "");
        for (String entry : classPath.split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                addRoot(roots, Paths.get(entry));
            }
        }
        ClassLoader loader = ClasspathScanner.class.getClassLoader();
        for (ClassLoader l = loader; l != null; l = l.getParent()) {
            if (l instanceof URLClassLoader urls) {
                for (URL url : urls.getURLs()) {
                    addUrl(roots, url);
                }
            }
        }
        try {
            Enumeration<URL> dirs = loader.getResources("");
            while (dirs.hasMoreElements()) {
                addUrl(roots, dirs.nextElement());
            }
        } catch (IOException ignored) {
            // the roots found so far are enough
        }
        return new ArrayList<>(roots);
    }

    /** Calls the visitor for every file under every root whose name passes the filter. */
    public static void forEachFile(Predicate<String> nameFilter, Visitor visitor) {
        for (Path root : roots()) {
            try {
                if (Files.isDirectory(root)) {
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                            String name = root.relativize(file).toString().replace(File.separatorChar, '/');
                            if (nameFilter.test(name)) {
                                visitor.visit(name, Files.readAllBytes(file));
                            }
                        }
                    }
                } else if (Files.isRegularFile(root)) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry entry = entries.nextElement();
                            if (!entry.isDirectory() && nameFilter.test(entry.getName())) {
                                try (InputStream in = jar.getInputStream(entry)) {
                                    visitor.visit(entry.getName(), in.readAllBytes());
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot scan " + root, e);
            }
        }
    }

    private static void addUrl(Set<Path> roots, URL url) {
        if (!"file".equals(url.getProtocol())) {
            return;
        }
        try {
            addRoot(roots, Paths.get(url.toURI()));
        } catch (Exception ignored) {
            // not a local file
        }
    }

    private static void addRoot(Set<Path> roots, Path path) {
        Path root = path.toAbsolutePath().normalize();
        if (!Files.exists(root) || !roots.add(root) || !Files.isRegularFile(root)) {
            return;
        }
        // A manifest-only jar lists the real class path in its Class-Path attribute.
        try (JarFile jar = new JarFile(root.toFile())) {
            Manifest manifest = jar.getManifest();
            String extra = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
            if (extra == null) {
                return;
            }
            URI base = root.toUri();
            for (String item : extra.trim().split("\\s+")) {
                if (item.isEmpty()) {
                    continue;
                }
                try {
                    URI uri = base.resolve(item);
                    if ("file".equals(uri.getScheme())) {
                        addRoot(roots, Paths.get(uri));
                    }
                } catch (Exception ignored) {
                    // skip entries that are not local paths
                }
            }
        } catch (IOException ignored) {
            // not a jar
        }
    }
}
