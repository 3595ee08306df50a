#!/bin/bash
set -euo pipefail
T=target; A=$T/aar; G=$T/generated-sources/r; I=$T/ids/values
mkdir -p $G $I $T/classes $T/test-classes/com/android/tools
S=(); P=()
[ -d src/main/res ] && S+=(-S src/main/res)
for f in $A/*.aar; do
  d=${f%.aar}
  if [ ! -d $d ]; then
    unzip -qo $f -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
    [ -d $d/res ] && find $d/res -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  fi
  [ -d $d/res ] && S+=(-S $d/res)
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
{ echo '<resources>'
  grep -rhoE '@\+id/\w+' ${S[@]/-S/} | sort -u | sed 's/@+id\/\(.*\)/<item type="id" name="\1"\/>/'
  echo '</resources>'; } > $I/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $T/ids "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $G --extra-packages $(IFS=:; echo "${P[*]}") -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.zenvibex.zenvibex
P
