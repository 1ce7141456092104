#!/usr/bin/env bash
# Starts the app as its host does: serves the content stand-in (stubs/content) on 127.0.0.1 with
# Python's stock static file server, launches the launcher activity under Robolectric
# (host/.../Start.kt), prints the screen it hands over to, then stops the server.
set -euo pipefail
cd "$(dirname "$0")"
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
python3 -m http.server "$port" --bind 127.0.0.1 --directory stubs/content >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
for _ in $(seq 100); do (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.1; done
mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dcontent.base.url="http://127.0.0.1:$port/BTS/"
