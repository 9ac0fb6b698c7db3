#!/usr/bin/env bash
# Starts the app: the backend from stubs/ (when it is not running), then the app under Robolectric from its
# manifest (Application class, then the launcher activity through its launcher intent). Prints the texts on
# the screen and the path of a PNG of it.
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/parse-server/start.sh
mvn -q -B -ntp test -Dtest=AppStartTest -DredirectTestOutput=false
