package nfse;

import variaveis.Class_Variaveis_Servicos;

public class Class_NFSe_Certificado_Digital {

    /*
     * APELIDO (ALIAS) DO CERTIFICADO DA EMPRESA NO REPOSITORIO "Windows-MY" (NFSE_CERTIFICADO DAS CONFIGURACOES)
     */
    public static String Certificado() {
        return Class_Variaveis_Servicos.NFSE_CERTIFICADO;
    }

    /*
     * SENHA DO CERTIFICADO (NFSE_CERTIFICADO_SENHA DAS CONFIGURACOES)
     */
    public static String Senha_Certificado() {
        return Class_Variaveis_Servicos.NFSE_CERTIFICADO_SENHA;
    }
}
