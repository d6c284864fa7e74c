#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml): jetifies the one pre-AndroidX library, unpacks
# every AAR's classes into target/classes, makes the library resources readable by Debian's aapt v1 (API 29),
# then lets aapt make R for the app and for each library package, and the binary resources Robolectric loads.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/aar-x"

if [ ! -f "$T/aar-x/.done" ]; then
  # The sticky headers library still uses android.support RecyclerView: rewrite it to androidx.
  for aar in "$T"/aar/library-*.aar; do
    java -cp "$T/jetifier/*" tools/Jetify.java "$aar" "$T/jetified.aar"
    mv "$T/jetified.aar" "$aar"
  done
  for aar in "$T"/aar/*.aar; do
    d="$T/aar-x/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
    done
    [ -d "$d/res" ] || continue
    # aapt v1 knows resources up to API 29 and none of the newer resource syntax.
    rm -rf "$d"/res/*-v3[0-9] "$d"/res/*-v3[0-9]-* "$d"/res/*-v[4-9][0-9]*
    find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<dimen name="([^"]+)">([-\d.]+%)<\/dimen>/<item type="dimen" name="$1">$2<\/item>/g;
      s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
      s/\bandroid:lStar=/lStar=/g;
      s/(<attr name="android:[^"]+") format="[^"]*"/$1/g;
      s/<attr format="[^"]*" (name="android:[^"]+")/<attr $1/g;
      s/"\@id\//"\@+id\//g;'
    # Material's <macro> values: put each value where it is referenced, then drop the macros.
    perl -0e '
      my %m; my @files = @ARGV;
      for my $f (@files) { local @ARGV = ($f); my $s = <>; $m{$1} = $2 while $s =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g }
      exit unless %m;
      for my $f (@files) { local @ARGV = ($f); my $s = <>; my $o = $s;
        1 while $s =~ s/\@macro\/([\w.]+)/$m{$1}/g;
        $s =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
        if ($s ne $o) { open my $h, ">", $f or die; print $h $s } }' $(find "$d/res" -name '*.xml')
  done
  touch "$T/aar-x/.done"
fi

# androidx.loader has no resources of its own, but the app reads androidx.loader.R.id.time.
args=() packages=(androidx.loader)
for d in "$T"/aar-x/*/; do
  [ -d "$d/res" ] && [ -s "$d/R.txt" ] || continue
  args+=(-S "$d/res")
  packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$T/resources.ap_"
