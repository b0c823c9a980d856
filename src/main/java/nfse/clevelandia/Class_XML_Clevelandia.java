/*
 * Builds the request text for sending a batch that holds one RPS, using only public static fields
 * that callers must fill before calling XML(). XML() creates a StringBuilder and hands it to
 * LoteRps, which calls Rps. Rps then appends IdentificacaoRps, Servico (which includes Valores),
 * Prestador, Tomador and IntermediarioServico in a fixed element order, and each of these returns
 * the same builder. Free-text values pass through Class_NFSe_Escapa_XML.Escapar, while codes and
 * numbers are appended as they are. The fields are static and shared, so one set of values serves
 * one build at a time.
 */
package nfse.clevelandia;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

import nfse.Class_NFSe_Escapa_XML;

/**
 * Holds the input for one RPS. It never resets or validates its fields, so the values from the
 * previous call stay in place until they are overwritten.
 */
public class Class_XML_Clevelandia {

    /**
     * Appears four times: as the suffix of the LoteRps Id, as NumeroLote, as the
     * InfDeclaracaoPrestacaoServico Id and as the RPS Numero. For example, 57 gives Id="Lote57"
     * and Numero 57.
     */
    public static Integer ID_LOTE;
    public static String SERIE_LOTE;
    public static String TIPO_SERVICO;
    public static String STATUS_SERVICO;

    /**
     * Each monetary value is written with two decimals. A null value is formatted by String.format
     * as the text "null" and does not throw.
     */
    public static Double VALOR_SERVICO;
    public static Double VALOR_DEDUCOES;

    public static Double VALOR_PIS;
    public static Double VALOR_COFINS;
    public static Double VALOR_INSS;
    public static Double VALOR_IR;
    public static Double VALOR_CSLL;

    public static Double VALOR_OUTRAS_RETENCOES;
    /**
     * Must be non-null, because Valores compares it with 0 through unboxing, and a null throws
     * NullPointerException there.
     */
    public static Double ALIQUOTA;
    public static Double VALOR_DESCONTO_CONDICIONADO;
    public static Double VALOR_DESCONTO_INCONDICIONADO;

    public static String ISS_RETIDO;
    public static String CODIGO_SERVICO;
    public static String NATUREZA_OPERACAO;
    public static String CODIGO_TRIBUTACAO_MUNICIPIO;
    public static Integer IBGE_MUNICIPIO_INSCIDENCIA;
    public static Integer IBGE_MUNICIPIO_PRESTACAO;

    public static String EXIGIBILIDADE_ISS;

    public static String OPTANTE_SIMPLES_NACIONAL;
    public static String INCENTIVO_FISCAL;

    public static String SERVICO_PRESTADO;

    public static String NOME_TOMADOR;
    /**
     * Only the length decides the tag: 11 characters become Cpf, 14 become Cnpj, and any other
     * length leaves CpfCnpj empty. It must be non-null.
     */
    public static String CPF_TOMADOR;
    /**
     * Must be non-null. An empty string leaves out InscricaoMunicipal.
     */
    public static String IM_TOMADOR;
    public static String ENDERECO_TOMADOR;
    public static String NUMERO_TOMADOR;
    /**
     * May be null or empty, and in either case Complemento is left out.
     */
    public static String COMPLEMENTO_TOMADOR;
    public static String BAIRRO_TOMADOR;
    public static String CEP_TOMADOR;
    public static Integer IBGE_TOMADOR;
    public static String UF_TOMADOR;
    public static String FONE_TOMADOR;
    public static String EMAIL_TOMADOR;

    public static String CNPJ_PRESTADOR;
    public static String IM_PRESTADOR;

    public static String REGIME_TRIBUTACAO;

    /**
     * Must be non-null because it is trimmed. A blank value leaves out CodigoCnae.
     */
    public static String CODIGO_CNAE;

    /**
     * Read only when NOME_INTERMEDIARIO is non-empty, and then it must be non-null. Its length
     * picks Cnpj (14) or Cpf (11).
     */
    public static String CPF_INTERMEDIARIO;
    public static String IM_INTERMEDIARIO;
    /**
     * Must be non-null. An empty string leaves out the whole Intermediario block.
     */
    public static String NOME_INTERMEDIARIO;

    /**
     * Returns the complete request, or null after printing the stack trace and showing the
     * exception text in a Swing dialog. When Rps fails it returns null, and the next append in
     * LoteRps then throws NullPointerException, which is caught here. The dialog in that case
     * shows that NullPointerException rather than the first error.
     */
    public static String XML() {

        try {
            StringBuilder XML = new StringBuilder();

            String xml = LoteRps(XML).toString();

            StringBuilder envioLote = new StringBuilder();

            envioLote.append("<EnviarLoteRpsEnvio>");
            envioLote.append(xml);
            envioLote.append("</EnviarLoteRpsEnvio>");

            return envioLote.toString();

        } catch (Exception e) {
            e.printStackTrace();
            javax.swing.JOptionPane.showMessageDialog(null, e.toString());
            return null;
        }
    }

    private static StringBuilder LoteRps(StringBuilder XML) {

        // QuantidadeRps is fixed at 1 because Rps appends exactly one RPS.
        XML.append("<LoteRps versao=\"2.03\" Id=\"Lote").append(ID_LOTE).append("\">");
        XML.append("<NumeroLote>").append(ID_LOTE).append("</NumeroLote>");
        XML.append("<CpfCnpj>");
        XML.append("<Cnpj>").append(CNPJ_PRESTADOR).append("</Cnpj>");
        XML.append("</CpfCnpj>");
        XML.append("<InscricaoMunicipal>").append(IM_PRESTADOR).append("</InscricaoMunicipal>");
        XML.append("<QuantidadeRps>1</QuantidadeRps>");
        XML.append("<ListaRps>");
        XML = Rps(XML);
        XML.append("</ListaRps>");
        XML.append("</LoteRps>");

        return XML;
    }

    private static StringBuilder Rps(StringBuilder XML) {
        try {

            // Competencia is the current date on the calling machine in year-month-day form, taken
            // at the moment of the call.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

            XML.append("<Rps>");
            // The outer Rps wraps the whole declaration, and the inner Rps wraps only the
            // identification, date and status.
            XML.append("<InfDeclaracaoPrestacaoServico Id=\"").append(ID_LOTE).append("\">");
            XML.append("<Rps>");
            XML = IdentificacaoRps(XML);
            XML.append("</Rps>");
            XML.append("<Competencia>").append(df.format(new Date())).append("</Competencia>");
            XML = Servico(XML);
            XML = Prestador(XML);
            XML = Tomador(XML);
            XML = IntermediarioServico(XML);
            // These three elements must come after Intermediario, so this block stays last inside
            // the declaration.
            XML.append("<RegimeEspecialTributacao>").append(REGIME_TRIBUTACAO).append("</RegimeEspecialTributacao>");
            XML.append("<OptanteSimplesNacional>").append(OPTANTE_SIMPLES_NACIONAL).append("</OptanteSimplesNacional>");
            XML.append("<IncentivoFiscal>").append(INCENTIVO_FISCAL).append("</IncentivoFiscal>");
            XML.append("</InfDeclaracaoPrestacaoServico>");
            XML.append("</Rps>");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return XML;
    }

    private static StringBuilder IdentificacaoRps(StringBuilder XML) {
        try {
            // DataEmissao uses a fresh current date as well, so it can differ from Competencia if
            // the call runs across midnight.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            XML.append("<IdentificacaoRps>");
            XML.append("<Numero>").append(ID_LOTE).append("</Numero>");
            XML.append("<Serie>").append(SERIE_LOTE).append("</Serie>");
            // Tipo is always 1 for every RPS built here.
            XML.append("<Tipo>1</Tipo>");
            XML.append("</IdentificacaoRps>");
            XML.append("<DataEmissao>").append(df.format(new Date())).append("</DataEmissao>");
            XML.append("<Status>").append(STATUS_SERVICO).append("</Status>");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return XML;
    }

    private static StringBuilder Servico(StringBuilder XML) {

        XML.append("<Servico>");
        XML = Valores(XML);
        XML.append("<IssRetido>").append(ISS_RETIDO).append("</IssRetido>");
        XML.append("<ItemListaServico>").append(CODIGO_SERVICO).append("</ItemListaServico>");
        // The CNAE code is written untrimmed, even though the check uses the trimmed value.
        if (!CODIGO_CNAE.trim().isEmpty()) {
            XML.append("<CodigoCnae>").append(CODIGO_CNAE).append("</CodigoCnae>");
        }
        XML.append("<CodigoTributacaoMunicipio>").append(CODIGO_TRIBUTACAO_MUNICIPIO).append("</CodigoTributacaoMunicipio>");
        // The service description is free text, so it is escaped. The codes around it are not.
        XML.append("<Discriminacao>").append(Class_NFSe_Escapa_XML.Escapar(SERVICO_PRESTADO)).append("</Discriminacao>");
        XML.append("<CodigoMunicipio>").append(IBGE_MUNICIPIO_PRESTACAO).append("</CodigoMunicipio>");
        XML.append("<ExigibilidadeISS>").append(EXIGIBILIDADE_ISS).append("</ExigibilidadeISS>");
        XML.append("<MunicipioIncidencia>").append(IBGE_MUNICIPIO_INSCIDENCIA).append("</MunicipioIncidencia>");
        XML.append("</Servico>");

        return XML;
    }

    private static StringBuilder Valores(StringBuilder XML) {
        XML.append("<Valores>");
        // Formatting follows the default locale, and replacing the comma normalises the decimal
        // separator. For example, 1234.5 formats as "1234,50" in a comma locale and becomes
        // "1234.50". No grouping separator appears because no grouping flag is used.
        XML.append("<ValorServicos>").append(String.format("%.02f", VALOR_SERVICO).replace(",", ".")).append("</ValorServicos>");
        XML.append("<ValorDeducoes>").append(String.format("%.02f", VALOR_DEDUCOES).replace(",", ".")).append("</ValorDeducoes>");
        XML.append("<ValorPis>").append(String.format("%.02f", VALOR_PIS).replace(",", ".")).append("</ValorPis>");
        XML.append("<ValorCofins>").append(String.format("%.02f", VALOR_COFINS).replace(",", ".")).append("</ValorCofins>");
        XML.append("<ValorInss>").append(String.format("%.02f", VALOR_INSS).replace(",", ".")).append("</ValorInss>");
        XML.append("<ValorIr>").append(String.format("%.02f", VALOR_IR).replace(",", ".")).append("</ValorIr>");
        XML.append("<ValorCsll>").append(String.format("%.02f", VALOR_CSLL).replace(",", ".")).append("</ValorCsll>");
        XML.append("<OutrasRetencoes>").append(String.format("%.02f", VALOR_OUTRAS_RETENCOES).replace(",", ".")).append("</OutrasRetencoes>");
        // A zero or negative rate leaves Aliquota out. For example, 0.0 writes nothing and 2.5
        // writes "2.50".
        if (ALIQUOTA > 0) {
            XML.append("<Aliquota>").append(String.format("%.02f", ALIQUOTA).replace(",", ".")).append("</Aliquota>");
        }
        XML.append("<DescontoIncondicionado>").append(String.format("%.02f", VALOR_DESCONTO_INCONDICIONADO).replace(",", ".")).append("</DescontoIncondicionado>");
        XML.append("<DescontoCondicionado>").append(String.format("%.02f", VALOR_DESCONTO_CONDICIONADO).replace(",", ".")).append("</DescontoCondicionado>");
        XML.append("</Valores>");
        return XML;
    }

    /**
     * Uses the same CNPJ_PRESTADOR and IM_PRESTADOR as the batch header, so the two always match.
     */
    private static StringBuilder Prestador(StringBuilder XML) {
        XML.append("<Prestador>");
        XML.append("<CpfCnpj>");
        XML.append("<Cnpj>").append(CNPJ_PRESTADOR).append("</Cnpj>");
        XML.append("</CpfCnpj>");
        XML.append("<InscricaoMunicipal>").append(IM_PRESTADOR).append("</InscricaoMunicipal>");
        XML.append("</Prestador>");
        return XML;
    }

    private static StringBuilder Tomador(StringBuilder XML) {

        XML.append("<Tomador>");
        XML.append("<IdentificacaoTomador>");
        XML.append("<CpfCnpj>");

        // The checks are exclusive, so a formatted value such as one with dots and a dash fails
        // both and produces an empty CpfCnpj.
        if (CPF_TOMADOR.length() == 11) {
            XML.append("<Cpf>").append(CPF_TOMADOR).append("</Cpf>");
        } else if (CPF_TOMADOR.length() == 14) {
            XML.append("<Cnpj>").append(CPF_TOMADOR).append("</Cnpj>");
        }

        XML.append("</CpfCnpj>");
        if (IM_TOMADOR.length() > 0) {
            XML.append("<InscricaoMunicipal>").append(IM_TOMADOR).append("</InscricaoMunicipal>");
        }
        XML.append("</IdentificacaoTomador>");

        // Name and address parts are escaped. The municipality code, state and postal code are
        // appended unescaped.
        XML.append("<RazaoSocial>").append(Class_NFSe_Escapa_XML.Escapar(NOME_TOMADOR)).append("</RazaoSocial>");

        XML.append("<Endereco>");
        XML.append("<Endereco>").append(Class_NFSe_Escapa_XML.Escapar(ENDERECO_TOMADOR)).append("</Endereco>");
        XML.append("<Numero>").append(Class_NFSe_Escapa_XML.Escapar(NUMERO_TOMADOR)).append("</Numero>");
        if (COMPLEMENTO_TOMADOR != null && COMPLEMENTO_TOMADOR.length() > 0) {
            XML.append("<Complemento>").append(Class_NFSe_Escapa_XML.Escapar(COMPLEMENTO_TOMADOR)).append("</Complemento>");
        }
        XML.append("<Bairro>").append(Class_NFSe_Escapa_XML.Escapar(BAIRRO_TOMADOR)).append("</Bairro>");
        XML.append("<CodigoMunicipio>").append(IBGE_TOMADOR).append("</CodigoMunicipio>");
        XML.append("<Uf>").append(UF_TOMADOR).append("</Uf>");
        XML.append("<Cep>").append(CEP_TOMADOR).append("</Cep>");
        XML.append("</Endereco>");

        // Contato is written only when at least one of phone or email is non-empty. Phone is
        // appended unescaped and email is escaped.
        if ((FONE_TOMADOR != null && FONE_TOMADOR.length() > 0)
                || (EMAIL_TOMADOR != null && EMAIL_TOMADOR.length() > 0)) {
            XML.append("<Contato>");
            if (FONE_TOMADOR != null && FONE_TOMADOR.length() > 0) {
                XML.append("<Telefone>").append(FONE_TOMADOR).append("</Telefone>");
            }
            if (EMAIL_TOMADOR != null && EMAIL_TOMADOR.length() > 0) {
                XML.append("<Email>").append(Class_NFSe_Escapa_XML.Escapar(EMAIL_TOMADOR)).append("</Email>");
            }
            XML.append("</Contato>");
        }

        XML.append("</Tomador>");

        return XML;
    }

    private static StringBuilder IntermediarioServico(StringBuilder XML) {

        // The whole block depends on the name alone. A name with an empty document still produces
        // an Intermediario with an empty CpfCnpj.
        if (NOME_INTERMEDIARIO.length() > 0) {
            XML.append("<Intermediario>");
            XML.append("<IdentificacaoIntermediario>");
            XML.append("<CpfCnpj>");
            // This checks 14 before 11, the reverse of Tomador. The outcome is the same because
            // the two lengths exclude each other.
            if (CPF_INTERMEDIARIO.length() == 14) {
                XML.append("<Cnpj>").append(CPF_INTERMEDIARIO).append("</Cnpj>");
            } else if (CPF_INTERMEDIARIO.length() == 11) {
                XML.append("<Cpf>").append(CPF_INTERMEDIARIO).append("</Cpf>");
            }
            XML.append("</CpfCnpj>");
            if (IM_INTERMEDIARIO.length() > 0) {
                XML.append("<InscricaoMunicipal>").append(IM_INTERMEDIARIO).append("</InscricaoMunicipal>");
            }
            XML.append("</IdentificacaoIntermediario>");
            XML.append("<RazaoSocial>").append(Class_NFSe_Escapa_XML.Escapar(NOME_INTERMEDIARIO)).append("</RazaoSocial>");
            XML.append("</Intermediario>");
        }
        return XML;
    }

}
