#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs (classes onto the class path, resources for aapt),
# makes R for the app and every library package and the resource APK with Debian's aapt, and tells
# Robolectric where the manifest and the resource APK are.
set -euo pipefail
top=$(pwd)
t=$top/target
rm -rf "$t/aar" "$t/aar-res" "$t/generated-sources/aapt"
mkdir -p "$t/aar" "$t/aar-res" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/aapt"

unpack() { # $1 = aar, $2 = class output dir
  local name d
  name=$(basename "$1" .aar)
  d=$t/aar/$name
  unzip -q -o "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'; done
  return 0
}

res_args=()
packages=()
for aar in "$t"/aars/main/*.aar; do
  unpack "$aar" "$t/classes"
  name=$(basename "$aar" .aar)
  d=$t/aar/$name
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$t/aar-res/$name"
    # aapt v1 reads what aapt2 writes only after these rewrites (on copies, never the sources).
    find "$t/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$t/aar-res/$name" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$t/aar-res/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$t"/aars/test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$t/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" \
  -J "$t/generated-sources/aapt" --extra-packages "$extra" \
  -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
EOF
