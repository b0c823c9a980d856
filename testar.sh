#!/usr/bin/env bash
# Compila e roda os testes num checkout limpo: instala e inicia o que eles usam
# (Firebird com o banco recriado, servidor SMTP das NFS-e, Xvfb quando nao ha tela) e chama o Maven.
set -e
cd "$(dirname "$0")"
PACOTES=""
command -v mvn >/dev/null || PACOTES="$PACOTES maven"
[ -x /usr/sbin/fbguard ] || PACOTES="$PACOTES firebird3.0-server"
command -v Xvfb >/dev/null || PACOTES="$PACOTES xvfb"
dpkg -s python3-aiosmtpd >/dev/null 2>&1 || PACOTES="$PACOTES python3-aiosmtpd"
if [ -n "$PACOTES" ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $PACOTES >/dev/null
fi
bash db/criar_banco.sh --recriar
bash stubs/certificado.sh
# servidor SMTP do e-mail das NFS-e (MAIL_SERVER/MAIL_PORT): guarda as mensagens na Maildir target/emails, que os testes leem
PORTA_SMTP=$(sed -n 's/^MAIL_PORT=//p' servicos.properties)
if ! (echo >/dev/tcp/localhost/$PORTA_SMTP) 2>/dev/null; then
    mkdir -p target
    nohup /usr/bin/python3 -m aiosmtpd -n -l localhost:$PORTA_SMTP -c aiosmtpd.handlers.Mailbox target/emails >/dev/null 2>&1 &
fi
if [ -z "$DISPLAY" ]; then
    Xvfb :99 -screen 0 1280x1024x24 >/dev/null 2>&1 &
    export DISPLAY=:99
fi
mvn -B -q test "$@"
