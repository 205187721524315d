#!/usr/bin/env bash
# Part of the build (pom.xml runs it in generate-sources): unpacks the AARs that Maven copied to
# TARGET/aars, puts their classes on the class paths (main ones in TARGET/classes, test ones in
# TARGET/test-classes), then runs Debian's aapt, which writes R for the app and for every library
# package to TARGET/generated-sources/r and links the resources Robolectric loads (TARGET/resources.ap_).
# Usage: tools/android-build.sh TARGET FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
cd "$(dirname "$0")/.."

res_args=()
packages=()
unpack() {
    local from=$target/aars/$1 classes=$2 aar dir jar
    [ -d "$from" ] || return 0
    mkdir -p "$classes"
    for aar in $(find "$from" -name '*.aar' | sort); do
        dir=$target/aar/${aar#$from/}
        dir=${dir%.aar}
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes" -x 'META-INF/*'; fi
        done
        if [ -d "$dir/res" ] && [ "$1" = main ]; then
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
}
unpack main "$target/classes"
unpack test "$target/test-classes"

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
    -M src/main/AndroidManifest.xml -I "$framework" -S src/main/res "${res_args[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
