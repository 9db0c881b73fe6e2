#!/usr/bin/env bash
# Runs in generate-sources, before the compilers. Links every file of src/main/java into
# target/src-included except those named in tools/excludes.txt, so that kotlinc and javac
# compile the same set from one list (src/main/java itself stays untouched).
# excludes.txt: one path a line, relative to src/main/java; a path ending in / leaves out that
# whole folder; '#' starts a comment.
# Usage: select-sources.sh <basedir> <build dir>
set -euo pipefail
BASE=$1; OUT=$2
SRC=$BASE/src/main/java; DST=$OUT/src-included
rm -rf "$DST"; mkdir -p "$DST"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/tools/excludes.txt" | grep -v '^$' > "$OUT/excludes.list" || true
(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) |
  awk 'FILENAME == ARGV[1] { if ($0 ~ /\/$/) dir[++n] = $0; else file[$0] = 1; next }
       { if ($0 in file) next; for (i = 1; i <= n; i++) if (index($0, dir[i]) == 1) next; print }' \
      "$OUT/excludes.list" - > "$OUT/included.list"
(cd "$SRC" && tr '\n' '\0' < "$OUT/included.list" | xargs -0 -r cp --parents -t "$DST")
echo "select-sources: $(wc -l < "$OUT/included.list") files compiled, $(wc -l < "$OUT/excludes.list") exclude entries" >&2
