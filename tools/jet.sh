#!/bin/bash
# Run by Maven (exec-maven-plugin, phase initialize). $1 = class path of the jetifier-processor.
# Rewrites each support-library artifact that the jet-in execution copied to target/jet-in into
# target/jet-out (androidx names); android-res.sh then unpacks them like the other AARs and jars.
set -euo pipefail
mkdir -p target/jet-out
args=()
for f in target/jet-in/*; do
  o=target/jet-out/$(basename "$f")
  [ -f "$o" ] && [ "$o" -nt "$f" ] || args+=("$f" "$o")
done
[ ${#args[@]} -eq 0 ] || java -cp "$1" tools/Jet.java "${args[@]}"
