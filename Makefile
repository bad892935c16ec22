JAVA = $(shell find src/main/java -name '*.java')

all: target/classes target/app.ap_

target/classes: $(JAVA)
	mkdir -p $@ && javac -d $@ $(JAVA) && touch $@

target/app.ap_: src/main/AndroidManifest.xml $(shell find src/main/res)
	aapt package -f -M $< -S src/main/res -I /usr/share/android-framework-res/framework-res.apk \
	  -F $@ -J target --output-text-symbols target

test: all
	eval $$(javap -constants target/classes/*/*/*/BuildConfig.class | sed -n 's/.* \([A-Z_]*\) = "*\([^";]*\).*/\1="\2"/p'); \
	aapt dump badging target/app.ap_ | grep -F "package: name='$$APPLICATION_ID' versionCode='$$VERSION_CODE' versionName='$$VERSION_NAME' "
	awk '/ class /{t=$$5} / int /{sub(";", ""); print "int", t, $$4, $$6}' src/main/java/*/*/*/R.java | diff - target/R.txt

.PHONY: all test
