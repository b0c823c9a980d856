/*
 * Fills a combo box with the people who can be responsible for an order, as "id - name" items
 * after one blank item. SERVICOS_ONLINE picks the source: either the users of the app's MySQL
 * server through Class_Save_Service_Online.Conexao, or the local VENDEDORES table. Any error shows
 * a dialog and keeps the items added so far.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import variaveis.Class_Variaveis_Servicos;

public class Class_Busca_Responsaveis {

    // "ID - NOME" DEPOIS DE UM ITEM VAZIO: OS VENDEDORES OU, COM SERVICOS_ONLINE, OS TECNICOS (USUARIOS) DO APLICATIVO
    protected static void Responsaveis(JComboBox<String> combo) {
        combo.removeAllItems();
        // The blank item is added before connecting, so the combo offers no choice even when the
        // query fails.
        combo.addItem("");
        try {
            Connection conn;
            String sql;
            if (Class_Variaveis_Servicos.SERVICOS_ONLINE) {
                conn = Class_Save_Service_Online.Conexao();
                sql = "select id, nome from usuarios order by nome";
            } else {
                conn = Class_Conexao.GetConnection();
                sql = "select VENDEDOR_ID, VENDEDOR_NAME from VENDEDORES order by VENDEDOR_NAME";
            }
            try (PreparedStatement Pstmt = conn.prepareStatement(sql); ResultSet rs = Pstmt.executeQuery()) {
                while (rs.next()) {
                    combo.addItem(rs.getInt(1) + " - " + rs.getString(2));
                }
            } finally {
                // Runs after the result set and statement have closed, whether the loop ended
                // normally or threw.
                conn.close();
            }
        } catch (ClassNotFoundException | SQLException e) {
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }
}
