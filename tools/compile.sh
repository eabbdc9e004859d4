#!/usr/bin/env bash
# Compiles the main sources (src/main/java, stubs/, the generated R classes): Kotlin first, with the Kotlin
# Android Extensions plugin for kotlinx.android.synthetic, then javac.  Usage: compile.sh OUT CLASSPATH [EXCLUDED...]
set -euo pipefail
cd "$(dirname "$0")/.."
out=$1 cp=$2; shift 2
excluded=" $* "
mkdir -p "$out"
srcs=$(mktemp)
find src/main/java stubs target/generated-sources/r -name '*.kt' -o -name '*.java' 2>/dev/null | sort | while read -r f; do
  case "$excluded" in *" ${f#src/main/java/} "*) ;; *) echo "$f" ;; esac
done > "$srcs"
cp="$cp:$PWD/target/aar-classes"
kc=(target/kotlinc/*.jar); kcp=$(IFS=:; echo "${kc[*]}")
java -Xmx2g -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$out" -cp "$cp" -jvm-target 1.8 \
  -no-stdlib -no-reflect -nowarn -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:ignore -Xplugin=target/kotlinc/kotlin-android-extensions-1.7.22.jar \
  -P plugin:org.jetbrains.kotlin.android:package=com.sylatix.love \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" $(cat "$srcs")
grep '\.java$' "$srcs" > "$srcs.java"
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 10000 -d "$out" -cp "$cp:$out" @"$srcs.java"
rm -f "$srcs" "$srcs.java"
