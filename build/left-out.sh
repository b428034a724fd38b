#!/usr/bin/env bash
# Recomputes build/excluded-sources.txt from scratch: compiles with nothing left out, then leaves out every
# source file that the compilers report errors in, and again, until the rest compiles.
# Run from the project root: bash build/left-out.sh
set -uo pipefail
list=build/excluded-sources.txt; mkdir -p target
grep '^#' "$list" > "$list.new"; mv "$list.new" "$list"
for i in $(seq 1 30); do
  if mvn -B compile > target/left-out.log 2>&1; then
    { grep '^#' "$list"; grep -v '^#' "$list" | sort; } > "$list.new"; mv "$list.new" "$list"
    echo "compiles; $(grep -vc '^#' "$list") files left out"; exit 0
  fi
  bad=$(grep -oE '^\[ERROR\] (file://)?[^ :]*/target/generated-sources/app/[^:]+\.(kt|java)' target/left-out.log \
        | sed 's|.*/target/generated-sources/app/|src/main/java/|' | sort -u)
  [ -n "$bad" ] || { grep ERROR target/left-out.log | head -30; echo "errors outside src/main/java: see target/left-out.log"; exit 1; }
  echo "round $i: $(echo "$bad" | wc -l) more left out"
  echo "$bad" >> "$list"
done
exit 1
