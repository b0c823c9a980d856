/*
 * Loads default NFSe emission settings from the first row of NFSE_DADOS_EMISSAO into the static
 * form fields of Interface_NFSe, so those fields must already exist when this runs. Text fields
 * take the column strings directly, and combo boxes are selected by matching the stored value.
 */
package nfse;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import plugins.Class_Dinheiro_Document;

public class Class_NFSe_Busca_Inf_Pre_Definidas {
    
    protected static void Inf_Pre_Definidas() {
        
        try (
            Connection conn = Class_Conexao.GetConnection();
            PreparedStatement Pstmt = conn.prepareStatement("select * from NFSE_DADOS_EMISSAO");
            ResultSet rs = Pstmt.executeQuery()
        ) {
            // Only the first row is read. If the table is empty, every field keeps its current
            // content.
            if(rs.next()){
                Interface_NFSe.txt_serie.setText(rs.getString("NFSE_SERIE"));
                Interface_NFSe.txt_tipo.setSelectedItem(rs.getString("NFSE_TIPO"));
                Interface_NFSe.txt_status.setSelectedItem(rs.getString("NFSE_STATUS"));
                Interface_NFSe.txt_iss_retido.setSelectedItem(rs.getString("NFSE_ISS_RETIDO"));
                Interface_NFSe.txt_codigo_servico.setText(rs.getString("NFSE_CODIGO_SERVICO"));
                Interface_NFSe.txt_natureza_operacao.setText(rs.getString("NFSE_NATUREZA_OPERACAO"));
                Interface_NFSe.txt_cod_trib_municipio.setText(rs.getString("NFSE_COD_TRIB_MUNICIPIO"));
                Interface_NFSe.txt_cep_inscidencia.setText(rs.getString("NFSE_CEP_MUN_INSCIDENCIA"));
                Interface_NFSe.txt_ibge_inscidencia.setText(rs.getString("NFSE_IBGE_MUN_INSCIDENCIA"));
                Interface_NFSe.txt_cep_prestacao.setText(rs.getString("NFSE_CEP_MUN_PRESTACAO"));
                Interface_NFSe.txt_ibge_prestacao.setText(rs.getString("NFSE_IBGE_MUN_PRESTACAO"));
                Interface_NFSe.txt_exigibilidade_iss.setSelectedItem(rs.getString("NFSE_EXIGIBILIDADE_ISS"));
                Interface_NFSe.txt_optante_simples_nacional.setSelectedItem(rs.getString("NFSE_OPTANTE_SIMPLES"));
                Interface_NFSe.txt_incentivo_fiscal.setSelectedItem(rs.getString("NFSE_INCENTIVO_FISCAL"));
                Interface_NFSe.txt_codigo_cnae.setText(rs.getString("NFSE_CODIGO_CNAE"));
                Interface_NFSe.txt_regime_tributacao.setSelectedItem(rs.getString("NFSE_REGIME_TRIBUTACAO"));
                // The document is replaced before the text is set, so the inserted string passes
                // through the new document.
                Interface_NFSe.txt_aliquota.setDocument(new Class_Dinheiro_Document());
                // A rate of 5.0 formats as "5.00", or "5,00" under a comma locale. Stripping
                // non-digits gives "500" either way, so the separator and any minus sign never
                // reach the field. A SQL NULL reads as 0 and becomes "000".
                Interface_NFSe.txt_aliquota.setText((String.format("%.02f", rs.getDouble("NFSE_ALIQUOTA"))).replaceAll("[^0-9]", ""));
                // The guard keeps the current selection when the column is NULL, because Swing's
                // setSelectedItem(null) would clear it.
                if(rs.getString("NFSE_RESPONSAVEL_RETENCAO") != null){
                    Interface_NFSe.txt_responsavel_retencao.setSelectedItem(rs.getString("NFSE_RESPONSAVEL_RETENCAO"));
                }
            }
        } catch (SQLException erro) {
            // The error is only shown, not rethrown. Fields filled before the failure keep their
            // new values.
            JOptionPane.showMessageDialog(null, erro.toString());
        }
    }
}
