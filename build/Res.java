/*
 * Copies the AARs' classes into the build's class folders and links every resource set into one
 * table through aapt, then gives each R package the code uses a copy of the same R class. main
 * reads both AAR lists with readList and passes each AAR to unpack. unpack copies jars through
 * unzipClasses and rewrites value files through forAaptV1, while collecting resource folders and
 * manifest packages. main then writes ids.xml, runs aapt once over all folders, and clones the
 * generated flc.ast R.java into each collected package. The order matters: unpack must finish
 * before the id scan and aapt run, and aapt must succeed before any R class is copied.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step run by Maven before javac: unpacks the AARs' classes onto the class path, links the app's
 * resources and assets with theirs through Debian's aapt into one table (target/app.ap_, which Robolectric loads),
 * and writes an R class for flc.ast and one for every other R package the code or the AARs read.
 *
 * Arguments: basedir, framework-res.apk, aar list (runtime), aar list (test).
 */
public class Res {
    /** R packages the code imports besides flc.ast; all are generated from the same one table. */
    static final String[] CODE_PACKAGES = {"csxm.jyszj.sjfsvff", "com.valtaza.doc.selector",
            "com.valtaza.common.res", "stark.common.api"};

    /**
     * args[0] is the project root, args[1] the framework package passed to aapt with -I, and
     * args[2] and args[3] the files holding the runtime and test AAR lists.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path aarRes = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/r");
        // A LinkedHashSet drops a package named by several AARs, so each R class is written once.
        Set<String> packages = new LinkedHashSet<>();
        List<String> resDirs = new ArrayList<>();
        // Runtime AARs feed all three collectors: classes, resource folders and manifest packages.
        for (String aar : readList(Path.of(args[2]))) {
            unpack(Path.of(aar), classes, aarRes, resDirs, packages);
        }
        // Test AARs pass nulls, so unpack only copies their classes into test-classes and skips
        // res and manifest.
        for (String aar : readList(Path.of(args[3]))) {
            unpack(Path.of(aar), testClasses, null, null, null);
        }
        // aapt v1 reads an @id/x before its @+id/x as missing: declare every id the AARs create.
        Set<String> ids = new java.util.TreeSet<>();
        // Every file under each extracted res folder is scanned, binary ones too, because
        // ISO-8859-1 decodes any byte sequence without error.
        for (String dir : resDirs) {
            try (var files = Files.walk(Path.of(dir))) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    Matcher m = Pattern.compile("@\\+id/(\\w+)").matcher(Files.readString(f, StandardCharsets.ISO_8859_1));
                    while (m.find()) {
                        // Each match becomes a whole XML line, and the TreeSet sorts them and
                        // keeps one copy of an id that several AARs create.
                        ids.add("<item type=\"id\" name=\"" + m.group(1) + "\"/>");
                    }
                }
            }
        }
        // The file sits at ids/res/values/ids.xml so that two getParent calls yield the ids/res
        // folder that aapt takes with -S.
        Path idsXml = aarRes.resolve("ids/res/values/ids.xml");
        Files.createDirectories(idsXml.getParent());
        Files.writeString(idsXml, "<resources>\n" + String.join("\n", ids) + "\n</resources>\n");
        // This folder is added after every AAR folder, so it is the last -S given.
        resDirs.add(idsXml.getParent().getParent().toString());
        Files.createDirectories(gen);
        // The app's own res comes first, and --auto-add-overlay lets the later -S folders add
        // resources that it lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-S", base.resolve("src/main/res").toString()));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        // -m makes aapt create the package folders under gen for R.java, and -F writes the linked
        // table to app.ap_.
        cmd.addAll(List.of("-m", "-J", gen.toString(), "-F", target.resolve("app.ap_").toString()));
        // inheritIO sends aapt's messages straight to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any R class is copied.
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // The manifest's package is flc.ast, so this is the one R.java aapt generated and the
        // source for every copy.
        String r = Files.readString(gen.resolve("flc/ast/R.java"));
        packages.addAll(List.of(CODE_PACKAGES));
        // flc.ast already has its R.java from aapt, so it is not rewritten.
        packages.remove("flc.ast");
        for (String pkg : packages) {
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            // Only the package line changes, so every R carries the same ids as the one table; for
            // example, com.valtaza.common.res goes to gen/com/valtaza/common/res/R.java.
            Files.writeString(out, r.replace("package flc.ast;", "package " + pkg + ";"));
        }
    }

    /**
     * The file holds one line of paths joined by the platform path separator; on Unix,
     * "x.aar:y.jar" yields [x.aar].
     */
    static List<String> readList(Path file) throws IOException {
        List<String> list = new ArrayList<>();
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
            if (s.endsWith(".aar")) {
                list.add(s);
            }
        }
        return list;
    }

    /** Classes (classes.jar, libs/*.jar) into classDir; res/ into its own folder; the manifest's package. */
    static void unpack(Path aar, Path classDir, Path resRoot, List<String> resDirs, Set<String> packages)
            throws IOException {
        // The AAR's file name without ".aar" names its own folder under aar-res, so two AARs' res
        // trees stay apart; for example, core-1.0.aar becomes core-1.0.
        String name = aar.getFileName().toString().replace(".aar", "");
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            boolean hasRes = false;
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                String n = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                // Nested jars go through a temporary file because ZipFile opens a file on disk,
                // not an entry stream.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    Path jar = Files.createTempFile("aar", ".jar");
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, jar, StandardCopyOption.REPLACE_EXISTING);
                    }
                    unzipClasses(jar, classDir);
                    Files.delete(jar);
                } else if (resRoot != null && n.startsWith("res/") && !n.matches("res/[^/]*-v3\\d.*")) {
                    // The flag is set only for kept res entries; folders whose name holds -v30 to
                    // -v39, such as values-v31, are skipped, so an AAR with res only there adds no
                    // -S folder.
                    hasRes = true;
                    // The res/ prefix is kept, so resRoot/name/res is the folder that aapt is
                    // given.
                    Path out = resRoot.resolve(name).resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        byte[] data = in.readAllBytes();
                        // Only value files are decoded as UTF-8 and rewritten; drawables and
                        // layouts are copied byte for byte.
                        if (n.startsWith("res/values")) {
                            data = forAaptV1(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out, data);
                    }
                } else if (packages != null && n.equals("AndroidManifest.xml")) {
                    // The manifest is read as text and its first package attribute is taken; if
                    // none is found, nothing is added.
                    try (InputStream in = zip.getInputStream(e)) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) {
                            packages.add(m.group(1));
                        }
                    }
                }
            }
            // The folder is added once per AAR, after all of its entries are read.
            if (hasRes) {
                resDirs.add(resRoot.resolve(name).resolve("res").toString());
            }
        }
    }

    /** Rewrites the value forms that aapt v1 does not know into the ones it does. */
    static String forAaptV1(String xml) {
        // A bare <id name="x"/> becomes the <item type="id" .../> form.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // The format of an android: attribute reference is dropped in either attribute order,
        // which is why this line and the next both exist.
        xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        xml = xml.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        // A percentage dimen is rewritten as an item; for example, <dimen name="w">50%</dimen>
        // becomes <item type="dimen" name="w">50%</item>.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([\\d.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
        return xml;
    }

    static void unzipClasses(Path jar, Path classDir) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                // META-INF entries are skipped, so jar manifests and signatures stay out of the
                // class folder.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                Path out = classDir.resolve(e.getName());
                // Parent folders are created per entry because a jar need not list its
                // directories.
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    // REPLACE_EXISTING means a class found in two jars ends up as the copy from
                    // whichever jar is unpacked last.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
