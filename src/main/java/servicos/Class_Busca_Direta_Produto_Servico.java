/*
 * Looks up a product from the search text on the order-of-service form and fills the product
 * fields with the first match. The query text comes from the filter class. If the form has a
 * client, that client's price table then adjusts the sale price. Blank search text or a null query
 * returns false without touching the fields. A found row sets id, description, a quantity of one
 * and the adjusted price, then moves focus to the quantity field and returns true.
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

public class Class_Busca_Direta_Produto_Servico {
    
    public static boolean Buscar_Produto(){
        
        // Set to true only after every field has been filled.
        boolean achou = false;
        
        try{
            
            String sql = Class_Filtro_Direto_Produtos_Servicos.Filtro_Direto_Produtos(Interface_Ordem_Servico.txt_produto_busca.getText());
            
            if(!Interface_Ordem_Servico.txt_produto_busca.getText().trim().isEmpty()){

                // A null query means the filter produced nothing to run, so the fields stay
                // unchanged and the method returns false.
                if(sql!=null){
                    
                    // Both start at zero, so a client with no price table, or with a type other
                    // than "A" or "D", keeps the product's own price.
                    Double perc_desconto = 0.0, perc_acrescimo = 0.0;
                    
                    // Price table of the selected client: "A" adds a percentage, "D" subtracts one
                    if(!Interface_Ordem_Servico.txt_cliente_id.getText().trim().isEmpty()){
                        
                        try(Connection conn = Class_Conexao.GetConnection()){
                            
                            try(PreparedStatement stmt_tabela = conn.prepareStatement("select TABELA_PRECO_TIPO, TABELA_PRECO_PERC from CLIENTES inner join TABELA_PRECOS on CLIENTES.CLIENTE_TABELA_PRECO = TABELA_PRECOS.TABELA_PRECO_ID where CLIENTE_ID=?")){

                                stmt_tabela.setString(1, Interface_Ordem_Servico.txt_cliente_id.getText());

                                try(ResultSet rs_tabela = stmt_tabela.executeQuery()) {

                                    if(rs_tabela.next()){

                                        if(rs_tabela.getString(1).equals("A")){ perc_acrescimo = rs_tabela.getDouble(2); }
                                        else if(rs_tabela.getString(1).equals("D")){ perc_desconto = rs_tabela.getDouble(2); }

                                    }

                                }

                            }

                        }

                    }
                    
                    try(Connection conn = Class_Conexao.GetConnection()){
                        
                        try(PreparedStatement stmt_produto = conn.prepareStatement(sql)){
                            
                            try(ResultSet rs_produto = stmt_produto.executeQuery()){
                                
                                // Only the first row is used when the query matches several
                                // products.
                                if(rs_produto.next()){
                                    
                                    Double valor_venda = rs_produto.getDouble("PRODUTO_VAL_VENDA");
                                    
                                    // The table type picks one branch, so only one percentage is
                                    // non-zero. For a price of 100.00, "A" with 10 gives 110.00
                                    // and "D" with 10 gives 90.00.
                                    if(perc_acrescimo>0.0){ valor_venda = valor_venda + (valor_venda * perc_acrescimo / 100); }
                                    if(perc_desconto>0.0){ valor_venda = valor_venda - (valor_venda * perc_desconto / 100); }
                                    
                                    Interface_Ordem_Servico.txt_produto_id.setText(rs_produto.getString("PRODUTO_ID"));
                                    Interface_Ordem_Servico.txt_produto_busca.setText(rs_produto.getString("PRODUTO_DESCRICAO"));
                                    // The document is replaced before setText, so the new text is
                                    // entered under the new document. Quantity 1.0 is formatted
                                    // with CASAS_DECIMAIS_QNT decimals: with 3, "%.03f" gives
                                    // "1.000" (or "1,000" in some locales), and stripping every
                                    // non-digit leaves "1000".
                                    Interface_Ordem_Servico.txt_produto_quantidade.setDocument(new Class_Quantidade_Document());
                                    Interface_Ordem_Servico.txt_produto_quantidade.setText(String.format("%.0"+Class_Variaveis_Plugins.CASAS_DECIMAIS_QNT+"f", 1.0).replaceAll("[^0-9]", ""));
                                    Interface_Ordem_Servico.txt_produto_valor_venda.setDocument(new Class_Dinheiro_Document());
                                    // The price is written as digits only with two implied
                                    // decimals: 110.0 becomes "110.00" and then "11000".
                                    Interface_Ordem_Servico.txt_produto_valor_venda.setText(String.format("%.02f",valor_venda).replaceAll("[^0-9]", ""));
                                    Interface_Ordem_Servico.txt_produto_quantidade.grabFocus();
                                    
                                    achou = true;
                                    
                                }
                                
                            }
                            
                        }
                        
                    }

                }
                
            } else { return false; }
            
        } catch(Exception e){ JOptionPane.showMessageDialog(null, e.toString()); }
        
        // After an exception has been shown in a dialog, the method returns the flag as it stood
        // when the exception was thrown.
        return achou;
        
    }
    
}
