#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin (copy-dependencies) has copied every AAR to
#   target/aar/main/<artifactId>-<version>.aar  (compile + runtime scope)
#   target/aar/test/<artifactId>-<version>.aar  (test scope only)
# It
#   0. unzips each AAR next to it (target/aar/main/<artifactId>-<version>/),
#   1. unzips every AAR's classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes (test),
#      so javac, kotlinc and surefire all see them (a class directory is on every class path),
#   2. runs Debian's aapt (v1) over the app's res plus every AAR's res -> the app's R.java and the resource
#      apk target/resources.ap_, then writes an R.java for each AAR package from its R.txt,
#   3. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
#   The app's own other packages (5th argument, ':'-separated) get the whole app R (aapt --extra-packages).
# Usage: android-prepare.sh <basedir> <build dir> <framework-res.apk[:more.apk]> <app package> [extra packages]
set -euo pipefail
BASE=$1; OUT=$2; FW=$3; PKG=$4; EXTRA=${5:-}
AAR=$OUT/aar
GEN=$OUT/generated-sources/aapt
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
include_args=()   # <framework-res.apk> may list several apks separated by ':' (see make-framework-ext.sh)
IFS=: read -r -a fw_list <<< "$FW"
for f in "${fw_list[@]}"; do
  [ -f "$f" ] || { echo "$f not found (apt-get install -y android-framework-res)" >&2; exit 1; }
  include_args+=(-I "$f")
done

fix_res() { # aapt v1 cannot read three things that AAPT2-era AARs write in res/values*/*.xml:
  #   <id name="x"/>                            -> <item type="id" name="x"/>
  #   <attr format="..." name="android:x"/>     -> <attr name="android:x"/>  (re-declaring a framework attr's format)
  #   <dimen name="x">30%</dimen>               -> <item name="x" type="dimen" format="fraction">30%</item>
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
}

explode() { # $1 = dir holding *.aar files: unzip each into a folder of the same name
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    local d=${a%.aar}
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    fix_res "$d"
    case "$d" in */refresh-*) python3 "$BASE/tools/jetify.py" "$d/classes.jar";; esac
  done
  return 0
}
explode "$AAR/main"
explode "$AAR/test"

unpack_classes() { # $1 = dir of unpacked AARs, $2 = class output dir
  mkdir -p "$2"
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  return 0
}
rm -rf "$OUT/classes"   # no class of an earlier build: kotlinc would read a stale app class before its source
unpack_classes "$AAR/main" "$OUT/classes"
unpack_classes "$AAR/test" "$OUT/test-classes"

res_args=(-S "$BASE/src/main/res")
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args+=(-A "$BASE/src/main/assets")
for d in "$AAR"/main/*/; do
  [ -d "$d" ] || continue
  [ -d "$d"res ] && res_args+=(-S "${d}res")
  [ -d "$d"assets ] && asset_args+=(-A "${d}assets")
done
# aapt v1 fails on a forward reference (@id/x used above the @+id/x that creates it, which AAPT2 allows).
# Declare every id up front: those in each AAR's R.txt and every @+id/ in the app's res.
IDS=$OUT/aapt-ids/res/values
mkdir -p "$IDS"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { cat "$AAR"/main/*/R.txt 2>/dev/null | awk '$1=="int" && $2=="id" {print $3}' || true
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASE/src/main/res" | sed 's#@+id/##' || true
  } | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS/aapt1-ids.xml"
res_args+=(-S "$OUT/aapt-ids/res")

rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/aapt-symbols"
rc=0
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" \
  "${include_args[@]}" \
  -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} \
  --output-text-symbols "$OUT/aapt-symbols" \
  -F "$OUT/resources.ap_" 2> "$OUT/aapt.log" || rc=$?
# libandroidfw's "ResourceType W" lines are noise (thousands with a second -I package)
grep -v '^ResourceType W' "$OUT/aapt.log" >&2 || true
[ "$rc" = 0 ] || { echo "aapt failed ($rc); full log: $OUT/aapt.log" >&2; exit "$rc"; }

# An R class for each AAR package, as AGP makes it: only the symbols in that AAR's R.txt, with the
# app's final ids (from aapt's R.txt). Much smaller than aapt --extra-packages, which copies the
# whole app R into every package (26 x 2.2 MB of source here).
app_pkg=$(tr '\n' ' ' < "$BASE/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
: > "$OUT/aapt-symbols/packages.txt"
for d in "$AAR"/main/*/; do
  [ -s "$d"R.txt ] && [ -f "$d"AndroidManifest.xml ] || continue
  p=$(tr '\n' ' ' < "$d"AndroidManifest.xml | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && echo "$p ${d}R.txt" >> "$OUT/aapt-symbols/packages.txt"
done
for p in $(cut -d' ' -f1 "$OUT/aapt-symbols/packages.txt" | sort -u); do
  mkdir -p "$GEN/${p//.//}"
  # shellcheck disable=SC2046
  awk -v pkg="$p" '
    FNR == 1 { file++ }
    file == 1 { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; arr[k] = ($1 == "int[]"); next }
    { k = $2 " " $3
      if (!(k in val)) { missing++; next }
      if (k in seen) next
      seen[k] = 1; t = $2
      if (!(t in body)) types[++nt] = t
      body[t] = body[t] "    public static final " (arr[k] ? "int[] " : "int ") $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= nt; i++) { print "  public static final class " types[i] " {"; printf "%s", body[types[i]]; print "  }" }
          print "}"
          if (missing) print "android-prepare: " pkg ": " missing " symbols of its R.txt are not in the app R (resources that newer versions of its dependencies dropped)" > "/dev/stderr" }
  ' "$OUT/aapt-symbols/R.txt" $(awk -v p="$p" '$1 == p {print $2}' "$OUT/aapt-symbols/packages.txt") > "$GEN/${p//.//}/R.java"
done

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
