#!/bin/bash
# Run by the pom (antrun, phase generate-sources):
#   prepare-android.sh <basedir> <build dir> <android-all jar>
# 1. Unpacks the AARs that maven-dependency-plugin copied to <build dir>/aar/{main,test}:
#    classes.jar (+ libs/*.jar) into classes resp. test-classes.
# 2. Builds the resources with aapt v1 against Debian's framework-res.apk (API 29) plus a tiny
#    extra "android" package holding the newer framework attrs the AARs use:
#    A = 003_com (package com.selvovo.rapid.drill, with every AAR's res; ids 0x7e),
#    B = 002_com (package com.selvovo.rapid.alpha.drill.lite, linked against A; ids 0x7c).
#    resmerge.py rewrites aapt's 0x7f to each package id and merges both into one APK.
# 3. Writes R.java for both packages, com.torsavio.library and each AAR package, and
#    Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
B=$1; T=$2; ANDROID_ALL=$3; test -f "$ANDROID_ALL"
HERE=$(cd "$(dirname "$0")" && pwd)
MAN=$B/003_com/src/main/AndroidManifest.xml
RES_A=$B/003_com/src/main/res
RES_B=$B/002_com/src/main/res
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/aapt
R=$T/res-build
APK=$T/app-res.apk
rm -rf "$GEN" "$T/fw-extra" "$R"; mkdir -p "$GEN" "$T/fw-extra/res/values" "$R/genA" "$R/genB"

# 1. AAR classes
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p "$out"
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
  done
done

# 2a. aapt v1 reads no <id name="x"/> shorthand (aapt2 syntax found in newer AARs)
find "$T"/aar/main/*/res -path '*/values*/*.xml' \
  -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +

# 2b. framework attrs newer than framework-res.apk (e.g. android:lStar, API 31)
aapt dump resources "$FW" | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' \
  | sort -u > "$T/fw-extra/have.txt"
grep -rhoE 'android:[A-Za-z0-9_]+' --include='*.xml' "$T"/aar/main/*/res "$RES_A" "$RES_B" 2>/dev/null \
  | sed 's/android://' | sort -u | comm -13 "$T/fw-extra/have.txt" - > "$T/fw-extra/missing.txt"
javap -constants -cp "$ANDROID_ALL" 'android.R$attr' > "$T/fw-extra/r-attr.txt"
{
  echo '<resources>'
  while read -r a; do
    id=$(sed -n "s/.* int $a = \([0-9]*\);/\1/p" "$T/fw-extra/r-attr.txt")
    if [ -n "$id" ]; then
      printf '<attr name="%s"/><public type="attr" name="%s" id="0x%08x"/>\n' "$a" "$a" "$id"
    fi
  done < "$T/fw-extra/missing.txt"
  echo '</resources>'
} > "$T/fw-extra/res/values/public.xml"
echo '<manifest package="android"/>' > "$T/fw-extra/AndroidManifest.xml"
aapt package -f -x -M "$T/fw-extra/AndroidManifest.xml" -S "$T/fw-extra/res" -F "$T/fw-extra/fw-extra.apk"
INC=(-I "$FW" -I "$T/fw-extra/fw-extra.apk")

# 2c. A: app res first (wins), then each AAR's res as overlay; built as 0x7f, rewritten to 0x7e
args=(-S "$RES_A"); pkgs=(com.torsavio.library)
for d in "$T"/aar/main/*/; do
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$MAN" "${args[@]}" "${INC[@]}" \
  -J "$R/genA" --extra-packages "$extra" -F "$R/A.7f.apk" > "$T/aapt.log" 2>&1 || { cat "$T/aapt.log"; exit 1; }
python3 "$HERE/resmerge.py" rewrite "$R/A.7f.apk" "$R/A.apk" --to 0x7e --rjava "$R/genA"
python3 "$HERE/resmerge.py" rewrite "$R/A.7f.apk" "$R/A.link.apk" --to 0x7e --public

# 2d. B: 002's res, linked against A; built as 0x7f, rewritten to 0x7c
mkdir -p "$RES_B" "$R/B"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.selvovo.rapid.alpha.drill.lite"/>' > "$R/B/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$R/B/AndroidManifest.xml" -S "$RES_B" "${INC[@]}" -I "$R/A.link.apk" \
  -J "$R/genB" -F "$R/B.7f.apk" >> "$T/aapt.log" 2>&1 || { cat "$T/aapt.log"; exit 1; }
python3 "$HERE/resmerge.py" rewrite "$R/B.7f.apk" "$R/B.apk" --to 0x7c --rjava "$R/genB"
python3 "$HERE/resmerge.py" merge "$R/A.apk" "$R/B.apk" "$APK" --prefix res_lite/
cp -r "$R/genA/." "$R/genB/." "$GEN/"

# 3. Robolectric's build-system API (read by org.robolectric.internal.DefaultManifestFactory)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MAN
android_resource_apk=$APK
PROPS
