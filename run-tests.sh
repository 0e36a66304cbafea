#!/usr/bin/env bash
# Builds both modules and runs all tests. Installs and starts what the tests need when it is
# missing: Xvfb for the Swing tests, and PostgreSQL with the test databases (setup-db.sh), from
# Debian's packages; run as root, as CI does.
set -euo pipefail
cd "$(dirname "$0")"

if ! command -v xvfb-run >/dev/null; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq xvfb xauth >/dev/null
fi

./setup-db.sh
xvfb-run -a mvn -B install
