#!/usr/bin/env bash
# Build step run by pom.xml in generate-sources (the part of the Android build that Maven lacks):
# unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path, makes R.java and the resource apk with Debian's aapt, and tells Robolectric where
# they are (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
pkg=com.solledor.btsworld.btssong.btsvideocall

unpack() { # $1: folder of copied AARs, $2: classes folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    d=$t/aar/unpacked/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    echo "$d"
  done
}
main=$(unpack "$t/aar/main" "$t/classes")
unpack "$t/aar/test" "$t/test-classes" >/dev/null

res=(-S src/main/res)
pkgs=()
for d in $main; do
  if [ -d "$d/res" ]; then
    # Forms that aapt 10 rejects: <id name=...>, format on android: attrs, @id before its @+id.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name=("[^"]*")/<item type="id" name=\1/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done

rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
EOF
