/*
 * Looks up a product from the search text on the online service-closing screen. On a match it
 * copies the product's id, description and sale price into that screen's static fields, sets the
 * quantity to one and moves focus to the quantity field. The SQL comes from
 * Class_Filtro_Direto_Produtos_Servicos, only the first row is read, and the boolean result tells
 * the caller whether a product was loaded.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import plugins.Class_Dinheiro_Document;
import plugins.Class_Quantidade_Document;

import variaveis.Class_Variaveis_Plugins;

public class Class_Busca_Direta_Produto_Servico_Online {

    /**
     * Returns false for blank search text, a null query or no rows. Any exception is shown in a
     * dialog rather than thrown, and the method also returns false.
     */
    public static boolean Buscar_Produto() {

        boolean info = false;

        try {

            String sql = Class_Filtro_Direto_Produtos_Servicos.Filtro_Direto_Produtos(Interface_Finaliza_Servico_Online.txt_produto_busca.getText());

            if (Interface_Finaliza_Servico_Online.txt_produto_busca.getText().trim().isEmpty()) {
                return false;
            }

            if (sql != null) {
                try (Connection conn = Class_Conexao.GetConnection(); PreparedStatement Pstmt = conn.prepareStatement(sql); ResultSet rs = Pstmt.executeQuery()) {
                    if (rs.next()) {
                        Interface_Finaliza_Servico_Online.txt_produto_id.setText(rs.getString("PRODUTO_ID"));
                        Interface_Finaliza_Servico_Online.txt_produto_busca.setText(rs.getString("PRODUTO_DESCRICAO"));
                        // setDocument swaps in a new empty document, so it must run before setText
                        // or the value would be discarded.
                        Interface_Finaliza_Servico_Online.txt_produto_quantidade.setDocument(new Class_Quantidade_Document());
                        // Formats 1.0 with the configured quantity decimals and keeps only the
                        // digits. With 2 decimals, "1.00" (or "1,00" in a comma locale) becomes
                        // "100". The price below is stored the same way, so 12.5 becomes "1250".
                        Interface_Finaliza_Servico_Online.txt_produto_quantidade.setText(String.format("%.0" + Class_Variaveis_Plugins.CASAS_DECIMAIS_QNT + "f", 1.0).replaceAll("[^0-9]", ""));
                        Interface_Finaliza_Servico_Online.txt_produto_valor_venda.setDocument(new Class_Dinheiro_Document());
                        Interface_Finaliza_Servico_Online.txt_produto_valor_venda.setText(String.format("%.02f", rs.getDouble("PRODUTO_VAL_VENDA")).replaceAll("[^0-9]", ""));
                        Interface_Finaliza_Servico_Online.txt_produto_quantidade.grabFocus();

                        info = true;
                    }

                }
            }

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, e.toString());
        }

        return info;
    }
}
