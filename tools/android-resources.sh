#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R and the resource package with aapt.
# Run by Maven in generate-sources: tools/android-resources.sh <target dir>
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
work=$target/aar/unpacked
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# classes.jar and libs/*.jar of each AAR go to target/classes (test AARs to test-classes)
unpack() {
    local aar=$1 out=$2 dir=$work/$(basename "$1" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' -d "$out"
    done
    return 0
}
for aar in "$target"/aar/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$target/test-classes"; done

# Debian's aapt (Android 10) cannot read some resources as published: rewrite the copies
res_args=()
packages=()
for dir in "$work"/*/; do
    case "$dir" in */test/*) continue ;; esac
    [ -f "$dir/AndroidManifest.xml" ] || continue
    grep -q . "$dir/R.txt" 2>/dev/null || continue
    case "$dir" in "$work"/monitor-*) continue ;; esac
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    [ -d "$dir/res" ] || continue
    rm -rf "$dir"/res/values-v3[0-9]* "$dir"/res/*-v31 "$dir"/res/*-v3[2-9]
    find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g' \
        -e 's|(<attr name="android:[^"]*") format="[^"]*"|\1|g' \
        -e 's|<attr format="[^"]*" (name="android:)|<attr \1|g' \
        -e 's|<dimen name="([^"]*)">([0-9.]+%)</dimen>|<item type="dimen" format="fraction" name="\1">\2</item>|g'
    find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's|="@id/|="@+id/|g'
    find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i 's|android:lStar|android_lStar|g'
    res_args+=(-S "$dir/res")
done
python3 "$base/tools/inline-macros.py" "$work"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

# Robolectric finds the app's resources through this file
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.hd.cartoonphotoeffect
EOF
