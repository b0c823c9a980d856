/*
 * Runs the same plate query as Class_Busca_Informacoes_Placa, but fills only the vehicle fields of
 * the online service-closing screen.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class Class_Busca_Informacoes_Placa_Online {

    /**
     * Reads only columns 4 to 8: make, model, mileage, colour and year. An unknown plate leaves
     * the screen unchanged, and SQL errors appear in a dialog.
     */
    protected static void Busca_Placa(String placa) {
        try {
            try (Connection conn = Class_Conexao.GetConnection(); PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_ID,CLIENTE_NOME,CLIENTE_DOCUMENTO,VEICULO_SERVICO_MARCA,VEICULO_SERVICO_MODELO, VEICULO_SERVICO_KM,VEICULO_SERVICO_COR,VEICULO_SERVICO_ANO from VEICULOS_SERVICOS inner join CLIENTES on VEICULOS_SERVICOS.VEICULO_CLIENTE_ID = CLIENTES.CLIENTE_ID where VEICULO_SERVICO_PLACA=?")) {

                Pstmt.setString(1, placa);

                try (ResultSet rs = Pstmt.executeQuery()) {

                    if (rs.next()) {

                        // Each item is added before it is selected, so repeated lookups build up
                        // entries in the equipment and colour combos.
                        Interface_Finaliza_Servico_Online.txt_equipamento.addItem(rs.getString(4) + " / " + rs.getString(5));
                        Interface_Finaliza_Servico_Online.txt_equipamento.setSelectedItem(rs.getString(4) + " / " + rs.getString(5));
                        Interface_Finaliza_Servico_Online.txt_km.setText(rs.getString(6));
                        Interface_Finaliza_Servico_Online.txt_cor.addItem(rs.getString(7));
                        Interface_Finaliza_Servico_Online.txt_cor.setSelectedItem(rs.getString(7));
                        Interface_Finaliza_Servico_Online.txt_ano.setText(rs.getString(8));

                    }

                }
            }
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }

}
