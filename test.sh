#!/usr/bin/env bash
# Installs the npm packages, starts Ganache on 127.0.0.1:8545 with deterministic accounts, runs the
# Maven build with all tests, stops Ganache and exits with the build's status.
cd "$(dirname "$0")" && npm ci --no-audit --no-fund || exit 1
node_modules/.bin/ganache --wallet.deterministic --server.host 127.0.0.1 --logging.quiet &
pid=$!
for i in $(seq 60); do (: > /dev/tcp/127.0.0.1/8545) 2>/dev/null && break; sleep 0.5; done
mvn -B install
status=$?
kill $pid
wait $pid
exit $status
