#!/usr/bin/env bash
# Unpacks the AAR dependencies, links src/main/res with Debian's aapt (v1) into R.java and a resource APK,
# and writes Robolectric's config. Called by pom.xml (antrun, generate-sources):
#   android-res.sh <project dir> <build dir> <framework-res.apk> <android-all jar>
set -euo pipefail
P=$1 B=$2 FW=$3 ALL=$4
for t in aapt unzip; do
  command -v $t >/dev/null || { echo "$t missing: run tools/install-android-tools.sh" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "$FW missing: run tools/install-android-tools.sh" >&2; exit 1; }

# 1. AARs: one folder each; their classes into the class output folders.
unpack() { # <aar dir> <classes dir>
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=$B/aars/$(basename "$aar" .aar)
    if [ ! -d "$d" ] || [ "$aar" -nt "$d/.unpacked-v2" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
      # The pre-AndroidX support library is here for its classes; its resources repeat AndroidX core's.
      case $d in */com.android.support.*) rm -rf "$d/res" "$d/R.txt";; esac
      [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF' >/dev/null 2>&1 || true
      for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' >/dev/null 2>&1 || true; done
      # aapt v1 fixes: <id name=".."/> tags, re-declared android: attr formats, forward @id references.
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
        find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
      touch "$d/.unpacked-v2"
    fi
  done
}
unpack "$B/aar-files/main" "$B/classes"
unpack "$B/aar-files/test" "$B/test-classes"

# 2. aapt, skipped when nothing changed.
R=$B/generated-sources/aapt
stamp=$B/resources.ap_
if [ -f "$stamp" ] && [ -z "$(find "$P/src/main/res" "$P/src/main/assets" "$P/src/main/AndroidManifest.xml" "$P/tools/android-res.sh" "$B/aar-files" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  echo "aapt: up to date"
else
  rm -rf "$B/app-res" "$R"; mkdir -p "$R"
  cp -r "$P/src/main/res" "$B/app-res" 2>/dev/null || mkdir -p "$B/app-res/values"
  # aapt v1 knows no res/navigation: graphs go to xml/, with a navigation alias each.
  alias=$B/app-res/values/zz_navigation_aliases.xml
  echo '<resources>' > "$alias"
  for nd in "$B"/app-res/navigation*; do
    [ -d "$nd" ] || continue
    xd=$B/app-res/xml${nd#$B/app-res/navigation}; mkdir -p "$xd"
    for f in "$nd"/*.xml; do
      n=$(basename "$f" .xml); cp "$f" "$xd/"
      echo "  <item type=\"navigation\" name=\"$n\">@xml/$n</item>" >> "$alias"
    done
    rm -rf "$nd"
  done
  echo '</resources>' >> "$alias"
  find "$B/app-res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  args=(-S "$B/app-res")
  pkgs=com.solrenix.jumbolottolibrary:com.obdalio.util:com.obdalio.services.jumbolotto:com.solrenix.logos.ozlotteries:com.appboy:com.appboy.ui:com.facebook
  for d in $(ls -d "$B"/aars/*/ | sort); do
    [ -d "$d/res" ] && args+=(-S "$d/res")
    if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
      pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$pk" ] && pkgs=$pkgs:$pk
    fi
  done
  # Assets: the AARs' (Iconify's font) and the app's, in one folder.
  rm -rf "$B/app-assets"; mkdir -p "$B/app-assets"
  for a in "$B"/aars/*/assets "$P/src/main/assets"; do [ -d "$a" ] && cp -r "$a/." "$B/app-assets/"; done
  args+=(-A "$B/app-assets")
  aapt package -f -m --auto-add-overlay -M "$P/src/main/AndroidManifest.xml" -I "$FW" \
    "${args[@]}" --extra-packages "$pkgs" -J "$R" -F "$stamp"
fi

# 3. Robolectric: the manifest, resource APK and package; android-all from the Maven repository.
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_resource_apk=$stamp
android_custom_package=com.solrenix.jumbolotto.au.play
EOF
echo "org.robolectric\\:android-all\\:15-robolectric-14663667-2=$ALL" > "$B/test-classes/robolectric-deps.properties"
