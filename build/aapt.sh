#!/usr/bin/env bash
# Unpacks the AARs, links src/main/res and their res with Debian's aapt into R.java and a resources apk,
# puts each AAR's classes.jar on the class path (target/classes; SmartRefreshLayout's jetified by build/jetify.py), and writes Robolectric's test config.
set -e
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-res $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
res_args=()
pkgs=()
for f in $T/aar/*.aar; do
    name=$(basename "$f" .aar)
    d=$T/aar/$name
    [ -d "$d" ] || unzip -qo "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        case "$name" in
            io.github.scwang90.*) python3 build/jetify.py "$d/classes.jar" "$d/classes-androidx.jar"
                                  unzip -qo "$d/classes-androidx.jar" -d $T/classes ;;
            *) unzip -qo "$d/classes.jar" -d $T/classes ;;
        esac
    fi
    # material is here for the AppBarLayout types that SmartRefreshLayout's classes name; the app uses
    # none of its resources, which would need further libraries (cardview ...) to link
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ "$name" != com.google.android.material.* ]]; then
        rm -rf "$T/aar-res/$name" && cp -r "$d/res" "$T/aar-res/$name"
        # aapt v1 rejects <id name="x"/> in values; <item type="id" name="x"/> links
        find "$T/aar-res/$name" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)">[^<]*</id>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$T/aar-res/$name")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.apk \
    --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $T/resources.apk)
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.evsatix.ningxia.eyesight
PROPS
