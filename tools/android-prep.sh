#!/usr/bin/env bash
# Android build steps that plain Maven lacks. Called by Maven (antrun, phase generate-sources):
#   bash tools/android-prep.sh <project.basedir> <project.build.directory> <outputDirectory> <testOutputDirectory>
# 1. unpacks each AAR copied by maven-dependency-plugin (target/aar-files: compile scope;
#    target/aar-test-files: all scopes, only the test-only ones are taken from there) into
#    target/aar/<name>/ and unzips its classes.jar (+ libs/*.jar) into target/classes (resp.
#    target/test-classes), so javac, kotlinc and surefire all see the classes;
# 2. runs Debian's aapt (v1) on src/main/AndroidManifest.xml + src/main/res + every AAR's res:
#    R.java for the app package and for each library package (--extra-packages), and the
#    binary resource apk target/resources.ap_ that Robolectric loads.
set -euo pipefail
base=$1; build=$2; classes=$3; test_classes=$4
aapt_bin=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
gen=$build/generated-sources/aapt

have_unzip() { [ -z "${NO_UNZIP:-}" ] && command -v unzip >/dev/null; }

unpack_aar() { # unpack_aar <aar> <dest>: only what the build needs
  mkdir -p "$2"
  if have_unzip; then
    unzip -q -o "$1" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$2" 2>/dev/null \
      || [ $? -eq 11 ]                # 11: some names had no match (no libs/ or res/ in this AAR)
  else
    (cd "$2" && jar xf "$1")          # the JDK's jar tool: extracts everything
  fi
}

unpack_classes() { # unpack_classes <jar> <dest>: class files and resources, no META-INF
  mkdir -p "$2"
  if have_unzip; then
    unzip -q -o "$1" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]   # 11: only META-INF inside
  else
    local tmp; tmp=$(mktemp -d)
    (cd "$tmp" && jar xf "$1" && rm -rf META-INF && cp -a . "$2"/)
    rm -rf "$tmp"
  fi
}

unpack_aars() { # unpack_aars <dir with .aar files> <class output dir>
  local src=$1 out=$2 aar name dir
  [ -d "$src" ] || return 0
  mkdir -p "$out"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$build/aar/$name
    [ -d "$dir" ] && continue    # already unpacked (test-scope copy also holds the compile AARs)
    unpack_aar "$aar" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unpack_classes "$jar" "$out"; fi
    done
  done
}

rm -rf "$build/aar"
unpack_aars "$build/aar-files" "$classes"
unpack_aars "$build/aar-test-files" "$test_classes"

command -v "$aapt_bin" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "missing $framework: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$gen"; mkdir -p "$gen" "$build/assets"

res_args=(-S "$base/src/main/res")     # the app's own res first: it wins over library res
pkgs=()
for f in "$build"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  lib=$build/aar/$(basename "$f" .aar)
  [ -f "$lib/AndroidManifest.xml" ] || continue
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then res_args+=(-S "$lib/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")   # fonts/ the app loads
set -x
"$aapt_bin" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" "${extra[@]}" -F "$build/resources.ap_"
