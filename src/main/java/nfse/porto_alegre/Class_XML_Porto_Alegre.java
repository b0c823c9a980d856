/*
 * Builds one GerarNfseEnvio request in the ABRASF nfse namespace, as a single string, from values
 * a caller first stores in the public static fields. XML() starts an empty StringBuilder, and each
 * private builder appends its element and calls the next, passing the same builder down: envelope,
 * lot, RPS, then service values, provider, customer and intermediary. All input lives in shared
 * static fields, so they must be filled before XML() is called, and one set of values serves one
 * build at a time. The output has no XML declaration and no whitespace between elements.
 */
package nfse.porto_alegre;

import java.util.GregorianCalendar;

import javax.swing.JOptionPane;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import nfse.Class_NFSe_Escapa_XML;

public class Class_XML_Porto_Alegre
{
    /**
     * Reused as the lot number, the lot Id suffix, the InfRps Id and the RPS number, so all four
     * carry the same value. For example, 57 gives Id="Lote57", NumeroLote 57, InfRps Id="57" and
     * Numero 57.
     */
    public static Integer ID_LOTE;
    public static String SERIE_LOTE;
    public static String TIPO_SERVICO;
    public static String STATUS_SERVICO;
    /**
     * Monetary and rate fields are written with exactly two decimals and a dot separator; see
     * Valores.
     */
    public static Double VALOR_SERVICO;
    public static Double VALOR_DEDUCOES;
    public static Double VALOR_PIS;
    public static Double VALOR_COFINS;
    public static Double VALOR_INSS;
    public static Double VALOR_IR;
    public static Double VALOR_CSLL;
    public static Double VALOR_OUTRAS_RETENCOES;
    public static Double ALIQUOTA;
    public static Double VALOR_DESCONTO_CONDICIONADO;
    public static Double VALOR_DESCONTO_INCONDICIONADO;
    public static String ISS_RETIDO;
    public static String CODIGO_SERVICO;
    public static String CODIGO_TRIBUTACAO_MUNICIPIO;
    public static Integer IBGE_MUNICIPIO_INSCIDENCIA;
    public static Integer IBGE_MUNICIPIO_PRESTACAO;
    public static String EXIGIBILIDADE_ISS;
    public static String OPTANTE_SIMPLES_NACIONAL;
    public static String INCENTIVO_FISCAL;
    public static String SERVICO_PRESTADO;
    public static String NOME_TOMADOR;
    /**
     * Its length alone decides the tag: 11 characters give Cpf, 14 give Cnpj, anything else an
     * empty CpfCnpj. Punctuation in the value therefore changes the outcome. It must not be null,
     * like every other string here that is tested with length() or trim().
     */
    public static String CPF_TOMADOR;
    public static String IM_TOMADOR;
    public static String ENDERECO_TOMADOR;
    public static String NUMERO_TOMADOR;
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
    public static String CODIGO_CNAE;
    public static String NATUREZA_OPERACAO;
    public static String CPF_INTERMEDIARIO;
    public static String IM_INTERMEDIARIO;
    /**
     * An empty string omits the whole intermediary block. It must not be null, because length() is
     * called on it.
     */
    public static String NOME_INTERMEDIARIO;
    
    /**
     * Returns the finished request text. If any exception escapes the builders, such as a
     * NullPointerException from an unset string read with length(), it prints the stack trace,
     * shows a dialog and returns null instead.
     */
    public static String XML()
    {
        try
        {
            StringBuilder XML = new StringBuilder();
            //começa o arquivo com o GerarNFSEenvio
            return GerarNfseEnvio(XML).toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null,e.toString());
        }
        return null;
    }   
    
    //instala o xml da nota
    private static StringBuilder GerarNfseEnvio(StringBuilder XML)
    {
        // Only the root declares the namespace; the nested unprefixed elements inherit it as the
        // default namespace.
        XML.append("<GerarNfseEnvio xmlns=\"http://www.abrasf.org.br/nfse.xsd\">");
        XML = LoteRps(XML);
        XML.append("</GerarNfseEnvio>");
        return XML;
    }
    
    //informações do lote da nota
    private static StringBuilder LoteRps(StringBuilder XML)
    {
        XML.append("<LoteRps versao=\"1.00\" Id=\"Lote").append(ID_LOTE).append("\">");
            XML.append("<NumeroLote>").append(ID_LOTE).append("</NumeroLote>");
            XML.append("<Cnpj>").append(CNPJ_PRESTADOR).append("</Cnpj>");
             XML.append("<InscricaoMunicipal>").append(IM_PRESTADOR).append("</InscricaoMunicipal>");
             // Fixed at 1 because ListaRps receives exactly one Rps from the call below.
             XML.append("<QuantidadeRps>1</QuantidadeRps>");
             XML.append("<ListaRps>");
                XML = Rps(XML);
            XML.append("</ListaRps>");
        XML.append("</LoteRps>");
        return XML;
    }
    
    //Informações da nota fiscal
    private static StringBuilder Rps(StringBuilder XML)
    {
        try
        {
            // The emission time is the moment of building, in the JVM default time zone. It is
            // written in xsd:dateTime lexical form, including milliseconds and offset.
            XMLGregorianCalendar xmlGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());    
            XML.append("<Rps>");
                XML.append("<InfRps Id=\"").append(ID_LOTE).append("\">");
                    // The order of child elements is exactly the order of these appends and calls,
                    // so moving a call moves its element in the document.
                    XML = IdentificacaoRps(XML);
                    XML.append("<DataEmissao>").append(xmlGregorianCalendar).append("</DataEmissao>");
                    XML.append("<NaturezaOperacao>").append(NATUREZA_OPERACAO).append("</NaturezaOperacao>");
                    XML.append("<RegimeEspecialTributacao>").append(REGIME_TRIBUTACAO).append("</RegimeEspecialTributacao>");
                    XML.append("<OptanteSimplesNacional>").append(OPTANTE_SIMPLES_NACIONAL).append("</OptanteSimplesNacional>");
                    XML.append("<IncentivadorCultural>").append(INCENTIVO_FISCAL).append("</IncentivadorCultural>");
                    XML.append("<Status>").append(STATUS_SERVICO).append("</Status>");
                    XML = Servico(XML);
                    XML = Prestador(XML);
                    XML = Tomador(XML);
                    XML = IntermediarioServico(XML);
                XML.append("</InfRps>");
            XML.append("</Rps>");
            return XML;
        }
        catch (DatatypeConfigurationException e)
        {
            e.printStackTrace();
        }
        // A null returned here reaches LoteRps, whose next append throws. XML() then catches that
        // and returns null.
        return null;
    }
    
    //identificação do ID do RPS da nota
    private static StringBuilder IdentificacaoRps(StringBuilder XML)
    {
        try
        {
            XML.append("<IdentificacaoRps>");
                XML.append("<Numero>").append(ID_LOTE).append("</Numero>");
                XML.append("<Serie>").append(SERIE_LOTE).append("</Serie>");
                XML.append("<Tipo>1</Tipo>");
            XML.append("</IdentificacaoRps>");
            return XML;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    
    //informaçoes do servico prestado na nota
    private static StringBuilder Servico(StringBuilder XML)
    {
        XML.append("<Servico>");
            XML = Valores(XML);
            XML.append("<ItemListaServico>").append(CODIGO_SERVICO).append("</ItemListaServico>");
            XML.append("<CodigoTributacaoMunicipio>").append(CODIGO_TRIBUTACAO_MUNICIPIO).append("</CodigoTributacaoMunicipio>");
            // Free-text fields pass through Class_NFSe_Escapa_XML.Escapar; codes and numbers are
            // appended unchanged.
            XML.append("<Discriminacao>").append(Class_NFSe_Escapa_XML.Escapar(SERVICO_PRESTADO)).append("</Discriminacao>");
            XML.append("<CodigoMunicipio>").append(IBGE_MUNICIPIO_PRESTACAO).append("</CodigoMunicipio>");
        XML.append("</Servico>");
        return XML;
    }
    
    //valores da nota
    private static StringBuilder Valores(StringBuilder XML)
    {
        XML.append("<Valores>");
            // %.02f formats with two decimals in the default locale. In a comma-decimal locale
            // such as pt-BR, 1234.5 becomes 1234,50, and the replace turns it into 1234.50. No
            // grouping separators appear, because the pattern has no comma flag.
            XML.append("<ValorServicos>").append(String.format("%.02f", VALOR_SERVICO).replace(",", ".")).append("</ValorServicos>");
            XML.append("<ValorDeducoes>").append(String.format("%.02f", VALOR_DEDUCOES).replace(",", ".")).append("</ValorDeducoes>");
            XML.append("<ValorPis>").append(String.format("%.02f", VALOR_PIS).replace(",", ".")).append("</ValorPis>");
            XML.append("<ValorCofins>").append(String.format("%.02f", VALOR_COFINS).replace(",", ".")).append("</ValorCofins>");
            XML.append("<ValorInss>").append(String.format("%.02f", VALOR_INSS).replace(",", ".")).append("</ValorInss>");
            XML.append("<ValorIr>").append(String.format("%.02f", VALOR_IR).replace(",", ".")).append("</ValorIr>");
            XML.append("<ValorCsll>").append(String.format("%.02f", VALOR_CSLL).replace(",", ".")).append("</ValorCsll>");
            // IssRetido is the only child of Valores appended as a raw string rather than a
            // formatted number.
            XML.append("<IssRetido>").append(ISS_RETIDO).append("</IssRetido>");
            XML.append("<OutrasRetencoes>").append(String.format("%.02f", VALOR_OUTRAS_RETENCOES).replace(",", ".")).append("</OutrasRetencoes>");
            // The rate gets the same two-decimal formatting without any scaling, so 0.05 is
            // written 0.05 and 5.0 is written 5.00.
            XML.append("<Aliquota>").append(String.format("%.02f", ALIQUOTA).replace(",", ".")).append("</Aliquota>");
            XML.append("<DescontoIncondicionado>").append(String.format("%.02f", VALOR_DESCONTO_INCONDICIONADO).replace(",", ".")).append("</DescontoIncondicionado>");
            XML.append("<DescontoCondicionado>").append(String.format("%.02f", VALOR_DESCONTO_CONDICIONADO).replace(",", ".")).append("</DescontoCondicionado>");
        XML.append("</Valores>");
        return XML;
    }
    
    //prestador do serviço
    private static StringBuilder Prestador(StringBuilder XML)
    {
        XML.append("<Prestador>");
            XML.append("<Cnpj>").append(CNPJ_PRESTADOR).append("</Cnpj>");
            XML.append("<InscricaoMunicipal>").append(IM_PRESTADOR).append("</InscricaoMunicipal>");
        XML.append("</Prestador>");
        return XML;
    }
    
    //tomador da nota
    private static StringBuilder Tomador(StringBuilder XML)
    {
        XML.append("<Tomador>");
            XML.append("<IdentificacaoTomador>");
                XML.append("<CpfCnpj>");
                    // The choice rests on length only: 11 characters become Cpf, 14 become Cnpj,
                    // and any other length leaves an empty CpfCnpj element.
                    if(CPF_TOMADOR.length() == 11)
                    {
                        XML.append("<Cpf>").append(CPF_TOMADOR).append("</Cpf>");
                    }
                    else if(CPF_TOMADOR.length() == 14)
                    {
                        XML.append("<Cnpj>").append(CPF_TOMADOR).append("</Cnpj>");
                    }
                XML.append("</CpfCnpj>");
                // An empty IM_TOMADOR omits the tag. A whitespace-only value is still written,
                // since no trim is applied here.
                if(IM_TOMADOR.length() > 0)
                {
                    XML.append("<InscricaoMunicipal>").append(IM_TOMADOR).append("</InscricaoMunicipal>");
                }
            XML.append("</IdentificacaoTomador>");
            XML.append("<RazaoSocial>").append(Class_NFSe_Escapa_XML.Escapar(NOME_TOMADOR)).append("</RazaoSocial>");
            XML.append("<Endereco>");
                XML.append("<Endereco>").append(Class_NFSe_Escapa_XML.Escapar(ENDERECO_TOMADOR)).append("</Endereco>");
                XML.append("<Numero>").append(Class_NFSe_Escapa_XML.Escapar(NUMERO_TOMADOR)).append("</Numero>");
                XML.append("<Complemento>").append(Class_NFSe_Escapa_XML.Escapar(COMPLEMENTO_TOMADOR)).append("</Complemento>");
                XML.append("<Bairro>").append(Class_NFSe_Escapa_XML.Escapar(BAIRRO_TOMADOR)).append("</Bairro>");
                XML.append("<CodigoMunicipio>").append(IBGE_TOMADOR).append("</CodigoMunicipio>");
                XML.append("<Uf>").append(UF_TOMADOR).append("</Uf>");
                XML.append("<Cep>").append(CEP_TOMADOR).append("</Cep>");
            XML.append("</Endereco>");
            // Contato appears only when the phone or the email has non-blank text after trimming,
            // and each child appears only when its own value is non-blank. The values themselves
            // are written untrimmed.
            if(!FONE_TOMADOR.trim().isEmpty() || !EMAIL_TOMADOR.trim().isEmpty())
            {
                XML.append("<Contato>");
                    if(!FONE_TOMADOR.trim().isEmpty())
                    {
                        XML.append("<Telefone>").append(FONE_TOMADOR).append("</Telefone>");
                    }
                    if(!EMAIL_TOMADOR.trim().isEmpty())
                    {
                        XML.append("<Email>").append(Class_NFSe_Escapa_XML.Escapar(EMAIL_TOMADOR)).append("</Email>");
                    }
                XML.append("</Contato>");
            }
        XML.append("</Tomador>");
        return XML;
    }
    
    //intermediario da nota
    private static StringBuilder IntermediarioServico(StringBuilder XML)
    {
        // An empty name leaves the builder untouched. Otherwise the same 14/11 length rule as for
        // the customer chooses between Cnpj and Cpf.
        if(NOME_INTERMEDIARIO.length() > 0)
        {
            XML.append("<IntermediarioServico>");
                XML.append("<RazaoSocial>").append(Class_NFSe_Escapa_XML.Escapar(NOME_INTERMEDIARIO)).append("</RazaoSocial>");
                XML.append("<CpfCnpj>");
                // Cnpj is tested first here, the reverse of Tomador, but the two lengths never
                // overlap, so the result is the same.
                if(CPF_INTERMEDIARIO.length() == 14)
                {
                    XML.append("<Cnpj>").append(CPF_INTERMEDIARIO).append("</Cnpj>");
                }
                else if(CPF_INTERMEDIARIO.length() == 11)
                {
                    XML.append("<Cpf>").append(CPF_INTERMEDIARIO).append("</Cpf>");
                }
                XML.append("</CpfCnpj>");
                if(IM_INTERMEDIARIO.length() > 0)
                {
                    XML.append("<InscricaoMunicipal>").append(IM_INTERMEDIARIO).append("</InscricaoMunicipal>");
                }
            XML.append("</IntermediarioServico>");
        }
        return XML;
    }
}
