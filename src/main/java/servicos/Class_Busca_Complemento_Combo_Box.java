/*
 * Reloads five combo boxes on the order-of-service form with the values already saved in the
 * database, so earlier entries can be picked again. One connection is opened and the five boxes
 * are cleared. Five queries then run in turn, and each fills its own box and ends with nothing
 * selected. An SQLException stops the remaining queries, leaves the boxes filled so far as they
 * are, and is shown in a dialog.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class Class_Busca_Complemento_Combo_Box {
    
    protected static void Data(){
        
        try{
        
            // A single connection serves all five queries and is closed when the block ends, even
            // if a query fails.
            try(Connection conn = Class_Conexao.GetConnection()){

                // Clearing first stops repeated calls from appending a second copy of each value.
                // Because this happens only after the connection opens, a failure to connect
                // leaves the old items in place.
                Interface_Ordem_Servico.txt_equipamento.removeAllItems();
                Interface_Ordem_Servico.txt_garantia.removeAllItems();
                Interface_Ordem_Servico.txt_setor.removeAllItems();
                Interface_Ordem_Servico.txt_cor.removeAllItems();
                Interface_Ordem_Servico.txt_servico_descricao.removeAllItems();

                // distinct lists each stored value once. With no order by clause, items appear in
                // whatever order the database returns them.
                try(PreparedStatement stmt_equipamento = conn.prepareStatement("select distinct(OS_EQUIPAMENTO) from ORDEM_SERVICO")){
                    
                    try(ResultSet rs_equipamento = stmt_equipamento.executeQuery()){
                        
                        while(rs_equipamento.next()){ Interface_Ordem_Servico.txt_equipamento.addItem(rs_equipamento.getString(1)); }
                        
                        // Index -1 leaves the box with no selection, so the form does not show the
                        // first value as if the user had chosen it.
                        Interface_Ordem_Servico.txt_equipamento.setSelectedIndex(-1);
                        
                    }
                    
                }

                try(PreparedStatement stmt_garantia = conn.prepareStatement("select distinct(OS_GARANTIA) from ORDEM_SERVICO")){
                    
                    try(ResultSet rs_garantia = stmt_garantia.executeQuery()){
                        
                        while(rs_garantia.next()){ Interface_Ordem_Servico.txt_garantia.addItem(rs_garantia.getString(1)); }
                        
                        Interface_Ordem_Servico.txt_garantia.setSelectedIndex(-1);
                        
                    }
                    
                }
                
                try(PreparedStatement stmt_setor = conn.prepareStatement("select distinct(OS_SETOR) from ORDEM_SERVICO")){
                    
                    try(ResultSet rs_setor = stmt_setor.executeQuery()){
                        
                        while(rs_setor.next()){ Interface_Ordem_Servico.txt_setor.addItem(rs_setor.getString(1)); }
                        
                        Interface_Ordem_Servico.txt_setor.setSelectedIndex(-1);
                        
                    }
                    
                }
                
                try(PreparedStatement stmt_cor = conn.prepareStatement("select distinct(OS_COR) from ORDEM_SERVICO")){
                    
                    try(ResultSet rs_cor = stmt_cor.executeQuery()){
                        
                        while(rs_cor.next()){ Interface_Ordem_Servico.txt_cor.addItem(rs_cor.getString(1)); }
                        
                        Interface_Ordem_Servico.txt_cor.setSelectedIndex(-1);
                        
                    }
                    
                }
                
                // Unlike the four lists above, which read the order table, service descriptions
                // come from the table of services attached to orders.
                try(PreparedStatement stmt_servico_descricao = conn.prepareStatement("select distinct(OS_SERVICO_DESCR) from ORDEM_SERVICO_SERVICOS")){
                    
                    try(ResultSet rs_servico_descricao = stmt_servico_descricao.executeQuery()){
                        
                        while(rs_servico_descricao.next()){ Interface_Ordem_Servico.txt_servico_descricao.addItem(rs_servico_descricao.getString(1)); }
                        
                        Interface_Ordem_Servico.txt_servico_descricao.setSelectedIndex(-1);
                        
                    }
                    
                }
                
            }
            
        }catch(SQLException e){ JOptionPane.showMessageDialog(null, e.toString()); }
        
    }
    
}
