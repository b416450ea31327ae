#!/usr/bin/env bash
# Starts the app on the phone stand-in: builds, starts the remote database stand-in on the port
# named by the app's setting `database_url`, runs the phone with this script's standard input
# (one command a line), and stops the database server at the end.
#   bash stubs/run.sh < commands.txt      or      printf 'wait 5000\ntap start\n' | bash stubs/run.sh
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -Dstyle.color=never test-compile >&2
mvn -q -B -Dstyle.color=never dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/phone-classpath.txt >/dev/null
cp="target/test-classes:target/classes:$(cat target/phone-classpath.txt)"
url=$(sed -n 's:.*<string name="database_url">\(.*\)</string>.*:\1:p' src/main/res/values/strings.xml)
port=${url##*:}
port=${port%%/*}
java -cp "$cp" standin.DatabaseServer "$port" stubs/server/database.json &
server=$!
trap 'kill "$server" 2>/dev/null || true' EXIT
for _ in $(seq 50); do (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.1; done
java --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -cp "$cp" standin.Phone
