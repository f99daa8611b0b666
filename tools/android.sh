#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied to target/aar-files (their
# classes go on the class path: target/classes, or target/test-classes for the test-only ones that
# Robolectric brings), then compiles the app's and the AARs' resources with Debian's aapt: R classes
# for every package that has resources, and target/resources.ap_ for Robolectric.
set -euo pipefail
root=$(pwd)
mkdir -p target/aar target/classes target/test-classes
for f in target/aar-files/*.aar; do
    name=$(basename "$f" .aar)
    dir=target/aar/$name
    [ -d "$dir" ] && [ "$dir" -nt "$f" ] && continue
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$f" -d "$dir"
    case "$name" in
        androidx.test*) classes=target/test-classes ;;
        *) classes=target/classes ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -q -o "$jar" -d "$classes" -x "META-INF/*" || [ $? -eq 11 ]; }
    done
done
out=target/generated-sources/r
mkdir -p "$out" target/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=com.qualerix.android.libcommon:com.zaaach.citypicker
for dir in target/aar/*/; do
    [ -d "$dir/res" ] || continue
    res+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    pkgs="$pkgs:$pkg"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out" --extra-packages "$pkgs" -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/target/resources.ap_
android_custom_package=com.qualerix.halfoff
PROPS
