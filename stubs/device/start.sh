#!/usr/bin/env bash
# Device stand-in: builds the app and what it needs, then starts the server stand-in and the app under Robolectric.
# Commands come from standard input (type them, or pipe a script); the screen is printed after each one.
# Arguments are passed on to mvn (e.g. -o). What the run writes to standard error goes to stubs/device/target/device.log.
set -euo pipefail
cd "$(dirname "$0")/../.."
# The build writes to standard error, so that standard output holds only what the device shows.
mvn -B -q install -Dmaven.test.skip=true -pl stubs/device -am "$@" >&2
mvn -B -q dependency:build-classpath -pl stubs/device -Dmdep.includeScope=runtime \
  -Dmdep.outputFile="$PWD/stubs/device/target/classpath.txt" "$@" >&2
# The AARs are on that list too; their classes are already in the aars jar.
cp=$(tr ':' '\n' < stubs/device/target/classpath.txt | grep -v '\.aar$' | paste -sd:)
echo "standard error of the run: stubs/device/target/device.log" >&2
exec java -cp "stubs/device/target/classes:$cp" -Drobolectric.usePreinstrumentedJars=false \
  com.eltaria.massage.device.Device 2>stubs/device/target/device.log
