#!/usr/bin/env bash
# AAR + Android resource plumbing for a plain-Maven Android build (no Gradle, no Android SDK).
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs:
#   target/aar/main/*.aar  compile+runtime scope AARs
#   target/aar/all/*.aar   every AAR incl. test scope (e.g. androidx.test:monitor from Robolectric)
# It
#   1. unpacks each AAR (classes.jar, libs/*.jar, res/, AndroidManifest.xml) to target/aar/unpacked/<g.a-v>/
#   2. extracts main AAR classes into target/classes (so compile + test class paths see them),
#      test-only AAR classes into target/test-classes
#   3. runs aapt once: app res + every AAR res -> resources.ap_ and R.java for the app and every library package
#   4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
# Usage: android-res.sh <basedir> <builddir> [all|res|classes]
#   res: the main AAR classes come from another module (step 2 skips them);
#   classes: only extract the main AAR classes (a module that jars them), nothing else.
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2; MODE=${3:-all}
AAR=$OUT/aar
shopt -s nullglob
# $1=aar  $2=dir: unpacks the AAR to target/aar/unpacked/<g.a-v>/ and, unless $2 is empty,
# extracts its classes (classes.jar, libs/*.jar) into $2
extract() {
  local d=$AAR/unpacked/$(basename "$1" .aar) j
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  if [ -n "$2" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
    rm -f "$2/META-INF/MANIFEST.MF"
  fi
}
if [ "$MODE" = classes ]; then
  rm -rf "$AAR/unpacked"; mkdir -p "$OUT/classes"
  for f in "$AAR"/main/*.aar; do extract "$f" "$OUT/classes"; done
  exit 0
fi
FRAMEWORK=${ANDROID_FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(manifest_pkg "$MANIFEST")

rm -rf "$AAR/unpacked" "$OUT/app-src" "$OUT/generated-sources/r" "$OUT/generated-test-resources/robolectric"
mkdir -p "$AAR/unpacked" "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r" \
         "$OUT/generated-test-resources/robolectric/com/android/tools" "$OUT/android"

RES_ARGS=(); EXTRA_PKGS=()
unpack() { # $1=aar  $2=dir for its classes (empty: none)
  local d=$AAR/unpacked/$(basename "$1" .aar)
  extract "$1" "$2"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only shorthand <id name="x"/> -> aapt(1) syntax <item type="id" name="x"/>
    # and aapt(1) refuses a format= on a framework attr re-used in a declare-styleable:
    #   <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/>
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e \
      's/<id name=/<item type="id" name=/g; s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/<attr name="$1"/g; s/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/<attr name="$1"/g' {} +
    RES_ARGS+=(-S "$d/res")
  fi
  local p; p=$(manifest_pkg "$d/AndroidManifest.xml")
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && EXTRA_PKGS+=("$p")
  return 0
}
MAIN_CLASSES=$OUT/classes
[ "$MODE" = res ] && MAIN_CLASSES=
for f in "$AAR"/main/*.aar; do unpack "$f" "$MAIN_CLASSES"; done
for f in "$AAR"/all/*.aar; do
  [ -f "$AAR/main/$(basename "$f")" ] && continue
  unpack "$f" "$OUT/test-classes"
done

# aapt(1) cannot resolve a forward @id/x whose @+id/x comes later in the same file (aapt2 can):
# declare every @+id/ found in all res dirs as a values id, in one extra low-priority res dir.
IDS=$AAR/ids-res/values; mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "$AAR/unpacked"/*/res 2>/dev/null \
    | sed 's|@+id/||' | sort -u | sed 's|.*|    <item type="id" name="&"/>|'
  echo '</resources>'; } > "$IDS/aar_ids.xml"
RES_ARGS+=(-S "$AAR/ids-res")

EXTRA=$(printf '%s\n' "${EXTRA_PKGS[@]}" | sort -u | paste -sd: -)
APK=$OUT/android/resources.ap_
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

# -S order = overlay priority (first wins): app first, then libraries.
set -x
aapt package -f -m \
  --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  -J "$OUT/generated-sources/r" \
  --extra-packages "$EXTRA" \
  --min-sdk-version 21 --target-sdk-version 29 \
  -F "$APK"
set +x

# The app's own package from the shared source tree, under a root of its own (both apps share
# ../src/main/java; the compilers see only this app's package).
PKG_DIR=${APP_PKG//.//}
mkdir -p "$OUT/app-src/$(dirname "$PKG_DIR")"
ln -sfn "$BASE/../src/main/java/$PKG_DIR" "$OUT/app-src/$PKG_DIR"

# An app that keeps its own R.java (ids pinned by res/values/public.xml) compiles that one instead.
OWN_R=$BASE/../src/main/java/${APP_PKG//.//}/R.java
[ -f "$OWN_R" ] && rm -f "$OUT/generated-sources/r/${APP_PKG//.//}/R.java"

cat > "$OUT/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
echo "android-res: ${#RES_ARGS[@]} res args, $(echo "$EXTRA" | tr ':' '\n' | wc -l) extra packages, apk $APK"
