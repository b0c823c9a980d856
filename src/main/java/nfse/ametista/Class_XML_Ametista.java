/*
 * Builds the XML text of a synchronous RPS batch request for issuing one NFS-e. Callers set the
 * public static fields, then call XML(). XML() passes one StringBuilder down through
 * GerarNfseEnvio, LoteRps, Rps and the section builders, and each appends its elements in document
 * order and returns the same builder. XML() then removes the GerarNfseEnvio root and wraps the
 * remaining LoteRps in an EnviarLoteRpsSincronoEnvio root. Every value comes from shared static
 * fields, so only one document can be prepared at a time, and the fields must not change between
 * setting them and calling XML().
 */
package nfse.ametista;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

import nfse.Class_NFSe_Escapa_XML;

/**
 * Object fields are appended as they stand, so an unset String or Integer reaches the document as
 * the text null. Several fields, noted below, must be non-null because the code calls methods on
 * them.
 */
public class Class_XML_Ametista {
    //Dados do lote*********************************
    public static Integer ID_LOTE             = null;
    /**
     * Written as the Serie of the RPS identification.
     */
    public static String SERIE_LOTE           = null;
    public static String TIPO_SERVICO         = null;
    /**
     * Written as the RPS Status, next to the identification.
     */
    public static String STATUS_SERVICO       = null;
    //**********************************************
    
    //Dados do serviço******************************
    public static Double VALOR_SERVICO        = null;
    public static Double VALOR_DEDUCOES       = null;
    public static Double VALOR_PIS            = null;
    public static Double VALOR_COFINS         = null;
    public static Double VALOR_INSS           = null;
    public static Double VALOR_IR             = null;
    public static Double VALOR_CSLL           = null;
    public static Double VALOR_OUTRAS_RETENCOES = null;
    /**
     * Must be non-null, because it is unboxed when compared with zero in Valores.
     */
    public static Double ALIQUOTA             = null;
    public static Double VALOR_DESCONTO_CONDICIONADO = null;
    public static Double VALOR_DESCONTO_INCONDICIONADO = null;
    public static String ISS_RETIDO           = null;
    public static String CODIGO_SERVICO       = null;
    public static String CODIGO_TRIBUTACAO_MUNICIPIO = null;
    /**
     * Goes to MunicipioIncidencia, while IBGE_MUNICIPIO_PRESTACAO below goes to the service's
     * CodigoMunicipio.
     */
    public static Integer IBGE_MUNICIPIO_INSCIDENCIA = null;
    public static Integer IBGE_MUNICIPIO_PRESTACAO = null;
    public static String EXIGIBILIDADE_ISS = null;
    public static String OPTANTE_SIMPLES_NACIONAL = null;
    public static String INCENTIVO_FISCAL = null;
    /**
     * Free text that is escaped before it is written as Discriminacao.
     */
    public static String SERVICO_PRESTADO = null;
    //**********************************************
    
    //Tomador***************************************
    public static String NOME_TOMADOR         = null;
    /**
     * Must be non-null. A length of 11 is sent as Cpf and 14 as Cnpj; any other length leaves
     * CpfCnpj empty.
     */
    public static String CPF_TOMADOR          = null;
    /**
     * Must be non-null. An empty value is sent as 9999.
     */
    public static String IM_TOMADOR           = null;
    public static String ENDERECO_TOMADOR     = null;
    public static String NUMERO_TOMADOR       = null;
    /**
     * Optional. When null or empty, the Complemento tag is left out.
     */
    public static String COMPLEMENTO_TOMADOR  = null;
    public static String BAIRRO_TOMADOR       = null;
    public static String CEP_TOMADOR          = null;
    public static Integer IBGE_TOMADOR        = null;
    public static String UF_TOMADOR           = null;
    /**
     * Phone and email are both optional. Contato is written only when at least one of them is
     * present.
     */
    public static String FONE_TOMADOR         = null;
    public static String EMAIL_TOMADOR        = null;
    //**********************************************
    
    //Prestador*************************************
    public static String CNPJ_PRESTADOR           = null;
    public static String IM_PRESTADOR             = null;
    public static String REGIME_TRIBUTACAO        = null;
    /**
     * Must be non-null. When it is blank after trimming, CodigoCnae is omitted.
     */
    public static String CODIGO_CNAE              = null;
    //**********************************************
    
    //Intermediario provedor de servicos************
    public static String CPF_INTERMEDIARIO    = null;
    public static String IM_INTERMEDIARIO     = null;
    /**
     * Must be non-null. An empty name drops the whole Intermediario block.
     */
    public static String NOME_INTERMEDIARIO   = null;
    //**********************************************
    
    public static String XML(){
        try{
            StringBuilder XML = new StringBuilder();
            String xml = GerarNfseEnvio(XML).toString();
            xml = xml.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "");
            // These exact-match removals strip the GerarNfseEnvio wrapper and leave only the
            // LoteRps element. Any change to the opening tag in GerarNfseEnvio must be mirrored
            // here, or the old root stays nested inside the new one.
            xml = xml.replace("<GerarNfseEnvio xmlns=\"http://www.abrasf.org.br/nfse.xsd\">", "");
            xml = xml.replace("</GerarNfseEnvio>", "");
            
            StringBuilder envioLote = new StringBuilder();
            envioLote.append("<EnviarLoteRpsSincronoEnvio xmlns=\"http://www.betha.com.br/e-nota-contribuinte-ws\">");
            envioLote.append(xml);
            envioLote.append("</EnviarLoteRpsSincronoEnvio>");
            
            return envioLote.toString();
        }catch(Exception e){
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.toString());
            return null;
        }
    }
    
    /**
     * Appends the GerarNfseEnvio root around the batch so that XML() can strip it again by exact
     * text.
     */
    private static StringBuilder GerarNfseEnvio(StringBuilder XML){
        XML.append("<GerarNfseEnvio xmlns=\"http://www.abrasf.org.br/nfse.xsd\">");
        XML = LoteRps(XML);
        XML.append("</GerarNfseEnvio>");

        return XML;
    }
    
    private static StringBuilder LoteRps(StringBuilder XML){
        SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        Calendar c = new GregorianCalendar();
        // The stamp keeps only the digits of dd.MM.yyyy HH:mm, giving 12 digits. For example, day
        // 05, month 03 at 14:07 gives 0503, then the four year digits, then 1407.
        String data_time = String.valueOf(df.format(c.getTime()).replaceAll("[^0-9]", ""));
        
        // ID_LOTE is reused as the LoteRps Id, the InfDeclaracaoPrestacaoServico Id and the RPS
        // Numero.
        XML.append("<LoteRps versao=\"2.02\" Id=\"").append(ID_LOTE).append("\">");
        // NumeroLote is the stamp followed by ID_LOTE. With ID_LOTE 42, the 12 stamp digits are
        // followed by 42, so the same ID within one minute yields the same lot number.
        XML.append("<NumeroLote>").append(data_time).append(ID_LOTE).append("</NumeroLote>");
        XML.append("<CpfCnpj>");
        XML.append("<Cnpj>").append(CNPJ_PRESTADOR).append("</Cnpj>");
        XML.append("</CpfCnpj>");
        XML.append("<InscricaoMunicipal>").append(IM_PRESTADOR).append("</InscricaoMunicipal>");
        // Fixed at 1 because Rps writes a single RPS from the static fields.
        XML.append("<QuantidadeRps>1</QuantidadeRps>");
        XML.append("<ListaRps>");
        XML = Rps(XML);
        XML.append("</ListaRps>");
        XML.append("</LoteRps>");
        
        return XML;
    }
    
    /**
     * The call order below sets the element order: identification, Competencia, Servico,
     * Prestador, Tomador, the optional Intermediario, and then the regime and incentive flags.
     */
    private static StringBuilder Rps(StringBuilder XML){
        try{
            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = new GregorianCalendar();
            // Competencia is today's date as yyyy-MM-dd, read from the system clock in the default
            // time zone.
            String DATA = date.format(c.getTime());

            XML.append("<Rps>");
            XML.append("<InfDeclaracaoPrestacaoServico Id=\"").append(ID_LOTE).append("\">");

            // The inner Rps holds IdentificacaoRps together with the DataEmissao and Status
            // elements that follow it.
            XML.append("<Rps>");
            XML = IdentificacaoRps(XML);
            XML.append("</Rps>");

            XML.append("<Competencia>").append(DATA).append("</Competencia>");

            XML = Servico(XML);
            XML = Prestador(XML);
            XML = Tomador(XML);
            XML = IntermediarioServico(XML);

            XML.append("<RegimeEspecialTributacao>").append(REGIME_TRIBUTACAO).append("</RegimeEspecialTributacao>");
            XML.append("<OptanteSimplesNacional>").append(OPTANTE_SIMPLES_NACIONAL).append("</OptanteSimplesNacional>");
            XML.append("<IncentivoFiscal>").append(INCENTIVO_FISCAL).append("</IncentivoFiscal>");

            XML.append("</InfDeclaracaoPrestacaoServico>");
            XML.append("</Rps>");

            return XML;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
    
    private static StringBuilder IdentificacaoRps(StringBuilder XML){
        try{
            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = new GregorianCalendar();
            // DataEmissao uses the same yyyy-MM-dd form as Competencia, read from the clock
            // separately.
            String DATA = date.format(c.getTime());
            
            XML.append("<IdentificacaoRps>");
            XML.append("<Numero>").append(ID_LOTE).append("</Numero>");
            XML.append("<Serie>").append(SERIE_LOTE).append("</Serie>");
            XML.append("<Tipo>1</Tipo>");
            XML.append("</IdentificacaoRps>");
            XML.append("<DataEmissao>").append(DATA).append("</DataEmissao>");
            XML.append("<Status>").append(STATUS_SERVICO).append("</Status>");
            
            return XML;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
    
    private static StringBuilder Servico(StringBuilder XML){
        XML.append("<Servico>");
        XML = Valores(XML);
        XML.append("<IssRetido>").append(ISS_RETIDO).append("</IssRetido>");
        XML.append("<ItemListaServico>").append(CODIGO_SERVICO).append("</ItemListaServico>");
        // The value is trimmed only for the test. When it is non-blank, the untrimmed value is
        // written.
        if(!CODIGO_CNAE.trim().isEmpty()){ XML.append("<CodigoCnae>").append(CODIGO_CNAE).append("</CodigoCnae>"); }

        XML.append("<CodigoTributacaoMunicipio>").append(CODIGO_TRIBUTACAO_MUNICIPIO).append("</CodigoTributacaoMunicipio>");
        // Free text goes through the escaping helper. Code fields such as ItemListaServico are
        // appended as they stand.
        XML.append("<Discriminacao>").append(Class_NFSe_Escapa_XML.Escapar(SERVICO_PRESTADO)).append("</Discriminacao>");
        XML.append("<CodigoMunicipio>").append(IBGE_MUNICIPIO_PRESTACAO).append("</CodigoMunicipio>");
        XML.append("<ExigibilidadeISS>").append(EXIGIBILIDADE_ISS).append("</ExigibilidadeISS>");
        XML.append("<MunicipioIncidencia>").append(IBGE_MUNICIPIO_INSCIDENCIA).append("</MunicipioIncidencia>");
        XML.append("</Servico>");
        
        return XML;
    }
    
    private static StringBuilder Valores(StringBuilder XML){
        XML.append("<Valores>");
        // Each amount uses two decimals in the default locale without grouping. Replacing commas
        // with dots turns a comma-decimal locale's 1234,50 into 1234.50.
        XML.append("<ValorServicos>").append(String.format("%.02f",VALOR_SERVICO).replace(",", ".")).append("</ValorServicos>");
        XML.append("<ValorDeducoes>").append(String.format("%.02f",VALOR_DEDUCOES).replace(",", ".")).append("</ValorDeducoes>");
        XML.append("<ValorPis>").append(String.format("%.02f",VALOR_PIS).replace(",", ".")).append("</ValorPis>");
        XML.append("<ValorCofins>").append(String.format("%.02f",VALOR_COFINS).replace(",", ".")).append("</ValorCofins>");
        XML.append("<ValorInss>").append(String.format("%.02f",VALOR_INSS).replace(",", ".")).append("</ValorInss>");
        XML.append("<ValorIr>").append(String.format("%.02f",VALOR_IR).replace(",", ".")).append("</ValorIr>");
        XML.append("<ValorCsll>").append(String.format("%.02f",VALOR_CSLL).replace(",", ".")).append("</ValorCsll>");
        XML.append("<OutrasRetencoes>").append(String.format("%.02f",VALOR_OUTRAS_RETENCOES).replace(",", ".")).append("</OutrasRetencoes>");
        // A zero or negative rate omits the Aliquota tag. The other amounts are always written,
        // even when they are zero.
        if(ALIQUOTA > 0){ XML.append("<Aliquota>").append(String.format("%.02f",ALIQUOTA).replace(",", ".")).append("</Aliquota>"); }
        XML.append("<DescontoIncondicionado>").append(String.format("%.02f",VALOR_DESCONTO_INCONDICIONADO).replace(",", ".")).append("</DescontoIncondicionado>");
        XML.append("<DescontoCondicionado>").append(String.format("%.02f",VALOR_DESCONTO_CONDICIONADO).replace(",", ".")).append("</DescontoCondicionado>");
        XML.append("</Valores>");
        
        return XML;
    }
    
    private static StringBuilder Prestador(StringBuilder XML){
        XML.append("<Prestador>");
        XML.append("<CpfCnpj>");
        XML.append("<Cnpj>").append(CNPJ_PRESTADOR).append("</Cnpj>");
        XML.append("</CpfCnpj>");
        XML.append("<InscricaoMunicipal>").append(IM_PRESTADOR).append("</InscricaoMunicipal>");
        XML.append("</Prestador>");
        
        return XML;
    }
    
    private static StringBuilder Tomador(StringBuilder XML){
        XML.append("<Tomador>");
        XML.append("<IdentificacaoTomador>");
        XML.append("<CpfCnpj>");

        // The identifier's length chooses the tag: for example, 11 characters produce Cpf and 14
        // produce Cnpj.
        if(CPF_TOMADOR.length() == 11){ XML.append("<Cpf>").append(CPF_TOMADOR).append("</Cpf>"); }
        else if(CPF_TOMADOR.length() == 14){ XML.append("<Cnpj>").append(CPF_TOMADOR).append("</Cnpj>"); }

        XML.append("</CpfCnpj>");
        if(IM_TOMADOR.length() > 0){ XML.append("<InscricaoMunicipal>").append(IM_TOMADOR).append("</InscricaoMunicipal>"); }
        else{ XML.append("<InscricaoMunicipal>9999</InscricaoMunicipal>"); }

        XML.append("</IdentificacaoTomador>");

        XML.append("<RazaoSocial>").append(Class_NFSe_Escapa_XML.Escapar(NOME_TOMADOR)).append("</RazaoSocial>");
        XML.append("<Endereco>");
        XML.append("<Endereco>").append(Class_NFSe_Escapa_XML.Escapar(ENDERECO_TOMADOR)).append("</Endereco>");
        XML.append("<Numero>").append(Class_NFSe_Escapa_XML.Escapar(NUMERO_TOMADOR)).append("</Numero>");
        // Complemento is the only address element that is checked for null or empty. The others
        // are always written.
        if(COMPLEMENTO_TOMADOR != null && COMPLEMENTO_TOMADOR.length() > 0){ XML.append("<Complemento>").append(Class_NFSe_Escapa_XML.Escapar(COMPLEMENTO_TOMADOR)).append("</Complemento>"); }
        XML.append("<Bairro>").append(Class_NFSe_Escapa_XML.Escapar(BAIRRO_TOMADOR)).append("</Bairro>");
        XML.append("<CodigoMunicipio>").append(IBGE_TOMADOR).append("</CodigoMunicipio>");
        XML.append("<Uf>").append(UF_TOMADOR).append("</Uf>");
        XML.append("<Cep>").append(CEP_TOMADOR).append("</Cep>");
        XML.append("</Endereco>");

        // Contato holds only the parts that are present. The email is escaped, the phone is not.
        if((FONE_TOMADOR != null && FONE_TOMADOR.length() > 0) || (EMAIL_TOMADOR != null && EMAIL_TOMADOR.length() > 0)){
            XML.append("<Contato>");
            if(FONE_TOMADOR != null && FONE_TOMADOR.length() > 0){ XML.append("<Telefone>").append(FONE_TOMADOR).append("</Telefone>"); }
            if(EMAIL_TOMADOR != null && EMAIL_TOMADOR.length() > 0){ XML.append("<Email>").append(Class_NFSe_Escapa_XML.Escapar(EMAIL_TOMADOR)).append("</Email>"); }
            XML.append("</Contato>");
        }
        
        XML.append("</Tomador>");
        
        return XML;
    }
    
    private static StringBuilder IntermediarioServico(StringBuilder XML){
        // CPF_INTERMEDIARIO and IM_INTERMEDIARIO are read only inside this block, so they may be
        // null when the name is empty.
        if(NOME_INTERMEDIARIO.length() > 0){
            XML.append("<Intermediario>");
            XML.append("<IdentificacaoIntermediario>");
            XML.append("<CpfCnpj>");
            // 14 is tested before 11 here, the reverse of Tomador, with the same outcome. An empty
            // registration omits the InscricaoMunicipal tag.
            if(CPF_INTERMEDIARIO.length() == 14){ XML.append("<Cnpj>").append(CPF_INTERMEDIARIO).append("</Cnpj>"); }
            else if(CPF_INTERMEDIARIO.length() == 11){ XML.append("<Cpf>").append(CPF_INTERMEDIARIO).append("</Cpf>"); }
            XML.append("</CpfCnpj>");
            if(IM_INTERMEDIARIO.length() > 0){ XML.append("<InscricaoMunicipal>").append(IM_INTERMEDIARIO).append("</InscricaoMunicipal>"); }
            XML.append("</IdentificacaoIntermediario>");
            XML.append("<RazaoSocial>").append(Class_NFSe_Escapa_XML.Escapar(NOME_INTERMEDIARIO)).append("</RazaoSocial>");
            XML.append("</Intermediario>");
        }
        
        return XML;
    }
}
