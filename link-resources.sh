#!/bin/sh
# Puts the AARs that Maven copied into target/aar on the class path (their classes.jar unpacked
# into target/classes) and links the app's and the AARs' resources with Debian's aapt: R.java into
# target/gen, the resource package into target/resources.ap_, and Robolectric's test_config.
set -e
cd "$(dirname "$0")"
B=$(pwd)
T=$B/target
rm -rf "$T/aar-x" "$T/gen"
mkdir -p "$T/aar-x" "$T/gen" "$T/classes" "$T/test-classes/com/android/tools"
extract() {
    if command -v unzip >/dev/null 2>&1; then
        unzip -qo "$1" -d "$2"
    else
        (cd "$2" && jar xf "$1")
    fi
}
RES=""
PKGS=""
for aar in "$T"/aar/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    mkdir -p "$d"
    extract "$aar" "$d"
    if [ -f "$d/classes.jar" ]; then
        extract "$d/classes.jar" "$T/classes"
    fi
    if [ -d "$d/res" ]; then
        RES="$RES -S $d/res"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    PKGS="$PKGS${PKGS:+:}$pkg"
done
rm -rf "$T/classes/META-INF"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$PKGS" \
    -J "$T/gen" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.sybevo.shows
PROPS
