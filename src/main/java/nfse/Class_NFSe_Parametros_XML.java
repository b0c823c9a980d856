/*
 * Builds the signed outgoing XML for one service invoice batch from what is typed in the
 * Interface_NFSe form, picking one of several per-city XML classes. GERA_XML first reads the
 * issuing company's CNPJ and IM from the INF_EMPRESA table. It then calls
 * Class_NFSe_Web_Services.WebService() and compares CIDADE_ID against fixed ids to choose a
 * branch. That branch copies and normalises every form field into the static fields of the
 * matching Class_XML_* class, calls its XML(), and passes the result to
 * Class_NFSe_Assina_XML.Assina_XML_Envio for signing. The private helper removeAccents strips
 * non-ASCII characters from free-text fields before they are copied.
 */
package nfse;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import nfse.ametista.Class_XML_Ametista;
import nfse.chopinzinho.Class_XML_Chopinzinho;
import nfse.clevelandia.Class_XML_Clevelandia;
import nfse.crissiumal.Class_XML_Crissiumal;
import nfse.frederico_westphalen.Class_XML_Frederico_Westphalen;
import nfse.pato_branco.Class_XML_Pato_Branco;
import nfse.porto_alegre.Class_XML_Porto_Alegre;
import nfse.santa_rosa.Class_XML_Santa_Rosa_Envio;
import nfse.santo_angelo.Class_XML_Santo_Angelo;

/**
 * Holds no instance state; both methods are static, and all data moves through static fields of
 * Interface_NFSe, Class_NFSe_Web_Services and the per-city XML classes.
 */
public class Class_NFSe_Parametros_XML {
 
    /**
     * Returns the signed XML for the city whose id is in CIDADE_ID, or an empty string. The empty
     * string comes back when no branch matches or when a SQLException or NumberFormatException is
     * caught. Being protected static, it can be called from the nfse package and from subclasses
     * without an instance. It reads the form's current component values each time, so the form
     * must be filled before the call.
     */
    protected static String GERA_XML(){
    // Starts empty and is assigned only as the last statement of a branch, after signing. Every
    // failure caught below therefore leaves it as "", and callers can test for that to tell that
    // nothing was produced.
    String xml = "";
        // The outer try covers both the database read and all the parsing below, so one catch
        // handles SQL and number-format failures from either stage.
        try
        {// CRIA VARIAVEIS DE PARAMETROS PARA INTEGRAÇÃO COM AS WEBSERVICES DE IMPLANTAÇÃO DE NFSE
            // Stays "" when INF_EMPRESA has no rows. The empty value is then copied into the
            // chosen XML class without any error.
            String cnpj_prestador = "";
            // Like cnpj_prestador, this keeps its "" default if the query returns nothing.
            String im_prestador = "";
            // Try-with-resources closes the ResultSet, statement and connection in reverse order
            // as soon as the block ends. The connection is released before the slower form reading
            // and signing start. The query has no WHERE clause, so only the row that comes back
            // first is used.
            try(Connection conn = Class_Conexao.GetConnection();
                PreparedStatement Pstmt = conn.prepareStatement("select EMPRESA_CNPJ, EMPRESA_IM from INF_EMPRESA");
                ResultSet rs = Pstmt.executeQuery();)
            {
                // Uses if rather than while, so at most one company row is read. Any further rows
                // are ignored.
                if(rs.next()){
                  // Keeps only the digits. For example "12.345.678/0001-00" becomes
                  // "12345678000100". A NULL in this column makes getString return null, and the
                  // replaceAll call on it would throw NullPointerException, which the catch below
                  // does not list.
                  cnpj_prestador = rs.getString(1).replaceAll("[^0-9]", "");
                  // Copied as stored, with no trimming or digit filtering, unlike the CNPJ on the
                  // line above.
                  im_prestador = rs.getString(2);
                }
            }
            // Runs before any CIDADE_ID comparison, so the branch chosen below depends on the
            // state this call leaves in Class_NFSe_Web_Services. Exceptions from it other than the
            // two caught types pass up to the caller.
            Class_NFSe_Web_Services.WebService();
            //#region CIDADE FREDERICO WESTPHALEN
            if (Class_NFSe_Web_Services.CIDADE_ID == 4776) {
                // Branch for CIDADE_ID 4776. All branches follow the same steps: set every static
                // field of one XML class from the form, then build and sign. This is the only
                // branch that also sets DATA. The lot number is trimmed before Integer.parseInt,
                // so " 15 " gives 15. An empty field throws NumberFormatException, which ends the
                // method with a dialog and an empty result.
                Class_XML_Frederico_Westphalen.ID_LOTE = Integer.parseInt(Interface_NFSe.txt_numero_lote.getText().trim()); 
                // The series is kept as text, only trimmed, so leading zeros such as "001"
                // survive.
                Class_XML_Frederico_Westphalen.SERIE_LOTE = Interface_NFSe.txt_serie.getText().trim(); 
                // Takes only the first character of the selected item's text, for example "1" from
                // an item like "1 - ...". String.valueOf turns a null selection into the text
                // "null", which yields "n". An item whose text is empty would throw
                // StringIndexOutOfBoundsException, which the catch does not handle.
                Class_XML_Frederico_Westphalen.TIPO_SERVICO = String.valueOf(Interface_NFSe.txt_tipo.getSelectedItem()).substring(0,1); 
                // Uses the same first-character rule as the service type above.
                Class_XML_Frederico_Westphalen.STATUS_SERVICO = String.valueOf(Interface_NFSe.txt_status.getSelectedItem()).substring(0,1); 
                // Converts Brazilian number formatting to Java's. Every "." (thousands separator)
                // is removed first, then "," becomes the decimal point. Tracing "1.234,56":
                // removing dots gives "1234,56", and the comma swap gives "1234.56", so the value
                // is 1234.56. The order matters. Swapping the comma first would make the decimal
                // point a dot that the next step then deletes. Empty text throws
                // NumberFormatException.
                Class_XML_Frederico_Westphalen.VALOR_SERVICO = Double.parseDouble(Interface_NFSe.txt_valor_servicos.getText().replace(".","").replace(",", ".")); 
                // Same comma-decimal parsing. Zero must be typed as "0" or "0,00", because an
                // empty field fails to parse and aborts the whole generation.
                Class_XML_Frederico_Westphalen.VALOR_DEDUCOES = Double.parseDouble(Interface_NFSe.txt_valor_deducoes.getText().replace(".","").replace(",", ".")); 
                // Each of the retention amounts here and on the following lines uses the identical
                // two-step conversion. A field containing any other symbol, such as "R$", throws
                // NumberFormatException.
                Class_XML_Frederico_Westphalen.VALOR_PIS = Double.parseDouble(Interface_NFSe.txt_valor_pis.getText().replace(".","").replace(",", ".")); 
                Class_XML_Frederico_Westphalen.VALOR_COFINS = Double.parseDouble(Interface_NFSe.txt_valor_cofins.getText().replace(".","").replace(",", ".")); 
                Class_XML_Frederico_Westphalen.VALOR_INSS = Double.parseDouble(Interface_NFSe.txt_valor_inss.getText().replace(".","").replace(",", ".")); 
                Class_XML_Frederico_Westphalen.VALOR_IR = Double.parseDouble(Interface_NFSe.txt_valor_ir.getText().replace(".","").replace(",", ".")); 
                Class_XML_Frederico_Westphalen.VALOR_CSLL = Double.parseDouble(Interface_NFSe.txt_valor_csll.getText().replace(".","").replace(",", ".")); 
                Class_XML_Frederico_Westphalen.VALOR_OUTRAS_RETENCOES = Double.parseDouble(Interface_NFSe.txt_valor_outras_retencoes.getText().replace(".","").replace(",", ".")); 
                // The rate goes through the same conversion as the money fields. For example
                // "2,50" becomes 2.5 and "0,05" becomes 0.05. No scaling is done here, so the XML
                // class receives the number exactly as typed.
                Class_XML_Frederico_Westphalen.ALIQUOTA = Double.parseDouble(Interface_NFSe.txt_aliquota.getText().replace(".","").replace(",", ".")); 
                // Fed from txt_desconto_condicional, and the unconditional discount on the next
                // line from txt_desconto_incondicional. Keep the pairing when editing these lines.
                Class_XML_Frederico_Westphalen.VALOR_DESCONTO_CONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_condicional.getText().replace(".","").replace(",", ".")); 
                Class_XML_Frederico_Westphalen.VALOR_DESCONTO_INCONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_incondicional.getText().replace(".","").replace(",", ".")); 
                // Only the first character of the selected item is kept, with the same null and
                // empty-item behaviour as the service type.
                Class_XML_Frederico_Westphalen.ISS_RETIDO = String.valueOf(Interface_NFSe.txt_iss_retido.getSelectedItem()).substring(0,1);
                // Both codes are trimmed text. Dots or other separators typed by the user are
                // passed on unchanged.
                Class_XML_Frederico_Westphalen.CODIGO_SERVICO = Interface_NFSe.txt_codigo_servico.getText().trim(); 
                Class_XML_Frederico_Westphalen.CODIGO_TRIBUTACAO_MUNICIPIO = Interface_NFSe.txt_cod_trib_municipio.getText().trim(); 
                // Unlike the lot number, these ids are parsed without trim. A stray space, as in
                // "4305108 ", makes Integer.parseInt throw NumberFormatException.
                Class_XML_Frederico_Westphalen.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(Interface_NFSe.txt_ibge_inscidencia.getText()); 
                Class_XML_Frederico_Westphalen.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(Interface_NFSe.txt_ibge_prestacao.getText()); 
                // First character of the selected option. The trailing extra semicolon is an empty
                // statement and changes nothing.
                Class_XML_Frederico_Westphalen.EXIGIBILIDADE_ISS = String.valueOf(Interface_NFSe.txt_exigibilidade_iss.getSelectedItem()).substring(0,1);; 
                Class_XML_Frederico_Westphalen.OPTANTE_SIMPLES_NACIONAL = String.valueOf(Interface_NFSe.txt_optante_simples_nacional.getSelectedItem()).substring(0,1); 
                Class_XML_Frederico_Westphalen.INCENTIVO_FISCAL = String.valueOf(Interface_NFSe.txt_incentivo_fiscal.getSelectedItem()).substring(0,1); 
                // Trimmed first and then sent through removeAccents, so "Manutenção" arrives as
                // "Manutencao". Characters with no ASCII base letter are dropped entirely.
                Class_XML_Frederico_Westphalen.SERVICO_PRESTADO = removeAccents(Interface_NFSe.txt_descricao_servico.getText().trim()); 
                // Every "&" is deleted before accent stripping, with no replacement. For example
                // "A & B Ltda" becomes "A  B Ltda", keeping both surrounding spaces.
                Class_XML_Frederico_Westphalen.NOME_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_nome.getText().trim().replace("&", "")); 
                // Trimmed only. Dots and dashes typed in the CPF are kept, unlike the CEP and
                // phone below, which are reduced to digits.
                Class_XML_Frederico_Westphalen.CPF_TOMADOR = Interface_NFSe.txt_cliente_cpf.getText().trim(); 
                // The client IM is trimmed and otherwise kept as typed.
                Class_XML_Frederico_Westphalen.IM_TOMADOR = Interface_NFSe.txt_cliente_im.getText().trim(); 
                // The address parts on this line and the next three are trimmed and passed through
                // removeAccents.
                Class_XML_Frederico_Westphalen.ENDERECO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_logradouro.getText().trim()); 
                Class_XML_Frederico_Westphalen.NUMERO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_numero.getText().trim()); 
                Class_XML_Frederico_Westphalen.COMPLEMENTO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_complemento.getText().trim()); 
                Class_XML_Frederico_Westphalen.BAIRRO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_bairro.getText().trim()); 
                // Every non-digit is removed, so "98.800-000" becomes "98800000". Empty input
                // stays "" here instead of failing.
                Class_XML_Frederico_Westphalen.CEP_TOMADOR = Interface_NFSe.txt_cliente_cep.getText().replaceAll("[^0-9]", ""); 
                // Parsed without trim, the same as the other IBGE fields, so whitespace or an
                // empty field throws NumberFormatException.
                Class_XML_Frederico_Westphalen.IBGE_TOMADOR = Integer.parseInt(Interface_NFSe.txt_cliente_ibge.getText()); 
                // Takes the first two characters of the selected state item. An item shorter than
                // two characters throws StringIndexOutOfBoundsException, which is not caught here.
                Class_XML_Frederico_Westphalen.UF_TOMADOR = String.valueOf(Interface_NFSe.txt_cliente_uf.getSelectedItem()).substring(0,2); 
                // Reduced to digits, so "(55) 3333-4444" becomes "5533334444".
                Class_XML_Frederico_Westphalen.FONE_TOMADOR = Interface_NFSe.txt_cliente_fone.getText().replaceAll("[^0-9]", ""); 
                // Trimmed and stripped of non-ASCII characters. No format check is made on the
                // address.
                Class_XML_Frederico_Westphalen.EMAIL_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_mail.getText().trim()); 
                // These two values come from the INF_EMPRESA query at the top, not from the form.
                // They are "" if the table was empty.
                Class_XML_Frederico_Westphalen.CNPJ_PRESTADOR = cnpj_prestador; 
                Class_XML_Frederico_Westphalen.IM_PRESTADOR = im_prestador; 
                // The first character of the tax-regime option, following the same first-character
                // rule as the other combo boxes.
                Class_XML_Frederico_Westphalen.REGIME_TRIBUTACAO = String.valueOf(Interface_NFSe.txt_regime_tributacao.getSelectedItem()).substring(0,1); 
                // The CNAE code is trimmed text, passed on without any digit filtering.
                Class_XML_Frederico_Westphalen.CODIGO_CNAE = Interface_NFSe.txt_codigo_cnae.getText().trim();
                // The intermediary CPF and IM are copied untrimmed, unlike the client's.
                // Surrounding spaces typed in these fields reach the XML class as they are.
                Class_XML_Frederico_Westphalen.CPF_INTERMEDIARIO = Interface_NFSe.txt_intermediario_cpf.getText();  
                Class_XML_Frederico_Westphalen.IM_INTERMEDIARIO = Interface_NFSe.txt_intermediario_im.getText();  
                // The intermediary name is trimmed and accent-stripped, but unlike the client name
                // its "&" characters are kept.
                Class_XML_Frederico_Westphalen.NOME_INTERMEDIARIO = removeAccents(Interface_NFSe.txt_intermediario_razao.getText().trim());
                // Only this branch copies the date picker's value. The other city classes are
                // never given a date here.
                Class_XML_Frederico_Westphalen.DATA = Interface_NFSe.txt_data_prestacao.getDate();
                // Every field is set before XML() is called, and the generated text is passed
                // straight into Assina_XML_Envio. Only the signed return value is stored in xml,
                // so a failure inside XML() or the signer leaves xml empty.
                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Frederico_Westphalen.XML());
            }
            //#endregion
            //#region CIDADE AMETISTA
            else if (Class_NFSe_Web_Services.CIDADE_ID == 4617) {
                // Branch for CIDADE_ID 4617. The mapping is field-for-field the same as the block
                // above, minus the DATA assignment. The else-if chain stops at the first matching
                // id.
                Class_XML_Ametista.ID_LOTE = Integer.parseInt(Interface_NFSe.txt_numero_lote.getText().trim()); 
                Class_XML_Ametista.SERIE_LOTE = Interface_NFSe.txt_serie.getText().trim(); 
                Class_XML_Ametista.TIPO_SERVICO = String.valueOf(Interface_NFSe.txt_tipo.getSelectedItem()).substring(0,1); 
                Class_XML_Ametista.STATUS_SERVICO = String.valueOf(Interface_NFSe.txt_status.getSelectedItem()).substring(0,1); 
                Class_XML_Ametista.VALOR_SERVICO = Double.parseDouble(Interface_NFSe.txt_valor_servicos.getText().replace(".","").replace(",", ".")); 
                Class_XML_Ametista.VALOR_DEDUCOES = Double.parseDouble(Interface_NFSe.txt_valor_deducoes.getText().replace(".","").replace(",", ".")); 
                Class_XML_Ametista.VALOR_PIS = Double.parseDouble(Interface_NFSe.txt_valor_pis.getText().replace(".","").replace(",", ".")); 
                Class_XML_Ametista.VALOR_COFINS = Double.parseDouble(Interface_NFSe.txt_valor_cofins.getText().replace(".","").replace(",", ".")); 
                Class_XML_Ametista.VALOR_INSS = Double.parseDouble(Interface_NFSe.txt_valor_inss.getText().replace(".","").replace(",", ".")); 
                Class_XML_Ametista.VALOR_IR = Double.parseDouble(Interface_NFSe.txt_valor_ir.getText().replace(".","").replace(",", ".")); 
                Class_XML_Ametista.VALOR_CSLL = Double.parseDouble(Interface_NFSe.txt_valor_csll.getText().replace(".","").replace(",", ".")); 
                Class_XML_Ametista.VALOR_OUTRAS_RETENCOES = Double.parseDouble(Interface_NFSe.txt_valor_outras_retencoes.getText().replace(".","").replace(",", ".")); 
                Class_XML_Ametista.ALIQUOTA = Double.parseDouble(Interface_NFSe.txt_aliquota.getText().replace(".","").replace(",", ".")); 
                Class_XML_Ametista.VALOR_DESCONTO_CONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_condicional.getText().replace(".","").replace(",", ".")); 
                Class_XML_Ametista.VALOR_DESCONTO_INCONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_incondicional.getText().replace(".","").replace(",", ".")); 
                Class_XML_Ametista.ISS_RETIDO = String.valueOf(Interface_NFSe.txt_iss_retido.getSelectedItem()).substring(0,1);
                Class_XML_Ametista.CODIGO_SERVICO = Interface_NFSe.txt_codigo_servico.getText().trim(); 
                Class_XML_Ametista.CODIGO_TRIBUTACAO_MUNICIPIO = Interface_NFSe.txt_cod_trib_municipio.getText().trim(); 
                Class_XML_Ametista.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(Interface_NFSe.txt_ibge_inscidencia.getText()); 
                Class_XML_Ametista.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(Interface_NFSe.txt_ibge_prestacao.getText()); 
                Class_XML_Ametista.EXIGIBILIDADE_ISS = String.valueOf(Interface_NFSe.txt_exigibilidade_iss.getSelectedItem()).substring(0,1);; 
                Class_XML_Ametista.OPTANTE_SIMPLES_NACIONAL = String.valueOf(Interface_NFSe.txt_optante_simples_nacional.getSelectedItem()).substring(0,1); 
                Class_XML_Ametista.INCENTIVO_FISCAL = String.valueOf(Interface_NFSe.txt_incentivo_fiscal.getSelectedItem()).substring(0,1); 
                Class_XML_Ametista.SERVICO_PRESTADO = removeAccents(Interface_NFSe.txt_descricao_servico.getText().trim()); 
                Class_XML_Ametista.NOME_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_nome.getText().trim().replace("&", "")); 
                Class_XML_Ametista.CPF_TOMADOR = Interface_NFSe.txt_cliente_cpf.getText().trim(); 
                Class_XML_Ametista.IM_TOMADOR = Interface_NFSe.txt_cliente_im.getText().trim(); 
                Class_XML_Ametista.ENDERECO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_logradouro.getText().trim()); 
                Class_XML_Ametista.NUMERO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_numero.getText().trim()); 
                Class_XML_Ametista.COMPLEMENTO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_complemento.getText().trim()); 
                Class_XML_Ametista.BAIRRO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_bairro.getText().trim()); 
                Class_XML_Ametista.CEP_TOMADOR = Interface_NFSe.txt_cliente_cep.getText().replaceAll("[^0-9]", ""); 
                Class_XML_Ametista.IBGE_TOMADOR = Integer.parseInt(Interface_NFSe.txt_cliente_ibge.getText()); 
                Class_XML_Ametista.UF_TOMADOR = String.valueOf(Interface_NFSe.txt_cliente_uf.getSelectedItem()).substring(0,2); 
                Class_XML_Ametista.FONE_TOMADOR = Interface_NFSe.txt_cliente_fone.getText().replaceAll("[^0-9]", ""); 
                Class_XML_Ametista.EMAIL_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_mail.getText().trim()); 
                Class_XML_Ametista.CNPJ_PRESTADOR = cnpj_prestador; 
                Class_XML_Ametista.IM_PRESTADOR = im_prestador; 
                Class_XML_Ametista.REGIME_TRIBUTACAO = String.valueOf(Interface_NFSe.txt_regime_tributacao.getSelectedItem()).substring(0,1); 
                Class_XML_Ametista.CODIGO_CNAE = Interface_NFSe.txt_codigo_cnae.getText().trim();
                Class_XML_Ametista.CPF_INTERMEDIARIO = Interface_NFSe.txt_intermediario_cpf.getText();  
                Class_XML_Ametista.IM_INTERMEDIARIO = Interface_NFSe.txt_intermediario_im.getText();  
                Class_XML_Ametista.NOME_INTERMEDIARIO = removeAccents(Interface_NFSe.txt_intermediario_razao.getText().trim());
                // Builds and signs with the same XML()-then-Assina_XML_Envio sequence as the first
                // branch.
                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Ametista.XML());
            }
            //#endregion
            //#region CIDADE SANTO ANGELO
            else if (Class_NFSe_Web_Services.CIDADE_ID == 4976) {
                // Branch for CIDADE_ID 4976. It has the same field mapping and parsing rules as
                // the branch for 4617, including the comma-decimal money conversion and the
                // untrimmed IBGE parsing.
                Class_XML_Santo_Angelo.ID_LOTE = Integer.parseInt(Interface_NFSe.txt_numero_lote.getText().trim()); 
                Class_XML_Santo_Angelo.SERIE_LOTE = Interface_NFSe.txt_serie.getText().trim(); 
                Class_XML_Santo_Angelo.TIPO_SERVICO = String.valueOf(Interface_NFSe.txt_tipo.getSelectedItem()).substring(0,1); 
                Class_XML_Santo_Angelo.STATUS_SERVICO = String.valueOf(Interface_NFSe.txt_status.getSelectedItem()).substring(0,1); 
                Class_XML_Santo_Angelo.VALOR_SERVICO = Double.parseDouble(Interface_NFSe.txt_valor_servicos.getText().replace(".","").replace(",", ".")); 
                Class_XML_Santo_Angelo.VALOR_DEDUCOES = Double.parseDouble(Interface_NFSe.txt_valor_deducoes.getText().replace(".","").replace(",", ".")); 
                Class_XML_Santo_Angelo.VALOR_PIS = Double.parseDouble(Interface_NFSe.txt_valor_pis.getText().replace(".","").replace(",", ".")); 
                Class_XML_Santo_Angelo.VALOR_COFINS = Double.parseDouble(Interface_NFSe.txt_valor_cofins.getText().replace(".","").replace(",", ".")); 
                Class_XML_Santo_Angelo.VALOR_INSS = Double.parseDouble(Interface_NFSe.txt_valor_inss.getText().replace(".","").replace(",", ".")); 
                Class_XML_Santo_Angelo.VALOR_IR = Double.parseDouble(Interface_NFSe.txt_valor_ir.getText().replace(".","").replace(",", ".")); 
                Class_XML_Santo_Angelo.VALOR_CSLL = Double.parseDouble(Interface_NFSe.txt_valor_csll.getText().replace(".","").replace(",", ".")); 
                Class_XML_Santo_Angelo.VALOR_OUTRAS_RETENCOES = Double.parseDouble(Interface_NFSe.txt_valor_outras_retencoes.getText().replace(".","").replace(",", ".")); 
                Class_XML_Santo_Angelo.ALIQUOTA = Double.parseDouble(Interface_NFSe.txt_aliquota.getText().replace(".","").replace(",", ".")); 
                Class_XML_Santo_Angelo.VALOR_DESCONTO_CONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_condicional.getText().replace(".","").replace(",", ".")); 
                Class_XML_Santo_Angelo.VALOR_DESCONTO_INCONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_incondicional.getText().replace(".","").replace(",", ".")); 
                Class_XML_Santo_Angelo.ISS_RETIDO = String.valueOf(Interface_NFSe.txt_iss_retido.getSelectedItem()).substring(0,1);
                Class_XML_Santo_Angelo.CODIGO_SERVICO = Interface_NFSe.txt_codigo_servico.getText().trim(); 
                Class_XML_Santo_Angelo.CODIGO_TRIBUTACAO_MUNICIPIO = Interface_NFSe.txt_cod_trib_municipio.getText().trim(); 
                Class_XML_Santo_Angelo.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(Interface_NFSe.txt_ibge_inscidencia.getText()); 
                Class_XML_Santo_Angelo.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(Interface_NFSe.txt_ibge_prestacao.getText()); 
                Class_XML_Santo_Angelo.EXIGIBILIDADE_ISS = String.valueOf(Interface_NFSe.txt_exigibilidade_iss.getSelectedItem()).substring(0,1);; 
                Class_XML_Santo_Angelo.OPTANTE_SIMPLES_NACIONAL = String.valueOf(Interface_NFSe.txt_optante_simples_nacional.getSelectedItem()).substring(0,1); 
                Class_XML_Santo_Angelo.INCENTIVO_FISCAL = String.valueOf(Interface_NFSe.txt_incentivo_fiscal.getSelectedItem()).substring(0,1); 
                Class_XML_Santo_Angelo.SERVICO_PRESTADO = removeAccents(Interface_NFSe.txt_descricao_servico.getText().trim()); 
                Class_XML_Santo_Angelo.NOME_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_nome.getText().trim().replace("&", "")); 
                Class_XML_Santo_Angelo.CPF_TOMADOR = Interface_NFSe.txt_cliente_cpf.getText().trim(); 
                Class_XML_Santo_Angelo.IM_TOMADOR = Interface_NFSe.txt_cliente_im.getText().trim(); 
                Class_XML_Santo_Angelo.ENDERECO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_logradouro.getText().trim()); 
                Class_XML_Santo_Angelo.NUMERO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_numero.getText().trim()); 
                Class_XML_Santo_Angelo.COMPLEMENTO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_complemento.getText().trim()); 
                Class_XML_Santo_Angelo.BAIRRO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_bairro.getText().trim()); 
                Class_XML_Santo_Angelo.CEP_TOMADOR = Interface_NFSe.txt_cliente_cep.getText().replaceAll("[^0-9]", ""); 
                Class_XML_Santo_Angelo.IBGE_TOMADOR = Integer.parseInt(Interface_NFSe.txt_cliente_ibge.getText()); 
                Class_XML_Santo_Angelo.UF_TOMADOR = String.valueOf(Interface_NFSe.txt_cliente_uf.getSelectedItem()).substring(0,2); 
                Class_XML_Santo_Angelo.FONE_TOMADOR = Interface_NFSe.txt_cliente_fone.getText().replaceAll("[^0-9]", ""); 
                Class_XML_Santo_Angelo.EMAIL_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_mail.getText().trim()); 
                Class_XML_Santo_Angelo.CNPJ_PRESTADOR = cnpj_prestador; 
                Class_XML_Santo_Angelo.IM_PRESTADOR = im_prestador; 
                Class_XML_Santo_Angelo.REGIME_TRIBUTACAO = String.valueOf(Interface_NFSe.txt_regime_tributacao.getSelectedItem()).substring(0,1); 
                Class_XML_Santo_Angelo.CODIGO_CNAE = Interface_NFSe.txt_codigo_cnae.getText().trim();
                Class_XML_Santo_Angelo.CPF_INTERMEDIARIO = Interface_NFSe.txt_intermediario_cpf.getText();  
                Class_XML_Santo_Angelo.IM_INTERMEDIARIO = Interface_NFSe.txt_intermediario_im.getText();  
                Class_XML_Santo_Angelo.NOME_INTERMEDIARIO = removeAccents(Interface_NFSe.txt_intermediario_razao.getText().trim());
                // The signed XML from this city class becomes the method's result.
                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Santo_Angelo.XML());
            }
            //#endregion
            //#region CIDADE CLEVELANDIA-PR
            else if (Class_NFSe_Web_Services.CIDADE_ID == 3990) {
                // Branch for CIDADE_ID 3990. Same mapping as the preceding branches, with no DATA
                // or NATUREZA_OPERACAO assignment.
                Class_XML_Clevelandia.ID_LOTE = Integer.parseInt(Interface_NFSe.txt_numero_lote.getText().trim()); 
                Class_XML_Clevelandia.SERIE_LOTE = Interface_NFSe.txt_serie.getText().trim(); 
                Class_XML_Clevelandia.TIPO_SERVICO = String.valueOf(Interface_NFSe.txt_tipo.getSelectedItem()).substring(0,1); 
                Class_XML_Clevelandia.STATUS_SERVICO = String.valueOf(Interface_NFSe.txt_status.getSelectedItem()).substring(0,1); 
                Class_XML_Clevelandia.VALOR_SERVICO = Double.parseDouble(Interface_NFSe.txt_valor_servicos.getText().replace(".","").replace(",", ".")); 
                Class_XML_Clevelandia.VALOR_DEDUCOES = Double.parseDouble(Interface_NFSe.txt_valor_deducoes.getText().replace(".","").replace(",", ".")); 
                Class_XML_Clevelandia.VALOR_PIS = Double.parseDouble(Interface_NFSe.txt_valor_pis.getText().replace(".","").replace(",", ".")); 
                Class_XML_Clevelandia.VALOR_COFINS = Double.parseDouble(Interface_NFSe.txt_valor_cofins.getText().replace(".","").replace(",", ".")); 
                Class_XML_Clevelandia.VALOR_INSS = Double.parseDouble(Interface_NFSe.txt_valor_inss.getText().replace(".","").replace(",", ".")); 
                Class_XML_Clevelandia.VALOR_IR = Double.parseDouble(Interface_NFSe.txt_valor_ir.getText().replace(".","").replace(",", ".")); 
                Class_XML_Clevelandia.VALOR_CSLL = Double.parseDouble(Interface_NFSe.txt_valor_csll.getText().replace(".","").replace(",", ".")); 
                Class_XML_Clevelandia.VALOR_OUTRAS_RETENCOES = Double.parseDouble(Interface_NFSe.txt_valor_outras_retencoes.getText().replace(".","").replace(",", ".")); 
                Class_XML_Clevelandia.ALIQUOTA = Double.parseDouble(Interface_NFSe.txt_aliquota.getText().replace(".","").replace(",", ".")); 
                Class_XML_Clevelandia.VALOR_DESCONTO_CONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_condicional.getText().replace(".","").replace(",", ".")); 
                Class_XML_Clevelandia.VALOR_DESCONTO_INCONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_incondicional.getText().replace(".","").replace(",", ".")); 
                Class_XML_Clevelandia.ISS_RETIDO = String.valueOf(Interface_NFSe.txt_iss_retido.getSelectedItem()).substring(0,1);
                Class_XML_Clevelandia.CODIGO_SERVICO = Interface_NFSe.txt_codigo_servico.getText().trim(); 
                Class_XML_Clevelandia.CODIGO_TRIBUTACAO_MUNICIPIO = Interface_NFSe.txt_cod_trib_municipio.getText().trim(); 
                Class_XML_Clevelandia.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(Interface_NFSe.txt_ibge_inscidencia.getText()); 
                Class_XML_Clevelandia.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(Interface_NFSe.txt_ibge_prestacao.getText()); 
                Class_XML_Clevelandia.EXIGIBILIDADE_ISS = String.valueOf(Interface_NFSe.txt_exigibilidade_iss.getSelectedItem()).substring(0,1);; 
                Class_XML_Clevelandia.OPTANTE_SIMPLES_NACIONAL = String.valueOf(Interface_NFSe.txt_optante_simples_nacional.getSelectedItem()).substring(0,1); 
                Class_XML_Clevelandia.INCENTIVO_FISCAL = String.valueOf(Interface_NFSe.txt_incentivo_fiscal.getSelectedItem()).substring(0,1); 
                Class_XML_Clevelandia.SERVICO_PRESTADO = removeAccents(Interface_NFSe.txt_descricao_servico.getText().trim()); 
                Class_XML_Clevelandia.NOME_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_nome.getText().trim().replace("&", "")); 
                Class_XML_Clevelandia.CPF_TOMADOR = Interface_NFSe.txt_cliente_cpf.getText().trim(); 
                Class_XML_Clevelandia.IM_TOMADOR = Interface_NFSe.txt_cliente_im.getText().trim(); 
                Class_XML_Clevelandia.ENDERECO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_logradouro.getText().trim()); 
                Class_XML_Clevelandia.NUMERO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_numero.getText().trim()); 
                Class_XML_Clevelandia.COMPLEMENTO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_complemento.getText().trim()); 
                Class_XML_Clevelandia.BAIRRO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_bairro.getText().trim()); 
                Class_XML_Clevelandia.CEP_TOMADOR = Interface_NFSe.txt_cliente_cep.getText().replaceAll("[^0-9]", ""); 
                Class_XML_Clevelandia.IBGE_TOMADOR = Integer.parseInt(Interface_NFSe.txt_cliente_ibge.getText()); 
                Class_XML_Clevelandia.UF_TOMADOR = String.valueOf(Interface_NFSe.txt_cliente_uf.getSelectedItem()).substring(0,2); 
                Class_XML_Clevelandia.FONE_TOMADOR = Interface_NFSe.txt_cliente_fone.getText().replaceAll("[^0-9]", ""); 
                Class_XML_Clevelandia.EMAIL_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_mail.getText().trim()); 
                Class_XML_Clevelandia.CNPJ_PRESTADOR = cnpj_prestador; 
                Class_XML_Clevelandia.IM_PRESTADOR = im_prestador; 
                Class_XML_Clevelandia.REGIME_TRIBUTACAO = String.valueOf(Interface_NFSe.txt_regime_tributacao.getSelectedItem()).substring(0,1); 
                Class_XML_Clevelandia.CODIGO_CNAE = Interface_NFSe.txt_codigo_cnae.getText().trim();
                Class_XML_Clevelandia.CPF_INTERMEDIARIO = Interface_NFSe.txt_intermediario_cpf.getText();  
                Class_XML_Clevelandia.IM_INTERMEDIARIO = Interface_NFSe.txt_intermediario_im.getText();  
                Class_XML_Clevelandia.NOME_INTERMEDIARIO = removeAccents(Interface_NFSe.txt_intermediario_razao.getText().trim());
                // Builds and signs in the same order as the other branches.
                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Clevelandia.XML());
            }
            //#endregion
            //#region CIDADE CHOPINZINHO
            else if (Class_NFSe_Web_Services.CIDADE_ID == 3987) {
                // Branch for CIDADE_ID 3987. Same field set and conversions as the previous
                // branch.
                Class_XML_Chopinzinho.ID_LOTE = Integer.parseInt(Interface_NFSe.txt_numero_lote.getText().trim()); 
                Class_XML_Chopinzinho.SERIE_LOTE = Interface_NFSe.txt_serie.getText().trim(); 
                Class_XML_Chopinzinho.TIPO_SERVICO = String.valueOf(Interface_NFSe.txt_tipo.getSelectedItem()).substring(0,1); 
                Class_XML_Chopinzinho.STATUS_SERVICO = String.valueOf(Interface_NFSe.txt_status.getSelectedItem()).substring(0,1); 
                Class_XML_Chopinzinho.VALOR_SERVICO = Double.parseDouble(Interface_NFSe.txt_valor_servicos.getText().replace(".","").replace(",", ".")); 
                Class_XML_Chopinzinho.VALOR_DEDUCOES = Double.parseDouble(Interface_NFSe.txt_valor_deducoes.getText().replace(".","").replace(",", ".")); 
                Class_XML_Chopinzinho.VALOR_PIS = Double.parseDouble(Interface_NFSe.txt_valor_pis.getText().replace(".","").replace(",", ".")); 
                Class_XML_Chopinzinho.VALOR_COFINS = Double.parseDouble(Interface_NFSe.txt_valor_cofins.getText().replace(".","").replace(",", ".")); 
                Class_XML_Chopinzinho.VALOR_INSS = Double.parseDouble(Interface_NFSe.txt_valor_inss.getText().replace(".","").replace(",", ".")); 
                Class_XML_Chopinzinho.VALOR_IR = Double.parseDouble(Interface_NFSe.txt_valor_ir.getText().replace(".","").replace(",", ".")); 
                Class_XML_Chopinzinho.VALOR_CSLL = Double.parseDouble(Interface_NFSe.txt_valor_csll.getText().replace(".","").replace(",", ".")); 
                Class_XML_Chopinzinho.VALOR_OUTRAS_RETENCOES = Double.parseDouble(Interface_NFSe.txt_valor_outras_retencoes.getText().replace(".","").replace(",", ".")); 
                Class_XML_Chopinzinho.ALIQUOTA = Double.parseDouble(Interface_NFSe.txt_aliquota.getText().replace(".","").replace(",", ".")); 
                Class_XML_Chopinzinho.VALOR_DESCONTO_CONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_condicional.getText().replace(".","").replace(",", ".")); 
                Class_XML_Chopinzinho.VALOR_DESCONTO_INCONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_incondicional.getText().replace(".","").replace(",", ".")); 
                Class_XML_Chopinzinho.ISS_RETIDO = String.valueOf(Interface_NFSe.txt_iss_retido.getSelectedItem()).substring(0,1);
                Class_XML_Chopinzinho.CODIGO_SERVICO = Interface_NFSe.txt_codigo_servico.getText().trim(); 
                Class_XML_Chopinzinho.CODIGO_TRIBUTACAO_MUNICIPIO = Interface_NFSe.txt_cod_trib_municipio.getText().trim(); 
                Class_XML_Chopinzinho.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(Interface_NFSe.txt_ibge_inscidencia.getText()); 
                Class_XML_Chopinzinho.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(Interface_NFSe.txt_ibge_prestacao.getText()); 
                Class_XML_Chopinzinho.EXIGIBILIDADE_ISS = String.valueOf(Interface_NFSe.txt_exigibilidade_iss.getSelectedItem()).substring(0,1);; 
                Class_XML_Chopinzinho.OPTANTE_SIMPLES_NACIONAL = String.valueOf(Interface_NFSe.txt_optante_simples_nacional.getSelectedItem()).substring(0,1); 
                Class_XML_Chopinzinho.INCENTIVO_FISCAL = String.valueOf(Interface_NFSe.txt_incentivo_fiscal.getSelectedItem()).substring(0,1); 
                Class_XML_Chopinzinho.SERVICO_PRESTADO = removeAccents(Interface_NFSe.txt_descricao_servico.getText().trim()); 
                Class_XML_Chopinzinho.NOME_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_nome.getText().trim().replace("&", "")); 
                Class_XML_Chopinzinho.CPF_TOMADOR = Interface_NFSe.txt_cliente_cpf.getText().trim(); 
                Class_XML_Chopinzinho.IM_TOMADOR = Interface_NFSe.txt_cliente_im.getText().trim(); 
                Class_XML_Chopinzinho.ENDERECO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_logradouro.getText().trim()); 
                Class_XML_Chopinzinho.NUMERO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_numero.getText().trim()); 
                Class_XML_Chopinzinho.COMPLEMENTO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_complemento.getText().trim()); 
                Class_XML_Chopinzinho.BAIRRO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_bairro.getText().trim()); 
                Class_XML_Chopinzinho.CEP_TOMADOR = Interface_NFSe.txt_cliente_cep.getText().replaceAll("[^0-9]", ""); 
                Class_XML_Chopinzinho.IBGE_TOMADOR = Integer.parseInt(Interface_NFSe.txt_cliente_ibge.getText()); 
                Class_XML_Chopinzinho.UF_TOMADOR = String.valueOf(Interface_NFSe.txt_cliente_uf.getSelectedItem()).substring(0,2); 
                Class_XML_Chopinzinho.FONE_TOMADOR = Interface_NFSe.txt_cliente_fone.getText().replaceAll("[^0-9]", ""); 
                Class_XML_Chopinzinho.EMAIL_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_mail.getText().trim()); 
                Class_XML_Chopinzinho.CNPJ_PRESTADOR = cnpj_prestador; 
                Class_XML_Chopinzinho.IM_PRESTADOR = im_prestador; 
                Class_XML_Chopinzinho.REGIME_TRIBUTACAO = String.valueOf(Interface_NFSe.txt_regime_tributacao.getSelectedItem()).substring(0,1); 
                Class_XML_Chopinzinho.CODIGO_CNAE = Interface_NFSe.txt_codigo_cnae.getText().trim();
                Class_XML_Chopinzinho.CPF_INTERMEDIARIO = Interface_NFSe.txt_intermediario_cpf.getText();  
                Class_XML_Chopinzinho.IM_INTERMEDIARIO = Interface_NFSe.txt_intermediario_im.getText();  
                Class_XML_Chopinzinho.NOME_INTERMEDIARIO = removeAccents(Interface_NFSe.txt_intermediario_razao.getText().trim());
                // Signing happens here, and the result is stored only if no exception was raised
                // on the way.
                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Chopinzinho.XML());
            }
            //#endregion
            //#region CIDADE PATO-BRANCO
            else if (Class_NFSe_Web_Services.CIDADE_ID == 4170) {
                // Branch for CIDADE_ID 4170. Same field set and conversions as the branches above.
                Class_XML_Pato_Branco.ID_LOTE = Integer.parseInt(Interface_NFSe.txt_numero_lote.getText().trim()); 
                Class_XML_Pato_Branco.SERIE_LOTE = Interface_NFSe.txt_serie.getText().trim(); 
                Class_XML_Pato_Branco.TIPO_SERVICO = String.valueOf(Interface_NFSe.txt_tipo.getSelectedItem()).substring(0,1); 
                Class_XML_Pato_Branco.STATUS_SERVICO = String.valueOf(Interface_NFSe.txt_status.getSelectedItem()).substring(0,1); 
                Class_XML_Pato_Branco.VALOR_SERVICO = Double.parseDouble(Interface_NFSe.txt_valor_servicos.getText().replace(".","").replace(",", ".")); 
                Class_XML_Pato_Branco.VALOR_DEDUCOES = Double.parseDouble(Interface_NFSe.txt_valor_deducoes.getText().replace(".","").replace(",", ".")); 
                Class_XML_Pato_Branco.VALOR_PIS = Double.parseDouble(Interface_NFSe.txt_valor_pis.getText().replace(".","").replace(",", ".")); 
                Class_XML_Pato_Branco.VALOR_COFINS = Double.parseDouble(Interface_NFSe.txt_valor_cofins.getText().replace(".","").replace(",", ".")); 
                Class_XML_Pato_Branco.VALOR_INSS = Double.parseDouble(Interface_NFSe.txt_valor_inss.getText().replace(".","").replace(",", ".")); 
                Class_XML_Pato_Branco.VALOR_IR = Double.parseDouble(Interface_NFSe.txt_valor_ir.getText().replace(".","").replace(",", ".")); 
                Class_XML_Pato_Branco.VALOR_CSLL = Double.parseDouble(Interface_NFSe.txt_valor_csll.getText().replace(".","").replace(",", ".")); 
                Class_XML_Pato_Branco.VALOR_OUTRAS_RETENCOES = Double.parseDouble(Interface_NFSe.txt_valor_outras_retencoes.getText().replace(".","").replace(",", ".")); 
                Class_XML_Pato_Branco.ALIQUOTA = Double.parseDouble(Interface_NFSe.txt_aliquota.getText().replace(".","").replace(",", ".")); 
                Class_XML_Pato_Branco.VALOR_DESCONTO_CONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_condicional.getText().replace(".","").replace(",", ".")); 
                Class_XML_Pato_Branco.VALOR_DESCONTO_INCONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_incondicional.getText().replace(".","").replace(",", ".")); 
                Class_XML_Pato_Branco.ISS_RETIDO = String.valueOf(Interface_NFSe.txt_iss_retido.getSelectedItem()).substring(0,1);
                Class_XML_Pato_Branco.CODIGO_SERVICO = Interface_NFSe.txt_codigo_servico.getText().trim(); 
                Class_XML_Pato_Branco.CODIGO_TRIBUTACAO_MUNICIPIO = Interface_NFSe.txt_cod_trib_municipio.getText().trim(); 
                Class_XML_Pato_Branco.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(Interface_NFSe.txt_ibge_inscidencia.getText()); 
                Class_XML_Pato_Branco.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(Interface_NFSe.txt_ibge_prestacao.getText()); 
                Class_XML_Pato_Branco.EXIGIBILIDADE_ISS = String.valueOf(Interface_NFSe.txt_exigibilidade_iss.getSelectedItem()).substring(0,1);; 
                Class_XML_Pato_Branco.OPTANTE_SIMPLES_NACIONAL = String.valueOf(Interface_NFSe.txt_optante_simples_nacional.getSelectedItem()).substring(0,1); 
                Class_XML_Pato_Branco.INCENTIVO_FISCAL = String.valueOf(Interface_NFSe.txt_incentivo_fiscal.getSelectedItem()).substring(0,1); 
                Class_XML_Pato_Branco.SERVICO_PRESTADO = removeAccents(Interface_NFSe.txt_descricao_servico.getText().trim()); 
                Class_XML_Pato_Branco.NOME_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_nome.getText().trim().replace("&", "")); 
                Class_XML_Pato_Branco.CPF_TOMADOR = Interface_NFSe.txt_cliente_cpf.getText().trim(); 
                Class_XML_Pato_Branco.IM_TOMADOR = Interface_NFSe.txt_cliente_im.getText().trim(); 
                Class_XML_Pato_Branco.ENDERECO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_logradouro.getText().trim()); 
                Class_XML_Pato_Branco.NUMERO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_numero.getText().trim()); 
                Class_XML_Pato_Branco.COMPLEMENTO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_complemento.getText().trim()); 
                Class_XML_Pato_Branco.BAIRRO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_bairro.getText().trim()); 
                Class_XML_Pato_Branco.CEP_TOMADOR = Interface_NFSe.txt_cliente_cep.getText().replaceAll("[^0-9]", ""); 
                Class_XML_Pato_Branco.IBGE_TOMADOR = Integer.parseInt(Interface_NFSe.txt_cliente_ibge.getText()); 
                Class_XML_Pato_Branco.UF_TOMADOR = String.valueOf(Interface_NFSe.txt_cliente_uf.getSelectedItem()).substring(0,2); 
                Class_XML_Pato_Branco.FONE_TOMADOR = Interface_NFSe.txt_cliente_fone.getText().replaceAll("[^0-9]", ""); 
                Class_XML_Pato_Branco.EMAIL_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_mail.getText().trim()); 
                Class_XML_Pato_Branco.CNPJ_PRESTADOR = cnpj_prestador; 
                Class_XML_Pato_Branco.IM_PRESTADOR = im_prestador; 
                Class_XML_Pato_Branco.REGIME_TRIBUTACAO = String.valueOf(Interface_NFSe.txt_regime_tributacao.getSelectedItem()).substring(0,1); 
                Class_XML_Pato_Branco.CODIGO_CNAE = Interface_NFSe.txt_codigo_cnae.getText().trim();
                Class_XML_Pato_Branco.CPF_INTERMEDIARIO = Interface_NFSe.txt_intermediario_cpf.getText();  
                Class_XML_Pato_Branco.IM_INTERMEDIARIO = Interface_NFSe.txt_intermediario_im.getText();  
                Class_XML_Pato_Branco.NOME_INTERMEDIARIO = removeAccents(Interface_NFSe.txt_intermediario_razao.getText().trim());
                // Same build-then-sign sequence as the other branches.
                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Pato_Branco.XML());
            }
            //#endregion

            //#region CIDADE DE PORTO ALEGRE RS

            else if (Class_NFSe_Web_Services.CIDADE_ID == 4928){
                // Branch for CIDADE_ID 4928. Besides the common fields, this branch also copies
                // the operation-nature text, which earlier branches do not set.
                Class_XML_Porto_Alegre.ID_LOTE = Integer.parseInt(Interface_NFSe.txt_numero_lote.getText().trim());
                Class_XML_Porto_Alegre.SERIE_LOTE = Interface_NFSe.txt_serie.getText().trim();
                Class_XML_Porto_Alegre.TIPO_SERVICO = String.valueOf(Interface_NFSe.txt_tipo.getSelectedItem()).substring(0,1);
                Class_XML_Porto_Alegre.STATUS_SERVICO = String.valueOf(Interface_NFSe.txt_status.getSelectedItem()).substring(0,1);
                Class_XML_Porto_Alegre.VALOR_SERVICO = Double.parseDouble(Interface_NFSe.txt_valor_servicos.getText().replace(".","").replace(",", "."));
                Class_XML_Porto_Alegre.VALOR_DEDUCOES = Double.parseDouble(Interface_NFSe.txt_valor_deducoes.getText().replace(".","").replace(",", "."));
                Class_XML_Porto_Alegre.VALOR_PIS = Double.parseDouble(Interface_NFSe.txt_valor_pis.getText().replace(".","").replace(",", "."));
                Class_XML_Porto_Alegre.VALOR_COFINS = Double.parseDouble(Interface_NFSe.txt_valor_cofins.getText().replace(".","").replace(",", "."));
                Class_XML_Porto_Alegre.VALOR_INSS = Double.parseDouble(Interface_NFSe.txt_valor_inss.getText().replace(".","").replace(",", "."));
                Class_XML_Porto_Alegre.VALOR_IR = Double.parseDouble(Interface_NFSe.txt_valor_ir.getText().replace(".","").replace(",", "."));
                Class_XML_Porto_Alegre.VALOR_CSLL = Double.parseDouble(Interface_NFSe.txt_valor_csll.getText().replace(".","").replace(",", "."));
                Class_XML_Porto_Alegre.VALOR_OUTRAS_RETENCOES = Double.parseDouble(Interface_NFSe.txt_valor_outras_retencoes.getText().replace(".","").replace(",", "."));
                Class_XML_Porto_Alegre.ALIQUOTA = Double.parseDouble(Interface_NFSe.txt_aliquota.getText().replace(".","").replace(",", "."));
                Class_XML_Porto_Alegre.VALOR_DESCONTO_CONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_condicional.getText().replace(".","").replace(",", "."));
                Class_XML_Porto_Alegre.VALOR_DESCONTO_INCONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_incondicional.getText().replace(".","").replace(",", "."));
                Class_XML_Porto_Alegre.ISS_RETIDO = String.valueOf(Interface_NFSe.txt_iss_retido.getSelectedItem()).substring(0,1);
                Class_XML_Porto_Alegre.CODIGO_SERVICO = Interface_NFSe.txt_codigo_servico.getText().trim();
                // Assigned only in this branch and in the 4970 branch. The value is trimmed but
                // keeps accents, because it does not go through removeAccents.
                Class_XML_Porto_Alegre.NATUREZA_OPERACAO = Interface_NFSe.txt_natureza_operacao.getText().trim();
                Class_XML_Porto_Alegre.CODIGO_TRIBUTACAO_MUNICIPIO = Interface_NFSe.txt_cod_trib_municipio.getText().trim();
                Class_XML_Porto_Alegre.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(Interface_NFSe.txt_ibge_inscidencia.getText());
                Class_XML_Porto_Alegre.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(Interface_NFSe.txt_ibge_prestacao.getText());
                Class_XML_Porto_Alegre.EXIGIBILIDADE_ISS = String.valueOf(Interface_NFSe.txt_exigibilidade_iss.getSelectedItem()).substring(0,1);;
                Class_XML_Porto_Alegre.OPTANTE_SIMPLES_NACIONAL = String.valueOf(Interface_NFSe.txt_optante_simples_nacional.getSelectedItem()).substring(0,1);
                Class_XML_Porto_Alegre.INCENTIVO_FISCAL = String.valueOf(Interface_NFSe.txt_incentivo_fiscal.getSelectedItem()).substring(0,1);
                Class_XML_Porto_Alegre.SERVICO_PRESTADO = removeAccents(Interface_NFSe.txt_descricao_servico.getText().trim());
                Class_XML_Porto_Alegre.NOME_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_nome.getText().trim().replace("&", ""));
                Class_XML_Porto_Alegre.CPF_TOMADOR = Interface_NFSe.txt_cliente_cpf.getText().trim();
                Class_XML_Porto_Alegre.IM_TOMADOR = Interface_NFSe.txt_cliente_im.getText().trim();
                Class_XML_Porto_Alegre.ENDERECO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_logradouro.getText().trim());
                Class_XML_Porto_Alegre.NUMERO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_numero.getText().trim());
                Class_XML_Porto_Alegre.COMPLEMENTO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_complemento.getText().trim());
                Class_XML_Porto_Alegre.BAIRRO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_bairro.getText().trim());
                Class_XML_Porto_Alegre.CEP_TOMADOR = Interface_NFSe.txt_cliente_cep.getText().replaceAll("[^0-9]", "");
                Class_XML_Porto_Alegre.IBGE_TOMADOR = Integer.parseInt(Interface_NFSe.txt_cliente_ibge.getText());
                Class_XML_Porto_Alegre.UF_TOMADOR = String.valueOf(Interface_NFSe.txt_cliente_uf.getSelectedItem()).substring(0,2);
                Class_XML_Porto_Alegre.FONE_TOMADOR = Interface_NFSe.txt_cliente_fone.getText().replaceAll("[^0-9]", "");
                Class_XML_Porto_Alegre.EMAIL_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_mail.getText().trim());
                Class_XML_Porto_Alegre.CNPJ_PRESTADOR = cnpj_prestador;
                Class_XML_Porto_Alegre.IM_PRESTADOR = im_prestador;
                Class_XML_Porto_Alegre.REGIME_TRIBUTACAO = String.valueOf(Interface_NFSe.txt_regime_tributacao.getSelectedItem()).substring(0,1);
                Class_XML_Porto_Alegre.CODIGO_CNAE = Interface_NFSe.txt_codigo_cnae.getText().trim();
                Class_XML_Porto_Alegre.CPF_INTERMEDIARIO = Interface_NFSe.txt_intermediario_cpf.getText();
                Class_XML_Porto_Alegre.IM_INTERMEDIARIO = Interface_NFSe.txt_intermediario_im.getText();
                Class_XML_Porto_Alegre.NOME_INTERMEDIARIO = removeAccents(Interface_NFSe.txt_intermediario_razao.getText().trim());
                // The signed XML built by this city class becomes the result.
                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Porto_Alegre.XML());
            }
            //endregion
            //region CIDADE DE SANTA ROSA RS
            else if (Class_NFSe_Web_Services.CIDADE_ID == 4970){
                // Branch for CIDADE_ID 4970, the last link of the else-if chain. Its field list
                // matches the 4928 branch, including NATUREZA_OPERACAO.
                Class_XML_Santa_Rosa_Envio.ID_LOTE = Integer.parseInt(Interface_NFSe.txt_numero_lote.getText().trim());
                Class_XML_Santa_Rosa_Envio.SERIE_LOTE = Interface_NFSe.txt_serie.getText().trim();
                Class_XML_Santa_Rosa_Envio.TIPO_SERVICO = String.valueOf(Interface_NFSe.txt_tipo.getSelectedItem()).substring(0,1);
                Class_XML_Santa_Rosa_Envio.STATUS_SERVICO = String.valueOf(Interface_NFSe.txt_status.getSelectedItem()).substring(0,1);
                Class_XML_Santa_Rosa_Envio.VALOR_SERVICO = Double.parseDouble(Interface_NFSe.txt_valor_servicos.getText().replace(".","").replace(",", "."));
                Class_XML_Santa_Rosa_Envio.VALOR_DEDUCOES = Double.parseDouble(Interface_NFSe.txt_valor_deducoes.getText().replace(".","").replace(",", "."));
                Class_XML_Santa_Rosa_Envio.VALOR_PIS = Double.parseDouble(Interface_NFSe.txt_valor_pis.getText().replace(".","").replace(",", "."));
                Class_XML_Santa_Rosa_Envio.VALOR_COFINS = Double.parseDouble(Interface_NFSe.txt_valor_cofins.getText().replace(".","").replace(",", "."));
                Class_XML_Santa_Rosa_Envio.VALOR_INSS = Double.parseDouble(Interface_NFSe.txt_valor_inss.getText().replace(".","").replace(",", "."));
                Class_XML_Santa_Rosa_Envio.VALOR_IR = Double.parseDouble(Interface_NFSe.txt_valor_ir.getText().replace(".","").replace(",", "."));
                Class_XML_Santa_Rosa_Envio.VALOR_CSLL = Double.parseDouble(Interface_NFSe.txt_valor_csll.getText().replace(".","").replace(",", "."));
                Class_XML_Santa_Rosa_Envio.VALOR_OUTRAS_RETENCOES = Double.parseDouble(Interface_NFSe.txt_valor_outras_retencoes.getText().replace(".","").replace(",", "."));
                Class_XML_Santa_Rosa_Envio.ALIQUOTA = Double.parseDouble(Interface_NFSe.txt_aliquota.getText().replace(".","").replace(",", "."));
                Class_XML_Santa_Rosa_Envio.VALOR_DESCONTO_CONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_condicional.getText().replace(".","").replace(",", "."));
                Class_XML_Santa_Rosa_Envio.VALOR_DESCONTO_INCONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_incondicional.getText().replace(".","").replace(",", "."));
                Class_XML_Santa_Rosa_Envio.ISS_RETIDO = String.valueOf(Interface_NFSe.txt_iss_retido.getSelectedItem()).substring(0,1);
                Class_XML_Santa_Rosa_Envio.CODIGO_SERVICO = Interface_NFSe.txt_codigo_servico.getText().trim();
                // Trimmed and not accent-stripped, the same as in the 4928 branch.
                Class_XML_Santa_Rosa_Envio.NATUREZA_OPERACAO = Interface_NFSe.txt_natureza_operacao.getText().trim();
                Class_XML_Santa_Rosa_Envio.CODIGO_TRIBUTACAO_MUNICIPIO = Interface_NFSe.txt_cod_trib_municipio.getText().trim();
                Class_XML_Santa_Rosa_Envio.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(Interface_NFSe.txt_ibge_inscidencia.getText());
                Class_XML_Santa_Rosa_Envio.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(Interface_NFSe.txt_ibge_prestacao.getText());
                Class_XML_Santa_Rosa_Envio.EXIGIBILIDADE_ISS = String.valueOf(Interface_NFSe.txt_exigibilidade_iss.getSelectedItem()).substring(0,1);;
                Class_XML_Santa_Rosa_Envio.OPTANTE_SIMPLES_NACIONAL = String.valueOf(Interface_NFSe.txt_optante_simples_nacional.getSelectedItem()).substring(0,1);
                Class_XML_Santa_Rosa_Envio.INCENTIVO_FISCAL = String.valueOf(Interface_NFSe.txt_incentivo_fiscal.getSelectedItem()).substring(0,1);
                Class_XML_Santa_Rosa_Envio.SERVICO_PRESTADO = removeAccents(Interface_NFSe.txt_descricao_servico.getText().trim());
                Class_XML_Santa_Rosa_Envio.NOME_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_nome.getText().trim().replace("&", ""));
                Class_XML_Santa_Rosa_Envio.CPF_TOMADOR = Interface_NFSe.txt_cliente_cpf.getText().trim();
                Class_XML_Santa_Rosa_Envio.IM_TOMADOR = Interface_NFSe.txt_cliente_im.getText().trim();
                Class_XML_Santa_Rosa_Envio.ENDERECO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_logradouro.getText().trim());
                Class_XML_Santa_Rosa_Envio.NUMERO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_numero.getText().trim());
                Class_XML_Santa_Rosa_Envio.COMPLEMENTO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_complemento.getText().trim());
                Class_XML_Santa_Rosa_Envio.BAIRRO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_bairro.getText().trim());
                Class_XML_Santa_Rosa_Envio.CEP_TOMADOR = Interface_NFSe.txt_cliente_cep.getText().replaceAll("[^0-9]", "");
                Class_XML_Santa_Rosa_Envio.IBGE_TOMADOR = Integer.parseInt(Interface_NFSe.txt_cliente_ibge.getText());
                Class_XML_Santa_Rosa_Envio.UF_TOMADOR = String.valueOf(Interface_NFSe.txt_cliente_uf.getSelectedItem()).substring(0,2);
                Class_XML_Santa_Rosa_Envio.FONE_TOMADOR = Interface_NFSe.txt_cliente_fone.getText().replaceAll("[^0-9]", "");
                Class_XML_Santa_Rosa_Envio.EMAIL_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_mail.getText().trim());
                Class_XML_Santa_Rosa_Envio.CNPJ_PRESTADOR = cnpj_prestador;
                Class_XML_Santa_Rosa_Envio.IM_PRESTADOR = im_prestador;
                Class_XML_Santa_Rosa_Envio.REGIME_TRIBUTACAO = String.valueOf(Interface_NFSe.txt_regime_tributacao.getSelectedItem()).substring(0,1);
                Class_XML_Santa_Rosa_Envio.CODIGO_CNAE = Interface_NFSe.txt_codigo_cnae.getText().trim();
                Class_XML_Santa_Rosa_Envio.CPF_INTERMEDIARIO = Interface_NFSe.txt_intermediario_cpf.getText();
                Class_XML_Santa_Rosa_Envio.IM_INTERMEDIARIO = Interface_NFSe.txt_intermediario_im.getText();
                Class_XML_Santa_Rosa_Envio.NOME_INTERMEDIARIO = removeAccents(Interface_NFSe.txt_intermediario_razao.getText().trim());
                // Builds and signs with the same sequence as every other branch.
                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Santa_Rosa_Envio.XML());
            }
            //endregion
            //#region CIDADE DE CRISSIUMAL RS
            if (Class_NFSe_Web_Services.CIDADE_ID == 4725){
                // A standalone if, not part of the else-if chain above, so it is tested on every
                // call even after another branch has run. The id 4725 differs from every earlier
                // id, so at most one block assigns xml. This branch sets neither DATA nor
                // NATUREZA_OPERACAO.
                Class_XML_Crissiumal.ID_LOTE = Integer.parseInt(Interface_NFSe.txt_numero_lote.getText().trim());
                Class_XML_Crissiumal.SERIE_LOTE = Interface_NFSe.txt_serie.getText().trim();
                Class_XML_Crissiumal.TIPO_SERVICO = String.valueOf(Interface_NFSe.txt_tipo.getSelectedItem()).substring(0,1);
                Class_XML_Crissiumal.STATUS_SERVICO = String.valueOf(Interface_NFSe.txt_status.getSelectedItem()).substring(0,1);
                Class_XML_Crissiumal.VALOR_SERVICO = Double.parseDouble(Interface_NFSe.txt_valor_servicos.getText().replace(".","").replace(",", "."));
                Class_XML_Crissiumal.VALOR_DEDUCOES = Double.parseDouble(Interface_NFSe.txt_valor_deducoes.getText().replace(".","").replace(",", "."));
                Class_XML_Crissiumal.VALOR_PIS = Double.parseDouble(Interface_NFSe.txt_valor_pis.getText().replace(".","").replace(",", "."));
                Class_XML_Crissiumal.VALOR_COFINS = Double.parseDouble(Interface_NFSe.txt_valor_cofins.getText().replace(".","").replace(",", "."));
                Class_XML_Crissiumal.VALOR_INSS = Double.parseDouble(Interface_NFSe.txt_valor_inss.getText().replace(".","").replace(",", "."));
                Class_XML_Crissiumal.VALOR_IR = Double.parseDouble(Interface_NFSe.txt_valor_ir.getText().replace(".","").replace(",", "."));
                Class_XML_Crissiumal.VALOR_CSLL = Double.parseDouble(Interface_NFSe.txt_valor_csll.getText().replace(".","").replace(",", "."));
                Class_XML_Crissiumal.VALOR_OUTRAS_RETENCOES = Double.parseDouble(Interface_NFSe.txt_valor_outras_retencoes.getText().replace(".","").replace(",", "."));
                Class_XML_Crissiumal.ALIQUOTA = Double.parseDouble(Interface_NFSe.txt_aliquota.getText().replace(".","").replace(",", "."));
                Class_XML_Crissiumal.VALOR_DESCONTO_CONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_condicional.getText().replace(".","").replace(",", "."));
                Class_XML_Crissiumal.VALOR_DESCONTO_INCONDICIONADO = Double.parseDouble(Interface_NFSe.txt_desconto_incondicional.getText().replace(".","").replace(",", "."));
                Class_XML_Crissiumal.ISS_RETIDO = String.valueOf(Interface_NFSe.txt_iss_retido.getSelectedItem()).substring(0,1);
                Class_XML_Crissiumal.CODIGO_SERVICO = Interface_NFSe.txt_codigo_servico.getText().trim();
                Class_XML_Crissiumal.CODIGO_TRIBUTACAO_MUNICIPIO = Interface_NFSe.txt_cod_trib_municipio.getText().trim();
                Class_XML_Crissiumal.IBGE_MUNICIPIO_INSCIDENCIA = Integer.parseInt(Interface_NFSe.txt_ibge_inscidencia.getText());
                Class_XML_Crissiumal.IBGE_MUNICIPIO_PRESTACAO = Integer.parseInt(Interface_NFSe.txt_ibge_prestacao.getText());
                Class_XML_Crissiumal.EXIGIBILIDADE_ISS = String.valueOf(Interface_NFSe.txt_exigibilidade_iss.getSelectedItem()).substring(0,1);;
                Class_XML_Crissiumal.OPTANTE_SIMPLES_NACIONAL = String.valueOf(Interface_NFSe.txt_optante_simples_nacional.getSelectedItem()).substring(0,1);
                Class_XML_Crissiumal.INCENTIVO_FISCAL = String.valueOf(Interface_NFSe.txt_incentivo_fiscal.getSelectedItem()).substring(0,1);
                Class_XML_Crissiumal.SERVICO_PRESTADO = removeAccents(Interface_NFSe.txt_descricao_servico.getText().trim());
                Class_XML_Crissiumal.NOME_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_nome.getText().trim().replace("&", ""));
                Class_XML_Crissiumal.CPF_TOMADOR = Interface_NFSe.txt_cliente_cpf.getText().trim();
                Class_XML_Crissiumal.IM_TOMADOR = Interface_NFSe.txt_cliente_im.getText().trim();
                Class_XML_Crissiumal.ENDERECO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_logradouro.getText().trim());
                Class_XML_Crissiumal.NUMERO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_numero.getText().trim());
                Class_XML_Crissiumal.COMPLEMENTO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_complemento.getText().trim());
                Class_XML_Crissiumal.BAIRRO_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_bairro.getText().trim());
                Class_XML_Crissiumal.CEP_TOMADOR = Interface_NFSe.txt_cliente_cep.getText().replaceAll("[^0-9]", "");
                Class_XML_Crissiumal.IBGE_TOMADOR = Integer.parseInt(Interface_NFSe.txt_cliente_ibge.getText());
                Class_XML_Crissiumal.UF_TOMADOR = String.valueOf(Interface_NFSe.txt_cliente_uf.getSelectedItem()).substring(0,2);
                Class_XML_Crissiumal.FONE_TOMADOR = Interface_NFSe.txt_cliente_fone.getText().replaceAll("[^0-9]", "");
                Class_XML_Crissiumal.EMAIL_TOMADOR = removeAccents(Interface_NFSe.txt_cliente_mail.getText().trim());
                Class_XML_Crissiumal.CNPJ_PRESTADOR = cnpj_prestador;
                Class_XML_Crissiumal.IM_PRESTADOR = im_prestador;
                Class_XML_Crissiumal.REGIME_TRIBUTACAO = String.valueOf(Interface_NFSe.txt_regime_tributacao.getSelectedItem()).substring(0,1);
                Class_XML_Crissiumal.CODIGO_CNAE = Interface_NFSe.txt_codigo_cnae.getText().trim();
                Class_XML_Crissiumal.CPF_INTERMEDIARIO = Interface_NFSe.txt_intermediario_cpf.getText();
                Class_XML_Crissiumal.IM_INTERMEDIARIO = Interface_NFSe.txt_intermediario_im.getText();
                Class_XML_Crissiumal.NOME_INTERMEDIARIO = removeAccents(Interface_NFSe.txt_intermediario_razao.getText().trim());
                // Same sequence: build from the fields just set, sign, and store.
                xml = Class_NFSe_Assina_XML.Assina_XML_Envio(Class_XML_Crissiumal.XML());
            }
            //#endregion
        } catch (SQLException | NumberFormatException ex) {
			 // Reached for database errors from the company query and for any parse failure in the
			 // form fields. The trace goes to standard error for diagnosis, and xml keeps its ""
			 // default.
			 ex.printStackTrace();
            // Shows the exception's class name and message in a modal dialog with no parent
            // window. The method still returns normally, so the caller sees an empty string, not
            // an exception.
            JOptionPane.showMessageDialog(null, ex.toString());
        }
        // Either the signed XML from exactly one branch, or "" when no id matched or a caught
        // exception occurred.
        return xml;
    }        
    /**
     * The function removes accents from a given string in Java.
     * 
     * @param str A String object representing the input string that may contain accents.
     * @return The method returns a String.
     */
  private static String removeAccents(String str) {
    // Null input is returned unchanged, so a null caller value stays null instead of failing. None
    // of the calls in this class pass null, because each argument is the result of trim().
    if (str != null) {
        // NFD splits each accented letter into a base letter plus a separate combining mark. For
        // example "ç" becomes "c" followed by a combining cedilla, and "ã" becomes "a" followed by
        // a combining tilde. This step must come before the filter on the next line, or the
        // accented letters themselves would be deleted.
        str = java.text.Normalizer.normalize(str, java.text.Normalizer.Form.NFD);
        // Deletes every character outside ASCII, which removes the combining marks and keeps their
        // base letters, so "São João" becomes "Sao Joao". Characters that NFD does not split, such
        // as "º" in "Nº 10", are removed outright and give "N 10".
        str = str.replaceAll("[^\\p{ASCII}]", "");
    }
    // Returns the stripped text, or the original null. The result can be shorter than the input
    // but never longer.
    return str;
  }
}
