/*
 * Rebuilds the rows of the product search table from the filter fields of
 * Interface_Busca_Produto_CDV. Each non-blank field adds one condition to a where clause over
 * PRODUTOS joined to SUCATAS. Most fields also push their value onto a parameter list, in the same
 * order as their "?" placeholders. The table model is then cleared, the combined query is run, and
 * each result row is formatted before it is added. Any SQLException is reported in a dialog.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import variaveis.Class_Variaveis_Plugins;

public class Class_Filtro_Pecas {
    
    /**
     * Reads the screen's Swing fields directly as static members, so it can only run once those
     * components exist; its result appears only in the table.
     */
    protected static void Filtro_Pecas(){
        
        try {
            
            String Sql = "select PRODUTO_ID, PRODUTO_DESCRICAO, PRODUTO_SUCATA_PAI, SUCATA_PLACA, SUCATA_MODELO, SUCATA_ANO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA from PRODUTOS inner join SUCATAS on PRODUTOS.PRODUTO_SUCATA_ID = SUCATAS.SUCATA_ID";
            // Stays blank until the first active filter. Each block below checks it to choose
            // between starting with " where " and appending " and ", so any combination of filters
            // yields a single clause.
            String Where = "";
            // Values bound to the "?" placeholders of the where clause, in order
            List<String> Parametros = new ArrayList<>();
            
            if (!Interface_Busca_Produto_CDV.txt_descricao.getText().trim().isEmpty()) {
                
                if (Where.trim().isEmpty()){
                    
                    // The description condition comes back from Class_Filtro_Generico_Pecas as SQL
                    // text built from the uppercased input. It is appended as-is and adds nothing
                    // to Parametros.
                    Where= " where " + Class_Filtro_Generico_Pecas.Filtro_Pecas(Interface_Busca_Produto_CDV.txt_descricao.getText().toUpperCase());
                        
                }else{
                    
                    Where= Where + " and " + Class_Filtro_Generico_Pecas.Filtro_Pecas(Interface_Busca_Produto_CDV.txt_descricao.getText().toUpperCase());
                        
                }    
                
            }
            
            // The emptiness test uses trimmed text, and the trimmed value is the one that gets
            // bound.
            if (!Interface_Busca_Produto_CDV.txt_certidao_baixa.getText().trim().isEmpty()) {
            
                if (Where.trim().isEmpty()){
                    
                    Where= " where SUCATAS.SUCATA_SUCATA_CERTIDAO_BAIXA = ?";
                    Parametros.add(Interface_Busca_Produto_CDV.txt_certidao_baixa.getText().trim());
                        
                }else{
                    
                    Where= Where + " and SUCATAS.SUCATA_SUCATA_CERTIDAO_BAIXA = ?";
                    Parametros.add(Interface_Busca_Produto_CDV.txt_certidao_baixa.getText().trim());
                        
                }
                
            }
            
            if (!Interface_Busca_Produto_CDV.txt_placa.getText().trim().isEmpty()) {
            
                if (Where.trim().isEmpty()){
                    
                    Where= " where SUCATAS.SUCATA_PLACA = ?";
                        
                }else{
                    
                    Where= Where + " and SUCATAS.SUCATA_PLACA = ?";
                        
                }
                // Hyphens are removed before binding, so a plate typed as ABC-1234 is compared as
                // ABC1234. The display step below puts the hyphen back after the third character.
                Parametros.add(Interface_Busca_Produto_CDV.txt_placa.getText().replace("-", ""));
                
            }
            
            if (!Interface_Busca_Produto_CDV.txt_chassi.getText().trim().isEmpty()) {
                
                if (Where.trim().isEmpty()){
                    
                    Where= " where SUCATAS.SUCATA_CHASSI = ?";
                        
                }else{
                    
                    Where= Where + " and SUCATAS.SUCATA_CHASSI = ?";
                        
                }
                Parametros.add(Interface_Busca_Produto_CDV.txt_chassi.getText().trim());
                
            }
            
            // String.valueOf turns a null selection into the text "null", which is not blank. This
            // filter is skipped only when the selected item's text is blank, and the bound value
            // is uppercased.
            if (!String.valueOf(Interface_Busca_Produto_CDV.txt_marca.getSelectedItem()).trim().isEmpty()) {
                
                if (Where.trim().isEmpty()){
                    
                    Where= " where SUCATAS.SUCATA_MARCA = ?";
                        
                }else{
                    
                    Where= Where + " and SUCATAS.SUCATA_MARCA = ?";
                        
                }
                Parametros.add(String.valueOf(Interface_Busca_Produto_CDV.txt_marca.getSelectedItem()).toUpperCase());
                
            }
            
            if (!String.valueOf(Interface_Busca_Produto_CDV.txt_modelo.getSelectedItem()).trim().isEmpty()) {
                
                if (Where.trim().isEmpty()){
                    
                    Where= " where SUCATAS.SUCATA_MODELO = ?";
                        
                }else{
                    
                    Where= Where + " and SUCATAS.SUCATA_MODELO = ?";
                        
                }
                Parametros.add(String.valueOf(Interface_Busca_Produto_CDV.txt_modelo.getSelectedItem()).toUpperCase());
                
            }
            
            // The year is bound as the raw field text, without trimming.
            if (!Interface_Busca_Produto_CDV.txt_ano.getText().trim().isEmpty()) {
                
                if (Where.trim().isEmpty()){
                    
                    Where= " where SUCATAS.SUCATA_ANO = ?";
                        
                }else{
                    
                    Where= Where + " and SUCATAS.SUCATA_ANO = ?";
                        
                }
                Parametros.add(Interface_Busca_Produto_CDV.txt_ano.getText());
                
            }
            
            // The category is matched against PRODUTO_SUCATA_PAI using the combo item's text as
            // shown, without uppercasing.
            if (!String.valueOf(Interface_Busca_Produto_CDV.txt_categoria.getSelectedItem()).trim().isEmpty()) {
                
                if (Where.trim().isEmpty()){
                    
                    Where= " where PRODUTOS.PRODUTO_SUCATA_PAI = ?";
                        
                }else{
                    
                    Where= Where + " and PRODUTOS.PRODUTO_SUCATA_PAI = ?";
                        
                }
                Parametros.add(String.valueOf(Interface_Busca_Produto_CDV.txt_categoria.getSelectedItem()));
                
            }
            
            DefaultTableModel Table = (DefaultTableModel) Interface_Busca_Produto_CDV.Table.getModel();
            // Clears the previous results before querying, so a failed query leaves the table
            // empty rather than stale.
            Table.setNumRows(0);
            
            // The nested try-with-resources close the result set, the statement and the connection
            // in that order, even when an exception is thrown.
            try (Connection conn = Class_Conexao.GetConnection()) {
                
                try (PreparedStatement Pstmt = conn.prepareStatement(Sql + Where)) {
                    
                    for (int i = 0; i < Parametros.size(); i++) {
                        // JDBC parameters are 1-based, so list entry 0 fills the first "?" in the
                        // order the filters above appended them.
                        Pstmt.setString(i + 1, Parametros.get(i));
                    }
                    
                    try (ResultSet rs = Pstmt.executeQuery()) {

                        while(rs.next()){
                             
                            // Column 4 gets a hyphen after its third character when it has at
                            // least seven characters, so ABC1234 becomes ABC-1234; a shorter or
                            // null value is kept as is. Column 7 uses CASAS_DECIMAIS_QNT decimals,
                            // so a setting of 3 builds "%.03f" and turns 4.5 into 4.500. Column 8
                            // always gets two decimals. Replacing commas with dots keeps a dot as
                            // the decimal point when the default locale formats with a comma.
                            Table.addRow(new Object[]{

                                rs.getInt(1),
                                rs.getString(2),
                                rs.getString(3),
                                rs.getString(4) != null && rs.getString(4).length() >= 7 ? rs.getString(4).substring(0, 3) + "-" + rs.getString(4).substring(3, 7) : rs.getString(4),
                                rs.getString(5),
                                rs.getInt(6),
                                String.format("%.0" + Class_Variaveis_Plugins.CASAS_DECIMAIS_QNT + "f", rs.getDouble(7)).replace(",", "."),
                                String.format("%.02f", rs.getDouble(8)).replace(",", ".")

                            });

                        }

                    }
                    
                }
                
            }
            
        } catch (SQLException TratarErro) {
            
            // The error's text is shown in a dialog; rows added before the failure stay in the
            // table.
            JOptionPane.showMessageDialog(null, TratarErro.toString());
            
        }
        
    }
    
}
