#!/usr/bin/env bash
# Inicia o programa: compila, cria e inicia o banco Firebird quando preciso, usa o Xvfb quando
# nao ha tela e abre a janela principal (principal.Interface_Principal).
# Uso: bash executar.sh [-DNOME=valor ...]   (FB_LOCAL no ambiente troca o arquivo do banco)
set -e
cd "$(dirname "$0")"
bash db/criar_banco.sh
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
# --- Substitutos de stubs/ que o programa usa (web services das NFS-e, certificado...): iniciados aqui ---
if [ -z "$DISPLAY" ]; then
    Xvfb :99 -screen 0 1280x1024x24 >/dev/null 2>&1 &
    export DISPLAY=:99
fi
exec java -cp "target/classes:$(cat target/classpath.txt)" ${FB_LOCAL:+-DFB_LOCAL=$FB_LOCAL} "$@" principal.Interface_Principal
