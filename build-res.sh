#!/usr/bin/env bash
# Run by the Maven build (generate-sources): unpacks the support library's AARs into the classes
# and the test scope's own AARs into the test classes, makes R for the app and each AAR with
# Debian's aapt, and writes Robolectric's test config.
set -e
t=target
rm -rf $t/aar-x
mkdir -p $t/aar-x $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=()
for a in $t/aars/*.aar; do
  d=$t/aar-x/$(basename $a .aar)
  unzip -q -o $a -d $d
  unzip -q -o $d/classes.jar -d $t/classes -x 'META-INF/*'
  if [ -d $d/res ]; then res+=(-S $d/res); fi
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
for a in $t/test-aars/*.aar; do
  if [ ! -e $t/aars/$(basename $a) ]; then
    unzip -q -o -p $a classes.jar > $t/aar-x/test.jar
    unzip -q -o $t/aar-x/test.jar -d $t/test-classes -x 'META-INF/*'
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages $(IFS=:; echo "${pkgs[*]}")
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=bueh.realkendang
END
