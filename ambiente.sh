# Prepara o que o programa e os testes usam nesta maquina (Debian, como root); lido com "." por
# testar.sh e executar.sh: instala o que falta, cria e inicia o Firebird e o MariaDB do aplicativo
# (--recriar: do zero), faz o certificado de teste de stubs/, inicia o servidor SMTP das NFS-e
# (Maildir target/emails) e, sem tela, o Xvfb.
PACOTES=""
command -v mvn >/dev/null || PACOTES="$PACOTES maven"
[ -x /usr/sbin/fbguard ] || PACOTES="$PACOTES firebird3.0-server"
[ -x /usr/sbin/mariadbd ] || PACOTES="$PACOTES mariadb-server"
command -v Xvfb >/dev/null || PACOTES="$PACOTES xvfb"
dpkg -s python3-aiosmtpd >/dev/null 2>&1 || PACOTES="$PACOTES python3-aiosmtpd"
if [ -n "$PACOTES" ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $PACOTES >/dev/null
fi
bash db/criar_banco.sh "$@"
bash db/criar_banco_app.sh "$@"
bash stubs/certificado.sh
PORTA_SMTP=$(sed -n 's/^MAIL_PORT=//p' servicos.properties)
[ "$1" = "--recriar" ] && pkill -f "aiosmtpd -n -l localhost:$PORTA_SMTP" && sleep 1   # a Maildir e a desta pasta
if ! (echo >/dev/tcp/localhost/$PORTA_SMTP) 2>/dev/null; then
    mkdir -p target
    nohup /usr/bin/python3 -m aiosmtpd -n -l localhost:$PORTA_SMTP -c aiosmtpd.handlers.Mailbox target/emails >/dev/null 2>&1 &
fi
if [ -z "$DISPLAY" ]; then
    Xvfb :99 -screen 0 1280x1024x24 >/dev/null 2>&1 &
    export DISPLAY=:99
fi
