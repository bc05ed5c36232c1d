#!/usr/bin/env bash
# Build step (generate-sources): puts the AARs' classes on the class path, makes R and the
# resource apk with aapt, and copies src/main/java less build/excluded.txt to target/src-filtered.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
t=target
mkdir -p $t/classes $t/test-classes $t/aar-x $t/generated-sources/r $t/res-apk

# 1. each AAR: classes.jar and libs/*.jar into the classes folders, its res kept for aapt
unpack() { # dir-of-aars classes-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    x=$t/aar-x/$(basename "$aar" .aar)
    if [ ! -e "$x/.done" ]; then
      rm -rf "$x"; mkdir -p "$x"
      (cd "$x" && jar xf "../../../$aar")
      for j in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -e "$j" ] && (cd "$2" && jar xf "$OLDPWD/$j")
      done
      rm -rf "$2/META-INF"
      touch "$x/.done"
    fi
  done
}
unpack $t/aar $t/classes
unpack $t/aar-test $t/test-classes

# 2. R for the app and for every AAR package, and the resource apk
res=() pkgs=()
for aar in $t/aar/*.aar; do
  x=$t/aar-x/$(basename "$aar" .aar)
  [ -d "$x/res" ] && res+=(-S "$x/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}:android.databinding.library:com.seltalio.plugin.afinal:com.cloopen.okl.sdk")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$framework" \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/res-apk/resources.ap_
# the committed R classes stay as they are
rm -f $t/generated-sources/r/com/zalvetia/sdk/R.java $t/generated-sources/r/com/sj/emoji/R.java
mkdir -p $t/test-classes/com/android/tools
# the manifest too, from which Robolectric registers the receivers that a broadcast reaches
printf '%s\n' "android_resource_apk=$PWD/$t/res-apk/resources.ap_" "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
  > $t/test-classes/com/android/tools/test_config.properties

# 3. the sources that compile: src/main/java less the exclusion list
rm -rf $t/src-filtered; mkdir -p $t/src-filtered
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
  | grep -vxF -f <(grep -v '^#' ../../../build/excluded.txt | sed '/^$/d'; echo '//none') \
  | tar -cf - -T - | tar -xf - -C ../../../$t/src-filtered)
