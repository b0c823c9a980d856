#!/usr/bin/env bash
# Compila e roda os testes num checkout limpo: prepara o ambiente (ambiente.sh, bancos recriados)
# e chama o Maven; argumentos vao para o Maven.
set -e
cd "$(dirname "$0")"
. ./ambiente.sh --recriar
mvn -B -q test "$@"
