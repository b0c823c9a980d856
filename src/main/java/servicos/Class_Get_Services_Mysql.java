/*
 * Copies closing data for the open service orders listed in Interface_Servicos.Table_Abertos from
 * a remote MySQL database into the local ORDEM_SERVICO table. GetServices opens one MySQL
 * connection for the whole loop and looks up each order by os_id and CNPJ_SYS. For each hit it
 * opens a local Class_Conexao connection to write status, report, end time and technician. It also
 * posts a countdown to the update button on the Swing event thread.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import variaveis.Class_Variaveis_Servicos;

public class Class_Get_Services_Mysql {
    
    /**
     * Returns false when the driver class cannot be loaded or a SQLException occurs; because the
     * catch wraps the whole loop, the first such error stops all remaining rows.
     */
    protected static boolean GetServices() {

        // Define sucesso
        boolean success = true;

        try {
            
            // Carrega o driver
            Class.forName(Class_Variaveis_Servicos.Mysql_driver);
            
            try (Connection conn = DriverManager.getConnection(Class_Variaveis_Servicos.Mysql_url, Class_Variaveis_Servicos.Mysql_user, Class_Variaveis_Servicos.Mysql_password)) {
                
                // count starts at the row count and is decremented after each message is built, so
                // three rows show "3 restantes...", "2 restantes..." and "1 restantes..."; the
                // loop bound rereads getRowCount on every pass.
                for (Integer count = Interface_Servicos.Table_Abertos.getRowCount(), i = 0; i < Interface_Servicos.Table_Abertos.getRowCount(); i++) {
                    
                    // Copia o status online de cada OS aberta
                    Integer id = Integer.parseInt(String.valueOf(Interface_Servicos.Table_Abertos.getValueAt(i, 0)));

                    try (PreparedStatement Pstmt = conn.prepareStatement("select data_encerramento, laudo, usuarios.id, usuarios.nome, status from servicos inner join usuarios on servicos.user_id = usuarios.id where servicos.cnpj='" + Class_Variaveis_Servicos.CNPJ_SYS + "' and servicos.os_id='" + id + "'")) {
                        
                        try (ResultSet rs = Pstmt.executeQuery()) {
                            if (rs.next() == true) {
                                
                                try (Connection con = Class_Conexao.GetConnection()) {
                                    
                                    try (PreparedStatement Pst = con.prepareStatement("update ORDEM_SERVICO set OS_ONLINE_STATUS=?, OS_ONLINE_LAUDO=?, OS_ONLINE_DATA_FIM=?, OS_ONLINE_TECNICO=?, OS_ONLINE_TECNICO_NAME=? where OS_ID='" + id + "'")) {
                                        
                                        // Remote columns map out of order: status (5), laudo (2),
                                        // data_encerramento (1), usuarios.id (3), usuarios.nome
                                        // (4); only the first matching remote row is used.
                                        Pst.setString(1, rs.getString(5));
                                        Pst.setString(2, rs.getString(2));
                                        Pst.setTimestamp(3, rs.getTimestamp(1));
                                        Pst.setInt(4, rs.getInt(3));
                                        Pst.setString(5, rs.getString(4));
                                        Pst.executeUpdate();
                                    }
                                }
                            }
                            
                        }
                    }
                    
                    // Feedback (na thread do Swing)
                    final String restantes = count-- +" restantes...";
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            Interface_Servicos.btn_atualizar_status_app.setText(restantes);
                        }
                    });
                }
            }
            
            

            // Exceções
        } catch (ClassNotFoundException | SQLException e) {

            // Retorna falha
            success = false;

            JOptionPane.showMessageDialog(null, e.toString());
        }

        // Retorna valor
        return success;
    }
}
