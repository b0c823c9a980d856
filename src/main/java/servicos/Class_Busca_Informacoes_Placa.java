/*
 * Looks up a vehicle and its owner by plate for the service-order screen. A match copies the
 * client's id, name and document, plus the vehicle's make/model, mileage, colour and year, into
 * that screen's static fields. If there is no match, a vehicle registration frame opens inside the
 * screen's desktop instead.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.awt.Dimension;
import java.beans.PropertyVetoException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import veiculos.Interface_Novo_Veiculo_Servico;

public class Class_Busca_Informacoes_Placa {

    /**
     * The plate is bound as a query parameter, and only the first matching row is read. dim is
     * used only to centre the registration frame, so it plays no part when the plate is found.
     */
    protected static void Busca_Placa(String placa, Dimension dim) {
        try {
            try (Connection conn = Class_Conexao.GetConnection(); PreparedStatement Pstmt = conn.prepareStatement("select CLIENTE_ID,CLIENTE_NOME,CLIENTE_DOCUMENTO,VEICULO_SERVICO_MARCA,VEICULO_SERVICO_MODELO, VEICULO_SERVICO_KM,VEICULO_SERVICO_COR,VEICULO_SERVICO_ANO from VEICULOS_SERVICOS inner join CLIENTES on VEICULOS_SERVICOS.VEICULO_CLIENTE_ID = CLIENTES.CLIENTE_ID where VEICULO_SERVICO_PLACA=?")) {

                Pstmt.setString(1, placa);

                try (ResultSet rs = Pstmt.executeQuery()) {

                    if (rs.next()) {
                        Interface_Ordem_Servico.txt_cliente_id.setText(rs.getString(1));
                        Interface_Ordem_Servico.txt_cliente_nome.setText(rs.getString(2));
                        Interface_Ordem_Servico.txt_cliente_cpf.setText(rs.getString(3));
                        // The "make / model" text may not be in the combo yet, so it is added
                        // first and then selected. Each lookup adds one more entry.
                        Interface_Ordem_Servico.txt_equipamento.addItem(rs.getString(4) + " / " + rs.getString(5));
                        Interface_Ordem_Servico.txt_equipamento.setSelectedItem(rs.getString(4) + " / " + rs.getString(5));
                        Interface_Ordem_Servico.txt_km.setText(rs.getString(6));
                        Interface_Ordem_Servico.txt_cor.addItem(rs.getString(7));
                        Interface_Ordem_Servico.txt_cor.setSelectedItem(rs.getString(7));
                        Interface_Ordem_Servico.txt_ano.setText(rs.getString(8));
                    } else {

                        // Unknown plate: open the vehicle registration form
                        try {
                            // The static flag is set before the frame is constructed, so the new
                            // frame already sees it as true.
                            Interface_Novo_Veiculo_Servico.INSERT_OS = true;

                            JInternalFrame view = new Interface_Novo_Veiculo_Servico();
                            Interface_Ordem_Servico.desktop.add(view);

                            Class_Centralize_JInternalFrameCadPlaca.CentralizaInternalFrame(dim, view);

                            view.setTitle("Cadastrar Veículo");
                            // setSelected can be vetoed with a PropertyVetoException, which the
                            // catch below shows in a dialog.
                            view.setSelected(true);
                            view.setVisible(true);

                        } catch (NumberFormatException | PropertyVetoException ex) {
                            JOptionPane.showMessageDialog(null, ex.toString());
                        }

                    }

                }
            }
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }

}
