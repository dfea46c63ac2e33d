#!/bin/sh
# Packs src/main/res into target/openemojiplugin.apk at the ids that R.java gives, and signs it with a
# debug key. pom.xml calls it from the project's root; it needs Debian's aapt and android-framework-res.
set -e
rm -rf target/res && mkdir -p target && cp -r src/main/res target/res
# aapt keeps a resource at a chosen id only when public.xml names it there: write it from R.java.
awk 'BEGIN { print "<resources>" }
     / class / { type = $5 }
     / int / { split($5, f, /[=;]/); printf "    <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", type, f[1], f[2] }
     END { print "</resources>" }' src/main/java/com/quaroria/openemojiplugin/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I /usr/share/android-framework-res/framework-res.apk \
    -F target/openemojiplugin-unsigned.apk
key="$HOME/.android/debug.keystore"
if [ ! -f "$key" ]; then
    mkdir -p "$(dirname "$key")"
    keytool -genkeypair -keystore "$key" -storepass android -keypass android -alias androiddebugkey \
        -keyalg RSA -keysize 2048 -validity 10000 -dname "CN=Android Debug,O=Android,C=US"
fi
jarsigner -keystore "$key" -storepass android -signedjar target/openemojiplugin.apk \
    target/openemojiplugin-unsigned.apk androiddebugkey
