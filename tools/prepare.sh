#!/usr/bin/env bash
# Build step run by Maven at `initialize`: unpacks the AARs, makes R and the resource table with
# Debian's aapt, and copies the sources that are in the build (all but tools/left-out.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}

# 1. AARs: classes.jar into target/classes, res/ and the manifest into target/aar/NAME/.
if [ ! -f $T/aar/.done ]; then
  rm -rf $T/aar; mkdir -p $T/aar $T/classes
  # support-compat first: androidx.core overwrites the classes the two share.
  for f in $T/aars/support-compat.aar $(ls $T/aars/*.aar | grep -v support-compat.aar); do
    n=$(basename "$f" .aar); d=$T/aar/$n
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
    rm -f "$d/classes.jar"
  done
  # aapt 1 can't read three things in the AARs' resources as they come.
  find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
    -e 's|(<attr name="android:[^"]*")\s+format="[^"]*"|\1|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
  find $T/aar -path '*/res/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  # only its classes are needed (arouter-api calls ActivityCompat); androidx.core has the resources
  rm -rf $T/aar/support-compat/res $T/aar/support-compat/R.txt
  # inline <aapt:attr> needs aapt2: such a drawable becomes a plain animated-vector
  for f in $(grep -l 'aapt:attr' -r $T/aar --include='*.xml' || true); do
    printf '%s\n' '<animated-vector xmlns:android="http://schemas.android.com/apk/res/android" android:drawable="@drawable/design_ic_visibility"/>' > "$f"
  done
  touch $T/aar/.done
fi

# 2. R classes and the resource table.
res=(-S src/main/res)
pkgs=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res[@]}" --extra-packages "$(IFS=:; echo "com.zalrivel.lib:${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_

# 3. The sources in the build.
rm -rf $T/src-main; cp -r src/main/java $T/src-main
{ grep -v -e "^#" -e "^\s*$" "${LEFT_OUT:-tools/left-out.txt}" || true; } | while read -r p; do rm -rf "$T/src-main/${p#src/main/java/}"; done
