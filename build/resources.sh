#!/usr/bin/env bash
# The Android part of the build, run by Maven at generate-sources after the AARs are copied to
# target/aar: puts each AAR's classes on the class path, links the app's and the AARs' resources
# with Debian's aapt into target/aapt/resources.ap_, writes R for the app and for every library
# package, and tells Robolectric where the manifest and the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/aapt" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/aapt/ids/values" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

res_dirs=()
for aar in "$T"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    unzip -q -o "$aar" -d "$dir"
    # Test-only AARs (Robolectric's androidx.test) go to the test class path.
    dest="$T/classes"
    [ -f "$T/aar/main/$name.aar" ] || dest="$T/test-classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    [ -d "$dir/res" ] && res_dirs+=("$dir/res")
done

# aapt v1 reads neither <id name=".."/> nor format= on android: attributes in a styleable, and
# wants every @id/x that a resource names to be declared.
python3 - "$T/aapt/ids/values/ids.xml" src/main/res "${res_dirs[@]}" <<'EOF'
import glob, os, re, sys
out, dirs = sys.argv[1], sys.argv[2:]
ids = set()
for d in dirs:
    for path in glob.glob(os.path.join(d, '**', '*.xml'), recursive=True):
        text = open(path, encoding='utf-8').read()
        ids.update(re.findall(r'"@id/(\w+)"', text))
        if os.path.basename(os.path.dirname(path)).startswith('values') and d != 'src/main/res':
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr [^>]*name="android:[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
items = ''.join('    <item type="id" name="%s"/>\n' % i for i in sorted(ids))
open(out, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n' % items)
EOF

overlays=()
for d in "${res_dirs[@]}"; do overlays+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
    -S "$T/aapt/ids" "${overlays[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" \
    --output-text-symbols "$T/aapt" -F "$T/aapt/resources.ap_"

# Each library package gets an R with its own symbols, at the values the app's R.txt gives them.
python3 - "$T/aapt/R.txt" "$T/generated-sources/r" "$T"/aar-x/* <<'EOF'
import os, re, sys
app_r, out, aars = sys.argv[1], sys.argv[2], sys.argv[3:]
values = {}
for line in open(app_r):
    kind, type_, name, value = line.rstrip('\n').split(' ', 3)
    values[(type_, name)] = (kind, value)
packages = {}
for aar in aars:
    r_txt, manifest = os.path.join(aar, 'R.txt'), os.path.join(aar, 'AndroidManifest.xml')
    if not os.path.exists(r_txt) or not os.path.exists(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    symbols = packages.setdefault(package, {})
    for line in open(r_txt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            symbols.setdefault(parts[1], set()).add(parts[2])
for package, symbols in packages.items():
    if package == 'com.solsaza.referrals' or not symbols:
        continue
    lines = ['package %s;' % package, '', 'public final class R {']
    for type_ in sorted(symbols):
        lines.append('    public static final class %s {' % type_)
        for name in sorted(symbols[type_]):
            kind, value = values[(type_, name)]
            java_type = 'int[]' if kind == 'int[]' else 'int'
            lines.append('        public static final %s %s = %s;' % (java_type, name, value))
        lines.append('    }')
    lines.append('}')
    folder = os.path.join(out, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w').write('\n'.join(lines) + '\n')
EOF

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_custom_package=com.solsaza.referrals
EOF
