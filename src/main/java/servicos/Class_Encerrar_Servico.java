/*
 * Closes an order in one update: OS_STATUS becomes "Finalizado" and OS_DATA_ENCERRAMENTO the
 * current time. It returns true only when a row with that OS_ID was changed; an SQL error shows
 * its message and returns false. The id is unboxed for setInt, so it must not be null.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.swing.JOptionPane;

public class Class_Encerrar_Servico {

    // FINALIZA A O.S.: SAI DE "Em Aberto" PARA "Encerradas" COM A DATA DE ENCERRAMENTO
    protected static boolean Encerrar_Servico(Integer id) {
        try (Connection conn = Class_Conexao.GetConnection(); PreparedStatement Pstmt = conn.prepareStatement("update ORDEM_SERVICO set OS_STATUS=?, OS_DATA_ENCERRAMENTO=? where OS_ID=?")) {
            Pstmt.setString(1, "Finalizado");
            Pstmt.setTimestamp(2, new Timestamp(System.currentTimeMillis()));
            Pstmt.setInt(3, id);
            return Pstmt.executeUpdate() > 0;
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e.toString());
            return false;
        }
    }
}
