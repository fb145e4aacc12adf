#!/usr/bin/env bash
# Unpacks each AAR in $1/aar-files: its classes (and libs) into $1/classes, the module's jar;
# its res into $1/unpacked/<name>/res for aapt. Writes $1/aar-res.txt (one res folder a line)
# and $1/aar-packages.txt (the packages of the AARs that have resources, joined by ':').
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/unpacked"
: > "$target/aar-res.txt"
packages=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/unpacked/$name"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  for lib in "$dir"/libs/*.jar; do
    [ -f "$lib" ] && unzip -q -o "$lib" -d "$target/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt rejects <id name="x"/>: write it as <item type="id" name="x"/>.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    echo "$dir/res" >> "$target/aar-res.txt"
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
(IFS=:; echo "${packages[*]}") > "$target/aar-packages.txt"
