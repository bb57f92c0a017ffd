#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that copy-dependencies put in target/aar
# (main: classes into target/classes) and target/aar-test (test only: classes into
# target/test-aar-classes), generates R for the app and every library package with Debian's aapt,
# and writes the test_config.properties that Robolectric's binary resource mode reads.
set -euo pipefail
t=$PWD/target
mkdir -p "$t/classes" "$t/test-aar-classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
  name=$(basename "$aar" .aar) out=$t/classes
  if [[ $aar == */aar-test/* ]]; then [[ -e $t/aar/$name.aar ]] && continue; out=$t/test-aar-classes; fi
  d=$t/unpacked/$name
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [[ -f $jar ]] && unzip -qo "$jar" -d "$out"; done
  if [[ $out == "$t/classes" && -d $d/res ]]; then
    # aapt v1 rejects <id name="x"/> in values
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.mmosoft.videomaker
END
