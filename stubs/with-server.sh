#!/usr/bin/env bash
# Runs a command while the stand-in for the shop's backend server (used by the tests) listens: [STUB_PORT=8080] stubs/with-server.sh <command...>
set -uo pipefail
[ $# -gt 0 ] || { echo "usage: $0 <command...>" >&2; exit 2; }
ROOT="$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)"
PORT="${STUB_PORT:-8080}"
LOG="$ROOT/target/stub-server/server-$PORT.log"
mkdir -p "$(dirname "$LOG")"
"$ROOT/stubs/server.sh" "$PORT" >"$LOG" 2>&1 &
PID=$!
trap 'kill "$PID" 2>/dev/null; wait "$PID" 2>/dev/null' EXIT
trap 'exit 130' INT
trap 'exit 143' TERM
for ((n = 0; ; n++)); do
  if ! kill -0 "$PID" 2>/dev/null; then echo "stub server did not start:" >&2; cat "$LOG" >&2; exit 1; fi
  grep -q '^shop stub listening' "$LOG" && (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null && break
  if ((n >= 100)); then echo "stub server not listening on port $PORT after 20 s; log: $LOG" >&2; exit 1; fi
  sleep 0.2
done
echo "stub server listening on 127.0.0.1:$PORT (log: $LOG)" >&2
"$@"
exit $?
