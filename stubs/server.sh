#!/usr/bin/env bash
# Builds and runs, in the foreground, the stand-in for the shop's backend server used by the tests: stubs/server.sh [port=8080]
set -euo pipefail
ROOT="$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)"
OUT="$ROOT/target/stub-server"
mkdir -p "$OUT"
# Build in a private dir and swap the jar in atomically, so parallel runs and a later `mvn clean` cannot break a running server.
BUILD="$(mktemp -d "$OUT/build.XXXXXX")"
trap 'rm -rf "$BUILD"' EXIT
javac -encoding UTF-8 -d "$BUILD/classes" "$ROOT"/stubs/server/shopstub/*.java
jar cf "$BUILD/shopstub.jar" -C "$BUILD/classes" .
mv -f "$BUILD/shopstub.jar" "$OUT/shopstub.jar"
rm -rf "$BUILD"
trap - EXIT
exec java -cp "$OUT/shopstub.jar" shopstub.ShopServer "${1:-8080}" "$ROOT/stubs/server"
