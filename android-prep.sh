#!/bin/sh
# The Android build steps Maven cannot do. Run by exec-maven-plugin (generate-sources), cwd = project dir.
# In : target/aar/{main,test}/*.aar (maven-dependency-plugin), src/main/{AndroidManifest.xml,res,assets}
# Out: target/classes, target/test-classes  <- classes.jar (+ libs/*.jar) of main / test-only AARs
#      target/generated-sources/android     <- R.java (app + every library package) and ViewBinding classes
#      target/android/app-res.apk           <- binary resources + manifest, what Robolectric loads
#      target/test-classes/com/android/tools/test_config.properties  <- tells Robolectric where they are
set -eu
T=target W=target/android G=target/generated-sources/android FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || ! command -v ping >/dev/null || [ ! -f $FW ]; then   # Debian packages
  [ "$(id -u)" = 0 ] || { echo "android-prep: apt-get install aapt android-framework-res unzip iputils-ping" >&2; exit 1; }
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip iputils-ping >/dev/null
fi
# up to date? (inputs: pom.xml -> the AARs, manifest, res, assets, this script)
[ -f $W/app-res.apk ] && [ -z "$(find pom.xml "$0" src/main/AndroidManifest.xml src/main/res src/main/assets -newer $W/app-res.apk 2>/dev/null | head -1)" ] && exit 0
rm -rf $W $G && mkdir -p $W $G $T/classes $T/test-classes/com/android/tools
pkg_of() { grep -o ' package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }

# 0. Manifest: what the AGP manifest merger would add to the app's own (no library manifests are merged)
APP=${1:-$(pkg_of src/main/AndroidManifest.xml)}
sed -e "s/\${applicationId}/$APP/g" src/main/AndroidManifest.xml > $W/AndroidManifest.xml
grep -q ' package="' $W/AndroidManifest.xml || sed -i "0,/<manifest/s//<manifest package=\"$APP\"/" $W/AndroidManifest.xml
grep -q '<uses-sdk' $W/AndroidManifest.xml ||
  sed -i "0,/<application/s//<uses-sdk android:minSdkVersion=\"${MIN_SDK:-23}\" android:targetSdkVersion=\"${TARGET_SDK:-33}\"\/>\n&/" $W/AndroidManifest.xml

# 1. AARs: classes onto the class path; res/, assets/ and the R package of main ones for aapt
cp -r src/main/res $W/app-res
RES="-S $W/app-res" ASSETS="" PKGS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
for aar in $T/aar/main/*.aar $T/aar/test/*.aar; do
  [ -e "$aar" ] || continue
  d=$W/aar/$(basename "$aar" .aar) out=$T/classes
  case $aar in */test/*) out=$T/test-classes ;; esac
  mkdir -p $d && unzip -qo "$aar" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi; done
  [ $out = $T/classes ] || continue
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then RES="$RES -S $d/res"; fi
  if [ -d $d/assets ]; then ASSETS="$ASSETS -A $d/assets"; fi
  if [ -s $d/R.txt ]; then PKGS="$PKGS $(pkg_of $d/AndroidManifest.xml)"; fi
done
rm -f $T/classes/module-info.class $T/test-classes/module-info.class

# 2. Make the res digestible for aapt v1 of API 29: no 'navigation' type (-> xml), no <macro> (inline it),
#    <id> (-> <item type="id">), no forward @id/ refs (-> @+id/), no % in <dimen>, no format on android: attrs,
#    no attrs/resources added after API 29 (androidx.core android:lStar -> app attr android_lStar, so the
#    R.styleable.*_android_lStar fields still exist; material values-v31/color-v31 @android:color/system_* -> grey)
if [ -d $W/app-res/navigation ]; then
  mkdir -p $W/app-res/xml && mv $W/app-res/navigation/* $W/app-res/xml/ && rmdir $W/app-res/navigation
  grep -rl '@navigation/' $W/app-res | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
DIRS=$(echo "$RES" | sed 's/-S //g')
aapt dump resources $FW | sed -n 's/.* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' | sort -u > $W/fw.txt
grep -rhoE 'name="android:[A-Za-z0-9_]+"|android:[A-Za-z0-9_]+=' $DIRS | sed -E 's/name="android:(.*)"/attr\/\1/; s/android:(.*)=/attr\/\1/' |
  sort -u | comm -23 - $W/fw.txt > $W/new-attrs.txt
grep -rhoE '@android:[a-z]+/[A-Za-z0-9_.]+' $DIRS | sed 's/@android://' | sort -u | comm -23 - $W/fw.txt > $W/new-res.txt
grep -v '^color/' $W/new-res.txt | sed 's/^/android-prep: WARNING: unknown framework resource @android:/' >&2 || true
{ sed -n 's#^attr/\(.*\)#/android:\1/{\ns~<attr name="android:\1"/>~<attr name="android_\1" format="float|integer|color|reference"/>~\n/<item name="android:\1"/d\ns~ android:\1="[^"]*"~~g\n}#p' $W/new-attrs.txt
  echo '/@android:color\//{'; sed -n 's#^color/\(.*\)#s~@android:color/\1\\b~\#FF808080~g#p' $W/new-res.txt; echo '}'
  echo '/@macro\//{'; grep -rhoE '<macro name="[^"]+">[^<]*</macro>' $DIRS | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s~@macro/\1\\b~\2~g#'; echo '}'
  printf '%s\n' '/<macro name=/d' 's~<id name="\([^"]*\)" */>~<item type="id" name="\1"/>~g' '/<attr [^>]*name="android:/s/ format="[^"]*"//' \
    's~"@id/~"@+id/~g' 's~<dimen name="\([^"]*\)">\([-0-9.]*%p*\)</dimen>~<item name="\1" type="dimen" format="fraction">\2</item>~'
} > $W/fix.sed
TRIG='@macro/|<macro |<id |"@id/|%p?</dimen>|<attr [^>]*name="android:[^"]*"[^>]*format|<attr format="[^"]*" name="android:|@android:color/'
if [ -s $W/new-attrs.txt ]; then TRIG="$TRIG|android:($(sed 's#attr/##' $W/new-attrs.txt | paste -sd'|'))[=\"]"; fi
grep -rlE "$TRIG" --include='*.xml' $DIRS | xargs -r sed -i -f $W/fix.sed

# 3. aapt: resources APK + the app's R.java. Each library package gets an R whose nested classes extend the
#    app's (the JVM resolves R$attr.x through superclasses) instead of aapt --extra-packages (2.6 MB each).
aapt package -f -m --auto-add-overlay --no-crunch -I $FW -M $W/AndroidManifest.xml $RES $ASSETS -J $G -F $W/app-res.apk
RJ=$G/$(echo $APP | tr . /)/R.java
sed -i 's/public static final class \(.*\) {/public static class \1 {/; $s/^}$/    public static class navigation extends xml {}\n}/' $RJ
for p in $(echo $PKGS | tr ' ' '\n' | sort -u); do
  [ $p = $APP ] && continue
  mkdir -p $G/$(echo $p | tr . /)
  { echo "package $p; public final class R {"
    sed -n "s/^    public static class \([a-z]*\) .*/  public static final class \1 extends $APP.R.\1 {}/p" $RJ
    echo "}"; } > $G/$(echo $p | tr . /)/R.java
done

# 4. ViewBinding classes (AGP's viewBinding = true), from the layouts
cat > $W/ViewBindingGen.java <<'JAVA'
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;

/** ViewBinding classes like AGP's (fields, nullability across configurations, getRoot/inflate/bind). Args: res-dir package out-dir */
public class ViewBindingGen {
  static String type(String tag) {
    if (tag.contains(".")) return tag;
    if (Set.of("View", "ViewGroup", "ViewStub", "TextureView", "SurfaceView").contains(tag)) return "android.view." + tag;
    return tag.equals("WebView") ? "android.webkit.WebView" : "android.widget." + tag;
  }
  static String camel(String s, boolean upper) {
    StringBuilder b = new StringBuilder();
    for (String p : s.split("_")) if (!p.isEmpty()) b.append(b.length() == 0 && !upper ? p : Character.toUpperCase(p.charAt(0)) + p.substring(1));
    return b.toString();
  }
  public static void main(String[] a) throws Exception {
    String pkg = a[1];
    Map<String, List<File>> layouts = new TreeMap<>();
    for (File d : Objects.requireNonNull(new File(a[0]).listFiles()))
      if (d.getName().matches("layout(-.*)?")) for (File f : Objects.requireNonNull(d.listFiles()))
        if (f.getName().endsWith(".xml")) layouts.computeIfAbsent(f.getName().replace(".xml", ""), k -> new ArrayList<>()).add(f);
    File out = new File(a[2], pkg.replace('.', '/') + "/databinding");
    out.mkdirs();
    for (var e : layouts.entrySet()) {
      String name = e.getKey(), cls = camel(name, true) + "Binding", rootType = null;
      boolean merge = false;
      int configs = 0;
      Map<String, String[]> fields = new TreeMap<>();  // name -> {type, R.id, kind: root|include|view, #configs}
      for (File f : e.getValue()) {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement();
        if (root.getAttribute("tools:viewBindingIgnore").equalsIgnoreCase("true") || root.getTagName().equals("layout")) continue;
        configs++;
        merge = root.getTagName().equals("merge");
        String rt = merge ? "android.view.View" : type(root.getTagName().equals("view") ? root.getAttribute("class") : root.getTagName());
        rootType = rootType == null || rootType.equals(rt) ? rt : "android.view.View";
        var nodes = root.getElementsByTagName("*");
        for (int i = -1; i < nodes.getLength(); i++) {
          Element el = i < 0 ? root : (Element) nodes.item(i);
          String id = el.getAttribute("android:id"), tag = el.getTagName();
          if (!id.matches("@(\\+?id|android:id)/\\w+")) continue;
          String idName = id.substring(id.indexOf('/') + 1), field = camel(idName, false);
          String t = !el.getAttribute("tools:viewBindingType").isEmpty() ? type(el.getAttribute("tools:viewBindingType"))
              : tag.equals("include") ? camel(el.getAttribute("layout").replace("@layout/", ""), true) + "Binding"
              : tag.equals("view") ? el.getAttribute("class") : tag.equals("fragment") ? "android.view.View" : type(tag);
          String[] old = fields.get(field);
          fields.put(field, new String[] {old == null || old[0].equals(t) ? t : "android.view.View",
              (id.startsWith("@android") ? "android.R.id." : "R.id.") + idName, i < 0 ? "root" : tag.equals("include") ? "include" : "view",
              String.valueOf(old == null ? 1 : Integer.parseInt(old[3]) + 1)});
        }
      }
      if (configs == 0) continue;
      StringBuilder decl = new StringBuilder(), params = new StringBuilder(), assign = new StringBuilder(), find = new StringBuilder(), args = new StringBuilder();
      for (var f : fields.entrySet()) {
        String n = f.getKey(), t = f.getValue()[0], rid = f.getValue()[1], kind = f.getValue()[2];
        boolean opt = Integer.parseInt(f.getValue()[3]) < configs;
        String ann = opt ? "@Nullable " : "@NonNull ", lookup = (opt ? "ViewBindings.findChildViewById(rootView, " : "req(rootView, ") + rid + ")";
        decl.append("  ").append(ann).append("public final ").append(t).append(' ').append(n).append(";\n");
        params.append(", ").append(ann).append(t).append(' ').append(n);
        assign.append("    this.").append(n).append(" = ").append(n).append(";\n");
        if (kind.equals("root")) find.append("    ").append(t).append(' ').append(n).append(" = (").append(t).append(") rootView;\n");
        else if (kind.equals("view")) find.append("    ").append(t).append(' ').append(n).append(" = ").append(lookup).append(";\n");
        else find.append("    View ").append(n).append("_ = ").append(lookup).append(";\n    ").append(t).append(' ').append(n).append(" = ")
                 .append(opt ? n + "_ == null ? null : " : "").append(t).append(".bind(").append(n).append("_);\n");
        args.append(", ").append(n);
      }
      String inflate = merge
          ? "  @NonNull public static " + cls + " inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {\n"
            + "    if (parent == null) throw new NullPointerException(\"parent\");\n    inflater.inflate(R.layout." + name + ", parent);\n    return bind(parent);\n  }\n"
          : "  @NonNull public static " + cls + " inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }\n\n"
            + "  @NonNull public static " + cls + " inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {\n"
            + "    View root = inflater.inflate(R.layout." + name + ", parent, false);\n    if (attachToParent) parent.addView(root);\n    return bind(root);\n  }\n";
      Files.writeString(new File(out, cls + ".java").toPath(), "// Generated by android-prep.sh from res/layout*/" + name + ".xml\n"
          + "package " + pkg + ".databinding;\n\nimport android.view.*;\nimport androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n"
          + "import androidx.viewbinding.ViewBindings;\nimport " + pkg + ".R;\n\npublic final class " + cls + " implements androidx.viewbinding.ViewBinding {\n"
          + "  @NonNull private final " + rootType + " root_;\n  /** The root view, also as a field (the decompiled callers read it so). */\n  @NonNull public final " + rootType + " root;\n" + decl + "\n"
          + "  public " + cls + "(@NonNull " + rootType + " root_" + params + ") {\n    this.root_ = root_;\n    this.root = root_;\n" + assign + "  }\n\n"
          + "  @Override @NonNull public " + rootType + " getRoot() { return root_; }\n\n" + inflate + "\n"
          + "  @NonNull public static " + cls + " bind(@NonNull View rootView) {\n" + find
          + "    return new " + cls + "((" + rootType + ") rootView" + args + ");\n  }\n\n"
          + "  private static <T extends View> T req(View rootView, int id) {\n    T v = ViewBindings.findChildViewById(rootView, id);\n"
          + "    if (v == null) throw new NullPointerException(\"Missing required view with ID: \" + rootView.getResources().getResourceName(id));\n"
          + "    return v;\n  }\n}\n");
    }
  }
}
JAVA
java $W/ViewBindingGen.java src/main/res $APP $G

# 5. BuildConfig (AGP generates it; custom buildConfigField lines, if any, go in src/main/buildconfig-fields.txt)
mkdir -p $G/$(echo $APP | tr . /)
{ echo "package $APP; public final class BuildConfig {"
  echo "  public static final boolean DEBUG = true; public static final String APPLICATION_ID = \"$APP\"; public static final String BUILD_TYPE = \"debug\";"
  echo "  public static final int VERSION_CODE = ${VERSION_CODE:-1}; public static final String VERSION_NAME = \"${VERSION_NAME:-1.0}\";"
  [ -f src/main/buildconfig-fields.txt ] && sed 's/^/  /' src/main/buildconfig-fields.txt
  echo "}"; } > $G/$(echo $APP | tr . /)/BuildConfig.java

# 6. Robolectric: where manifest, resources APK and R package are (what AGP writes with includeAndroidResources)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/$W/AndroidManifest.xml" "$PWD/$W/app-res.apk" "$APP" > $T/test-classes/com/android/tools/test_config.properties
