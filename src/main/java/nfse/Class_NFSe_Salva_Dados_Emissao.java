/*
 * Saves the NFSe emission settings shown in Interface_NFSe's static text fields and combo boxes
 * into NFSE_DADOS_EMISSAO with a single UPDATE. Any SQL or number-parsing error is reported in a
 * dialog, and the method returns whether the write finished without one.
 */
package nfse;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class Class_NFSe_Salva_Dados_Emissao {
    protected static boolean Update_Dados_Emissao() {
        boolean Sucesso = true;
        // The statement has no WHERE clause, so the values are written into every row of
        // NFSE_DADOS_EMISSAO. Try-with-resources closes the statement and the connection even when
        // a setter throws.
        try (Connection conn = Class_Conexao.GetConnection(); PreparedStatement Pstmt = conn.prepareStatement("update NFSE_DADOS_EMISSAO set NFSE_SERIE=?,NFSE_TIPO=?,NFSE_STATUS=?,NFSE_ISS_RETIDO=?,NFSE_CODIGO_SERVICO=?,NFSE_COD_TRIB_MUNICIPIO=?,NFSE_CEP_MUN_INSCIDENCIA=?,NFSE_IBGE_MUN_INSCIDENCIA=?,NFSE_CEP_MUN_PRESTACAO=?,NFSE_IBGE_MUN_PRESTACAO=?,NFSE_EXIGIBILIDADE_ISS=?,NFSE_OPTANTE_SIMPLES=?,NFSE_INCENTIVO_FISCAL=?,NFSE_RESPONSAVEL_RETENCAO=?,NFSE_CODIGO_CNAE=?,NFSE_REGIME_TRIBUTACAO=?,NFSE_NATUREZA_OPERACAO=?,NFSE_ALIQUOTA=?")) {

            Pstmt.setString(1, Interface_NFSe.txt_serie.getText().trim());
            // The selected item is turned into text and only its first character is parsed, so an
            // item starting with "2" gives 2. With no selection, String.valueOf returns "null",
            // and parsing "n" throws NumberFormatException.
            Pstmt.setInt(2, Integer.parseInt(String.valueOf(Interface_NFSe.txt_tipo.getSelectedItem()).substring(0, 1)));
            Pstmt.setInt(3, Integer.parseInt(String.valueOf(Interface_NFSe.txt_status.getSelectedItem()).substring(0, 1)));
            Pstmt.setInt(4, Integer.parseInt(String.valueOf(Interface_NFSe.txt_iss_retido.getSelectedItem()).substring(0, 1)));
            Pstmt.setString(5, Interface_NFSe.txt_codigo_servico.getText().trim());
            Pstmt.setString(6, Interface_NFSe.txt_cod_trib_municipio.getText().trim());
            // Every non-digit is stripped, for example "12.345-678" becomes "12345678".
            Pstmt.setString(7, Interface_NFSe.txt_cep_inscidencia.getText().replaceAll("[^0-9]", ""));
            Pstmt.setString(8, Interface_NFSe.txt_ibge_inscidencia.getText().replaceAll("[^0-9]", ""));
            Pstmt.setString(9, Interface_NFSe.txt_cep_prestacao.getText().replaceAll("[^0-9]", ""));
            Pstmt.setString(10, Interface_NFSe.txt_ibge_prestacao.getText().replaceAll("[^0-9]", ""));
            Pstmt.setInt(11, Integer.parseInt(String.valueOf(Interface_NFSe.txt_exigibilidade_iss.getSelectedItem()).substring(0, 1)));
            Pstmt.setInt(12, Integer.parseInt(String.valueOf(Interface_NFSe.txt_optante_simples_nacional.getSelectedItem()).substring(0, 1)));
            Pstmt.setInt(13, Integer.parseInt(String.valueOf(Interface_NFSe.txt_incentivo_fiscal.getSelectedItem()).substring(0, 1)));

            // An index of -1 means nothing is selected, so SQL NULL is stored instead of parsing
            // the item.
            if (Interface_NFSe.txt_responsavel_retencao.getSelectedIndex() > -1) {
                Pstmt.setInt(14, Integer.parseInt(String.valueOf(Interface_NFSe.txt_responsavel_retencao.getSelectedItem()).substring(0, 1)));
            } else {
                Pstmt.setNull(14, java.sql.Types.INTEGER);
            }

            Pstmt.setString(15, Interface_NFSe.txt_codigo_cnae.getText().trim());
            Pstmt.setInt(16, Integer.parseInt(String.valueOf(Interface_NFSe.txt_regime_tributacao.getSelectedItem()).substring(0, 1)));
            Pstmt.setString(17, Interface_NFSe.txt_natureza_operacao.getText().trim());
            // Decimal comma format is handled in two steps: "1.234,56" first loses the dot to
            // become "1234,56", then the comma becomes a point, giving 1234.56.
            Pstmt.setDouble(18, Double.parseDouble(Interface_NFSe.txt_aliquota.getText().replace(".", "").replace(",", ".")));
            Pstmt.executeUpdate();

        } catch (SQLException | NumberFormatException Erro) {
            // Only these two exception types are caught here. The flag drops to false, and the
            // message is shown in a dialog with no parent window.
            Sucesso = false;
            JOptionPane.showMessageDialog(null, Erro.toString());
        }
        // Also returns true when the update matches zero rows, because the affected row count is
        // never checked.
        return Sucesso;
    }
}
