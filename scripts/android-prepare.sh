#!/usr/bin/env bash
# Called by the Maven build (generate-sources) with the build folder. Maven copies the AARs into
# <target>/aar/main and <target>/aar/test but puts none on a class path: this unpacks their classes
# into target/classes (test-only ones into target/test-classes), then runs Debian's aapt over the
# app's resources and the AARs' res/ to make R (app and library packages) and the resource package
# that Robolectric loads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aar/unpacked
mkdir -p "$target/classes" "$target/test-classes" "$unpacked" "$target/generated-sources/r"

res_args=()
packages=()

unpack() { # the AAR, the class folder its classes go to
  local dir=$unpacked/${1#$target/aar/*/}
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  if [ "$2" = "$target/classes" ]; then
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
  return 0
}

while IFS= read -r aar; do
  unpack "$aar" "$target/classes"
done < <(cd "$target/aar/main" && find . -name '*.aar' | sort | sed "s|^\.|$target/aar/main|")

while IFS= read -r rel; do
  [ -f "$target/aar/main/$rel" ] || unpack "$target/aar/test/$rel" "$target/test-classes"
done < <(cd "$target/aar/test" && find . -name '*.aar' | sort)

# The libraries' jar metadata is no part of the app's classes.
rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
