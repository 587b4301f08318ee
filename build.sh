#!/bin/sh
# Builds the app as Gradle would, then runs the test: MainActivity started under Robolectric.
set -e
npm ci
C=node_modules/@capacitor/android/capacitor/src/main L=target/lib
java -jar /usr/share/java/ivy.jar -warn -ivy ivy.xml -types jar aar bundle -retrieve "$L/[artifact]-[revision].[ext]"
mkdir -p target/aar target/gen target/classes/com/android/tools
for a in $L/*.aar; do
  d=target/aar/$(basename $a .aar)
  unzip -qo $a -d $d; cp $d/classes.jar $d.jar
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' target/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $S \
  -A src/main/assets -A $C/assets -I $L/android-all-*.jar -F target/app.apk -J target/gen \
  --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -nowarn -d target/classes -cp "$L/*:target/aar/*" $(find src $C/java target/gen -name '*.java')
echo android_resource_apk=target/app.apk > target/classes/com/android/tools/test_config.properties
java -cp "target/classes:$L/*:target/aar/*" org.junit.runner.JUnitCore com.norsadex.app.MainActivityTest
