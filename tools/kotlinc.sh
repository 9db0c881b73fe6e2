#!/bin/bash
# Compiles the main Kotlin sources (and reads the Java sources beside them) with kotlinc, out of
# Maven's process. usage: kotlinc.sh <target dir> <project dir> <compile classpath>
# kotlinc writes to its own folder, then the classes are copied into target/classes: given
# target/classes (which holds the AARs' classes) as both its output and a classpath entry, kotlinc
# cannot reach nested classes there (Glide's GifFrameLoader.FrameCallback, RecyclerView.LayoutManager).
set -e
T=$1; B=$2; CP=$3
rm -rf "$T/kotlin-classes"
java -Xmx3g -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn \
  -jvm-target 17 -module-name redcamp -cp "$CP" -d "$T/kotlin-classes" \
  "$T/src-included" "$B/stubs" "$T/generated-sources/aapt"
cp -r "$T/kotlin-classes/." "$T/classes/"
