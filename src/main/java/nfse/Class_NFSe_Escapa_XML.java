package nfse;

public class Class_NFSe_Escapa_XML {

    /*
     * O TEXTO DIGITADO (DESCRICAO DO SERVICO, NOME, ENDERECO, E-MAIL) DENTRO DE UM ELEMENTO DOS XMLs DAS CIDADES:
     * & < > " E ' VIRAM ENTIDADES, COMO NO escapeXml DE FREDERICO WESTPHALEN E PATO BRANCO
     */
    public static String Escapar(String texto) {
        if (texto == null) {
            return null;
        }
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }
}
