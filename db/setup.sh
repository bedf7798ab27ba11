#!/usr/bin/env bash
# (Re)creates database paradise and its user, then loads schema.sql and data.sql, as root through
# the local MariaDB client.
set -e
cd "$(dirname "$0")"
mysql -uroot <<'SQL'
DROP DATABASE IF EXISTS paradise;
CREATE DATABASE paradise;
CREATE USER IF NOT EXISTS 'paradise'@'%' IDENTIFIED BY 'paradise';
GRANT ALL ON paradise.* TO 'paradise'@'%';
SQL
mysql -uroot paradise < schema.sql
mysql -uroot paradise < data.sql
