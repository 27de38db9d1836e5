#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources):
# - unpacks each AAR (copied by the dependency plugin into target/aar) and puts its classes.jar into
#   target/classes,
# - makes fm.pause.R, and the R class of every AAR package, with Debian's aapt,
# - packs the resource APK and writes com/android/tools/test_config.properties for Robolectric.
# Usage: resources.sh FRAMEWORK_RES_APK
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
top=$(pwd)
target=$top/target
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
for aar in $(find "$target/aar" -name '*.aar'); do
  [ -d "${aar%.aar}" ] || unzip -qo "$aar" -d "${aar%.aar}"
done
res=(-S src/main/res)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
packages=()
for lib in $(find "$target/aar" -name AndroidManifest.xml -printf '%h\n' | sort); do
  if [ ! -f "$target/classes/.aars" ]; then
    for jar in "$lib"/classes.jar "$lib"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
  fi
  [ -d "$lib/res" ] && res+=(-S "$lib/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
done
touch "$target/classes/.aars"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=fm.pause
PROPS
