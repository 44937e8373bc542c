# Run by Maven (pom.xml) with every AAR: puts their classes on the class path, makes R and the
# apk that Robolectric reads with aapt, and builds libcandies.so from stubs/candies.c.
set -e
mkdir -p target/aar target/classes target/gen
res=
for a; do
  d=target/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && res="$res -S $d/res"
done
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.appcompat:hotchemi.android.rate \
  -M src/main/AndroidManifest.xml -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk \
  -J target/gen -F target/app.apk
# aapt also writes a Manifest.java; the project keeps its own.
rm target/gen/com/cyrobex/game/candycrush/Manifest.java
gcc -shared -fPIC -o target/libcandies.so stubs/candies.c
