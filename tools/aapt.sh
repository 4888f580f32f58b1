#!/usr/bin/env bash
# Resource step of the Maven build: it unpacks the AARs, then Debian's aapt compiles the app's res/ with the res/ of every unpacked
# AAR into R.java (for com.galnera.widget and each library package) and into the binary resource package
# that Robolectric loads through com/android/tools/test_config.properties.
#   usage: aapt.sh BUILD_DIR PROJECT_DIR
set -euo pipefail
target=$1; base=$2
aars=$target/aars; gen=$target/generated-sources/r; out=$target/resources
mkdir -p "$gen" "$out" "$target/classes/com/android/tools" "$base/src/main/assets"
# Maven puts no AAR on a class path: unpack each one, and its classes.jar (and libs/) into the class output
for f in "$target"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  # aapt 10 reads neither forward @id references in layouts, <id> tags nor a format given again on an android: attribute
  find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$d" -path '*/res/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$target/classes"; done
done
res=(-S "$base/src/main/res"); pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -A "$base/src/main/assets" -J "$gen" \
  --custom-package com.galnera.widget --extra-packages "$extra" -F "$out/resources.ap_"
# R goes straight to classes: compiled from source beside the Kotlin code, its packages hide the
# libraries' nested classes from kotlinc
find "$gen" -name R.java > "$out/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$target/classes" @"$out/r-sources.txt"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.galnera.widget
PROPS
