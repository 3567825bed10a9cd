#!/bin/bash
# Android build steps that Maven has no plugin for. Called by exec-maven-plugin (phase generate-sources)
# from the project directory: android-prep.sh <target dir> <javac>
# Needs target/aars-main.txt and target/aars-test.txt (dependency:build-classpath, includeTypes=aar),
# and Debian's aapt, android-framework-res and unzip.
set -euo pipefail
T=$1 JAVAC=$2 FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/r"; mkdir -p "$T/aar" "$T/r" "$T/classes" "$T/test-classes"

# 1. Unpack the AARs in resolution order; their classes join the main or the test class path
n=100 S=() L=()
unpack() { # <file listing AARs> <classes dir>
  for f in $(tr ':' ' ' < "$1"); do
    d=$T/aar/$((n++))-$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    case "$f" in *support-compat*) continue ;; esac # classes only: its old resources clash with AndroidX core's
    if [ -d "$d/res" ]; then S+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then L+=("$d"); fi
  done
}
unpack "$T/aars-main.txt" "$T/classes"
unpack "$T/aars-test.txt" "$T/test-classes"

# 2. aapt 1 (API 29) can't read some aapt2-era resources and manifests: rewrite them in copies
cp -r src/main/res "$T/aar/app-res"
mkdir -p "$T/aar/app"; cp src/main/AndroidManifest.xml "$T/aar/app/"
if [ -d "$T/aar/app-res/navigation" ]; then # no res/navigation in aapt 1: use res/xml, R.navigation is added below
  mkdir -p "$T/aar/app-res/xml"; mv "$T/aar/app-res/navigation"/* "$T/aar/app-res/xml/"; rmdir "$T/aar/app-res/navigation"
fi
RES="$T/aar/app/AndroidManifest.xml $(find "$T/aar" -path '*res/*' -name '*.xml')"
NEW='lStar\|dataExtractionRules\|localeConfig\|enableOnBackInvokedCallback' # framework attributes newer than API 29
sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\b|\2|g#p' $RES > "$T/r/macros.sed"
sed -i -f "$T/r/macros.sed" \
  -e '/<macro /d' \
  -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#="@id/#="@+id/#g' \
  -e 's#@navigation/#@xml/#g' \
  -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
  -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
  -e "s#\s*android:\($NEW\)=\"[^\"]*\"##g" \
  -e 's#@android:color/system_[a-z0-9_]*#\#ff808080#g' \
  $RES

# 3. Compile and package all resources; R.java for the app, R.txt with every id
A=(); if [ -d src/main/assets ]; then A=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M "$T/aar/app/AndroidManifest.xml" -I "$FW" "${A[@]}" \
  -S "$T/aar/app-res" "${S[@]}" -F "$T/resources.ap_" -J "$T/r" --output-text-symbols "$T/r"
R=$(find "$T/r" -name R.java)
awk '/ class xml \{/{b=1} b{x=x $0 "\n"} {print} b&&/^    \}/{b=0; sub(/class xml/,"class navigation",x); printf "%s",x}' \
  "$R" > "$R.tmp" && mv "$R.tmp" "$R"

# 4. An R class for each library with resources: the symbols of its R.txt, with the app's ids
for d in "${L[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  mkdir -p "$T/r/$pkg"
  awk -v pkg="$pkg" 'NR==FNR { v[$2" "$3] = substr($0, length($1 $2 $3) + 4); next }
    ($2" "$3) in v { t[$2] = t[$2] "    public static final " $1 " " $3 " = " v[$2" "$3] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (k in t) print "  public static final class " k " {\n" t[k] "  }"
          print "}" }' "$T/r/R.txt" "$d/R.txt" > "$T/r/$pkg/R.java"
done
"$JAVAC" -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/r" -name R.java)

# 5. Robolectric (binary resources) finds the packaged resources through this file on the test class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)
PROPS
