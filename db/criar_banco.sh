#!/usr/bin/env bash
# Instala (se preciso) e inicia o Firebird 3 do Debian, dá ao SYSDBA a senha que o
# Class_Conexao usa e cria o banco do FB_LOCAL de servicos.properties com db/schema.sql.
# Uso: bash db/criar_banco.sh [--recriar]   (--recriar apaga o banco e o cria de novo)
# FB_LOCAL no ambiente troca o arquivo do banco.
set -e
cd "$(dirname "$0")/.."
SENHA='<DB_PASSWORD>'
BANCO=${FB_LOCAL:-$(sed -n 's/^FB_LOCAL=//p' servicos.properties)}

if [ ! -x /usr/sbin/fbguard ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq firebird3.0-server >/dev/null
fi

if ! pidof fbguard >/dev/null; then
    mkdir -p /run/firebird3.0 && chown firebird:firebird /run/firebird3.0
    start-stop-daemon --start --quiet --chuid firebird --exec /usr/sbin/fbguard -- -daemon -forever
fi
for i in $(seq 1 30); do
    (echo > /dev/tcp/127.0.0.1/3050) 2>/dev/null && break
    sleep 1
done

sql() { isql-fb -q -user SYSDBA -password "$1" "$2"; }

if ! gsec -user SYSDBA -password "$SENHA" -database localhost:security.db -display >/dev/null 2>&1; then
    . /etc/firebird/3.0/SYSDBA.password
    gsec -user SYSDBA -password "$ISC_PASSWORD" -database localhost:security.db -modify SYSDBA -pw "$SENHA"
fi

if [ "$1" = "--recriar" ]; then
    echo "drop database;" | sql "$SENHA" "localhost:$BANCO" 2>/dev/null || true
fi
if ! echo "quit;" | sql "$SENHA" "localhost:$BANCO" >/dev/null 2>&1; then
    echo "create database 'localhost:$BANCO' default character set WIN1252;" | sql "$SENHA" ""
    isql-fb -q -bail -user SYSDBA -password "$SENHA" "localhost:$BANCO" < db/schema.sql
    echo "banco criado: $BANCO"
fi
