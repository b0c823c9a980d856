#!/usr/bin/env bash
# Inicia o programa: prepara o ambiente (ambiente.sh, sem apagar os bancos), compila, inicia o
# substituto dos web services de NFS-e (stubs.Servidor_NFSe) e abre a janela principal
# (principal.Interface_Principal) com o repositorio "Windows-MY" de teste (stubs/java.security).
# Uso: bash executar.sh [-DNOME=valor ...]   (FB_LOCAL no ambiente troca o arquivo do banco)
set -e
cd "$(dirname "$0")"
. ./ambiente.sh
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP="target/classes:$(cat target/classpath.txt)"
if ! (echo >/dev/tcp/localhost/8089) 2>/dev/null; then
    nohup java -cp "$CP" stubs.Servidor_NFSe >target/servidor_nfse.log 2>&1 &
fi
exec java -cp "$CP" -Djava.security.properties=stubs/java.security ${FB_LOCAL:+-DFB_LOCAL=$FB_LOCAL} "$@" principal.Interface_Principal
