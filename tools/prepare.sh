#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, links the resources with aapt into R
# classes and a resource package for Robolectric, and lays out the sources to compile: src/main/java
# and stubs/ less the files named in stay-out.txt.
set -euo pipefail
target=${1:-target}
root=$(pwd)
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/aar-x"

# 1. AARs: classes.jar into the class output, res/ and the manifest beside it.
unpack() { # aar, classes folder
  local aar=$1 out=$2 x="$target/aar-x/$(basename "$1" .aar)"
  [ -f "$x/.done" ] && return 0
  rm -rf "$x" && mkdir -p "$x"
  (cd "$x" && jar xf "$aar" classes.jar AndroidManifest.xml res 2>/dev/null || true)
  [ -f "$x/classes.jar" ] && (cd "$out" && jar xf "$x/classes.jar" && rm -rf META-INF/versions)
  # aapt1 does not know <id name="x"/> in values files
  find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  # aapt1 and the API 29 framework-res lack android:lStar (API 31), which core >= 1.7 names in ColorStateListItem:
  # drop it here, and add its index to core's R after aapt (below)
  find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} + 2>/dev/null || true
  touch "$x/.done"
}
for aar in "$target"/aar/*.aar; do unpack "$(cd "$(dirname "$aar")" && pwd)/$(basename "$aar")" "$target/classes"; done
for aar in "$target"/aar-test/*.aar; do [ -e "$aar" ] && unpack "$(cd "$(dirname "$aar")" && pwd)/$(basename "$aar")" "$target/test-classes"; done

# 2. Resources: R classes for the app, com.android.launcher3 and every AAR package.
res=(-S src/main/res) pkgs=com.android.launcher3:com.android.launcher
for aar in "$target"/aar/*.aar; do
  x="$target/aar-x/$(basename "$aar" .aar)"
  [ -d "$x/res" ] && res+=(-S "$x/res")
  p=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
rm -rf "$target/r-src" && mkdir -p "$target/r-src"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$fw" -J "$target/r-src" --extra-packages "$pkgs" -F "$target/resources.ap_"
# core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar, which aapt1 could not
# generate (android:lStar dropped above): put android:lStar (0x0101054d) back in the array in id order, and its index.
core_r="$target/r-src/androidx/core/R.java"
[ -f "$core_r" ] && grep -q 'int ColorStateListItem_lStar =' "$core_r" && perl -0pi -e '
  s/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f), (0x7f)/$1, 0x0101054d, $2/;
  s/(int ColorStateListItem_(alpha|lStar) = )(\d+)/$1.($3+1)/ge;
  s/(\n(\s*)public static final int ColorStateListItem_android_color = 0;)/$1\n$2public static final int ColorStateListItem_android_lStar = 2;/' "$core_r"
pkg=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=$pkg
PROPS

# Test fixture: a tiny icon pack (another package's resources) that the icon tests load.
[ -d src/test/iconpack ] && aapt package -f -M src/test/iconpack/AndroidManifest.xml -S src/test/iconpack/res \
  -I "$fw" -F "$target/test-classes/iconpack.apk"

# 3. Sources: src/main/java and stubs/, less stay-out.txt (a path, then its reason, on each line).
rm -rf "$target/src" && mkdir -p "$target/src"
cp -r src/main/java/. "$target/src/"
[ -d stubs ] && cp -r stubs/. "$target/src/"
{ grep -v '^\s*\(#\|$\)' stay-out.txt || true; } | awk '{print $1}' | while read -r path; do
  rm -rf "$target/src/${path#src/main/java/}"
done
cp -r "$target/r-src/." "$target/src/"
