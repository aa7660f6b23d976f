#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AAR dependencies (their classes into target/classes,
# Robolectric's test-only ones into target/test-classes) and compiles the app's resources and the
# libraries' resources with aapt into R.java and target/resources.ap_.
# Arguments: the build directory (target) and the folder for the generated R classes.
set -euo pipefail
cd "$(dirname "$0")"
target=$(realpath "$1")
generated=$2

framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/aars" "$generated"

# Unpacks one AAR into target/aars/<name>, and its jars into the given classes folder.
unpack() {
    local aar=$1 classes=$2
    local dir="$target/aars/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            (cd "$classes" && jar xf "$jar")
        fi
    done
    rm -rf "$classes/META-INF"
}

IFS=: read -r -a aars < "$target/aars.txt" || true
IFS=: read -r -a test_aars < "$target/test-aars.txt" || true

resources=(-S src/main/res)
packages=()
for aar in "${aars[@]}"; do
    unpack "$aar" "$target/classes"
    dir="$target/aars/$(basename "$aar" .aar)"
    if [ -d "$dir/res" ]; then
        resources+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # androidx/cardview/R.java is part of the sources, with the ids that res/values/public.xml pins.
    if [ "$package" != androidx.cardview ]; then
        packages+=("$package")
    fi
done

for aar in "${test_aars[@]}"; do
    case ":$(cat "$target/aars.txt"):" in
        *":$aar:"*) ;;
        *) unpack "$aar" "$target/test-classes" ;;
    esac
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I "$framework" \
    "${resources[@]}" \
    -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$generated" \
    -F "$target/resources.ap_"
