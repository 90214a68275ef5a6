#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, their resources
# and this app's are linked by aapt into R (target/generated-sources/r) and target/resources.ap_, which
# Robolectric reads through com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")/../.."
T=$PWD/target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/aar-x" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=""
PKGS="com.common.basic:app.basic.res:idcard.cn.sdk.core:cn.idcard.sdk.base:idcard.cn.ocr.sdk"
for a in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$a" .aar)"
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  # The support library gives only its classes (to SmartRefreshLayout); its resources repeat androidx core's.
  case "$a" in */support-compat-*) continue ;; esac
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I "$1" -J "$T/generated-sources/r" --extra-packages "$PKGS" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.pellavan.master
P
