#!/usr/bin/env bash
# Instala (se preciso) e inicia o MariaDB do Debian (sem systemd) que faz as vezes do servidor
# MySQL do aplicativo dos tecnicos, e cria o banco, o usuario e as tabelas de db/app.sql
# conforme Mysql_url, Mysql_user e Mysql_password de servicos.properties.
# Uso: bash db/criar_banco_app.sh [--recriar]   (--recriar apaga o banco e o cria de novo)
set -e
cd "$(dirname "$0")/.."
BANCO=$(sed -n 's/^Mysql_url=.*\/\([^/?]*\).*/\1/p' servicos.properties)
USUARIO=$(sed -n 's/^Mysql_user=//p' servicos.properties)
SENHA=$(sed -n 's/^Mysql_password=//p' servicos.properties)

if [ ! -x /usr/sbin/mariadbd ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi

if ! mariadb-admin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    start-stop-daemon --start --quiet --background --exec /usr/sbin/mariadbd -- --user=mysql
fi
for i in $(seq 1 30); do
    mariadb-admin ping >/dev/null 2>&1 && break
    sleep 1
done

if [ "$1" = "--recriar" ]; then
    mariadb -e "drop database if exists \`$BANCO\`"
fi
if ! mariadb -e "use \`$BANCO\`" 2>/dev/null; then
    mariadb -e "create database \`$BANCO\` character set utf8mb4;
        create user if not exists '$USUARIO'@'localhost' identified by '$SENHA';
        grant all on \`$BANCO\`.* to '$USUARIO'@'localhost';"
    mariadb "$BANCO" < db/app.sql
    echo "banco do aplicativo criado: $BANCO"
fi
