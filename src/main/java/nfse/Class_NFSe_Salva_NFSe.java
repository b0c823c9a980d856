/*
 * Stamps the NFS-e number, verification code, extra info, value and the current second as emission
 * time onto one ORDEM_SERVICO row, matched by OS_ID.
 */
package nfse;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

public class Class_NFSe_Salva_NFSe {
    
    protected static void Save_Dados(String os_id, String numero, String codigo_verificacao, String outras_inf, Double valor){
        try{
            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            try (Connection conn = Class_Conexao.GetConnection();
                PreparedStatement Pstmt = conn.prepareStatement("update ORDEM_SERVICO set NFSE_NUMERO=?, NFSE_CODIGO_VERIFICACAO=?, NFSE_DATA_EMISSAO=?, NFSE_OUTRAS_INF=?, NFSE_VALOR=? where OS_ID=?")) {
                Pstmt.setString(1, numero);
                Pstmt.setString(2, codigo_verificacao);
                // Formatting and re-parsing with a pattern that stops at seconds drops the
                // milliseconds, e.g. 14:03:07.512 is stored as 14:03:07.000.
                Pstmt.setTimestamp(3, new Timestamp(df.parse(df.format(new Date())).getTime()));
                Pstmt.setString(4, outras_inf);
                // valor is unboxed here, so it must not be null.
                Pstmt.setDouble(5, valor);
                Pstmt.setString(6, os_id);
                Pstmt.executeUpdate();
            }
        }catch(SQLException | ParseException e){
            // Failures only raise a dialog; the caller gets no signal that nothing was saved.
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }
    
}
