#!/usr/bin/env bash
# Unpacks the AAR dependencies copied to target/aars, puts their classes into target/classes and
# compiles the app's and the libraries' resources with Debian's aapt into target/resources.ap_.
# aapt writes an R class for every library package; the app's own R is the hand-kept one.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/aapt
rm -rf "$T/aar" "$GEN"
mkdir -p "$T/aar" "$GEN" "$T/classes"
res_args=()
pkgs=()
for f in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d "$T/classes" -x 'META-INF/*' >/dev/null; fi
  done
  if [ -d "$d/res" ]; then
    # aapt 1 only knows <item type="id" name="x"/> in values files.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" \
  -J "$GEN" --extra-packages "$extra" \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"
rm -f "$GEN/com/mitafen/chat/R.java"
# AARs that only the tests use (Robolectric's androidx.test) go to the test classes.
mkdir -p "$T/test-classes"
for f in "$T"/test-aars/*.aar; do
  if [ -f "$T/aars/$(basename "$f")" ]; then continue; fi
  d="$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qqo "$d/classes.jar" -d "$T/test-classes" -x 'META-INF/*' >/dev/null; fi
done
