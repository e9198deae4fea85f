// The Android build steps that Maven has no plugin for, run by each module at generate-sources
// (java build-tool/AndroidBuild.java key=value ...):
//  - the module's share of src/main/java (include globs, less the module's excluded.txt) copied into
//    target/generated-sources/app;
//  - the classes of the AARs that dependency:copy-dependencies put in target/aar/{main,all} unpacked into
//    target/classes (test-only AARs into target/test-classes);
//  - the module's res/ merged with every AAR's res/ into one folder that Debian's old aapt can read;
//  - R.java and the resource apk made by aapt, R classes of the library packages, and the
//    test_config.properties that Robolectric reads.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Runs as a one-shot command: main turns the key=value arguments into opts, and run reads module,
 * target, src and package from them before calling copySources, unpackAars, ResMerger.merge and
 * runAapt in that order. unpackAars fills the list of library res folders and the set of library
 * package names that the merger and runAapt then consume. runAapt needs the merged-res folder that
 * merge writes just before it. The fields module, target, shared and appPackage are set once in
 * run and read by the steps after it, while ResMerger keeps its own state for a single merge.
 */
public class AndroidBuild {
    /**
     * Given to aapt with -I as the base android package, and dumped by extraAndroidPackage to
     * learn which attr ids and names it already holds.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Resource folders with a -vNN qualifier above this level are skipped by ResMerger.merge, e.g.
     * drawable-v31 is dropped and values-v28 is kept.
     */
    static final int MAX_API = 29;
    /**
     * Written into the manifest of the extra android package as the xmlns:android value.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Keys read: module, target, src, package, includes, androidAll and extraRPackages; a key
     * given twice keeps its last value.
     */
    final Map<String, String> opts = new HashMap<>();
    Path module, target, shared;
    String appPackage;

    public static void main(String[] args) throws Exception {
        AndroidBuild b = new AndroidBuild();
        for (String a : args) {
            // Splits at the first '=', so a value may itself contain '='; an argument with no '='
            // gives -1 here and substring then throws.
            int i = a.indexOf('=');
            b.opts.put(a.substring(0, i), a.substring(i + 1));
        }
        b.run();
    }

    void run() throws Exception {
        module = Paths.get(opts.get("module")).toAbsolutePath();
        // target defaults to the module's own target folder when no target= is given.
        target = Paths.get(opts.getOrDefault("target", module.resolve("target").toString())).toAbsolutePath();
        // Root of the shared sources that copySources filters per module.
        shared = Paths.get(opts.get("src")).toAbsolutePath();
        appPackage = opts.get("package");
        copySources();
        List<Path> libRes = new ArrayList<>();
        Set<String> libPackages = new TreeSet<>();
        unpackAars(libRes, libPackages);
        Path merged = target.resolve("merged-res");
        new ResMerger().merge(module.resolve("res"), libRes, merged);
        runAapt(merged, libPackages);
    }

    // ---- sources ----

    void copySources() throws IOException {
        // The output is wiped on each run, so files no longer included, or newly listed in
        // excluded.txt, do not linger from an earlier build.
        Path out = target.resolve("generated-sources/app");
        deleteTree(out);
        List<PathMatcher> includes = new ArrayList<>();
        // Comma-separated globs matched against paths relative to src; with no includes at all,
        // noneMatch on the empty list is true and nothing is copied.
        for (String g : opts.getOrDefault("includes", "").split(",")) {
            if (g.isBlank()) continue;
            includes.add(FileSystems.getDefault().getPathMatcher("glob:" + g.trim()));
            // "a/**/b" also takes a/b, as in Ant and Maven patterns
            if (g.contains("/**/")) includes.add(FileSystems.getDefault().getPathMatcher("glob:" + g.trim().replace("/**/", "/")));
        }
        Set<String> excluded = new HashSet<>();
        Path ex = module.resolve("excluded.txt");
        if (Files.exists(ex)) {
            for (String l : Files.readAllLines(ex)) {
                l = l.trim();
                // A leading src/main/java/ is stripped so entries compare equal to the relative
                // form r, e.g. src/main/java/a/B.java becomes a/B.java; blank lines and # lines
                // are ignored.
                if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l.replaceFirst("^src/main/java/", ""));
            }
        }
        int n = 0;
        try (Stream<Path> s = Files.walk(shared)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path rel = shared.relativize(p);
                // Separators are turned into '/' so excluded.txt entries, written with '/', match
                // on any platform.
                String r = rel.toString().replace('\\', '/');
                // Exclusion is an exact string match on the whole relative path, while inclusion
                // is a glob match on the Path.
                if (excluded.contains(r) || includes.stream().noneMatch(m -> m.matches(rel))) continue;
                Path dst = out.resolve(rel);
                Files.createDirectories(dst.getParent());
                Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING);
                n++;
            }
        }
        System.out.println("[android-build] " + n + " source files from " + shared);
    }

    // ---- AARs ----

    void unpackAars(List<Path> libRes, Set<String> libPackages) throws IOException {
        // aar/main holds the AARs the main code needs; aar/all holds those of every scope, so the
        // test-only ones are the names found only there.
        Path mainDir = target.resolve("aar/main"), allDir = target.resolve("aar/all");
        Set<String> main = listNames(mainDir);
        List<String> all = new ArrayList<>(listNames(allDir));
        // The union of both folders; an AAR present in both is read from aar/main below.
        for (String m : main) if (!all.contains(m)) all.add(m);
        // androidx before the support libraries and the rest, so that the newest definition wins
        all.sort(Comparator.comparing((String n) -> n.startsWith("androidx.") ? 0 : 1).thenComparing(n -> n));
        Path unpacked = target.resolve("aar/unpacked");
        for (String name : all) {
            // Decides both where the classes go and whether the AAR's res and manifest are used at
            // all.
            boolean isMain = main.contains(name);
            Path aar = (isMain ? mainDir : allDir).resolve(name);
            // Each AAR is unpacked once into a folder named without .aar; the .done marker records
            // a finished unpack, so a folder left without it is deleted and redone.
            Path dir = unpacked.resolve(name.replaceAll("\\.aar$", ""));
            if (!Files.exists(dir.resolve(".done"))) {
                deleteTree(dir);
                unzip(aar, dir, null);
                // Ensures the folder exists even when the AAR had no entries, so writing the
                // marker cannot fail.
                Files.createDirectories(dir);
                Files.writeString(dir.resolve(".done"), "");
            }
            Path classesOut = target.resolve(isMain ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            // Keeps every .class and .kotlin_module entry and anything outside META-INF/, e.g.
            // META-INF/x.kotlin_module is kept and META-INF/MANIFEST.MF dropped; for the same
            // class file, a later jar or AAR overwrites an earlier one.
            for (Path j : jars) unzip(j, classesOut, e -> e.endsWith(".class") || e.endsWith(".kotlin_module") || !e.startsWith("META-INF/"));
            // Test-only AARs add only their classes: no res and no R package.
            if (!isMain) continue;
            if (Files.isDirectory(dir.resolve("res"))) libRes.add(dir.resolve("res"));
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // The package is read with a regex on the manifest text, taking the first
                // package="..." found.
                Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) libPackages.add(m.group(1));
            }
        }
    }

    /**
     * Sorted .aar file names in dir, or an empty set when the folder is missing.
     */
    static Set<String> listNames(Path dir) throws IOException {
        Set<String> r = new TreeSet<>();
        if (Files.isDirectory(dir)) {
            try (Stream<Path> s = Files.list(dir)) {
                s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar")).forEach(r::add);
            }
        }
        return r;
    }

    interface EntryFilter { boolean take(String name); }

    /**
     * Writes each entry to out plus its entry name, skipping directory entries (their folders come
     * from createDirectories) and those the filter rejects; a null filter takes all.
     */
    static void unzip(Path zip, Path out, EntryFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (filter != null && !filter.take(e.getName()))) continue;
                Path dst = out.resolve(e.getName()).normalize();
                // An entry whose name climbs out of out, such as ../x, resolves outside it after
                // normalize and is skipped.
                if (!dst.startsWith(out.normalize())) continue;
                Files.createDirectories(dst.getParent());
                // ZipInputStream reports end of stream at the end of the current entry, so this
                // copies just that entry.
                Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---- aapt ----

    void runAapt(Path merged, Set<String> libPackages) throws Exception {
        // Cleared so R files of packages that are no longer present do not survive.
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path manifest = module.resolve("AndroidManifest.xml");
        Path apk = target.resolve("resources.ap_");
        // -m writes R.java into package folders under the -J folder, -f overwrites outputs, -M, -S
        // and -I name the manifest, the merged res and the base package.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--no-version-vectors",
                "--auto-add-overlay", "-M", manifest.toString(), "-S", merged.toString(),
                "-I", FRAMEWORK));
        Path extra = extraAndroidPackage();
        // The extra android attrs are added as a second base package only when extraAndroidPackage
        // could build them.
        if (extra != null) cmd.addAll(List.of("-I", extra.toString()));
        Path assets = module.resolve("assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
        // exec throws when aapt exits non-zero, which stops the build before any R file is read.
        exec(cmd);

        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // Nested R classes lose final so the library R classes below can extend them, e.g. public
        // static final class string becomes public static class string.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, r);
        List<String> kinds = new ArrayList<>();
        // Collects the resource kinds the app's R declares, such as attr, id and string.
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) kinds.add(m.group(1));
        Set<String> packages = new TreeSet<>(libPackages);
        // The TreeSet merges AAR packages with extraRPackages, dropping duplicates; the app
        // package is removed because its R is the real one.
        for (String p : opts.getOrDefault("extraRPackages", "").split(",")) if (!p.isBlank()) packages.add(p.trim());
        packages.remove(appPackage);
        for (String pkg : packages) {
            // Each kind becomes a subclass of the app's matching R class, so library code reading
            // pkg.R.string.x gets the app's static field through inheritance.
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** R of a library package: every id of the app's R. */\npublic final class R {\n");
            for (String k : kinds) {
                sb.append("    public static final class ").append(k).append(" extends ").append(appPackage)
                        .append(".R.").append(k).append(" {}\n");
            }
            sb.append("}\n");
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }

        // Written under test-classes so the file lands on the test classpath at com/android/tools.
        Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Files.writeString(props, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + appPackage + "\n");
    }

    /** android attrs newer than framework-res's API 29 (lStar...), at their real ids, as a package named android. */
    Path extraAndroidPackage() throws Exception {
        String jar = opts.get("androidAll");
        // Returns null when androidAll is unset, blank or not an existing path; runAapt then adds
        // no second -I.
        if (jar == null || jar.isBlank() || !Files.exists(Paths.get(jar))) return null;
        Path dir = target.resolve("extra-android");
        Path apk = dir.resolve("extra.apk");
        // Built once: an existing extra.apk is reused without looking at the jar again.
        if (Files.exists(apk)) return apk;
        int last = 0;
        Set<String> known = new HashSet<>();
        // Each match of the dump gives an id and an attr name, e.g. 0x0101abcd android:attr/foo
        // gives id 0x0101abcd and name foo.
        Matcher m = Pattern.compile("0x(01[0-9a-f]{6}) android:\\^?attr(?:-private)?/(\\w+)").matcher(execOut(List.of("aapt", "dump", "resources", FRAMEWORK)));
        while (m.find()) {
            int id = Integer.parseInt(m.group(1), 16);
            // Only ids whose top 16 bits are 0x0101 count toward last, the highest attr id
            // framework-res holds; every matched name counts as known.
            if ((id & 0xffff0000) == 0x01010000) last = Math.max(last, id);
            known.add(m.group(2));
        }
        Map<String, Integer> extra = new TreeMap<>();
        // The null parent makes android.R$attr load from the jar alone, not from the running
        // classpath; the loader is closed afterwards.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{Paths.get(jar).toUri().toURL()}, null)) {
            Class<?> attr = Class.forName("android.R$attr", true, cl);
            for (java.lang.reflect.Field f : attr.getFields()) {
                int id = f.getInt(null);
                // Keeps attrs with an id above last and a name the framework does not list.
                if ((id & 0xffff0000) == 0x01010000 && id > last && !known.contains(f.getName())) extra.put(f.getName(), id);
            }
        }
        Path values = dir.resolve("res/values");
        Files.createDirectories(values);
        StringBuilder attrs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // The TreeMap sorts by name; each attr gets a broad format and a public entry pinning its
        // id, e.g. foo=0x0101abcd gives id="0x101abcd", since toHexString drops the leading zero.
        for (Map.Entry<String, Integer> e : extra.entrySet()) {
            attrs.append("<attr name=\"").append(e.getKey())
                    .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
            pub.append("<public type=\"attr\" name=\"").append(e.getKey()).append("\" id=\"0x")
                    .append(Integer.toHexString(e.getValue())).append("\"/>\n");
        }
        Files.writeString(values.resolve("attrs.xml"), attrs + "</resources>\n");
        Files.writeString(values.resolve("public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
        // -x asks aapt for non-application resource ids, so the 0x01-range ids pinned in
        // public.xml can be used in a package named android.
        exec(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-I", FRAMEWORK, "-F", apk.toString()));
        return apk;
    }

    static void exec(List<String> cmd) throws Exception {
        // Output goes straight to the build log; a non-zero exit throws with the whole command
        // line.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static String execOut(List<String> cmd) throws Exception {
        // stderr is merged into the returned text, which is read fully before waitFor; the exit
        // code is ignored.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    /**
     * Does nothing when p is missing; walk paths sorted in reverse put children before their
     * parent, so each folder is empty when it is deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }

    // ---- resource merging ----

    static class ResMerger {
        /**
         * Namespace-aware, and used both to parse values files and to make the output documents.
         */
        final DocumentBuilder db;
        /**
         * Scratch document that owns every element created or imported here; they are imported
         * again into each output document.
         */
        final Document out;
        /** folder -> (type/name -> element) */
        final Map<String, LinkedHashMap<String, Element>> values = new TreeMap<>();
        /**
         * Styleable name to its attr references in first-seen order; each reference is a bare attr
         * carrying only a name.
         */
        final LinkedHashMap<String, LinkedHashMap<String, Element>> styleables = new LinkedHashMap<>();
        /**
         * Top-level attr declarations, written only into the base values folder.
         */
        final LinkedHashMap<String, Element> attrs = new LinkedHashMap<>();
        /**
         * Macro name to its trimmed text; the first definition seen wins.
         */
        final Map<String, String> macros = new HashMap<>();
        /**
         * Ids met as @+id/ in copied XML files, with dots turned into underscores.
         */
        final Set<String> ids = new TreeSet<>();
        /** NN% dimens made fraction items: references to them become @fraction/ */
        final Set<String> fractions = new HashSet<>();
        /** folder -> resource names already taken */
        final Map<String, Set<String>> files = new HashMap<>();
        /**
         * Pairs of source and destination for non-values files, gathered while scanning and
         * written after dest is cleared.
         */
        final List<Path[]> copies = new ArrayList<>();

        ResMerger() throws Exception {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            db = f.newDocumentBuilder();
            out = db.newDocument();
        }

        /**
         * Roots are scanned in order (module res first, then library res in the order unpackAars
         * gave), and for both files and values the first definition of a name wins; the files,
         * then the values folders, are written only after the whole scan.
         */
        void merge(Path moduleRes, List<Path> libRes, Path dest) throws Exception {
            List<Path> roots = new ArrayList<>();
            if (Files.isDirectory(moduleRes)) roots.add(moduleRes);
            roots.addAll(libRes);
            for (Path root : roots) {
                List<Path> folders;
                try (Stream<Path> s = Files.list(root)) {
                    folders = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
                }
                for (Path folder : folders) {
                    String name = folder.getFileName().toString();
                    Matcher v = Pattern.compile("-v(\\d+)$").matcher(name);
                    if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) continue;
                    List<Path> fs;
                    try (Stream<Path> s = Files.list(folder)) {
                        fs = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
                    }
                    for (Path f : fs) {
                        if (name.startsWith("values")) {
                            if (f.toString().endsWith(".xml")) readValues(name, f);
                        } else {
                            String base = f.getFileName().toString();
                            // The resource name drops the extension and any .9, e.g. btn.9.png and
                            // btn.xml both give btn, so only the first of them in a folder is
                            // copied.
                            String resName = base.replaceAll("(\\.9)?\\.[^.]+$", "");
                            if (files.computeIfAbsent(name, k -> new HashSet<>()).add(resName)) {
                                copies.add(new Path[]{f, dest.resolve(name).resolve(base)});
                            }
                        }
                    }
                }
            }
            // Cleared only after scanning, which only reads sources.
            deleteTree(dest);
            Pattern idRef = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
            Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
            for (Path[] c : copies) {
                Files.createDirectories(c[1].getParent());
                if (c[0].toString().endsWith(".xml")) {
                    String text = Files.readString(c[0]);
                    Matcher m = idRef.matcher(text);
                    while (m.find()) ids.add(m.group(1).replace('.', '_'));
                    // Known macros are replaced by their text; an unknown @macro/ reference is
                    // left as it was. quoteReplacement keeps any $ or \ in the text literal.
                    text = macroRef.matcher(text).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
                    Files.writeString(c[1], fractionRefs(text));
                } else {
                    Files.copy(c[0], c[1], StandardCopyOption.REPLACE_EXISTING);
                }
            }
            // The base values folder is created even when no root had one, so collected ids have a
            // place.
            LinkedHashMap<String, Element> base = values.computeIfAbsent("values", k -> new LinkedHashMap<>());
            for (String id : ids) {
                // Ids already declared in the base values are not added again, e.g. @+id/a.b adds
                // item id a_b unless id/a_b exists.
                if (!base.containsKey("id/" + id)) {
                    Element e = out.createElement("item");
                    e.setAttribute("type", "id");
                    e.setAttribute("name", id);
                    base.put("id/" + id, e);
                }
            }
            // One merged_values.xml per values folder.
            for (Map.Entry<String, LinkedHashMap<String, Element>> e : values.entrySet()) {
                Document d = db.newDocument();
                Element res = d.createElement("resources");
                d.appendChild(res);
                // Attrs and styleables go only into the base values, before its other entries.
                if (e.getKey().equals("values")) {
                    for (Element a : attrs.values()) res.appendChild(d.importNode(a, true));
                    for (Map.Entry<String, LinkedHashMap<String, Element>> s : styleables.entrySet()) {
                        Element ds = d.createElement("declare-styleable");
                        ds.setAttribute("name", s.getKey());
                        for (Element a : s.getValue().values()) ds.appendChild(d.importNode(a, true));
                        res.appendChild(ds);
                    }
                }
                for (Element el : e.getValue().values()) res.appendChild(d.importNode(el, true));
                Path f = dest.resolve(e.getKey()).resolve("merged_values.xml");
                Files.createDirectories(f.getParent());
                Transformer t = TransformerFactory.newInstance().newTransformer();
                t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
                String xml;
                try (StringWriter w = new StringWriter()) {
                    t.transform(new DOMSource(d), new StreamResult(w));
                    xml = w.toString();
                }
                // Values elements still carry their raw @macro/ references, so they are replaced
                // here as in files.
                xml = macroRef.matcher(xml).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
                Files.writeString(f, fractionRefs(xml));
            }
        }

        String fractionRefs(String text) {
            return Pattern.compile("@dimen/([A-Za-z0-9_.]+)").matcher(text)
                    .replaceAll(mr -> Matcher.quoteReplacement(fractions.contains(mr.group(1)) ? "@fraction/" + mr.group(1) : mr.group()));
        }

        /**
         * A values file that does not parse is reported and skipped; the merge goes on.
         */
        void readValues(String folder, Path f) throws Exception {
            Document d;
            try {
                d = db.parse(f.toFile());
            } catch (Exception e) {
                System.err.println("[android-build] skipping unreadable " + f + ": " + e.getMessage());
                return;
            }
            LinkedHashMap<String, Element> map = values.computeIfAbsent(folder, k -> new LinkedHashMap<>());
            for (Node n = d.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) continue;
                Element e = (Element) n;
                // The local name when the parser recorded one, the tag name otherwise.
                String tag = e.getLocalName() != null ? e.getLocalName() : e.getTagName();
                String name = e.getAttribute("name");
                switch (tag) {
                    // These tags are not copied into the merged output.
                    case "public": case "java-symbol": case "eat-comment": case "skip": case "overlayable":
                    case "public-group": case "staging-public-group": case "staging-public-group-final":
                    case "add-resource": case "symbols":
                        continue;
                    case "macro":
                        macros.putIfAbsent(name, e.getTextContent().trim());
                        continue;
                    case "attr":
                        // android: attrs belong to the framework and are not declared again.
                        if (!name.startsWith("android:")) hoistAttr(e);
                        continue;
                    case "declare-styleable": {
                        // Styleables with one name are merged across roots; each child attr is
                        // hoisted as a definition and kept here only as a reference, once per
                        // name.
                        LinkedHashMap<String, Element> s = styleables.computeIfAbsent(name, k -> new LinkedHashMap<>());
                        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                            // Text, comments and non-attr children are ignored.
                            if (!(c instanceof Element) || !"attr".equals(((Element) c).getTagName())) continue;
                            Element a = (Element) c;
                            String an = a.getAttribute("name");
                            if (!an.startsWith("android:")) hoistAttr(a);
                            if (!s.containsKey(an)) {
                                Element ref = out.createElement("attr");
                                ref.setAttribute("name", an);
                                s.put(an, ref);
                            }
                        }
                        continue;
                    }
                    default:
                }
                Element el = e;
                String type = tag;
                // Example keys: an id tag named x becomes item type=id, key id/x; item type=dimen
                // named y gives dimen/y; string-array z gives array/z; dimen w of 50% becomes a
                // fraction item, key fraction/w.
                if (tag.equals("id")) {
                    el = out.createElement("item");
                    el.setAttribute("type", "id");
                    el.setAttribute("name", name);
                } else if (tag.equals("item")) {
                    type = e.getAttribute("type");
                } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                    el = out.createElement("item");
                    el.setAttribute("type", "fraction");
                    el.setAttribute("name", name);
                    el.setTextContent(e.getTextContent().trim());
                    type = "fraction";
                    fractions.add(name);
                } else if (tag.endsWith("-array")) {
                    type = "array";
                }
                if (type.equals("id")) ids.remove(name);
                // putIfAbsent keeps the definition from the earliest root.
                map.putIfAbsent(type + "/" + name, el);
            }
        }

        /**
         * A defining attr (with a format, enum or flag) replaces an earlier bare one; a bare one
         * is added only if the name is new. Example: bare foo, then foo format=color, replaces it,
         * while a later foo format=string is ignored.
         */
        void hoistAttr(Element a) {
            String name = a.getAttribute("name");
            boolean defines = a.hasAttribute("format") || a.getElementsByTagName("enum").getLength() > 0
                    || a.getElementsByTagName("flag").getLength() > 0;
            if (defines) {
                Element prev = attrs.get(name);
                // An earlier attr counts as bare when it has no format and no child nodes at all.
                if (prev == null || (!prev.hasAttribute("format") && prev.getChildNodes().getLength() == 0)) {
                    Element copy = (Element) out.importNode(a, true);
                    attrs.put(name, copy);
                }
            } else if (!attrs.containsKey(name)) {
                Element decl = out.createElement("attr");
                decl.setAttribute("name", name);
                attrs.put(name, decl);
            }
        }
    }
}
