#!/bin/sh
# Run by Maven (exec, generate-sources): unpacks the support AARs that maven-dependency-plugin
# copied into target/, then makes R and the resource package with Debian's aapt.
set -e
cd target
res= pkgs=
for a in aar/*.aar test-aar/*.aar; do
  d=x/$(basename $a .aar)
  mkdir -p $d && unzip -qo $a -d $d
  case $a in test-*) out=test-classes ;; *) out=classes ;; esac
  unzip -qo $d/classes.jar -d $out
  [ $out = test-classes ] && continue
  [ -d $d/res ] && res="$res -S $d/res"
  [ -s $d/R.txt ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
mkdir -p gen test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J gen --extra-packages ${pkgs#:} -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.calrolin.sketchme\n' \
  "$PWD/../src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
