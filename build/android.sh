#!/usr/bin/env bash
# The Android part of the Maven build (generate-sources): unpacks the AARs that Maven resolved,
# makes R with Debian's aapt from src/main/res and the libraries' resources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/aar $t/classes $t/test-aar-classes $t/android $t/test-classes/com/android/tools
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r

tr ':' '\n' < $t/aars-compile.txt | grep . > $t/aars-compile.lst || true
tr ':' '\n' < $t/aars-test.txt | grep . | grep -vxFf $t/aars-compile.lst > $t/aars-test.lst || true

unpack() { # aar, folder for its classes
  local d=$t/aar/$(basename "$1" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$1" -d "$d"
    # aapt v1 rejects format= on android: attributes inside declare-styleable
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g; s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} + 2>/dev/null || true
    touch "$d/.done"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d "$2" || [ $? -eq 11 ]; }
  done
  echo "$d"
}

res=(-S src/main/res) pkgs=()
while read -r aar; do
  d=$(unpack "$aar" $t/classes)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done < $t/aars-compile.lst
while read -r aar; do unpack "$aar" $t/test-aar-classes > /dev/null; done < $t/aars-test.lst
# A stand-in in stubs/android replaces the library class of the same name: drop the library's copy.
find stubs/android -name '*.java' | sed 's#^stubs/android/##; s#\.java$##' | while read -r c; do
  rm -f "$t/classes/$c.class" "$t/classes/$c"\$*.class
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $fw \
  -J $t/generated-sources/r --extra-packages "$extra" -F $t/android/resources.ap_

# One R for the app; each library's R inherits the app's fields instead of repeating the table.
app=$t/generated-sources/r/com/dormedor/R.java
sed -i 's/public static final class/public static class/' $app
kinds=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' $app)
find $t/generated-sources/r -name R.java ! -path "$app" | while read -r f; do
  p=$(sed -n 's/^package \(.*\);/\1/p' "$f")
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends com.dormedor.R.$k {}"; done
    echo "}"; } > "$f"
done

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/android/resources.ap_
android_custom_package=com.dormedor
EOF
