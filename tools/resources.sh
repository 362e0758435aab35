#!/usr/bin/env bash
# The resource step of the build (Debian's aapt 1 stands in for the Android Gradle plugin).
#   link:    unpack the libraries' aars, put their classes into target/classes and make R for the app
#            and for every library package.
#   package: build the location-database asset from its seed, then package the resource APK with
#            the assets that Robolectric loads, and point Robolectric at it.
set -euo pipefail
mode=$1 framework=$2
T=target
pkgs=()
res_args=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt 1 does not know the aapt 2 form <id name="..."/>
      { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
    fi
  fi
  if [ "$mode" = link ] && [ -f "$dir/classes.jar" ]; then
    mkdir -p "$T/classes" && unzip -qo "$dir/classes.jar" -d "$T/classes"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
common=(-f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}"
        --extra-packages "$extra" -I "$framework")
if [ "$mode" = link ]; then
  mkdir -p "$T/generated-sources/r"
  aapt package -m -J "$T/generated-sources/r" "${common[@]}"
  exit 0
fi
androidall=$3
assets=$T/assets
rm -rf "$assets" && mkdir -p "$assets"
cp -r src/main/assets/. "$assets/"
rm -f "$T/locations.db"
python3 -c 'import sqlite3,sys; c=sqlite3.connect(sys.argv[2]); c.executescript(open(sys.argv[1],encoding="utf-8").read()); c.commit()' src/main/seed/locations.sql "$T/locations.db"
java -cp "$T/classes:$androidall" tools/DatabaseAsset.java "$T/locations.db" "$assets"
aapt package "${common[@]}" -A "$assets" -F "$T/resources.ap_"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.melnetro.qiblacompass
PROPS
