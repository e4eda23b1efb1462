#!/usr/bin/env bash
# Unzips the AARs that Maven copied to target/aars (their classes go on the class path, the test
# ones' on the tests' only) and makes R and the resource APK with Debian's aapt, the app's res first.
set -euo pipefail
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/generated-sources/r $t/classes $t/test-classes
res=() pkgs=
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  case $(basename "$a") in
    androidx.test.*) unzip -qo "$d/classes.jar" -d $t/test-classes -x 'META-INF/*'; continue ;;
  esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "${pkgs#:}" -F $t/resources.ap_
