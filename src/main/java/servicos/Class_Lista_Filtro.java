/*
 * Loads a filter query into a pick list table, keeping only the requested result-set columns in
 * the given order. The table is cleared first, and a null query leaves it empty. When no row is
 * loaded the user sees a "no record" message; otherwise the first row is selected and the table
 * takes focus so it can be picked at once.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class Class_Lista_Filtro {

    /* LISTA DE ESCOLHA: AS COLUNAS PEDIDAS DO RESULTADO DO SQL DE UM FILTRO (NULO: NADA ENCONTRADO), A 1a LINHA SELECIONADA */
    public static void Listar(JTable tabela, String sql, int... colunas) {
        DefaultTableModel modelo = (DefaultTableModel) tabela.getModel();
        modelo.setNumRows(0);
        if (sql != null) {
            try (Connection conn = Class_Conexao.GetConnection(); PreparedStatement Pstmt = conn.prepareStatement(sql); ResultSet rs = Pstmt.executeQuery()) {
                while (rs.next()) {
                    Object[] linha = new Object[colunas.length];
                    for (int i = 0; i < colunas.length; i++) {
                        // colunas are 1-based result-set indexes read as strings; for example 1,
                        // 2, 4, 6 fill table columns 0 to 3.
                        linha[i] = rs.getString(colunas[i]);
                    }
                    modelo.addRow(linha);
                }
            } catch (SQLException e) {
                JOptionPane.showMessageDialog(null, e.toString());
            }
        }
        if (modelo.getRowCount() == 0) {
            JOptionPane.showMessageDialog(null, "Nenhum registro encontrado!");
        } else {
            tabela.setRowSelectionInterval(0, 0);
            tabela.grabFocus();
        }
    }
}
