#!/usr/bin/env bash
# Starts the stand-in backend (parse-server with the stand-in cloud code) when it is not running: PostgreSQL 15 + PostGIS (installed if missing, run as root),
# parse-server on http://localhost:1337/parse in the background (log: .data/server.log), then loads the seed.
set -euo pipefail
cd "$(dirname "$0")"
DIR=$(pwd)
HEALTH=http://localhost:1337/parse/health

healthy() {
  node -e "fetch('$HEALTH').then(r => process.exit(r.ok ? 0 : 1), () => process.exit(1))"
}

healthy && exit 0

if ! dpkg -s postgresql-15-postgis-3 >/dev/null 2>&1 || ! dpkg -s postgresql-15 >/dev/null 2>&1; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql postgresql-15-postgis-3
fi

pg_lsclusters -h | grep -q '^15 *main ' || pg_createcluster 15 main
pg_lsclusters -h | grep -q '^15 *main .* online' || pg_ctlcluster 15 main start
PGPORT=$(pg_lsclusters -h | awk '$1 == 15 && $2 == "main" { print $3 }')

as_postgres() {
  (cd / && PGOPTIONS="-c client_min_messages=warning" runuser -u postgres -- psql -p "$PGPORT" -v ON_ERROR_STOP=1 -qtA "$@")
}
[ "$(as_postgres -c "SELECT 1 FROM pg_roles WHERE rolname = 'parse'")" = 1 ] ||
  as_postgres -c "CREATE ROLE parse LOGIN PASSWORD 'parse'"
[ "$(as_postgres -c "SELECT 1 FROM pg_database WHERE datname = 'parking'")" = 1 ] ||
  as_postgres -c "CREATE DATABASE parking OWNER parse"
as_postgres -d parking -c "CREATE EXTENSION IF NOT EXISTS postgis"

[ -d node_modules ] || npm ci --no-audit --no-fund

mkdir -p .data
DATABASE_URI="postgres://parse:parse@127.0.0.1:$PGPORT/parking" nohup setsid node "$DIR/index.js" >> .data/server.log 2>&1 < /dev/null &

for _ in $(seq 1 120); do
  healthy && break
  sleep 0.5
done
healthy || { echo "parse-server did not start, see $DIR/.data/server.log" >&2; tail -n 30 .data/server.log >&2; exit 1; }

node seed.js >> .data/server.log 2>&1 || { echo "seed failed, see $DIR/.data/server.log" >&2; exit 1; }
echo "parse-server running on http://localhost:1337/parse/"
