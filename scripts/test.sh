#!/bin/sh
# Installs and starts MariaDB for the database tests, then builds and runs all tests.
set -e
cd "$(dirname "$0")/.."
if ! command -v mariadbd >/dev/null 2>&1; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start
# Database TEST and root/root over TCP, the defaults of new DBConnectionEntity()
mariadb -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS TEST;
ALTER USER 'root'@'localhost' IDENTIFIED VIA unix_socket OR mysql_native_password USING PASSWORD('root');
SQL
mvn -B test
