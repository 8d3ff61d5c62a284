#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes), then links the
# app's resources with those of the AARs through Debian's aapt: R classes into
# target/generated-sources/r, the resource APK into target/resources.ap_, and the file that tells
# Robolectric where both are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
apps="com.alledex.common:com.alledex.home:com.alledex.login:com.alledex.mine:com.alledex.news:com.alledex.small:com.alledex.video:com.alledex.voice:com.alledex.ware:com.velvaza.emojilibrary:com.mirifen.wxvideoeditt"
mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=() pkgs="$apps"
for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$t/aar/$n"
  if [ ! -f "$d/.unpacked" ]; then
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -x "META-INF/*" -d "$t/classes" || case $? in 1|11) ;; *) exit 1;; esac
    done
    # aapt 1 cannot read <id name="x"/> in value files
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    touch "$d/.unpacked"
  fi
  case "$n" in support-*|viewpager-28*|interpolator-28*|customview-28*|coordinatorlayout-28*|recyclerview-v7-*|design-28*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    p=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -I "$fw" -J "$t/generated-sources/r" \
  -F "$t/resources.ap_" --extra-packages "$pkgs"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.ct.pickme
EOF
