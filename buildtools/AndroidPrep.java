import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Build step run by exec-maven-plugin in generate-sources (java buildtools/AndroidPrep.java ...,
 * a single-file program: JDK only, nothing to build first). After dependency:copy-dependencies has
 * put the AARs in target/aars/main (compile+runtime scope) and target/aars/test (all scopes):
 *
 * <ol>
 *   <li>unpacks every AAR to target/aar/NAME/;
 *   <li>puts the classes of the main AARs (classes.jar and libs/*.jar) into target/classes, those
 *       of test-only AARs (androidx.test:monitor, ...) into target/test-classes: the compile and
 *       test class paths of javac, kotlinc and surefire all start with these folders;
 *   <li>patches the AARs' res/ folders so that Debian's aapt and aapt2 (Android 10) can link
 *       them against Debian's framework-res.apk (API 29); aapt2 needs the first two only:
 *       <ul>
 *         <li>drops resource folders qualified -vNN with NN &gt; 29;
 *         <li>inlines aapt2 {@code <macro>}s and removes them;
 *         <li>{@code <id name="x"/>} becomes {@code <item type="id" name="x"/>}, {@code <dimen>30%</dimen>}
 *             becomes {@code <item type="dimen">}, and every {@code @+id/x} gets a declaration in
 *             values/ (aapt1 fails on a layout that uses an id before the element declaring it);
 *         <li>{@code <attr name="android:x" format="..."/>} loses its format (aapt1 refuses to
 *             redefine a framework attribute);
 *         <li>framework attributes the API-29 framework-res.apk lacks (e.g. android:lStar): in a
 *             declare-styleable they become an app attribute named android_x, so the R field
 *             (Styleable_android_x) that the AAR's classes use still exists; style items and XML
 *             attributes using them are dropped;
 *         <li>inline {@code <aapt:attr>} resources are moved to files of their own;
 *       </ul>
 *   <li>runs aapt2 (-Daapt=aapt2) or aapt (-Daapt=aapt): R.java with final ids, those of
 *       src/main/res/values/public.xml fixed, for the manifest package, for the packages given as
 *       argument and for every AAR whose R.txt is not empty, into target/generated-sources/r, and
 *       target/resources.ap_ (binary resources + manifest) for Robolectric.
 * </ol>
 *
 * <p>Usage: java AndroidPrep.java BASEDIR TARGET_DIR EXTRA_R_PACKAGES(colon separated)
 * <br>System properties: aapt (default aapt; aapt2 selects the aapt2 path), framework.res (default
 * /usr/share/android-framework-res/framework-res.apk), max.api (default 29).
 */
public class AndroidPrep {
  static final String AAPT = System.getProperty("aapt", "aapt");

  public static void main(String[] args) throws Exception {
    Path basedir = Paths.get(args[0]).toAbsolutePath();
    Path target = Paths.get(args[1]).toAbsolutePath();
    String extraPackages = args.length > 2 ? args[2] : "";
    String frameworkRes = System.getProperty("framework.res", "/usr/share/android-framework-res/framework-res.apk");
    maxApi = Integer.parseInt(System.getProperty("max.api", "29"));
    if (!Files.isRegularFile(Paths.get(frameworkRes))) {
      throw new IllegalStateException(frameworkRes + " not found: apt-get install aapt android-framework-res");
    }
    Path aarDir = target.resolve("aar");
    Path gen = target.resolve("generated-sources/r");
    Path classes = target.resolve("classes");
    Path testClasses = target.resolve("test-classes");
    for (Path p : List.of(aarDir, gen)) if (Files.exists(p)) deleteTree(p);
    for (Path p : List.of(aarDir, gen, classes, testClasses)) Files.createDirectories(p);

    Set<String> mainAars = new HashSet<>();
    try (Stream<Path> s = Files.list(target.resolve("aars/main"))) {
      s.forEach(p -> mainAars.add(p.getFileName().toString()));
    }
    List<Path> allAars;
    try (Stream<Path> s = Files.list(target.resolve("aars/test"))) {
      allAars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    List<Path> resDirs = new ArrayList<>();
    List<String> packages = new ArrayList<>();
    for (String p : extraPackages.split(":")) if (!p.isBlank()) packages.add(p.trim());
    for (Path aar : allAars) {
      String file = aar.getFileName().toString();
      boolean main = mainAars.contains(file);
      Path dir = aarDir.resolve(file.substring(0, file.length() - 4));
      unpackAar(aar, dir, main ? classes : testClasses);
      if (!main) continue;
      Path res = dir.resolve("res");
      if (Files.isDirectory(res)) {
        try (Stream<Path> s = Files.list(res)) {
          if (s.findAny().isPresent()) resDirs.add(res);
        }
      }
      Path rTxt = dir.resolve("R.txt");
      if (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) { // its classes use its R class
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
      }
    }
    fixRes(frameworkRes, resDirs);

    Path manifest = basedir.resolve("src/main/AndroidManifest.xml");
    Path appRes = basedir.resolve("src/main/res");
    Path assets = basedir.resolve("src/main/assets");
    Path apk = target.resolve("resources.ap_");
    if (Paths.get(AAPT).getFileName().toString().startsWith("aapt2")) {
      aapt2(manifest, appRes, assets, resDirs, frameworkRes, gen, packages, apk, target.resolve("aapt2"));
      return;
    }
    // aapt1: fixed ids come from src/main/res/values/public.xml; attr must be type 0x01
    List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-S", appRes.toString())); // the leftmost -S wins: the app first
    for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    cmd.addAll(List.of("-I", frameworkRes, "-J", gen.toString(), "--extra-packages", String.join(":", packages),
        "-F", apk.toString()));
    run(cmd);
  }

  /**
   * aapt2 (same Debian package): fixed ids for any type, attr included (aapt1 aborts with "First
   * type is not attr!" unless attr is 0x7f01). The ids of src/main/res/values/public.xml are passed
   * as --stable-ids, and public.xml itself is left out: with a {@code <public>} attr, aapt2 would move
   * every other attr to a type "^attr-private".
   */
  static void aapt2(Path manifest, Path appRes, Path assets, List<Path> resDirs, String frameworkRes, Path gen,
      List<String> packages, Path apk, Path work) throws Exception {
    if (Files.exists(work)) deleteTree(work);
    Files.createDirectories(work);
    Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!pm.find()) throw new IllegalStateException("no package in " + manifest);
    String manifestPackage = pm.group(1);
    Path appCopy = work.resolve("app-res");
    // values/public.xml and values/public_*.xml (one a part) hold the fixed ids
    List<Path> publicXmls = new ArrayList<>();
    try (Stream<Path> s = Files.walk(appRes)) {
      for (Path f : s.collect(Collectors.toList())) {
        if (f.getParent().equals(appRes.resolve("values")) && f.getFileName().toString().matches("public(_.*)?\\.xml")) {
          publicXmls.add(f);
          continue;
        }
        Path to = appCopy.resolve(appRes.relativize(f).toString());
        if (Files.isDirectory(f)) Files.createDirectories(to);
        else Files.copy(f, to);
      }
    }
    StringBuilder ids = new StringBuilder();
    for (Path publicXml : publicXmls) {
      Matcher m = Pattern.compile("<public\\b([^>]*)/?>").matcher(Files.readString(publicXml));
      while (m.find()) {
        String attrs = m.group(1);
        ids.append(manifestPackage).append(':').append(xmlAttr(attrs, "type")).append('/')
            .append(xmlAttr(attrs, "name")).append(" = ").append(xmlAttr(attrs, "id")).append('\n');
      }
    }
    Path stableIds = work.resolve("stable-ids.txt");
    Files.writeString(stableIds, ids);

    Path appZip = work.resolve("app.zip");
    run(List.of(AAPT, "compile", "--dir", appCopy.toString(), "-o", appZip.toString()));
    List<String> link = new ArrayList<>(List.of(AAPT, "link", "-o", apk.toString(), "-I", frameworkRes,
        "--manifest", manifest.toString(), "--java", gen.toString(), "--auto-add-overlay",
        "--stable-ids", stableIds.toString(), "--extra-packages", String.join(":", packages)));
    if (Files.isDirectory(assets)) link.addAll(List.of("-A", assets.toString()));
    for (int i = 0; i < resDirs.size(); i++) {
      Path zip = work.resolve("lib" + i + "-" + resDirs.get(i).getParent().getFileName() + ".zip");
      run(List.of(AAPT, "compile", "--dir", resDirs.get(i).toString(), "-o", zip.toString()));
      link.addAll(List.of("-R", zip.toString()));
    }
    link.addAll(List.of("-R", appZip.toString())); // the last overlay wins: the app last
    run(link);
  }

  static String xmlAttr(String attrs, String name) {
    Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(attrs);
    if (!m.find()) throw new IllegalStateException("public.xml: no " + name + " in " + attrs);
    return m.group(1);
  }

  static void run(List<String> cmd) throws Exception {
    if (!cmd.get(1).equals("compile")) System.out.println("AndroidPrep: " + String.join(" ", cmd));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed");
  }

  /** Unpacks an AAR, and the classes of its classes.jar and libs/*.jar into classesDir. */
  static void unpackAar(Path aar, Path dir, Path classesDir) throws IOException {
    try (java.util.zip.ZipInputStream zin = new java.util.zip.ZipInputStream(Files.newInputStream(aar))) {
      for (java.util.zip.ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String name = e.getName();
        if (e.isDirectory()) continue;
        if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
          java.util.zip.ZipInputStream jin = new java.util.zip.ZipInputStream(zin); // not closed: it would close zin
          for (java.util.zip.ZipEntry c; (c = jin.getNextEntry()) != null; ) {
            if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path out = safe(classesDir, c.getName());
            Files.createDirectories(out.getParent());
            Files.copy(jin, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
          }
        } else {
          Path out = safe(dir, name);
          Files.createDirectories(out.getParent());
          Files.copy(zin, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static Path safe(Path root, String entry) {
    Path p = root.resolve(entry).normalize();
    if (!p.startsWith(root)) throw new IllegalStateException("bad zip entry " + entry);
    return p;
  }


  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");
  static final String GENERIC_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";
  static final Map<String, Set<String>> framework = new HashMap<>();
  static int maxApi;
  static int changedFiles, droppedDirs, renamedAttrs, droppedItems, droppedXmlAttrs, extracted;

  /** Patches the res/ folders in place. */
  static void fixRes(String frameworkRes, List<Path> roots) throws Exception {
    loadFramework(frameworkRes);
    for (Path root : roots) dropNewerDirs(root);
    Map<String, String> macros = new HashMap<>();
    for (Path root : roots) collectMacros(root, macros);
    for (Path root : roots) {
      List<Path> files;
      try (Stream<Path> s = Files.walk(root)) {
        files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
      }
      for (Path f : files) fixFile(f, macros);
      declareIds(root, files);
    }
    System.out.printf(
        "AndroidPrep: %d AAR res dirs patched: %d files changed, %d -vNN dirs dropped, %d attrs"
            + " renamed, %d style items and %d xml attributes dropped, %d inline resources extracted%n",
        roots.size(), changedFiles, droppedDirs, renamedAttrs, droppedItems, droppedXmlAttrs, extracted);
  }

  /** Public resources of the framework package, by type, from `aapt dump resources`. */
  static void loadFramework(String apk) throws Exception {
    Process p = new ProcessBuilder(AAPT.replaceFirst("aapt2$", "aapt"), "dump", "resources", apk).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]{8} android:([a-z]+)/([^:]+): flags=0x([0-9a-f]{8})");
    try (var r = p.inputReader()) {
      String line;
      while ((line = r.readLine()) != null) {
        Matcher m = spec.matcher(line);
        if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) {
          framework.computeIfAbsent(m.group(1), k -> new HashSet<>()).add(m.group(2));
        }
      }
    }
    if (p.waitFor() != 0 || !framework.containsKey("attr")) throw new IllegalStateException("aapt dump failed");
  }

  static boolean fwHas(String type, String name) {
    return framework.getOrDefault(type, Set.of()).contains(name);
  }

  static void dropNewerDirs(Path root) throws IOException {
    if (!Files.isDirectory(root)) return;
    try (Stream<Path> s = Files.list(root)) {
      for (Path d : s.collect(Collectors.toList())) {
        Matcher m = VERSION_QUALIFIER.matcher(d.getFileName().toString());
        if (m.find() && Integer.parseInt(m.group(1)) > maxApi) {
          deleteTree(d);
          droppedDirs++;
        }
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);

  static void collectMacros(Path root, Map<String, String> macros) throws IOException {
    if (!Files.isDirectory(root)) return;
    try (Stream<Path> s = Files.walk(root)) {
      for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
              && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
        Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern ANDROID_ATTR_DEF = Pattern.compile("<attr(\\s[^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/?)>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
  static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
  static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");

  static void fixFile(Path f, Map<String, String> macros) throws Exception {
    String orig = Files.readString(f, StandardCharsets.UTF_8);
    String s = orig;
    boolean values = f.getParent().getFileName().toString().startsWith("values");

    if (s.contains("@macro/")) {
      for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
        Matcher m = MACRO_REF.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String v = macros.get(m.group(1));
          if (v == null) throw new IllegalStateException("unknown macro " + m.group() + " in " + f);
          m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        s = sb.toString();
      }
    }
    if (values) {
      s = MACRO.matcher(s).replaceAll("");
      s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
      s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
      s = replace(s, ANDROID_ATTR_DEF, m -> {
        String name = m.group(2);
        String rest = m.group(1) + m.group(3);
        if (fwHas("attr", name)) {
          return "<attr" + FORMAT.matcher(m.group(1)).replaceAll("") + "name=\"android:" + name + "\""
              + FORMAT.matcher(m.group(3)).replaceAll("") + m.group(4) + ">";
        }
        renamedAttrs++;
        // A new app attribute android_NAME keeps the R.styleable field name the AAR classes use.
        return "<attr name=\"android_" + name + "\" format=\"" + GENERIC_FORMAT + "\"" + m.group(4) + ">";
      });
      s = replace(s, ANDROID_ITEM, m -> {
        if (fwHas("attr", m.group(1))) return m.group();
        droppedItems++;
        return "";
      });
    }
    s = replace(s, ANDROID_XML_ATTR, m -> {
      if (fwHas("attr", m.group(1))) return m.group();
      droppedXmlAttrs++;
      return "";
    });
    if (!s.equals(orig)) {
      Files.writeString(f, s, StandardCharsets.UTF_8);
      changedFiles++;
    }
    if (s.contains("<aapt:attr")) extractInline(f);
  }

  static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  /** aapt1 does not see an id that a layout uses before the element that declares it with @+id. */
  static void declareIds(Path root, List<Path> files) throws IOException {
    Set<String> ids = new java.util.TreeSet<>();
    for (Path f : files) {
      if (!Files.exists(f)) continue;
      Matcher m = PLUS_ID.matcher(Files.readString(f, StandardCharsets.UTF_8));
      while (m.find()) ids.add(m.group(1));
    }
    if (ids.isEmpty()) return;
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    sb.append("</resources>\n");
    Files.createDirectories(root.resolve("values"));
    Files.writeString(root.resolve("values/aarresfix_ids.xml"), sb.toString(), StandardCharsets.UTF_8);
  }

  interface Repl {
    String apply(Matcher m);
  }

  static String replace(String s, Pattern p, Repl r) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  /** Moves each inline {@code <aapt:attr name="android:x">child</aapt:attr>} to a file of its own. */
  static void extractInline(Path f) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    Document doc = dbf.newDocumentBuilder().parse(f.toFile());
    NodeList list = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
    List<Element> inlines = new ArrayList<>();
    for (int i = list.getLength() - 1; i >= 0; i--) inlines.add((Element) list.item(i)); // innermost first
    String base = f.getFileName().toString().replaceFirst("\\.xml$", "");
    String qualifier = f.getParent().getFileName().toString().replaceFirst("^[^-]*", "");
    Path resRoot = f.getParent().getParent();
    int n = 0;
    for (Element inline : inlines) {
      Element child = null;
      for (Node c = inline.getFirstChild(); c != null; c = c.getNextSibling()) {
        if (c instanceof Element) child = (Element) c;
      }
      String attr = inline.getAttribute("name");
      String root = child.getLocalName() != null ? child.getLocalName() : child.getTagName();
      String type = switch (root) {
        case "objectAnimator", "animator", "set", "propertyValuesHolder" -> "animator";
        case "selector" -> attr.endsWith("Tint") || attr.endsWith("Color") ? "color" : "drawable";
        default -> "drawable";
      };
      String name = base + "__" + n++;
      Document out = dbf.newDocumentBuilder().newDocument();
      Element copy = (Element) out.importNode(child, true);
      copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", "http://schemas.android.com/apk/res/android");
      out.appendChild(copy);
      Path dir = resRoot.resolve(type + qualifier);
      Files.createDirectories(dir);
      write(out, dir.resolve(name + ".xml"));
      Element parent = (Element) inline.getParentNode();
      parent.setAttributeNS("http://schemas.android.com/apk/res/android", attr, "@" + type + "/" + name);
      parent.removeChild(inline);
      extracted++;
    }
    write(doc, f);
  }

  static void write(Document doc, Path f) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    t.transform(new DOMSource(doc), new StreamResult(f.toFile()));
  }
}
