#!/bin/sh
# Generates R (for the app and for each AAR's package) and the resource package Robolectric loads,
# from src/main/res and the AARs' resources in target/aar, against Debian's framework-res.apk.
# Debian's aapt lacks two newer forms that the AARs use: the <id> shorthand and android:lStar.
set -e
target=$1 framework=$2
rm -rf "$target/aar-res" && mkdir -p "$target/aar-res" "$target/generated-sources/r"
overlays="" packages=""
for aar in "$target"/aar/*.aar; do
  dir="$target/aar-res/$(basename "$aar" .aar)"
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  packages="$packages:$(tr ' ' '\n' < "$dir/AndroidManifest.xml" | sed -n 's/^package="\([^"]*\)".*/\1/p' | head -1)"
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' -e '/<attr name="android:lStar"\/>/d' {} +
    overlays="$overlays -S $dir/res"
  fi
done
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  -M src/main/AndroidManifest.xml -S src/main/res $overlays -I "$framework" --extra-packages "${packages#:}"
