#!/bin/bash
# Resources with Debian's aapt2 (apt-get install aapt android-framework-res; amd64 and arm64 alike):
#  - unzip every AAR (target/aar-files -> target/aar/NAME/)
#  - aapt2 compile each res/ dir (cached), aapt2 link against framework-res.apk (API 29 on Debian 12)
#    plus, if it lacks it, a one-attribute stub for android:attr/lStar (API 31, used by androidx.core >= 1.7)
#  - target/generated-sources/r/**/R.java for the app + every library package (AAR classes.jar has no R)
#  - target/resources.ap_  (binary resources apk for Robolectric: android_resource_apk)
# usage: aapt2.sh BASEDIR TARGETDIR
set -euo pipefail
BASE=$1; T=$2; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ "$BASE/build/UnpackAars.java" -nt "$T/aar" ] && rm -rf "$T/aar"   # unzip again once UnpackAars.java changes
java "$BASE/build/UnpackAars.java" "$T/aar-files" "$T/aar"
C="$T/aapt2-compiled"; mkdir -p "$C/stub/values"; INCLUDES=(-I "$FW")
if [ "$(aapt2 dump resources "$FW" 2>/dev/null | grep -c ' attr/lStar ')" = 0 ]; then   # Debian 12: API 29, no lStar
  # stub "android" package with android:attr/lStar at its real public id (android.R.attr.lStar = 0x01010647, API 31)
  echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$C/stub/values/attrs.xml"
  echo '<manifest package="android"/>' > "$C/stub/AndroidManifest.xml"
  aapt2 compile --dir "$C/stub" -o "$C/stub.zip"
  aapt2 link -I "$FW" --manifest "$C/stub/AndroidManifest.xml" "$C/stub.zip" -o "$C/android-lstar.apk"
  INCLUDES+=(-I "$C/android-lstar.apk")
fi
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
OVERLAYS=(); PKGS=()
for d in "$T"/aar/*/; do
  d=${d%/}; n=$(basename "$d")
  case "$n" in com.android.support.*) continue;; esac   # pre-AndroidX support libs: unused, UnpackAars moves ucrop 2.2.0 onto AndroidX
  if [ -d "$d/res" ]; then
    [ "$C/$n.zip" -nt "$d/.done" ] || aapt2 compile --dir "$d/res" -o "$C/$n.zip"
    OVERLAYS+=(-R "$C/$n.zip")
  fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  fi
done
rm -f "$C/app.zip"; aapt2 compile --dir "$BASE/src/main/res" -o "$C/app.zip"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt2 link "${INCLUDES[@]}" --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${OVERLAYS[@]}" -R "$C/app.zip" \
  --java "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -o "$T/resources.ap_"
echo "aapt2 $(aapt2 version 2>&1 | sed 's/.*) //'): linked $(( ${#OVERLAYS[@]} / 2 )) library res dirs + app; R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages -> $T/resources.ap_"
