#!/usr/bin/env bash
# aapt makes R (into $2/generated-sources/r) and the resources apk ($2/resources.apk) from the
# app's res, the stand-ins' res and the AARs' res (unpacked by ../aars), then writes the
# test_config.properties through which Robolectric finds them.
set -euo pipefail
app=$1; build=$2; framework=$3
aars=$app/../aars/target
res=(-S "$app/src/main/res" -S "$app/../stubs/android/res")
while read -r dir; do res+=(-S "$dir"); done < "$aars/aar-res.txt"
mkdir -p "$build/generated-sources/r" "$build/classes/com/android/tools" "$app/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$app/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$app/src/main/assets" -I "$framework" --extra-packages "$(cat "$aars/aar-packages.txt")" \
  -J "$build/generated-sources/r" -F "$build/resources.apk"
cat > "$build/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_merged_resources=$app/src/main/res
android_merged_assets=$app/src/main/assets
android_resource_apk=$build/resources.apk
android_custom_package=com.eltaria.massage
PROPS
