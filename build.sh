# Links resources under R.java's ids, adds androidx.test:monitor, runs the tests.
set -e
mvn -q dependency:copy-dependencies
d=target/dependency
awk '/class [a-z]+ \{/{t=$5} /int /{print "com.sellerex.books24157:" t "/" $4 " = " $6}' src/main/java/com/sellerex/books24157/R.java | tr -d ';' > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk -I $d/android-all-*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt target/res.zip
mkdir -p target/test-classes && unzip -oq $d/monitor-*.aar classes.jar -d target && unzip -oq target/classes.jar -d target/test-classes
mvn test
