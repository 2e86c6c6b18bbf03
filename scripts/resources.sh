#!/usr/bin/env bash
# Build step (called by Maven in generate-sources): unpacks the .aar dependencies onto the class path,
# compiles and links the resources with aapt2, keeping the ids of the committed R.java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/res" "$T/generated-sources/r"
res_zips=()
packages=()
IFS=: read -r -a aars < "$T/aars.txt" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aars/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
    done
    rm -f "$T/classes/module-info.class" "$T/classes/META-INF/MANIFEST.MF"
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$T/res/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$T/res/$name.zip"
    res_zips+=(-R "$T/res/$name.zip")
  fi
done
rm -f "$T/res/app.zip"
aapt2 compile --dir src/main/res -o "$T/res/app.zip"
awk '/public static final class/ { type = $5 }
     /public static int/ { sub(/;/, "", $6); printf "com.belvedex.photoframes.village:%s/%s = 0x%08x\n", type, $4, $6 }' \
  src/main/java/com/belvedex/photoframes/village/R.java > "$T/stable-ids.txt"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  -A src/main/assets --java "$T/generated-sources/r" --extra-packages "$extra" \
  --stable-ids "$T/stable-ids.txt" --auto-add-overlay "${res_zips[@]}" -R "$T/res/app.zip"
rm -f "$T/generated-sources/r/com/belvedex/photoframes/village/R.java"
