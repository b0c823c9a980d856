/*
 * Fills the static fields of Interface_Finaliza_Servico_Online with one service order, chosen by
 * its id. The header is read from ORDEM_SERVICO alone, without any client data, and the online
 * report column goes into the report field. The technician is matched from OS_ONLINE_TECNICO.
 * Products and services are then reloaded into their tables, each on a separate connection. Totals
 * are recomputed, and SERVICO_ONLINE_ID is set last, so any SQLException leaves it unchanged and
 * is shown in a dialog.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import plugins.Class_Dinheiro_Document;

import variaveis.Class_Variaveis_Plugins;

public class Class_Busca_Servico_Online
{
        
    // PESQUISAR E LISTAR DADOS DA ORDEM DE SERVIÇO
    public static void Busca_Servico (Integer id)
    {
        try
        {
            // This connection is closed before the table queries open their own.
            try (Connection conn = Class_Conexao.GetConnection())
            {
                try (PreparedStatement Pstmt = conn.prepareStatement("select OS_DATA_ABERTURA,OS_EQUIPAMENTO,OS_NUMERO_SERIE,OS_GARANTIA,OS_SETOR,OS_ONLINE_TECNICO,OS_VALOR,OS_DEFEITO,OS_ONLINE_LAUDO,OS_RELEVANCIA,OS_PLACA,OS_KM,OS_COR,OS_ANO from ORDEM_SERVICO where OS_ID='"+id+"'"))
                {
                    try (ResultSet rs = Pstmt.executeQuery())
                    {
                        // With no matching row the fields keep their earlier values, but the
                        // tables are still reloaded and the id is still stored.
                        if(rs.next())
                        {
                            Interface_Finaliza_Servico_Online.txt_data.setDate(rs.getDate(1));
                            Interface_Finaliza_Servico_Online.txt_equipamento.setSelectedItem(rs.getString(2));
                            Interface_Finaliza_Servico_Online.txt_numero_serie.setText(rs.getString(3));
                            Interface_Finaliza_Servico_Online.txt_garantia.setSelectedItem(rs.getString(4));
                            Interface_Finaliza_Servico_Online.txt_setor.setSelectedItem(rs.getString(5));
                            // The null check is needed because getInt returns 0 for SQL NULL,
                            // which would otherwise be matched against the combo entries.
                            if (rs.getString(6) != null)
                            {
                                // Item 0 is skipped. Later items must read "<number> - text", and
                                // the number before the first "-" is compared with the technician
                                // id. With no break, the last matching item stays selected.
                                for (int i=0; i<Interface_Finaliza_Servico_Online.txt_responsavel.getItemCount(); i++)
                                {
                                    if (i > 0)
                                    {
                                        Integer index = String.valueOf(Interface_Finaliza_Servico_Online.txt_responsavel.getItemAt(i)).indexOf("-");
                                        Integer responsavel = Integer.parseInt(String.valueOf(Interface_Finaliza_Servico_Online.txt_responsavel.getItemAt(i)).substring(0, index).trim());
                                        if (rs.getInt(6) == responsavel)
                                        {
                                            Interface_Finaliza_Servico_Online.txt_responsavel.setSelectedIndex(i);
                                        }
                                    }
                                }
                            }
                            // A new money document is installed before the value is written.
                            Interface_Finaliza_Servico_Online.txt_valor.setDocument(new Class_Dinheiro_Document());
                            // The value is written as digits only, with two decimals kept, so 80.0
                            // becomes "8000".
                            Interface_Finaliza_Servico_Online.txt_valor.setText(String.format("%.02f", rs.getDouble(7)).replaceAll("[^0-9]", ""));
                            Interface_Finaliza_Servico_Online.txt_defeito.setText(rs.getString(8));
                            // The report shown here is OS_ONLINE_LAUDO.
                            Interface_Finaliza_Servico_Online.txt_laudo_tecnico.setText(rs.getString(9));
                            Interface_Finaliza_Servico_Online.txt_relevancia.setSelectedItem(rs.getString(10));
                            Interface_Finaliza_Servico_Online.txt_placa.setText(rs.getString(11));
                            // Km is trimmed, and a null km becomes an empty field.
                            Interface_Finaliza_Servico_Online.txt_km.setText(rs.getString(12) != null ? rs.getString(12).trim() : "");
                            Interface_Finaliza_Servico_Online.txt_cor.setSelectedItem(rs.getString(13));
                            Interface_Finaliza_Servico_Online.txt_ano.setText(rs.getString(14));
                        }
                    }
                }
            }
            // Limpa a tabela de Produtos
            DefaultTableModel tabelaProdutos = (DefaultTableModel)Interface_Finaliza_Servico_Online.Table_Produtos.getModel();
            // Rows left from a previously loaded order are removed before the new rows are
            // appended.
            tabelaProdutos.setNumRows(0);
            // Buca lista de materias para preencher a tabela de detalhes
            try (Connection connProdutos = Class_Conexao.GetConnection(); PreparedStatement Pstmt = connProdutos.prepareStatement("select OS_PROD_ID,PRODUTO_DESCRICAO,OS_PROD_QNT,OS_PROD_VALOR_UNI,OS_PROD_SUBTOTAL,OS_PROD_INF_ADD "
            + "from ORDEM_SERVICO_PRODUTOS inner join PRODUTOS on ORDEM_SERVICO_PRODUTOS.OS_PROD_ID = PRODUTOS.PRODUTO_ID where OS_ID='"+id+"'"))
            {
                try (ResultSet rs = Pstmt.executeQuery())
                {
                    while (rs.next())
                    {
                        // Quantity uses CASAS_DECIMAIS_QNT decimals, and prices use two decimals
                        // with the locale's separator.
                        tabelaProdutos.addRow(new Object[]{rs.getInt(1), rs.getString(2), String.format("%.0" + Class_Variaveis_Plugins.CASAS_DECIMAIS_QNT + "f",rs.getDouble(3)),String.format("%.02f",rs.getDouble(4)),String.format("%.02f",rs.getDouble(5)),rs.getString(6)});
                    }
                }
            }
            // The products total is recomputed from the refilled table.
            Interface_Finaliza_Servico_Online.Total_Produtos();                                                       // Atualiza o campo de Total de Produtos
                
            // Limpa a tabela de Serviços
            DefaultTableModel tabelaServicos = (DefaultTableModel)Interface_Finaliza_Servico_Online.Table_Servicos.getModel();
            // The services table is cleared before it is refilled.
            tabelaServicos.setNumRows(0);
            // Buca lista de Serviços para preencher a tabela de detalhes
            try (Connection connServicos = Class_Conexao.GetConnection(); PreparedStatement Pstmt = connServicos.prepareStatement("select * from ORDEM_SERVICO_SERVICOS where OS_ID='"+id+"'"))
            {
                try (ResultSet rs = Pstmt.executeQuery())
                {
                    while (rs.next())
                    {
                        // Commas become dots, so a comma-decimal locale's "1,50" displays as
                        // "1.50".
                        tabelaServicos.addRow(new Object[]{rs.getString("OS_SERVICO_DESCR"),String.format("%.0" + Class_Variaveis_Plugins.CASAS_DECIMAIS_QNT + "f",rs.getDouble("OS_SERVICO_QNT")).replace(",", "."),String.format("%.02f",rs.getDouble("OS_SERVICO_VALOR")).replace(",", "."),String.format("%.02f",rs.getDouble("OS_SERVICO_SUBTOTAL")).replace(",", ".")});
                    }
                }
            }
            // The services total is recomputed after the refill.
            Interface_Finaliza_Servico_Online.Total_Servicos();                                               // Atualiza o campo de Total de Serviços
            // The id is stored only after all three loads have finished.
            Interface_Finaliza_Servico_Online.SERVICO_ONLINE_ID = id;
        }
        catch(SQLException e)
        {
            // Only SQLException is caught. Anything already filled before the failure stays on
            // screen.
            JOptionPane.showMessageDialog(null, e.toString());
        }
    }
}
