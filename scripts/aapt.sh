#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/aar-files, then links the app's resources with the libraries' (unpacked AARs under $1/aar) into $1/resources.ap_ and the R classes.
set -e
target=$1; pkg=$2
res=(); extra=""
for f in "$target"/aar-files/*.aar; do
  d="$target/aar/$(basename "$f" .aar)"
  [ -d "$d" ] || python3 -m zipfile -e "$f" "$d"
done
for d in "$target"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$d"/res/values*/values*.xml 2>/dev/null || true
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && extra="$extra:$p"
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "${extra#:}:com.elbelix.wedding.video:com.velsavel.adsnetwork"
