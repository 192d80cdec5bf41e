#!/bin/bash
# Unpacks each AAR in target/aars: classes.jar, libs/*.jar, res/ and AndroidManifest.xml into
# target/aar/<name>/, and every jar's classes into target/classes, so that this module's jar carries them.
set -e
cd "$(dirname "$0")/target"
rm -rf aar && mkdir -p aar classes
for f in aars/*.aar; do
  name=$(basename "$f" .aar)
  mkdir -p "aar/$name"
  unzip -qo "$f" -d "aar/$name" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for j in "aar/$name/classes.jar" aar/"$name"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d classes -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
  done
done
exit 0
