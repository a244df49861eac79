#!/usr/bin/env bash
# Makes R for every R package the code imports (and the AARs' own R packages) and the resource
# package Robolectric loads, with Debian's aapt; then points Robolectric at it (test_config.properties).
# usage: aapt.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1 framework=$2
here=$(cd "$(dirname "$0")" && pwd)
main=$here/../src/main
aars=$here/../libs/target/aar
own=com.syvetor.drama:com.syvetor.basis:com.syvetor.syhsdk:com.talratra.guang:com.talratra.guang.base:com.talratra.guang.content:com.talratra.guang.content.base:com.talratra.guang.adsource.baidusource:com.talratra.guang.adsource.csjsource:com.talratra.guang.adsource.kuaishousource
res=(-S "$main/res")
packages=$own
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
mkdir -p "$target/generated-sources/r" "$target/classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$packages" \
  -F "$target/resources.ap_"
# the first commit's cn/zenbedex/android/R.java keeps its fixed ids
rm -rf "$target/generated-sources/r/cn/zenbedex/android"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.calvaza.mycx
PROPS
