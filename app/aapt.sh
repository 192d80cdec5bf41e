#!/bin/bash
# Makes zcool.fy.R and each library package's R from src/main/res and the AARs' res/, the resource
# APK (with the assets) for Robolectric, and the test_config.properties that points Robolectric at them.
set -e
app=$(cd "$(dirname "$0")" && pwd)
aars="$app/../libs/target/aar"
res=(-S "$app/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
mkdir -p "$app/target/generated-sources/r" "$app/target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$app/src/main/AndroidManifest.xml" "${res[@]}" -A "$app/src/main/assets" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$app/target/generated-sources/r" -F "$app/target/resources.ap_"
cat > "$app/target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_resource_apk=$app/target/resources.ap_
android_custom_package=zcool.fy
PROPS
