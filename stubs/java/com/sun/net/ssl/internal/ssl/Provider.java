package com.sun.net.ssl.internal.ssl;

/*
 * STAND-IN de com.sun.net.ssl.internal.ssl.Provider do JDK 8 (retirado no JDK 9): o nome antigo do provedor
 * SunJSSE, que Class_NFSe_Envio_XML registra com Security.addProvider. Como no JDK 8, onde o SunJSSE ja esta
 * instalado, o registro nao muda nada: um provedor de mesmo nome e sem servicos proprios.
 */
public final class Provider extends java.security.Provider {

    public Provider() {
        // This registers no services, unlike the JDK 8 class, which carries SunJSSE's TLS
        // services.
        super("SunJSSE", "1.8", "SunJSSE (nome do JDK 8)");
    }
}
