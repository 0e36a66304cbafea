#!/usr/bin/env bash
# Prepares the local PostgreSQL 15 that the persistence units point at (localhost:5432): installs
# it from Debian's packages when missing, starts it, trusts connections from localhost, and
# (re)creates the role edaphobase and the databases edaphobase and test_locale with the schema in
# jpaobjects/src/main/resources/schema.sql; test_locale also gets the rows of test_locale.sql
# there (geo point 5769 and its parents, for Tester.main). Run as root.
set -euo pipefail
cd "$(dirname "$0")"

if [ ! -x /usr/lib/postgresql/15/bin/postgres ]; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql-15 >/dev/null
fi
HBA=/etc/postgresql/15/main/pg_hba.conf
if ! grep -q '^host all all 127.0.0.1/32 trust' $HBA; then
	sed -i '1i host all all 127.0.0.1/32 trust\nhost all all ::1/128 trust' $HBA
fi
pg_ctlcluster 15 main start >/dev/null 2>&1 || pg_ctlcluster 15 main reload

as_postgres() { su postgres -c "psql -q -v ON_ERROR_STOP=1 $*"; }
as_postgres "-c 'DROP DATABASE IF EXISTS edaphobase' -c 'DROP DATABASE IF EXISTS test_locale'"
as_postgres "-c 'DROP ROLE IF EXISTS edaphobase' -c 'CREATE ROLE edaphobase LOGIN'"
for db in edaphobase test_locale; do
	as_postgres "-c 'CREATE DATABASE $db OWNER edaphobase'"
	psql -q -v ON_ERROR_STOP=1 -h localhost -U edaphobase -d $db -f jpaobjects/src/main/resources/schema.sql
done
psql -q -v ON_ERROR_STOP=1 -h localhost -U edaphobase -d test_locale -f jpaobjects/src/main/resources/test_locale.sql
