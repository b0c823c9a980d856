#!/usr/bin/env bash
# Compila e roda os testes num checkout limpo: instala e inicia o que eles usam
# (Firebird com o banco recriado, MariaDB com o banco do aplicativo, Xvfb quando nao ha tela)
# e chama o Maven.
set -e
cd "$(dirname "$0")"
PACOTES=""
command -v mvn >/dev/null || PACOTES="$PACOTES maven"
[ -x /usr/sbin/fbguard ] || PACOTES="$PACOTES firebird3.0-server"
command -v Xvfb >/dev/null || PACOTES="$PACOTES xvfb"
if [ -n "$PACOTES" ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $PACOTES >/dev/null
fi
bash db/criar_banco.sh --recriar
bash db/criar_banco_app.sh --recriar
if [ -z "$DISPLAY" ]; then
    Xvfb :99 -screen 0 1280x1024x24 >/dev/null 2>&1 &
    export DISPLAY=:99
fi
mvn -B -q test "$@"
