/*
 * Builds the outgoing NFSe XML for one service order. GERA_XML reads the batch sequence number,
 * the company's CNPJ and municipal registration, the emission settings, the order's service lines
 * and its customer, one query at a time, and keeps each result in a local variable. It then copies
 * them into the static fields of one city-specific XML builder, chosen by matching
 * Class_NFSe_Web_Services.CIDADE_ID. The builder's XML() output passes through
 * Class_NFSe_Assina_XML.Assina_XML_Envio, and that result is returned. Along the way the method
 * also writes ID_LOTE, EMAIL_TOMADOR and VALOR_SERVICO into static fields of
 * Interface_Console_Envio_Varias_NFSe, and removeAccents reduces the copied text to ASCII letters.
 */
package nfse;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.Normalizer;

import javax.swing.JOptionPane;

import nfse.ametista.Class_XML_Ametista;
import nfse.chopinzinho.Class_XML_Chopinzinho;
import nfse.clevelandia.Class_XML_Clevelandia;
import nfse.crissiumal.Class_XML_Crissiumal;
import nfse.frederico_westphalen.Class_XML_Frederico_Westphalen;
import nfse.pato_branco.Class_XML_Pato_Branco;
import nfse.porto_alegre.Class_XML_Porto_Alegre;
import nfse.santa_rosa.Class_XML_Santa_Rosa_Envio;

/**
 * Holds no state of its own. All input comes from the database and from
 * Class_NFSe_Web_Services.CIDADE_ID, and all output is the returned string plus static fields
 * written on other classes.
 */
public class Class_NFSe_Parametros_Varios_XMLs {
    
    /**
     * Returns the XML for service order id, or an empty string in three cases: the order row is
     * missing, CIDADE_ID matches none of the eight codes tested, or an SQLException or
     * NumberFormatException is raised, in which case the message is first shown in a dialog. A
     * NullPointerException from a NULL column, or a StringIndexOutOfBoundsException from an empty
     * setting, is not caught here and reaches the caller. The id is concatenated into two queries,
     * so a null id becomes the text null inside them.
     */
    protected static String GERA_XML(Integer id){
        
        // Stays empty unless a city branch below assigns it, so every early exit returns an empty
        // string.
        String xml = "";
        
        try {
            // Every value defaults to an empty string, so a missing settings row does not fail
            // here but later. Integer.parseInt("") and Double.parseDouble("") throw
            // NumberFormatException, which is caught, while "".substring(0, 1) throws
            // StringIndexOutOfBoundsException, which is not.
            String numero = "", serie = "", tipo = "", status = "", 
            iss_retido = "", codigo_servico = "", codigo_trib_municipio = "", 
            cnpj_prestador = "", im_prestador = "", ibge_inscidencia = "", 
            ibge_prestacao = "", exigibilidade_iss = "", simples_nacional = "", 
            incentivo_fiscal = "", codigo_cnae = "", regime_tributacao = "", 
            aliquota = "", natureza_operacao = "";
            
            // Each query opens its own connection in try-with-resources, so connection, statement
            // and result set are closed when the block ends, even when an exception leaves it.
            try (Connection conn = Class_Conexao.GetConnection()){
                try (PreparedStatement Pstmt = conn.prepareStatement("select NUMERO_SEQ_NFSE from SEQUENCIA_NFSE")){
                    try (ResultSet rs = Pstmt.executeQuery()){
                        // Only the first row is read. With no row, numero stays empty and the
                        // later Integer.parseInt(numero.trim()) throws NumberFormatException,
                        // which ends the method with the empty result.
                        if (rs.next()){
                            numero = rs.getString(1);
                            // The batch number is published to the console class untrimmed and
                            // before any city is chosen, so it is set even when no XML is
                            // produced.
                            Interface_Console_Envio_Varias_NFSe.ID_LOTE = numero;
                        }
                    }
                }
            }
                        
            try (Connection conn = Class_Conexao.GetConnection()){
                // Only the first row of INF_EMPRESA is read. With none, both prestador values stay
                // empty and reach the builders that way, since nothing parses them.
                try (PreparedStatement Pstmt = conn.prepareStatement("select EMPRESA_CNPJ, EMPRESA_IM from INF_EMPRESA")){
                    try (ResultSet rs = Pstmt.executeQuery()){
                        if (rs.next()){
                            // Non-digits are stripped, so 12.345.678/0001-90 becomes
                            // 12345678000190. A NULL column here throws NullPointerException,
                            // which the catch below does not handle.
                            cnpj_prestador = rs.getString(1).replaceAll("[^0-9]", "");
                            im_prestador = rs.getString(2).replaceAll("[^0-9]", "");
                        }
                    }
                }
            }
            
            try (Connection conn = Class_Conexao.GetConnection()){
                try (PreparedStatement Pstmt = conn.prepareStatement("select * from NFSE_DADOS_EMISSAO")){
                    try (ResultSet rs = Pstmt.executeQuery()){
                        // Columns are read by name because the query selects *, and only the first
                        // row of NFSE_DADOS_EMISSAO is used.
                        if (rs.next()){
                            serie = rs.getString("NFSE_SERIE");
                            tipo = rs.getString("NFSE_TIPO");
                            status = rs.getString("NFSE_STATUS");
                            iss_retido = rs.getString("NFSE_ISS_RETIDO");
                            codigo_servico = rs.getString("NFSE_CODIGO_SERVICO");
                            natureza_operacao = rs.getString("NFSE_NATUREZA_OPERACAO");
                            codigo_trib_municipio = rs.getString("NFSE_COD_TRIB_MUNICIPIO");
                            // Both IBGE settings keep only digits so the branches below can parse
                            // them as integers; for example " 12 34-5 " becomes 12345.
                            ibge_inscidencia = rs.getString("NFSE_IBGE_MUN_INSCIDENCIA").replaceAll("[^0-9]", "");
                            ibge_prestacao = rs.getString("NFSE_IBGE_MUN_PRESTACAO").replaceAll("[^0-9]", "");
                            exigibilidade_iss = rs.getString("NFSE_EXIGIBILIDADE_ISS");
                            simples_nacional = rs.getString("NFSE_OPTANTE_SIMPLES");
                            incentivo_fiscal = rs.getString("NFSE_INCENTIVO_FISCAL");
                            codigo_cnae = rs.getString("NFSE_CODIGO_CNAE");
                            regime_tributacao = rs.getString("NFSE_REGIME_TRIBUTACAO");
                            // The rate is formatted with two decimals in the default locale and
                            // any comma is turned into a dot, so Double.parseDouble can read it
                            // back later: 5.0 gives 5,00 in a comma locale and then 5.00. A NULL
                            // rate comes back from getDouble as 0.0 and becomes 0.00.
                            aliquota = String.format("%.02f", rs.getDouble("NFSE_ALIQUOTA")).replace(",", ".");
                        }
                    }
                }
            }
            
            // The city tests below read Class_NFSe_Web_Services.CIDADE_ID, and this call runs
            // after the settings are loaded and before those tests.
            Class_NFSe_Web_Services.WebService();
            
            // servico and valor are built from the order's service lines. Further down they fall
            // back to the order's own OS_LAUDO and OS_VALOR when no lines exist.
            String servico = "";
            Double valor = 0.00;

            try (Connection conn = Class_Conexao.GetConnection()){
                // Lines are selected where OS_ID equals the id passed in, which is written as a
                // quoted literal.
                try (PreparedStatement Pstmt = conn.prepareStatement("select * from ORDEM_SERVICO_SERVICOS where OS_ID='" + id + "'")){
                    try (ResultSet rs = Pstmt.executeQuery()){
                        // Every matching row is read, in whatever order the database returns them.
                        while (rs.next()){    
                            // servico is empty only before the first row, because every appended
                            // piece contains ", Total: ". This test decides whether a " | "
                            // separator is needed.
                            if (servico.trim().isEmpty() == true){
                                // Example: rows (Alinhamento, 50.0) and (Balanceamento, 30.5) give
                                // "Alinhamento, Total: 50.00 | Balanceamento, Total: 30.50" in a
                                // dot locale. Unlike aliquota, the decimal separator here is not
                                // rewritten, so a comma locale prints 50,00.
                                servico = rs.getString("OS_SERVICO_DESCR").trim() + ", Total: " + String.format("%.02f", rs.getDouble("OS_SERVICO_SUBTOTAL"));
                            } else {
                                servico = servico + " | " + rs.getString("OS_SERVICO_DESCR").trim() + ", Total: " + String.format("%.02f", rs.getDouble("OS_SERVICO_SUBTOTAL"));
                            }
                            // valor sums the subtotals, giving 50.0 + 30.5 = 80.5 in the example.
                            // getDouble returns 0.0 for a NULL subtotal, which adds nothing.
                            valor = valor + rs.getDouble("OS_SERVICO_SUBTOTAL");
                        }
                    }
                }
            }
            
            try (Connection conn = Class_Conexao.GetConnection()){
                // Columns are read by position below: 3 name, 4 document, 5 street, 6 district, 7
                // number, 8 complement, 9 state, 11 postal code, 12 IBGE code, 13 phone, 14
                // e-mail. Column 10, CIDADE_NOME, is not read. coalesce turns 8 and 14 into empty
                // strings instead of NULL, so their trim() calls never see null; a NULL in the
                // other text columns read through trim() or replaceAll throws
                // NullPointerException. The inner joins drop the order when its customer or city
                // row is missing, and xml then stays empty.
                try (PreparedStatement Pstmt = conn.prepareStatement("select OS_LAUDO,OS_VALOR,CLIENTE_NOME,CLIENTE_DOCUMENTO,CLIENTE_LOGRADOURO,CLIENTE_BAIRRO,CLIENTE_NUMERO,coalesce(CLIENTE_COMPLEMENTO,''),CIDADE_UF,CIDADE_NOME,CLIENTE_CEP,CLIENTE_IBGE,CLIENTE_TELEFONE,coalesce(CLIENTE_EMAIL,'') from ORDEM_SERVICO inner join CLIENTES on ORDEM_SERVICO.OS_CLIENTE_ID = CLIENTES.CLIENTE_ID inner join CIDADES on CLIENTES.CLIENTE_CIDADE = CIDADES.CIDADE_ID where ORDEM_SERVICO.OS_ID='" + id + "'")){
                    try (ResultSet rs = Pstmt.executeQuery()){
                        // Only the first joined row is used.
                        if (rs.next()){  
                            // This is set before the city dispatch, so the console class gets the
                            // e-mail even when no branch matches.
                            Interface_Console_Envio_Varias_NFSe.EMAIL_TOMADOR = removeAccents(rs.getString(14).trim());
                            
                            // With no service lines, the order's OS_LAUDO text becomes the
                            // description unchanged, without any ", Total:" suffix. It may be
                            // null, and removeAccents passes null through.
                            if (servico.trim().isEmpty() == true){
                                servico = rs.getString("OS_LAUDO");
                            }
                            // The unboxed sum is compared with zero, so OS_VALOR is used both when
                            // there are no service lines and when the subtotals add up to exactly
                            // 0.0.
                            if (valor == 0.00){
                                valor = rs.getDouble("OS_VALOR");
                            }
                            // The console class receives the same amount that the builders get as
                            // VALOR_SERVICO.
                            Interface_Console_Envio_Varias_NFSe.VALOR_SERVICO = valor;

                            // The chain picks a builder by exact match on CIDADE_ID. Each branch
                            // fills that builder's static fields and then calls its XML(), so
                            // every assignment in a branch comes before the build.
                            if (Class_NFSe_Web_Services.CIDADE_ID == 4776){
                                // Fields taken from the settings follow one pattern in every
                                // branch. Single-letter codes keep their first character through
                                // substring(0, 1), text codes are trimmed, IBGE codes and the
                                // batch number are parsed to int, and the rate is parsed to
                                // double.
                                Class_XML_Frederico_Westphalen.ID_LOTE = Integer.parseInt(numero.trim());
                                Class_XML_Frederico_Westphalen.SERIE_LOTE = serie.trim();
                                // Only the first character is kept, so a stored value "ABC"
                                // becomes "A". An empty value throws
                                // StringIndexOutOfBoundsException, which is not caught.
                                Class_XML_Frederico_Westphalen.TIPO_SERVICO = tipo.substring(0, 1);
                                Class_XML_Frederico_Westphalen.STATUS_SERVICO = status.substring(0, 1);
                                Class_XML_Frederico_Westphalen.VALOR_SERVICO = valor;
                                // Deductions, PIS, COFINS, INSS, IR, CSLL, other withholdings and
                                // both discounts are the constant 0.00 in every branch; none of
                                // them depends on the order.
                                Class_XML_Frederico_Westphalen.VALOR_DEDUCOES = 0.00;
                                Class_XML_Frederico_Westphalen.VALOR_PIS = 0.00;
                                Class_XML_Frederico_Westphalen.VALOR_COFINS = 0.00;
                                Class_XML_Frederico_Westphalen.VALOR_INSS = 0.00;
                                Class_XML_Frederico_Westphalen.VALOR_IR = 0.00;
                                Class_XML_Frederico_Westphalen.VALOR_CSLL = 0.00;
                                Class_XML_Frederico_Westphalen.VALOR_OUTRAS_RETENCOES = 0.00;
                                // aliquota was normalised to a dot decimal above, so "5.00" parses
                                // to 5.0 in any locale.
                                Class_XML_Frederico_Westphalen.ALIQUOTA = Double.parseDouble(aliquota);
                                Class_XML_Frederico_Westphalen.VALOR_DESCONTO_CONDICIONADO = 0.00;
                                Class_XML_Frederico_Westphalen.VALOR_DESCONTO_INCONDICIONADO = 0.00;
                                Class_XML_Frederico_Westphalen.ISS_RETIDO = iss_retido.substring(0, 1);
                                Class_XML_Frederico_Westphalen.CODIGO_SERVICO = codigo_servico.trim();
                                Class_XML_Frederico_Westphalen.CODIGO_TRIBUTACAO_MUNICIPIO = codigo_trib_municipio.trim();
                                // Both IBGE settings were reduced to digits above. An empty
                                // result, as when the settings row is missing, throws
                                // NumberFormatException here, and so does a digit string too large
                                // for an int.
                                Class_XML_Frederico_Westphalen.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(ibge_inscidencia);
                                Class_XML_Frederico_Westphalen.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(ibge_prestacao);
                                Class_XML_Frederico_Westphalen.EXIGIBILIDADE_ISS = exigibilidade_iss.substring(0, 1);
                                Class_XML_Frederico_Westphalen.OPTANTE_SIMPLES_NACIONAL = simples_nacional.substring(0, 1);
                                Class_XML_Frederico_Westphalen.INCENTIVO_FISCAL = incentivo_fiscal.substring(0, 1);
                                // The description and the customer's text fields go through
                                // removeAccents, which turns accented letters into their base
                                // letters and drops other non-ASCII characters.
                                Class_XML_Frederico_Westphalen.SERVICO_PRESTADO = removeAccents(servico);
                                // Ampersands are removed from the name before accents are
                                // stripped, and the surrounding spaces stay: "Silva & Filhos"
                                // becomes "Silva  Filhos" with two spaces.
                                Class_XML_Frederico_Westphalen.NOME_TOMADOR = removeAccents(rs.getString(3).trim().replace("&", ""));
                                // The customer document keeps only digits, so 123.456.789-09
                                // becomes 12345678909. CPF and CNPJ formats follow the same rule.
                                Class_XML_Frederico_Westphalen.CPF_TOMADOR = rs.getString(4).replaceAll("[^0-9]", "");
                                // The customer municipal registration and all three intermediary
                                // fields are always sent empty.
                                Class_XML_Frederico_Westphalen.IM_TOMADOR = "";
                                Class_XML_Frederico_Westphalen.ENDERECO_TOMADOR = removeAccents(rs.getString(5).trim());
                                Class_XML_Frederico_Westphalen.NUMERO_TOMADOR = removeAccents(rs.getString(7).trim());
                                Class_XML_Frederico_Westphalen.COMPLEMENTO_TOMADOR = removeAccents(rs.getString(8).trim());
                                Class_XML_Frederico_Westphalen.BAIRRO_TOMADOR = removeAccents(rs.getString(6).trim());
                                // The postal code is only trimmed, so any punctuation in it
                                // reaches the builder unchanged.
                                Class_XML_Frederico_Westphalen.CEP_TOMADOR = rs.getString(11).trim();
                                // The IBGE code is parsed after removeAccents without dropping
                                // non-digits. A value with an inner space or dash, such as "12
                                // 345", therefore throws NumberFormatException, which the catch
                                // below handles.
                                Class_XML_Frederico_Westphalen.IBGE_TOMADOR = Integer.parseInt(removeAccents(rs.getString(12).trim()));
                                Class_XML_Frederico_Westphalen.UF_TOMADOR = rs.getString(9).trim();
                                // The phone keeps only digits, so "(54) 3333-0000" becomes
                                // 5433330000.
                                Class_XML_Frederico_Westphalen.FONE_TOMADOR = rs.getString(13).replaceAll("[^0-9]", "");
                                // This is the same coalesced e-mail already handed to the console
                                // class.
                                Class_XML_Frederico_Westphalen.EMAIL_TOMADOR = removeAccents(rs.getString(14).trim());
                                // The prestador CNPJ and municipal registration come from
                                // INF_EMPRESA, already reduced to digits.
                                Class_XML_Frederico_Westphalen.CNPJ_PRESTADOR = cnpj_prestador;
                                Class_XML_Frederico_Westphalen.IM_PRESTADOR = im_prestador;
                                Class_XML_Frederico_Westphalen.REGIME_TRIBUTACAO = regime_tributacao.substring(0, 1);
                                // The CNAE code is only trimmed, so any punctuation stored in it
                                // is kept.
                                Class_XML_Frederico_Westphalen.CODIGO_CNAE = codigo_cnae.trim();
                                Class_XML_Frederico_Westphalen.CPF_INTERMEDIARIO = "";
                                Class_XML_Frederico_Westphalen.IM_INTERMEDIARIO = "";
                                Class_XML_Frederico_Westphalen.NOME_INTERMEDIARIO = "";
                                // DATA is assigned only in this branch, where it is set to null
                                // just before XML() is called.
                                Class_XML_Frederico_Westphalen.DATA = null;
                                // The built XML goes through
                                // Class_NFSe_Assina_XML.Assina_XML_Envio, and its return value
                                // becomes the method's result.
                                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Frederico_Westphalen.XML());
                            } else if (Class_NFSe_Web_Services.CIDADE_ID == 4617){
                                Class_XML_Ametista.ID_LOTE = Integer.parseInt(numero.trim());
                                Class_XML_Ametista.SERIE_LOTE = serie.trim();
                                Class_XML_Ametista.TIPO_SERVICO = tipo.substring(0, 1);
                                Class_XML_Ametista.STATUS_SERVICO = status.substring(0, 1);
                                Class_XML_Ametista.VALOR_SERVICO = valor;
                                Class_XML_Ametista.VALOR_DEDUCOES = 0.00;
                                Class_XML_Ametista.VALOR_PIS = 0.00;
                                Class_XML_Ametista.VALOR_COFINS = 0.00;
                                Class_XML_Ametista.VALOR_INSS = 0.00;
                                Class_XML_Ametista.VALOR_IR = 0.00;
                                Class_XML_Ametista.VALOR_CSLL = 0.00;
                                Class_XML_Ametista.VALOR_OUTRAS_RETENCOES = 0.00;
                                Class_XML_Ametista.ALIQUOTA = Double.parseDouble(aliquota);
                                Class_XML_Ametista.VALOR_DESCONTO_CONDICIONADO = 0.00;
                                Class_XML_Ametista.VALOR_DESCONTO_INCONDICIONADO = 0.00;
                                Class_XML_Ametista.ISS_RETIDO = iss_retido.substring(0, 1);
                                Class_XML_Ametista.CODIGO_SERVICO = codigo_servico.trim();
                                Class_XML_Ametista.CODIGO_TRIBUTACAO_MUNICIPIO = codigo_trib_municipio.trim();
                                Class_XML_Ametista.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(ibge_inscidencia);
                                Class_XML_Ametista.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(ibge_prestacao);
                                Class_XML_Ametista.EXIGIBILIDADE_ISS = exigibilidade_iss.substring(0, 1);
                                Class_XML_Ametista.OPTANTE_SIMPLES_NACIONAL = simples_nacional.substring(0, 1);
                                Class_XML_Ametista.INCENTIVO_FISCAL = incentivo_fiscal.substring(0, 1);
                                Class_XML_Ametista.SERVICO_PRESTADO = removeAccents(servico);
                                Class_XML_Ametista.NOME_TOMADOR = removeAccents(rs.getString(3).trim().replace("&", ""));
                                Class_XML_Ametista.CPF_TOMADOR = rs.getString(4).replaceAll("[^0-9]", "");
                                Class_XML_Ametista.IM_TOMADOR = "";
                                Class_XML_Ametista.ENDERECO_TOMADOR = removeAccents(rs.getString(5).trim());
                                Class_XML_Ametista.NUMERO_TOMADOR = removeAccents(rs.getString(7).trim());
                                Class_XML_Ametista.COMPLEMENTO_TOMADOR = removeAccents(rs.getString(8).trim());
                                Class_XML_Ametista.BAIRRO_TOMADOR = removeAccents(rs.getString(6).trim());
                                Class_XML_Ametista.CEP_TOMADOR = rs.getString(11).trim();
                                Class_XML_Ametista.IBGE_TOMADOR = Integer.parseInt(removeAccents(rs.getString(12).trim()));
                                Class_XML_Ametista.UF_TOMADOR = rs.getString(9).trim();
                                Class_XML_Ametista.FONE_TOMADOR = rs.getString(13).replaceAll("[^0-9]", "");
                                Class_XML_Ametista.EMAIL_TOMADOR = removeAccents(rs.getString(14).trim());
                                Class_XML_Ametista.CNPJ_PRESTADOR = cnpj_prestador;
                                Class_XML_Ametista.IM_PRESTADOR = im_prestador;
                                Class_XML_Ametista.REGIME_TRIBUTACAO = regime_tributacao.substring(0, 1);
                                Class_XML_Ametista.CODIGO_CNAE = codigo_cnae.trim();
                                Class_XML_Ametista.CPF_INTERMEDIARIO = "";
                                Class_XML_Ametista.IM_INTERMEDIARIO = "";
                                Class_XML_Ametista.NOME_INTERMEDIARIO = "";
                                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Ametista.XML());
                            } else if (Class_NFSe_Web_Services.CIDADE_ID == 3990){
                                Class_XML_Clevelandia.ID_LOTE = Integer.parseInt(numero.trim());
                                Class_XML_Clevelandia.SERIE_LOTE = serie.trim();
                                Class_XML_Clevelandia.TIPO_SERVICO = tipo.substring(0, 1);
                                Class_XML_Clevelandia.STATUS_SERVICO = status.substring(0, 1);
                                Class_XML_Clevelandia.VALOR_SERVICO = valor;
                                Class_XML_Clevelandia.VALOR_DEDUCOES = 0.00;
                                Class_XML_Clevelandia.VALOR_PIS = 0.00;
                                Class_XML_Clevelandia.VALOR_COFINS = 0.00;
                                Class_XML_Clevelandia.VALOR_INSS = 0.00;
                                Class_XML_Clevelandia.VALOR_IR = 0.00;
                                Class_XML_Clevelandia.VALOR_CSLL = 0.00;
                                Class_XML_Clevelandia.VALOR_OUTRAS_RETENCOES = 0.00;
                                Class_XML_Clevelandia.ALIQUOTA = Double.parseDouble(aliquota);
                                Class_XML_Clevelandia.VALOR_DESCONTO_CONDICIONADO = 0.00;
                                Class_XML_Clevelandia.VALOR_DESCONTO_INCONDICIONADO = 0.00;
                                Class_XML_Clevelandia.ISS_RETIDO = iss_retido.substring(0, 1);
                                Class_XML_Clevelandia.CODIGO_SERVICO = codigo_servico.trim();
                                // natureza_operacao comes from NFSE_NATUREZA_OPERACAO. If that
                                // column is NULL, trim() throws NullPointerException, which is not
                                // caught.
                                Class_XML_Clevelandia.NATUREZA_OPERACAO = natureza_operacao.trim();
                                Class_XML_Clevelandia.CODIGO_TRIBUTACAO_MUNICIPIO = codigo_trib_municipio.trim();
                                Class_XML_Clevelandia.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(ibge_inscidencia);
                                Class_XML_Clevelandia.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(ibge_prestacao);
                                Class_XML_Clevelandia.EXIGIBILIDADE_ISS = exigibilidade_iss.substring(0, 1);
                                Class_XML_Clevelandia.OPTANTE_SIMPLES_NACIONAL = simples_nacional.substring(0, 1);
                                Class_XML_Clevelandia.INCENTIVO_FISCAL = incentivo_fiscal.substring(0, 1);
                                Class_XML_Clevelandia.SERVICO_PRESTADO = removeAccents(servico);
                                Class_XML_Clevelandia.NOME_TOMADOR = removeAccents(rs.getString(3).trim().replace("&", ""));
                                Class_XML_Clevelandia.CPF_TOMADOR = rs.getString(4).replaceAll("[^0-9]", "");
                                Class_XML_Clevelandia.IM_TOMADOR = "";
                                Class_XML_Clevelandia.ENDERECO_TOMADOR = removeAccents(rs.getString(5).trim());
                                Class_XML_Clevelandia.NUMERO_TOMADOR = removeAccents(rs.getString(7).trim());
                                Class_XML_Clevelandia.COMPLEMENTO_TOMADOR = removeAccents(rs.getString(8).trim());
                                Class_XML_Clevelandia.BAIRRO_TOMADOR = removeAccents(rs.getString(6).trim());
                                Class_XML_Clevelandia.CEP_TOMADOR = rs.getString(11).trim();
                                Class_XML_Clevelandia.IBGE_TOMADOR = Integer.parseInt(removeAccents(rs.getString(12).trim()));
                                Class_XML_Clevelandia.UF_TOMADOR = rs.getString(9).trim();
                                Class_XML_Clevelandia.FONE_TOMADOR = rs.getString(13).replaceAll("[^0-9]", "");
                                Class_XML_Clevelandia.EMAIL_TOMADOR = removeAccents(rs.getString(14).trim());
                                Class_XML_Clevelandia.CNPJ_PRESTADOR = cnpj_prestador;
                                Class_XML_Clevelandia.IM_PRESTADOR = im_prestador;
                                Class_XML_Clevelandia.REGIME_TRIBUTACAO = regime_tributacao.substring(0, 1);
                                Class_XML_Clevelandia.CODIGO_CNAE = codigo_cnae.trim();
                                Class_XML_Clevelandia.CPF_INTERMEDIARIO = "";
                                Class_XML_Clevelandia.IM_INTERMEDIARIO = "";
                                Class_XML_Clevelandia.NOME_INTERMEDIARIO = "";
                                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Clevelandia.XML());
                            } else if (Class_NFSe_Web_Services.CIDADE_ID == 3987){
                                Class_XML_Chopinzinho.ID_LOTE = Integer.parseInt(numero.trim());
                                Class_XML_Chopinzinho.SERIE_LOTE = serie.trim();
                                Class_XML_Chopinzinho.TIPO_SERVICO = tipo.substring(0, 1);
                                Class_XML_Chopinzinho.STATUS_SERVICO = status.substring(0, 1);
                                Class_XML_Chopinzinho.VALOR_SERVICO = valor;
                                Class_XML_Chopinzinho.VALOR_DEDUCOES = 0.00;
                                Class_XML_Chopinzinho.VALOR_PIS = 0.00;
                                Class_XML_Chopinzinho.VALOR_COFINS = 0.00;
                                Class_XML_Chopinzinho.VALOR_INSS = 0.00;
                                Class_XML_Chopinzinho.VALOR_IR = 0.00;
                                Class_XML_Chopinzinho.VALOR_CSLL = 0.00;
                                Class_XML_Chopinzinho.VALOR_OUTRAS_RETENCOES = 0.00;
                                Class_XML_Chopinzinho.ALIQUOTA = Double.parseDouble(aliquota);
                                Class_XML_Chopinzinho.VALOR_DESCONTO_CONDICIONADO = 0.00;
                                Class_XML_Chopinzinho.VALOR_DESCONTO_INCONDICIONADO = 0.00;
                                Class_XML_Chopinzinho.ISS_RETIDO = iss_retido.substring(0, 1);
                                Class_XML_Chopinzinho.CODIGO_SERVICO = codigo_servico.trim();
                                Class_XML_Chopinzinho.NATUREZA_OPERACAO = natureza_operacao.trim();
                                Class_XML_Chopinzinho.CODIGO_TRIBUTACAO_MUNICIPIO = codigo_trib_municipio.trim();
                                Class_XML_Chopinzinho.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(ibge_inscidencia);
                                Class_XML_Chopinzinho.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(ibge_prestacao);
                                Class_XML_Chopinzinho.EXIGIBILIDADE_ISS = exigibilidade_iss.substring(0, 1);
                                Class_XML_Chopinzinho.OPTANTE_SIMPLES_NACIONAL = simples_nacional.substring(0, 1);
                                Class_XML_Chopinzinho.INCENTIVO_FISCAL = incentivo_fiscal.substring(0, 1);
                                Class_XML_Chopinzinho.SERVICO_PRESTADO = removeAccents(servico);
                                Class_XML_Chopinzinho.NOME_TOMADOR = removeAccents(rs.getString(3).trim().replace("&", ""));
                                Class_XML_Chopinzinho.CPF_TOMADOR = rs.getString(4).replaceAll("[^0-9]", "");
                                Class_XML_Chopinzinho.IM_TOMADOR = "";
                                Class_XML_Chopinzinho.ENDERECO_TOMADOR = removeAccents(rs.getString(5).trim());
                                Class_XML_Chopinzinho.NUMERO_TOMADOR = removeAccents(rs.getString(7).trim());
                                Class_XML_Chopinzinho.COMPLEMENTO_TOMADOR = removeAccents(rs.getString(8).trim());
                                Class_XML_Chopinzinho.BAIRRO_TOMADOR = removeAccents(rs.getString(6).trim());
                                Class_XML_Chopinzinho.CEP_TOMADOR = rs.getString(11).trim();
                                Class_XML_Chopinzinho.IBGE_TOMADOR = Integer.parseInt(removeAccents(rs.getString(12).trim()));
                                Class_XML_Chopinzinho.UF_TOMADOR = rs.getString(9).trim();
                                Class_XML_Chopinzinho.FONE_TOMADOR = rs.getString(13).replaceAll("[^0-9]", "");
                                Class_XML_Chopinzinho.EMAIL_TOMADOR = removeAccents(rs.getString(14).trim());
                                Class_XML_Chopinzinho.CNPJ_PRESTADOR = cnpj_prestador;
                                Class_XML_Chopinzinho.IM_PRESTADOR = im_prestador;
                                Class_XML_Chopinzinho.REGIME_TRIBUTACAO = regime_tributacao.substring(0, 1);
                                Class_XML_Chopinzinho.CODIGO_CNAE = codigo_cnae.trim();
                                Class_XML_Chopinzinho.CPF_INTERMEDIARIO = "";
                                Class_XML_Chopinzinho.IM_INTERMEDIARIO = "";
                                Class_XML_Chopinzinho.NOME_INTERMEDIARIO = "";
                                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Chopinzinho.XML());
                            } else if (Class_NFSe_Web_Services.CIDADE_ID == 4170){
                                Class_XML_Pato_Branco.ID_LOTE = Integer.parseInt(numero.trim());
                                Class_XML_Pato_Branco.SERIE_LOTE = serie.trim();
                                Class_XML_Pato_Branco.TIPO_SERVICO = tipo.substring(0, 1);
                                Class_XML_Pato_Branco.STATUS_SERVICO = status.substring(0, 1);
                                Class_XML_Pato_Branco.VALOR_SERVICO = valor;
                                Class_XML_Pato_Branco.VALOR_DEDUCOES = 0.00;
                                Class_XML_Pato_Branco.VALOR_PIS = 0.00;
                                Class_XML_Pato_Branco.VALOR_COFINS = 0.00;
                                Class_XML_Pato_Branco.VALOR_INSS = 0.00;
                                Class_XML_Pato_Branco.VALOR_IR = 0.00;
                                Class_XML_Pato_Branco.VALOR_CSLL = 0.00;
                                Class_XML_Pato_Branco.VALOR_OUTRAS_RETENCOES = 0.00;
                                Class_XML_Pato_Branco.ALIQUOTA = Double.parseDouble(aliquota);
                                Class_XML_Pato_Branco.VALOR_DESCONTO_CONDICIONADO = 0.00;
                                Class_XML_Pato_Branco.VALOR_DESCONTO_INCONDICIONADO = 0.00;
                                Class_XML_Pato_Branco.ISS_RETIDO = iss_retido.substring(0, 1);
                                Class_XML_Pato_Branco.CODIGO_SERVICO = codigo_servico.trim();
                                Class_XML_Pato_Branco.NATUREZA_OPERACAO = natureza_operacao.trim();
                                Class_XML_Pato_Branco.CODIGO_TRIBUTACAO_MUNICIPIO = codigo_trib_municipio.trim();
                                Class_XML_Pato_Branco.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(ibge_inscidencia);
                                Class_XML_Pato_Branco.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(ibge_prestacao);
                                Class_XML_Pato_Branco.EXIGIBILIDADE_ISS = exigibilidade_iss.substring(0, 1);
                                Class_XML_Pato_Branco.OPTANTE_SIMPLES_NACIONAL = simples_nacional.substring(0, 1);
                                Class_XML_Pato_Branco.INCENTIVO_FISCAL = incentivo_fiscal.substring(0, 1);
                                Class_XML_Pato_Branco.SERVICO_PRESTADO = removeAccents(servico);
                                Class_XML_Pato_Branco.NOME_TOMADOR = removeAccents(rs.getString(3).trim().replace("&", ""));
                                Class_XML_Pato_Branco.CPF_TOMADOR = rs.getString(4).replaceAll("[^0-9]", "");
                                Class_XML_Pato_Branco.IM_TOMADOR = "";
                                Class_XML_Pato_Branco.ENDERECO_TOMADOR = removeAccents(rs.getString(5).trim());
                                Class_XML_Pato_Branco.NUMERO_TOMADOR = removeAccents(rs.getString(7).trim());
                                Class_XML_Pato_Branco.COMPLEMENTO_TOMADOR = removeAccents(rs.getString(8).trim());
                                Class_XML_Pato_Branco.BAIRRO_TOMADOR = removeAccents(rs.getString(6).trim());
                                Class_XML_Pato_Branco.CEP_TOMADOR = rs.getString(11).trim();
                                Class_XML_Pato_Branco.IBGE_TOMADOR = Integer.parseInt(removeAccents(rs.getString(12).trim()));
                                Class_XML_Pato_Branco.UF_TOMADOR = rs.getString(9).trim();
                                Class_XML_Pato_Branco.FONE_TOMADOR = rs.getString(13).replaceAll("[^0-9]", "");
                                Class_XML_Pato_Branco.EMAIL_TOMADOR = removeAccents(rs.getString(14).trim());
                                Class_XML_Pato_Branco.CNPJ_PRESTADOR = cnpj_prestador;
                                Class_XML_Pato_Branco.IM_PRESTADOR = im_prestador;
                                Class_XML_Pato_Branco.REGIME_TRIBUTACAO = regime_tributacao.substring(0, 1);
                                Class_XML_Pato_Branco.CODIGO_CNAE = codigo_cnae.trim();
                                Class_XML_Pato_Branco.CPF_INTERMEDIARIO = "";
                                Class_XML_Pato_Branco.IM_INTERMEDIARIO = "";
                                Class_XML_Pato_Branco.NOME_INTERMEDIARIO = "";
                                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Pato_Branco.XML());
                            } else if (Class_NFSe_Web_Services.CIDADE_ID == 4928){
                                Class_XML_Porto_Alegre.ID_LOTE = Integer.parseInt(numero.trim());
                                Class_XML_Porto_Alegre.SERIE_LOTE = serie.trim();
                                Class_XML_Porto_Alegre.TIPO_SERVICO = tipo.substring(0, 1);
                                Class_XML_Porto_Alegre.STATUS_SERVICO = status.substring(0, 1);
                                Class_XML_Porto_Alegre.VALOR_SERVICO = valor;
                                Class_XML_Porto_Alegre.VALOR_DEDUCOES = 0.00;
                                Class_XML_Porto_Alegre.VALOR_PIS = 0.00;
                                Class_XML_Porto_Alegre.VALOR_COFINS = 0.00;
                                Class_XML_Porto_Alegre.VALOR_INSS = 0.00;
                                Class_XML_Porto_Alegre.VALOR_IR = 0.00;
                                Class_XML_Porto_Alegre.VALOR_CSLL = 0.00;
                                Class_XML_Porto_Alegre.VALOR_OUTRAS_RETENCOES = 0.00;
                                Class_XML_Porto_Alegre.ALIQUOTA = Double.parseDouble(aliquota);
                                Class_XML_Porto_Alegre.VALOR_DESCONTO_CONDICIONADO = 0.00;
                                Class_XML_Porto_Alegre.VALOR_DESCONTO_INCONDICIONADO = 0.00;
                                Class_XML_Porto_Alegre.ISS_RETIDO = iss_retido.substring(0, 1);
                                Class_XML_Porto_Alegre.CODIGO_SERVICO = codigo_servico.trim();
                                Class_XML_Porto_Alegre.NATUREZA_OPERACAO = natureza_operacao.trim();
                                Class_XML_Porto_Alegre.CODIGO_TRIBUTACAO_MUNICIPIO = codigo_trib_municipio.trim();
                                Class_XML_Porto_Alegre.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(ibge_inscidencia);
                                Class_XML_Porto_Alegre.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(ibge_prestacao);
                                Class_XML_Porto_Alegre.EXIGIBILIDADE_ISS = exigibilidade_iss.substring(0, 1);
                                Class_XML_Porto_Alegre.OPTANTE_SIMPLES_NACIONAL = simples_nacional.substring(0, 1);
                                Class_XML_Porto_Alegre.INCENTIVO_FISCAL = incentivo_fiscal.substring(0, 1);
                                Class_XML_Porto_Alegre.SERVICO_PRESTADO = removeAccents(servico);
                                Class_XML_Porto_Alegre.NOME_TOMADOR = removeAccents(rs.getString(3).trim().replace("&", ""));
                                Class_XML_Porto_Alegre.CPF_TOMADOR = rs.getString(4).replaceAll("[^0-9]", "");
                                Class_XML_Porto_Alegre.IM_TOMADOR = "";
                                Class_XML_Porto_Alegre.ENDERECO_TOMADOR = removeAccents(rs.getString(5).trim());
                                Class_XML_Porto_Alegre.NUMERO_TOMADOR = removeAccents(rs.getString(7).trim());
                                Class_XML_Porto_Alegre.COMPLEMENTO_TOMADOR = removeAccents(rs.getString(8).trim());
                                Class_XML_Porto_Alegre.BAIRRO_TOMADOR = removeAccents(rs.getString(6).trim());
                                Class_XML_Porto_Alegre.CEP_TOMADOR = rs.getString(11).trim();
                                Class_XML_Porto_Alegre.IBGE_TOMADOR = Integer.parseInt(removeAccents(rs.getString(12).trim()));
                                Class_XML_Porto_Alegre.UF_TOMADOR = rs.getString(9).trim();
                                Class_XML_Porto_Alegre.FONE_TOMADOR = rs.getString(13).replaceAll("[^0-9]", "");
                                Class_XML_Porto_Alegre.EMAIL_TOMADOR = removeAccents(rs.getString(14).trim());
                                Class_XML_Porto_Alegre.CNPJ_PRESTADOR = cnpj_prestador;
                                Class_XML_Porto_Alegre.IM_PRESTADOR = im_prestador;
                                Class_XML_Porto_Alegre.REGIME_TRIBUTACAO = regime_tributacao.substring(0, 1);
                                Class_XML_Porto_Alegre.CODIGO_CNAE = codigo_cnae.trim();
                                Class_XML_Porto_Alegre.CPF_INTERMEDIARIO = "";
                                Class_XML_Porto_Alegre.IM_INTERMEDIARIO = "";
                                Class_XML_Porto_Alegre.NOME_INTERMEDIARIO = "";
                                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Porto_Alegre.XML());
                            } else if (Class_NFSe_Web_Services.CIDADE_ID == 4970){
                                Class_XML_Santa_Rosa_Envio.ID_LOTE = Integer.parseInt(numero.trim());
                                Class_XML_Santa_Rosa_Envio.SERIE_LOTE = serie.trim();
                                Class_XML_Santa_Rosa_Envio.TIPO_SERVICO = tipo.substring(0, 1);
                                Class_XML_Santa_Rosa_Envio.STATUS_SERVICO = status.substring(0, 1);
                                Class_XML_Santa_Rosa_Envio.VALOR_SERVICO = valor;
                                Class_XML_Santa_Rosa_Envio.VALOR_DEDUCOES = 0.00;
                                Class_XML_Santa_Rosa_Envio.VALOR_PIS = 0.00;
                                Class_XML_Santa_Rosa_Envio.VALOR_COFINS = 0.00;
                                Class_XML_Santa_Rosa_Envio.VALOR_INSS = 0.00;
                                Class_XML_Santa_Rosa_Envio.VALOR_IR = 0.00;
                                Class_XML_Santa_Rosa_Envio.VALOR_CSLL = 0.00;
                                Class_XML_Santa_Rosa_Envio.VALOR_OUTRAS_RETENCOES = 0.00;
                                Class_XML_Santa_Rosa_Envio.ALIQUOTA = Double.parseDouble(aliquota);
                                Class_XML_Santa_Rosa_Envio.VALOR_DESCONTO_CONDICIONADO = 0.00;
                                Class_XML_Santa_Rosa_Envio.VALOR_DESCONTO_INCONDICIONADO = 0.00;
                                Class_XML_Santa_Rosa_Envio.ISS_RETIDO = iss_retido.substring(0, 1);
                                Class_XML_Santa_Rosa_Envio.CODIGO_SERVICO = codigo_servico.trim();
                                Class_XML_Santa_Rosa_Envio.NATUREZA_OPERACAO = natureza_operacao.trim();
                                Class_XML_Santa_Rosa_Envio.CODIGO_TRIBUTACAO_MUNICIPIO = codigo_trib_municipio.trim();
                                Class_XML_Santa_Rosa_Envio.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(ibge_inscidencia);
                                Class_XML_Santa_Rosa_Envio.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(ibge_prestacao);
                                Class_XML_Santa_Rosa_Envio.EXIGIBILIDADE_ISS = exigibilidade_iss.substring(0, 1);
                                Class_XML_Santa_Rosa_Envio.OPTANTE_SIMPLES_NACIONAL = simples_nacional.substring(0, 1);
                                Class_XML_Santa_Rosa_Envio.INCENTIVO_FISCAL = incentivo_fiscal.substring(0, 1);
                                Class_XML_Santa_Rosa_Envio.SERVICO_PRESTADO = removeAccents(servico);
                                Class_XML_Santa_Rosa_Envio.NOME_TOMADOR = removeAccents(rs.getString(3).trim().replace("&", ""));
                                Class_XML_Santa_Rosa_Envio.CPF_TOMADOR = rs.getString(4).replaceAll("[^0-9]", "");
                                Class_XML_Santa_Rosa_Envio.IM_TOMADOR = "";
                                Class_XML_Santa_Rosa_Envio.ENDERECO_TOMADOR = removeAccents(rs.getString(5).trim());
                                Class_XML_Santa_Rosa_Envio.NUMERO_TOMADOR = removeAccents(rs.getString(7).trim());
                                Class_XML_Santa_Rosa_Envio.COMPLEMENTO_TOMADOR = removeAccents(rs.getString(8).trim());
                                Class_XML_Santa_Rosa_Envio.BAIRRO_TOMADOR = removeAccents(rs.getString(6).trim());
                                Class_XML_Santa_Rosa_Envio.CEP_TOMADOR = rs.getString(11).trim();
                                Class_XML_Santa_Rosa_Envio.IBGE_TOMADOR = Integer.parseInt(removeAccents(rs.getString(12).trim()));
                                Class_XML_Santa_Rosa_Envio.UF_TOMADOR = rs.getString(9).trim();
                                Class_XML_Santa_Rosa_Envio.FONE_TOMADOR = rs.getString(13).replaceAll("[^0-9]", "");
                                Class_XML_Santa_Rosa_Envio.EMAIL_TOMADOR = removeAccents(rs.getString(14).trim());
                                Class_XML_Santa_Rosa_Envio.CNPJ_PRESTADOR = cnpj_prestador;
                                Class_XML_Santa_Rosa_Envio.IM_PRESTADOR = im_prestador;
                                Class_XML_Santa_Rosa_Envio.REGIME_TRIBUTACAO = regime_tributacao.substring(0, 1);
                                Class_XML_Santa_Rosa_Envio.CODIGO_CNAE = codigo_cnae.trim();
                                Class_XML_Santa_Rosa_Envio.CPF_INTERMEDIARIO = "";
                                Class_XML_Santa_Rosa_Envio.IM_INTERMEDIARIO = "";
                                Class_XML_Santa_Rosa_Envio.NOME_INTERMEDIARIO = "";
                                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Santa_Rosa_Envio.XML());
                            }
                            
                            
                            
                            // This test stands apart from the chain above and runs after it. When
                            // CIDADE_ID equals 4725, none of the earlier tests match, so this is
                            // the branch that sets xml.
                            if (Class_NFSe_Web_Services.CIDADE_ID == 4725){
                                // The mapping is the same as in the first two branches, without
                                // NATUREZA_OPERACAO.
                                Class_XML_Crissiumal.ID_LOTE = Integer.parseInt(numero.trim());
                                Class_XML_Crissiumal.SERIE_LOTE = serie.trim();
                                Class_XML_Crissiumal.TIPO_SERVICO = tipo.substring(0, 1);
                                Class_XML_Crissiumal.STATUS_SERVICO = status.substring(0, 1);
                                Class_XML_Crissiumal.VALOR_SERVICO = valor;
                                Class_XML_Crissiumal.VALOR_DEDUCOES = 0.00;
                                Class_XML_Crissiumal.VALOR_PIS = 0.00;
                                Class_XML_Crissiumal.VALOR_COFINS = 0.00;
                                Class_XML_Crissiumal.VALOR_INSS = 0.00;
                                Class_XML_Crissiumal.VALOR_IR = 0.00;
                                Class_XML_Crissiumal.VALOR_CSLL = 0.00;
                                Class_XML_Crissiumal.VALOR_OUTRAS_RETENCOES = 0.00;
                                Class_XML_Crissiumal.ALIQUOTA = Double.parseDouble(aliquota);
                                Class_XML_Crissiumal.VALOR_DESCONTO_CONDICIONADO = 0.00;
                                Class_XML_Crissiumal.VALOR_DESCONTO_INCONDICIONADO = 0.00;
                                Class_XML_Crissiumal.ISS_RETIDO = iss_retido.substring(0, 1);
                                Class_XML_Crissiumal.CODIGO_SERVICO = codigo_servico.trim();
                                Class_XML_Crissiumal.CODIGO_TRIBUTACAO_MUNICIPIO = codigo_trib_municipio.trim();
                                Class_XML_Crissiumal.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(ibge_inscidencia);
                                Class_XML_Crissiumal.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(ibge_prestacao);
                                Class_XML_Crissiumal.EXIGIBILIDADE_ISS = exigibilidade_iss.substring(0, 1);
                                Class_XML_Crissiumal.OPTANTE_SIMPLES_NACIONAL = simples_nacional.substring(0, 1);
                                Class_XML_Crissiumal.INCENTIVO_FISCAL = incentivo_fiscal.substring(0, 1);
                                Class_XML_Crissiumal.SERVICO_PRESTADO = removeAccents(servico);
                                Class_XML_Crissiumal.NOME_TOMADOR = removeAccents(rs.getString(3).trim().replace("&", ""));
                                Class_XML_Crissiumal.CPF_TOMADOR = rs.getString(4).replaceAll("[^0-9]", "");
                                Class_XML_Crissiumal.IM_TOMADOR = "";
                                Class_XML_Crissiumal.ENDERECO_TOMADOR = removeAccents(rs.getString(5).trim());
                                Class_XML_Crissiumal.NUMERO_TOMADOR = removeAccents(rs.getString(7).trim());
                                Class_XML_Crissiumal.COMPLEMENTO_TOMADOR = removeAccents(rs.getString(8).trim());
                                Class_XML_Crissiumal.BAIRRO_TOMADOR = removeAccents(rs.getString(6).trim());
                                Class_XML_Crissiumal.CEP_TOMADOR = rs.getString(11).trim();
                                Class_XML_Crissiumal.IBGE_TOMADOR = Integer.parseInt(removeAccents(rs.getString(12).trim()));
                                Class_XML_Crissiumal.UF_TOMADOR = rs.getString(9).trim();
                                Class_XML_Crissiumal.FONE_TOMADOR = rs.getString(13).replaceAll("[^0-9]", "");
                                Class_XML_Crissiumal.EMAIL_TOMADOR = removeAccents(rs.getString(14).trim());
                                Class_XML_Crissiumal.CNPJ_PRESTADOR = cnpj_prestador;
                                Class_XML_Crissiumal.IM_PRESTADOR = im_prestador;
                                Class_XML_Crissiumal.REGIME_TRIBUTACAO = regime_tributacao.substring(0, 1);
                                Class_XML_Crissiumal.CODIGO_CNAE = codigo_cnae.trim();
                                Class_XML_Crissiumal.CPF_INTERMEDIARIO = "";
                                Class_XML_Crissiumal.IM_INTERMEDIARIO = "";
                                Class_XML_Crissiumal.NOME_INTERMEDIARIO = "";
                                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Crissiumal.XML());
                            }
                        }
                    }
                }
            }
            
        } catch (SQLException | NumberFormatException e){
            // Only SQLException and NumberFormatException land here. The message is shown in a
            // modal dialog with no parent window, and the method then returns xml as it stood,
            // which is empty unless a branch had already assigned it.
            JOptionPane.showMessageDialog(null, e.toString());
        } 
        
        // An empty string covers every handled failure and the no-match case alike, so the result
        // alone does not tell which one occurred.
        return xml;
        
    }
    
    /**
     * Turns accented letters into plain ASCII letters and returns null unchanged.
     */
    private static String removeAccents(String str) {
        if (str != null){
            // NFD splits a letter such as ã into a plus a combining tilde, so the base letter
            // survives the next step.
            str = Normalizer.normalize(str, Normalizer.Form.NFD);
            // Removes every code point outside ASCII, including the combining marks, so "São João"
            // becomes "Sao Joao". Characters with no ASCII base, such as ß or €, vanish entirely.
            str = str.replaceAll("[^\\p{ASCII}]", "");
        }
        return str;
    }
    
}
