#!/usr/bin/env bash
# Maven's generate-sources step (see pom.xml), run from the project root:
# 1. unpacks the classes of the AARs (classes.jar, libs/*.jar) into target/classes (test-only AARs: target/test-classes);
# 2. links the libraries' and the app's resources with Debian's aapt2 into target/resources.ap_ and the libraries'
#    R.java into target/generated-sources/r (the app's two R classes are kept by hand in src/main/java);
# 3. writes Robolectric's test_config.properties;
# 4. copies src/main/java, less the files named in build/excluded-sources.txt, to target/generated-sources/app.
set -euo pipefail
MIN_SDK=${1:-21}
ROOT=$PWD
T=$ROOT/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$ROOT/src/main/AndroidManifest.xml
KEPT_R="com.telrivik.castscreenv2 com.melrovik.libads"

# 1. classes
unpack() { # aar, output dir
  local d=$T/aar/$(basename "$1" .aar)
  [ -d "$d" ] || { mkdir -p "$d"; unzip -q -o "$1" -d "$d"; }
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ ! -f "$j" ] || unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  done
}
mkdir -p "$T/classes" "$T/test-classes"
for a in "$T"/aars/main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" "$T/test-classes"
done

# 2. resources
if [ -f "$MANIFEST" ] && [ -d "$ROOT/src/main/res" ]; then
  mkdir -p "$T/res-flat"
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  libs=(); pkgs=$KEPT_R
  for a in "$T"/aars/main/*.aar; do
    n=$(basename "$a" .aar); d=$T/aar/$n
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
    [ -f "$T/res-flat/$n.zip" ] || aapt2 compile --dir "$d/res" -o "$T/res-flat/$n.zip"
    libs+=(-R "$T/res-flat/$n.zip")
    pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  done
  rm -f "$T/res-flat/app.zip"
  aapt2 compile --dir "$ROOT/src/main/res" -o "$T/res-flat/app.zip"
  assets=(); [ ! -d "$ROOT/src/main/assets" ] || assets=(-A "$ROOT/src/main/assets")
  aapt2 link -o "$T/resources.ap_" --manifest "$MANIFEST" -I "$FRAMEWORK" --auto-add-overlay \
    --min-sdk-version "$MIN_SDK" --warn-manifest-validation --java "$T/generated-sources/r" \
    --extra-packages "$(echo $pkgs | tr ' ' '\n' | sort -u | paste -sd:)" "${assets[@]}" "${libs[@]}" -R "$T/res-flat/app.zip"
  # the hand-kept R classes win: drop the generated ones, after checking that each kept id has its value
  ids() { awk '/class [a-z]+ *\{/ { match($0, /class [a-z]+/); c = substr($0, RSTART + 6, RLENGTH - 6) }
    /int [A-Za-z0-9_]+ *= *0x/ { gsub(/[ ;]/, ""); sub(/.*int/, ""); split($0, f, "="); print c "." f[1] " " f[2] }' "$1" | sort; }
  for p in $KEPT_R; do
    gen=$T/generated-sources/r/${p//.//}/R.java
    diff=$(comm -23 <(ids "$ROOT/src/main/java/${p//.//}/R.java") <(ids "$gen"))
    [ -z "$diff" ] || { echo "prepare.sh: WARNING: ids of $p.R missing from or different in the linked table (pin them in res/values/public.xml):"; echo "$diff" | head -20; }
    rm -f "$gen"
  done
else
  echo "prepare.sh: WARNING: no src/main/AndroidManifest.xml or src/main/res yet: resources not linked"
fi

# 3. where Robolectric finds the app's manifest and resources
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.telrivik.castscreenv2\n' \
  "$MANIFEST" "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"

# 4. sources, less the left-out files
out=$T/generated-sources/app
rm -rf "$out"; mkdir -p "$out"
{ grep -v '^#' "$ROOT/build/excluded-sources.txt" || true; } | sed 's/[[:space:]]*$//; s|^src/main/java/||' | { grep . || true; } | sort > "$T/excluded.txt"
(cd "$ROOT/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
comm -13 "$T/all-sources.txt" "$T/excluded.txt" | sed 's/^/prepare.sh: WARNING: excluded file not found: /'
comm -23 "$T/all-sources.txt" "$T/excluded.txt" > "$T/included.txt"
(cd "$ROOT/src/main/java" && xargs -r -a "$T/included.txt" cp --parents -t "$out")
echo "prepare.sh: $(wc -l < "$T/included.txt") sources in the build, $(wc -l < "$T/excluded.txt") left out (build/excluded-sources.txt)"
