#!/usr/bin/env bash
# Android build steps that plain Maven lacks. Run by exec-maven-plugin in generate-sources.
#  1. unpack each AAR (copied by maven-dependency-plugin into $AAR_DIR/main and $AAR_DIR/all):
#     classes.jar + libs/*.jar -> target/classes (main AARs) or target/test-classes (test-only AARs)
#  2. copy each main AAR's res/ and patch the few aapt2-only constructs Debian's (old) aapt rejects
#  3. aapt package: app res + all library res -> R.java (app + one per library package) + resource APK
#  4. gcc: the JNI test library
# Needs: aapt, android-framework-res, unzip, gcc (Debian packages).
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${AAR_DIR:?}" "${AAPT_OUT:?}" "${NATIVE_DIR:?}" "${JDK_HOME:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

command -v "$AAPT" >/dev/null || { echo "android-prepare: '$AAPT' not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
X=$AAR_DIR/x          # unpacked AARs
LIBRES=$AAR_DIR/res   # patched copies of library res/
rm -rf "$X" "$LIBRES" "$AAPT_OUT"
mkdir -p "$CLASSES" "$TEST_CLASSES" "$X" "$LIBRES" "$AAPT_OUT"/{gen,r-app,r-libs} "$NATIVE_DIR"

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

unpack_aar() { # $1 = .aar file, $2 = class output dir
  local name x j
  name=$(basename "$1" .aar); x=$X/$name
  mkdir -p "$x"; unzip -q -o "$1" -d "$x"
  if [ -f "$x/classes.jar" ]; then unzip -q -o "$x/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF'; fi
  for j in "$x"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF'
  done
  return 0
}

# ---- 1. classes -------------------------------------------------------------------------------
shopt -s nullglob
main_aars=("$AAR_DIR"/main/*.aar)
for aar in "${main_aars[@]}"; do unpack_aar "$aar" "$CLASSES"; done
for aar in "$AAR_DIR"/all/*.aar; do
  [ -f "$AAR_DIR/main/$(basename "$aar")" ] || unpack_aar "$aar" "$TEST_CLASSES"
done

# ---- 2. library resources -----------------------------------------------------------------------
res_args=()
packages=()
for aar in "${main_aars[@]}"; do
  name=$(basename "$aar" .aar)
  src=$X/$name/res
  [ -d "$src" ] && [ -n "$(ls -A "$src")" ] || continue
  dst=$LIBRES/$name
  cp -r "$src" "$dst"
  # aapt2-only syntax -> aapt syntax:
  #  <id name="x"/>                      -> <item type="id" name="x"/>
  #  <attr format=".." name="android:x"> -> <attr name="android:x">  (aapt: "already defined")
  find "$dst" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  #  aapt2 accepts @id/x before the @+id/x that creates it; aapt does not: declare every id up front
  ids=$(grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$dst" --include='*.xml' | sed -E 's#@\+?id/##' | sort -u || true)
  if [ -n "$ids" ]; then
    mkdir -p "$dst/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      for i in $ids; do echo "  <item type=\"id\" name=\"$i\"/>"; done
      echo '</resources>'; } > "$dst/values/zz_declared_ids.xml"
  fi
  res_args+=(-S "$dst")
  packages+=("$(manifest_package "$X/$name/AndroidManifest.xml")")
done
extra_packages=$(IFS=:; echo "${packages[*]}")

# ---- 3. aapt ------------------------------------------------------------------------------------
# -S order = priority: the app's res first, then the libraries.
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$APP_RES" "${res_args[@]}" \
  -A "$APP_ASSETS" \
  -J "$AAPT_OUT/gen" \
  -F "$AAPT_OUT/resources.ap_" \
  --extra-packages "$extra_packages"
{ set +x; } 2>/dev/null

app_pkg=$(manifest_package "$MANIFEST")
app_dir=${app_pkg//.//}
mkdir -p "$AAPT_OUT/r-app/$app_dir"
mv "$AAPT_OUT/gen/$app_dir/R.java" "$AAPT_OUT/r-app/$app_dir/R.java"
cp -r "$AAPT_OUT/gen/." "$AAPT_OUT/r-libs/"
rm -rf "$AAPT_OUT/gen"

# ---- 4. stand-in for the native library "main" (stubs/native/main.c) ----------------------------------------------------------------------
gcc -shared -fPIC -O2 -I"$JDK_HOME/include" -I"$JDK_HOME/include/linux" \
  -o "$NATIVE_DIR/libmain.so" "$BASEDIR/stubs/native/main.c"

echo "android-prepare: ${#main_aars[@]} AARs, ${#packages[@]} with resources; APK $AAPT_OUT/resources.ap_"
