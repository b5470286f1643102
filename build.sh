#!/usr/bin/env bash
# The Android steps Maven can't do, run by Maven (exec-maven-plugin, phase process-classes) after it
# has copied the libraries into target/deps and target/kotlinc:
# unpack the AARs, make R with Debian's aapt2, compile Kotlin (with the kotlin-android-extensions
# plugin for the kotlinx.android.synthetic imports) and then Java into target/classes.
# Sources listed in excluded-sources.txt are left out of the build.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=target
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=com.ralretia.textonphoto.writeonphotos.phototexteditor
# Library R classes that the first commit holds itself: not generated again.
OWN_R="androidx.cardview androidx.lifecycle.process"
# R classes of the stand-ins in stubs/ (package: type/name ...), with the app's ids.
STUB_R="com.ralretia.ads:id/layout_ads,string/app_name,mipmap/ic_launcher com.test.dialognew:color/colorWhite"

rm -rf $T/aars $T/aars-test $T/flat $T/gen $T/kotlin-classes $T/java-classes $T/classes
mkdir -p $T/aars $T/aars-test $T/flat $T/gen $T/kotlin-classes $T/java-classes $T/classes

# 1. Unpack the AARs (test-only ones, brought by Robolectric, go on the test class path).
for aar in $T/deps/*.aar; do unzip -qo "$aar" -d "$T/aars/$(basename "$aar" .aar)"; done
for aar in $T/test-aars/*.aar; do
  [ -e "$T/deps/$(basename "$aar")" ] || unzip -qo "$aar" -d "$T/aars-test/$(basename "$aar" .aar)"
done

# 2. Resources: compile each library's and the app's, link them, write the app's R.java and R.txt.
links=()
for d in $T/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    $AAPT2 compile --dir "$d/res" -o "$T/flat/$(basename "$d").zip"
    links+=(-R "$T/flat/$(basename "$d").zip")
  fi
done
$AAPT2 compile --dir src/main/res -o $T/flat/app.zip
python3 - "$PKG" $OWN_R > $T/stable-ids.txt <<'EOF'
import re, sys
pkg = sys.argv[1]
for p in sys.argv[2:]:
    kind = None
    for line in open('src/main/java/' + p.replace('.', '/') + '/R.java'):
        m = re.search(r'class (\w+)', line)
        if m and m.group(1) != 'R':
            kind = m.group(1)
        m = re.search(r'int (\w+)\s*=\s*(\d+);', line)
        if m and kind != 'styleable':
            # R.java spells a style's dots as underscores (Base.CardView -> Base_CardView).
            name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
            print('%s:%s/%s = 0x%08x' % (pkg, kind, name, int(m.group(2))))
EOF
$AAPT2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${links[@]}" -R $T/flat/app.zip -A src/main/assets --stable-ids $T/stable-ids.txt \
  --java $T/gen --output-text-symbols $T/R.txt -o $T/resources.apk

# 3. Each library's R (and the stand-ins'), with the names of its R.txt and the app's values.
python3 - "$T" "$OWN_R $PKG" "$STUB_R" <<'EOF'
import glob, os, re, sys
target, skip, stubs = sys.argv[1], sys.argv[2].split(), sys.argv[3].split()
app = {}
for line in open(target + '/R.txt'):
    parts = line.split(' ', 3)
    app[(parts[1], parts[2])] = line.rstrip('\n')
wanted = {}
for d in glob.glob(target + '/aars/*/'):
    if not os.path.exists(d + 'R.txt'):
        continue
    pkg = re.search(r'package="([^"]+)"', open(d + 'AndroidManifest.xml').read()).group(1)
    if pkg in skip:
        continue
    for line in open(d + 'R.txt'):
        parts = line.split(' ', 3)
        if len(parts) > 2:
            wanted.setdefault(pkg, set()).add((parts[1], parts[2]))
for stub in stubs:
    pkg, names = stub.split(':')
    wanted[pkg] = {tuple(n.split('/')) for n in names.split(',')}
for pkg, names in wanted.items():
    kinds = {}
    for key in sorted(names):
        if key in app:
            kinds.setdefault(key[0], []).append(app[key].split(' ', 3))
    out = ['package %s;' % pkg, 'public final class R {']
    for kind, rows in sorted(kinds.items()):
        out.append('  public static final class %s {' % kind)
        for jtype, _, name, value in rows:
            value = value.strip()
            if jtype == 'int[]':
                out.append('    public static final int[] %s = %s;' % (name, value))
            else:
                out.append('    public static final int %s = %s;' % (name, value))
        out.append('  }')
    out.append('}')
    path = '%s/gen/%s/R.java' % (target, pkg.replace('.', '/'))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(out) + '\n')
EOF

[ "${1:-}" = resources ] && exit 0

# 4. Class path: the jars, each AAR's classes, and android-all (kotlinc gets a copy without the
#    Kotlin 1.9 module files it can't read).
ANDROID_ALL=$(ls $T/deps/*android-all*.jar)
if [ ! -e $T/android-all-kotlinc.jar ]; then
  python3 - "$ANDROID_ALL" $T/android-all-kotlinc.jar <<'EOF'
import sys, zipfile
with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], 'w') as dst:
    for item in src.infolist():
        if not (item.filename.startswith('META-INF/') and item.filename.endswith('.kotlin_module')):
            dst.writestr(item, src.read(item.filename))
EOF
fi
CP=$(ls $T/deps/*.jar $T/aars/*/classes.jar $T/aars/*/libs/*.jar 2>/dev/null | grep -v android-all | tr '\n' ':')

# 5. Sources: src/main/java and stubs/, less the excluded list, plus the generated R classes.
{ find src/main/java stubs/src/main/java \( -name '*.kt' -o -name '*.java' \) 2>/dev/null | sort \
    | grep -vxF -f <(grep -v '^#' excluded-sources.txt | sed '/^$/d'; echo /dev/null) || true
  find $T/gen -name '*.java'; } > $T/sources.txt

java -Xmx3g -cp "$(ls $T/kotlinc/*.jar | tr '\n' ':')" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 1.8 -Xsuppress-version-warnings -nowarn \
  -Xnullability-annotations=@android.annotation:warn \
  -Xplugin=$T/kotlinc/kotlin-android-extensions-1.7.22.jar \
  -P plugin:org.jetbrains.kotlin.android:package=$PKG \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" \
  -cp "$CP$T/android-all-kotlinc.jar" -d $T/kotlin-classes @$T/sources.txt

grep '\.java$' $T/sources.txt > $T/java-sources.txt
javac -nowarn -source 8 -target 8 -Xlint:-options -proc:none -encoding UTF-8 -Xmaxerrs 1000 \
  -cp "$CP$T/kotlin-classes:$ANDROID_ALL" -d $T/java-classes @$T/java-sources.txt

# 6. target/classes: the libraries' classes, then the app's; Robolectric's resource settings.
for jar in $T/aars/*/classes.jar $T/aars/*/libs/*.jar $T/aars-test/*/classes.jar; do
  unzip -qo "$jar" -d $T/classes
done
cp -r $T/kotlin-classes/. $T/java-classes/. $T/classes/
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=$PKG
EOF
