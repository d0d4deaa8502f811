#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) from the project dir.
# Arguments: extra Java packages (besides the manifest package and the AARs' packages) that
#            need an R class, e.g. a source package with its own R imports (com.hyphenate.easeui).
# Inputs:  target/aar-main.txt / target/aar-test.txt = ':'-separated AAR paths
#          written by dependency:build-classpath (includeTypes=aar).
# Outputs: AAR classes unzipped into target/classes (main) / target/test-classes (test),
#          R.java for the app, and a small one for every AAR package, in target/generated-sources/r,
#          target/resources.ap_ (aapt: resources + src/main/assets), and com/android/tools/test_config.properties
#          on the test classpath so Robolectric loads that resource APK.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf "$T/aar"
mkdir -p "$T/aar/r" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

M=src/main/AndroidManifest.xml
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$M" | head -1)
res=(-S src/main/res)
pkgs=("$@")
n=0
unpack() { # $1 = aar file, $2 = class output dir
  n=$((n + 1)); local d="$T/aar/$n-$(basename "$1" .aar)" # numbered: androidx.core:core and androidx.test:core clash
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  if [ -d "$d/res" ]; then
    # aapt2 accepts, aapt (v1) rejects: <id name="x"/>; format= on android: attrs in a styleable;
    # @id/x used before any @+id/x
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    # API 31 attribute that framework-res (API 29) lacks
    find "$d/res" -name '*.xml' -exec sed -i -E 's#[[:space:]]android:lStar="[^"]*"##g; s#<item name="android:lStar">[^<]*</item>##g; s#<attr name="android:lStar"[^/]*/>##g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
}
IFS=: read -ra main < "$T/aar-main.txt" || true
IFS=: read -ra test < "$T/aar-test.txt" || true
for a in "${main[@]}"; do [ -n "$a" ] && unpack "$a" "$T/classes"; done
for a in "${test[@]}"; do [ -n "$a" ] && unpack "$a" "$T/test-classes"; done
# support-library artifacts jetified by jet.sh: AARs like the others, jars straight onto the class path
for a in "$T"/jet-out/*.aar; do [ -f "$a" ] && unpack "$a" "$T/classes"; done
for a in "$T"/jet-out/*.jar; do [ -f "$a" ] && unzip -qo "$a" -d "$T/classes"; done

opt=(); [ -d src/main/assets ] && opt+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M "$M" -I "$FW" "${res[@]}" "${opt[@]}" \
  -J "$T/aar/r" -F "$T/resources.ap_"
# One full R for the app; every other package (AARs, com.hyphenate.easeui) gets a small R whose
# nested classes extend the app's, as the resource table is one: Java and the JVM find the fields
# through the superclass, and ~60 full copies of R would be far too large to compile.
r="$T/aar/r/$(echo "$app" | tr . /)/R.java"
sed -i -E 's/^    public static final class ([a-z]+) \{/    public static class \1 {/' "$r"
# androidx.core reads android:lStar (stripped above) through this index: point it at app:lStar
sed -i -E 's/^( +)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$r"
kinds=$(sed -n -E 's/^    public static class ([a-z]+) \{/\1/p' "$r")
for p in $(printf '%s\n' "${pkgs[@]}" | { grep -vx "$app" || true; } | sort -u); do
  f="$T/aar/r/$(echo "$p" | tr . /)/R.java"; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "    public static final class $k extends $app.R.$k {}"; done
    echo "}"; } > "$f"
done
# copy only R.java files that changed, so an unchanged R does not force javac to rebuild everything
(cd "$T/aar/r" && find . -name R.java) | while read -r f; do
  cmp -s "$T/aar/r/$f" "$T/generated-sources/r/$f" || install -D -m 644 "$T/aar/r/$f" "$T/generated-sources/r/$f"
done

B=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/$M
android_resource_apk=$B/$T/resources.ap_
android_custom_package=$app
EOF
