/*
 * Loads one service order, chosen by its id, into the static fields of Interface_Ordem_Servico. It
 * runs three queries in turn: the order header joined with its client, then the order's products
 * and then its services. Each query uses its own connection, and each table is cleared before it
 * is refilled. After each table the form's total is recomputed, and at the end SERVICO_ID records
 * which order is shown. An SQLException at any step skips every later step and is shown in a
 * dialog.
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
import variaveis.Class_Variaveis_Servicos;

public class Class_Busca_Servico
{
        // PESQUISAR E LISTAR DADOS DA ORDEM DE SERVIÇO
        public static void Busca_Servico (Integer id)
        {
            try
            {
                // The header connection is closed at the end of this block, before the product and
                // service queries open their own connections.
                try (Connection conn = Class_Conexao.GetConnection())
                {
                    try (PreparedStatement Pstmt = conn.prepareStatement("select OS_CLIENTE_ID,CLIENTE_NOME,CLIENTE_DOCUMENTO,OS_DATA_ABERTURA,OS_EQUIPAMENTO,OS_NUMERO_SERIE,OS_GARANTIA,OS_SETOR,OS_RESPONSAVEL,OS_VALOR,OS_DEFEITO,OS_LAUDO,OS_OBSERVACOES,OS_RELEVANCIA,OS_PLACA,OS_KM,OS_COR,OS_ANO,OS_DATA_TERMINO,OS_ONLINE_TECNICO from ORDEM_SERVICO inner join CLIENTES on ORDEM_SERVICO.OS_CLIENTE_ID = CLIENTES.CLIENTE_ID where OS_ID='"+id+"'"))
                    {
                        try (ResultSet rs = Pstmt.executeQuery())
                        {
                            // Only the first matching row is used. If no order has this id, the
                            // form fields keep whatever they held before, but both tables are
                            // still emptied and SERVICO_ID is still set to id.
                            if(rs.next())
                            {
                                Interface_Ordem_Servico.txt_cliente_id.setText(rs.getString(1));
                                Interface_Ordem_Servico.txt_cliente_nome.setText(rs.getString(2));
                                // MASCARA DE CPF/CNPJ PARA EXIBIÇÃO
                                String documento = String.valueOf(rs.getString(3)).replaceAll("[^0-9]", "");
                                // The stored document is reduced to digits before the mask is
                                // applied, so "123.456.789-09" becomes "12345678909" (11 digits)
                                // and is shown again as "123.456.789-09". A null column becomes
                                // "null" through String.valueOf, which strips to "", and that
                                // takes the plain branch below.
                                if (documento.length() == 11)                       // CPF: formato XXX.XXX.XXX-XX
                                {
                                    Interface_Ordem_Servico.txt_cliente_cpf.setText(documento.substring(0,3)+"."+documento.substring(3,6)+"."+documento.substring(6,9)+"-"+documento.substring(9,11));
                                } else if (documento.length() == 14)                // CNPJ: formato XX.XXX.XXX/XXXX-XX
                                {
                                    Interface_Ordem_Servico.txt_cliente_cpf.setText(documento.substring(0,2)+"."+documento.substring(2,5)+"."+documento.substring(5,8)+"/"+documento.substring(8,12)+"-"+documento.substring(12,14));
                                } else
                                {
                                    // Any length other than 11 or 14 is shown as bare digits, for
                                    // example "" for a missing document.
                                    Interface_Ordem_Servico.txt_cliente_cpf.setText(documento);
                                }
                                Interface_Ordem_Servico.txt_data.setDate(rs.getDate(4));
                                // Column 19 is OS_DATA_TERMINO, which is read out of select-list
                                // order.
                                Interface_Ordem_Servico.txt_data_termino.setDate(rs.getDate(19));
                                Interface_Ordem_Servico.txt_equipamento.setSelectedItem(rs.getString(5));
                                Interface_Ordem_Servico.txt_numero_serie.setText(rs.getString(6));
                                Interface_Ordem_Servico.txt_garantia.setSelectedItem(rs.getString(7));
                                Interface_Ordem_Servico.txt_setor.setSelectedItem(rs.getString(8));
                                // The flag decides which column names the responsible person:
                                // column 20 (OS_ONLINE_TECNICO) in online mode, otherwise column 9
                                // (OS_RESPONSAVEL).
                                if (Class_Variaveis_Servicos.SERVICOS_ONLINE)
                                {
                                    // The null check is needed because getInt returns 0 for SQL
                                    // NULL, which would otherwise be compared against the combo
                                    // entries.
                                    if (rs.getString(20) != null)
                                    {
                                        // Item 0 is skipped. Every later item must read "<number>
                                        // - text", because the part before the first "-" is parsed
                                        // as an int, so "7 - Ana" gives 7. The loop does not
                                        // break, so the last matching item wins, and the selection
                                        // is left unchanged when nothing matches.
                                        for (int i=0; i<Interface_Ordem_Servico.txt_responsavel.getItemCount(); i++)
                                        {
                                            if (i > 0)
                                            {
                                                Integer index = String.valueOf(Interface_Ordem_Servico.txt_responsavel.getItemAt(i)).indexOf("-");
                                                Integer responsavel = Integer.parseInt(String.valueOf(Interface_Ordem_Servico.txt_responsavel.getItemAt(i)).substring(0, index).trim());
                                                if (rs.getInt(20) == responsavel)
                                                {
                                                    Interface_Ordem_Servico.txt_responsavel.setSelectedIndex(i);
                                                }
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    // This is the same matching as above, keyed on OS_RESPONSAVEL
                                    // instead of the online technician.
                                    if (rs.getString(9) != null)
                                    {
                                        for (int i=0; i<Interface_Ordem_Servico.txt_responsavel.getItemCount(); i++)
                                        {
                                            if (i > 0)
                                            {
                                                Integer index = String.valueOf(Interface_Ordem_Servico.txt_responsavel.getItemAt(i)).indexOf("-");
                                                Integer responsavel = Integer.parseInt(String.valueOf(Interface_Ordem_Servico.txt_responsavel.getItemAt(i)).substring(0, index).trim());
                                                if (rs.getInt(9) == responsavel)
                                                {
                                                    Interface_Ordem_Servico.txt_responsavel.setSelectedIndex(i);
                                                }
                                            }
                                        }
                                    }
                                }
                                // A fresh Class_Dinheiro_Document is installed before the value is
                                // written. The value is formatted to two decimals and stripped to
                                // digits, so 123.5 becomes "12350" whatever the locale's decimal
                                // separator is.
                                Interface_Ordem_Servico.txt_valor.setDocument(new Class_Dinheiro_Document());
                                Interface_Ordem_Servico.txt_valor.setText(String.format("%.02f", rs.getDouble(10)).replaceAll("[^0-9]", ""));
                                Interface_Ordem_Servico.txt_defeito.setText(rs.getString(11));
                                Interface_Ordem_Servico.txt_observacoes.setText(rs.getString(13));
                                Interface_Ordem_Servico.txt_relevancia.setSelectedItem(rs.getString(14));
                                Interface_Ordem_Servico.txt_placa.setText(rs.getString(15));
                                // Km is trimmed, and a null km becomes an empty field.
                                Interface_Ordem_Servico.txt_km.setText(rs.getString(16) != null ? rs.getString(16).trim() : "");
                                Interface_Ordem_Servico.txt_cor.setSelectedItem(rs.getString(17));
                                Interface_Ordem_Servico.txt_ano.setText(rs.getString(18));
                            }
                        }
                    }
                }
                // Limpa a tabela de Produtos
                DefaultTableModel tabelaProdutos = (DefaultTableModel)Interface_Ordem_Servico.Table_Produtos.getModel();
                // The products table is cleared so that rows from a previously loaded order are
                // not kept alongside the new ones.
                tabelaProdutos.setNumRows(0);
                // Buca lista de materias para preencher a tabela de detalhes
                try (Connection connProdutos = Class_Conexao.GetConnection(); PreparedStatement Pstmt = connProdutos.prepareStatement("select OS_PROD_ID,PRODUTO_DESCRICAO,OS_PROD_QNT,OS_PROD_VALOR_UNI,OS_PROD_SUBTOTAL,OS_PROD_INF_ADD "
                + "from ORDEM_SERVICO_PRODUTOS inner join PRODUTOS on ORDEM_SERVICO_PRODUTOS.OS_PROD_ID = PRODUTOS.PRODUTO_ID where OS_ID='"+id+"'"))
                {
                    try (ResultSet rs = Pstmt.executeQuery())
                    {
                        while (rs.next())
                        {
                            // Quantity decimals come from CASAS_DECIMAIS_QNT; with 2 the pattern
                            // is "%.02f", so 3.5 shows as "3.50" using the locale's separator.
                            // Money columns always show two decimals. Unlike the services rows, no
                            // comma is replaced here.
                            tabelaProdutos.addRow(new Object[]{rs.getInt(1), rs.getString(2), String.format("%.0" + Class_Variaveis_Plugins.CASAS_DECIMAIS_QNT + "f",rs.getDouble(3)),String.format("%.02f",rs.getDouble(4)),String.format("%.02f",rs.getDouble(5)),rs.getString(6)});
                        }
                    }
                }
                // The total is recomputed only after the table has been refilled.
                Interface_Ordem_Servico.Total_Produtos();                                                       // Atualiza o campo de Total de Produtos
                
                // Limpa a tabela de Serviços
                DefaultTableModel tabelaServicos = (DefaultTableModel)Interface_Ordem_Servico.Table_Servicos.getModel();
                // The services table is cleared for the same reason as the products table.
                tabelaServicos.setNumRows(0);
                // Buca lista de Serviços para preencher a tabela de detalhes
                try (Connection connServicos = Class_Conexao.GetConnection(); PreparedStatement Pstmt = connServicos.prepareStatement("select * from ORDEM_SERVICO_SERVICOS where OS_ID='"+id+"'"))
                {
                    try (ResultSet rs = Pstmt.executeQuery())
                    {
                        while (rs.next())
                        {
                            // Columns are read by name. Every comma is replaced with a dot, so
                            // under a comma-decimal locale 12.5 shows as "12.50" rather than
                            // "12,50".
                            tabelaServicos.addRow(new Object[]{rs.getString("OS_SERVICO_DESCR"),String.format("%.0" + Class_Variaveis_Plugins.CASAS_DECIMAIS_QNT + "f",rs.getDouble("OS_SERVICO_QNT")).replace(",", "."),String.format("%.02f",rs.getDouble("OS_SERVICO_VALOR")).replace(",", "."),String.format("%.02f",rs.getDouble("OS_SERVICO_SUBTOTAL")).replace(",", ".")});
                        }
                    }
                }
                Interface_Ordem_Servico.Total_Servicos();                                               // Atualiza o campo de Total de Serviços
                // The id is stored only after all three loads have finished, because an exception
                // jumps straight to the catch.
                Interface_Ordem_Servico.SERVICO_ID = id;
            }
            catch(SQLException e)
            {
                // Fields and tables filled before the failure keep their new contents. Only
                // SQLException is caught here.
                JOptionPane.showMessageDialog(null, e.toString());
            }
        }
}
