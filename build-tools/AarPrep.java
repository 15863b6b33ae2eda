/*
 * Prepares a plain JVM build to run Robolectric tests against Android resources. Each AAR in the
 * list is unzipped under target/aar, its jars are extracted into target/classes, and its res and
 * assets directories join the app's as aapt inputs. Every @+id found in any XML is pre-declared in
 * a generated values file, then one aapt run writes resources.ap_ and the app's R.java. That
 * R.java, without comments, is copied once per library package with only the package line changed,
 * and the copies are compiled in-process straight into target/classes. Last,
 * test_config.properties points Robolectric at the .ap_, the manifest and the app package.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/** Unpacks AARs, puts their classes on target/classes, runs Debian aapt (v1) over app + AAR res,
 *  compiles the generated R classes and writes Robolectric's test_config.properties.
 *  Args: aarListFile manifest appResDir targetDir frameworkResApk [extraRPackage ...] */
public class AarPrep {
  public static void main(String[] a) throws Exception {
    // Arguments by position are the AAR list file, manifest, app res dir, output dir,
    // framework-res APK, then any number of extra R packages. Manifest and target are made
    // absolute because their paths go to aapt and into the test config.
    Path list = Paths.get(a[0]), manifest = Paths.get(a[1]).toAbsolutePath(), appRes = Paths.get(a[2]);
    Path target = Paths.get(a[3]).toAbsolutePath(), frameworkRes = Paths.get(a[4]);
    long t0 = System.nanoTime();
    Path aarDir = target.resolve("aar"), classes = target.resolve("classes"), rSrc = target.resolve("generated-sources/aapt");
    Path idsRes = target.resolve("aapt-ids/res"), apk = target.resolve("resources.ap_");
    // Outputs of an earlier run are removed first, so an AAR dropped from the list leaves no res,
    // R source or id behind.
    deleteTree(aarDir); deleteTree(rSrc); deleteTree(idsRes);
    deleteTree(classes); // R ids are inlined into app classes: force kotlinc/javac to rebuild everything
    Files.createDirectories(classes);

    // A missing or blank list file means no AARs. Entries are split on the platform path separator
    // (':' on Unix, ';' on Windows).
    String txt = Files.exists(list) ? Files.readString(list).trim() : "";
    List<Path> aars = txt.isEmpty() ? List.of()
        : Arrays.stream(txt.split(Pattern.quote(File.pathSeparator))).map(Paths::get).collect(Collectors.toList());
    // resArgs holds only "-S dir" pairs, with the app's res first. The id scan below depends on
    // that layout.
    List<String> resArgs = new ArrayList<>(List.of("-S", appRes.toString())), assetArgs = new ArrayList<>();
    Path appAssets = manifest.resolveSibling("assets");  // src/main/assets
    if (Files.isDirectory(appAssets)) { assetArgs.add("-A"); assetArgs.add(appAssets.toString()); }
    // pkgs keeps first-seen order and drops duplicates. patched is sorted only for the log line.
    Set<String> pkgs = new LinkedHashSet<>(), patched = new TreeSet<>();
    int aarIndex = 0;
    for (Path aar : aars) {  // aapt -S order = Maven's order (first wins): declare dependents before their deps
      // Example: the third entry core-1.0.aar unpacks to aar/002-core-1.0. The index keeps two
      // AARs with the same file name apart and keeps the directories in list order.
      Path dir = aarDir.resolve(String.format("%03d-%s", aarIndex++, aar.getFileName().toString().replaceAll("\\.aar$", "")));
      unzip(aar, dir, n -> true);
      // Only jars directly inside libs are taken besides classes.jar. Entries that describe a
      // single jar (module descriptor, versioned variants, manifest, signature files) are skipped,
      // because all jars land in one directory where these would overwrite each other or stop
      // matching the merged contents.
      try (Stream<Path> s = Files.walk(dir)) {  // classes.jar + libs/*.jar -> target/classes (not lint.jar)
        for (Path j : s.filter(p -> p.equals(dir.resolve("classes.jar"))
            || (p.getParent().equals(dir.resolve("libs")) && p.toString().endsWith(".jar"))).collect(Collectors.toList()))
          unzip(j, classes, n -> !n.equals("module-info.class") && !n.startsWith("META-INF/versions/")
              && !n.equals("META-INF/MANIFEST.MF") && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));
      }
      // ISO-8859-1 decodes any byte sequence without error, which is enough for an ASCII regex.
      // The first package= match is taken, and a manifest without one adds no package.
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml"), StandardCharsets.ISO_8859_1));
      if (m.find()) pkgs.add(m.group(1));
      if (Files.isDirectory(dir.resolve("assets"))) { assetArgs.add("-A"); assetArgs.add(dir.resolve("assets").toString()); }
      Path res = dir.resolve("res");
      if (Files.isDirectory(res)) {
        // sanitize edits this unpacked copy in place and reports whether it changed anything. The
        // directory name goes into the closing log.
        if (sanitize(res)) patched.add(dir.getFileName().toString());
        resArgs.add("-S"); resArgs.add(res.toString());
      }
    }
    // aapt v1 rejects forward references to @+id defined later in the same file: pre-declare every @+id
    Set<String> ids = new TreeSet<>();
    Pattern idRef = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    // Starting at 1 and stepping 2 visits only the directory half of each "-S dir" pair, app res
    // included. The generated ids directory is added after this scan, so it is never scanned
    // itself.
    for (int i = 1; i < resArgs.size(); i += 2)
      try (Stream<Path> s = Files.walk(Paths.get(resArgs.get(i)))) {
        for (Path x : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          Matcher m = idRef.matcher(Files.readString(x, StandardCharsets.ISO_8859_1));
          while (m.find()) ids.add(m.group(1));
        }
      }
    Files.createDirectories(idsRes.resolve("values"));
    // Example: layouts using @+id/title and @+id/icon yield items icon then title, sorted and
    // deduplicated by the TreeSet. Each id then exists before any file refers to it.
    Files.writeString(idsRes.resolve("values/ids.xml"), "<resources>\n"
        + ids.stream().map(i -> "<item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
    resArgs.add("-S"); resArgs.add(idsRes.toString());

    // If the app manifest has no package, appPkg stays empty.
    Matcher am = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    String appPkg = am.find() ? am.group(1) : "";
    pkgs.addAll(Arrays.asList(a).subList(5, a.length));
    // The app's own R is compiled from appR itself, so its package is dropped from the copy list
    // even when an AAR or an argument names it.
    pkgs.remove(appPkg);
    Files.createDirectories(rSrc);
    // -f overwrites an existing .ap_ and -m puts R.java under package directories in -J.
    // --auto-add-overlay accepts resources that only a later -S dir defines. -I supplies the
    // framework resources that android: references resolve against.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", frameworkRes.toString(), "-J", rSrc.toString(), "-F", apk.toString()));
    cmd.addAll(resArgs);
    cmd.addAll(assetArgs);  // assets go into the .ap_, where Robolectric (binary mode) reads them
    // (aapt's own --extra-packages p1:p2 writes the same R, with ~2 MB of javadoc each: slow for 50+ packages)
    long t1 = System.nanoTime();
    // inheritIO sends aapt's output to this console. A nonzero exit aborts with the full command
    // line.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
    long t2 = System.nanoTime();

    // R for every library package = the app's R (all merged resources) without comments, other package line
    Path appR = rSrc.resolve(appPkg.replace('.', '/') + "/R.java");
    // (?s) lets the lazy comment match span lines, then blank lines collapse. The stripped text is
    // written back so the app's R and every copy compile from the same source.
    String r = Files.readString(appR).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("\\n\\s*\\n", "\n");
    Files.writeString(appR, r);
    List<String> jc = new ArrayList<>(List.of("-nowarn", "-g:none", "--release", "8", "-d", classes.toString(), appR.toString()));
    for (String pkg : pkgs) {
      Path f = rSrc.resolve(pkg.replace('.', '/') + "/R.java");
      Files.createDirectories(f.getParent());
      // Only the first package declaration is replaced, with the app package quoted so its dots
      // match literally. Example: package com.example.app; becomes package androidx.core;, while
      // every id value stays identical to the app's R.
      Files.writeString(f, r.replaceFirst("package " + Pattern.quote(appPkg) + ";", "package " + pkg + ";"));
      jc.add(f.toString());
    }
    // compile R classes straight into target/classes (kotlinc and javac then see them as binaries)
    if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, jc.toArray(new String[0])) != 0)
      throw new IllegalStateException("javac of R failed");

    // Robolectric looks up this file under com/android/tools on the test classpath.
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_resource_apk=" + apk + "\nandroid_merged_manifest=" + manifest
        + "\nandroid_custom_package=" + appPkg + "\n");
    if (!patched.isEmpty()) System.out.println("AarPrep: res rewritten for aapt v1 in " + patched);
    // The unpack time runs from the start until just before aapt, so it also covers the id scan.
    // Nanosecond differences are divided by 1,000,000 to give milliseconds.
    System.out.printf("AarPrep: %d AARs, %d extra R packages, %d ids -> %s (unpack %d ms, aapt %d ms, javac R %d ms)%n",
        aars.size(), pkgs.size(), ids.size(), apk, (t1 - t0) / 1000000, (t2 - t1) / 1000000, (System.nanoTime() - t2) / 1000000);
  }

  /** Rewrites AAPT2-only constructs that Debian's aapt (v1, API 29 framework) rejects. */
  static boolean sanitize(Path res) throws IOException {
    // Becomes true once any qualifier directory is deleted or any values file is rewritten.
    boolean changed = false;
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
      for (Path d : ds) {  // qualifiers -v30+ reference attrs/colors the API 29 framework-res lacks
        // Examples: drawable-v31 and values-night-v30 are deleted, while values-v21 is kept. The
        // (-|$) tail makes the digits the whole qualifier.
        Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
        if (v.find() && Integer.parseInt(v.group(1)) >= 30) { deleteTree(d); changed = true; continue; }
        // Only values* directories hold the XML forms rewritten below.
        if (!d.getFileName().toString().startsWith("values")) continue;
        try (DirectoryStream<Path> fs = Files.newDirectoryStream(d, "*.xml")) {
          for (Path f : fs) {
            String s = Files.readString(f, StandardCharsets.ISO_8859_1), o = s;
            // Both the self-closing and the empty-element <id> forms become a generic id item.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A format on a redeclared android: attr is dropped, whichever attribute comes first.
            s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            // Unitless or percentage dimens become fraction items. For example, a dimen holding
            // 50%p becomes an item of type dimen with format fraction. A value such as 16dp does
            // not match and stays as it is.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">\\s*([-0-9.]+%p?)\\s*</dimen>",
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // The file is written back in the same charset, so bytes outside ASCII round-trip
            // unchanged.
            if (!s.equals(o)) { Files.writeString(f, s, StandardCharsets.ISO_8859_1); changed = true; }
          }
        }
      }
    }
    return changed;
  }

  interface NameFilter { boolean ok(String n); }
  /**
   * Extracts the entries that pass the filter under dest and creates their parent directories. An
   * existing file is overwritten, so a later jar's class replaces an earlier one of the same name.
   */
  static void unzip(Path zip, Path dest, NameFilter f) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (!f.ok(e.getName())) continue;
        Path out = dest.resolve(e.getName()).normalize();
        // An entry whose normalized path leaves dest, such as ../x, aborts the whole extraction
        // with an IOException.
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * Does nothing when p is absent. Reverse-sorted paths put children before their parent, so each
   * directory is empty by the time it is deleted.
   */
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
