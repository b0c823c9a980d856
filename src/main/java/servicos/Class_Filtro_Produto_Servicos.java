/*
 * Turns a free-text product search into the text of a SQL select over active, non-immobilized
 * PRODUTOS rows; the caller runs the query. It picks the column to search by running probe queries
 * in a fixed order: numeric product ID, code substring, exact barcode, then description substring.
 * The first probe that finds a row decides the query. Each probe opens and closes its own
 * connection, so one call can reach the database up to four times. The input is embedded as a
 * string literal after Escapar doubles its quotes.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Class_Filtro_Produto_Servicos {
    
    /**
     * Returns null when no probe finds a row and the input is not blank. Blank input always yields
     * the unfiltered listing, because the final check overrides whichever branch was taken. For
     * example, "123" matching an existing ID selects the ID query even if some code also contains
     * 123.
     */
    protected static String Filtro_Produtos(String Consulta){
        
        String Sql;
        
        // Order sets precedence: the ID probe is tried first, so an ID match wins over code,
        // barcode and description matches.
        if (Filtro_ID(Consulta)){
            
            // Uses the same condition as the Filtro_ID probe, so running it returns the rows whose
            // existence made that probe succeed.
            Sql = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, "
                    + "PRODUTO_VAL_VENDA, PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 "
                    + "from PRODUTOS "
                    + "where PRODUTO_ID='" + Escapar(Consulta) + "' "
                    + "and PRODUTO_ATIVO='S' "
                    + "and PRODUTO_ATIVO_IMOBILIZADO='N'";
            
        }else if (Filtro_Codigo(Consulta)) {
            
            Sql = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, "
                    + "PRODUTO_VAL_VENDA, PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 "
                    + "from PRODUTOS "
                    + "where upper(PRODUTO_CODIGO) containing('" + Escapar(Consulta) + "') "
                    + "and PRODUTO_ATIVO='S' "
                    + "and PRODUTO_ATIVO_IMOBILIZADO='N'";
            
        }else if (Filtro_Barras(Consulta)) {
            
          Sql = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, "
                  + "PRODUTO_VAL_VENDA, PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 "
                  + "from PRODUTOS "
                  + "where PRODUTO_BARRAS='" + Escapar(Consulta) + "' "
                  + "and PRODUTO_ATIVO='S' "
                  + "and PRODUTO_ATIVO_IMOBILIZADO='N'";
            
        }else if (Filtro_Descricao(Consulta)) {
            
            Sql = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, "
                    + "PRODUTO_VAL_VENDA, PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 "
                    + "from PRODUTOS "
                    + "where upper(PRODUTO_DESCRICAO) containing upper('" + Escapar(Consulta) + "') "
                    + "and PRODUTO_ATIVO='S' "
                    + "and PRODUTO_ATIVO_IMOBILIZADO='N'";
            
        }else{
            
            // Reached only when every probe found no row or failed.
            Sql = null;
            
        }
        
        // Checked after the probes, so blank or whitespace-only input still runs them, but their
        // result is replaced with a query that has no search condition.
        if (Consulta.trim().isEmpty()){
            
            Sql = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, "
                    + "PRODUTO_VAL_VENDA, PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 "
                    + "from PRODUTOS "
                    + "where PRODUTO_ATIVO='S' "
                    + "and PRODUTO_ATIVO_IMOBILIZADO='N'";
            
        }
        
        return Sql;
        
    }
    
    // Doubles single quotes so the value stays inside its SQL string literal
    private static String Escapar(String Valor){
        
        // Null passes through unchanged; for example D'AGUA becomes D''AGUA.
        return Valor == null ? null : Valor.replace("'", "''");
        
    }
    
    /**
     * Only input made entirely of digits reaches the database. Removing the non-digits from "12A"
     * leaves "12", whose length differs, so the method returns false at once. Empty input passes
     * this test, since both lengths are 0.
     */
    private static boolean Filtro_ID(String Consulta){
        
        try {
            
            if (Consulta.length() == Consulta.replaceAll("[^0-9]", "").length()){
                
                try (Connection conn = Class_Conexao.GetConnection()) {
                    
                    try (PreparedStatement Pstmt = conn.prepareStatement(
                            "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, "
                            + "PRODUTO_VAL_VENDA, PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 "
                            + "from PRODUTOS "
                            + "where PRODUTO_ID='" + Escapar(Consulta) + "' "
                            + "and PRODUTO_ATIVO='S' "
                            + "and PRODUTO_ATIVO_IMOBILIZADO='N'")) {
                        
                        try (ResultSet rs = Pstmt.executeQuery()) {
                            
                            // True as soon as one matching row exists; the remaining rows are
                            // never read.
                            return rs.next();
                            
                        }
                        
                    }
                    
                }
                
            }else{
            
                return false;
            
            }
            
        } catch (SQLException TratarErroBD) {
            // Unlike the other probes, a database error here is shown in a dialog before the
            // method returns false, and the search then moves on to the code probe.
            javax.swing.JOptionPane.showMessageDialog(null, TratarErroBD.toString());
            
            return false;
            
        }
        
    }
    
    /**
     * Tests whether any active product's uppercased code contains the input as given. A
     * SQLException is swallowed and counts as no match, which lets Filtro_Produtos move on to the
     * barcode probe.
     */
    private static boolean Filtro_Codigo(String Consulta){
        
        try (Connection conn = Class_Conexao.GetConnection()) {
            
            try (PreparedStatement Pstmt = conn.prepareStatement(
                    "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, "
                    + "PRODUTO_VAL_VENDA, PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 "
                    + "from PRODUTOS "
                    + "where upper(PRODUTO_CODIGO) containing('" + Escapar(Consulta) + "') "
                    + "and PRODUTO_ATIVO='S' "
                    + "and PRODUTO_ATIVO_IMOBILIZADO='N'")) {
                
                try (ResultSet rs = Pstmt.executeQuery()) {
                    
                    return rs.next();
                    
                }
                
            }
            
        } catch (SQLException TratarErroBD) {
            
            return false;
            
        }
        
    }
    
    /**
     * Requires the barcode to equal the whole input exactly; substring matches do not count here,
     * unlike the code and description probes.
     */
    private static boolean Filtro_Barras(String Consulta){
        
        try (Connection conn = Class_Conexao.GetConnection()) {
            
            try (PreparedStatement Pstmt = conn.prepareStatement(
                    "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, "
                    + "PRODUTO_VAL_VENDA, PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 "
                    + "from PRODUTOS "
                    + "where PRODUTO_BARRAS='" + Escapar(Consulta) + "' "
                    + "and PRODUTO_ATIVO='S' "
                    + "and PRODUTO_ATIVO_IMOBILIZADO='N'")) {
                
                try (ResultSet rs = Pstmt.executeQuery()) {
                    
                    return rs.next();
                    
                }
                
            }
            
        } catch (SQLException TratarErroBD) {
            
            return false;
            
        }
        
    }
    
    /**
     * Last probe; both sides are uppercased, so the match ignores case. If it also finds nothing,
     * Filtro_Produtos returns null for non-blank input.
     */
    private static boolean Filtro_Descricao(String Consulta){
        
        try (Connection conn = Class_Conexao.GetConnection()) {
            
            try (PreparedStatement Pstmt = conn.prepareStatement(
                    "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, "
                    + "PRODUTO_VAL_VENDA, PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 "
                    + "from PRODUTOS "
                    + "where upper(PRODUTO_DESCRICAO) containing upper('" + Escapar(Consulta) + "') "
                    + "and PRODUTO_ATIVO='S' "
                    + "and PRODUTO_ATIVO_IMOBILIZADO='N'")) {
                
                try (ResultSet rs = Pstmt.executeQuery()) {
                    
                    return rs.next();
                    
                }
                
            }
            
        } catch (SQLException TratarErroBD) {
            
            return false;
            
        }
        
    }
    
}
