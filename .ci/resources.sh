#!/bin/bash
# Unpacks the support library aars into target/classes and runs aapt over the app's and their resources.
set -e
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/classes" "$target/generated-sources/r"
res_args=()
for aar in "$target"/aars/*.aar; do
    name="$(basename "$aar" .aar)"; name="${name%-[0-9]*}"
    dir="$target/aars/$name"
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ "$name" = monitor ] && continue
    unzip -q -o "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
