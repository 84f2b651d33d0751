#!/bin/bash
# Unpacks the AAR dependencies that Maven copied to <target>/aar: their classes go onto the class
# path (<target>/classes), their resources to aapt. aapt then writes the R classes of the app, of
# com.brirotix.base and of every library package that has resources, and the resource table that
# Robolectric loads (named in test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-unpacked"
mkdir -p "$target/aar-unpacked" "$target/classes" "$target/generated-sources/r" "$target/tmp" \
  "$target/test-classes/com/android/tools"
res_args=()
packages=com.brirotix.base
for aar in "$target"/aar/*.aar; do
  dir=$target/aar-unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 with the API 29 framework reads neither the short id form nor android:lStar (API 31).
    find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages=$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=yang.youyacao.game
PROPS
