#!/usr/bin/env bash
# STAND-IN do certificado digital A1 (e-CNPJ) da empresa: cria com o keytool o arquivo PKCS12 que o repositorio
# "Windows-MY" de teste le (stubs/java.security), com o apelido e a senha de NFSE_CERTIFICADO(_SENHA) do
# servicos.properties e o CN "RAZAO SOCIAL:CNPJ" da empresa do INF_EMPRESA de db/schema.sql.
set -e
cd "$(dirname "$0")/.."
ARQUIVO=$(sed -n 's/^WINDOWS_MY=//p' stubs/java.security)
[ -f "$ARQUIVO" ] && exit 0
ALIAS=$(sed -n 's/^NFSE_CERTIFICADO=//p' servicos.properties)
SENHA=$(sed -n 's/^NFSE_CERTIFICADO_SENHA=//p' servicos.properties)
EMPRESA=$(grep -A1 "insert into INF_EMPRESA" db/schema.sql | tr -d '\n')
CNPJ=$(echo "$EMPRESA" | sed -n "s/.*values ('\([^']*\)'.*/\1/p" | tr -dc '0-9')
RAZAO=$(echo "$EMPRESA" | sed -n "s/.*values ('[^']*', '[^']*', '[^']*', '\([^']*\)'.*/\1/p")
mkdir -p "$(dirname "$ARQUIVO")"
keytool -genkeypair -keystore "$ARQUIVO" -storetype PKCS12 -storepass "$SENHA" -keypass "$SENHA" -alias "$ALIAS" \
    -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=$RAZAO:$CNPJ, OU=Certificado de teste, O=ICP-Brasil, C=BR"
echo "certificado criado: $ARQUIVO"
