#!/usr/bin/env bash
# Starts the app in its host, Robolectric, from its manifest, and prints what it shows.
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/install-android-tools.sh
mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
