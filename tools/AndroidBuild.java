// Build step (run by pom.xml with `java tools/AndroidBuild.java`): puts each AAR's classes on the class
// path, rewrites the AARs' and the app's resources into what Debian's aapt (v1) can read, links them
// into target/resources.ap_ with com.fenmeza.mango.R, and writes each library's R class from its R.txt.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    static final String APP_PACKAGE = "com.fenmeza.mango";
    /**
     * Packages listed here get no R class from writeLibR, even when their AAR carries a non-empty
     * R.txt.
     */
    static final Set<String> OWN_R = Set.of("androidx.cardview");
    /**
     * Filled by readFrameworkAttrs before any compat call; unknownAndroidAttrs checks names
     * against it, so an empty set would make every android: attribute count as unknown.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * API level from the seventh argument; compat skips any resource folder whose -vN qualifier is
     * above it.
     */
    static int frameworkApi;

    /**
     * Arguments in order: AAR root folder, class output folder, app res folder, app manifest,
     * output folder, framework jar, framework API level; fewer than seven throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] a) throws Exception {
        Path aars = Paths.get(a[0]), classes = Paths.get(a[1]), appRes = Paths.get(a[2]),
                manifest = Paths.get(a[3]), out = Paths.get(a[4]), framework = Paths.get(a[5]);
        frameworkApi = Integer.parseInt(a[6]);
        // Must run before the first compat call, since the rewrites there consult frameworkAttrs.
        readFrameworkAttrs(framework);
        Path compat = out.resolve("res-compat");
        // Both folders are cleared because each run refills them, so files from an AAR dropped
        // since the last run do not linger.
        deleteTree(compat);
        deleteTree(out.resolve("assets"));
        List<String> resDirs = new ArrayList<>();
        Map<String, Path> libRtxt = new TreeMap<>();
        // The app's res is added first, so it is the first -S folder handed to aapt.
        resDirs.add(compat(appRes, compat.resolve("app")).toString());
        List<Path> dirs;
        // Sorting fixes the AAR order across runs, and with it the -S order and which R.txt wins
        // for a shared package.
        try (Stream<Path> s = Files.list(aars)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path dir : dirs) {
            Path aar;
            // Only the first .aar found in each subfolder is used; a subfolder without one is
            // skipped.
            try (Stream<Path> s = Files.list(dir)) { aar = s.filter(p -> p.toString().endsWith(".aar")).findFirst().orElse(null); }
            if (aar == null) continue;
            Path x = out.resolve("aar-x").resolve(dir.getFileName());
            deleteTree(x);
            unzip(aar, x, n -> n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")
                    || n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"));
            // Assets of all AARs unzip into the same out/assets, so a path shared by two AARs
            // keeps the later one in sorted order.
            unzip(aar, out, n -> n.startsWith("assets/"));
            List<Path> jars = new ArrayList<>();
            if (Files.exists(x.resolve("classes.jar"))) jars.add(x.resolve("classes.jar"));
            if (Files.isDirectory(x.resolve("libs")))
                try (Stream<Path> s = Files.list(x.resolve("libs"))) { s.forEach(jars::add); }
            for (Path jar : jars)
                unzip(jar, classes, n -> (n.endsWith(".class") && !n.endsWith("module-info.class") && !n.startsWith("META-INF/versions/"))
                        || n.matches("META-INF/[^/]+\\.kotlin_module"));
            String pkg = Files.exists(x.resolve("AndroidManifest.xml")) ? manifestPackage(x.resolve("AndroidManifest.xml")) : null;
            if (Files.isDirectory(x.resolve("res")) && !listEmpty(x.resolve("res")))
                resDirs.add(compat(x.resolve("res"), compat.resolve(dir.getFileName().toString())).toString());
            // A library gets an R class only with a manifest package and a non-empty R.txt; merge
            // keeps the first R.txt when two AARs declare the same package.
            if (pkg != null && Files.exists(x.resolve("R.txt")) && Files.size(x.resolve("R.txt")) > 0 && !OWN_R.contains(pkg))
                libRtxt.merge(pkg, x.resolve("R.txt"), (p, q) -> p);
        }
        Path gen = out.resolve("generated-sources/r");
        Path rtxt = out.resolve("rtxt");
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(rtxt);
        // -m with -J makes aapt write R.java for the manifest's package into gen;
        // --auto-add-overlay lets later -S folders add resources the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "--min-sdk-version", "21", "--target-sdk-version", "34", "-M", manifest.toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        // The libraries' assets (threetenabp's time-zone data, ...) and the app's, in one folder.
        Path appAssets = appRes.getParent().resolve("assets");
        // App assets are copied after the AAR assets, so on a clashing path the app's file
        // replaces the library's.
        if (Files.isDirectory(appAssets))
            try (Stream<Path> w = Files.walk(appAssets)) {
                for (Path f : w.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path t = out.resolve("assets").resolve(appAssets.relativize(f).toString());
                    Files.createDirectories(t.getParent());
                    Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        // -A is passed only if some AAR or the app supplied assets.
        if (Files.isDirectory(out.resolve("assets"))) { cmd.add("-A"); cmd.add(out.resolve("assets").toString()); }
        cmd.addAll(List.of("-I", framework.toString(), "-J", gen.toString(), "--output-text-symbols", rtxt.toString(),
                "-F", out.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any library R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // aapt's text symbols hold the final ids of the linked package; every library R class
        // below takes its values from this map.
        Map<String, String> app = readRtxt(rtxt.resolve("R.txt"));
        for (Map.Entry<String, Path> e : libRtxt.entrySet()) writeLibR(e.getKey(), e.getValue(), app, gen);
    }

    static boolean listEmpty(Path d) throws IOException { try (Stream<Path> s = Files.list(d)) { return s.findAny().isEmpty(); } }

    static void readFrameworkAttrs(Path framework) throws Exception {
        // Error output is merged into the same stream, and all of it is read before waitFor, so
        // the process cannot stall on a full pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        Pattern attr = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) { Matcher m = attr.matcher(l); if (m.find()) frameworkAttrs.add(m.group(1)); }
        }
        p.waitFor();
    }

    static String manifestPackage(Path m) throws IOException {
        // Takes the first package="..." in the raw manifest text; null when there is none.
        Matcher x = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
        return x.find() ? x.group(1) : null;
    }

    /**
     * Matches a trailing version qualifier: values-v31 gives 31, values-night gives no match.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)$");
    /**
     * DOTALL lets a macro body span lines, and the lazy .*? ends each match at the first closing
     * tag.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    /** Copies a res folder, rewritten for aapt v1 and the framework it links against. */
    static Path compat(Path res, Path to) throws IOException {
        Path dest = to.resolve("res");
        if (!Files.isDirectory(res)) { Files.createDirectories(dest); return dest; }
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files)
            if (f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = VERSION.matcher(folder);
            // With frameworkApi 30, files in drawable-v31 are skipped entirely, while values-v21
            // is kept.
            if (v.find() && Integer.parseInt(v.group(1)) > frameworkApi) continue;
            // Qualifiers survive the rename: navigation-land becomes xml-land, matching the @xml/
            // references written below.
            if (folder.startsWith("navigation")) folder = "xml" + folder.substring("navigation".length());
            Path t = dest.resolve(folder).resolve(f.getFileName().toString());
            Files.createDirectories(t.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
            String s = Files.readString(f);
            // Each round replaces @macro/name followed by < or " with the macro body; three rounds
            // resolve macros nested up to three deep, and deeper references stay as they are.
            for (int i = 0; i < 3 && s.contains("@macro/"); i++)
                for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            s = s.replace("@navigation/", "@xml/");
            if (folder.startsWith("values")) {
                // Macro definitions themselves are dropped once their uses are inlined.
                s = MACRO.matcher(s).replaceAll("");
                // Both the self-closing and the empty-element forms of <id> become <item
                // type="id">.
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Inside attr tags named android:..., only the format attribute is removed; the
                // rest of the tag is kept.
                s = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>").matcher(s).replaceAll(g -> Matcher.quoteReplacement(g.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                // A percent value turns into a fraction item: <dimen name="w">50%</dimen> becomes
                // <item type="dimen" format="fraction" name="w">50%</item>.
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // A declared android: attr the framework does not know becomes a local float attr,
                // so android:foo turns into android_foo.
                s = unknownAndroidAttrs(s, Pattern.compile("<attr\\s+name=\"android:(\\w+)\"\\s*/>"), "<attr name=\"android_%s\" format=\"float\"/>");
                // Style items that set an unknown android: attribute are removed, value and all.
                s = unknownAndroidAttrs(s, Pattern.compile("<item\\s+name=\"android:(\\w+)\"[^>]*>[^<]*</item>"), "");
            } else {
                // @+id/ makes aapt create an id that a layout or xml file only refers to.
                s = s.replaceAll("@id/", "@+id/");
                // Unknown android: attributes on elements are removed; android:foo="x" goes when
                // foo is not in frameworkAttrs.
                s = unknownAndroidAttrs(s, Pattern.compile("\\sandroid:(\\w+)=\"[^\"]*\""), "");
            }
            Files.writeString(t, s);
        }
        return dest;
    }

    /**
     * Group 1 of each match is the attribute name; a known name keeps the match, an unknown one
     * gets the replacement formatted with that name. quoteReplacement keeps $ and backslashes
     * literal.
     */
    static String unknownAndroidAttrs(String s, Pattern p, String replacement) {
        Matcher m = p.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            String name = m.group(1);
            m.appendReplacement(b, Matcher.quoteReplacement(frameworkAttrs.contains(name) ? m.group() : String.format(replacement, name)));
        }
        m.appendTail(b);
        return b.toString();
    }

    /**
     * A line such as "int id foo 0x7f080001" maps "id foo" to "int 0x7f080001"; the split limit of
     * four keeps an int[] value's spaces in one field, and shorter lines are skipped.
     */
    static Map<String, String> readRtxt(Path f) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String l : Files.readAllLines(f)) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) m.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return m;
    }

    /** A library's R class holding the symbols of its own R.txt, with the app's values. */
    static void writeLibR(String pkg, Path libRtxt, Map<String, String> app, Path gen) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        for (String l : Files.readAllLines(libRtxt)) {
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            String key = p[1] + " " + p[2];
            String v = app.get(key);
            String type = p[0];
            String value;
            // Example: a library line "int[] styleable Foo { 0x01010000 }", with the app holding
            // "int[] styleable Foo" as "int[] { 0x01010000, 0x7f040001 }", yields public static
            // int[] Foo = new int[] { 0x01010000, 0x7f040001 };
            if (v != null) { type = v.substring(0, v.indexOf(' ')); value = v.substring(v.indexOf(' ') + 1); }
            else value = type.equals("int[]") ? "{ }" : p[1].equals("styleable") ? p[3] : "0";
            byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add("    public static " + (type.equals("int[]") ? "int[] " : "int ") + p[2] + " = "
                    + (type.equals("int[]") ? "new int[] " + value : value) + ";");
        }
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            b.append("  public static final class ").append(e.getKey()).append(" {\n");
            // LinkedHashSet drops repeated identical lines while keeping their R.txt order;
            // TreeMap has already sorted the nested classes by resource type.
            for (String l : new LinkedHashSet<>(e.getValue())) b.append(l).append('\n');
            b.append("  }\n");
        }
        b.append("}\n");
        // Package a.b gives gen/a/b/R.java, beside the R.java aapt generated.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, b.toString());
    }

    /**
     * Directories and entries the predicate rejects are skipped; each kept entry's target is
     * normalized against to.
     */
    static void unzip(Path zip, Path to, java.util.function.Predicate<String> take) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !take.test(e.getName())) continue;
                Path t = to.resolve(e.getName()).normalize();
                Files.createDirectories(t.getParent());
                // Copies just the current entry's bytes; REPLACE_EXISTING lets reruns, and later
                // jars in the shared class folder, overwrite files.
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        // Reverse order puts children before their parents, so each folder is empty by the time it
        // is deleted.
        try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
    }
}
