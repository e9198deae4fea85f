// View-binding classes made from a module's res/layout, the way Android's build makes them
// (java build-tool/ViewBinding.java res=<module>/res out=<folder> package=<R package>):
// one <Layout>Binding per layout file, with a public final field per view that has an id (the id in
// camelCase, typed by its tag; <include> gives the included layout's binding), getRoot(), bind(View)
// and inflate(...). A layout that names a view class the build does not have (not in sources=, classes=
// or the jars of classpath=) gets no binding class; the skipped ones are listed.
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.TreeMap;
import javax.xml.parsers.*;
import org.w3c.dom.*;

public class ViewBinding {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<>();
        for (String a : args) opts.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        Path res = Paths.get(opts.get("res")), out = Paths.get(opts.get("out"));
        String pkg = opts.get("package");
        Path dir = out.resolve(pkg.replace('.', '/') + "/databinding");
        if (Files.isDirectory(dir)) {
            try (Stream<Path> s = Files.list(dir)) {
                for (Path f : (Iterable<Path>) s::iterator) Files.delete(f);
            }
        }
        Files.createDirectories(dir);
        Path layouts = res.resolve("layout");
        if (!Files.isDirectory(layouts)) return;
        List<Path> files;
        try (Stream<Path> s = Files.list(layouts)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        DocumentBuilder db = f.newDocumentBuilder();
        Set<String> mergeLayouts = new HashSet<>();
        Map<String, Element> roots = new LinkedHashMap<>();
        for (Path p : files) {
            String name = p.getFileName().toString().replaceAll("\\.xml$", "");
            Element root = db.parse(p.toFile()).getDocumentElement();
            roots.put(name, root);
            if (root.getTagName().equals("merge")) mergeLayouts.add(name);
        }
        Set<String> available = new HashSet<>(roots.keySet());
        Map<String, String> missing = new TreeMap<>();
        for (boolean changed = true; changed; ) {
            changed = false;
            for (Map.Entry<String, Element> e : roots.entrySet()) {
                if (!available.contains(e.getKey())) continue;
                String lack = missingType(e.getValue(), available, opts);
                if (lack != null) {
                    available.remove(e.getKey());
                    missing.put(e.getKey(), lack);
                    changed = true;
                }
            }
        }
        for (Map.Entry<String, Element> e : roots.entrySet()) {
            if (!available.contains(e.getKey())) continue;
            String cls = camel(e.getKey(), true) + "Binding";
            Files.writeString(dir.resolve(cls + ".java"), generate(pkg, e.getKey(), cls, e.getValue(), mergeLayouts));
        }
        System.out.println("[view-binding] " + available.size() + " binding classes in " + dir);
        missing.forEach((l, t) -> System.out.println("[view-binding] no binding for layout " + l + ": " + t + " is not in the build"));
    }

    static Set<String> jarEntries;
    static Set<String> stubSources;

    /** The first view class (or included layout) of the layout that the build lacks, or null. */
    static String missingType(Element el, Set<String> layouts, Map<String, String> opts) throws Exception {
        String tag = el.getTagName();
        if (tag.equals("include")) {
            String inc = el.getAttribute("layout");
            inc = inc.substring(inc.indexOf('/') + 1);
            if (!layouts.contains(inc)) return "@layout/" + inc;
        } else if (!tag.equals("merge") && !tag.equals("fragment") && !tag.equals("requestFocus") && !tag.equals("tag")) {
            String type = type(el);
            if (!hasClass(type, opts)) return type;
        }
        for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                String lack = missingType((Element) n, layouts, opts);
                if (lack != null) return lack;
            }
        }
        return null;
    }

    static boolean hasClass(String type, Map<String, String> opts) throws Exception {
        if (type.startsWith("android.") || !opts.containsKey("sources")) return true;
        String rel = type.replace('.', '/');
        for (String ext : new String[]{".kt", ".java"}) {
            if (Files.exists(Paths.get(opts.get("sources")).resolve(rel + ext))) return true;
        }
        if (opts.containsKey("classes") && Files.exists(Paths.get(opts.get("classes")).resolve(rel + ".class"))) return true;
        if (stubSources == null) {
            // stand-ins of outside code (stubs/<name>/...): any source file whose path ends in the class's path
            stubSources = new HashSet<>();
            if (opts.containsKey("stubs") && Files.isDirectory(Paths.get(opts.get("stubs")))) {
                try (Stream<Path> s = Files.walk(Paths.get(opts.get("stubs")))) {
                    s.map(p -> p.toString().replace('\\', '/')).filter(p -> p.endsWith(".kt") || p.endsWith(".java")).forEach(stubSources::add);
                }
            }
        }
        for (String f : stubSources) {
            if (f.endsWith("/" + rel + ".kt") || f.endsWith("/" + rel + ".java")) return true;
        }
        if (jarEntries == null) {
            jarEntries = new HashSet<>();
            for (String jar : opts.getOrDefault("classpath", "").split(java.io.File.pathSeparator)) {
                if (!jar.endsWith(".jar") || !Files.exists(Paths.get(jar))) continue;
                try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(jar)) {
                    z.stream().forEach(e -> jarEntries.add(e.getName()));
                }
            }
        }
        return jarEntries.contains(rel + ".class");
    }

    static String generate(String pkg, String layout, String cls, Element root, Set<String> mergeLayouts) {
        boolean merge = root.getTagName().equals("merge");
        String rootType = merge ? "android.view.View" : type(root);
        List<String[]> fields = new ArrayList<>(); // name, type, id, include layout or null, is root
        collect(root, true, fields, mergeLayouts);
        StringBuilder sb = new StringBuilder();
        sb.append("// Generated by build-tool/ViewBinding.java from res/layout/").append(layout).append(".xml\n");
        sb.append("package ").append(pkg).append(".databinding;\n\n");
        sb.append("public final class ").append(cls).append(" implements androidx.viewbinding.ViewBinding {\n");
        sb.append("    private final ").append(rootType).append(" rootView;\n");
        for (String[] fl : fields) sb.append("    public final ").append(fl[1]).append(' ').append(fl[0]).append(";\n");
        sb.append("\n    private ").append(cls).append('(').append(rootType).append(" rootView");
        for (String[] fl : fields) sb.append(", ").append(fl[1]).append(' ').append(fl[0]);
        sb.append(") {\n        this.rootView = rootView;\n");
        for (String[] fl : fields) sb.append("        this.").append(fl[0]).append(" = ").append(fl[0]).append(";\n");
        sb.append("    }\n\n    @Override\n    public ").append(rootType).append(" getRoot() {\n        return rootView;\n    }\n\n");
        if (merge) {
            sb.append("    public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {\n")
              .append("        if (parent == null) throw new NullPointerException(\"parent\");\n")
              .append("        inflater.inflate(").append(pkg).append(".R.layout.").append(layout).append(", parent);\n")
              .append("        return bind(parent);\n    }\n\n");
        } else {
            sb.append("    public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater) {\n")
              .append("        return inflate(inflater, null, false);\n    }\n\n");
            sb.append("    public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {\n")
              .append("        android.view.View root = inflater.inflate(").append(pkg).append(".R.layout.").append(layout).append(", parent, false);\n")
              .append("        if (attachToParent) parent.addView(root);\n")
              .append("        return bind(root);\n    }\n\n");
        }
        sb.append("    public static ").append(cls).append(" bind(android.view.View rootView) {\n");
        for (String[] fl : fields) {
            String find;
            if ("root".equals(fl[4])) find = "rootView";
            else find = "rootView.findViewById(" + pkg + ".R.id." + fl[2] + ")";
            if (fl[3] != null) {
                boolean incMerge = mergeLayouts.contains(fl[3]);
                String incCls = camel(fl[3], true) + "Binding";
                sb.append("        android.view.View ").append(fl[0]).append("View = ").append(incMerge ? "rootView" : find).append(";\n");
                sb.append("        if (").append(fl[0]).append("View == null) throw missing(\"").append(fl[2]).append("\");\n");
                sb.append("        ").append(fl[1]).append(' ').append(fl[0]).append(" = ").append(incCls).append(".bind(").append(fl[0]).append("View);\n");
            } else {
                sb.append("        ").append(fl[1]).append(' ').append(fl[0]).append(" = (").append(fl[1]).append(") ").append(find).append(";\n");
                sb.append("        if (").append(fl[0]).append(" == null) throw missing(\"").append(fl[2]).append("\");\n");
            }
        }
        sb.append("        return new ").append(cls).append("((").append(rootType).append(") rootView");
        for (String[] fl : fields) sb.append(", ").append(fl[0]);
        sb.append(");\n    }\n\n");
        sb.append("    private static NullPointerException missing(String id) {\n")
          .append("        return new NullPointerException(\"Missing required view with ID: \" + id);\n    }\n}\n");
        return sb.toString();
    }

    static void collect(Element el, boolean isRoot, List<String[]> fields, Set<String> mergeLayouts) {
        String id = el.getAttributeNS(ANDROID_NS, "id");
        String tag = el.getTagName();
        if (!id.isEmpty() && !tag.equals("fragment") && !tag.equals("requestFocus") && !tag.equals("tag")) {
            String name = id.substring(id.indexOf('/') + 1);
            if (tag.equals("include")) {
                String inc = el.getAttribute("layout");
                inc = inc.substring(inc.indexOf('/') + 1);
                fields.add(new String[]{camel(name, false), camel(inc, true) + "Binding", name, inc, null});
            } else {
                fields.add(new String[]{camel(name, false), type(el), name, null, isRoot ? "root" : null});
            }
        }
        for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) collect((Element) n, false, fields, mergeLayouts);
        }
    }

    static String type(Element el) {
        String tag = el.getTagName();
        if (tag.equals("view")) tag = el.getAttribute("class");
        if (tag.contains(".")) return tag;
        switch (tag) {
            case "View": case "ViewGroup": case "ViewStub": case "SurfaceView": case "TextureView":
                return "android.view." + tag;
            case "WebView":
                return "android.webkit.WebView";
            default:
                return "android.widget." + tag;
        }
    }

    static String camel(String s, boolean upper) {
        StringBuilder sb = new StringBuilder();
        boolean up = upper;
        for (char c : s.toCharArray()) {
            if (c == '_' || c == '.') { up = true; continue; }
            sb.append(up ? Character.toUpperCase(c) : c);
            up = false;
        }
        return sb.toString();
    }
}
