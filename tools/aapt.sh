#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes to target/classes, res/ to aapt) and compiles the resources with aapt:
# R classes to target/generated-sources/r, the binary resources and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/aar-classes $T/classes $T/generated-sources/r $T/generated-test-resources/com/android/tools
res=() pkgs=()
for aar in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aars/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/aar-classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != androidx.cardview ] && pkgs+=("$p")
  fi
done
for aar in $(tr ':' ' ' < $T/test-aars.txt); do
  grep -q "$aar" $T/aars.txt && continue
  d=$T/test-aars/$(basename "$aar" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$aar" -d "$d" && unzip -qo "$d/classes.jar" -d $T/test-aar-classes; }
done
rm -rf $T/aar-classes/META-INF; cp -r $T/aar-classes/. $T/classes/
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "com.sylatix.love.common:com.hyphenate.easeui:${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.sylatix.love
PROPS
