/*
 * Changes a product's total stock in the PRODUTOS table by adding a signed quantity, so a negative
 * quantity lowers it. Produto_Local_Estoque is the public entry point: it calls Produto_Estoque,
 * which reads the current stock and passes the new total to Update_Produto_Estoque. All statements
 * run on the shared connection in Class_Faturar_Servico.conn, which must already be open. Only the
 * statements are closed here, never that connection.
 */
package servicos;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import variaveis.Class_Variaveis_Servicos;

public class Class_Reduz_Estoque {        
    
    /**
     * Atualiza o estoque global do produto somando a quantidade informada.
     */
    public static boolean Produto_Local_Estoque(Integer produto_id, Double quantidade) {
        boolean info = false;
        try {
            // Errors raised below are already shown in dialogs there, so this usually just passes
            // the result on; false means no update was written.
            info = Produto_Estoque(produto_id, quantidade);                        
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, e.toString());
            }
        return info;
    } 
    
    /**
     * Le o estoque atual do produto e grava o estoque somado a quantidade informada.
     */
    private static boolean Produto_Estoque(Integer produto_id, Double quantidade) {
        boolean info = false;
        // If the product id matches no row, no update happens and the method returns false.
        try (PreparedStatement Pstmt = Class_Faturar_Servico.conn.prepareStatement("select PRODUTO_ESTOQUE from PRODUTOS where PRODUTO_ID='"+produto_id+"'")) {                            
                
                try (ResultSet rs = Pstmt.executeQuery()) {
                                        
                    if (rs.next()) {
                        // New stock is the current stock plus quantidade: 10 plus -3 writes 7.
                        info = Update_Produto_Estoque(produto_id, rs.getDouble(1)+quantidade);                        
                    }
                }
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, e.toString());
            }
        return info;
    }
    
    /**
     * FUNCAO QUE ATUALIZA A QUANTIDADE DO PRODUTO NO LOCAL DE ESTOQUE DE VENDAS.
     */
    private static boolean Update_Produto_Local_Estoque(Integer produto_id, Double quantidade) {
        boolean info = false;
        try (PreparedStatement Pstmt = Class_Faturar_Servico.conn.prepareStatement("update PRODUTOS_LOCAL_ESTOQUE set PRODUTO_LOC_EST_QNT=? where PRODUTO_LOC_EST_PROD='" + produto_id + "' and PRODUTO_LOC_EST_LOCAL='" + Class_Variaveis_Servicos.VENDAS_LOCAL_ESTOQUE + "'")) {

                if (quantidade < 0) {
                    quantidade = 0.00d;
                }
                Pstmt.setDouble(1, quantidade);
                Pstmt.executeUpdate();
                info = true;
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, e.toString());
            }
        return info;
    }   
    
    /**
     * FUNCAO QUE ATUALIZA O ESTOQUE DO PRODUTO NA TABELA PRODUTOS.
     */
    private static boolean Update_Produto_Estoque(Integer produto_id, Double quantidade) {
        boolean info = false;
        try (PreparedStatement Pstmt = Class_Faturar_Servico.conn.prepareStatement("update PRODUTOS set PRODUTO_ESTOQUE=? where PRODUTO_ID='" + produto_id + "'")) {
                // Totals below zero are stored as 0: a stock of 2 plus -5 gives -3, which is
                // written as 0.
                if (quantidade < 0) {
                    quantidade = 0.00d;
                }
                Pstmt.setDouble(1, quantidade);
                Pstmt.executeUpdate();
                info = true;
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, e.toString());
            }
        return info;
    } 
}
