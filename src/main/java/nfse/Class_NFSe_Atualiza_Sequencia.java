/*
 * Stores the next NFSe sequence number in the database, shows a dialog on failure, and returns
 * whether the update succeeded.
 */
package nfse;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class Class_NFSe_Atualiza_Sequencia {
    protected static boolean Update_Sequencia_NFSe(Integer sequencia) {
        boolean info;
        
        info = true;
        
        try (
            Connection conn = Class_Conexao.GetConnection();
            PreparedStatement Pstmt = conn.prepareStatement("update SEQUENCIA_NFSE set NUMERO_SEQ_NFSE=?");    
        ){
            // Stores the value after the one passed in: 41 becomes 42.
            Pstmt.setInt(1, sequencia+1);
            Pstmt.executeUpdate();
        } catch (SQLException e) {
            info = false;
            JOptionPane.showMessageDialog(null, e.toString());
        }
        
        return info;
    }
}
