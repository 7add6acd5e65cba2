set -e
mkdir -p target/ids/values target/test-classes
awk -F '[ ;]+' 'BEGIN { print "<resources>" } END { print "</resources>" } /class [a-z]/ { t = $6 }
/ int / { n = $6; if (t == "style") gsub("_", ".", n); printf "<public type=\"%s\" name=\"%s\" id=\"%s\" />\n", t, n, $8 }' \
  src/main/java/com/poly/h5/R.java > target/ids/values/public.xml
mvn -q dependency:copy-dependencies -Dmdep.stripVersion -DincludeArtifactIds=android-all,monitor
aapt package -f -M src/main/AndroidManifest.xml -S target/ids -S src/main/res -I target/dependency/android-all.jar -F target/res.apk
(cd target/test-classes && jar xf ../dependency/monitor.aar classes.jar && jar xf classes.jar)
mvn test
