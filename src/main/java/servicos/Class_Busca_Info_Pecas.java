/*
 * Fills combo boxes with lookup values read from the database: distinct scrap brands and models,
 * part categories, and CFOP and CST codes. Each method opens its own connection and adds every row
 * to the given combo in query order. An SQLException is shown in a dialog instead of being thrown.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

public class Class_Busca_Info_Pecas {

    /**
     * Clears the combo and adds an empty first entry so that no brand is chosen by default. The
     * brands follow, upper-cased and sorted by their stored value.
     */
    protected static void Marcas(JComboBox component) {
        try {

            component.removeAllItems();
            component.addItem("");

            try (Connection conn = Class_Conexao.GetConnection(); PreparedStatement Pstmt = conn.prepareStatement("select distinct(SUCATA_MARCA) from SUCATAS order by SUCATA_MARCA"); ResultSet rs = Pstmt.executeQuery()) {

                while (rs.next()) {

                    component.addItem(rs.getString(1).toUpperCase());
                }

            }
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }

    /**
     * Works the same way as Marcas, but for models: the combo is cleared, a blank entry goes
     * first, then each distinct model is added in upper case.
     */
    protected static void Modelos(JComboBox component) {
        try {

            component.removeAllItems();
            component.addItem("");

            try (Connection conn = Class_Conexao.GetConnection(); PreparedStatement Pstmt = conn.prepareStatement("select distinct(SUCATA_MODELO) from SUCATAS order by SUCATA_MODELO"); ResultSet rs = Pstmt.executeQuery()) {

                while (rs.next()) {

                    component.addItem(rs.getString(1).toUpperCase());
                }

            }
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }

    /**
     * Adds the categories exactly as stored, with no upper-casing, after a blank first entry.
     */
    protected static void Categorias(JComboBox component) {
        try {

            component.removeAllItems();
            component.addItem("");

            try (Connection conn = Class_Conexao.GetConnection(); PreparedStatement Pstmt = conn.prepareStatement("select PECA_CATEGORIA_DESCR from PECAS_CATEGORIAS order by PECA_CATEGORIA_DESCR"); ResultSet rs = Pstmt.executeQuery()) {

                while (rs.next()) {

                    component.addItem(rs.getString(1));
                }

            }
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }

    /**
     * Unlike the three methods above, this one does not clear the combo, so a second call appends
     * another blank entry and repeats the codes. Each item reads "value - description", and the
     * rows are ordered by id rather than by text.
     */
    protected static void CFOP(JComboBox component) {
        try {

            component.addItem("");
            try (Connection conn = Class_Conexao.GetConnection(); PreparedStatement Pstmt = conn.prepareStatement("select PRODUTO_CFOP_VALOR, PRODUTO_CFOP_DESCR from PRODUTOS_CFOP order by PRODUTO_CFOP_ID"); ResultSet rs = Pstmt.executeQuery()) {

                while (rs.next()) {

                    component.addItem(rs.getString(1) + " - " + rs.getString(2));
                }

            }
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }

    /**
     * Follows the same pattern as CFOP, for CST codes: no clearing, a blank entry first, and
     * "value - description" items ordered by id.
     */
    protected static void CST(JComboBox component) {
        try {

            component.addItem("");
            try (Connection conn = Class_Conexao.GetConnection(); PreparedStatement Pstmt = conn.prepareStatement("select PRODUTO_CST_VALOR, PRODUTO_CST_DESCR from PRODUTOS_CST order by PRODUTO_CST_ID"); ResultSet rs = Pstmt.executeQuery()) {

                while (rs.next()) {

                    component.addItem(rs.getString(1) + " - " + rs.getString(2));
                }

            }
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }
}
